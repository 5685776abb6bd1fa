/*
 * Each start posts at most one notification built from a rotating banner thumbnail, driven by a
 * counter stored as a string under the INCR key. onCreate seeds the counter with "-1". The start
 * that finds "-1" only raises it to "0" and stops. Later starts load the thumbnail for
 * bannerImage[counter % 6]. If it loads while the app is in the background, they post a big
 * notification that opens MainActivity and add one to the counter. Load completion, load failure
 * and the "-1" path each end with stopSelf(startId).
 */
package telvovan.hdvideos;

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

    ImageLoader imageLoader;
    AppPrefs appPrefs;

    /**
     * The counter modulo this array's length chooses the thumbnail, so adding an ID changes the
     * rotation at once.
     */
    String[] bannerImage = {"8sSd4JsV0MU",
            "SAi1_zt6oy8",
            "rkJvShCkhUU",
            "yMBre_tsxqs",
            "io9AsgM83wA",
            "M6BLppBxoUk",
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        appPrefs = new AppPrefs(getApplicationContext());

        // Seeding guarantees parseInt below never gets an empty string.
        if (appPrefs.getINCR().isEmpty())
            appPrefs.setINCR("-1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {

        if(!appPrefs.getINCR().equals("-1")) {

            final MyNotificationManager mNotificationManager = new MyNotificationManager(getApplicationContext());

            final Intent navigate_intent = new Intent(getApplicationContext(), MainActivity.class);
            // Example: a counter of "7" gives 7 % 6 = 1, so the second ID's thumbnail is loaded.
            imageLoader.loadImage("https://i.ytimg.com/vi/" + bannerImage[Integer.parseInt(appPrefs.getINCR()) % bannerImage.length] + "/maxresdefault.jpg", new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    super.onLoadingComplete(imageUri, view, loadedImage);
                    try {

                        // In the foreground nothing is shown and the counter stays put, so the
                        // next start tries the same image again.
                        if (MyNotificationManager.isAppIsInBackground(getApplicationContext())) {
                            mNotificationManager.showBigNotification("Myanmar Video Songs", "Tap To Listen All Videos", loadedImage, navigate_intent);
                            // Reads the counter again when the callback runs rather than using the
                            // value read at start.
                            appPrefs.setINCR(String.valueOf(Integer.parseInt(appPrefs.getINCR()) + 1));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // stopSelf(startId) stops the service only if no newer start has arrived since
                    // this one.
                    stopSelf(startId);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    stopSelf(startId);
                }
            });
        }
        else
        {
            // Turns "-1" into "0", so the first start after seeding never notifies.
            appPrefs.setINCR(String.valueOf(Integer.parseInt(appPrefs.getINCR()) + 1));
            stopSelf(startId);
        }

        // The work of each start is done once, so a killed service is not restarted.
        return START_NOT_STICKY;
    }
}
