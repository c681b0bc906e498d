/*
 * Broadcast receiver that passes every intent it receives, unchanged, to a listener supplied at
 * construction, so the handling lives in the caller rather than in the receiver.
 */
package com.lanrovio.oneapp.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IncomingSmsReceiver extends BroadcastReceiver {

    private CustomBroadcastListener customBroadcastListener;


    /**
     * The listener must be non-null, because onReceive calls it with no check.
     */
    public IncomingSmsReceiver(CustomBroadcastListener customBroadcastListener){
        this.customBroadcastListener = customBroadcastListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        customBroadcastListener.onReceiveMessage(context, intent);
    }

    public interface CustomBroadcastListener{
        void onReceiveMessage(Context context, Intent intent);
    }
}
