/*
 * Starts SyncTransactionService for every broadcast it receives, leaving the decision about
 * notifying to that service.
 */
package sollerex.hdvideos;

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
