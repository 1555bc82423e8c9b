/*
 * Printer and paper status words as CP_Printer_GetPrinterStatusInfo reports them (0: no fault).
 */
package com.bratatix.autoreplyprint.caprint;

public class CAPrinterStatus {
    public final long printerStatus;
    public final long paperStatus;

    public CAPrinterStatus(long printerStatus, long paperStatus) {
        this.printerStatus = printerStatus;
        this.paperStatus = paperStatus;
    }
}
