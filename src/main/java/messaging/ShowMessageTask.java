/*
 * Turns a push message's data map into a notification. It makes sure the news channel exists,
 * builds a tap intent that opens the home screen, and posts the notification with a time-based id.
 * The title and message are taken from the map's title and message keys as they are.
 */
package messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.jalvador.R;
import com.jalvador.activities.MultiHomeActivity;

import java.util.Map;

/**
 * Posts a push message's title and message as a notification that opens the home screen.
 */
public final class ShowMessageTask implements Runnable {
    public static final String CHANNEL_ID = "news";
    public final Context context;
    public final Map<String, String> data;

    public ShowMessageTask(Context context, Map<String, String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public final void run() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O onward, and creating a channel that already exists
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, MultiHomeActivity.class);
        // NEW_TASK lets the intent start from a context that is not an activity, and CLEAR_TOP
        // reuses a home screen already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The id is the millisecond clock cut to an int, so each message gets its own notification
        // instead of replacing the last one.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
