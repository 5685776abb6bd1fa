/*
 * Posts a big-picture notification that cycles through a fixed set of thumbnails, driven by a
 * counter stored in AppPrefs under INCR. onCreate seeds the counter to "-1" when it is unset. A
 * start at "-1" only moves the counter to 0. Later starts load the thumbnail at counter modulo the
 * array length, and if the app is in the background they post the notification and advance the
 * counter. Each start stops itself by its own startId once the load succeeds or fails, or at once
 * in the first case.
 */
package calrevan.hdvideos;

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
    /**
     * Ids placed into the thumbnail URL; the counter picks one by modulo, so the list repeats.
     */
    String  [] bannerImage =new String[]{"QNxxYHtjYAk","6r4DdmxwBMo","fgNDOFW7AAc","c9MkD3RO-1s","D9Z6zo8VItk","juMJjb0Zs3Q","4YW1ExMppkI","aFJ7iJD4IpM"};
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
        appPrefs =new AppPrefs(getApplicationContext());
        if (appPrefs.getINCR().isEmpty())
            appPrefs.setINCR("-1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if(!appPrefs.getINCR().equals("-1")){
            final MyNotificationManager mNotificationManager = new MyNotificationManager(getApplicationContext());
            final Intent navigate_intent=new Intent(getApplicationContext(), MainActivity.class);

            // Example: a stored counter of "9" with 8 ids gives index 9 % 8 = 1, the second id.
            imageLoader.loadImage("https://i.ytimg.com/vi/"+bannerImage[Integer.parseInt(appPrefs.getINCR())%bannerImage.length]+"/maxresdefault.jpg", new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view,
                                              final Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    try {
                        if (MyNotificationManager.isAppIsInBackground(getApplicationContext())) {
                                mNotificationManager.showBigNotification("Irani Persian Music",
                                        "Tap To Listen All Videos", loadedImage, navigate_intent);
                            // The counter advances only when the notification is shown, so a run
                            // while the app is in the foreground reuses the same image next time.
                            appPrefs.setINCR(String.valueOf(Integer.parseInt(appPrefs.getINCR())+1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // stopSelf(startId) stops the service only if no newer start has arrived in
                    // the meantime.
                    stopSelf(startId);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    stopSelf(startId);
                }
            });
            }
        else{
            appPrefs.setINCR(String.valueOf(Integer.parseInt(appPrefs.getINCR())+1));
            stopSelf(startId);
        }

        // The work of each start is done once, so a killed service is not restarted.
        return START_NOT_STICKY;
    }
}
