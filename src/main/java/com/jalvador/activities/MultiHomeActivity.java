/*
 * Runs the main screen. On create it loads the layout and subscribes to the "all" messaging topic
 * unless the INIT preference is already set. It then wires the share button, bottom navigation and
 * footer ad view, and shows the match list fragment. addFragment swaps fragments into the main
 * container only while the network is available; bottom navigation either opens the rankings
 * screen or reloads the match list through it. The footer ad view sits in a static field, so every
 * instance shares it.
 */
package com.jalvador.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvador.R;
import com.jalvador.utility.BaseActivity;
import com.jalvador.utility.BattBall;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import fragments.BaseFragment;
import fragments.MultipleMatchFragment;

public class MultiHomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    public static ImageView adFooter;
    public SharedPreferences preferences;
    public AppBarLayout appBarLayout;

    /**
     * Returns true only after a transaction is committed. Without network it shows a toast and
     * returns false, and a null fragment returns false with no message. replace drops whatever
     * fragment is already in main_container, so one fragment is shown at a time.
     */
    public final boolean addFragment(BaseFragment fragment, String tag) {

        if (isNetworkAvailable(this.getApplicationContext())) {
            if (fragment != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.main_container, fragment, tag);
                transaction.commit();
                return true;
            }

        } else
            Toast.makeText(this.getApplicationContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        return false;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ly);
        preferences = BattBall.getInstance().preferences;
        appBarLayout = findViewById(R.id.toolLy);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // INIT is written by SubscribeCallback only after a successful subscription, so a failed
        // attempt leaves it empty and the subscription is tried again on the next create.
        if(TextUtils.isEmpty(BattBall.getInstance().preferences.getString("INIT",""))) {
            FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new SubscribeCallback());
        }else{
            Log.e(" Firebase TOPIC ", "Already Subscribed");
        }
        findViewById(R.id.info).setOnClickListener(new ShareClickListener(this));
        BottomNavigationView navView = findViewById(R.id.bottom_navigation);
        navView.setOnNavigationItemSelectedListener(this);
        adFooter = findViewById(R.id.adCustomeFooter);
        adFooter.setOnClickListener(new listeners.FooterAdClickListener(this));
        addFragment(new MultipleMatchFragment(),"MultipleMatchFragment");
        try {
            if( preferences != null) {
                // Picks FooterAdRunnable when FOOTER_URL holds a non-empty value, otherwise
                // NoFooterAdRunnable. onCreate already runs on the UI thread, so runOnUiThread
                // runs it at once.
                runOnUiThread(!TextUtils.isEmpty(preferences.getString("FOOTER_URL", "")) && preferences.getString("FOOTER_URL", "").length() > 0 ? new listeners.FooterAdRunnable(this) : new listeners.NoFooterAdRunnable());
            }
        } catch (Exception e) {
            Log.e("Exception", e+"");
        }
    }

    /**
     * The matches item shows the match list again; the rankings item opens RankingActivity.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_rankings) {
            startActivity(new Intent(this, RankingActivity.class));
            // Returning false leaves the bottom bar's selection unchanged while RankingActivity
            // opens; the matches item returns addFragment's result, so without network its
            // selection is not shown either.
            return false;
        }
        return addFragment(new MultipleMatchFragment(), "MultipleMatchFragment");
    }
}
