/*
 * Posts a rotating notification with a thumbnail. A counter kept in AppPrefs picks the bannerImage
 * entry to show. The first start only arms the counter. Later starts load the chosen image, notify
 * only while the app is in the background, and then advance the counter.
 */
package garvavio.hdvideos;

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

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * These ids are put into the thumbnail URL; the counter modulo this array's length picks one.
     */
    String[] bannerImage = {"7KvyJ7cjgNU", "tpebCZEiYYs", "wSPwT9NJEb8", "s_lRDM3Ft_I", "dpG_2vR0r-g", "d7q7P3HDJik", "Zf7sH1j5MJo", "Ef7lWtjDL7g", "Da7B1RhdLHA", "lYBWXTpCDOI", "dpG_2vR0r-g", "7b1m_RD9Imw", "mYHso2VjVbs"};

    @Override
    public void onCreate() {
        super.onCreate();

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        appPrefs = new AppPrefs(getApplicationContext());
        // An empty value means the counter was never written; -1 marks it as not yet armed.
        if (appPrefs.getINCR().isEmpty())
            appPrefs.setINCR("-1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    AppPrefs appPrefs;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (!appPrefs.getINCR().equals("-1")) {
            final MyNotificationManager mNotificationManager = new MyNotificationManager(getApplicationContext());
            final Intent navigate_intent = new Intent(getApplicationContext(), MainActivity.class);
            // Index example: a counter of 14 gives 14 % 13 = 1, the second id.
            imageLoader.loadImage("https://i.ytimg.com/vi/" + bannerImage[(Integer.parseInt(appPrefs.getINCR())) % (bannerImage.length)] + "/maxresdefault.jpg", new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    try {
                        if (MyNotificationManager.isAppIsInBackground(getApplicationContext())) {
                            mNotificationManager.showBigNotification("Malayalam Video Songs", "Tap To Listen All Videos", loadedImage, navigate_intent);
                            // The counter advances only when the notification was shown, so a
                            // start while the app is in the foreground retries the same image next
                            // time.
                            appPrefs.setINCR(String.valueOf(Integer.parseInt(appPrefs.getINCR()) + 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // stopSelf with this start id is ignored while a later start is pending, so an
                    // earlier load that finishes does not end a newer one.
                    stopSelf(startId);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    stopSelf(startId);
                }
            });
        } else {
            // The first start after seeding only moves the counter from -1 to 0, without loading
            // an image or notifying.
            appPrefs.setINCR(String.valueOf(Integer.parseInt(appPrefs.getINCR()) + 1));
            stopSelf(startId);
        }
        // The work of each start is done once, so a killed service is not restarted.
        return START_NOT_STICKY;
    }
}
