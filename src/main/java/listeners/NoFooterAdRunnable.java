/*
 * Sets the static footer view to GONE so it takes no space in the layout.
 */
package listeners;

import android.view.View;

import com.jalvador.activities.MultiHomeActivity;

/**
 * Hides the footer when there is no FOOTER_URL.
 */
public final class NoFooterAdRunnable implements Runnable {
    @Override
    public final void run() {
        MultiHomeActivity.adFooter.setVisibility(View.GONE);
    }
}
