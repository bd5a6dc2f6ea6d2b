/*
 * Receives Firebase Cloud Messaging pushes and hands messages that carry a data map to
 * ShowMessageTask on the main thread, but only when the app's own process is not the foreground
 * process. The foreground test scans the running app processes for one whose name equals the
 * package name and whose importance is foreground. Notification payloads are only logged.
 */
package com.jalvador.firebase;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import messaging.ShowMessageTask;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final int NONE = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(" onMessageReceived ", "" + remoteMessage);
        // The foreground check and the data-map handling run only when the data map is not empty.
        // The notification lookup below runs for every message.
        if (remoteMessage.getData().size() > 0) {
            ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procInfos = manager.getRunningAppProcesses();
            boolean isAppInForeground = false;
            if (procInfos != null) {
                final String myPackage = this.getPackageName();
                for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                    // A process counts as this app only if its name equals the package name
                    // exactly, and the loop stops at the first foreground match.
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && processInfo.processName.equals(myPackage)) {
                        isAppInForeground = true;
                        break;
                    }
                }
            }

            // The data payload is only handled here while the app is not in the foreground.
            if (!isAppInForeground) {
                Map<String, String> map = remoteMessage.getData();
                Log.e(" data ", "" + map.toString());
                if (remoteMessage.getData() != null) {
                    // onMessageReceived runs on a background thread, so the task is posted to a
                    // Handler bound to the main looper, with the service itself as the context.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new ShowMessageTask(this, map));
                }
            }
        }

        // Data-only messages have no notification part, so the body is logged only when one
        // exists.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            Log.e("MyFirebaseMessagingServ", "Message Notification Body: " + notification.getBody());
        }
    }
}
