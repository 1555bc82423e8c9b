/*
 * Static helpers that drive a printer through the AutoReplyPrint native bindings, and every public
 * method acts on the handle currently held by a CAPrinterConnector. Status, resolution, battery,
 * serial-number and settings calls pass straight to the library, and a failed status or resolution
 * query comes back as null. Bitmap printing has two stages. getBitmapPrintCmd renders density,
 * drawer, margin, alignment, image, paper-type, feed and cut commands into an in-memory port and
 * takes the bytes back. printBitmap then may prepend a speed command, writes the whole stream to
 * the real port in one call and can wait for the printer's own result.
 */
package com.bratatix.autoreplyprint.caprint;

import android.graphics.Bitmap;

import com.bratatix.autoreplyprint.AutoReplyPrint;
import com.bratatix.autoreplyprint.NZPrivate;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;

public class CAPrintCommon {
    /**
     * Returns null when the native query fails; otherwise builds the status from the printer and
     * paper values.
     */
    public static CAPrinterStatus getPrinterStatus(CAPrinterConnector connector) {
        CAPrinterStatus status = null;

        Pointer currentPrinterHandle = connector.getCurrentPrinterHandle();
        LongByReference printerStatus = new LongByReference();
        LongByReference paperStatus = new LongByReference();
        LongByReference errorStatus = new LongByReference();

        if (AutoReplyPrint.INSTANCE.CP_Printer_GetPrinterStatusInfo(currentPrinterHandle, printerStatus, paperStatus, errorStatus)) {
            status = new CAPrinterStatus(printerStatus.getValue(), paperStatus.getValue());
        }
        return status;
    }

    /**
     * Returns null when the native query fails. Both bitmap methods call this, so a single
     * printBitmap queries the printer for its resolution twice.
     */
    public static CAPrinterResolution getPrinterResolution(CAPrinterConnector connector) {
        CAPrinterResolution resolution = null;

        Pointer currentPrinterHandle = connector.getCurrentPrinterHandle();
        IntByReference horz_pixelsPerInch = new IntByReference();
        IntByReference vert_pixelsPerInch = new IntByReference();
        IntByReference dotsPerLine = new IntByReference();

        if (AutoReplyPrint.INSTANCE.CP_Printer_GetPrinterResolutionInfo(currentPrinterHandle, horz_pixelsPerInch, vert_pixelsPerInch, dotsPerLine)) {
            resolution = new CAPrinterResolution(horz_pixelsPerInch.getValue(), vert_pixelsPerInch.getValue(), dotsPerLine.getValue());
        }
        return resolution;
    }

    public static boolean printSelfTestPage(CAPrinterConnector connector) {
        Pointer currentPrinterHandle = connector.getCurrentPrinterHandle();
        return AutoReplyPrint.INSTANCE.CP_Pos_PrintSelfTestPage(currentPrinterHandle);
    }

