/*
 * Handles the result of the topic subscription started by MultiHomeActivity. On success it stores
 * INIT as "1" so later launches skip subscribing, and in both cases it logs "subscribe" or
 * "subscribe_failed".
 */
package com.jalvador.activities;

import android.content.SharedPreferences;
import android.util.Log;

import com.jalvador.utility.BattBall;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SubscribeCallback implements OnCompleteListener<Void> {
    @Override
    public final void onComplete(Task<Void> task) {
        String msg = "subscribe";
        if(!task.isSuccessful()){
            msg = "subscribe_failed";
        }
        if(msg.equals("subscribe")){
            SharedPreferences.Editor prefEdit = BattBall.getInstance().preferences.edit();
            prefEdit.putString("INIT","1");
            prefEdit.apply();
        }
        Log.e(" news Topic " , msg);
    }
}
