/*
 * A LitePal-stored memo row: save() writes it, and the calendar matches rows to days through date.
 */
package note.book.lib.model;

import org.litepal.crud.LitePalSupport;

/** One memo of a calendar date. */
public class MemoModel extends LitePalSupport {
    public long id;
    /** yyyy-MM-dd */
    public String date;
    /** The lunar month and day, e.g. 正月初一. */
    public String lunarDate;
    public String content;
}