    /**
     * Builds the full byte stream for one job without writing to the printer port. Commands go
     * into a native memory buffer of 1024 * 1024 bytes, which is read back and then closed.
     * Returns null when that buffer cannot be opened. The resolution query still goes to the live
     * printer through the connector.
     */
    private static byte[] getBitmapPrintCmd(CAPrinterConnector connector, Bitmap bitmap, int destinationLeft, int destinationTop, int paperType, int textAlign, int settedPrintDensity, boolean kickOut, double feedLineMM, int printerCuttingMode) {
        byte[] printCmd = null;

        Pointer bufferHandle = NZPrivate.INSTANCE.CP_Port_OpenMemoryBuffer(1024 * 1024);
        boolean memoryBufferOpened = AutoReplyPrint.INSTANCE.CP_Port_IsOpened(bufferHandle);
        if (memoryBufferOpened) {
            CAPrinterResolution printerResolution = getPrinterResolution(connector);

            // Densities outside 0..15, such as -1, add no density command.
            if (settedPrintDensity >= 0 && settedPrintDensity <= 15) {
                AutoReplyPrint.INSTANCE.CP_Pos_SetPrintDensity(bufferHandle, settedPrintDensity);
            }
            // Both drawer outputs, 0 and 1, are kicked with the same pair of timing arguments.
            if (kickOut) {
                AutoReplyPrint.INSTANCE.CP_Pos_KickOutDrawer(bufferHandle, 0, 100, 100);
                AutoReplyPrint.INSTANCE.CP_Pos_KickOutDrawer(bufferHandle, 1, 100, 100);
            }
            // Without resolution info, no margin or width command is emitted. Width is paper width
            // times dots per millimetre, e.g. 48 * 8 = 384.
            if (printerResolution != null) {
                AutoReplyPrint.INSTANCE.CP_Pos_SetPrintAreaLeftMargin(bufferHandle, 0);
                AutoReplyPrint.INSTANCE.CP_Pos_SetPrintAreaWidth(bufferHandle, printerResolution.getWidthMM() * printerResolution.getDotsPerMM());
            }
            AutoReplyPrint.INSTANCE.CP_Pos_SetAlignment(bufferHandle, textAlign);

            if (paperType == CAPrintCommon.CAPaperTypeGapPaper) {
                AutoReplyPrint.INSTANCE.CP_Port_Write(bufferHandle, new byte[]{}, 3, 10000);
            }
            AutoReplyPrint.CP_Pos_PrintRasterImageFromData_Helper.PrintRasterImageFromBitmap(bufferHandle, bitmap.getWidth(), bitmap.getHeight(), bitmap, destinationLeft, destinationTop);
            if (paperType == CAPrintCommon.CAPaperTypeGapPaper) {
                AutoReplyPrint.INSTANCE.CP_Port_Write(bufferHandle, new byte[]{}, 3, 10000);
            } else if (paperType == CAPrintCommon.CAPaperTypeMarkPaper) {
                AutoReplyPrint.INSTANCE.CP_BlackMark_FindNextBlackMark(bufferHandle);
            }

            // Converts millimetres to dots, falling back to 8 dots/mm when resolution is unknown:
            // 5.0 mm rounds to 40 dots. Zero or negative lengths add no feed.
            if (feedLineMM > 0) {
                int dpmm = printerResolution != null ? printerResolution.getDotsPerMM() : 8;
                int dots = (int) Math.round(feedLineMM * dpmm);
                AutoReplyPrint.INSTANCE.CP_Pos_FeedDot(bufferHandle, dots);
            }
            // Any other mode, including CACutterNoCutPaper, adds no cut command.
            if (printerCuttingMode == CAPrintCommon.CACutterFullCutPaper) {
                AutoReplyPrint.INSTANCE.CP_Pos_FullCutPaper(bufferHandle);
            } else if (printerCuttingMode == CAPrintCommon.CACutterHalfCutPaper) {
                AutoReplyPrint.INSTANCE.CP_Pos_HalfCutPaper(bufferHandle);
            }

            printCmd = NZPrivate.CP_Port_GetMemoryBufferData_Helper.GetMemoryBufferData(bufferHandle);

            AutoReplyPrint.INSTANCE.CP_Port_Close(bufferHandle);
        }
        return printCmd;
    }

