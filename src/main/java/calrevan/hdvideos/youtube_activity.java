/*
 * Plays a single video in a YouTube player and lets the user add it to favourites. The video id
 * and title come from AppPrefs (getIMG1 and getNAME), written before this activity is started.
 * onCreate starts the player setup with this activity as the listener; on success the id is cued
 * in minimal style, and on a recoverable failure an error dialog is shown whose result starts the
 * setup again. The floating button stores the same id and title as a row through DbHelper.
 */
package calrevan.hdvideos;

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

    /**
     * Request code that links the recovery error dialog to onActivityResult.
     */
    private static final int RECOVERY_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    AppPrefs appPrefs;
    DbHelper dbHelper;
    FloatingActionButton fab_wishlist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyutube);
        appPrefs = new AppPrefs(youtube_activity.this);
        dbHelper = new DbHelper(youtube_activity.this);
        fab_wishlist = (FloatingActionButton) findViewById(R.id.fab_favourite);
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // Setup is asynchronous; the outcome arrives later in onInitializationSuccess or
        // onInitializationFailure.
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY",this);
        fab_wishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap calls insertdata again, and the toast is shown whatever insertdata
                // returns.
                dbHelper.insertdata(appPrefs.getIMG1(), appPrefs.getNAME());
                Toast.makeText(getApplicationContext(), "Song Added to the Favourite Collection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youtubePlayer, boolean wasRestored) {
        // wasRestored is true when the player has brought back its own state, for example after a
        // rotation, so cueing again is skipped to keep that state.
        if (!wasRestored) {
            // cueVideo loads the video and its thumbnail but does not start playback.
            youtubePlayer.cueVideo(appPrefs.getIMG1());
            youtubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            // Errors the user cannot fix only get a long toast that names the reason.
            String error = String.format("Something went wrong: %s", errorReason.toString());
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Once the user has dealt with the error in the recovery dialog, the player is set up again.
        if (requestCode == RECOVERY_REQUEST) {
            youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }
}
