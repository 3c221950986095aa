// Stand-in for NCalendar's date helper: getCalendarDate(date).lunar holds the lunar month ("正月",
// "闰二月") and day ("初一"), from the platform's ChineseCalendar.
package com.necer.utils;

import android.icu.util.ChineseCalendar;

import com.necer.entity.CalendarDate;

import org.joda.time.LocalDate;

public class CalendarUtil {
    private static final String N = "一二三四五六七八九十";

    public static CalendarDate getCalendarDate(LocalDate date) {
        ChineseCalendar cc = new ChineseCalendar(date.toDate());
        int m = cc.get(ChineseCalendar.MONTH), d = cc.get(ChineseCalendar.DAY_OF_MONTH);
        CalendarDate r = new CalendarDate();
        r.lunar.lunarMonthStr = (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                + (m == 0 ? "正" : m == 10 ? "冬" : m == 11 ? "腊" : N.charAt(m)) + "月";
        r.lunar.lunarDayStr = d <= 10 ? "初" + N.charAt(d - 1) : d < 20 ? "十" + N.charAt(d - 11)
                : d == 20 ? "二十" : d < 30 ? "廿" + N.charAt(d - 21) : "三十";
        return r;
    }
}
