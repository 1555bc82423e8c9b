/*
 * Runs two endless consumer threads that feed queued print jobs to printers one at a time.
 * startPrintingQueue drains printsQueue and startRetryPrintingQueue drains retryPrintQueueQ. Each
 * hands a model to startPrinting, which runs runPrintThread on a fresh thread, then waits a
 * bounded time for a status string on doneQ or retryDoneQ before taking the next job. The static
 * flag isAlreadyInProgressPrint marks a print in progress, and GenericPrinterHelper sets it,
 * clears it and puts the statuses. The start methods clear their queues, so jobs added before them
 * are dropped.
 */
package com.taldedex.pos.printing;

import android.content.Context;

import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.printing.generic.GenericPrinterHelper;
import com.taldedex.pos.printing.star.PrinterStar;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public class PrinterHelper {

    /**
     * Passed to each new PrinterStar; this class never assigns it.
     */
    public static Context contextP;
    public static LinkedBlockingDeque<PrinterHelperModel> printsQueue = new LinkedBlockingDeque<>();//for normal printing
    /**
     * The print code puts "printDone" or "printError" on these status queues, and the loops read
     * them only to pace themselves; the strings are never inspected here.
     */
    public static LinkedBlockingDeque<String> doneQ = new LinkedBlockingDeque<>();// print done
    public static LinkedBlockingDeque<PrinterHelperModel> retryPrintQueueQ = new LinkedBlockingDeque<>();//for retry printing
    public static LinkedBlockingDeque<String> retryDoneQ = new LinkedBlockingDeque<>();

    /**
     * While true, GenericPrinterHelper.print sends new jobs back to printsQueue, and
     * ResumePrintingTimerHelper clears it 6 s after a print starts.
     */
    public static boolean isAlreadyInProgressPrint = false;

    /**
     * Counts reprints per order number. Entries are never removed here, so the limit holds for the
     * life of this instance.
     */
    public HashMap<String, Integer> RetryPrintOrderCountHash = new HashMap<>();
    public int retryPrintQCountPerOrder = 3;

    /**
     * Pause before a USB reconnect, read by GenericPrinterHelper.addDelay.
     */
    public static int USBPRINTDELAY = 1500;//1500 ms

    /**
     * Highest tryCount a generic print reaches: attempts 1 to 4 are made before giving up.
     */
    public static int totalTryCount = 4;

    public static void addToPrintingQueue(PrinterHelperModel model) {
        printsQueue.add(model);

    }

    /**
     * Clearing first drops anything queued before the loop starts; each call starts another thread
     * that never exits.
     */
    public void startPrintingQueue() {
        doneQ.clear();
        printsQueue.clear();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                while (true) {
                    try {

                        PrinterHelperModel model = printsQueue.take();
                        // Gives a running print 2.5 s before dispatching; if it is still busy,
                        // GenericPrinterHelper puts this job back on printsQueue after 800 ms.
                        if (isAlreadyInProgressPrint) {
                            Thread.sleep(2500);
                        }
                        if (model == null) {
                            continue;
                        }

                        // Drops leftover statuses so the wait below is not ended by one from an
                        // earlier job.
                        doneQ.clear();

                        try {//catching misc exception

                            // Returns at once; the print runs on its own thread, so its exceptions
                            // never reach this catch.
                            PrinterHelper.startPrinting(model);

                        } catch (Exception e) {

                        }

                        // Waits at most 3 s, but a generic print with several copies, pauses and a
                        // result query can take longer, so the next job may be dispatched early
                        // and then bounce off the busy flag.
                        String status = doneQ.poll(3000, TimeUnit.MILLISECONDS);
                        Thread.sleep(200);

                    } catch (Exception e) {

                    }
                }
            }
        }).start();
    }

    /**
     * Same loop shape for notification jobs whose generic print failed; each reprint waits 18 s,
     * and one order is reprinted at most retryPrintQCountPerOrder times.
     */
    public void startRetryPrintingQueue() {
        retryDoneQ.clear();
        retryPrintQueueQ.clear();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                while (true) {
                    try {

                        PrinterHelperModel model = retryPrintQueueQ.take();

                        if (model == null) {
                            continue;
                        }

                        retryDoneQ.clear();
                        // orders past the retry limit are not printed again, but the wait below still runs
                        boolean skipReprint = false;
                        // With a limit of 3 the counts go 1, 2, 3 and each of these prints; the
                        // fourth arrival finds 3 >= 3 and is skipped.
                        if (RetryPrintOrderCountHash.get(model.orderNum) == null) {
                            RetryPrintOrderCountHash.put(model.orderNum, 1);
                        } else {
                            int num = RetryPrintOrderCountHash.get(model.orderNum);
                            if (num >= retryPrintQCountPerOrder) {
                                // Putting a status makes the poll below return at once instead of
                                // waiting 9 s.
                                retryDoneQ.put("Ignoring Reprint");
                                skipReprint = true;
                            } else {
                                RetryPrintOrderCountHash.put(model.orderNum, num + 1);
                            }
                        }
                        if (!skipReprint) {
                            // Sleeps on this loop's thread, so later retry jobs wait behind it.
                            Thread.sleep(18000);
                            try {
                                Helper.writeToLog("########## Trying from  RetryPrintQueueQ: " + model.orderNum + ":  selectedPrinter:" + model.printerDBModel.mac + " " + model.printerDBModel.printerType + " " + model.printerDBModel.brand);
                                PrinterHelper.startPrinting(model);
                            } catch (Exception e) {

                            }
                        }

                        String status =  retryDoneQ.poll(9000, TimeUnit.MILLISECONDS);
                        Thread.sleep(200);
                    } catch (Exception e) {

                    }
                }
            }
        }).start();
    }

    public static void startPrinting(PrinterHelperModel model) {
        Thread uiThread = new Thread(new MultithreadingPrint(model));
        uiThread.start();
    }

    public static class MultithreadingPrint implements Runnable {

        PrinterHelperModel model;

        public MultithreadingPrint(PrinterHelperModel model) {
            this.model = model;
        }

        @Override
        public void run() {
            runPrintThread(model);
        }
    }

    /**
     * Picks the driver by exact brand string; any other brand prints nothing and puts no status,
     * so the waiting loop simply times out.
     */
    public static void runPrintThread(PrinterHelperModel model) {

        if (model.printerDBModel.brand.equals("GENERIC")) {

            GenericPrinterHelper.print(1, model);

        } else if (model.printerDBModel.brand.equals("STAR")) {

            PrinterStar printerStar = new PrinterStar(contextP);
            printerStar.runReceiptStar(model);

        }

    }
}
