/*
 * Builds the pages of a live match by putting LIVE LINE at position 0 and INFO at 1 in front of
 * the pages of MatchPagerAdapter. The liveScore given at construction goes to the live-line page.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalvador.model.LiveScore;

import fragments.InfoFragment;
import fragments.LiveLineFragment;

/**
 * The pages of a live match: LIVE LINE and INFO before SCORE, ODDS, STATS.
 */
public class LivePagerAdapter extends MatchPagerAdapter {
    public final LiveScore liveScore;

    public LivePagerAdapter(FragmentManager fm, int count, String matchFormat, String matchId, LiveScore liveScore) {
        super(fm, count, matchFormat, matchId);
        this.liveScore = liveScore;
    }

    @Override
    public Fragment newPage(int position) {
        if (position == 0) {
            LiveLineFragment liveLineFragment = new LiveLineFragment();
            liveLineFragment.liveScore = liveScore;
            return liveLineFragment;
        }
        // Shifting by two maps position 2 to the parent's 0 (SCORE), 3 to ODDS and 4 or more to
        // STATS.
        return position == 1 ? new InfoFragment() : super.newPage(position - 2);
    }
}
