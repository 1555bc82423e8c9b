/*
 * Prints one receipt image on a generic printer through the AutoReplyPrint library, with reconnect
 * retries. PrinterHelper's print thread calls print with tryCount 1. It claims the busy flag or
 * requeues the job, opens a Bluetooth, TCP or USB port, prints the requested copies and checks the
 * printer's result. It puts "printDone" on success or "printError" on final failure into doneQ,
 * and also into retryDoneQ for notification jobs. Those jobs also go to retryPrintQueueQ after
 * connection or result failures. Retries call print again on the same thread.
 */
package com.taldedex.pos.printing.generic;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.printing.PrinterHelper;
import com.taldedex.pos.printing.PrinterHelperModel;
import com.taldedex.pos.printing.ReceiptImageBitmap;
import com.taldedex.pos.printing.ResumePrintingTimerHelper;
import com.bratatix.autoreplyprint.AutoReplyPrint;
import com.sun.jna.Pointer;

public class GenericPrinterHelper {
    public static void print(int tryCount, PrinterHelperModel model) {
        // The requeue goes to printsQueue even for a job that came from the retry queue.
        if (PrinterHelper.isAlreadyInProgressPrint) {
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> PrinterHelper.printsQueue.add(model),
                    800);
            return;
        } else {//resume
            // Each call, retries included, restarts the 6-second timer that will clear the flag.
            new Handler(Looper.getMainLooper()).post(
                    () -> ResumePrintingTimerHelper.startTimer());
        }
        PrinterHelper.isAlreadyInProgressPrint = true;

        String printerAddress = model.printerDBModel.mac;

        // The outer catch closes whatever handle this holds.
        Pointer printerPointer = Pointer.NULL;//port handle
        try {

            switch (model.printerDBModel.printerType) {
                case "BLE"://BLE
                    printerPointer = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(printerAddress, 0);
                    break;
                case "Wifi"://Wifi
                    // The stored mac field serves as the TCP host, on port 9100.
                    printerPointer = AutoReplyPrint.INSTANCE.CP_Port_OpenTcp(null, printerAddress, (short) 9100, 5000, 0);
                    break;
                case "USB"://USB
                    printerPointer = AutoReplyPrint.INSTANCE.CP_Port_OpenUsb(printerAddress, 0);
                    break;
                // An unknown type returns with the flag still set and no status put, so the timer
                // clears the flag.
                default:
                    return;
            }

            // A null handle counts as a failed connection; tries 1 to 3 reconnect and try 4 gives
            // up.
            if (printerPointer == null) {
                Helper.writeToLog("########## Exception pointer" + model.printerDBModel.printerType);
                if (tryCount < PrinterHelper.totalTryCount) {
                    Helper.writeToLog("########## Exception retrying count" + tryCount + " orderId: " + model.orderNum);

                    // USB waits USBPRINTDELAY (1500 ms) before reconnecting; other types wait 1100
                    // ms.
                    if (model.printerDBModel.printerType.equals("USB")) {
                        addDelay();
                    } else {
                        try {
                            Thread.sleep(1100);
                        } catch (Exception e) {
                        }
                    }

                    PrinterHelper.isAlreadyInProgressPrint = false;// the retry is this print, not one to wait for
                    print(tryCount + 1, model);

                } else {
                    Helper.writeToLog("########## Exception Failed to connect :" + model.printerDBModel.printerType + ":  isFromNotification:" + model.isFromNotification + " orderId: " + model.orderNum);

                    PrinterHelper.isAlreadyInProgressPrint = false;
                    PrinterHelper.doneQ.put("printError");
                    if (model.isFromNotification) {
                        PrinterHelper.retryDoneQ.put("printError");
                    }

                    if (model.isFromNotification)
                        PrinterHelper.retryPrintQueueQ.add(model);
                }
                return;
            } else {
                Helper.writeToLog("########## Connect Success printer_type: " + model.printerDBModel.printerType + "  try:" + tryCount + " orderId: " + model.orderNum);
            }
            AutoReplyPrint.INSTANCE.CP_Pos_ResetPrinter(printerPointer);

            AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(printerPointer);
            AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(printerPointer, 1);

            Bitmap bitmap = ReceiptImageBitmap.create(model);

            // A missing or empty image ends the job as an error, with no reconnect and no
            // retry-queue entry.
            if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                AutoReplyPrint.INSTANCE.CP_Port_Close(printerPointer);
                PrinterHelper.isAlreadyInProgressPrint = false;
                PrinterHelper.doneQ.put("printError");
                if (model.isFromNotification) {
                    PrinterHelper.retryDoneQ.put("printError");
                }
                return;
            }
            int printImageWidth = ConstantVariables.PAPER_SIZE;
            // Keeps the aspect ratio at paper width: a 1000x2500 image at width 500 gets 500 * 2.5
            // = 1250, while integer 2500/1000 would give 2 and a height of 1000.
            int printImageHeight = (int) (printImageWidth * (bitmap.getHeight() / (double) bitmap.getWidth()));

