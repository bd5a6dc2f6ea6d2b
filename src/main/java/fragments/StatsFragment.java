package fragments;

import com.jalvador.activities.TabHomeActivity;
import com.jalvador.model.MatchDetail;

/**
 * The match's run rates and bowler figures, read from the activity's matchDetail each time the page
 * is shown.
 */
public class StatsFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        MatchDetail detail = ((TabHomeActivity) requireActivity()).matchDetail;
        if (detail != null) {
            page.removeAllViews();
            addLine("Run rate").setText(detail.getRunRate());
            addLine("Required run rate").setText(detail.getRequiredRunRate());
            addLine("Bowler").setText(detail.getBowler());
            addLine("Figures").setText(detail.getBowlerRuns() + "/" + detail.getBowlerWickets() + "(" + detail.getBowlerOvers() + ")");
            addLine("Economy").setText(detail.getBowlerEconomy());
        }
    }
}
