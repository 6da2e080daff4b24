/*
 * Broadcast receiver fired by the repeating alarm that AppUtils.alarm schedules. Each time it
 * runs, it makes sure a notification channel exists, logs an analytics event and posts the sign-up
 * discount notification. Tapping that notification opens MainActivity with the from-notification
 * extra set. The notification itself and its tap PendingIntent share one id, so each new post
 * replaces the previous notification instead of adding another.
 */
package infrastructure;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.iambedant.text.R;
import com.renlevan.mobile.activity.MainActivity;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        final String NOTIFICATION_CHANNEL_ID = "natalia-mav-channel";

        // Channels exist only from API 26 (O) on. Creating a channel whose id already exists keeps
        // a single channel, so repeating this on every broadcast adds no duplicates. Below O the
        // builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.app_name);
            NotificationChannel mChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(mChannel);
        }

        String msg;

        // creates a notification style that supports larger amounts of text.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // The same description string is used for both the collapsed content text and the expanded
        // big text.
        msg = context.getString(com.renlevan.mobile.R.string.sign_up_discount_notification_desc);
        bigTextStyle.bigText(msg);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(com.renlevan.mobile.R.mipmap.ic_launcher)
                .setContentText(context.getString(com.renlevan.mobile.R.string.sign_up_discount_notification_desc))
                .setOngoing(false)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setStyle(bigTextStyle).setAutoCancel(true);

        // The analytics event is logged before the notification is built and posted.
        AppUtils.notificationReceivedEvent(context);
        Intent intent1 = new Intent(context, MainActivity.class);
        intent1.putExtra(Constants.FROM_NOTIFICATION, true);
        // NEW_TASK is required to start an activity from a receiver context; CLEAR_TOP removes
        // activities above an existing MainActivity instead of stacking a new one on top.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this tap PendingIntent be sent only once.
        PendingIntent contentIntent = PendingIntent.getActivity(context, Constants.SIGN_UP_DISCOUNT_NOTIFICATION_ID, intent1, PendingIntent.FLAG_ONE_SHOT);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        mBuilder.setContentIntent(contentIntent);
        notificationManager.notify(Constants.SIGN_UP_DISCOUNT_NOTIFICATION_ID, mBuilder.build());
    }
}