            int s_i = 1;
            // A missing or unparsable count keeps one copy; zero or a negative count prints
            // nothing but still beeps and checks the result.
            try {
                s_i = Integer.parseInt(model.printerDBModel.getPrintCount());
            } catch (Exception i) {
            }

            for (int i = 0; i < s_i; i++) {
                AutoReplyPrint.INSTANCE.CP_Label_BackPaperToPrintPosition(printerPointer);
                AutoReplyPrint.CP_Pos_PrintRasterImageFromData_Helper.PrintRasterImageFromBitmap(printerPointer, printImageWidth, printImageHeight, bitmap, 2, 0);
                AutoReplyPrint.INSTANCE.CP_Label_FeedPaperToTearPosition(printerPointer);
                AutoReplyPrint.INSTANCE.CP_Pos_FeedLine(printerPointer, 5);
                AutoReplyPrint.INSTANCE.CP_Pos_FullCutPaper(printerPointer);
                // Pauses 3.5 s after each copy from the second on, so 3 copies wait 7 s in all;
                // test prints never pause.
                if (!model.isTestConn && i > 0) {
                    Thread.sleep(3500);
                }
            }

            playBeep(printerPointer);

            int delay = 300;
            try {
                Thread.sleep(delay);
            } catch (Exception e) {
            }

            // Both calls must succeed, and &= still runs the result query when the first returns
            // false.
            boolean hasEnded = AutoReplyPrint.INSTANCE.CP_Pos_SetTextBold(printerPointer, 0);

            hasEnded &= AutoReplyPrint.INSTANCE.CP_Pos_QueryPrintResult(printerPointer, 30000);

            // The flag is cleared only after the port closes, so the next job opens the printer
            // after it is released.
            if (hasEnded) {
                AutoReplyPrint.INSTANCE.CP_Port_Close(printerPointer);
                PrinterHelper.isAlreadyInProgressPrint = false;
                try {

                    // The deques are unbounded, so these puts do not block; the catch only logs.
                    PrinterHelper.doneQ.put("printDone");
                    if (model.isFromNotification) {
                        PrinterHelper.retryDoneQ.put("printDone");
                    }
                    Helper.writeToLog("##########GENERIC Print queue done  orderId: " + model.orderNum);
                } catch (Exception e) {
                    Helper.writeToLog("##########GENERIC Print queue ERROR  orderId: " + model.orderNum);
                }
                return;
            } else {
                try {
                    AutoReplyPrint.INSTANCE.CP_Port_Close(printerPointer);
                } catch (Exception e) {
                }
                // Follows the same retry path as a failed connection: reconnect up to try 4, then
                // report the error and hand notification jobs to the retry loop.
                if (tryCount < PrinterHelper.totalTryCount) {
                    Helper.writeToLog("##########GENERIC PHASE 5 PRINTING Exception retrying count" + tryCount + " orderId: " + model.orderNum);
                    if (model.printerDBModel.printerType.equals("USB")) {
                        addDelay();
                    } else {
                        try {
                            Thread.sleep(1100);
                        } catch (Exception e) {
                        }
                    }
                    PrinterHelper.isAlreadyInProgressPrint = false;// the retry is this print, not one to wait for
                    print(tryCount + 1, model);
                } else {
                    PrinterHelper.isAlreadyInProgressPrint = false;
                    PrinterHelper.doneQ.put("printError");
                    if (model.isFromNotification) {
                        PrinterHelper.retryDoneQ.put("printError");
                    }
                    Helper.writeToLog("##########GENERIC PHASE 5 PRINTING  Exception Failed to connect :" + model.printerDBModel.printerType + ":  isFromNotification:" + model.isFromNotification + " orderId: " + model.orderNum);
                    if (model.isFromNotification)
                        PrinterHelper.retryPrintQueueQ.add(model);
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception above, an interrupted sleep included, ends the job as printError with
            // no reconnect or retry-queue entry; errors while reporting are ignored.
            try {
                PrinterHelper.isAlreadyInProgressPrint = false;
                AutoReplyPrint.INSTANCE.CP_Port_Close(printerPointer);
                PrinterHelper.doneQ.put("printError");
                if (model.isFromNotification) {
                    PrinterHelper.retryDoneQ.put("printError");
                }
            } catch (Exception e2) {
            }
            Helper.writeToLog("##########GENERIC printer error kitchen printer_type: " + model.printerDBModel.printerType + "  try:" + tryCount + " orderId: " + model.orderNum);
            System.out.println("###### GENERIC is caught kitchen receipt :  " + e.toString());
        }
    }

    /**
     * Beep errors are logged, not thrown, so they cannot turn a finished print into an error.
     */
    public static void playBeep(Pointer printerPointer) {
        try {
            AutoReplyPrint.INSTANCE.CP_Pos_Beep(printerPointer, 1, 500);
        } catch (Exception e) {
            Helper.writeToLog("########## CP_Pos_Beep: " + e);
        }
    }

    /**
     * Always returns 0; an interrupt cuts the wait short and is ignored.
     */
    public static int addDelay() {
        try {
            Thread.sleep(PrinterHelper.USBPRINTDELAY);
        } catch (Exception e) {
        }
        return 0;
    }
}
