// Stand-in for NCalendar's check mode: SINGLE_DEFAULT_CHECKED checks today at start.
package h.j.l;

public enum d_2 {
    SINGLE_DEFAULT_CHECKED
}
