package hdvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import calrevan.hdvideos.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import youtubeapi.SearchServer;

/**
 * Keyword search from the menu, playing a result, playing a banner.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {
    /** What the stand-in's catalogue holds for the first menu entry of each app. */
    private static final Map<String, List<String>> HITS = new HashMap<>();

    static {
        HITS.put("calrevan", Arrays.asList("Persian Music 2017 Best Hits Collection", "Persian Music 2017 Nonstop Mix"));
        HITS.put("garvavio", Arrays.asList("New Malayalam Songs 2017 Jukebox", "New Malayalam Songs Film Hits"));
        HITS.put("mimerex", Arrays.asList("Pashto Songs New Tappay", "Pashto Songs Attan Music", "Pashto OLD Songs Collection"));
        HITS.put("sollerex", Arrays.asList("New Nepali Songs Lok Dohori", "New Nepali Songs 2017 Superhit"));
        HITS.put("solvivel", Arrays.asList("New Marathi Songs DJ Mix", "New Marathi Songs Lavani Special"));
        HITS.put("telvovan", Arrays.asList("Myanmar Music Video Top Hits", "Myanmar Music Video Love Songs"));
        HITS.put("velmebex", Arrays.asList("Punjabi Songs 2017 Latest Hits", "Punjabi Songs 2017 Bhangra Mix"));
    }

    private final App app;
    private SearchServer server;

    public SearchTest(App app) {
        this.app = app;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> apps() {
        return App.all();
    }

    @Before
    public void startServer() throws Exception {
        server = SearchServer.start(0, Paths.get(SearchServer.CATALOGUE));
        System.setProperty("youtube.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("youtube.api.url");
    }

    @Test
    public void tappingAPlainEntryBoldsTheToolbarAndShowsTheMatchingVideos() throws Exception {
        Activity main = Robolectric.buildActivity(app.<Activity>cls("MainActivity")).setup().get();

        Screen.row(main, R.id.recyclerViewMenu, 0).performClick();

        Toolbar toolbar = Screen.toolbar(app);
        int texts = 0;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                assertTrue(((TextView) toolbar.getChildAt(i)).getTypeface().isBold());
                texts++;
            }
        }
        assertTrue(texts > 0);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(app.cls("Main2Activity").getName(), search.getComponent().getClassName());
        assertEquals(app.firstMenuEntry, search.getStringExtra("keyword"));
        Activity results = searchFor(search);
        assertEquals(app.firstMenuEntry, results.getTitle().toString());
        assertEquals(HITS.get(app.name), Screen.rowTexts(results, R.id.recyclerView, R.id.textViewName));
    }

    @Test
    public void theResultsComeBackWhenTheScreenIsRecreated() throws Exception {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), app.cls("Main2Activity")).putExtra("keyword", app.firstMenuEntry);
        ActivityController<Activity> controller = Robolectric.buildActivity(app.<Activity>cls("Main2Activity"), search).setup();
        Screen.waitFor(() -> controller.get().findViewById(R.id.recyclerView) != null);

        // As on a rotation: the system saves the screen and builds its fragments anew.
        Activity recreated = controller.recreate().get();

        assertEquals(HITS.get(app.name), Screen.rowTexts(recreated, R.id.recyclerView, R.id.textViewName));
    }

    @Test
    public void aKeywordThatMatchesNothingGivesAnEmptyGrid() throws Exception {
        Activity results = searchFor(new Intent().putExtra("keyword", "Zzyzx Qwertyuiop"));

        assertEquals(Collections.emptyList(), Screen.rowTexts(results, R.id.recyclerView, R.id.textViewName));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void anUnreachableServerGivesAToastAndAnEmptyGrid() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("youtube.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/youtube/v3/");
        }

        Activity results = searchFor(new Intent().putExtra("keyword", app.firstMenuEntry));

        assertEquals(Collections.emptyList(), Screen.rowTexts(results, R.id.recyclerView, R.id.textViewName));
        assertEquals("Could not load the videos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAResultPlaysIt() throws Exception {
        Activity results = searchFor(new Intent().putExtra("keyword", app.firstMenuEntry));

        View second = Screen.row(results, R.id.recyclerView, 1);
        second.findViewById(R.id.card_list).performClick();

        String title = ((TextView) second.findViewById(R.id.textViewName)).getText().toString();
        assertEquals(HITS.get(app.name).get(1), title);
        assertEquals(second.findViewById(R.id.textViewName).getTag(), prefs(results).getString("IMG1", null));
        assertEquals(title, prefs(results).getString("NAME", null));
        assertEquals(app.cls("youtube_activity").getName(),
                shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheThirdBannerPlaysIt() throws Exception {
        Activity main = Robolectric.buildActivity(app.<Activity>cls("MainActivity")).setup().get();

        Screen.row(main, R.id.recyclerViewSlider, 2).performClick();

        assertEquals(app.thirdBanner, prefs(main).getString("IMG1", null));
        assertEquals(app.bannerPrefix + "2", prefs(main).getString("NAME", null));
        assertEquals(app.cls("youtube_activity").getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts this app's Main2Activity with that intent and waits for its results grid. */
    private Activity searchFor(Intent intent) throws Exception {
        final Activity results = Robolectric.buildActivity(app.<Activity>cls("Main2Activity"),
                intent.setClass(RuntimeEnvironment.getApplication(), app.cls("Main2Activity"))).setup().get();
        Screen.waitFor(() -> results.findViewById(R.id.recyclerView) != null);
        return results;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
    }
}
