/*
 * Inherits OddsFragment's redraw on resume from the activity's matchDetail and replaces only the
 * lines: run rates, bowler, figures as runs/wickets(overs) and economy.
 */
package fragments;

import com.jalvador.model.MatchDetail;

/**
 * The match's run rates and bowler figures, shown as OddsFragment shows its page.
 */
public class StatsFragment extends OddsFragment {

    @Override
    public void showMatch(MatchDetail detail) {
        addLine("Run rate").setText(detail.getRunRate());
        addLine("Required run rate").setText(detail.getRequiredRunRate());
        addLine("Bowler").setText(detail.getBowler());
        addLine("Figures").setText(detail.getBowlerRuns() + "/" + detail.getBowlerWickets() + "(" + detail.getBowlerOvers() + ")");
        addLine("Economy").setText(detail.getBowlerEconomy());
    }
}
