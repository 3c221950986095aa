/*
 * Binds a fixed list of sixteen colours to palette cells and tracks one selected position, which
 * starts at 0 (black). The last entry's own colour is never drawn, because convert paints that
 * cell as a grey + cell. selectable moves the selection and rebinds only the old and new cells.
 */
package palette;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;

import fuzhu.hkaj.comg.R;

/**
 * The drawing palette: a grid of colours, one of them selected. The last item is the "more
 * colours" item, which the page turns into the colour picker.
 */
public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int selected;

    public ColorAdapter() {
        super(R.layout.item_draw_color, Arrays.asList(Color.BLACK, Color.WHITE, Color.GRAY, 0xFF795548,
                Color.RED, 0xFFFF9800, Color.YELLOW, 0xFF8BC34A, Color.GREEN, Color.CYAN, Color.BLUE,
                0xFF3F51B5, 0xFF9C27B0, Color.MAGENTA, 0xFFF48FB1, Color.TRANSPARENT));
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer color) {
        // The cell is chosen by position, so the more cell is always the last one, index 15,
        // whatever colour it holds.
        boolean more = holder.getLayoutPosition() == getItemCount() - 1;
        holder.setText(R.id.draw_color, more ? "+" : "");
        holder.setBackgroundColor(R.id.draw_color, more ? Color.LTGRAY : color);
        holder.itemView.setBackgroundColor(holder.getLayoutPosition() == selected ? Color.DKGRAY : Color.TRANSPARENT);
    }

    /** Selects the item at position; returns false when it was already selected. */
    public boolean selectable(int position) {
        if (position == selected) return false;
        int old = selected;
        selected = position;
        // Both cells are rebound so that the dark frame leaves the old one and appears on the new
        // one.
        notifyItemChanged(old);
        notifyItemChanged(position);
        return true;
    }
}
