/*
 * Plays the video whose id a list screen last stored in AppPrefs, using the YouTube player view.
 * onCreate starts player initialization and sets up a button that copies the stored id and title
 * into the favourites table through DbHelper. On success the video is cued in the minimal player
 * style. A recoverable failure shows the library's error dialog, whose result starts
 * initialization again; any other failure is reported in a toast.
 */
package sollerex.hdvideos;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * This  Activity display youtube video to play
 * It uses YouTube Player API.
 */
public class youtube_activity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener {

    /**
     * Request code that links the recovery dialog to onActivityResult; other request codes are
     * ignored there.
     */
    private static final int RECOVERY_REQUEST = 1;
    AppPrefs appPrefs;
    DbHelper dbHelper;
    FloatingActionButton fab_wishlist;
    private YouTubePlayerView youTubeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyutube);
        appPrefs = new AppPrefs(this);
        dbHelper = new DbHelper(this);
        fab_wishlist = (FloatingActionButton) findViewById(R.id.fab_favourite);
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
        fab_wishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inserts a new row, so tapping twice saves the same video twice.
                dbHelper.insertdata(appPrefs.getIMG1(), appPrefs.getNAME());
                Toast.makeText(getApplicationContext(), "Song Added to the Favourite Collection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // Only a fresh player cues the video, so a restored one keeps its state.
        if (!wasRestored) {
            // cueVideo loads the video without starting playback.
            youTubePlayer.cueVideo(appPrefs.getIMG1());
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            String error = String.format("Something went wrong: %s", youTubeInitializationResult.toString());
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Once the user has dealt with the error in the recovery dialog, the player is set up again.
        if (requestCode == RECOVERY_REQUEST) {
            // Initialization runs again whatever the resultCode, so a cancelled dialog also leads
            // to a new attempt.
            youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }
}
