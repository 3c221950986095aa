/*
 * Binds DataModel comics into views through one static bind. DetailSelfActivity calls the same
 * method on its page, so cards, list rows and the detail page all fill the same view ids.
 * Subclasses supply another layout through the protected constructor.
 */
package jkua.qpj.tfdsm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fuzhu.hkaj.comg.R;

import jkua.qpj.tfdsm.entity.DataModel;

/**
 * Comic cards: cover, name and category.
 */
public class GridAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public GridAdapter() {
        this(R.layout.item_grid);
    }

    protected GridAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        bind(holder.itemView, item);
    }

    /** Fills a comic's views under root; the description only where root has one. */
    public static void bind(View root, DataModel item) {
        ((TextView) root.findViewById(R.id.tv_name)).setText(item.name);
        ((TextView) root.findViewById(R.id.tv_type)).setText(item.type);
        TextView des = root.findViewById(R.id.tv_des);
        // Grid cards have no description view, so tv_des is optional. tv_name, tv_type and
        // iv_cover must exist in root.
        if (des != null) des.setText(item.des);
        ImageView cover = root.findViewById(R.id.iv_cover);
        // cover is a path under assets, prefixed with the android_asset scheme so Glide reads it
        // from the APK. For example, the default cover.png loads the placeholder.
        Glide.with(cover).load("file:///android_asset/" + item.cover).into(cover);
    }
}
