/*
 * Connects a MineFragment to its inflated layout. The constructor finds each view by id, stores
 * four of them in the fragment's fields, and attaches listeners to seven views that all forward to
 * viewClick, which switches on the view id. unbind reverses only the field half by setting those
 * four fields back to null, and it can run only once.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import fuzhu.hkaj.comg.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null once unbind has run, which is how a second
     * unbind is detected.
     */
    private MineFragment target;

    public MineFragment_ViewBinding(MineFragment mineFragment, View view) {
        this.target = mineFragment;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the
        // layout lacks the id or the view has another type.
        mineFragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // qib_user_notice is both a field and a click source, so the view is found once and reused
        // for the cast and the listener.
        View viewB = Utils.findRequiredView(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        mineFragment.qib_user_notice = Utils.castView(viewB, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // handled a previous one, so a fast double tap runs viewClick once.
        viewB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.viewClick(view);
            }
        });
        mineFragment.clAdvice = Utils.findRequiredViewAsType(view, R.id.cl_advice, "field 'clAdvice'", ConstraintLayout.class);
        mineFragment.etDes = Utils.findRequiredViewAsType(view, R.id.et_des, "field 'etDes'", EditText.class);
        // These views serve only as click sources, so they are looked up but not stored in fields.
        Utils.findRequiredView(view, R.id.qib_advice, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib_private, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib_user, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.tv_icp, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib_close, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib_submit, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.viewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the fields are cleared; the click listeners stay attached to their views.
        this.target = null;
        target.topBar = null;
        target.qib_user_notice = null;
        target.clAdvice = null;
        target.etDes = null;
    }
}