    /**
     * Returns true when the full stream was written, unless waitResultTimeout is positive, in
     * which case the printer's queried result decides. A speed of zero or below adds no speed
     * command.
     */
    public static boolean printBitmap(CAPrinterConnector connector, Bitmap bitmap, int destinationLeft, int destinationTop, int paperType, int textAlign, int settedPrintSpeed, int settedPrintDensity, boolean kickOut, double feedLineMM, int cuttingMode, int waitResultTimeout) {
        CAPrintLogger.debug("CAPrintCommon printBitmap started");
        CAPrintResult printResult = new CAPrintResult();
        Pointer currentPrinterHandle = connector.getCurrentPrinterHandle();
        CAPrinterDevice currentPrinterDevice = connector.getCurrentPrinterDevice();
        CAPrinterResolution printerResolution = getPrinterResolution(connector);

        // Image height in millimetres, used only for the speed cap: 1600 rows at 8 dots/mm give
        // 200. The check skips it when dots/mm is zero, which avoids dividing by zero.
        if (printerResolution != null && printerResolution.getDotsPerMM() > 0) {
            printResult.sourceImageHeight = bitmap.getHeight() / (double) printerResolution.getDotsPerMM();
        }

        byte[] printCmd = getBitmapPrintCmd(connector, bitmap,
                destinationLeft,
                destinationTop,
                paperType,
                textAlign,
                settedPrintDensity,
                kickOut,
                feedLineMM,
                cuttingMode);

        if (settedPrintSpeed > 0 && printCmd != null) {
            //Set PrintSpeed
            int speed = settedPrintSpeed;

            if (currentPrinterDevice != null && printCmd != null) {
                // Limit the speed to what the port can transfer
                int target_transferSpeedInBytesPerSecond = 0;
                if (currentPrinterDevice.port_type.compareTo("") == 0) {
                    target_transferSpeedInBytesPerSecond = CAPrintCommon.getSppMaxSpeedInBytesPerSecond();
                } else if (currentPrinterDevice.port_type.compareTo("") == 0) {
                    target_transferSpeedInBytesPerSecond = currentPrinterDevice.comBaudrate / 10;
                }
                // Caps the speed to what the link can feed. Write time is stream length over port
                // rate, and image height over that time, clamped to 30..300, can only lower the
                // request. E.g. 40960 bytes at 20480 bytes/s take 2 s, 200 / 2 = 100, so a
                // requested 150 drops to 100.
                if (target_transferSpeedInBytesPerSecond > 0) {
                    double targetWriteTimeInSeconds = printCmd.length / (double) target_transferSpeedInBytesPerSecond;
                    if (targetWriteTimeInSeconds > 0) {
                        int true_Speed = (int) Math.round(printResult.sourceImageHeight / targetWriteTimeInSeconds);
                        if (true_Speed < 30) {
                            true_Speed = 30;
                        }
                        if (true_Speed > 300) {
                            true_Speed = 300;
                        }
                        if (speed > true_Speed) {
                            speed = true_Speed;
                        }
                    }
                }
            }

            // Speed is sent as a 16-bit little-endian value at the end of the command: 300 becomes
            // LSB 0x2C, MSB 0x01.
            byte speed_LSB = (byte) ((speed) & 0xFF);//LSB
            byte speed_MSB = (byte) ((speed >> 8) & 0xFF);//MSB

            byte[] cmd_SetSpeedInCmPerSecond = new byte[]{0x1F, 0x28, 0x73, 0x02, 0x00, speed_LSB, speed_MSB};
            // Put ahead of the job so the printer gets the speed before any image data.
            printCmd = byteArraysToBytes(new byte[][]{cmd_SetSpeedInCmPerSecond, printCmd});

            printResult.settedPrintSpeed = speed;
        }

        if (printCmd != null) {
            long begin = System.currentTimeMillis();
            CAPrintLogger.debug("CAPrintCommon printBitmap CP_Port_Write started");
            // A short write counts as failure; only a return equal to the full length succeeds.
            printResult.printResult = (AutoReplyPrint.INSTANCE.CP_Port_Write(currentPrinterHandle, printCmd, printCmd.length, 180000) == printCmd.length);
            CAPrintLogger.debug("CAPrintCommon printBitmap CP_Port_Write finished");
            long end = System.currentTimeMillis();
            double writeTimeUsed = ((double) (end - begin)) / 1000.0;
            printResult.writeDataSize = printCmd.length;
            // Time is stored in milliseconds and speed in KiB/s: 102400 bytes in 500 ms gives
            // 102400 / 500 / 1024 * 1000 = 200. The guard skips writes measured at 0 ms.
            printResult.writeTimeUsed = writeTimeUsed * 1000.0;
            if (printResult.writeDataSize > 0 && printResult.writeTimeUsed > 0) {
                printResult.writeDataSpeed = printResult.writeDataSize / printResult.writeTimeUsed / 1024.0 * 1000.0;
            }
        }

        // Replaces the write outcome with the printer's report, so a complete write can still
        // return false.
        if (waitResultTimeout > 0) {
            CAPrintLogger.debug("CAPrintCommon printBitmap CP_Pos_QueryPrintResult started");
            printResult.printResult = AutoReplyPrint.INSTANCE.CP_Pos_QueryPrintResult(currentPrinterHandle, waitResultTimeout);
            CAPrintLogger.debug("CAPrintCommon printBitmap CP_Pos_QueryPrintResult started");
        }
        CAPrintLogger.debug("CAPrintCommon printBitmap finished " + (printResult.printResult ? "success" : "failed"));
        return printResult.printResult;
    }

    /**
     * Writes an arbitrary buffer to the open port and returns what CP_Port_Write reports, with no
     * length check.
     */
    public static int writeBuffer(CAPrinterConnector connector, byte[] buffer) {
        Pointer currentPrinterHandle = connector.getCurrentPrinterHandle();
        return AutoReplyPrint.INSTANCE.CP_Port_Write(currentPrinterHandle, buffer, buffer.length, 10000);
    }

