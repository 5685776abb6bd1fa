/*
 * Turns each broadcast it receives into a start of SyncTransactionService, which does the actual
 * work and stops itself.
 */
package solvivel.hdvideos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SyncTransactionReciever extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, SyncTransactionService.class);
        context.startService(serviceIntent);
    }
}
