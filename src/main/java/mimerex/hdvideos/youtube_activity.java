/*
 * Plays the YouTube video whose id was last stored in AppPrefs (IMG1) by the list screens, and
 * offers a button that saves the current id and title (NAME) as a favourite through DbHelper. The
 * player view starts up asynchronously and reports back through the two OnInitializedListener
 * callbacks. A user-recoverable start-up failure shows a dialog, and returning from it with
 * RECOVERY_REQUEST runs initialize again.
 */
package mimerex.hdvideos;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class youtube_activity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener{

    private static final int RECOVERY_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    AppPrefs appPrefs;
    FloatingActionButton fab_wishlist;
    DbHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_oyutube);
        appPrefs =new AppPrefs(this);
        dbHelper = new DbHelper(this);
        fab_wishlist = (FloatingActionButton) findViewById(R.id.fab_favourite);
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // Initialization completes later: onInitializationSuccess or onInitializationFailure is
        // called on this activity.
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);


        fab_wishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The id and title are read from AppPrefs at the moment of the tap, so they are
                // whatever the last list screen stored. The toast is shown straight after the
                // insert call returns.
                dbHelper.insertdata(appPrefs.getIMG1(), appPrefs.getNAME());
                Toast.makeText(getApplicationContext(),"Song Added to the Favourite Collection"
                        ,Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // The video is cued only on a fresh start. When the player is restored, it keeps its own
        // state and is not sent the stored id again. cueVideo loads the video without starting
        // playback.
        if (!wasRestored) {
            youTubePlayer.cueVideo(appPrefs.getIMG1());
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult youTubeInitializationResult) {
        if (youTubeInitializationResult.isUserRecoverableError()) {
            // The dialog is opened with RECOVERY_REQUEST (1), which is the code onActivityResult
            // checks before it initializes the player again.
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
            youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }
}
