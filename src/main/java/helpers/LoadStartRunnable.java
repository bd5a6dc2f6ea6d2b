/*
 * Shows the activity's shared progress dialog when flag is true and does nothing when it is false,
 * creating the dialog on first use.
 */
package helpers;

import android.app.ProgressDialog;

import com.jalvador.activities.TabHomeActivity;

/**
 * Shows the progress dialog for a load started with flag true.
 */
public final class LoadStartRunnable implements Runnable {
    public final TabHomeActivity activity;
    public final boolean flag;

    public LoadStartRunnable(TabHomeActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        if (flag) {
            // The dialog is kept on the activity and reused, so later loads show the same one.
            if (activity.progressDialog == null) {
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("Loading...");
            }
            activity.progressDialog.show();
        }
    }
}
