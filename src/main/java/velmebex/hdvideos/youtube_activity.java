/*
 * Plays one video with the YouTube Android Player API and lets the user save it as a favourite.
 * The video ID and name come from AppPrefs, where the dashboard and search screens set them before
 * starting this activity. onCreate starts player initialization with this activity as listener,
 * and the success callback cues the stored ID. The floating button writes the same ID and name
 * through DbHelper. When initialization fails with an error the user can resolve, a recovery
 * dialog is shown and its result runs initialization again.
 */
package velmebex.hdvideos;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class youtube_activity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    AppPrefs appPrefs;
    DbHelper dbHelper;
    FloatingActionButton fab_wishlist;

    private static final int RECOVERY_REQUEST = 1;
    private YouTubePlayerView youTubeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyutube);
        appPrefs = new AppPrefs(this);
        dbHelper = new DbHelper(this);

        fab_wishlist = (FloatingActionButton) findViewById(R.id.fab_favourite);
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // Initialization is asynchronous; its outcome arrives in one of the two callbacks below.
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);

        fab_wishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap passes the current ID and name to insertdata and then shows the toast.
                dbHelper.insertdata(appPrefs.getIMG1(), appPrefs.getNAME());
                Toast.makeText(getApplicationContext(), "Song Added to the Favourite Collection", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its own state, so the stored video is cued only on a fresh
        // start; cueVideo loads the video without starting playback.
        if (!wasRestored) {
            player.cueVideo(appPrefs.getIMG1());
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            // The dialog reports back through onActivityResult with RECOVERY_REQUEST as the
            // request code.
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            String error = String.format("Something went wrong: %s", errorReason.toString());
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Once the user has dealt with the error in the recovery dialog, the player is set up again.
        if (requestCode == RECOVERY_REQUEST) {
            // resultCode is not checked, so initialization is retried however the dialog was
            // closed.
            youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }
}
