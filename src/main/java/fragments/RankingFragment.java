/*
 * Fetches getRanking for its Format argument once its view exists and shows one line per team,
 * labelled with rank and team, with the rating as value.
 */
package fragments;

import android.os.Bundle;
import android.view.View;

import com.jalvador.model.Ranking;

import java.util.ArrayList;

/**
 * The team rankings of the Format argument.
 */
public class RankingFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        api().getRanking(requireArguments().getString("Format")).enqueue(new Rows<ArrayList<Ranking>>() {
            @Override
            public void show(ArrayList<Ranking> rankings) {
                for (Ranking ranking : rankings) {
                    addLine(ranking.getRank() + ". " + ranking.getTeam()).setText(ranking.getRating());
                }
            }
        });
    }
}
