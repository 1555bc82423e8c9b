/*
 * "Test" on a found printer of the printer screen sends the test image (the stub server's
 * ord4.jpg) through the print queue to that printer: the stand-in printer receives it as one raster job.
 * And the error path it rests on: a printer that is off gets nothing, the print is given up after the
 * app's tries (PrinterHelper.totalTryCount) and the queue is free for the next print.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class PrinterTestPrintTest extends PrinterJobsTest {

    @Test
    public void testPrintReachesThePrinter() throws Exception {
        openPrinterScreen();
        openDevices("btn_wifi");
        app.row("printersRecyclerView", deviceRow(printerAddress()), "btn_test_conn");
        assertTrue("a progress dialog tells it is sending", app.describe().contains("Sending for print...."));

        List<Path> jobs = waitForJobs(1, 20);
        assertEquals("one job reached the printer", 1, jobs.size());
        byte[] job = Files.readAllBytes(jobs.get(0));
        assertEquals("it starts by resetting the printer (ESC @)", 0x1B, job[0]);
        assertEquals(0x40, job[1]);
        List<Bits> images = images(jobs.get(0));
        assertEquals("one copy of the test image", 1, images.size());
        Bits expected = Bits.served("/ConvertHTMLtoImage/images/ord4.jpg");
        double diff = images.get(0).difference(expected);
        assertTrue("the printed image is the test image (" + images.get(0) + " vs " + expected + ", " + diff + " differ)", diff < 0.03);

        app.waitSeconds(3.5);
        assertTrue("then it says it was sent", app.describe().contains("Sent for print!"));
    }

    @Test
    public void printerThatIsOffGetsNothingAndTheNextPrintGoesThrough() throws Exception {
        openPrinterScreen();
        openDevices("btn_wifi");
        stopPrinter(printer);
        app.row("printersRecyclerView", deviceRow(printerAddress()), "btn_test_conn");
        app.waitUntil(PrinterJobsTest::printing, 10);
        assertTrue("the app gives the print up after its tries", app.waitUntil(() -> !printing(), 60));
        printer = startPrinter(printerAddress(), 9100, jobsDir);
        app.waitSeconds(10);
        assertEquals("the print to the printer that was off was given up", 0, jobs(jobsDir).size());

        app.back(); // the "Sent for print!" dialog
        app.row("printersRecyclerView", deviceRow(printerAddress()), "btn_test_conn");
        assertEquals("the next print reaches the printer", 1, waitForJobs(1, 20).size());
        app.waitSeconds(2);
        assertEquals(1, jobs(jobsDir).size());
    }
}
