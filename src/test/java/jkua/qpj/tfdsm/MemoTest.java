/*
 * Checks the memo calendar and writer pages against memos stored through LitePal: which memos a
 * tapped date lists and in what order, how a date with memos is marked, and that the writer first
 * creates a row and then edits it in place. Dates are keyed as yyyy-MM-dd strings, and the
 * expected lunar text is computed with the calendar library's CalendarUtil. Calendar cells are
 * found by their LocalDate tag, and each hop to the writer takes the calendar's next started
 * Intent.
 */
package jkua.qpj.tfdsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.necer.entity.Lunar;
import com.necer.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jkua.qpj.tfdsm.activity.MemoCalenderActivity;
import jkua.qpj.tfdsm.activity.MemoWriteActivity;
import memo.lib.common.adapter.MemoAdapter;
import note.book.lib.model.MemoModel;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import fuzhu.hkaj.comg.R;

@RunWith(RobolectricTestRunner.class)
public class MemoTest {
    /**
     * The 15th of the current month, so it and the 16th always lie in the month the calendar opens
     * on.
     */
    private final LocalDate day = new LocalDate().withDayOfMonth(15);
    private final String key = day.toString("yyyy-MM-dd");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Saves a row with only date and text; lunarDate stays unset.
     */
    private static void memo(String date, String text) {
        MemoModel m = new MemoModel();
        m.date = date;
        m.content = text;
        m.save();
    }

    private MemoCalenderActivity openCalendar() {
        MemoCalenderActivity a = Robolectric.buildActivity(MemoCalenderActivity.class).setup().get();
        // Runs the page's posted main-looper work before anything is asserted.
        idle();
        return a;
    }

    private static List<String> shown(MemoCalenderActivity a) {
        List<String> texts = new ArrayList<>();
        for (MemoModel m : adapter(a).getData()) texts.add(m.content);
        return texts;
    }

    private static MemoAdapter adapter(MemoCalenderActivity a) {
        return (MemoAdapter) ((RecyclerView) a.findViewById(R.id.memoRecyclerView)).getAdapter();
    }

    private TextView cell(MemoCalenderActivity a, LocalDate date) {
        // Relies on each day cell carrying its LocalDate as its view tag.
        return a.findViewById(R.id.calendarView).findViewWithTag(date);
    }

    private MemoWriteActivity next(MemoCalenderActivity a) {
        idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MemoWriteActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(MemoWriteActivity.class, i).setup().get();
    }

    // Tap a date, see it and its memos newest first; add opens the writer for that date.
    @Test
    public void calendarShowsTappedDateAndAdds() {
        memo(key, "旧");
        memo(key, "新");
        // A memo on the 16th must not show up under the 15th.
        memo(day.plusDays(1).toString("yyyy-MM-dd"), "别的");
        MemoCalenderActivity a = openCalendar();
        cell(a, day).performClick();
        assertEquals(day.toString("yyyy年MM月dd日"), ((TextView) a.findViewById(R.id.tvSelectedDate)).getText().toString());
        // Newest first: 新 was saved after 旧, so it leads the list.
        assertEquals(Arrays.asList("新", "旧"), shown(a));
        a.findViewById(R.id.btnAddMemo).performClick();
        idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        // The writer receives the picked date as its key, plus the lunar month and day that
        // CalendarUtil computes for it.
        assertEquals(key, i.getStringExtra("date"));
        Lunar lunar = CalendarUtil.getCalendarDate(day).lunar;
        assertEquals(lunar.lunarMonthStr + lunar.lunarDayStr, i.getStringExtra("lunar"));
    }

    // Write a new memo, then edit it from the calendar's list.
    @Test
    public void writesNewAndEditsMemo() {
        ActivityController<MemoCalenderActivity> c = Robolectric.buildActivity(MemoCalenderActivity.class).setup();
        MemoCalenderActivity a = c.get();
        idle();
        cell(a, day).performClick();
        a.findViewById(R.id.btnAddMemo).performClick();
        MemoWriteActivity w = next(a);
        ((EditText) w.findViewById(R.id.etMemo)).setText("看新番");
        w.findViewById(R.id.btnSaveMemo).performClick();
        assertTrue(w.isFinishing());
        // Pausing and resuming makes the calendar reread its memos, which picks up the one just
        // saved.
        c.pause().resume();
        assertEquals(Arrays.asList("看新番"), shown(a));
        // A date with memos is drawn in red, and its cell text gains the 追漫日历 label.
        assertEquals(Color.RED, cell(a, day).getCurrentTextColor());
        assertTrue(cell(a, day).getText().toString().contains("追漫日历"));

        RecyclerView rv = a.findViewById(R.id.memoRecyclerView);
        rv.measure(0, 0);
        // Measuring and laying out the list at 480 × 800 creates the row view holders that
        // findViewHolderForAdapterPosition needs.
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        w = next(a);
        EditText et = w.findViewById(R.id.etMemo);
        // Tapping a row reopens the writer, filled with that memo's text.
        assertEquals("看新番", et.getText().toString());
        et.setText("补番");
        w.findViewById(R.id.btnSaveMemo).performClick();
        List<MemoModel> all = LitePal.findAll(MemoModel.class);
        // Saving an edit updates the existing row instead of adding one, and keeps its date and
        // lunar date.
        assertEquals(1, all.size());
        assertEquals("补番", all.get(0).content);
        assertEquals(key, all.get(0).date);
        Lunar lunar = CalendarUtil.getCalendarDate(day).lunar;
        assertEquals(lunar.lunarMonthStr + lunar.lunarDayStr, all.get(0).lunarDate);
    }

    // Today is picked at start; a date with no memo is unmarked and shows the empty layout.
    @Test
    public void emptyDateIsUnmarked() {
        MemoCalenderActivity a = openCalendar();
        // At start, the selected-date label shows today in yyyy年MM月dd日 form.
        assertEquals(new LocalDate().toString("yyyy年MM月dd日"), ((TextView) a.findViewById(R.id.tvSelectedDate)).getText().toString());
        cell(a, day).performClick();
        assertTrue(shown(a).isEmpty());
        // An empty list shows the adapter's empty view, and the day's number stays black.
        assertTrue(adapter(a).hasEmptyView());
        assertEquals(Color.BLACK, cell(a, day).getCurrentTextColor());
    }
}
