// Stand-in for the YouTube Android Player API, which no package registry serves: initialize
// always succeeds, with a player that shows the cued video id as text in this view.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView screen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        addView(screen);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void cueVideo(String videoId) {
                screen.setText(videoId);
            }

            @Override
            public void setPlayerStyle(PlayerStyle style) {
            }
        }, false);
    }
}
