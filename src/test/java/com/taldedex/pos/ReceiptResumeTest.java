/*
 * Issue 9 job 11, the queue's resume (ResumePrintingTimerHelper): a receipt whose image cannot be had (the
 * server no longer knows the order: 404) leaves its print unfinished and the queue busy; the timer every
 * print starts frees the queue 6 s later, so the next order's receipt, held back meanwhile, is printed.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldedex.pos.helper.OrdersHelper;

import org.junit.Test;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

public class ReceiptResumeTest extends PrinterJobsTest {

    @Test
    public void afterAReceiptThatCannotBeDrawnTheNextOneIsPrinted() throws Exception {
        openDashboard();
        assignPrinterFromDashboard(1);
        int known = OrdersHelper.allOrderListWithoutFilter.size();
        String gone = placeOrder(exampleOrder());
        fastForward(Duration.ofSeconds(61));
        app.waitUntil(() -> OrdersHelper.allOrderListWithoutFilter.size() > known, 20); // the poll brought it
        stubServer(); // the server back at its seed: it has no receipt for the new order any more
        printFromDetails(gone);
        app.waitSeconds(3.5);
        app.back(); // "Sent for print!"
        app.back(); // the details
        assertEquals("nothing printed for the order without receipt", 0, jobs(jobsDir).size());

        printFromDetails("A1001");
        List<Path> jobs = waitForJobs(1, 20);
        assertEquals("the next receipt was printed once the queue resumed", 1, jobs.size());
        List<Bits> images = images(jobs.get(0));
        assertEquals(1, images.size());
        assertTrue("it is A1001's receipt", images.get(0).difference(Bits.served("/receipt/A1001")) < 0.005);
    }
}
