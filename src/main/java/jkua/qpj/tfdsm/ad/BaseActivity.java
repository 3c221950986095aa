/*
 * Base for every page. onCreate sets the layout from getLayoutId and then runs initView, so
 * subclasses find their views there. The ad hooks chain synchronously: showAd calls onAdClosed and
 * then onPostCreate, and startSave calls onLayoutDone, so follow-up code runs inside the caller's
 * own call. The back key is routed through showExitDialog, and the class also provides loading and
 * timed tip dialogs.
 */
package jkua.qpj.tfdsm.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the app's pages. The ad service is a plain stand-in: no ad is shown, and each ad call
 * goes on at once as after a closed ad.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Both point to this activity, for subclass code that needs a Context or an Activity by name.
     */
    protected Context mContext;
    protected Activity mActivity;
    /**
     * At most one loading dialog at a time: showLoading dismisses any earlier one before creating
     * a new one.
     */
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        initView();
    }

    /** No ad is shown: the page goes on as after a closed ad. */
    protected void showAd() {
        // onAdClosed always runs before onPostCreate, on every call.
        onAdClosed();
        onPostCreate();
    }

    protected void onAdClosed() {
    }

    /** Runs after each showAd, when the page may go on to what the user asked for. */
    protected void onPostCreate() {
    }

    /** No ad before saving: the layout is ready to be saved at once. */
    protected void startSave() {
        onLayoutDone();
    }

    protected void onLayoutDone() {
    }

    protected void onPermissionResult() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result reaches onPermissionResult, whatever the request code or grant
        // results.
        onPermissionResult();
    }

    @Override
    public void onBackPressed() {
        // Back never reaches super. Leaving happens through showExitDialog's finish or a subclass
        // override of it.
        showExitDialog();
    }

    /** Pages that hold unsaved work ask first; the others leave at once. */
    protected void showExitDialog() {
        finish();
    }

    protected void showLoading(String text) {
        dismissLoading();
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text).create();
        loading.show();
    }

    protected void dismissLoading() {
        if (loading != null) loading.dismiss();
        // Nulled so that a later dismissLoading does nothing.
        loading = null;
    }

    protected void showError(View view, String text) {
        showTipDialog(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, text);
    }

    protected void showTip(View view, String text) {
        showTipDialog(view, QMUITipDialog.Builder.ICON_TYPE_INFO, text);
    }

    private void showTipDialog(View view, int icon, String text) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this).setIconType(icon).setTipWord(text).create();
        dialog.show();
        // The dismiss is posted through the given view's message queue and closes the tip after
        // 1500 ms.
        view.postDelayed(dialog::dismiss, 1500);
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
