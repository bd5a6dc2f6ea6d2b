/*
 * Shows four lines of a live score and takes a score whether or not its views exist.
 * updateLiveScore always keeps the latest score, and onViewCreated replays it once the lines are
 * made.
 */
package fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvador.model.LiveScore;

import data.MatchListItem;

import java.util.ArrayList;

/**
 * The live line: status, the batting team with its score and overs, and the rate.
 */
public class LiveLineFragment extends BaseFragment {
    public TextView statusText, teamText, scoreText, rateText;
    /**
     * The last score; a page whose views are made after it came shows it then.
     */
    public LiveScore liveScore;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        statusText = addLine("Status");
        teamText = addLine("Batting");
        scoreText = addLine("Score");
        rateText = addLine("Rate");
        if (liveScore != null) {
            updateLiveScore(liveScore);
        }
    }

    public void updateLiveScore(LiveScore liveScore) {
        this.liveScore = liveScore;
        // Before onViewCreated the TextViews are null, so only the score is kept.
        if (statusText == null) {
            return;
        }
        statusText.setText(liveScore.getStatus());
        teamText.setText(liveScore.getTeamA());
        // Score "120/3" and overs "18.2" show as "120/3 (18.2)".
        scoreText.setText(liveScore.getScoreA() + " (" + liveScore.getOvers() + ")");
        rateText.setText(liveScore.getRate());
    }

    public void updateMatchList(ArrayList<MatchListItem> list) {
        // A MatchDetail is a LiveScore, so the first match's detail is passed straight through.
        updateLiveScore(list.get(0).getMatchDetail());
    }
}
