/*
 * Attaches a Tab1Fragment to its layout. The constructor stores five views found by id in the
 * fragment's fields and gives qib1, qib2 and qib3 click listeners that forward to onClick, which
 * records the clicked id. The search button and both lists get their listeners in initViews, not
 * here. unbind nulls the five fields and works once.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import fuzhu.hkaj.comg.R;

public class Tab1Fragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a repeated unbind can be detected and rejected.
     */
    private Tab1Fragment target;

    public Tab1Fragment_ViewBinding(Tab1Fragment tab1Fragment, View view) {
        this.target = tab1Fragment;
        // Each lookup throws IllegalStateException naming the quoted field if the id is missing or
        // the view is of another type.
        tab1Fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        tab1Fragment.checkList = Utils.findRequiredViewAsType(view, R.id.checkList, "field 'checkList'", RecyclerView.class);
        tab1Fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        tab1Fragment.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", EditText.class);
        tab1Fragment.qibSearch = Utils.findRequiredViewAsType(view, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so a quick double tap records one id and calls showAd once.
        Utils.findRequiredView(view, R.id.qib1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tab1Fragment.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tab1Fragment.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tab1Fragment.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        Tab1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the bindings already count as released.
        this.target = null;
        target.rv = null;
        target.checkList = null;
        target.flFeed = null;
        target.search = null;
        target.qibSearch = null;
    }
}
