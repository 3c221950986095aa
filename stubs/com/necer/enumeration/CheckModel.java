// Stand-in for NCalendar's check mode: SINGLE_DEFAULT_CHECKED checks today at start.
package com.necer.enumeration;

public enum CheckModel {
    SINGLE_DEFAULT_CHECKED
}
