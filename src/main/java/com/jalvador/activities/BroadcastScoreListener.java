/*
 * Receives score broadcasts from the socket and hands their arguments to a BroadcastScoreUiTask on
 * the activity's UI thread. If that hand-off throws, it reloads the whole match with the progress
 * flag set.
 */
package com.jalvador.activities;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class BroadcastScoreListener implements Emitter.Listener {
    public final TabHomeActivity activity;

    @Override
    public final void call(Object... args) {
        try {
            this.activity.runOnUiThread(new BroadcastScoreUiTask(this, args));
        } catch (Exception e) {
            Log.e(" Exception ", "" + e);
            this.activity.loadMatchData(true);
        }
    }

    public BroadcastScoreListener(TabHomeActivity activity) {
        this.activity = activity;
    }
}
