/*
 * When run, schedules loadMatchData(false) on the activity five seconds later on the main thread;
 * the activity stays referenced until the delay ends.
 */
package helpers;

import android.os.Handler;
import android.os.Looper;

import com.jalvador.activities.TabHomeActivity;

/**
 * Reloads the match five seconds after the socket was lost.
 */
public final class DelayCallRunnable implements Runnable {
    public final TabHomeActivity activity;

    public DelayCallRunnable(TabHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Posting to the main looper lets the reload touch views, whatever thread ran this.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.loadMatchData(false);
            }
        }, 5000);
    }
}
