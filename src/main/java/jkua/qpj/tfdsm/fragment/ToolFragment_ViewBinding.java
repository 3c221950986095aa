/*
 * Attaches a ToolFragment to its layout by storing seven views, found by id, in the fragment's
 * fields. It adds no click listeners, because ToolFragment sets its own in initViews. unbind nulls
 * the same seven fields and throws IllegalStateException if called a second time.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import fuzhu.hkaj.comg.R;

public class ToolFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; the null check there relies on it.
     */
    private ToolFragment target;

    public ToolFragment_ViewBinding(ToolFragment toolFragment, View view) {
        this.target = toolFragment;
        // Each lookup throws IllegalStateException naming the quoted field when the id is missing
        // or the view is not of the expected type.
        toolFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        toolFragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        toolFragment.qib1 = Utils.findRequiredViewAsType(view, R.id.qib1, "field 'qib1'", ImageView.class);
        toolFragment.qib2 = Utils.findRequiredViewAsType(view, R.id.qib2, "field 'qib2'", ImageView.class);
        toolFragment.tool_img = Utils.findRequiredViewAsType(view, R.id.tool_img, "field 'tool_img'", ImageView.class);
        toolFragment.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", EditText.class);
        toolFragment.qibSearch = Utils.findRequiredViewAsType(view, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
        ToolFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first marks the bindings as released before the fields are nulled.
        this.target = null;
        target.flFeed = null;
        target.topBar = null;
        target.qib1 = null;
        target.qib2 = null;
        target.tool_img = null;
        target.search = null;
        target.qibSearch = null;
    }
}
