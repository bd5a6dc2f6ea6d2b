/*
 * Requests matches from getMatch as soon as its view exists and adds one row per match, with the
 * title as label and the venue, time and type as value. Tapping a row starts TabHomeActivity with
 * that match's extras.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvador.activities.TabHomeActivity;

import data.MatchListItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The list of matches; inside SeriesDetailActivity, the matches of its SeriesId extra.
 */
public class MultipleMatchFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        HashMap<String, String> queries = new HashMap<>();
        // Without a SeriesId extra the map stays empty, and getMatch is called with no filter.
        String seriesId = requireActivity().getIntent().getStringExtra("SeriesId");
        if (seriesId != null) {
            queries.put("SeriesId", seriesId);
        }
        api().getMatch(queries).enqueue(new Rows<ArrayList<MatchListItem>>() {
            @Override
            public void show(ArrayList<MatchListItem> matches) {
                for (final MatchListItem match : matches) {
                    // The click listener goes on the row addLine made, the value's parent, so the
                    // label can be tapped too.
                    TextView details = addLine(match.getTitle());
                    details.setText(match.getVenue() + "\n" + match.getTime() + "\n" + match.getMatchType());
                    ((View) details.getParent()).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openMatch(match);
                        }
                    });
                }
            }
        });
    }

    public final void openMatch(MatchListItem match) {
        Intent intent = new Intent(getActivity(), TabHomeActivity.class);
        intent.putExtra("MatchId", match.getMatchId());
        intent.putExtra("Match", match.getTitle());
        intent.putExtra("MatchType", match.getMatchType());
        // MatchT comes from parsing the item's JsonData at the moment of the tap.
        intent.putExtra("MatchT", match.getMatchDetail().getMatchFormat());
        startActivity(intent);
    }
}
