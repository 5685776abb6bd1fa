/*
 * Starts SyncTransactionService on every broadcast it receives, without reading anything from the
 * intent.
 */
package garvavio.hdvideos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SyncTransactionReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context , SyncTransactionService.class);
        context.startService(serviceIntent);

    }
}
