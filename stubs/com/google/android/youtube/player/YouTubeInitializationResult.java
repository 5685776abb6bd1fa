// Stand-in for the YouTube Android Player API, which no package registry serves: why a player
// could not be initialised, and the dialog offered for the errors a user can resolve.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    INTERNAL_ERROR, SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("YouTube player: " + name())
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
