/*
 * Tool screen with a feed ad and four tap targets: two image buttons, a random-icon image and a
 * search box. Each tap only records a choice, either an action code in pendingAction or a random
 * icon in selectedIcon, and calls showAd. dispatchPendingAction, posted from onViewReady, acts on
 * that choice and then resets both fields.
 */
package jkua.qpj.tfdsm.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import fuzhu.hkaj.comg.R;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import jkua.qpj.tfdsm.activity.AskActivity;
import jkua.qpj.tfdsm.activity.HeadMakeActivity;
import jkua.qpj.tfdsm.activity.draw.DrawActivity;
import jkua.qpj.tfdsm.ad.AdFragment;
import jkua.qpj.tfdsm.util.RandomUtil;
import jkua.qpj.tfdsm.entity.DrawIconModel;

/**
 * 工具
 */
public class ToolFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib1)
    ImageView qib1;
    @BindView(R.id.qib2)
    ImageView qib2;
    @BindView(R.id.tool_img)
    ImageView tool_img;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;

    private String searchKeyword;
    /**
     * 1 opens HeadMakeActivity and 2 opens AskActivity; -1 and any other value open nothing.
     */
    private int pendingAction = -1;
    /**
     * Checked before pendingAction, so a random icon wins if both are set.
     */
    private DrawIconModel selectedIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);

        qib1.setOnClickListener(v -> onHeadClick(v));
        qib2.setOnClickListener(v -> onAskClick(v));
        tool_img.setOnClickListener(v -> onRandomIconClick(v));
        qibSearch.setOnClickListener(v -> onSearchClick(v));
    }

    @Override
    protected void onViewReady() {
        // Posted on flFeed, so it runs on a later pass of the main thread's queue rather than
        // inside onViewReady.
        flFeed.post(() -> dispatchPendingAction());
    }

    private void dispatchPendingAction() {
        if (selectedIcon != null) {
            DrawActivity.Launcher.start(context, selectedIcon.image);
        } else if (pendingAction != -1) {
            switch (pendingAction) {
                case 1:
                    startActivity(new Intent(context, HeadMakeActivity.class));
                    break;
                case 2:
                    AskActivity.start(context, 1);
                    break;
                default:
                    break;
            }
        }
        // Both fields are reset after every dispatch, so a later onViewReady with no new tap opens
        // nothing.
        pendingAction = -1;
        selectedIcon = null;
    }

    private void onHeadClick(View view) {
        pendingAction = 1;
        showAd();
    }

    private void onAskClick(View view) {
        pendingAction = 2;
        showAd();
    }

    private void onRandomIconClick(View view) {
        // Picks an icon using an index from RandomUtil.randomInt with 0 and the list size as
        // bounds.
        selectedIcon = DrawIconModel.getData().get(RandomUtil.randomInt(0, DrawIconModel.getData().size()));
        showAd();
    }

    private void onSearchClick(View view) {
        searchKeyword = search.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(search);
        if (TextUtils.isEmpty(searchKeyword)) {
            showTip("未输入关键词");
        } else {
            // Uses the same code as the first button, so a search reaches case 1 in
            // dispatchPendingAction.
            pendingAction = 1;
            showAd();
        }
    }
}
