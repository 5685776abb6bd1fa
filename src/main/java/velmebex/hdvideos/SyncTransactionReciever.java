/*
 * Starts SyncTransactionService each time it receives a broadcast, without passing anything from
 * the received intent along.
 */
package velmebex.hdvideos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SyncTransactionReciever extends BroadcastReceiver {

	public SyncTransactionReciever() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {

		Intent syncIntent = new Intent(context, SyncTransactionService.class);
		context.startService(syncIntent);
	}

}
