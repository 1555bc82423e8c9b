/*
 * A receipt whose image cannot be had (the server no longer knows the order: 404): the
 * print ends with the printer's port closed and no image sent, and frees the queue, so the next order's
 * receipt is printed.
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
        List<Path> closed = jobs(jobsDir);
        assertEquals("the port was closed", 1, closed.size());
        assertEquals("nothing printed for the order without receipt", 0, images(closed.get(0)).size());

        printFromDetails("A1001");
        List<Path> jobs = waitForJobs(2, 20);
        assertEquals("the next receipt was printed", 2, jobs.size());
        List<Bits> images = images(jobs.get(1));
        assertEquals(1, images.size());
        assertTrue("it is A1001's receipt", images.get(0).difference(Bits.served("/receipt/A1001")) < 0.005);
    }
}
