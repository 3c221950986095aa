/*
 * Shows one comic received as a serialized DataModel extra and lets the user collect it. Whether
 * it is collected comes from a LitePal query on its name in saved(). The button label and the save
 * step both go through that query, so repeated taps store no second row.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

import fuzhu.hkaj.comg.R;

import jkua.qpj.tfdsm.ad.BaseActivity;
import jkua.qpj.tfdsm.adapter.GridAdapter;
import jkua.qpj.tfdsm.entity.DataModel;

/**
 * A comic's page; its button adds the comic to the collection (a saved row).
 */
public class DetailSelfActivity extends BaseActivity {

    private DataModel model;
    private Button collect;

    /** n is the caller's entry number; the page looks the same for each. */
    public static void start(Context context, DataModel model, int n) {
        context.startActivity(new Intent(context, DetailSelfActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        // The model extra is required here: the title, the binding and every saved() query
        // dereference it.
        model = (DataModel) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(model.name);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Binds through the decor view, so the same filler the list adapters use finds this page's
        // tv_name, tv_type, tv_des and iv_cover.
        GridAdapter.bind(getWindow().getDecorView(), model);
        collect = findViewById(R.id.btn_collect);
        collect.setOnClickListener(v -> collectComic());
        showCollected();
    }

    private List<DataModel> saved() {
        // Collection is matched by name alone, so two comics with the same name count as one.
        return LitePal.where("name=?", model.name).find(DataModel.class);
    }

    private void showCollected() {
        collect.setText(saved().isEmpty() ? "收藏" : "已收藏");
    }

    private void collectComic() {
        if (saved().isEmpty()) {
            // A fresh copy: the passed model may be one a caller still holds.
            DataModel copy = new DataModel();
            copy.name = model.name;
            copy.type = model.type;
            copy.des = model.des;
            copy.cover = model.cover;
            copy.save();
        }
        // The toast and the relabel run on every tap, whether or not a row was just saved.
        showToast("已收藏");
        showCollected();
    }
}
