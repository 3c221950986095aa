/*
 * Attaches a Tab2Fragment to its layout. The constructor stores five views found by id in the
 * fragment's fields and wires qib1, qib2 and qib3 to the fragment's onClick, which records the
 * clicked id. The search button and the two lists receive their listeners in initViews. unbind
 * sets the five fields back to null and can be called only once.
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

public class Tab2Fragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a second unbind sees the null and throws.
     */
    private Tab2Fragment target;

    public Tab2Fragment_ViewBinding(Tab2Fragment tab2Fragment, View view) {
        this.target = tab2Fragment;
        // The lookup throws IllegalStateException naming the quoted field when the id is absent or
        // the view type differs.
        tab2Fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        tab2Fragment.checkList = Utils.findRequiredViewAsType(view, R.id.checkList, "field 'checkList'", RecyclerView.class);
        tab2Fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        tab2Fragment.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", EditText.class);
        tab2Fragment.qibSearch = Utils.findRequiredViewAsType(view, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
        // The debouncing listener ignores a click that comes before the previous one has been
        // processed, so a fast double tap records one id.
        Utils.findRequiredView(view, R.id.qib1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tab2Fragment.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tab2Fragment.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tab2Fragment.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        Tab2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marking the target released first means any later unbind fails at the check above.
        this.target = null;
        target.rv = null;
        target.checkList = null;
        target.flFeed = null;
        target.search = null;
        target.qibSearch = null;
    }
}
