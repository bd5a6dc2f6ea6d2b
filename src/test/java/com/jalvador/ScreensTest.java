/*
 * Opens single screens under Robolectric with string extras and checks what they show, using
 * TestHost to wait for data from the local server and to collect the visible texts. It covers news
 * detail, rankings whose pager moves only by tab, a series match list filtered to its series, back
 * navigation on each, and the fixed scroll time of NonSwipeableViewPager.
 */
package com.jalvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Scroller;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvador.activities.NewsDetailView;
import com.jalvador.activities.RankingActivity;
import com.jalvador.activities.SeriesDetailActivity;
import com.jalvador.utility.NonSwipeableViewPager;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    /**
     * Extras are alternating keys and values, all put as strings.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void newsDetailShowsItsExtrasAndLoadsAGivenImage() {
        NewsDetailView news = open(NewsDetailView.class, "newsTitle", "Series levelled", "newsDesc", "India win by 6 wickets",
                "newsImage", "http://localhost:3000/images/india.png");
        List<String> texts = TestHost.texts(news.getWindow().getDecorView());
        // Only shown, non-empty texts count, in depth-first order: the toolbar title first, then
        // the title and the description.
        assertEquals("[News Detail, Series levelled, India win by 6 wickets]", texts.toString());
        assertNotNull(((ImageView) news.findViewById(R.id.imageNews)).getDrawable());
        news.findViewById(R.id.backImage).performClick();
        assertTrue(news.isFinishing());
        // Without a newsImage extra, nothing is loaded into the image view.
        NewsDetailView noImage = open(NewsDetailView.class, "newsTitle", "Rain delay");
        assertNull(((ImageView) noImage.findViewById(R.id.imageNews)).getDrawable());
    }

    @Test
    public void rankingsListEachFormatAndChangePageOnlyByTab() throws Exception {
        RankingActivity rankings = open(RankingActivity.class);
        TabLayout tabs = rankings.findViewById(R.id.tabLayout);
        NonSwipeableViewPager pager = rankings.findViewById(R.id.pager);
        assertEquals("TEST|ODI|T20", tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText() + "|" + tabs.getTabAt(2).getText());
        assertTrue(TestHost.await(() -> TestHost.texts(pager).contains("1. Australia")));
        // A drag from x=300 to x=10 would page forward on a plain ViewPager; this pager must stay
        // on page 0.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now, action, action == MotionEvent.ACTION_DOWN ? 300 : 10, 100, 0));
        }
        assertEquals(0, pager.getCurrentItem());
        // Selecting the tab is the only way the page changes.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(TestHost.await(() -> TestHost.texts(pager).contains("2. Pakistan")));
        rankings.findViewById(R.id.backBtn).performClick();
        assertTrue(rankings.isFinishing());
    }

    @Test
    public void seriesListsItsMatchesUnderItsTitle() throws Exception {
        SeriesDetailActivity series = open(SeriesDetailActivity.class, "SeriesId", "S1", "SeriesTitle", "Australia tour of India");
        View root = series.getWindow().getDecorView();
        assertTrue(TestHost.await(() -> TestHost.texts(root).contains("India vs Australia, 2nd T20")));
        List<String> texts = TestHost.texts(root);
        // Only matches of series S1 are listed; a match from another series must not appear.
        assertTrue(texts.containsAll(List.of("Australia tour of India", "MATCHES", "India vs Australia, 1st T20")));
        assertFalse(texts.contains("England vs Pakistan, 2nd Test"));
        Toolbar toolbar = series.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child with no id, so every ImageButton
        // child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(series.isFinishing());
    }

    @Test
    public void pagerScrollsAtAFixedSpeed() throws Exception {
        // Reads ViewPager's private scroller by reflection; the one NonSwipeableViewPager installs
        // takes 350 ms whatever duration is asked, here 2000.
        Field field = ViewPager.class.getDeclaredField("mScroller");
        field.setAccessible(true);
        Scroller scroller = (Scroller) field.get(new NonSwipeableViewPager(RuntimeEnvironment.getApplication()));
        scroller.startScroll(0, 0, 1000, 0, 2000);
        assertEquals(350, scroller.getDuration());
    }
}
