/*
 * Plain holder for one print job as it passes through the queues, the print helpers and the retry
 * loop.
 */
package com.taldedex.pos.printing;

import com.taldedex.pos.db.PrinterDBModel;

public class PrinterHelperModel {

    public String url;
    public String orderNum;
    public boolean isTestConn;
    /**
     * When true, a failed generic print also signals retryDoneQ and is queued for a timed reprint.
     */
    public boolean isFromNotification;

    public PrinterDBModel printerDBModel;

    public PrinterHelperModel(String url, String orderNum, boolean isTestConn, boolean isFromNotification, PrinterDBModel printerDBModel) {
        this.url = url;
        this.orderNum = orderNum;
        this.isTestConn = isTestConn;
        this.printerDBModel = printerDBModel;
        this.isFromNotification = isFromNotification;
    }


}
