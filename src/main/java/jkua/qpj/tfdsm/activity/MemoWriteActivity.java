/*
 * Opens one memo for writing. openEditMemo passes a saved memo's id, and openNewMemo passes date
 * and lunar text instead. initView looks the id up with LitePal, and a miss starts a fresh
 * MemoModel from the date extras. The save button stores the text and saves, which inserts a new
 * row or updates the one that was found.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import fuzhu.hkaj.comg.R;
import jkua.qpj.tfdsm.ad.BaseActivity;
import note.book.lib.model.MemoModel;
import org.litepal.LitePal;

/** Writes a new memo for a date, or edits a saved one. */
public class MemoWriteActivity extends BaseActivity {

    private MemoModel memo;

    public static void openNewMemo(Context context, String date, String lunar) {
        context.startActivity(new Intent(context, MemoWriteActivity.class)
                .putExtra("date", date).putExtra("lunar", lunar));
    }

    public static void openEditMemo(Context context, MemoModel memo) {
        context.startActivity(new Intent(context, MemoWriteActivity.class).putExtra("id", memo.id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memo_write;
    }

    @Override
    protected void initView() {
        // With no id extra the query uses 0, and an empty result is what starts a new memo.
        List<MemoModel> found = LitePal.where("id=?", "" + getIntent().getLongExtra("id", 0)).find(MemoModel.class);
        if (found.isEmpty()) {
            memo = new MemoModel();
            memo.date = getIntent().getStringExtra("date");
            memo.lunarDate = getIntent().getStringExtra("lunar");
        } else {
            memo = found.get(0);
        }
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        // For an edited memo the title comes from its stored date and lunarDate, because that path
        // passes no date extras.
        topBar.setTitle(memo.date + " " + memo.lunarDate);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText etMemo = findViewById(R.id.etMemo);
        etMemo.setText(memo.content);
        findViewById(R.id.btnSaveMemo).setOnClickListener(v -> {
            memo.content = etMemo.getText().toString();
            // An empty text is still saved as a row before the page closes.
            memo.save();
            finish();
        });
    }
}
