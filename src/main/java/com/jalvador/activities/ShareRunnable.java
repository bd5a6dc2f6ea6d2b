/*
 * Builds a plain-text share intent with the app name as subject and an invitation text with a
 * store link as body. It opens the intent through the system chooser titled "Share via", using the
 * activity held by the listener that created it.
 */
package com.jalvador.activities;

import android.content.Intent;

import com.jalvador.R;

public final class ShareRunnable implements Runnable{
    public final ShareClickListener clickListener;
    public ShareRunnable(ShareClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override
    public final void run() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, clickListener.activity.getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Get live cricket score faster than tv.https://play.google.com/store/apps/details?id=com.jalvador");
        clickListener.activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }
}
