/*
 * Finishes the RankingActivity it was given whenever the view it is set on is clicked.
 */
package listeners;

import android.view.View;

import com.jalvador.activities.RankingActivity;

/**
 * Closes the screen.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    public final RankingActivity activity;

    public BackButtonClickListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
