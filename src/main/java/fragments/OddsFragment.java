/*
 * Redraws its lines on every resume from the hosting TabHomeActivity's matchDetail. StatsFragment
 * reuses this and changes only the lines that showMatch adds.
 */
package fragments;

import com.jalvador.activities.TabHomeActivity;
import com.jalvador.model.MatchDetail;

/**
 * The match's rate and session, read from the activity's matchDetail each time the page is shown.
 */
public class OddsFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        MatchDetail detail = ((TabHomeActivity) requireActivity()).matchDetail;
        // Until the activity has a detail the page stays blank, and clearing first stops repeated
        // resumes from stacking lines.
        if (detail != null) {
            page.removeAllViews();
            showMatch(detail);
        }
    }

    public void showMatch(MatchDetail detail) {
        addLine("Rate").setText(detail.getRate());
        addLine("Session").setText(detail.getSession());
    }
}
