// Stand-in for NCalendar's painter: point marks, texts under dates and date colours, keyed "yyyy-MM-dd".
package h.j.o;

import com.necer.calendar.Miui10Calendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d_2 {
    public final List<String> points = new ArrayList<>();
    public final Map<String, String> texts = new HashMap<>();
    public final Map<String, Integer> colours = new HashMap<>();
    private final Miui10Calendar calendar;

    public d_2(Miui10Calendar calendar) {
        this.calendar = calendar;
    }

    public void m(List<String> dates) {
        points.clear();
        points.addAll(dates);
        calendar.refresh();
    }

    public void o(Map<String, String> dateTexts) {
        texts.clear();
        texts.putAll(dateTexts);
        calendar.refresh();
    }

    public void n(Map<String, Integer> dateColours) {
        colours.clear();
        colours.putAll(dateColours);
        calendar.refresh();
    }
}
