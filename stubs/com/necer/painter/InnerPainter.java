// Stand-in for NCalendar's painter: point marks, texts under dates and date colours, keyed "yyyy-MM-dd".
package com.necer.painter;

import com.necer.calendar.Miui10Calendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InnerPainter {
    public final List<String> points = new ArrayList<>();
    public final Map<String, String> texts = new HashMap<>();
    public final Map<String, Integer> colours = new HashMap<>();
    private final Miui10Calendar calendar;

    public InnerPainter(Miui10Calendar calendar) {
        this.calendar = calendar;
    }

    public void setPointList(List<String> dates) {
        points.clear();
        points.addAll(dates);
        calendar.refresh();
    }

    public void setReplaceLunarStrMap(Map<String, String> dateTexts) {
        texts.clear();
        texts.putAll(dateTexts);
        calendar.refresh();
    }

    public void setReplaceLunarColorMap(Map<String, Integer> dateColours) {
        colours.clear();
        colours.putAll(dateColours);
        calendar.refresh();
    }
}
