package hdvideos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import calrevan.hdvideos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts one app as Android would and shows what is on its screen. Not a test (surefire's normal
 * run skips it); run it as the README says:
 * mvn -q test -Dtest=AppLauncher -Dapp=garvavio
 * It prints the toolbar title and the menu entries on screen, and saves the screen as
 * target/APP-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        App app = App.named(System.getProperty("app", "calrevan"));
        Activity main = Robolectric.buildActivity(app.<Activity>cls("MainActivity"),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        save(main, "target/" + app.name + "-main.png");
        System.out.println("App: " + Screen.toolbar(app).getTitle());
        System.out.println("Menu on screen:");
        for (String entry : Screen.rowTexts(main, R.id.recyclerViewMenu, R.id.txtLabel)) {
            System.out.println("  " + entry);
        }
    }

    /** Draws the activity's whole window into a PNG file. */
    static void save(Activity activity, String path) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + path);
    }
}
