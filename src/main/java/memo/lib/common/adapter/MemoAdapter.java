/*
 * Shows a date's memos as rows of the item_memo layout, binding each memo's text and then its date
 * followed by its lunar date.
 */
package memo.lib.common.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fuzhu.hkaj.comg.R;
import note.book.lib.model.MemoModel;

/** The memos of one date: text, then date and lunar date. */
public class MemoAdapter extends BaseQuickAdapter<MemoModel, BaseViewHolder> {

    public MemoAdapter() {
        super(R.layout.item_memo);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MemoModel item) {
        holder.setText(R.id.tvMemoContent, item.content)
                .setText(R.id.tvMemoDate, item.date + " " + item.lunarDate);
    }
}
