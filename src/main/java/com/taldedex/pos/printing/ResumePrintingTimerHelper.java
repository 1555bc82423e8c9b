/*
 * Keeps the shared busy flag from staying set: startTimer arms a single 6-second timer that clears
 * PrinterHelper.isAlreadyInProgressPrint, stopTimer disarms it without touching the flag, and
 * isPrintingOn reads the flag.
 */
package com.taldedex.pos.printing;

import java.util.Timer;
import java.util.TimerTask;

public class ResumePrintingTimerHelper {
    private static Timer timer;

    public static void startTimer() {
        // Cancelling the earlier timer restarts the count, so the flag clears 6 s after the latest
        // start.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //resume printing
                PrinterHelper.isAlreadyInProgressPrint = false;
            }
        }, 6000);//6 seconds
    }

    public static void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static boolean isPrintingOn() {
        return PrinterHelper.isAlreadyInProgressPrint;
    }
}
