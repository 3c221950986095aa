// Stand-in for NCalendar's Miui10Calendar: a month grid (7 columns, Sunday first) with prev/next
// month; tapping a date checks it and tells the listener.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.CheckModel;
import com.necer.painter.InnerPainter;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

/**
 * Lays out the month as a fixed grid of 42 text cells, with its own row of "<", title and ">"
 * cells to change month, and redraws every cell's text and colour on each refresh. NCalendar's
 * Miui10Calendar is instead a calendar that folds between a month view and a week view and moves
 * between pages by swiping.
 */
public class Miui10Calendar extends LinearLayout {

    public interface OnCalendarChangedListener {
        /** type: 0 checked at start, 1 tapped. */
        void onCalendarChange(Miui10Calendar view, int year, int month, LocalDate localDate, int type);
    }

    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private final InnerPainter painter = new InnerPainter(this);
    private LocalDate month = new LocalDate().withDayOfMonth(1);
    private LocalDate checked;
    private OnCalendarChangedListener listener;

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = row();
        cell(row, "<").setOnClickListener(v -> showMonth(month.minusMonths(1)));
        title = cell(row, "");
        cell(row, ">").setOnClickListener(v -> showMonth(month.plusMonths(1)));
        row = row();
        for (char c : "日一二三四五六".toCharArray()) cell(row, String.valueOf(c));
        for (int i = 0; i < cells.length; i++) {
            if (i % 7 == 0) row = row();
            cells[i] = cell(row, "");
            cells[i].setOnClickListener(v -> check((LocalDate) v.getTag(), 1));
        }
        refresh();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return row;
    }

    private TextView cell(LinearLayout row, String text) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setPadding(0, 8, 0, 8);
        row.addView(v, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return v;
    }

    public void setCheckMode(CheckModel mode) {
        if (mode != CheckModel.SINGLE_DEFAULT_CHECKED) return;
        checked = new LocalDate();
        showMonth(checked.withDayOfMonth(1));
        // Told after the caller has set its listener.
        post(() -> tell(0));
    }

    public InnerPainter getCalendarPainter() {
        return painter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    private void showMonth(LocalDate first) {
        month = first;
        refresh();
    }

    private void check(LocalDate date, int type) {
        if (date == null) return;
        checked = date;
        refresh();
        tell(type);
    }

    private void tell(int type) {
        if (listener != null && checked != null)
            listener.onCalendarChange(this, checked.getYear(), checked.getMonthOfYear(), checked, type);
    }

    /** Redraws the shown month: day, point mark, text (else the lunar day), colour, checked date. */
    public void refresh() {
        title.setText(month.toString("yyyy年MM月"));
        int first = month.getDayOfWeek() % 7, days = month.dayOfMonth().getMaximumValue();
        for (int i = 0; i < cells.length; i++) {
            int d = i - first + 1;
            LocalDate date = d >= 1 && d <= days ? month.withDayOfMonth(d) : null;
            TextView c = cells[i];
            c.setTag(date);
            c.setBackgroundColor(date != null && date.equals(checked) ? 0xFFFFD8DC : 0);
            if (date == null) {
                c.setText("");
                continue;
            }
            String key = date.toString("yyyy-MM-dd"), text = painter.texts.get(key);
            Integer colour = painter.colours.get(key);
            c.setText(d + (painter.points.contains(key) ? "•" : "") + "\n" + (text != null ? text : CalendarUtil.getCalendarDate(date).lunar.lunarDayStr));
            c.setTextColor(colour != null ? colour : Color.BLACK);
        }
    }
}
