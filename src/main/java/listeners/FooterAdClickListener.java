/*
 * On click, reads FOOTER_URL from the activity's preferences and starts an ACTION_VIEW intent for
 * it. Because the value is read at that moment, a changed URL takes effect without a new listener.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvador.activities.MultiHomeActivity;

/**
 * Opens the footer's FOOTER_URL.
 */
public final class FooterAdClickListener implements View.OnClickListener {
    public final MultiHomeActivity activity;

    public FooterAdClickListener(MultiHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.preferences.getString("FOOTER_URL", ""))));
    }
}
