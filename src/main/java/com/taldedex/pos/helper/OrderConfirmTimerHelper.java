/*
 * Runs a repeating three-minute check on the main-thread Handler that decides whether the
 * order-confirmation siren should play. Each tick moves the work onto a single background thread,
 * where checkData scans OrdersHelper.allOrderFormattedList for an unconfirmed order with status 1
 * or 2 and starts or stops SoundHelper. The timer state is process-wide static state, and
 * startLoopTimer guards against scheduling the loop twice.
 */
package com.taldedex.pos.helper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taldedex.pos.model.OrderModelFormatted;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OrderConfirmTimerHelper {

    /**
     * Set by startLoopTimer and cleared by stopLoopTimer, this flag is what keeps repeated start
     * calls from doing anything.
     */
    public static boolean isTimerAlreadyStarted = false;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * The interval is in milliseconds: 180000 ms is 3 minutes.
     */
    public static final int TASK_INTERVAL = 180000;
    /**
     * The runnable schedules itself again every time it runs, so one post keeps the loop going
     * until removeCallbacks is called.
     */
    private static final Runnable orderFetchRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("OrderConfirmTimer", "Running checkData...1");
            // The scan runs on a single-thread executor, so checks never overlap and the main
            // thread is not blocked.
            executorService.execute(() -> checkData(false));
            // Reposting happens right after handing off the work, so ticks stay 3 minutes apart
            // however long checkData takes.
            handler.postDelayed(this, TASK_INTERVAL);
        }
    };

    public static void startLoopTimer() {
        if (isTimerAlreadyStarted) {
            Log.d("OrderConfirmTimer", "Timer already started");
            return;
        }
        Log.d("OrderConfirmTimer", "Starting timer with delay...");
        isTimerAlreadyStarted = true;
        handler.removeCallbacks(orderFetchRunnable);
        // The first check happens one full interval after start, not immediately; removeCallbacks
        // beforehand keeps at most one pending post.
        handler.postDelayed(orderFetchRunnable, TASK_INTERVAL);
    }

    public static void stopLoopTimer() {
        try {
            Log.d("OrderConfirmTimer", "Stopping timer...");
            // Clearing the flag lets the next startLoopTimer call schedule again, which is what
            // resetLoopTimer relies on.
            isTimerAlreadyStarted = false;
            handler.removeCallbacks(orderFetchRunnable);
        } catch (Exception ignored) {}
    }

    public static void resetLoopTimer() {
        stopLoopTimer();
        startLoopTimer();
    }

    /**
     * With isOnlyStop true, pending orders leave the sound as it is, and the sound is only stopped
     * once no order awaits confirmation.
     */
    public static void checkData(boolean isOnlyStop) {
        Log.d("OrderConfirmTimer", "Running checkData...2 isOnlyStop: "+isOnlyStop);
        if (isAnyOrderToConfirm()){
            if (!isOnlyStop){
                // While orders stay pending, each tick toggles the sound: tick 1 plays, tick 2
                // stops, tick 3 plays again, three minutes apart.
                if (!SoundHelper.isRinging){
                    SoundHelper.playVoice();
                }else {
                    SoundHelper.stopVoice();
                }
            }
        } else {
            // With nothing left to confirm, the sound is stopped whatever its state.
            SoundHelper.stopVoice();
        }
    }

    /**
     * Returns true on the first order that is unconfirmed and has status 1 or 2, and false for an
     * empty list.
     */
    public static boolean isAnyOrderToConfirm() {
        boolean isOrdersUnconfirmed = false;
        for (int i = 0; i < OrdersHelper.allOrderFormattedList.size(); i++) {
            // look for an order that is not confirmed yet and has a status awaiting confirmation
            OrderModelFormatted order = OrdersHelper.allOrderFormattedList.get(i);

            // An exception while reading one order skips only that order, and the scan continues
            // with the next.
            try {
                if (!OrdersHelper.getIsOrderConfirmed(order) && isValidStatusForConfirm(order.getOrderData().getStatus())) {
                    isOrdersUnconfirmed = true;
                    break;
                }
            } catch (Exception ignored) {}
        }
        return isOrdersUnconfirmed;
    }

    public static boolean isValidStatusForConfirm(int status){
        return status == 1 || status == 2;
    }
}
