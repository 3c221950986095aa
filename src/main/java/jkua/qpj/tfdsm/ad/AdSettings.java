/*
 * Reads and writes one boolean in utilcode's default SharedPreferences. It reads true until the
 * user changes it, so personal ads start switched on.
 */
package jkua.qpj.tfdsm.ad;

import com.blankj.utilcode.util.SPUtils;

/** The user's ad choices, kept in shared preferences across starts. */
public final class AdSettings {

    private static final String PERSONAL_AD_OPEN = "personal_ad_open";

    private AdSettings() {
    }

    public static boolean isPersonalAdOpen() {
        return SPUtils.getInstance().getBoolean(PERSONAL_AD_OPEN, true);
    }

    public static void setPersonalAdOpen(boolean open) {
        SPUtils.getInstance().put(PERSONAL_AD_OPEN, open);
    }
}
