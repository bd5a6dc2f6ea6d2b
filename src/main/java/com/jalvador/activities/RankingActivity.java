/*
 * Shows the rankings screen as tabs: a RankingPagerAdapter fills a NonSwipeableViewPager, and the
 * TabLayout takes its tabs from that pager. The back button is handled by BackButtonClickListener.
 */
package com.jalvador.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.jalvador.R;
import com.jalvador.utility.BaseActivity;
import com.jalvador.utility.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import adapters.RankingPagerAdapter;

public class RankingActivity extends BaseActivity{
    /**
     * Support fragment manager set in onCreate and handed to the pager adapter, which creates the
     * tab pages from it.
     */
    public FragmentManager fragmentManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        this.fragmentManager = getSupportFragmentManager();
        findViewById(R.id.backBtn).setOnClickListener(new listeners.BackButtonClickListener(this));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        NonSwipeableViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new RankingPagerAdapter(fragmentManager));
        tabLayout.setupWithViewPager(viewPager);
    }
}
