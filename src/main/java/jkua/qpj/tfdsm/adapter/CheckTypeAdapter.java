/*
 * Binds category chips from CheckTypeModel and paints one of them as checked. setCheckedPosition
 * moves the mark and rebinds all rows, so convert sees the new position.
 */
package jkua.qpj.tfdsm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import fuzhu.hkaj.comg.R;

import jkua.qpj.tfdsm.entity.CheckTypeModel;

/**
 * Category chips; the checked one is filled with the theme colour.
 */
public class CheckTypeAdapter extends BaseQuickAdapter<CheckTypeModel, BaseViewHolder> {

    /**
     * Starts at 0, so the first chip shows as checked before any call.
     */
    private int checkedPosition;

    public CheckTypeAdapter(List<CheckTypeModel> list) {
        super(R.layout.item_check_type, list);
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckTypeModel item) {
        // Uses the holder's layout position. A checked chip gets white text on the theme colour,
        // and the others get dark text on the chip colour.
        boolean checked = holder.getLayoutPosition() == checkedPosition;
        holder.setText(R.id.tv_type, item.type)
                .setTextColor(R.id.tv_type, checked ? 0xFFFFFFFF : 0xFF222222)
                .setBackgroundResource(R.id.tv_type, checked ? R.color.topBar : R.color.comics_chip);
    }
}
