/*
 * Opens MainActivity on a fixed 360 × 640 dp screen and checks that each of its four bottom tabs
 * shows its own fragment, while the calendar tab starts MemoCalenderActivity. start is a manual
 * aid: it selects the tab named by a system property, waits for lists and images to fill, prints
 * the visible texts and writes a PNG of the decor view. unfilled and print both walk the view tree
 * recursively and skip views that are not shown.
 */
package jkua.qpj.tfdsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import fuzhu.hkaj.comg.R;
import jkua.qpj.tfdsm.activity.MainActivity;
import jkua.qpj.tfdsm.activity.MemoCalenderActivity;
import jkua.qpj.tfdsm.fragment.MineFragment;
import jkua.qpj.tfdsm.fragment.Tab1Fragment;
import jkua.qpj.tfdsm.fragment.Tab2Fragment;
import jkua.qpj.tfdsm.fragment.ToolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/** The README's start: the launcher as a user opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LauncherTest {

    @Test
    public void launcherShowsFourTabsAndSwitches() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tabs and pages are paired by index.
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab_tool, R.id.tab_mine};
        Class<?>[] pages = {Tab1Fragment.class, Tab2Fragment.class, ToolFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            Fragment shown = visibleFragment(activity);
            assertEquals(pages[i], shown.getClass());
            // The visible fragment must also have a view that is on screen.
            assertTrue(shown.getView().isShown());
        }
        // The calendar tab opens a separate activity rather than a fragment.
        activity.findViewById(R.id.tab_calendar).performClick();
        assertEquals(MemoCalenderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** `mvn -q test -Dtest=LauncherTest#start [-Dtab=1..4]`: prints the screen, saves target/screen.png. */
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab_tool, R.id.tab_mine};
        // -Dtab picks tab 1 to 4 and defaults to 1; a value outside that range throws an index
        // exception.
        activity.findViewById(tabs[Integer.getInteger("tab", 1) - 1]).performClick();
        // One second of main-looper time runs the tab's posted and delayed work before polling
        // starts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        // The tab loads its comics, and Glide their covers, on threads of their own: wait (5 s at
        // most) until the shown lists are filled and their pictures set.
        for (int i = 0; i < 100 && unfilled(root); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        StringBuilder screen = new StringBuilder();
        print(root, screen);
        System.out.println("Screen of " + visibleFragment(activity).getClass().getSimpleName() + ":" + screen);
        // Draws the whole decor view, at its laid-out size, into an ARGB bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        assertTrue(file.length() > 0);
    }

    private static Fragment visibleFragment(MainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // The first visible fragment wins; hidden tab fragments are skipped.
            if (fragment.isVisible()) return fragment;
        }
        throw new AssertionError("no tab shown");
    }

    private static boolean unfilled(View view) {
        // Hidden views never hold up the wait, so only what is on screen has to fill.
        if (!view.isShown()) return false;
        // An on-screen image without a drawable counts as not yet loaded even if it is meant to
        // stay empty; the wait then simply runs to its limit.
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() == null;
        // An empty list counts as unfilled; a non-empty one is still checked child by child below.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter().getItemCount() == 0) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (unfilled(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static void print(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint; a missing hint becomes the string null through
            // concatenation, which the next line drops.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "" + text.getHint();
            if (!shown.isEmpty() && !shown.equals("null")) out.append("\n  [").append(shown).append(']');
        } else if (view instanceof QMUIQQFaceView) {
            // QMUIQQFaceView text is printed through its own getText.
            out.append("\n  [").append(((QMUIQQFaceView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
