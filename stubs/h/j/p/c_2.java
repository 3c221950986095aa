// Stand-in for NCalendar's lunar helper: a(date).b holds the lunar month g ("正月", "闰二月") and day f ("初一").
package h.j.p;

import android.icu.util.ChineseCalendar;

import org.joda.time.LocalDate;

public class c_2 {
    private static final String N = "一二三四五六七八九十";
    public final Lunar b = new Lunar();

    public static class Lunar {
        public String g;
        public String f;
    }

    public static c_2 a(LocalDate date) {
        ChineseCalendar cc = new ChineseCalendar(date.toDate());
        int m = cc.get(ChineseCalendar.MONTH), d = cc.get(ChineseCalendar.DAY_OF_MONTH);
        c_2 r = new c_2();
        r.b.g = (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                + (m == 0 ? "正" : m == 10 ? "冬" : m == 11 ? "腊" : N.charAt(m)) + "月";
        r.b.f = d <= 10 ? "初" + N.charAt(d - 1) : d < 20 ? "十" + N.charAt(d - 11)
                : d == 20 ? "二十" : d < 30 ? "廿" + N.charAt(d - 21) : "三十";
        return r;
    }
}
