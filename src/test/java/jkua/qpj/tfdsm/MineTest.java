/*
 * Robolectric tests of the Mine tab: the personalised-ad switch with its toast and icon, the
 * feedback panel, and the links to the privacy, agreement and ICP pages. Each step taps a view by
 * id and then calls ComicsTest.idle before asserting. find searches a view tree for a TextView
 * with exactly the given text, and by default that tree is the latest dialog. submit chains the
 * advice button, typing, submitting and the dialog's confirm button. The toggle checks depend on
 * the order open, closed, open.
 */
package jkua.qpj.tfdsm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fuzhu.hkaj.comg.R;
import jkua.qpj.tfdsm.activity.*;
import jkua.qpj.tfdsm.ad.AdSettings;
import jkua.qpj.tfdsm.fragment.MineFragment;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** SPUtils keeps its preferences across tests. */
    @Before
    public void adOpen() {
        // The first tap in mineTab must close personalised ads, which holds only when each test
        // starts with the flag open.
        AdSettings.setPersonalAdOpen(true);
    }

    static View mine() {
        return ComicsTest.tab(R.id.tab_mine, MineFragment.class);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ComicsTest.idle();
    }

    static int icon(View root) {
        return shadowOf(((ImageView) root.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    /** The view showing text in v, or with v null in the latest dialog. */
    static View find(View v, String text) {
        // With no dialog shown yet, getLatestDialog gives null and this line throws.
        if (v == null) v = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        View found = null;
        // The search is depth first in child order and stops at the first match; the result stays
        // null when no view shows exactly that text.
        for (int i = 0; v instanceof ViewGroup && found == null && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    static TextView submit(View root, String text, String reply) {
        tap(root, R.id.qib_advice);
        TextView des = root.findViewById(R.id.et_des);
        des.setText(text);
        tap(root, R.id.qib_submit);
        assertNotNull(find(null, reply));
        find(null, "确定").performClick();
        ComicsTest.idle();
        return des;
    }

    @Test
    public void mineTab() {
        tap(mine(), R.id.qib_user_notice);
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
        View root = mine();
        assertEquals(R.mipmap.icon_set_notice_close, icon(root));
        tap(root, R.id.qib_user_notice);
        assertEquals("个性化广告已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, icon(root));
        assertEquals("", submit(root, "想看更多科幻", "您的反馈已经提交，我们会尽快查看，谢谢您的反馈！").getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.cl_advice).getVisibility());
        int[] ids = {R.id.qib_private, R.id.qib_user, R.id.tv_icp};
        int[] texts = {R.string.comics_privacy, R.string.comics_agreement, R.string.comics_icp};
        for (int i = 0; i < 3; i++) {
            root.findViewById(ids[i]).performClick();
            Activity page = ComicsTest.next(root, i < 2 ? PrivacyActivity.class : IcpActivity.class);
            assertEquals(page.getString(texts[i]), ((TextView) page.findViewById(R.id.tv_text)).getText().toString());
        }
    }

    @Test
    public void blankFeedbackKeepsPanel() {
        View root = mine();
        // Whitespace alone counts as blank: the hint dialog appears, but the panel stays open and
        // keeps the spaces until the close button hides it and empties the field.
        TextView des = submit(root, "   ", "请多写几个字呗~");
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_advice).getVisibility());
        assertEquals("   ", des.getText().toString());
        tap(root, R.id.qib_close);
        assertEquals(View.GONE, root.findViewById(R.id.cl_advice).getVisibility());
        assertEquals("", des.getText().toString());
    }
}
