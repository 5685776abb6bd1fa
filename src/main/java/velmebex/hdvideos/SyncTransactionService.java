/*
 * A started service that, on each start, may post one big-picture notification whose image is the
 * thumbnail for one entry of a fixed id list and that opens MainActivity when tapped. The INCR
 * value in AppPrefs acts as a counter: onCreate seeds it with "-1" when it is empty, and a start
 * that finds "-1" only raises it to "0" and stops, so that start posts nothing. Later starts load
 * the thumbnail at index INCR modulo the list length, and after a successful load they notify and
 * advance the counter only while the app is in the background. Every path ends with
 * stopSelf(startId).
 */
package velmebex.hdvideos;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class SyncTransactionService extends Service {
    AppPrefs appPrefs;
    ImageLoader imageLoader;

    public SyncTransactionService() {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        appPrefs = new AppPrefs(getApplicationContext());
        // Seeds the counter only when it has never been set, so a value stored earlier survives a
        // new service instance.
        if (appPrefs.getINCR().isEmpty()) {
            appPrefs.setINCR("-1");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The 21 ids here are only placed into thumbnail URLs; the counter picks which one is used.
     */
    String[] bannerImage = {
            "Kd57YHWqrsI",
            "hN-qdfyD-HU",
            "QI40p9zhX2w",
            "zC6qGeQ8bU0",
            "hzTg4zPBtDU",
            "NG1iOZR5brU",
            "UWwjX__P5qo",
            "rDuFMvyZDiI",
            "zyy-8XIY4cY",
            "9xVp8m0fJSg",
            "ZdTD9aewyhI",
            "6X_T9xsM650",
            "FUhqGOb1-gc",
            "MystNYVnbaI",
            "m60bi4SqQ1U",
            "h7N8XmMAOkI",
            "VhiniuMgV94",
            "8KqWUlbw6dM",
            "_3v_fBoNQoQ",
            "xeW6ZE_DmA4",
            "Q-GOFPM01d0"
    };

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (!appPrefs.getINCR().equals("-1")) {
            final MyNotificationManager mNotificationManager = new MyNotificationManager(getApplicationContext());
            final Intent navigate_intent = new Intent(getApplicationContext(), MainActivity.class);
            // Example: INCR "23" with 21 entries gives 23 % 21 = 2, so the third id's
            // maxresdefault thumbnail is fetched.
            imageLoader.loadImage("https://i.ytimg.com/vi/"+bannerImage[Integer.parseInt(appPrefs.getINCR()) % bannerImage.length]+"/maxresdefault.jpg", new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    try {
                        // If the app is in the foreground, nothing is posted and the counter stays
                        // the same, so the next start tries the same image again.
                        if (MyNotificationManager.isAppIsInBackground(getApplicationContext())) {

                            mNotificationManager.showBigNotification("Punjabi Video Songs", "Tap To Listen All Videos", loadedImage,navigate_intent);
                            // The counter is read again from preferences here rather than reused
                            // from the start of the method; a parse failure is caught by the catch
                            // below.
                            appPrefs.setINCR(String.valueOf(Integer.parseInt(appPrefs.getINCR()) + 1));
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                    // stopSelf(startId) stops the service only if no later start has arrived, so a
                    // slow callback from an earlier start cannot end a newer one.
                    stopSelf(startId);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // A failed load posts nothing and leaves the counter unchanged, so the same
                    // image is tried again on the next start.
                    stopSelf(startId);
                }
            });
        } else {
            // Moves the counter from "-1" to "0", so the first image is used on the next start.
            appPrefs.setINCR(String.valueOf(Integer.parseInt(appPrefs.getINCR()) + 1));
            stopSelf(startId);
        }
        // The work of each start is done once, so a killed service is not restarted.
        return START_NOT_STICKY;
    }
}
