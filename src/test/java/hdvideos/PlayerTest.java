/*
 * Drives each app's youtube_activity, favourites screen and clear action through Robolectric. The
 * player reads the video id and title from the IMG1 and NAME preferences, so play writes those
 * before building it, as the lists do when a row is tapped. The favourite button stores both
 * values in the app's DbHelper, which db reads back by reflection. The tests check the order in
 * which favourites are kept and the grid MainActivity builds from them. They also check that the
 * grid survives recreation and Back, that clearing empties it, and how the player handles a
 * failure.
 */
package hdvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calrevan.hdvideos.R;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The player and its favourite button, the favourites screen and clearing it.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlayerTest {
    private final App app;

    public PlayerTest(App app) {
        this.app = app;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> apps() {
        return App.all();
    }

    @Test
    public void thePlayerCuesTheSavedVideoAndTheButtonKeepsEachFavouriteInOrder() throws Exception {
        // shownVideo reads the cued id from the first child of youtube_view.
        Activity first = play("vid-first", "First Song");
        assertEquals("vid-first", shownVideo(first));
        first.findViewById(R.id.fab_favourite).performClick();
        assertEquals("Song Added to the Favourite Collection", ShadowToast.getTextOfLatestToast());

        play("vid-second", "Second Song").findViewById(R.id.fab_favourite).performClick();

        // getName and getImageName return titles and ids in insertion order. MainActivity pairs
        // the two lists by index, so their orders must match.
        assertEquals(Arrays.asList("First Song", "Second Song"), db("getName"));
        assertEquals(Arrays.asList("vid-first", "vid-second"), db("getImageName"));
    }

    @Test
    public void theFavouritesScreenListsThemAndPlaysOneAndBackReturnsToTheDashboard() throws Exception {
        play("vid-first", "First Song").findViewById(R.id.fab_favourite).performClick();
        play("vid-second", "Second Song").findViewById(R.id.fab_favourite).performClick();
        Activity main = Robolectric.buildActivity(app.<Activity>cls("MainActivity")).setup().get();

        // Replaces the dashboard with the favourites grid and adds that change to the back stack.
        shadowOf(main).clickMenuItem(R.id.action_favourites);

        assertEquals(Arrays.asList("First Song", "Second Song"), favourites(main));
        Screen.row(main, R.id.recyclerView, 1).findViewById(R.id.card_list).performClick();
        // Tapping a favourite saves its id and title under IMG1 and NAME before starting the
        // player, the same keys that play writes.
        assertEquals("vid-second", SearchTest.prefs(main).getString("IMG1", null));
        assertEquals("Second Song", SearchTest.prefs(main).getString("NAME", null));
        assertEquals(app.cls("youtube_activity").getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Back pops the favourites transaction, and waitFor then waits for the dashboard's
        // recyclerViewMenu to return.
        main.onBackPressed();
        Screen.waitFor(() -> main.findViewById(R.id.recyclerViewMenu) != null);
    }

    @Test
    public void theFavouritesGridComesBackWhenTheScreenIsRecreated() throws Exception {
        play("vid-first", "First Song").findViewById(R.id.fab_favourite).performClick();
        ActivityController<Activity> controller = Robolectric.buildActivity(app.<Activity>cls("MainActivity")).setup();
        shadowOf(controller.get()).clickMenuItem(R.id.action_favourites);
        assertEquals(Collections.singletonList("First Song"), favourites(controller.get()));

        // As on a rotation: the system saves the screen and builds its fragments anew.
        Activity recreated = controller.recreate().get();

        // The recreated activity rebuilds the grid from the saved fragment state, not from a new
        // menu tap. Because savedInstanceState is non-null, onCreate does not add the dashboard
        // over it.
        assertEquals(Collections.singletonList("First Song"), favourites(recreated));
    }

    @Test
    public void withNoFavouritesTheGridIsEmptyAndClearingEmptiesIt() throws Exception {
        Activity main = Robolectric.buildActivity(app.<Activity>cls("MainActivity")).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_favourites);
        // With an empty database both lists are empty, so showFavourites adds no items and the
        // grid has no rows.
        assertEquals(Collections.emptyList(), favourites(main));

        play("vid-first", "First Song").findViewById(R.id.fab_favourite).performClick();
        // Opening Favourites while the grid is already shown replaces it in place, so the new row
        // appears without adding another back-stack entry.
        shadowOf(main).clickMenuItem(R.id.action_favourites);
        assertEquals(Collections.singletonList("First Song"), favourites(main));
        // Clearing deletes the stored favourites and, because the grid is the current fragment,
        // rebuilds it from the now empty database.
        shadowOf(main).clickMenuItem(R.id.action_clear_favourites);

        assertEquals(Collections.emptyList(), favourites(main));
        assertEquals(Collections.emptyList(), db("getName"));
    }

    @Test
    public void aPlayerThatFailsShowsTheErrorDialogWhenRecoverableElseAToast() throws Exception {
        Activity player = play("vid-first", "First Song");
        YouTubePlayer.OnInitializedListener listener = (YouTubePlayer.OnInitializedListener) player;

        // SERVICE_MISSING is a user-recoverable result, so the player shows the library's error
        // dialog.
        listener.onInitializationFailure(null, YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // INTERNAL_ERROR is not recoverable, so a toast is shown instead, naming the result.
        listener.onInitializationFailure(null, YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals("Something went wrong: INTERNAL_ERROR", ShadowToast.getTextOfLatestToast());
    }

    /** Opens this app's player after IMG1 and NAME are saved, as the lists do. */
    private Activity play(String id, String name) {
        // commit makes the values readable right away by the activity built on the next line.
        SearchTest.prefs(RuntimeEnvironment.getApplication()).edit().putString("IMG1", id).putString("NAME", name).commit();
        return Robolectric.buildActivity(app.<Activity>cls("youtube_activity")).setup().get();
    }

    private static String shownVideo(Activity player) {
        return ((TextView) ((ViewGroup) player.findViewById(R.id.youtube_view)).getChildAt(0)).getText().toString();
    }

    private List<String> favourites(Activity main) throws Exception {
        Screen.waitFor(() -> main.findViewById(R.id.recyclerView) != null);
        return Screen.rowTexts(main, R.id.recyclerView, R.id.textViewName);
    }

    /** Calls that query of this app's own DbHelper. */
    private Object db(String query) throws Exception {
        // Each app has its own DbHelper class. It is built with the application context, and the
        // named no-argument query is invoked by reflection, with its list returned as an Object.
        Object dbHelper = app.cls("DbHelper").getConstructor(Context.class).newInstance(RuntimeEnvironment.getApplication());
        return dbHelper.getClass().getMethod(query).invoke(dbHelper);
    }
}
