/*
 * Broadcast receiver whose onReceive takes no action on the context or intent it is given.
 */
package com.torvelix.live.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShowNoticationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
