/*
 * Started service that may post one big-picture notification per start, using a thumbnail chosen
 * from bannerImage by a counter stored as INCR in AppPrefs. onCreate seeds the counter to "-1"
 * when it is absent, and the first start only moves it to 0. Later starts load the thumbnail and
 * notify only while the app is in the background. Every path ends with stopSelf for that start.
 */
package sollerex.hdvideos;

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
    String[] bannerImage = {"FnD5SklXZ98","YEJYG0OBObo","ADH_KuuVmHk","GyYAUNrvbZI","_780GMCRBag","audf4L6v07U"
            ,"N2AYi2DRjbU","f2dI1Thef6A","QbjA8EiZJPk","ieoOVPtu5BQ","n88oDQxPT3I","Gx6PITyMr0M"};

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        imageLoader = ImageLoader.getInstance(); // Get singleton instance
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        appPrefs = new AppPrefs(getApplicationContext());
        // getINCR returns "" before anything was stored.
        if (appPrefs.getINCR().isEmpty()) {
            appPrefs.setINCR("-1");
        }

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
            // The counter wraps over the 12 ids: for example, INCR "13" gives 13 % 12 = 1, the
            // second id. The URL is the maxresdefault thumbnail for that id on i.ytimg.com.
            imageLoader.loadImage("https://i.ytimg.com/vi/"+bannerImage[Integer.parseInt(appPrefs.getINCR())%bannerImage.length]+"/maxresdefault.jpg", new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    try {
                        if (MyNotificationManager.isAppIsInBackground(getApplicationContext())) {
                            mNotificationManager.showBigNotification("Nepali Video Songs", "Tap To Listen All Videos", loadedImage,   navigate_intent);

                            // Advanced only when the notification was shown, so a start while the
                            // app is in the foreground retries the same image next time.
                            appPrefs.setINCR(String.valueOf(Integer.parseInt(appPrefs.getINCR()) + 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // stopSelf(startId) stops the service only if no later start is pending.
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
