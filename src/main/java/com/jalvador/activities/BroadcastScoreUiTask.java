/*
 * Applies one broadcast score payload to the TabHomeActivity screen. run parses the first argument
 * as JSON into a LiveScore stored on the activity. updateUi then refreshes the header when the
 * score is for the activity's current match id. For Live matches it also pushes the score to the
 * current pager page: the live line page in tab mode 0, or fields of the info page in tab mode 1.
 * It reads and writes the activity's view fields directly, so it must run on the UI thread.
 */
package com.jalvador.activities;

import android.util.Log;
import android.view.View;

import adapters.LivePagerAdapter;

import com.google.gson.Gson;

import com.jalvador.model.LiveScore;

import fragments.InfoFragment;
import fragments.LiveLineFragment;

public final class BroadcastScoreUiTask implements Runnable {
    public final BroadcastScoreListener listener;
    public final Object[] args;

    public BroadcastScoreUiTask(BroadcastScoreListener listener, Object[] args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public final void run() {
        TabHomeActivity context = this.listener.activity;

        Log.e(" broadcastScore Tab", "" + this.args[0]);
        // The toString form of args[0] is parsed, so a JSON string or an object whose toString
        // yields JSON both work. The result replaces the activity's liveScore; if Gson returns
        // null, updateUi does nothing.
        context.liveScore = new Gson().fromJson(this.args[0].toString(), LiveScore.class);
        this.updateUi(context);
    }

    private void updateUi(TabHomeActivity context) {
        if (context.liveScore != null) {
            // Header fields change only for the match this activity shows. The static matchId must
            // parse as an integer here, or parseInt throws.
            if (context.liveScore.getMatchId() == Integer.parseInt(TabHomeActivity.matchId)) {
                LiveScore cricScore = context.liveScore;
                // Test matches show the Test team names and hide the rate row, while other formats
                // show it. The team texts may be overwritten again in the detail id block below.
                if (cricScore.getMatchFormat().equalsIgnoreCase("Test")) {
                    context.leftTeamText.setText(cricScore.getTestTeamA());
                    context.rightTeamText.setText(cricScore.getTestTeamB());
                    context.rateLayout.setVisibility(View.GONE);
                } else {
                    context.rateLayout.setVisibility(View.VISIBLE);
                }

                // lastDetailId starts as "", so this check passes unless the field was set to
                // null. A score with an empty detail id leaves the score texts unchanged, and when
                // the check passes, the team names replace any Test names set above.
                if (context.lastDetailId != null && cricScore.getDetailId().length() > 0) {
                    context.scoreAText.setText(cricScore.getScoreA());
                    context.scoreBText.setText(cricScore.getScoreB());
                    context.oversText.setText(cricScore.getOvers());
                    context.lastDetailId = cricScore.getDetailId();
                    context.leftTeamText.setText(cricScore.getTeamA());
                    context.rightTeamText.setText(cricScore.getTeamB());
                }
            }

            // This page update sits outside the match id check, so it runs for every parsed score.
            // The cast assumes that, for a Live match in mode 0, the current page is a
            // LiveLineFragment from a LivePagerAdapter.
            if (context.tabMode == 0) {
                if (context.matchType.equals("Live")) {
                    int position = context.viewPager.getCurrentItem();
                    LiveLineFragment fragment = (LiveLineFragment) ((LivePagerAdapter) context.viewPager.getAdapter()).getItem(position);
                    fragment.updateLiveScore(context.liveScore);
                }
            } else if (context.tabMode == 1 && context.matchType.equals("Live")) {
                int position = context.viewPager.getCurrentItem();
                LivePagerAdapter adapter = (LivePagerAdapter) context.viewPager.getAdapter();
                InfoFragment fragment = (InfoFragment) adapter.getItem(position);
                LiveScore data = context.liveScore;
                fragment.teamText.setText(data.getTeamA());
                fragment.statusText.setText(data.getStatus());
                // The rate must contain '|'. Only the part before the first '|' is shown, so
                // "12|14" shows "12", and a rate without '|' makes indexOf return -1 and substring
                // throw.
                fragment.rateText.setText(data.getRate().substring(0, data.getRate().indexOf("|")));
                // For session "4,52|6,55", sessionA is "4,52", bestA becomes "52", sessionB is
                // "6,55", and the text shown is "52(55)". A side with fewer than two comma-separated
                // fields shows no best value: an A side gives "(55)", a B side leaves the text as it
                // was.
                String sessionA = data.getSession().substring(0, data.getSession().indexOf("|"));
                String bestA = "";
                if (sessionA.length() > 0) {
                    String[] splitValues = sessionA.split(",");
                    if (splitValues.length > 1) {
                        bestA = splitValues[1];
                    }
                }

                String sessionB = data.getSession().substring(data.getSession().indexOf("|") + 1);
                if (sessionB.length() > 0) {
                    String[] splitValuesB = sessionB.split(",");
                    if (splitValuesB.length > 1) {
                        fragment.sessionText.setText(bestA + "(" + splitValuesB[1] + ")");
                    }
                }

                // Prefixing "" turns whatever the getter returns into its string form before
                // setText.
                fragment.runRateText.setText("" + data.getRunRate());
                fragment.requiredRunRateText.setText("" + data.getRequiredRunRate());
                fragment.bowlerText.setText(data.getBowler());
                // Figures read runs/wickets(overs), so 24 runs, 2 wickets and 4 overs show
                // "24/2(4)".
                fragment.bowlerFiguresText.setText(data.getBowlerRuns() + "/" + data.getBowlerWickets() + "(" + data.getBowlerOvers() + ")");
                fragment.bowlerEconomyText.setText("" + data.getBowlerEconomy());
            }
        }
    }
}
