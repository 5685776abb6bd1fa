/*
 * Shows a notification with a downloaded banner image when started. A counter, stored as a string
 * under the INCR preference, picks which image URL to load. The image loads asynchronously; when
 * it arrives and the app is in the background, a big notification that opens MainActivity is shown
 * and the counter advances. The first start only moves the counter from -1 to 0 and shows nothing.
 * Each start stops itself by its own start id once its work ends.
 */
package mimerex.hdvideos;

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

    /**
     * Entries are picked by counter modulo the array length, so with these 8 entries a counter of
     * 9 selects the second one.
     */
    String[] bannerImage = new String[]{"1s74PBDvbcA", "DlIeew709_Y", "WrJN9pVWwrk", "Y5QfNgo4sH4", "FjnSvG3Jvvo", "vPZkGjK8OfU", "ySkFgXC8uiM", "Eqzni0Utkyw"};

    AppPrefs appPrefs;
    ImageLoader imageLoader;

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
        // Seeds the counter at -1 so that the first onStartCommand takes the else branch.
        if (appPrefs.getINCR().isEmpty())
            appPrefs.setINCR("-1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (!appPrefs.getINCR().equals("-1")) {
            final MyNotificationManager mNotificationManager = new MyNotificationManager(getApplicationContext());
            final Intent navigate_intent = new Intent(getApplicationContext(), MainActivity.class);
            imageLoader.loadImage("https://i.ytimg.com/vi/" + bannerImage[Integer.parseInt(appPrefs.getINCR()) % bannerImage.length] + "/maxresdefault.jpg", new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    try {
                        if (MyNotificationManager.isAppIsInBackground(getApplicationContext())) {
                            mNotificationManager.showBigNotification("Pashto Video Songs", "Tap To Listen All Videos", loadedImage, navigate_intent);
                            // The counter advances only after a notification is shown, so a run
                            // that finds the app in the foreground loads the same image next time.
                            appPrefs.setINCR(String.valueOf(Integer.parseInt(appPrefs.getINCR()) + 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Passing startId means a newer start that arrived in the meantime keeps the
                    // service running.
                    stopSelf(startId);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    stopSelf(startId);
                }
            });

        } else {
            appPrefs.setINCR(String.valueOf(Integer.parseInt(appPrefs.getINCR()) + 1));
            stopSelf(startId);
        }

        // The work of each start is done once, so a killed service is not restarted.
        return START_NOT_STICKY;
    }

}
