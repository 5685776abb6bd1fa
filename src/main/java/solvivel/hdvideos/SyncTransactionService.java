/*
 * Shows a large notification whose picture is a YouTube thumbnail taken in turn from a fixed list
 * of video ids. A counter kept as a string in the shared preferences picks the id: onCreate seeds
 * it to -1, the first start only moves it to 0, and later starts load the thumbnail at the
 * counter's index and advance it once a notification is shown.
 */
package solvivel.hdvideos;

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

public class SyncTransactionService extends  Service {


    /**
     * Video ids whose thumbnails serve as the notification pictures; the counter is taken modulo
     * this array's length.
     */
    String[] bannerImage = {"2gcsgfzqN8k", "hcWZPy0aV5Y", "g8bTNID9nPs", "znfP2P-6TLw", "6zoKKPTzWUE", "Ofopo3YlN8w", "FupW3gNXowI", "kuhd4S9c95Y", "FBMNmQcfOFY", "RqoXe6kEYuY", "1V2pB9KCidE","2gcsgfzqN8k","AQ-P5RR7r40"};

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
        // An empty value means the counter has never been set, since getINCR returns an empty
        // string for a missing key.
        if (appPrefs.getINCR().isEmpty())
            appPrefs.setINCR("-1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {

        if (!appPrefs.getINCR().equals("-1")) {

            final MyNotificationManager mNotificationManager = new MyNotificationManager(getApplicationContext());
            final Intent navigate_intent = new Intent(getApplicationContext(), MainActivity.class);
            // With 13 ids, a counter of 14 selects index 14 % 13 = 1, so the pictures repeat after
            // every 13 notifications.
            imageLoader.loadImage("https://i.ytimg.com/vi/" + bannerImage[Integer.parseInt(appPrefs.getINCR()) % bannerImage.length] + "/maxresdefault.jpg",
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);

                            try {
                                // The counter advances only when the notification is shown, so a
                                // load finishing while the app is in the foreground leaves it
                                // unchanged and the same picture is tried next time.
                                if (MyNotificationManager.isAppIsInBackground(getApplicationContext())) {
                                    mNotificationManager.showBigNotification("Marathi Video Songs", "Tap To Listen All Videos", loadedImage, navigate_intent);
                                    appPrefs.setINCR(String.valueOf(Integer.parseInt(appPrefs.getINCR()) + 1));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // stopSelf with this start's id stops the service only if no later
                            // start has arrived since.
                            stopSelf(startId);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            stopSelf(startId);
                        }
                    });
        } else {

            // The first start after seeding shows nothing and moves the counter from -1 to 0.
            appPrefs.setINCR(String.valueOf(Integer.parseInt(appPrefs.getINCR()) + 1));
            stopSelf(startId);
        }
        // The work of each start is done once, so a killed service is not restarted.
        return START_NOT_STICKY;
    }

}
