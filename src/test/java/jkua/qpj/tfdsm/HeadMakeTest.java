/*
 * Exercises HeadMakeActivity through its seek bars, option lists, back dialog and save action,
 * using native graphics so that the saved picture is really encoded. Each test starts the page
 * with a PICTURE extra. The percentage labels follow progress / max × 100, rounded to a whole
 * number, which percentFigures checks directly on MathUtils. With no picture or no texture
 * background, the bars answer with toasts.
 */
package jkua.qpj.tfdsm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import beauty.head.make.util.MathUtils;
import fuzhu.hkaj.comg.R;
import jkua.qpj.tfdsm.activity.HeadMakeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.ArrayList;

/** The avatar maker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadMakeTest {
    private HeadMakeActivity a;

    @Test
    public void avatarIsMadeAndSaved() throws Exception {
        // A blank 40 × 40 PNG written to a temp file serves as the source picture.
        File png = File.createTempFile("pic", ".png");
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        start(png.getPath());
        // Waits up to 100 × 50 ms = 5 s for the picture to load into flSource.
        for (int i = 0; i < 100 && ((ImageView) a.findViewById(R.id.flSource)).getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        bar(R.id.scaleBar).setProgress(100);
        // Progress 100 shows 80%, that is 100 / 125 × 100, and the source's width becomes 100 dp,
        // to within a pixel.
        assertEquals("80%", text(R.id.tvSPer));
        assertEquals(100 * a.getResources().getDisplayMetrics().density, a.findViewById(R.id.flSource).getLayoutParams().width, 1);
        bar(R.id.borderRadiusBar).setProgress(25);
        // 25 / 125 × 100 = 20, as percentFigures works out.
        assertEquals("20%", text(R.id.tvTPer));
        tap(R.id.backgroundCL);
        // The first texture item is picked, which the alpha bar needs before it responds.
        tap(R.id.recycler_view_1);
        bar(R.id.alphaBar).setProgress(51);
        // 51 / 255 = 20%, and the background's image alpha drops to 255 − 51 = 204.
        assertEquals("20%", text(R.id.tvAPer));
        assertEquals(204, ((ImageView) a.findViewById(R.id.ivBackground)).getImageAlpha());
        tap(R.id.angleCL);
        tap(R.id.rvAnglePos);
        tap(R.id.ivBody);
        // Tapping the body marks it by showing ivBodySelect.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivBodySelect).getVisibility());
        a.onBackPressed();
        dialogTap("取消");
        // Cancelling the leave dialog keeps the page open.
        assertFalse(a.isFinishing());
        tap(R.id.top_bar_right_text);
        File[] saved = a.getExternalFilesDir("Pictures").listFiles();
        // The saved avatar is the first file in Pictures and is not empty.
        assertTrue(saved[0].length() > 0);
        assertEquals("保存成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void barsNeedAPictureAndBackLeavesOnConfirm() {
        start("");
        SeekBar scale = bar(R.id.scaleBar); // a tap away from the thumb moves it there
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            scale.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, scale.getWidth() * 3 / 4f, scale.getHeight() / 2f, 0));
        // With an empty PICTURE, tapping the scale bar brings this toast.
        assertEquals("请先选择图片", toast());
        // Calls the alpha bar's listener directly; by this point three toasts have been shown, and
        // the latest is about the missing texture background.
        shadowOf(bar(R.id.alphaBar)).getOnSeekBarChangeListener().onStartTrackingTouch(null);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("请先选择纹理背景", toast());
        a.onBackPressed();
        dialogTap("确定");
        assertTrue(a.isFinishing());
    }

    @Test
    public void percentFigures() {
        // 25 / 125 × 100 = 20 exactly; 2 / 3 × 100 = 66.67, which rounds to 67 at zero places.
        assertEquals("20", MathUtils.multiply(MathUtils.divide(25, 125), "100", 0));
        assertEquals("67", MathUtils.multiply(MathUtils.divide(2, 3), "100", 0));
    }

    private void start(String picture) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HeadMakeActivity.class).putExtra("PICTURE", picture);
        a = Robolectric.buildActivity(HeadMakeActivity.class, i).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) { // a list: its first item
        View v = a.findViewById(id);
        (v instanceof RecyclerView ? ((RecyclerView) v).getChildAt(0) : v).performClick();
        idle();
    }

    private void dialogTap(String action) {
        ArrayList<View> found = new ArrayList<>();
        // Finds the view by its label in the latest dialog's window, so the order of the dialog's
        // buttons does not matter.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, action, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    private static String toast() {
        idle();
        // Reads the message TextView inside the toast's own view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private SeekBar bar(int id) {
        return a.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
