/*
 * Makes the static footer view visible and has Glide load the image at FOOTER_URL into it; Glide
 * fetches it in the background and fills the view later.
 */
package listeners;

import android.view.View;

import com.bumptech.glide.Glide;
import com.jalvador.activities.MultiHomeActivity;

/**
 * Shows the footer and loads the FOOTER_URL image into it.
 */
public final class FooterAdRunnable implements Runnable {
    public final MultiHomeActivity activity;

    public FooterAdRunnable(MultiHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MultiHomeActivity.adFooter.setVisibility(View.VISIBLE);
        Glide.with(activity).load(activity.preferences.getString("FOOTER_URL", "")).into(MultiHomeActivity.adFooter);
    }
}
