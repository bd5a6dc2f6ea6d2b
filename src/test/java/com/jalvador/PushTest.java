/*
 * Feeds data messages straight to MyFirebaseMessagingService.onMessageReceived, after setting the
 * process importance that Robolectric's ActivityManager reports, then reads what the
 * NotificationManager shadow holds. The tests check that a background message posts a notification
 * that opens MultiHomeActivity, that foreground or empty messages post nothing, and that a
 * notification part has its body logged.
 */
package com.jalvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.jalvador.activities.MultiHomeActivity;
import com.jalvador.firebase.MyFirebaseMessagingService;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Extra arguments are alternating keys and values, and each call builds a new service
     * instance. The looper is idled so that work the service posts runs before the notifications
     * are read.
     */
    private List<Notification> receive(int importance, String... data) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("com.jalvador", 1, null);
        process.importance = importance;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        Bundle bundle = new Bundle();
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void messageInTheBackgroundPostsANotificationThatOpensHome() {
        // IMPORTANCE_SERVICE counts as background here, so the message becomes a notification with
        // its title and text.
        List<Notification> posted = receive(ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE, "title", "Wicket!", "message", "Gill out for 61");
        assertEquals(1, posted.size());
        assertEquals("Wicket!", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Gill out for 61", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MultiHomeActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void foregroundOrEmptyMessagesPostNothing() {
        assertTrue(receive(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, "title", "Wicket!", "message", "Gill out").isEmpty());
        // A background message with no data keys posts nothing.
        assertTrue(receive(ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE).isEmpty());
    }

    @Test
    public void notificationPartLogsItsBody() {
        // The gcm.n keys make RemoteMessage report a notification part with this body; the log tag
        // is the service's class name cut to 23 characters.
        receive(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, "gcm.n.e", "1", "gcm.n.body", "Match starts soon");
        assertEquals("Message Notification Body: Match starts soon", ShadowLog.getLogsForTag("MyFirebaseMessagingServ").get(0).msg);
    }
}
