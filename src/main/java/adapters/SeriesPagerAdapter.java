/*
 * Supplies a single MATCHES page that holds a MultipleMatchFragment, which filters by the SeriesId
 * extra in the hosting activity's intent.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import fragments.MultipleMatchFragment;

/**
 * The series screen's one page, MATCHES.
 */
public class SeriesPagerAdapter extends FragmentPagerAdapter {

    public SeriesPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment on each call; with a count of 1 the pager only asks for position 0.
        return new MultipleMatchFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "MATCHES";
    }
}
