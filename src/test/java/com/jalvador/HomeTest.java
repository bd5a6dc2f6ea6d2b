/*
 * Robolectric tests of the home screen against a test server that is started once for the class.
 * They cover loading and opening matches, bottom navigation, sharing, the footer, topic
 * subscription and the network checks. Each test builds a fresh MultiHomeActivity through setup,
 * so the lifecycle runs up to resume. Results that arrive on background threads are awaited with
 * TestHost.await.
 */
package com.jalvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvador.activities.MultiHomeActivity;
import com.jalvador.activities.RankingActivity;
import com.jalvador.activities.SubscribeCallback;
import com.jalvador.activities.TabHomeActivity;
import com.jalvador.utility.BattBall;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private BattBall app;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test in the class, so the tests share its data.
        TestHost.startServer();
    }

    @Before
    public void setUp() {
        app = (BattBall) RuntimeEnvironment.getApplication();
        // Firebase is initialised before every test, ahead of any activity build.
        TestHost.initFirebase();
    }

    private MultiHomeActivity home() {
        return Robolectric.buildActivity(MultiHomeActivity.class).setup().get();
    }

    private Fragment matchList(MultiHomeActivity activity) {
        // The list is found by its tag, so a new instance after navigation is a different object.
        return activity.getSupportFragmentManager().findFragmentByTag("MultipleMatchFragment");
    }

    @Test
    public void homeListsTheMatchesAndOpensTheChosenOne() throws Exception {
        // The socket's connection log must appear before the home screen is checked.
        assertTrue(TestHost.await(() -> !ShadowLog.getLogsForTag("ConnectionEstablished ").isEmpty()));
        MultiHomeActivity activity = home();
        View root = activity.getWindow().getDecorView();
        // Rows arrive asynchronously, so the test waits for one title before it reads the rest.
        assertTrue(TestHost.await(() -> TestHost.find(root, "England vs Pakistan, 2nd Test") != null));
        assertTrue(TestHost.texts(root).contains("India vs Australia, 1st T20"));

        ((View) TestHost.find(root, "England vs Pakistan, 2nd Test").getParent()).performClick();
        // The click above went to the row, the title's parent. The intent carries the MatchId, the
        // title, the type and the format from JsonData.
        Intent match = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabHomeActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("102", match.getStringExtra("MatchId"));
        assertEquals("England vs Pakistan, 2nd Test", match.getStringExtra("Match"));
        assertEquals("Live", match.getStringExtra("MatchType"));
        assertEquals("Test", match.getStringExtra("MatchT"));

        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        // Choosing rankings starts RankingActivity instead of changing the list.
        navigation.setSelectedItemId(R.id.nav_rankings);
        assertEquals(RankingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Fragment list = matchList(activity);
        navigation.setSelectedItemId(R.id.nav_matches);
        // Going back to matches must put a new list fragment in place, and that fragment loads the
        // matches again.
        assertTrue(TestHost.await(() -> matchList(activity) != list && TestHost.find(root, "India vs Australia, 2nd T20") != null));

        activity.findViewById(R.id.info).performClick();
        // The info button starts a chooser, so the share intent sits inside its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Get live cricket score faster than tv."));
    }

    @Test
    public void footerShowsAndOpensFooterUrlOnlyWhenSet() {
        // With no FOOTER_URL stored, the footer is hidden.
        assertEquals(View.GONE, home().findViewById(R.id.adCustomeFooter).getVisibility());
        // commit writes at once, so the next activity build sees the URL.
        app.preferences.edit().putString("FOOTER_URL", "http://localhost:3000/images/india.png").commit();
        MultiHomeActivity activity = home();
        View footer = activity.findViewById(R.id.adCustomeFooter);
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://localhost:3000/images/india.png", open.getDataString());
    }

    @Test
    public void topicIsSubscribedUntilASuccessStoresInit() {
        home();
        // The first home screen logs nothing under the topic tag.
        assertTrue(ShadowLog.getLogsForTag(" Firebase TOPIC ").isEmpty());
        // A failed subscription leaves INIT empty; a successful one stores "1", and after that a
        // new home screen logs the topic.
        new SubscribeCallback().onComplete(Tasks.forException(new Exception("no Play services")));
        assertEquals("", app.preferences.getString("INIT", ""));
        new SubscribeCallback().onComplete(Tasks.forResult(null));
        assertEquals("1", app.preferences.getString("INIT", ""));
        home();
        assertFalse(ShadowLog.getLogsForTag(" Firebase TOPIC ").isEmpty());
    }

    @Test
    public void offlineShowsTheToastAndAddsNoFragment() {
        // With no active default network, the home screen shows the no_internet toast and never
        // adds the list fragment.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        MultiHomeActivity activity = home();
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(matchList(activity));
    }

    @Test
    public void onlyWifiAndCellularCountAsOnline() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        MultiHomeActivity activity = home();
        // Ethernet alone does not count as online; only Wi-Fi and cellular do, and a null context
        // gives false.
        int[] transports = {NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_ETHERNET};
        for (int transport : transports) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(transport);
            shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
            assertEquals(transport != NetworkCapabilities.TRANSPORT_ETHERNET, activity.isNetworkAvailable(app));
        }
        assertFalse(activity.isNetworkAvailable(null));
    }
}
