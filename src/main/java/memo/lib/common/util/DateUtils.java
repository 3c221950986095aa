/*
 * Formats the current local date of the default time zone as yyyy-MM-dd.
 */
package memo.lib.common.util;

import org.joda.time.LocalDate;

public class DateUtils {

    /** Today as yyyy-MM-dd. */
    public static String today() {
        return new LocalDate().toString("yyyy-MM-dd");
    }
}
