/*
 * Drives the comic tabs of MainActivity and the SearchActivity and DetailSelfActivity pages under
 * Robolectric. It checks that what each list shows equals what DataRepository returns for the same
 * kind, category or keyword. Helpers build a fresh MainActivity per tab, advance the main looper
 * clock, and turn the next started Intent into a running activity after asserting its class.
 * loaded polls because the tabs fill their lists on background threads.
 */
package jkua.qpj.tfdsm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import fuzhu.hkaj.comg.R;
import jkua.qpj.tfdsm.activity.*;
import jkua.qpj.tfdsm.entity.*;
import jkua.qpj.tfdsm.fragment.*;
import jkua.qpj.tfdsm.util.DataRepository;

@RunWith(RobolectricTestRunner.class)
public class ComicsTest {

    /**
     * Advances the paused main looper's clock by a second, which runs delayed posts such as
     * debounce timers along with pending UI work.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static View tab(int tabId, Class<?> c) {
        idle(); // re-enables debounced clicks
        // A new MainActivity is built on every call; the clicked tab's fragment is then looked up
        // among all attached fragments.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(tabId).performClick();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        throw new AssertionError(c);
    }

    static <T extends Activity> T next(View from, Class<? extends T> c) {
        idle();
        // Takes the pending start request, so each call consumes one launch.
        Intent i = shadowOf((Activity) from.getContext()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static RecyclerView list(View root, int id) {
        idle();
        return root.findViewById(id);
    }

    static String title(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topBar)).getTopBar().getTitle().toString();
    }

    static List<String> names(List<?> comics) {
        List<String> list = new ArrayList<>();
        for (Object m : comics) list.add(((DataModel) m).name);
        return list;
    }

    static List<String> shown(View root) {
        // Reads the adapter's data rather than the drawn rows, so comics that are off screen count
        // too.
        return names(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(root, R.id.rv).getAdapter()).getData());
    }

    /** Waits for the tab's background load of category type. */
    static List<String> loaded(View root, String type) throws Exception {
        List<String> expected = names(DataRepository.queryByType(type));
        // Polls for up to 500 × 10 ms = 5 s; each round, shown goes through list, which idles the
        // main looper so posted results can land.
        for (int i = 0; i < 500 && !shown(root).equals(expected); i++) Thread.sleep(10);
        assertEquals(expected, shown(root));
        return expected;
    }

    /** The first category, a chip reload, a comic opening its page. */
    static void browse(View root, List<CheckTypeModel> chips) throws Exception {
        assertEquals(chips.size(), list(root, R.id.checkList).getAdapter().getItemCount());
        loaded(root, chips.get(0).type);
        long threads = poolThreads();
        // Child 1 is the second chip and matches chips.get(1), because the chip list starts
        // unscrolled.
        list(root, R.id.checkList).getChildAt(1).performClick();
        List<String> second = loaded(root, chips.get(1).type);
        assertEquals(threads, poolThreads()); // the reload leaves no new idle thread behind
        // The tapped chip's text turns white.
        assertEquals(0xFFFFFFFF, ((TextView) list(root, R.id.checkList).getChildAt(1)).getCurrentTextColor());
        // The second comic row of the reloaded list; its detail page title must equal
        // second.get(1).
        list(root, R.id.rv).getChildAt(1).performClick();
        assertEquals(second.get(1), title(next(root, DetailSelfActivity.class)));
    }

    static long poolThreads() {
        // Threads named pool- are the ones made by the JDK's default thread factory for Executors,
        // so this counts executor threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
    }

    @Test
    public void gridTab() throws Exception {
        // Tab 1 carries the getComicType chips and tab 2 the getComicType3 ones; browse runs the
        // same checks on each.
        browse(tab(R.id.tab1, Tab1Fragment.class), CheckTypeModel.getComicType());
    }

    @Test
    public void listTab() throws Exception {
        browse(tab(R.id.tab2, Tab2Fragment.class), CheckTypeModel.getComicType3());
    }

    @Test
    public void quickLists() {
        View root = tab(R.id.tab2, Tab2Fragment.class);
        int[] ids = {R.id.qib1, R.id.qib2, R.id.qib3};
        // Button i opens list kind i under its page title: 0 is the whole asset in file order, 1
        // is by category, 2 is collected.
        for (int i = 0; i < 3; i++) {
            root.findViewById(ids[i]).performClick();
            SearchActivity s = next(root, SearchActivity.class);
            assertEquals(new String[]{"热门", "分类", "收藏"}[i], title(s));
            // Every one of these kinds ignores the keyword, so this is the unfiltered list of kind
            // i.
            assertEquals(names(DataRepository.query(i, "")), shown(s.findViewById(R.id.rv)));
        }
    }

    @Test
    public void keywordSearch() {
        View root = tab(R.id.tab1, Tab1Fragment.class);
        root.findViewById(R.id.qib_search).performClick();
        // An empty search box only shows a toast and starts nothing.
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((Activity) root.getContext()).getNextStartedActivity());
        ((EditText) root.findViewById(R.id.search)).setText("猫");
        root.findViewById(R.id.qib_search).performClick();
        View page = next(root, SearchActivity.class).findViewById(R.id.rv);
        // Exactly one comic name holds 猫.
        assertEquals("[猫咪上班记]", shown(page).toString());
        list(page, R.id.rv).getChildAt(0).performClick();
        assertEquals("猫咪上班记", title(next(page, DetailSelfActivity.class)));
    }

    /** Collecting a comic puts it in 收藏, once. */
    @Test
    public void detailCollect() {
        View root = tab(R.id.tab1, Tab1Fragment.class);
        DataModel m = DataRepository.queryByType("悬疑").get(0);
        // Collecting the same comic twice still lists it only once under 收藏.
        for (int i = 0; i < 2; i++) {
            DetailSelfActivity.start(root.getContext(), m, 1);
            DetailSelfActivity d = next(root, DetailSelfActivity.class);
            assertEquals(m.des, ((TextView) d.findViewById(R.id.tv_des)).getText().toString());
            d.findViewById(R.id.btn_collect).performClick();
            root.findViewById(R.id.qib3).performClick();
            assertEquals("[" + m.name + "]", shown(next(root, SearchActivity.class).findViewById(R.id.rv)).toString());
        }
    }

    @Test
    public void rules() {
        List<CheckTypeModel> types = CheckTypeModel.getComicType();
        types.addAll(CheckTypeModel.getComicType3());
        List<String> byCategory = new ArrayList<>();
        for (CheckTypeModel t : types) {
            List<DataModel> list = DataRepository.queryByType(t.type);
            // Every category has comics, and none of them carries another category's type.
            assertFalse(list.isEmpty());
            for (DataModel m : list) assertEquals(t.type, m.type);
            byCategory.addAll(names(list));
        }
        // Kind 0 keeps file order, which must differ from the category-by-category order of kind
        // 1; both ignore their keyword.
        assertNotEquals(byCategory, names(DataRepository.query(0, "热门")));
        assertEquals(byCategory, names(DataRepository.query(1, "分类")));
        // The keyword 的 matches two names, listed in asset order.
        assertEquals("[雨天的伞, 齿轮做的梦]", names(DataRepository.query(100, "的")).toString());
    }
}
