package jkua.qpj.tfdsm;

import fuzhu.hkaj.comg.R;

/** The view ids MemoCalenderActivity looks up. */
public final class ViewIds {
    public static final int topBar = R.id.topBar;
    public static final int calendarView = R.id.calendarView;
    public static final int tvSelectedDate = R.id.tvSelectedDate;
    public static final int btnAddMemo = R.id.btnAddMemo;
    public static final int memoRecyclerView = R.id.memoRecyclerView;
}
