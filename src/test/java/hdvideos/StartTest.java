package hdvideos;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import calrevan.hdvideos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Each app starts on its dashboard under its own title.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class StartTest {
    private final App app;

    public StartTest(App app) {
        this.app = app;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> apps() {
        return App.all();
    }

    @Test
    public void opensTheDashboardUnderTheAppTitle() throws Exception {
        Activity activity = Robolectric.buildActivity(app.<Activity>cls("MainActivity")).setup().get();

        assertEquals(app.title, Screen.toolbar(app).getTitle().toString());
        List<String> menu = Screen.rowTexts(activity, R.id.recyclerViewMenu, R.id.txtLabel);
        assertEquals(app.firstMenuEntry, menu.get(0));
        RecyclerView banners = Screen.list(activity, R.id.recyclerViewSlider);
        assertEquals(app.banners, banners.getAdapter().getItemCount());
    }
}
