/*
 * Shows a calendar where picking a day lists that day's memos from LitePal, and days that have
 * memos are marked with replaced lunar text. Tapping add, or tapping a memo, records a pending
 * action and calls showAd. When onPostCreate runs, it posts a runnable that opens
 * MemoWriteActivity (a new memo for dateKey, or an edit of selectedMemo) and then clears both.
 * onResume reloads the list and the marks.
 */
package jkua.qpj.tfdsm.activity

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.necer.calendar.Miui10Calendar
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.necer.enumeration.CheckModel
import com.necer.painter.InnerPainter
import com.necer.utils.CalendarUtil
import fuzhu.hkaj.comg.R
import jkua.qpj.tfdsm.ad.BaseActivity
import java.util.Arrays
import memo.lib.common.adapter.MemoAdapter
import memo.lib.common.util.DateUtils
import org.joda.time.LocalDate
import note.book.lib.model.MemoModel
import org.litepal.LitePal

class MemoCalenderActivity : BaseActivity() {
    private lateinit var memoAdapter: MemoAdapter
    // 1: write a new memo for dateKey; otherwise selectedMemo is opened if set
    private var pendingAction = -1
    /**
     * The key matched against MemoModel.date in loadMemosForDate; after a selection it holds a
     * "yyyy-MM-dd" string such as "2019-01-01".
     */
    private var dateKey = DateUtils.today()
    private var selectedMemo: MemoModel? = null
    private lateinit var lunarDate: String

    override fun getLayoutId(): Int {
        return R.layout.activity_note_memo_calender
    }

    override fun initView() {

        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("追漫日历")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { finish() }

        // Fixed dates handed to the painter as point marks before any memo data is read.
        val initialMarks: MutableList<String> = Arrays.asList("2018-10-01",
                "2018-11-19",
                "2018-11-20",
                "2018-05-23",
                "2019-01-01",
                "2018-12-23")

        findViewById<Miui10Calendar>(R.id.calendarView).setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED)

        (findViewById<Miui10Calendar>(R.id.calendarView).calendarPainter as InnerPainter).setPointList(initialMarks)

        // Sets lunarDate for today, so a new memo made before any day is picked still gets a lunar
        // string; as a lateinit, it must be assigned before the posted runnable reads it.
        val lunar = CalendarUtil.getCalendarDate(LocalDate()).lunar
        lunarDate = lunar.lunarMonthStr + lunar.lunarDayStr
        // When localDate is null, only the label is cleared; dateKey and lunarDate keep the
        // previous day's values.
        findViewById<Miui10Calendar>(R.id.calendarView).setOnCalendarChangedListener { view, year, month, localDate, type ->
            if (localDate != null) {
                val lunar = CalendarUtil.getCalendarDate(localDate).lunar
                lunarDate = lunar.lunarMonthStr + lunar.lunarDayStr
                findViewById<TextView>(R.id.tvSelectedDate).text = localDate.toString("yyyy年MM月dd日")
                dateKey = localDate.toString("yyyy-MM-dd")
                loadMemosForDate()
            } else
                findViewById<TextView>(R.id.tvSelectedDate).text = ""
        }
        findViewById<QMUIAlphaImageButton>(R.id.btnAddMemo).setOnClickListener {
            // The posted runnable in onPostCreate checks this before selectedMemo, so adding wins
            // if both are set.
            pendingAction = 1
            showAd()
        }

        findViewById<RecyclerView>(R.id.memoRecyclerView).layoutManager = LinearLayoutManager(mContext)
        memoAdapter = MemoAdapter()
        findViewById<RecyclerView>(R.id.memoRecyclerView).adapter = memoAdapter
        memoAdapter.setOnItemClickListener { adapter, view, position ->
            selectedMemo = memoAdapter.getItem(position)
            showAd()
        }

        memoAdapter.setEmptyView(R.layout.memo_empty_layout)
        loadMemosForDate()
        loadMemoMarks()
    }

    override fun onPostCreate() {
        super.onPostCreate()
        findViewById<QMUITopBarLayout>(R.id.topBar).post {

            if (pendingAction == 1) {
                MemoWriteActivity.openNewMemo(mContext, dateKey, lunarDate)
            } else if (selectedMemo != null) MemoWriteActivity.openEditMemo(mContext, selectedMemo!!)

            // Both are reset so a later run of the runnable does not reopen the same screen.
            selectedMemo = null
            pendingAction = -1
        }
    }

    /**
     * Each memo's date is mapped to the label "追漫日历" in red, replacing that day's lunar text. The
     * maps are reused across iterations, so several memos on one date give one entry. With no
     * memos, the painter is left unchanged.
     */
    private fun loadMemoMarks() {
        val all = LitePal.findAll(MemoModel::class.java)
        if (all.size > 0) {
            val dateTexts = HashMap<String, String>()
            val dateColours: MutableMap<String, Int> = HashMap()
            for (memo in all) {
                val painter = findViewById<Miui10Calendar>(R.id.calendarView).calendarPainter as InnerPainter
                dateTexts[memo.date] = "追漫日历"
                painter.setReplaceLunarStrMap(dateTexts)
                dateColours[memo.date] = Color.RED
                painter.setReplaceLunarColorMap(dateColours)
            }
        }
    }

    private fun loadMemosForDate() {
        // Newest first by id, only for the selected dateKey.
        val memoList = LitePal.order("id desc").where("date=?", dateKey).find(MemoModel::class.java)
        memoAdapter.setList(memoList)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return so memos written or edited in MemoWriteActivity show up for the
        // selected date, and their dates are marked.
        loadMemosForDate()
        loadMemoMarks()
    }
}
