/*
 * Shows the detail screen for one series. It puts the SeriesTitle extra into the page title and
 * lays out tabbed pages from SeriesPagerAdapter in a NonSwipeableViewPager linked to the
 * TabLayout. The toolbar's back arrow is handled by ToolbarNavigationClickListener.
 */
package com.jalvador.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalvador.R;
import com.jalvador.utility.BaseActivity;
import com.jalvador.utility.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import listeners.ToolbarNavigationClickListener;

import adapters.SeriesPagerAdapter;

public class SeriesDetailActivity extends BaseActivity{
    /**
     * Null when the launching intent has no SeriesTitle extra, in which case the page title shows
     * empty.
     */
    public String seriesTitle;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_list);
        String seriesID = getIntent().getStringExtra("SeriesId");
        seriesTitle = getIntent().getStringExtra("SeriesTitle");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));
        toolbar.setNavigationOnClickListener(new ToolbarNavigationClickListener(this));
        TextView pageTitle = findViewById(R.id.title);
        pageTitle.setText(seriesTitle);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        NonSwipeableViewPager viewPager = findViewById(R.id.pager);
        // The adapter gets the support fragment manager, which creates and keeps the fragment for
        // each tab page.
        viewPager.setAdapter(new SeriesPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }
}
