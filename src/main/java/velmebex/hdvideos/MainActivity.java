package velmebex.hdvideos;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Home of the app: its Toolbar above fragment_dashboard, with the favourites in the options menu.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The toolbar of the running MainActivity; fragment_dashboard bolds its TextViews.
     */
    public static Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The action bar takes the activity's title, the app title from the manifest.
        setSupportActionBar(toolbar);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new fragment_dashboard()).commit();
        }
        // The reminder: a repeating alarm whose broadcast reaches SyncTransactionReciever.
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, SyncTransactionReciever.class), 0);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, reminder);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_favourites) {
            showFavourites();
            return true;
        }
        if (item.getItemId() == R.id.action_clear_favourites) {
            new DbHelper(this).ondelete();
            if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof fragment_search_video_song) {
                showFavourites();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the saved favourites as a grid; Back returns to the dashboard.
     */
    private void showFavourites() {
        DbHelper dbHelper = new DbHelper(this);
        // This app has no fragment_new_video_song: its search grid shows the favourites.
        List<String> names = dbHelper.getName();
        List<String> ids = dbHelper.getImageName();
        List<VideoItem> favourites = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            favourites.add(new VideoItem(ids.get(i), names.get(i), "https://i.ytimg.com/vi/" + ids.get(i) + "/0.jpg"));
        }
        Fragment grid = new fragment_search_video_song(favourites);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.container, grid);
        // A grid already shown is replaced in place, so Back still leads to the dashboard.
        if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof fragment_search_video_song)) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
