/*
 * Click handler for the home screen's share button; it posts a ShareRunnable on the activity's UI
 * thread, and the runnable reaches the activity through this listener's field.
 */
package com.jalvador.activities;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener{
    public final MultiHomeActivity activity;
    public ShareClickListener(MultiHomeActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        ShareRunnable runnable = new ShareRunnable(this);
        activity.runOnUiThread(runnable);
    }

}
