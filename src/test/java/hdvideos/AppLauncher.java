package hdvideos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calrevan.hdvideos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts one app as Android would and shows what is on its screen. Not a test (surefire's normal
 * run skips it); run it as the README says, e.g. mvn -q test -Dtest=AppLauncher -Dapp=garvavio
 * It prints the toolbar title and the menu entries on screen and saves the screen as
 * target/APP-main.png. Then, as a user would:
 * -Dtap=LABEL taps that menu entry (a search shows its results, target/APP-search.png);
 * -Dplay=N taps result N of that search, or banner N without -Dtap, and opens the player
 * (target/APP-player.png); -Dfavourite=true then taps the player's favourite button, opens
 * Favourites from the main menu (target/APP-favourites.png) and plays the first one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppLauncher {
    private App app;

    @Test
    public void start() throws Exception {
        app = App.named(System.getProperty("app", "calrevan"));
        Activity main = Robolectric.buildActivity(app.<Activity>cls("MainActivity"),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        save(main, "main");
        System.out.println("App: " + Screen.toolbar(app).getTitle());
        print("Menu on screen:", (RecyclerView) main.findViewById(R.id.recyclerViewMenu), R.id.txtLabel);

        Activity screen = main;
        String tap = System.getProperty("tap");
        if (tap != null) {
            Screen.row(main, R.id.recyclerViewMenu, position(main, tap)).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                System.out.println("Opens " + next.getDataString());
                return;
            }
            Activity results = Robolectric.buildActivity(app.<Activity>cls("Main2Activity"), next).setup().get();
            Screen.waitFor(() -> results.findViewById(R.id.recyclerView) != null);
            Screen.list(results, R.id.recyclerView);
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            print("Results for " + results.getTitle() + ":", (RecyclerView) results.findViewById(R.id.recyclerView), R.id.textViewName);
            save(results, "search");
            screen = results;
        }
        if (System.getProperty("play") != null) {
            int position = Integer.parseInt(System.getProperty("play")) - 1;
            View row = screen == main ? Screen.row(main, R.id.recyclerViewSlider, position)
                    : Screen.row(screen, R.id.recyclerView, position).findViewById(R.id.card_list);
            row.performClick();
            Activity player = play(screen);
            if (Boolean.getBoolean("favourite")) {
                player.findViewById(R.id.fab_favourite).performClick();
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
                shadowOf(main).clickMenuItem(R.id.action_favourites);
                Screen.waitFor(() -> main.findViewById(R.id.recyclerView) != null);
                save(main, "favourites");
                print("Favourites:", (RecyclerView) main.findViewById(R.id.recyclerView), R.id.textViewName);
                Screen.row(main, R.id.recyclerView, 0).findViewById(R.id.card_list).performClick();
                play(main);
            }
        }
    }

    /** Opens the player that the screen started, and tells what it cues. */
    private Activity play(Activity screen) throws Exception {
        Activity player = Robolectric.buildActivity(app.<Activity>cls("youtube_activity"),
                shadowOf(screen).getNextStartedActivity()).setup().get();
        save(player, "player");
        TextView shown = (TextView) ((ViewGroup) player.findViewById(R.id.youtube_view)).getChildAt(0);
        System.out.println("Player cues " + shown.getText() + " (" + SearchTest.prefs(player).getString("NAME", "") + ")");
        return player;
    }

    private static int position(Activity main, String label) {
        RecyclerView menu = Screen.list(main, R.id.recyclerViewMenu);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            if (label.equals(((TextView) Screen.row(main, R.id.recyclerViewMenu, i).findViewById(R.id.txtLabel)).getText().toString())) {
                return i;
            }
        }
        throw new IllegalArgumentException("no menu entry " + label);
    }

    private static void print(String heading, RecyclerView list, int textId) {
        System.out.println(heading);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(textId)).getText());
        }
    }

    /** Draws the activity's whole window into target/APP-NAME.png. */
    private void save(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String path = "target/" + app.name + "-" + name + ".png";
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + path);
    }
}
