/*
 * Finishes the SeriesDetailActivity it was given whenever the view it is set on is clicked.
 */
package listeners;

import android.view.View;

import com.jalvador.activities.SeriesDetailActivity;

/**
 * Closes the screen.
 */
public final class ToolbarNavigationClickListener implements View.OnClickListener {
    public final SeriesDetailActivity activity;

    public ToolbarNavigationClickListener(SeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
