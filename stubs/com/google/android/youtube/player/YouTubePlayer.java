// Stand-in for the YouTube Android Player API, which no package registry serves: the player
// interface with the members the apps call.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    enum PlayerStyle { MINIMAL }

    void cueVideo(String videoId);

    void setPlayerStyle(PlayerStyle style);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
