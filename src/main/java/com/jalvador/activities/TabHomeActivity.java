/*
 * Shows one match's header and a tabbed pager, and keeps both current from two sources: a REST
 * request that loads match data and a socket broadcast that pushes live scores. onCreate reads the
 * match id, title, type and format from the intent and builds five tabs for Live matches or three
 * otherwise. It then starts loadMatchData and registers socket listeners, which onDestroy removes.
 * loadMatchData's response handler and BroadcastScoreUiTask both write the same header views and
 * route data to the current pager page according to tabMode. Socket disconnects and connect errors
 * post a DelayCallRunnable while the network is available.
 */
package com.jalvador.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.LivePagerAdapter;
import adapters.MatchPagerAdapter;

import api.ApiInterface;

import com.jalvador.R;
import com.jalvador.model.LiveScore;
import com.jalvador.model.MatchDetail;
import com.jalvador.utility.BaseActivity;
import com.jalvador.utility.BattBall;
import com.jalvador.utility.NonSwipeableViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import data.MatchListItem;

import fragments.InfoFragment;
import fragments.LiveLineFragment;

import helpers.DelayCallRunnable;
import helpers.LoadStartRunnable;
import helpers.TabSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.socket.emitter.Emitter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TabHomeActivity extends BaseActivity {
    public TextView venueText, leftTeamText, rightTeamText, scoreAText, scoreBText, oversText;
    public AppCompatImageView leftTeamImage;
    public ImageView rightTeamImage;
    public TextView timeText, matchTypeText;
    public NonSwipeableViewPager viewPager;

    public SwipeRefreshLayout swipeRefresh;
    public String matchTitle, matchType, matchFormat;
    public ProgressDialog progressDialog;
    /**
     * Static so BroadcastScoreUiTask can compare incoming scores against it. Each onCreate
     * overwrites it, so it holds the id from the most recently created instance.
     */
    public static String matchId;
    public LiveScore liveScore;
    public MatchDetail matchDetail;
    public io.socket.client.Socket socket;

    /**
     * lastDetailId starts as "" rather than null, which lets the detail id checks in
     * applyMatchData and BroadcastScoreUiTask pass. The image URLs remember the last image name
     * loaded so the same image is not requested twice.
     */
    public String leftTeamImageUrl = "", rightTeamImageUrl = "", lastDetailId = "";
    /**
     * Values 0 and 1 decide which pager page network and socket updates are routed to. It starts
     * at 0, and the TabSelectedListener built with this activity is handed the means to change it.
     */
    public int tabMode = 0;
    public TabLayout tabLayout;
    public LinearLayout rateLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The socket comes from the shared BattBall instance and may be null, in which case no
        // broadcasts or reconnect refreshes are set up.
        socket = BattBall.getInstance().socket;


        // The id is kept as the raw extra string. The load sends it as the MatchId query, so a
        // missing extra becomes "null", and the broadcast path parses it as an integer.
        matchId = getIntent().getStringExtra("MatchId");
        matchTitle = getIntent().getStringExtra("Match");
        matchType = getIntent().getStringExtra("MatchType");
        matchFormat = getIntent().getStringExtra("MatchT");
        swipeRefresh = findViewById(R.id.liveSwipeRefreshLayout);
        LinearLayout mainContent = findViewById(R.id.liveMainContent);
        AppCompatImageButton imgBtnBack = findViewById(R.id.liveBackBtn);
        CardView cardView = findViewById(R.id.liveCardView);
        TextView titleText = findViewById(R.id.liveTxtTitle);
        venueText = findViewById(R.id.liveTextMatchVenue);
        leftTeamImage = findViewById(R.id.liveLeftSideTeamImg);
        leftTeamText = findViewById(R.id.liveTxtLeftSideTeam);
        matchTypeText = findViewById(R.id.liveMatchType);
        rightTeamText = findViewById(R.id.liveTxtRightSideTeam);
        rightTeamImage = findViewById(R.id.liveRightSideTeamImg);
        scoreAText = findViewById(R.id.liveScorea);
        oversText = findViewById(R.id.liveOvers);
        scoreBText = findViewById(R.id.liveScoreb);
        rateLayout = findViewById(R.id.liveRateLL);
        timeText = findViewById(R.id.liveTxtTime);
        TextView liveText = findViewById(R.id.liveLiveTxt);
        tabLayout = findViewById(R.id.liveTabLayout);
        viewPager = findViewById(R.id.livePager);

        // matchTitle must be present in the intent because trim is called on it. matchType is
        // prefixed with "", so a missing extra shows "null".
        titleText.setText(matchTitle.trim());
        liveText.setText("" + matchType);

        imgBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A failure while building the tabs or adapter is only logged, and the load and socket
        // registration still go ahead.
        try {
            FragmentPagerAdapter adapter;
            // Live matches get LIVE LINE and INFO as pages 0 and 1, ahead of SCORE, ODDS and
            // STATS. The adapter receives the count of tabs just added, and liveScore is still
            // null at this point.
            if (matchType.equals("Live")) {
                TabLayout.Tab liveLineTab = tabLayout.newTab();
                liveLineTab.setText("LIVE LINE");
                tabLayout.addTab(liveLineTab);
                TabLayout.Tab infoTab = tabLayout.newTab();
                infoTab.setText("INFO");
                tabLayout.addTab(infoTab);
                TabLayout.Tab scoreTab = tabLayout.newTab();
                scoreTab.setText("SCORE");
                tabLayout.addTab(scoreTab);
                TabLayout.Tab oddsTab = tabLayout.newTab();
                oddsTab.setText("ODDS");
                tabLayout.addTab(oddsTab);
                TabLayout.Tab statsTab = tabLayout.newTab();
                statsTab.setText("STATS");
                tabLayout.addTab(statsTab);
                adapter = new LivePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), matchFormat, matchId, liveScore);
            } else {
                TabLayout.Tab scoreTab = tabLayout.newTab();
                scoreTab.setText("SCORE");
                tabLayout.addTab(scoreTab);
                TabLayout.Tab oddsTab = tabLayout.newTab();
                oddsTab.setText("ODDS");
                tabLayout.addTab(oddsTab);
                TabLayout.Tab statsTab = tabLayout.newTab();
                statsTab.setText("STATS");
                tabLayout.addTab(statsTab);
                adapter = new MatchPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), matchFormat, matchId);
            }
            viewPager.setAdapter(adapter);
            tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        } catch (Exception e) {
            Log.e(" Exception ", "" + e);
        }

        // With false, hideProgress does nothing when this first load ends.
        loadMatchData(false);




        // Listeners are registered after the first load has started, so a broadcast can arrive
        // while that load is still in flight. Both then write the same header views.
        if (socket != null) {
            Log.e(" Home INIT", " OK");
            socket.on("broadcastScore", broadcastScoreListener);
            socket.on("disconnect", disconnectListener);
            socket.on("connect_error", connectErrorListener);
        }

    }

    /**
     * Called by the socket client. A refresh is scheduled only when the network is available, so a
     * disconnect while offline does nothing.
     */
    public final Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public final void call(Object... args) {

            if (isNetworkAvailable(getApplicationContext()))
                scheduleRefresh(TabHomeActivity.this);
        }
    };

    /**
     * Handled the same way as a disconnect: schedules a refresh only while the network is
     * available.
     */
    public final Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public final void call(Object... args) {
            if (isNetworkAvailable(getApplicationContext()))
                scheduleRefresh(TabHomeActivity.this);
        }
    };

    /**
     * Static so the anonymous listeners can pass the outer activity. Posting to the UI thread lets
     * DelayCallRunnable work with the views, and a failure to post is only logged.
     */
    public static void scheduleRefresh(TabHomeActivity activity) {

        try {
            activity.runOnUiThread(new DelayCallRunnable(activity));
        } catch (Exception e) {
            Log.e(" Exp delayCall Home", " " + e);
        }
    }

    /**
     * flag marks a load whose progress dialog should be dismissed when the response or failure
     * arrives; BroadcastScoreListener passes true when its hand-off fails. When the network is
     * unavailable, nothing happens, not even the start runnable.
     */
    public final void loadMatchData(boolean flag) {
        if (isNetworkAvailable(getApplicationContext())) {
            runOnUiThread(new LoadStartRunnable(this, flag));
            HashMap<String, String> queries = new HashMap<>();
            queries.put("MatchId", "" + matchId);
            String apiUrl = getString(R.string.api_url);

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // A new OkHttp client and Retrofit instance are built on every call, with 60-second
            // connect and read timeouts.
            httpClient.connectTimeout(60, TimeUnit.SECONDS);

            httpClient.readTimeout(60, TimeUnit.SECONDS);

            httpClient.retryOnConnectionFailure(true);
            httpClient.addInterceptor(loggingInterceptor);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(apiUrl);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
            retrofitBuilder.client(httpClient.build());
            // Callbacks are delivered through a main-looper Handler, so onResponse and onFailure
            // can update views directly.
            retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            ApiInterface apiInterface = retrofitBuilder.build().create(ApiInterface.class);

            Call<ArrayList<MatchListItem>> data = apiInterface.getMatch(queries);
            data.enqueue(new Callback<ArrayList<MatchListItem>>() {
                @Override
                public final void onResponse(Call<ArrayList<MatchListItem>> call, Response<ArrayList<MatchListItem>> response) {
                    try {
                        // Only status 200 counts as success, and any other code shows the
                        // api_error toast. In both cases a flagged load's dialog is then hidden.
                        if (response.code() == 200) {
                            applyMatchData(TabHomeActivity.this, response.body());

                            // In mode 0 only Live matches pass the list to the live line page. In
                            // mode 1 the current page is cast to an InfoFragment whatever the
                            // match type.
                            if (tabMode == 0) {
                                int position = viewPager.getCurrentItem();
                                if (matchType.equals("Live")) {
                                    Log.e(" Live ", " Live ");
                                    LiveLineFragment fragment = (LiveLineFragment) ((LivePagerAdapter) viewPager.getAdapter()).getItem(position);
                                    fragment.updateMatchList(response.body());
                                }
                            } else if (tabMode == 1) {
                                int position = viewPager.getCurrentItem();
                                InfoFragment fragment = (InfoFragment) ((LivePagerAdapter) viewPager.getAdapter()).getItem(position);
                                fragment.updateMatchList(response.body());
                            }
                        } else {
                            Toast.makeText(TabHomeActivity.this, getString(R.string.api_error), Toast.LENGTH_SHORT).show();
                        }

                        hideProgress(flag);

                    } catch (Exception e) {
                        Log.e(" Exception Live Line", "" + e.getMessage());
                        hideProgress(flag);
                    }
                }

                @Override
                public final void onFailure(Call<ArrayList<MatchListItem>> call, Throwable t) {
                    // A failed request stops any swipe-refresh spinner, which the success path
                    // leaves as it is.
                    if (swipeRefresh != null) {
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                    Log.e("onFailure ", "" + t.getMessage());
                    hideProgress(flag);
                }
            });
        }
    }

    /**
     * Only the first item of the list is used. A null or empty list throws at the first get inside
     * the try, so the header stays unchanged.
     */
    public static void applyMatchData(TabHomeActivity context, ArrayList<MatchListItem> data) {
        try {
            context.matchDetail = data.get(0).getMatchDetail();
            context.venueText.setText(data.get(0).getVenue());
            context.timeText.setText(data.get(0).getTime());
            context.matchTypeText.setText(data.get(0).getMatchType());

            // Same Test-format handling as for broadcasts: Test team names are shown and the rate
            // row is hidden; other formats show the rate row.
            if (context.matchDetail.getMatchFormat().equalsIgnoreCase("Test")) {
                context.leftTeamText.setText(context.matchDetail.getTestTeamA());
                context.rightTeamText.setText(context.matchDetail.getTestTeamB());
                context.rateLayout.setVisibility(View.GONE);
            } else {
                context.rateLayout.setVisibility(View.VISIBLE);
            }
            // A team image loads only when its name is non-empty and differs from the last one
            // loaded. The URL is the team_url resource followed by that name, with the launcher
            // icon as placeholder and error image.
            if (!TextUtils.isEmpty(context.matchDetail.getTeamAImage()) && !context.matchDetail.getTeamAImage().equals(context.leftTeamImageUrl)) {
                context.leftTeamImageUrl = context.matchDetail.getTeamAImage();
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop().error(R.mipmap.ic_launcher);
                Glide.with(context.getApplicationContext()).load(context.getString(R.string.team_url) + context.matchDetail.getTeamAImage()).apply(options).into(context.leftTeamImage);
            }
            if (!TextUtils.isEmpty(context.matchDetail.getTeamBImage()) && !context.matchDetail.getTeamBImage().equals(context.rightTeamImageUrl)) {
                context.rightTeamImageUrl = context.matchDetail.getTeamBImage();
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop().error(R.mipmap.ic_launcher);
                Glide.with(context.getApplicationContext()).load(context.getString(R.string.team_url) + context.matchDetail.getTeamBImage()).apply(options).into(context.rightTeamImage);
            }
            // Same rule as for broadcasts: scores, overs and team names update only for a
            // non-empty detail id, which is then kept in lastDetailId.
            if (context.lastDetailId != null) {
                if (context.matchDetail.getDetailId().length() > 0) {
                    context.scoreAText.setText(context.matchDetail.getScoreA());
                    context.scoreBText.setText(context.matchDetail.getScoreB());
                    context.oversText.setText(context.matchDetail.getOvers());
                    context.lastDetailId = context.matchDetail.getDetailId();
                    context.leftTeamText.setText(context.matchDetail.getTeamA());
                    context.rightTeamText.setText(context.matchDetail.getTeamB());
                }
            }
        } catch (Exception e) {
            Log.e(" Exception getTitle", "" + e);
        }
    }


    /**
     * Only flagged loads dismiss the dialog, and only if it exists and is showing, so repeated
     * calls do nothing further.
     */
    public final void hideProgress(boolean flag) {
        if (flag) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Field initialisers run at construction, so this instance exists before onCreate registers
     * it.
     */
    public final BroadcastScoreListener broadcastScoreListener = new BroadcastScoreListener(this);

    @Override
    public final void onDestroy() {
        // The shared socket is not closed here; only this activity's listeners are removed.
        super.onDestroy();
        Log.e(" onDestroy Live", " onDestroy Live");
        if (socket != null) {
            // These remove the same instances registered in onCreate, which the final fields
            // guarantee, so no further scores or refreshes reach this activity.
            socket.off("broadcastScore", broadcastScoreListener);
            socket.off("disconnect", disconnectListener);
            socket.off("connect_error", connectErrorListener);
        }
    }


}
