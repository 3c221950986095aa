// Stand-in for NCalendar's date entity: the lunar date of one day.
package com.necer.entity;

public class CalendarDate {
    public final Lunar lunar = new Lunar();
}
