/*
 * Builds the "mine" screen: a title bar, a personalised-ad switch drawn as an image, a feedback
 * panel that slides up from the bottom, and links to the privacy, user-agreement and ICP screens.
 * initViews sets the switch image from AdSettings once. After that, viewClick, the single click
 * entry point, keeps the image and the stored setting in step by changing both on each tap. The
 * feedback text is emptied on both paths that close the panel, so the panel reopens blank.
 */
package jkua.qpj.tfdsm.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import fuzhu.hkaj.comg.R;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import jkua.qpj.tfdsm.activity.IcpActivity;
import jkua.qpj.tfdsm.activity.PrivacyActivity;
import jkua.qpj.tfdsm.ad.AdFragment;
import jkua.qpj.tfdsm.ad.AdSettings;

public class MineFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;
    /**
     * Feedback draft; read by the submit branch and emptied by the close button and by
     * closeFeedbackDialog.
     */
    @BindView(R.id.et_des)
    EditText etDes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的").setTextColor(Color.BLACK);
        // Syncing the icon here makes it match the value viewClick reads on the first tap.
        if (AdSettings.isPersonalAdOpen()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    @OnClick
    public void viewClick(View v) {
        // All seven ids wired in MineFragment_ViewBinding arrive here, and each has its own case.
        switch (v.getId()) {
            case R.id.qib_user_notice:
                // Image and setting are flipped together from the stored value. If the switch is
                // open, a tap shows the closed icon, stores false and shows the closed toast.
                if (AdSettings.isPersonalAdOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setPersonalAdOpen(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setPersonalAdOpen(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qib_advice:
                showAdvicePanel(clAdvice);
                break;
            case R.id.qib_close:
                etDes.setText("");
                hideAdvicePanel(clAdvice);
                break;
            case R.id.qib_submit:
                QMUIDialog.MessageDialogBuilder builder;
                // The text is trimmed first, so input of only spaces, for example "   ", counts as
                // empty. It gets the prompt dialog, and the panel stays open.
                if (etDes.getText().toString().trim().isEmpty()) {
                    builder = new QMUIDialog.MessageDialogBuilder(activity);
                    builder.setMessage("请多写几个字呗~");
                    builder.addAction("确定", (dialog, index) -> dialog.dismiss());
                } else {
                    builder = new QMUIDialog.MessageDialogBuilder(activity);
                    builder.setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！");
                    // Only this path closes the panel. The action in the empty case dismisses the
                    // dialog and leaves the panel and its text in place.
                    builder.addAction("确定", (dialog, index) -> closeFeedbackDialog(dialog, index));
                }
                builder.show();
                break;
            case R.id.qib_private:
                // The privacy and user buttons both open PrivacyActivity; the second argument, 0
                // here and 1 below, is what tells them apart.
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.tv_icp:
                startActivity(new Intent(context, IcpActivity.class));
                break;
        }
    }

    /**
     * Runs from the success dialog's button. It hides the panel, clears the draft and then
     * dismisses the dialog.
     */
    private void closeFeedbackDialog(QMUIDialog dialog, int index) {
        hideAdvicePanel(clAdvice);
        etDes.setText("");
        dialog.dismiss();
    }

    /**
     * Visibility becomes VISIBLE only in onAnimationEnd, after the animation started by QMUIViewHelper.slideIn has
     * finished.
     */
    private void showAdvicePanel(final View view) {
        // Slides in over 500 ms from bottom to top; hideAdvicePanel uses a shorter 200 ms slide in
        // the opposite direction.
        QMUIViewHelper.slideIn(view, 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    private void hideAdvicePanel(final View view) {
        QMUIViewHelper.slideOut(view, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }

}
