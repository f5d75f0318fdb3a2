/*
 * Turns each incoming Firebase data message into a local notification that opens HomeActivity.
 * onMessageReceived takes the "message" field from the data payload and passes it to
 * showNotification. showNotification wraps a HomeActivity intent in a PendingIntent and posts a
 * high-priority notification under one fixed ID, so a newer message replaces the one already shown
 * instead of stacking beside it.
 */
package welvavel.qikgrubvendor.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import welvavel.qikgrubvendor.R;
import welvavel.qikgrubvendor.activities.HomeActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data map's "message" key is read. If the key is absent, Map.get returns null
        // and that null becomes the content text.
        String message = remoteMessage.getData().get("message");

        //calling method to generate notification
        showNotification(message);

    }

    private void showNotification(String message) {

        Intent i = new Intent(this, HomeActivity.class);
        // CLEAR_TOP means that if HomeActivity is already in the task, the activities above it are
        // closed and it is brought forward, instead of a second copy being stacked.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification
        // and refreshes it in place, rather than creating a new one per message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        // The two builders are identical except that API 21 and above also set auto-cancel, so
        // only there does tapping the notification dismiss it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //if api below 21 show notification
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.qnotesmall)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.ic_qikgrublogo))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVibrate(new long[]{1, 1, 1})
                    .setCategory("msg")
                    .setContentTitle("QikGrub Vendor")
                    .setContentIntent(pendingIntent)
                    .setContentText(message);


            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // ID 0 is used on both branches, so each post overwrites the previous notification.
            notificationManager.notify(0, builder.build());
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.qnotesmall)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.ic_qikgrublogo))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVibrate(new long[]{1, 1, 1})
                    .setCategory("msg")
                    .setContentTitle("QikGrub Vendor")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setContentText(message);


            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(0, builder.build());

        }
    }
}
