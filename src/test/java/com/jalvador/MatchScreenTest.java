/*
 * Drives the match screen, TabHomeActivity, under Robolectric against the local server run from
 * stubs/server.js. It checks which tabs each match type gets, that the header and fragments fill
 * from the server's match detail, and that scores posted through TestHost.postScore reach the
 * screen over the activity's socket. Match details come from stubs/data.json, and restoreScores
 * posts the first three again before and after every test, so a score one test pushes never leaks
 * into the next. The last test checks that GetAllPlayersPojo keeps its fields, nulls included,
 * through a Parcel round trip.
 */
package com.jalvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvador.activities.TabHomeActivity;
import com.jalvador.model.newclasss.GetAllPlayersPojo;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import fragments.InfoFragment;
import fragments.LiveLineFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatchScreenTest {

    /**
     * Runs once for the class; TestHost.startServer returns at once when port 3000 already
     * answers, so other test classes in the same JVM share one server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    /**
     * Reads the file again on every call and returns a fresh JSONObject, so callers can put() over
     * fields without changing what later calls see. The tests pair index 1 with match 102 and
     * index 2 with match 103.
     */
    private static JSONObject detail(int index) throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/data.json")));
        return new JSONObject(data).getJSONArray("matches").getJSONObject(index).getJSONObject("Detail");
    }

    @Before
    @After
    public void restoreScores() throws Exception {
        for (int i = 0; i < 3; i++) {
            TestHost.postScore(detail(i).toString());
        }
    }

    /**
     * setup() drives the activity through create, start and resume, so loading has already begun
     * when it is returned; the title check in the first test expects the trailing space of "Match"
     * to be trimmed.
     */
    private TabHomeActivity open(String matchId, String type, String format) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabHomeActivity.class)
                .putExtra("MatchId", matchId).putExtra("Match", "A match ").putExtra("MatchType", type).putExtra("MatchT", format);
        return Robolectric.buildActivity(TabHomeActivity.class, intent).setup().get();
    }

    /**
     * A score update for the first match with the given fields replaced. Rate and Session are
     * pipe-separated pairs: Rate "60|62" shows as 60, Session "5,58|8,71" shows as "58(71)", and
     * BowlerRuns "30" with BowlerWickets "3" shows as "30/3(4)".
     */
    private static String score(String scoreA, String rate, String session, String bowlerRuns) throws Exception {
        return detail(0).put("DetailId", "9002").put("ScoreA", scoreA).put("Overs", "16.0").put("Rate", rate)
                .put("Session", session).put("Bowler", "A Zampa").put("BowlerRuns", bowlerRuns).put("BowlerWickets", "3").toString();
    }

    /**
     * Every title is followed by a comma, so three tabs give "SCORE,ODDS,STATS," and no tabs give
     * "".
     */
    private static String tabs(TabHomeActivity activity) {
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            tabs.append(activity.tabLayout.getTabAt(i).getText()).append(',');
        }
        return tabs.toString();
    }

    @Test
    public void liveMatchShowsTheServersMatchAndItsLiveScores() throws Exception {
        TabHomeActivity activity = open("101", "Live", "T20");
        // Live matches get five tabs, LIVE LINE and INFO in front of the three that an upcoming
        // match also gets.
        assertEquals("LIVE LINE,INFO,SCORE,ODDS,STATS,", tabs(activity));
        // The score arrives over the network, so the test pumps the looper until it shows instead
        // of asserting right after setup.
        assertTrue(TestHost.await(() -> "142/3".equals(activity.scoreAText.getText().toString())));
        assertEquals("A match", ((TextView) activity.findViewById(R.id.liveTxtTitle)).getText().toString());
        assertEquals("Wankhede Stadium, Mumbai|15 Dec 2026, 19:00|Live|India|Australia|0/0|15.2", activity.venueText.getText() + "|"
                + activity.timeText.getText() + "|" + activity.matchTypeText.getText() + "|" + activity.leftTeamText.getText() + "|"
                + activity.rightTeamText.getText() + "|" + activity.scoreBText.getText() + "|" + activity.oversText.getText());
        assertEquals(View.VISIBLE, activity.rateLayout.getVisibility());
        assertEquals("australia.png", activity.rightTeamImageUrl);
        // Reads the fragment through the adapter, so these checks hold only while getItem returns
        // the instance the pager shows.
        LiveLineFragment liveLine = (LiveLineFragment) ((adapters.LivePagerAdapter) activity.viewPager.getAdapter()).getItem(0);
        assertEquals("India elected to bat", liveLine.statusText.getText().toString());

        // Waits for the socket before posting, because a broadcast sent before it connects would
        // not reach this activity.
        assertTrue(TestHost.await(() -> activity.socket.connected()));
        TestHost.postScore(score("150/3", "45|47", "4,52|6,55", "24"));
        assertTrue(TestHost.await(() -> "150/3".equals(activity.scoreAText.getText().toString())));
        assertEquals("150/3 (16.0)", liveLine.scoreText.getText().toString());
        // A broadcast for match 102 is still recorded in liveScore, but the header of this
        // match-101 screen must keep "150/3".
        TestHost.postScore(detail(1).put("ScoreA", "1/0").toString());
        assertTrue(TestHost.await(() -> activity.liveScore.getMatchId() == 102));
        assertEquals("150/3", activity.scoreAText.getText().toString());
    }

    @Test
    public void infoPageShowsRateSessionAndBowlerFigures() throws Exception {
        TabHomeActivity activity = open("101", "Live", "T20");
        // Selecting a tab moves both tabMode and the pager to that position.
        activity.tabLayout.getTabAt(1).select();
        assertEquals(1, activity.tabMode);
        assertEquals(1, activity.viewPager.getCurrentItem());
        InfoFragment info = (InfoFragment) ((adapters.LivePagerAdapter) activity.viewPager.getAdapter()).getItem(1);
        // The initial session from data.json shows as "52(55)".
        assertTrue(TestHost.await(() -> "52(55)".equals(info.sessionText.getText().toString())));
        assertEquals("45|24/2(4)", info.rateText.getText() + "|" + info.bowlerFiguresText.getText());

        assertTrue(TestHost.await(() -> activity.socket.connected()));
        TestHost.postScore(score("150/3", "60|62", "5,58|8,71", "30"));
        assertTrue(TestHost.await(() -> "58(71)".equals(info.sessionText.getText().toString())));
        assertEquals("60|30/3(4)|A Zampa", info.rateText.getText() + "|" + info.bowlerFiguresText.getText() + "|" + info.bowlerText.getText());
        // Session "5,58|8" has no second value in its second pair; the bowler figures still update
        // to "31/3(4)" and the session text keeps "58(71)".
        TestHost.postScore(score("150/3", "60|62", "5,58|8", "31"));
        assertTrue(TestHost.await(() -> "31/3(4)".equals(info.bowlerFiguresText.getText().toString())));
        // Clears the text and reloads without a dialog, to show that a plain reload refills it
        // from the score the server now stores.
        info.bowlerFiguresText.setText("");
        activity.loadMatchData(false);
        assertTrue(TestHost.await(() -> "31/3(4)".equals(info.bowlerFiguresText.getText().toString())));
        assertEquals("58(71)", info.sessionText.getText().toString());
    }

    @Test
    public void otherMatchesHaveThreePagesAndTestMatchesNoRateRow() throws Exception {
        // Match 103 is posted with a JSON null TeamBImage before the screen opens, so the screen
        // must cope with a missing right team image.
        TestHost.postScore(detail(2).put("DetailId", "9003").put("ScoreA", "0/0").put("TeamBImage", JSONObject.NULL).toString());
        TabHomeActivity upcoming = open("103", "Upcoming", "T20");
        assertEquals("SCORE,ODDS,STATS,", tabs(upcoming));
        assertTrue(TestHost.await(() -> "0/0".equals(upcoming.scoreAText.getText().toString())));
        upcoming.tabLayout.getTabAt(1).select();
        // On this screen tab 1 is ODDS, which shows the rate pair as one text.
        assertTrue(TestHost.await(() -> TestHost.texts(upcoming.viewPager).contains("50|52")));

        TabHomeActivity test = open("102", "Live", "Test");
        // For a Test format match the team texts join both innings, and the rate row is hidden.
        assertTrue(TestHost.await(() -> "England 350 & 120/2".equals(test.leftTeamText.getText().toString())));
        assertEquals("Pakistan 290", test.rightTeamText.getText().toString());
        assertEquals(View.GONE, test.rateLayout.getVisibility());
        test.tabLayout.getTabAt(2).select();
        assertTrue(TestHost.await(() -> TestHost.texts(test.viewPager).contains("57(98)  4s 7  6s 0  not out")));
        assertTrue(TestHost.texts(test.viewPager).contains("J Root"));
    }

    @Test
    public void reloadsAfterADisconnectShowsProgressAndReportsErrors() throws Exception {
        TabHomeActivity activity = open("101", "Live", "T20");
        // A non-null matchDetail marks the first load as done, so the cleared venue text can only
        // come back through the reconnect reload.
        assertTrue(TestHost.await(() -> activity.matchDetail != null));
        activity.venueText.setText("");
        // Calls the listener directly, without dropping the socket.
        activity.disconnectListener.call();
        // The reload after a disconnect is delayed: after four seconds of looper time venueText is
        // still empty, and after one more second it fills again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The real sleep gives any work off the main thread time to finish, so the empty check
        // does not pass only because a response is still in flight.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.venueText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(TestHost.await(() -> activity.venueText.getText().length() > 0));

        // Neither the first load nor the reconnect reload created a progress dialog; only
        // loadMatchData(true) does.
        assertNull(activity.progressDialog);
        activity.loadMatchData(true);
        assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
        assertTrue(TestHost.await(() -> !activity.progressDialog.isShowing()));
        // With the server stopped the load fails, and the dialog must still be dismissed; the
        // server restarts before the assertion so the @After restore can reach it even if the
        // assertion fails.
        TestHost.stopServer();
        activity.loadMatchData(true);
        boolean hidden = TestHost.await(() -> !activity.progressDialog.isShowing());
        TestHost.startServer();
        assertTrue(hidden);
        // Destroying the activity must take both its listeners off the socket.
        TabHomeActivity closed = Robolectric.buildActivity(TabHomeActivity.class, activity.getIntent()).setup().destroy().get();
        assertFalse(closed.socket.listeners("disconnect").contains(closed.disconnectListener)
                || closed.socket.listeners("connect_error").contains(closed.connectErrorListener));

        // An unknown match id makes the screen show the api_error string as a toast.
        open("999", "Live", "T20");
        assertTrue(TestHost.await(() -> RuntimeEnvironment.getApplication().getString(R.string.api_error).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void playersKeepEveryFieldThroughAParcel() {
        // Gson accepts these unquoted keys and single quotes; fields that are null or absent here,
        // such as the player image and team side, must come back null.
        GetAllPlayersPojo players = new Gson().fromJson("{success:null,msg:'ok',Playerslist:[{TeamName:'India',PlayerName:'S Gill',"
                + "TeamRuns:null,Runs:61,Balls:null,four:6,six:3,seqno:2,isnotout:1,inning:1,outby:'not out'}]}", GetAllPlayersPojo.class);
        Parcel parcel = Parcel.obtain();
        players.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        GetAllPlayersPojo copy = GetAllPlayersPojo.CREATOR.createFromParcel(parcel);
        assertNull(copy.getSuccess());
        GetAllPlayersPojo.Playerslist player = copy.getPlayers().get(0);
        assertEquals("India|S Gill|null|null|61|null|null|6|3|1|1|not out", player.getTeamName() + "|" + player.getPlayerName() + "|"
                + player.getTeamRuns() + "|" + player.getPlayerImage() + "|" + player.getRuns() + "|" + player.getTeamSide() + "|"
                + player.getBalls() + "|" + player.getFours() + "|" + player.getSixes() + "|" + player.getIsNotOut() + "|"
                + player.getInning() + "|" + player.getOutBy());
        // A false success and a null list must also survive: false must not come back as null, and
        // the null list must not come back empty.
        players = new Gson().fromJson("{success:false,Playerslist:null}", GetAllPlayersPojo.class);
        parcel = Parcel.obtain();
        players.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        copy = GetAllPlayersPojo.CREATOR.createFromParcel(parcel);
        assertFalse(copy.getSuccess());
        assertNull(copy.getPlayers());
    }
}
