package com.jalvador.activities;

import androidx.activity.e_2;

import d3.a_2;

/**
 * The socket callback posts each score to the UI thread instead of touching views directly.
 */
public final class BroadcastScoreListener implements a_2.a_3 {
    public final TabHomeActivity activity;

    @Override
    public final void a(Object... args) {
        TabHomeActivity context = this.activity;

        try {
            this.activity.runOnUiThread(new BroadcastScoreUiTask(this, args));
        } catch (Exception e) {
            e_2.h(e, new StringBuilder(""), " Exception ");
            // If posting fails, the match is reloaded over the API with the progress dialog.
            context.loadMatchData(true);
        }
    }

    public BroadcastScoreListener(TabHomeActivity activity) {
        this.activity = activity;
    }
}
