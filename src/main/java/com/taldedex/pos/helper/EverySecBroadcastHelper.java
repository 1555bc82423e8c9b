/*
 * Drives a one-second tick that counts OrdersHelper.CURRENT_SEC down and broadcasts action 5 on
 * every tick. The Runnable reposts itself until stop removes it from the Handler.
 */
package com.taldedex.pos.helper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.taldedex.pos.constants.ConstantVariables;

public class EverySecBroadcastHelper {
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the object must
     * be created on a thread that has one, usually the main thread.
     */
    private final Handler handler = new Handler();
    private final Context context;

    private static final int INTERVAL_MS = 1000; // 1 second

    private final Runnable broadcastRunnable = new Runnable() {
        @Override
        public void run() {
            sendBroadcast();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public EverySecBroadcastHelper(Context context) {
        this.context = context;
    }

    public void start() {
        handler.post(broadcastRunnable);
    }

    public void stop() {
        handler.removeCallbacks(broadcastRunnable);
    }

    private void sendBroadcast() {
        // The counter cycles 60, 59, …, 0, then back to 60, which is 61 ticks per cycle.
        if(OrdersHelper.CURRENT_SEC==0){
            OrdersHelper.CURRENT_SEC = 60;
        }else{
            OrdersHelper.CURRENT_SEC = OrdersHelper.CURRENT_SEC - 1;
        }

        Bundle broadcastBundle = new Bundle();
        broadcastBundle.putInt("action", ConstantVariables.MSG_ON_EVERY_SEC);
        ConstantVariables.broadcastMessage(broadcastBundle, context);
    }
}