    public static int queryPrinterBatteryLevel(CAPrinterConnector connector) {
        Pointer currentPrinterHandle = connector.getCurrentPrinterHandle();
        return AutoReplyPrint.INSTANCE.CP_Proto_QueryBatteryLevel(currentPrinterHandle, 3000);
    }

    /**
     * Unlike printBitmap, this passes the value on with no port-rate cap.
     */
    public static boolean CA_Settings_Hardware_SetPrintSpeed(CAPrinterConnector connector, int cm_s) {
        Pointer currentPrinterHandle = connector.getCurrentPrinterHandle();
        return AutoReplyPrint.INSTANCE.CP_Settings_Hardware_SetPrintSpeed(currentPrinterHandle, cm_s);
    }

    public static String queryPrinterSerialNumber(CAPrinterConnector connector) {
        return AutoReplyPrint.CP_Proto_QuerySerialNumber_Helper.QuerySerialNumber(connector.getCurrentPrinterHandle(), 3000);
    }

    public static boolean CA_Proto_SetSystemNameAndSerialNumber(CAPrinterConnector connector, String systemName, String serialNumber) {
        Pointer currentPrinterHandle = connector.getCurrentPrinterHandle();
        return AutoReplyPrint.INSTANCE.CP_Proto_SetSystemNameAndSerialNumber(currentPrinterHandle, systemName, serialNumber);
    }

    public static boolean CA_Proto_SetBluetoothNameAndPassword(CAPrinterConnector connector, String name, String pw) {
        Pointer currentPrinterHandle = connector.getCurrentPrinterHandle();
        return AutoReplyPrint.INSTANCE.CP_Proto_SetBluetoothNameAndPassword(currentPrinterHandle, name, pw);
    }

    public static boolean CA_Proto_SetPTPBasicParameters(CAPrinterConnector connector,
                                                         int byte_15_bLogoNuber,
                                                         int byte_16_bPrintDensity,
                                                         int byte_17_bOutputGrayBalance,
                                                         int byte_18_bDitheringMode,
                                                         int byte_19_bLineSpacing,
                                                         int byte_20_bRightSpacing,
                                                         int byte_21_bPresetKey,
                                                         int byte_22_bWhiteSpaceTrim,
                                                         int byte_23_bParameter) {
        Pointer currentPrinterHandle = connector.getCurrentPrinterHandle();
        return AutoReplyPrint.INSTANCE.CP_Proto_SetPTPBasicParameters(currentPrinterHandle,
                byte_15_bLogoNuber,
                byte_16_bPrintDensity,
                byte_17_bOutputGrayBalance,
                byte_18_bDitheringMode,
                byte_19_bLineSpacing,
                byte_20_bRightSpacing,
                byte_21_bPresetKey,
                byte_22_bWhiteSpaceTrim,
                byte_23_bParameter);
    }

    /**
     * Fixed rate ceiling of 20 * 1024 = 20480 bytes per second used for the speed cap.
     */
    private static int getSppMaxSpeedInBytesPerSecond() {
        return 20 * 1024;
    }

    public final static int CAPaperTypeSerialPaper = 1;
    public final static int CAPaperTypeGapPaper = 2;
    public final static int CAPaperTypeMarkPaper = 3;

    /**
     * Cutter codes for getBitmapPrintCmd; 0 ends the job without a cut.
     */
    public final static int CACutterNoCutPaper = 0;
    public final static int CACutterFullCutPaper = 1;
    public final static int CACutterHalfCutPaper = 2;

    /**
     * Concatenates in order into one new array. The first pass sums the lengths so the output is
     * allocated once, and the second copies byte by byte: {{1,2},{3}} gives {1,2,3}. A null inner
     * array throws NullPointerException.
     */
    private static byte[] byteArraysToBytes(byte[][] data) {
        byte[] outputs = null;
        {
            int size = 0;
            for (int i = 0; i < data.length; i++) {
                size += data[i].length;
            }
            outputs = new byte[size];
        }
        {
            int p = 0;
            for (int i = 0; i < data.length; i++) {
                for (int j = 0; j < data[i].length; j++) {
                    outputs[p] = data[i][j];
                    p++;
                }
            }
        }
        return outputs;
    }
}
