/*
 * Supplies the SCORE, ODDS and STATS pages of a match to a view pager. Each page is made on its
 * first request and kept in the pages array. LivePagerAdapter overrides newPage to put two live
 * pages in front, while it still uses this caching.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import fragments.OddsFragment;
import fragments.ScoreFragment;
import fragments.StatsFragment;

/**
 * The pages of a match that is not live: SCORE, ODDS, STATS.
 */
public class MatchPagerAdapter extends FragmentPagerAdapter {
    public final String matchId;
    /**
     * One slot per page, sized by count; getItem fills a slot on its first request, and a position
     * at or past count is out of range.
     */
    public final Fragment[] pages;

    public MatchPagerAdapter(FragmentManager fm, int count, String matchFormat, String matchId) {
        // Only the page on screen is resumed, so ODDS and STATS read the match when they are shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.matchId = matchId;
        this.pages = new Fragment[count];
    }

    /**
     * Makes each page once, so the page returned is the one the pager shows.
     */
    @Override
    public Fragment getItem(int position) {
        if (pages[position] == null) {
            pages[position] = newPage(position);
        }
        return pages[position];
    }

    public Fragment newPage(int position) {
        if (position == 0) {
            // The SCORE page reads MatchId from these arguments to request its scorecard.
            Bundle args = new Bundle();
            args.putString("MatchId", matchId);
            ScoreFragment scoreFragment = new ScoreFragment();
            scoreFragment.setArguments(args);
            return scoreFragment;
        }
        // Every position other than 0 and 1 gets STATS, which lets a subclass pass shifted
        // positions.
        return position == 1 ? new OddsFragment() : new StatsFragment();
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
