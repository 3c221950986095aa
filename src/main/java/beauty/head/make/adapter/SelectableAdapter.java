/*
 * Keeps one selected position for a list of integer resource ids. select moves the selection and
 * rebinds every item through notifyDataSetChanged, while setSelectedPosition changes it with no
 * redraw. Subclasses can read getSelectedPosition while binding to mark the chosen item.
 */
package beauty.head.make.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** A list of resource ids of which one (or none, -1) is selected. */
public abstract class SelectableAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Starts at -1, so no item counts as selected until select or setSelectedPosition runs.
     */
    private int selectedPosition = -1;

    public SelectableAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /** Selects position and redraws the items; false when it was already selected. */
    public boolean select(int position) {
        if (position == selectedPosition) return false;
        selectedPosition = position;
        notifyDataSetChanged();
        return true;
    }
}
