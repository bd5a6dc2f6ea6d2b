/*
 * Keeps the tab layout, the activity's tabMode and the pager in step. A selection stores the
 * position, moves the pager and then calls loadMatchData(false).
 */
package helpers;

import com.google.android.material.tabs.TabLayout;
import com.jalvador.activities.TabHomeActivity;

/**
 * Moves the pager to the selected tab and loads the match so that page gets the data.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final TabHomeActivity activity;

    public TabSelectedListener(TabHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        activity.tabMode = tab.getPosition();
        activity.viewPager.setCurrentItem(tab.getPosition());
        activity.loadMatchData(false);
    }

    /**
     * Leaving a tab, or tapping the current one again, does nothing.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
