/*
 * What one CAPrintCommon.printBitmap call did: its result, the image height in mm, the print speed
 * set, and how many bytes were written in how many milliseconds (speed in KB/s).
 */
package com.bratatix.autoreplyprint.caprint;

public class CAPrintResult {
    public boolean printResult = false;
    public double sourceImageHeight = 0;
    public int settedPrintSpeed = 0;
    public int writeDataSize = 0;
    public double writeTimeUsed = 0;
    public double writeDataSpeed = 0;
}
