/*
 * Requests the players of its MatchId argument and, on success, writes one line per player with
 * the batting figures as value.
 */
package fragments;

import android.os.Bundle;
import android.view.View;

import com.jalvador.model.newclasss.GetAllPlayersPojo;

/**
 * The scorecard of the MatchId argument: a line a player.
 */
public class ScoreFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        api().getAllPlayers(requireArguments().getString("MatchId")).enqueue(new Rows<GetAllPlayersPojo>() {
            @Override
            public void show(GetAllPlayersPojo scorecard) {
                for (GetAllPlayersPojo.Playerslist player : scorecard.getPlayers()) {
                    // Runs 45, balls 30, fours 5 and sixes 1 give "45(30)  4s 5  6s 1  " followed
                    // by the dismissal text.
                    addLine(player.getPlayerName()).setText(player.getRuns() + "(" + player.getBalls() + ")  4s " + player.getFours()
                            + "  6s " + player.getSixes() + "  " + player.getOutBy());
                }
            }
        });
    }
}
