/*
 * On any broadcast it receives, it starts SyncTransactionService, which decides whether to post a
 * notification.
 */
package telvovan.hdvideos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SyncTransactionReciever extends BroadcastReceiver  { @Override public void onReceive(Context context, Intent intent)
{
    Intent service = new Intent(context, SyncTransactionService.class);
    context.startService(service);
}
}
