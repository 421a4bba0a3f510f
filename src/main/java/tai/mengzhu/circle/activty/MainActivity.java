/*
 * Hosts the draw and puzzle tabs; each tab click marks its tab view as selected and swaps a fresh
 * fragment into the container.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import com.ontb.ohmu.esa.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.fragment.DrawFragment;
import tai.mengzhu.circle.fragment.PuzzleFragment;

/**
 * The start screen: the draw and puzzle tabs, switched by the tab bar at the bottom.
 */
public class MainActivity extends AdActivity {

    private View tabDraw;
    private View tabPuzzle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        tabDraw = findViewById(R.id.tab_draw);
        tabPuzzle = findViewById(R.id.tab_puzzle);
        tabDraw.setOnClickListener(v -> showTab(0));
        tabPuzzle.setOnClickListener(v -> showTab(1));
        // Opening on tab 0 means the draw fragment is shown first.
        showTab(0);
    }

    private void showTab(int tab) {
        tabDraw.setSelected(tab == 0);
        tabPuzzle.setSelected(tab == 1);
        // replace builds a new fragment on every switch, so a tab's state is not kept; the commit
        // runs later on the main looper.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, tab == 0 ? new DrawFragment() : new PuzzleFragment())
                .commit();
    }
}
