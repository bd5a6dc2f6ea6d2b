/*
 * Gives the rankings pager one RankingFragment per entry in FORMATS. The format is both the tab
 * title and the Format argument that the fragment sends to getRanking.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import fragments.RankingFragment;

/**
 * One rankings page a format.
 */
public class RankingPagerAdapter extends FragmentPagerAdapter {
    /**
     * The array's order is the tab order, and its length is the page count.
     */
    public static final String[] FORMATS = {"TEST", "ODI", "T20"};

    public RankingPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putString("Format", FORMATS[position]);
        RankingFragment rankingFragment = new RankingFragment();
        rankingFragment.setArguments(args);
        return rankingFragment;
    }

    @Override
    public int getCount() {
        return FORMATS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return FORMATS[position];
    }
}
