/*
 * Runs DrawActivity with native Robolectric graphics so that strokes really rasterise, then
 * inspects the pixels of the saved PNG. Each test opens the page, optionally on a picture path,
 * draws horizontal drags across the doodle view, taps save and reads back the first file in the
 * app's Pictures directory. waitFor bridges the page's asynchronous work by sleeping and idling
 * the main looper. Colour, tool size and the storage permission flow are all checked through
 * pixels at fractions of the picture's height.
 */
package jkua.qpj.tfdsm;

import static org.junit.Assert.*;
import static android.view.MotionEvent.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.util.function.BooleanSupplier;

import fuzhu.hkaj.comg.R;
import jkua.qpj.tfdsm.activity.draw.DrawActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private DrawActivity a;

    private void open(String path) throws Exception {
        // Storage is granted first so the page does not stop to ask; the doodle view is added to
        // draw_container later, hence the wait.
        app.grantPermissions(STORAGE);
        a = Robolectric.buildActivity(DrawActivity.class, new Intent().putExtra("path", path)).setup().get();
        waitFor(() -> doodle() != null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Waits up to 250 × 20 ms = 5 s; a final idle runs whatever the last sleep let through,
        // and a timeout is left to the assertions that follow.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        idle();
    }

    private View doodle() {
        return ((ViewGroup) a.findViewById(R.id.draw_container)).getChildAt(0);
    }

    private void tap(int id) {
        a.findViewById(id).performClick();
    }

    private static void drag(View v, float y) {
        // One press at x = 0, a move every 10 px up to the width, then a release; for a 400 px
        // wide view that is 41 events before the up.
        for (int x = 0; x <= v.getWidth(); x += 10) v.dispatchTouchEvent(obtain(0, 0, x == 0 ? ACTION_DOWN : ACTION_MOVE, x, y, 0));
        v.dispatchTouchEvent(obtain(0, 0, ACTION_UP, v.getWidth(), y, 0));
    }

    /** Across the square picture, f of its side below the middle. */
    private void stroke(float f) {
        View v = doodle();
        // For a 400 × 400 view, f = 0.2 gives y = 200 + 80 = 280, the same fraction that middle(b,
        // 0.2f) reads on the saved picture.
        drag(v, v.getHeight() / 2f + f * Math.min(v.getWidth(), v.getHeight()));
    }

    private Bitmap saved() throws Exception {
        // Saving finishes the page, so finishing signals that the file has been written.
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("作品已保存", ShadowToast.getTextOfLatestToast());
        // The saved file is expected to be the only one in the directory.
        return BitmapFactory.decodeStream(new FileInputStream(a.getExternalFilesDir("Pictures").listFiles()[0]));
    }

    private static int middle(Bitmap b, float f) {
        // Reads the centre column at height × (0.5 + f); f = 0.2 on a 1000 px tall bitmap reads
        // row 700.
        return b.getPixel(b.getWidth() / 2, (int) (b.getHeight() * (0.5f + f)));
    }

    @Test
    public void drawAndSaveAfterAskingForStorage() throws Exception {
        open(null);
        // Storage is denied after opening, so the save tap must ask instead of writing.
        app.denyPermissions(STORAGE);
        stroke(0);
        tap(R.id.top_bar_right_image);
        assertEquals(STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(a.isFinishing());
        app.grantPermissions(STORAGE);
        // Request code 1 with result 0 (PERMISSION_GRANTED) replays the system's answer, so the
        // page goes on to save.
        a.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{0});
        Bitmap saved = saved();
        // The palette selection starts at position 0, black, so the stroke is black, while a point
        // 0.2 of the side lower stays unpainted.
        assertEquals(Color.BLACK, middle(saved, 0));
        assertEquals(0xFFFFF3E0, middle(saved, 0.2f));
    }

    @Test
    public void toolSizesAndEraserOnPathPicture() throws Exception {
        open("file:///android_asset/draw/1.png");
        SeekBar bar = a.findViewById(R.id.sb_size);
        // Dragging along the bar's top edge from left to right leaves it at its maximum, which the
        // later assertion shows is 30.
        drag(bar, 0);
        stroke(0); // brush 10 + 30
        tap(R.id.draw_eraser);
        // Switching tools swaps in that tool's own size: the eraser reads 0, and the brush gets
        // its 30 back.
        assertEquals(0, bar.getProgress());
        stroke(0); // eraser 10
        tap(R.id.draw_brush);
        assertEquals(30, bar.getProgress());
        tap(R.id.top_bar_right_image);
        Bitmap saved = saved();
        // The narrower eraser pass uncovers the picture along the centre, while 0.04 of the side
        // lower the wider brush line stays black.
        assertEquals(0xFFE3F2FD, middle(saved, 0));
        assertEquals(Color.BLACK, middle(saved, 0.04f));
        open("file:///android_asset/draw/1.png"); // again: Glide answers from its memory cache
        assertNotNull(doodle());
    }

    @Test
    public void paletteAndPickerSetTheColour() throws Exception {
        open(null);
        RecyclerView list = a.findViewById(R.id.draw_colors_list);
        // Palette position 4 holds Color.RED in ColorAdapter.
        list.findViewHolderForAdapterPosition(4).itemView.performClick(); // red
        stroke(-0.2f);
        // Position 15, the last cell, opens the colour picker dialog instead of selecting a
        // colour.
        list.findViewHolderForAdapterPosition(15).itemView.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup bars = (ViewGroup) shadowOf(picker).getView();
        ((SeekBar) bars.getChildAt(1)).setProgress(0);
        ((SeekBar) bars.getChildAt(3)).setProgress(255);
        // Confirming gives the brush the picked colour before the next stroke.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        stroke(0);
        tap(R.id.top_bar_right_image);
        Bitmap saved = saved();
        // The red stroke drawn before picking keeps its colour; only later strokes use the new
        // one.
        assertEquals(Color.RED, middle(saved, -0.2f));
        assertEquals(Color.BLUE, middle(saved, 0));
    }
}
