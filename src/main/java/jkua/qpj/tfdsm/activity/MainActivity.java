/*
 * Hosts four tab fragments in one container and switches between them by hiding and showing, so
 * each fragment is added once and keeps its state. current tracks the visible tab. showTab adds a
 * fragment on its first visit, commits at once, and then recolours the tab labels.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import fuzhu.hkaj.comg.R;

import jkua.qpj.tfdsm.ad.BaseActivity;
import jkua.qpj.tfdsm.fragment.MineFragment;
import jkua.qpj.tfdsm.fragment.Tab1Fragment;
import jkua.qpj.tfdsm.fragment.Tab2Fragment;
import jkua.qpj.tfdsm.fragment.ToolFragment;

/**
 * Launcher: the four tab pages behind a bottom tab bar, and the entry to the memo calendar.
 */
public class MainActivity extends BaseActivity {

    private final int[] tabIds = {R.id.tab1, R.id.tab2, R.id.tab_tool, R.id.tab_mine};
    /**
     * Indexed the same way as tabIds, so position i in both arrays is one tab.
     */
    private final Fragment[] fragments = {new Tab1Fragment(), new Tab2Fragment(), new ToolFragment(), new MineFragment()};
    /**
     * -1 until the first showTab, so that first call has nothing to hide.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < tabIds.length; i++) {
            final int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(index));
        }
        findViewById(R.id.tab_calendar).setOnClickListener(
                v -> startActivity(new Intent(this, MemoCalenderActivity.class)));
        showTab(0);
    }

    private void showTab(int index) {
        // Tapping the tab that is already visible does nothing.
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) transaction.hide(fragments[current]);
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fragment_container, fragments[index]);
        }
        // commitNow applies the transaction before returning, so isAdded already reads true on the
        // next switch to this tab.
        transaction.commitNow();
        // Each tab id must be a TextView. The chosen one takes the topBar colour and the rest turn
        // grey.
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.topBar : R.color.color_949494));
        }
        current = index;
    }
}
