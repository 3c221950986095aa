/*
 * Same flow as Tab1Fragment but with a different category set and a single-column list. A feed ad
 * sits above a five-column row of category chips and a vertical list of items. Items for the
 * chosen category are loaded one query at a time on a background thread and set on the list
 * adapter on the UI thread. Item taps, the three bound buttons and search only record a choice and
 * call showAd. dispatchPendingAction, posted when onViewReady runs, turns that choice into a
 * detail or search screen.
 */
package jkua.qpj.tfdsm.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import fuzhu.hkaj.comg.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jkua.qpj.tfdsm.activity.DetailSelfActivity;
import jkua.qpj.tfdsm.activity.SearchActivity;
import jkua.qpj.tfdsm.ad.AdFragment;
import jkua.qpj.tfdsm.adapter.CheckTypeAdapter;
import jkua.qpj.tfdsm.adapter.ListAdapter;
import jkua.qpj.tfdsm.util.DataRepository;
import jkua.qpj.tfdsm.entity.CheckTypeModel;
import jkua.qpj.tfdsm.entity.DataModel;

public class Tab2Fragment extends AdFragment {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.checkList)
    RecyclerView checkList;

    private CheckTypeAdapter checkTypeAdapter;
    private ListAdapter listAdapter;
    private String keyword;

    /**
     * Category queried before any chip is tapped; each chip tap replaces it, and the loader thread
     * reads it.
     */
    private String currentType = "修真";
    /**
     * -1 means no pending choice; other values are a clicked view id or 5 from a search.
     */
    private int pendingAction = -1;
    /**
     * The tapped list row; it takes priority in dispatchPendingAction and is reset there.
     */
    private DataModel selectedModel;
    private List<DataModel> items = new ArrayList<>();
    /** One thread runs the loads in the order of the taps, so the last tapped category shows. */
    private final ExecutorService loader = Executors.newSingleThreadExecutor();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);

        qibSearch.setOnClickListener(v -> onSearchClick(v));
        checkList.setLayoutManager(new GridLayoutManager(context, 5));
        // Chips come from getComicType3, so the values written into currentType are that set's
        // type fields.
        checkTypeAdapter = new CheckTypeAdapter(CheckTypeModel.getComicType3());
        checkList.setAdapter(checkTypeAdapter);
        checkTypeAdapter.setOnItemClickListener((adapter, view, position) -> onCheckTypeClick(adapter, view, position));

        rv.setLayoutManager(new LinearLayoutManager(activity));
        listAdapter = new ListAdapter();
        rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        // Initial load, so the list is filled before any chip is tapped.
        loadItemsAsync();
    }

    @Override
    protected void onViewReady() {
        // Posting runs the dispatch on a later pass of the main thread's queue, not inside
        // onViewReady.
        rv.post(() -> dispatchPendingAction());
    }

    @OnClick
    public void onClick(View v) {
        pendingAction = v.getId();
        showAd();
    }

    private void loadItemsAsync() {
        loader.submit(() -> loadItems());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No new load is accepted after shutdown; one already queued still runs.
        loader.shutdown();
    }

    private void loadItems() {
        // items is replaced, not mutated. Loads do not overlap, so the last one sets the list.
        items = DataRepository.queryByType(currentType);
        // This runs on the loader thread, so the adapter is updated through runOnUiThread.
        activity.runOnUiThread(() -> refreshAdapter());
    }

    private void refreshAdapter() {
        listAdapter.setList(items);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedModel = listAdapter.getItem(position);
        showAd();
    }

    private void onCheckTypeClick(BaseQuickAdapter adapter, View view, int position) {
        // The highlight moves at once; the list follows when the queued load completes.
        checkTypeAdapter.setCheckedPosition(position);
        CheckTypeModel model = checkTypeAdapter.getItem(position);
        currentType = model.type;
        loadItemsAsync();
    }

    private void onSearchClick(View view) {
        keyword = search.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(search);
        // Only null or "" is rejected, so input of spaces still triggers a search.
        if (TextUtils.isEmpty(keyword)) {
            showTip("未输入关键词");
        } else {
            pendingAction = 5; // 不匹配任何按钮 id，按关键词搜索
            showAd();
        }
    }

    private void dispatchPendingAction() {
        // A tapped row takes priority over a recorded button or search.
        if (selectedModel != null) {
            DetailSelfActivity.start(context, selectedModel, 1);
        } else if (pendingAction != -1) {
            switch (pendingAction) {
                case R.id.qib1:
                    SearchActivity.start(context, "热门", 0);
                    break;
                case R.id.qib2:
                    SearchActivity.start(context, "分类", 1);
                    break;
                case R.id.qib3:
                    SearchActivity.start(context, "收藏", 2);
                    break;
                case 0:
                    SearchActivity.start(context, "更多", 0);
                    break;
                // Any other value except -1, such as the 5 from a search, searches for the typed
                // keyword with 100.
                default:
                    SearchActivity.start(context, keyword, 100);
                    break;
            }
        }
        // Only the row choice is reset after dispatch.
        selectedModel = null;
    }

}
