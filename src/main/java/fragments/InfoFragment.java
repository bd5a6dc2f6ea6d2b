/*
 * Lays out nine labelled lines for the live match info. From a getMatch result it fills them with
 * the first item's MatchDetail, reshaping rate, session and bowler figures on the way.
 */
package fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvador.model.MatchDetail;

import data.MatchListItem;

import java.util.ArrayList;

/**
 * The match's info; BroadcastScoreUiTask sets these TextViews from each live score.
 */
public class InfoFragment extends BaseFragment {
    public TextView teamText, statusText, rateText, sessionText, runRateText, requiredRunRateText,
            bowlerText, bowlerFiguresText, bowlerEconomyText;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order of these calls is the order of the lines on screen.
        teamText = addLine("Batting");
        statusText = addLine("Status");
        rateText = addLine("Rate");
        sessionText = addLine("Session");
        runRateText = addLine("Run rate");
        requiredRunRateText = addLine("Required run rate");
        bowlerText = addLine("Bowler");
        bowlerFiguresText = addLine("Figures");
        bowlerEconomyText = addLine("Economy");
    }

    /**
     * Rate "45|47" shows "45"; session "4,52|6,55" shows "52(55)", as BroadcastScoreUiTask shows it; bowler
     * figures "24/2(4)".
     */
    public void updateMatchList(ArrayList<MatchListItem> list) {
        // Only the first match in the list is read.
        MatchDetail detail = list.get(0).getMatchDetail();
        teamText.setText(detail.getTeamA());
        statusText.setText(detail.getStatus());
        rateText.setText(detail.getRate().split("\\|")[0]);
        // The -1 limit keeps an empty part after '|', so "4,52|" gives ["4,52", ""]. The empty
        // half splits into one element, so the session line is left as it was.
        String[] session = detail.getSession().split("\\|", -1), bestA = session[0].split(","), bestB = session[1].split(",");
        if (bestB.length > 1) {
            // A missing first half still shows the second, so "|6,55" gives "(55)".
            sessionText.setText((bestA.length > 1 ? bestA[1] : "") + "(" + bestB[1] + ")");
        }
        runRateText.setText(detail.getRunRate());
        requiredRunRateText.setText(detail.getRequiredRunRate());
        bowlerText.setText(detail.getBowler());
        bowlerFiguresText.setText(detail.getBowlerRuns() + "/" + detail.getBowlerWickets() + "(" + detail.getBowlerOvers() + ")");
        bowlerEconomyText.setText(detail.getBowlerEconomy());
    }
}
