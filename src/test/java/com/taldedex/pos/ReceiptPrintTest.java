/*
 * Print on an order's details (opened from its dashboard row) queues the order's receipt
 * (config.json's OrdToImgURL + OrderId, drawn by the stub server) on every assigned printer
 * (OrdersHelper.sendForPrint → PrinterHelper → GenericPrinterHelper); the stand-in printer receives that
 * order's receipt, once per copy the printer was assigned with. Without an assigned printer the app says so.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.file.Path;
import java.util.List;

public class ReceiptPrintTest extends PrinterJobsTest {

    @Test
    public void orderReceiptReachesTheAssignedPrinterOncePerCopy() {
        openDashboard();
        printFromDetails("A1001");
        assertEquals("Please Assign Printer", lastToast());
        app.back();

        assignPrinterFromDashboard(2);
        printFromDetails("A1001");
        assertTrue("a progress dialog tells it is sending", app.describe().contains("Sending for print...."));
        List<Path> jobs = waitForJobs(1, 30);
        assertEquals("one job reached the printer", 1, jobs.size());
        List<Bits> copies = images(jobs.get(0));
        assertEquals("two copies, as assigned", 2, copies.size());

        Bits receipt = Bits.served("/receipt/A1001");
        Bits other = Bits.served("/receipt/A1002");
        for (Bits copy : copies) {
            assertTrue("each copy is A1001's receipt (" + copy + " vs " + receipt + ")", copy.difference(receipt) < 0.005);
            assertTrue("and not another order's", copy.height != other.height || copy.difference(other) > 0.01);
        }
        assertTrue("then it says it was sent", app.describe().contains("Sent for print!"));
    }
}
