/*
 * Base fragment for the tab pages. onCreateView inflates the subclass layout, binds ButterKnife
 * views and then calls initViews, so bound fields are ready inside initViews. showAd runs
 * onViewReady straight away, and showFeedAd only empties the container it is given.
 */
package jkua.qpj.tfdsm.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab pages. The ad service is a plain stand-in: no ad is shown, showAd goes on to
 * onViewReady at once, and a feed ad container stays empty.
 */
public abstract class AdFragment extends Fragment {

    protected Activity activity;
    protected Context context;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before initViews so subclasses can use them there. They are not cleared when the
        // view is destroyed.
        activity = requireActivity();
        context = requireContext();
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bindings of this view.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder, which holds whenever a view was created.
        unbinder.unbind();
    }

    /** Called only after showAd, never on resume, so a page opens only when the user asked. */
    protected void onViewReady() {
    }

    protected void showAd() {
        onViewReady();
    }

    /** No feed ad is served: the container stays empty. */
    protected void showFeedAd(FrameLayout container) {
        container.removeAllViews();
    }

    protected void showTip(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
