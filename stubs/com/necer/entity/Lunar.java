// Stand-in for NCalendar's lunar date: month and day as written in Chinese.
package com.necer.entity;

public class Lunar {
    public String lunarMonthStr;
    public String lunarDayStr;
}
