/*
 * Checks the daily reminder chain for each app. MainActivity schedules a repeating alarm whose
 * broadcast targets SyncTransactionReciever; that receiver is also declared for BOOT_COMPLETED and
 * starts SyncTransactionService. The service keeps a counter, stored as a string under INCR in the
 * shared preferences, and picks bannerImage[INCR % length]. It loads that image through the
 * Universal Image Loader and posts it only while the app is in the background. Tests seed INCR and
 * the loader's disk cache, fake the process list through the ActivityManager shadow, and read
 * posted notifications back from the NotificationManager shadow.
 */
package hdvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The alarm and BOOT_COMPLETED reach SyncTransactionReciever, whose service posts the
 * reminder while the app is in the background.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReminderTest {
    private final App app;
    /**
     * The application context shared with the activity, receiver and service under test, so the
     * preferences and shadows read here are the same ones they use.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Set by the tests that start the service, so the helpers and waits can check isStoppedBySelf
     * on it.
     */
    private Service service;

    public ReminderTest(App app) {
        this.app = app;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> apps() {
        return App.all();
    }

    @After
    public void releaseImageLoader() {
        // The service initialises the loader singleton with this test's context.
        if (ImageLoader.getInstance().isInited()) {
            // Destroying the singleton lets the next parameterized run initialise it again with
            // its own context.
            ImageLoader.getInstance().destroy();
        }
    }

    @Test
    public void mainActivitySchedulesTheAlarmAndBootReachesTheReceiverWhichStartsTheService() throws Exception {
        Robolectric.buildActivity(app.cls("MainActivity")).setup();

        // Robolectric records scheduled alarms; the next one is the repeating alarm that
        // MainActivity set in onCreate.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // MainActivity passes INTERVAL_DAY both as the first delay and as the repeat period.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(app.cls("SyncTransactionReciever").getName(), broadcast.getComponent().getClassName());
        List<String> bootReceivers = new ArrayList<>();
        // Asks the package manager which receivers the manifest declares for BOOT_COMPLETED.
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED), 0)) {
            bootReceivers.add(info.activityInfo.name);
        }
        assertTrue(bootReceivers.contains(app.cls("SyncTransactionReciever").getName()));

        // The receiver is built directly and handed the alarm's saved intent, as the system would
        // when the alarm fires.
        app.<BroadcastReceiver>cls("SyncTransactionReciever").getConstructor().newInstance().onReceive(context, broadcast);

        // The application shadow records the service start that the receiver causes.
        assertEquals(app.cls("SyncTransactionService").getName(),
                shadowOf(context).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theFirstStartOnlyMovesIncrFromMinusOneToZero() {
        service = Robolectric.buildService(app.<Service>cls("SyncTransactionService")).create().get();
        // Creating the service when no INCR value is stored writes INCR as "-1".
        assertEquals("-1", incr());

        // START_NOT_STICKY tells the system not to restart the service after it is killed.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 1));

        // A start at -1 only advances the counter to 0: nothing is posted and the service stops at
        // once.
        assertEquals("0", incr());
        assertEquals(0, notifications().size());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void inTheBackgroundItPostsTheBannerOfIncrAndAdvances() throws Exception {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                context.getPackageName(), 1, new String[]{context.getPackageName()});
        // IMPORTANCE_CACHED is not IMPORTANCE_FOREGROUND, so the app's only process does not count
        // as being in the foreground.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        startWithIncrAtNine();
        // The image load finishes asynchronously, so the test waits for both the post and the
        // stop.
        Screen.waitFor(() -> notifications().size() == 1);
        Screen.waitFor(() -> shadowOf(service).isStoppedBySelf());

        Notification notification = notifications().get(0);
        assertEquals(app.title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tap To Listen All Videos", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent());
        assertEquals(app.cls("MainActivity").getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // A post advances INCR from 9 to 10, so the next start picks the following banner.
        assertEquals("10", incr());
    }

    @Test
    public void inTheForegroundItPostsNothingAndIncrStays() throws Exception {
        // No process list is faked here, and the test expects the app to count as being in the
        // foreground.
        String url = startWithIncrAtNine();
        // The loader keeps the URI of a load until the load's listener has run.
        NonViewAware load = new NonViewAware(url, new ImageSize(0, 0), ViewScaleType.CROP);
        // Confirming that the load is still pending right after the start shows that the wait
        // below has something to wait for.
        assertNotNull(ImageLoader.getInstance().getLoadingUriForView(load));
        // Once the URI is gone the listener has run, so the empty notification list checked next
        // is the final state and not a load that has yet to finish.
        Screen.waitFor(() -> ImageLoader.getInstance().getLoadingUriForView(load) == null);

        assertEquals(0, notifications().size());
        // In the foreground INCR stays at 9, so the same banner is tried again on the next start.
        assertEquals("9", incr());
    }

    @Test
    public void aBannerThatCannotBeLoadedStillLetsTheServiceStop() throws Exception {
        SearchTest.prefs(context).edit().putString("INCR", "9").commit();
        service = Robolectric.buildService(app.<Service>cls("SyncTransactionService")).create().get();
        // Nothing is cached for the banner; where i.ytimg.com can't be reached, as here, the load fails.
        service.onStartCommand(new Intent(), 0, 1);

        Screen.waitFor(() -> shadowOf(service).isStoppedBySelf());
        // A failed load leaves INCR at 9, yet the service still stops itself.
        assertEquals("9", incr());
    }

    /**
     * Starts the service (kept in service) with INCR at 9, its banner image
     * (bannerImage[9 % length]) in the image loader's disk cache. Returns that image's URL.
     */
    private String startWithIncrAtNine() throws Exception {
        // INCR 9 selects bannerImage[9 % length]: with 8 banners that is index 1, and with 21
        // banners it is index 9.
        SearchTest.prefs(context).edit().putString("INCR", "9").commit();
        // Creating the service initialises the ImageLoader, which the disk-cache call below needs,
        // so the service must be created first.
        service = Robolectric.buildService(app.<Service>cls("SyncTransactionService")).create().get();
        // The URL must match the one the service builds for that id, or the cached image is not
        // found.
        String url = "https://i.ytimg.com/vi/" + app.ninthReminder + "/maxresdefault.jpg";
        // A small blue PNG saved under that URL lets the load succeed without any network access.
        Bitmap image = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        ImageLoader.getInstance().getDiskCache().save(url, new ByteArrayInputStream(png.toByteArray()), null);

        service.onStartCommand(new Intent(), 0, 1);
        return url;
    }

    private String incr() {
        // INCR is stored as a string, and null means it was never written.
        return SearchTest.prefs(context).getString("INCR", null);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
