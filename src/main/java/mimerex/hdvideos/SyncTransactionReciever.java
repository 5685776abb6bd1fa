/*
 * Starts SyncTransactionService for any broadcast it receives, without reading the intent's action
 * or extras.
 */
package mimerex.hdvideos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SyncTransactionReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, SyncTransactionService.class);
        context.startService(service);
    }
}
