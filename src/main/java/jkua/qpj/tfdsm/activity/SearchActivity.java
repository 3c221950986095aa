/*
 * Lists the comics returned for the title and type that start passed, and opens each one on
 * DetailSelfActivity. The list is filled in onResume rather than initView, so the query runs on
 * first show and again on every return.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import fuzhu.hkaj.comg.R;

import jkua.qpj.tfdsm.ad.BaseActivity;
import jkua.qpj.tfdsm.adapter.ListAdapter;
import jkua.qpj.tfdsm.util.DataRepository;

/**
 * A comic list of DataRepository.query(type, title); type 100 searches the title as keyword.
 */
public class SearchActivity extends BaseActivity {

    private final ListAdapter adapter = new ListAdapter();

    public static void start(Context context, String title, int type) {
        context.startActivity(new Intent(context, SearchActivity.class)
                .putExtra("title", title).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        // The same title extra serves as the bar title and as the query argument.
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Passes 1 as the entry number, which DetailSelfActivity.start does not put into the
        // intent.
        adapter.setOnItemClickListener((a, view, position) ->
                DetailSelfActivity.start(this, adapter.getItem(position), 1));
    }

    /** Reloaded on each return, so a comic collected on its page shows at once. */
    @Override
    protected void onResume() {
        super.onResume();
        // A missing type extra queries type 0.
        adapter.setList(DataRepository.query(getIntent().getIntExtra("type", 0),
                getIntent().getStringExtra("title")));
    }
}
