/*
 * A text page that shows a title and a long string resource. initView picks the pair by the type
 * extra and show fills the views, so a subclass can override initView and call show with its own
 * pair.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import fuzhu.hkaj.comg.R;

import jkua.qpj.tfdsm.ad.BaseActivity;

/**
 * A text page: the privacy policy (type 0) or the user agreement (type 1).
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0 and shows the privacy policy. Any other number, not just 1,
        // shows the user agreement.
        boolean privacy = getIntent().getIntExtra("type", 0) == 0;
        show(privacy ? "隐私政策" : "用户协议", privacy ? R.string.comics_privacy : R.string.comics_agreement);
    }

    protected void show(String title, int textId) {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_text)).setText(textId);
    }
}
