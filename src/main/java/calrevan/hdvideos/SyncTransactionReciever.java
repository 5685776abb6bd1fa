/*
 * Starts the sync service once for each broadcast it receives; which broadcasts arrive depends on
 * how the receiver is registered.
 */
package calrevan.hdvideos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SyncTransactionReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent pushIntent = new Intent(context, SyncTransactionService.class);
        context.startService(pushIntent);
    }
}
