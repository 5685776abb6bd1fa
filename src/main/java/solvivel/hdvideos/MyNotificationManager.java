/*
 * Posts one notification with a large picture that opens a caller's intent when tapped, and offers
 * a static check of whether any of the app's processes runs in the foreground. Callers create it
 * with a context and call showBigNotification; the check needs no instance.
 */
package solvivel.hdvideos;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.List;

/**
 * Posts the reminder as a big-picture notification that opens the given intent when tapped.
 */
public class MyNotificationManager {
    private static final String CHANNEL_ID = "reminder";
    /**
     * A fixed id means each new notification replaces the last one; it also serves as the
     * PendingIntent request code.
     */
    private static final int NOTIFICATION_ID = 1;
    private final Context mCtx;

    public MyNotificationManager(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * True unless one of this app's processes is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list counts as background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // pkgList names every package running in that foreground process, so the app's
                    // own package is searched for.
                    for (String activePackage : process.pkgList) {
                        if (activePackage.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public void showBigNotification(String title, String message, Bitmap image, Intent intent) {
        NotificationManager manager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating an existing channel only updates it, so the channel's shown name follows
            // the latest title.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK lets the activity start from outside an activity context; the caller's intent
        // is changed in place.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT puts this intent's extras into any earlier pending intent with the
        // same request code and target.
        PendingIntent pendingIntent = PendingIntent.getActivity(mCtx, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mCtx, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
