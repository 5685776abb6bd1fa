/*
 * Checks, for each app in App.ALL, that a menu list cached under the LIST preference replaces the
 * built-in menu. It also checks that the part after '#' in an entry becomes a store link, and that
 * the parsed list survives Java serialization. LIST is stored before MainActivity is built, so the
 * activity finds the cache when it starts.
 */
package hdvideos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import calrevan.hdvideos.R;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * A cached LIST replaces the built-in menu, and its "label#appid" entries link to
 * the store.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MenuTest {
    private final App app;
    private Activity main;

    public MenuTest(App app) {
        this.app = app;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> apps() {
        return App.all();
    }

    /**
     * Has three entries: one with no '#', one with an app id, and one whose id after '#' is empty,
     * which still yields a store URL ending in id=.
     */
    private static final String LIST =
            "{\"Contactlist\":[{\"list\":\"Top Hits\"},{\"list\":\"Kids Songs#com.example.kids\"},{\"list\":\"Empty Id#\"}]}";

    @Before
    public void startWithACachedList() {
        // Written with commit rather than apply, so the value is stored before the activity is
        // built on the next line.
        SearchTest.prefs(RuntimeEnvironment.getApplication()).edit().putString("LIST", LIST).commit();
        main = Robolectric.buildActivity(app.<Activity>cls("MainActivity")).setup().get();
    }

    @Test
    public void theCachedListReplacesTheMenuShowingOnlyTheLabels() {
        // Each label appears with its '#' suffix removed.
        assertEquals(Arrays.asList("Top Hits", "Kids Songs", "Empty Id"),
                Screen.rowTexts(main, R.id.recyclerViewMenu, R.id.txtLabel));
    }

    @Test
    public void anEntryWithAnAppIdOpensItsStorePage() {
        assertEquals("https://play.google.com/store/apps/details?id=com.example.kids", tap(1));
        assertEquals("https://play.google.com/store/apps/details?id=", tap(2));
    }

    @Test
    public void theParsedListCanBeSerializedWithItsEntries() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Gson parses the JSON into this app's own ContactResponse class, which is then written
        // with Java serialization. Writing throws if that class or its entry class is not
        // Serializable.
        new ObjectOutputStream(bytes).writeObject(new Gson().fromJson(LIST, app.cls("ContactResponse")));

        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Fields are read by reflection because each app has its own copy of the class in a
        // different package.
        List<?> entries = (List<?>) copy.getClass().getField("ListArrayList").get(copy);
        assertEquals("Kids Songs#com.example.kids", entries.get(1).getClass().getField("list").get(entries.get(1)));
    }

    /** Taps that menu row; returns the URL of the ACTION_VIEW it starts. */
    private String tap(int position) {
        Screen.row(main, R.id.recyclerViewMenu, position).performClick();
        // Robolectric records the started intent instead of launching it, so the next started
        // activity is the one the tap caused.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }
}
