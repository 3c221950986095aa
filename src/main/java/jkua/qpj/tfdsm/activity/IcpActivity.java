/*
 * Reuses PrivacyActivity's layout and show, with a fixed title and the filing text instead of the
 * type switch.
 */
package jkua.qpj.tfdsm.activity;

import fuzhu.hkaj.comg.R;

/**
 * The filing information page, on the text page of PrivacyActivity.
 */
public class IcpActivity extends PrivacyActivity {

    @Override
    protected void initView() {
        show("备案信息", R.string.comics_icp);
    }
}
