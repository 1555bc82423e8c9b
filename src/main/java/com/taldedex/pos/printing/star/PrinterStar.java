/*
 * Turns a printer model's receipt into Star raster bytes and sends them to the printer's port
 * through Communication. runReceiptStar does this on a new thread and sets
 * PrinterHelper.isAlreadyInProgressPrint to true first. The send callback, or a failure while
 * building or sending, sets the flag back to false. print reads the paper size, and
 * getPrinterSettings builds the connection settings from the stored printer record.
 * printTestMethod follows the same path with a test image on the caller's thread.
 */
package com.taldedex.pos.printing.star;

import android.content.Context;
import android.util.Log;

import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.printing.PrinterHelper;
import com.taldedex.pos.printing.PrinterHelperModel;
import com.taldedex.pos.printing.ReceiptImageBitmap;
import com.taldedex.pos.printing.star.functions.Communication;
import com.taldedex.pos.printing.star.functions.ModelCapability;
import com.taldedex.pos.printing.star.functions.PrinterSettings;
import com.taldedex.pos.printing.star.functions.TestReceiptBitmap;
import com.starmicronics.starioextension.StarIoExt;

public class PrinterStar {
    public boolean showPrintingToast = false;
    public Context context;
    /**
     * Every send uses this callback. Clearing the flag here lets the next print start once the
     * printer reports back, whether it succeeded or not. A toast appears only when
     * showPrintingToast is set, and errors while showing it are ignored.
     */
    private final Communication.SendCallback mCallback = new Communication.SendCallback() {
        @Override
        public void onStatus(Communication.CommunicationResult result) {
            try {
                PrinterHelper.isAlreadyInProgressPrint = false;
                String msg = Communication.getCommunicationResultMessage(result);
                if (result.getResult() == Communication.Result.Success) {
                    if (showPrintingToast)
                        Helper.showToast(context, msg);
                } else {
                    if (showPrintingToast)
                        Helper.showToast(context, msg);
                }
            } catch (Exception exception) {
            }
        }
    };

    public PrinterStar(Context _context) {
        context = _context;
    }

    public void printTestMethod(PrinterHelperModel printerHelper, Context context) {
        try {
            // The emulation index is fixed at 2, the same value runReceiptStar uses for receipts.
            int emulationIndex = 2;
            StarIoExt.Emulation emulation = ModelCapability.getEmulation(emulationIndex);
            byte[] bytes = TestReceiptBitmap.createRasterData(printerHelper, emulation);
            print(printerHelper, bytes);
        } catch (Exception e) {
        }
    }

    public void runReceiptStar(final PrinterHelperModel printer) {
        Thread m_objThread = new Thread(new Runnable() {
            public void run() {
                // Returns before the flag is set, so a null printer leaves the in-progress state
                // unchanged.
                if (printer == null)
                    return;
                PrinterHelper.isAlreadyInProgressPrint = true;
                // Defaults to one copy when the stored count is missing or not a number, such as
                // "abc". A count of "3" sends the same bytes three times, and 0 or less sends
                // nothing.
                int printCount = 1;
                try {
                    printCount = Integer.parseInt(printer.printerDBModel.getPrintCount());
                } catch (Exception ex) {
                }
                try {
                    int emulationIndex = 2;
                    StarIoExt.Emulation emulation = ModelCapability.getEmulation(emulationIndex);
                    // The raster data is built once and reused for every copy.
                    byte[] bytes = ReceiptImageBitmap.createRasterData(printer, emulation);
                    for (int m = 0; m < printCount; m++) {
                        print(printer, bytes);
                    }
                } catch (Exception exception) {
                    PrinterHelper.isAlreadyInProgressPrint = false;
                    Log.e("PrinterStar", "Receipt print failed", exception);
                }
            }
        });
        m_objThread.start();
    }

    private void print(PrinterHelperModel printer, byte[] byteData) {
        if (printer == null)
            return;
        // Keeps the default paper size if the stored value cannot be parsed.
        int paperSize = ConstantVariables.PAPER_SIZE;
        try {
            paperSize = Integer.parseInt(printer.printerDBModel.getmPaperSize());
        } catch (Exception ex) {
        }
        try {
            PrinterSettings printerSettings = getPrinterSettings(printer, paperSize);
            Communication.sendCommands(context, byteData, printerSettings.getPortName(), printerSettings.getPortSettings(), 10000, 30000, context, mCallback);//10000mS
        } catch (Exception appEx) {
            PrinterHelper.isAlreadyInProgressPrint = false;
            Log.e("PrinterStar", "Sending print commands failed", appEx);
        }
    }
    private static PrinterSettings getPrinterSettings(PrinterHelperModel printer, int paperSize) {
        // Starts from defaults, then copies the port name, MAC address and model name from the
        // stored record. Port settings stay empty and the cash drawer is not active-high.
        PrinterSettings printerSettings = new PrinterSettings(0, "", "", "", "", false, ConstantVariables.PAPER_SIZE);
        printerSettings.setmPortName(printer.printerDBModel.getmPortName());
        printerSettings.setmPortSettings("");
        printerSettings.setmMacAddress(printer.printerDBModel.getmMacAddress());
        printerSettings.setmModelIndex(ConstantVariables.MODEL_INDEX);
        printerSettings.setmPaperSize(paperSize);
        printerSettings.setmCashDrawerOpenActiveHigh(false);
        printerSettings.setmModelName(printer.printerDBModel.getmModelName());
        return printerSettings;
    }
}
