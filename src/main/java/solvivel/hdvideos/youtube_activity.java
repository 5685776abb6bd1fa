package solvivel.hdvideos;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

//this class use to load YouTube Video
public class youtube_activity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener{
    /**
     * Request code passed with the recovery dialog shown when initialization fails in a way the
     * user can fix.
     */
    private static final int RECOVERY_REQUEST=1;
    private YouTubePlayerView youTubeView;
    //we are declaring Shared Preference for Passing videoID and song Name
    AppPrefs appPrefs;
   // Floating action butn
    FloatingActionButton fab_wishlist;
    DbHelper dbHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyutube);
        appPrefs=new AppPrefs(youtube_activity.this);
        dbHelper=new DbHelper(this);
        fab_wishlist=(FloatingActionButton)findViewById(R.id.fab_favourite);
        //for Youtube Video creation
        youTubeView=(YouTubePlayerView)findViewById(R.id.youtube_view);
        // Initialization is asynchronous. The outcome arrives in onInitializationSuccess or
        // onInitializationFailure below.
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY",this);
        fab_wishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This stores whatever id and title the launching screen last saved in
                // preferences. Each tap calls insertdata again.
                dbHelper.insertdata(appPrefs.getIMG1(),appPrefs.getNAME());
                Toast.makeText(getApplicationContext(),"Song Added to the Favourite Collection",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // A restored player keeps its own state, so a video is cued only on a fresh start.
        if (!wasRestored)
        {
            //loading link from Shared Preference
            youTubePlayer.cueVideo(appPrefs.getIMG1());
            // cueVideo loads the video without starting playback. The minimal style keeps only the
            // basic controls.
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // Errors the user can fix get the library's own dialog. All other errors only show a
        // toast.
        if (youTubeInitializationResult.isUserRecoverableError())
        {
            youTubeInitializationResult.getErrorDialog(this,RECOVERY_REQUEST).show();
        }
        else
        {
            String error=String.format("Something went wrong: %s",youTubeInitializationResult.toString());
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Once the user has dealt with the error in the recovery dialog, the player is set up again.
        if (requestCode == RECOVERY_REQUEST) {
            youTubeView.initialize("YOUR_YOUTUBE_API_KEY",this);
        }
    }
}
