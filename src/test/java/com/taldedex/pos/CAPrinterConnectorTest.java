/*
 * The vendor's CAPrinterConnector (com.bratatix.autoreplyprint.caprint) connects to a
 * network printer, reads its status and resolution, prints a bitmap with CAPrintCommon.printBitmap and
 * closes, through the AutoReplyPrint stand-in to the stand-in printer (started here on a free port of this
 * run's loopback address). And a printer that does not answer is not connected.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bratatix.autoreplyprint.caprint.CAPrintCommon;
import com.bratatix.autoreplyprint.caprint.CAPrinterConnector;
import com.bratatix.autoreplyprint.caprint.CAPrinterDevice;
import com.bratatix.autoreplyprint.caprint.CAPrinterResolution;
import com.bratatix.autoreplyprint.caprint.CAPrinterStatus;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CAPrinterConnectorTest {

    /**
     * Shared by the class setup, both tests and the helpers: the running printer process, the
     * directory where each received job appears as a file, and its port.
     */
    static Process printer;
    static Path jobsDir;
    static int port;

    @BeforeClass
    public static void standInPrinter() throws Exception {
        // A new temporary directory each run, so waitForJobs counts only the jobs printed by this
        // class.
        jobsDir = Files.createTempDirectory("caprint");
        port = freePort();
        printer = PrinterJobsTest.startPrinter(AppTestBase.ADDR, port, jobsDir);
    }

    @AfterClass
    public static void stopStandInPrinter() {
        // Stops the printer process started before the tests.
        PrinterJobsTest.stopPrinter(printer);
    }

    @Test
    public void connectReadStatusPrintAndClose() throws Exception {
        CAPrinterConnector connector = new CAPrinterConnector();
        CAPrinterDevice device = new CAPrinterDevice("tcp", AppTestBase.ADDR);
        // The port is set on the device after construction, before connecting.
        device.tcpPortNumber = port;
        assertTrue("connects", connector.connectPrinterSync(device));
        assertTrue(connector.isCurrentConnectedPrinter());

        CAPrinterStatus status = CAPrintCommon.getPrinterStatus(connector);
        assertNotNull(status);
        assertEquals("no printer fault", 0, status.printerStatus);
        assertEquals("paper present", 0, status.paperStatus);
        CAPrinterResolution resolution = CAPrintCommon.getPrinterResolution(connector);
        // 8 dots per mm over 72 mm gives 576 dots, the bitmap width used below.
        assertEquals(8, resolution.getDotsPerMM());
        assertEquals(72, resolution.getWidthMM());

        Bitmap page = Bitmap.createBitmap(576, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.BLACK);
        // The box spans x 40–300 and y 20–60, so it is 260 × 40 dots. The next box spans x 400–560
        // and y 70–110, so it is 160 × 40 dots.
        canvas.drawRect(40, 20, 300, 60, ink);
        canvas.drawRect(400, 70, 560, 110, ink);
        // The feed of 10 and the full cut show up at the end of the job. There, 10 mm × 8 dots/mm
        // gives the 80 in ESC J 80.
        assertTrue("prints", CAPrintCommon.printBitmap(connector, page, 0, 0, CAPrintCommon.CAPaperTypeSerialPaper,
                1, 0, -1, false, 10, CAPrintCommon.CACutterFullCutPaper, 3000));

        // The connection is closed before the test waits for the job file.
        connector.disconnectPrinter();
        assertTrue(connector.isCurrentDisconnectedPrinter());

        List<Path> jobs = waitForJobs(1);
        assertEquals("one job", 1, jobs.size());
        byte[] job = Files.readAllBytes(jobs.get(0));
        // The width is sent low byte first: 0x40 + 0x02 × 256 = 576.
        assertTrue("print area width 576 dots (GS W)", indexOf(job, new byte[]{0x1D, 0x57, 0x40, 0x02}) >= 0);
        assertTrue("centred (ESC a 1)", indexOf(job, new byte[]{0x1B, 0x61, 0x01}) >= 0);
        // The last six bytes of the job must be exactly the feed followed by the cut.
        assertArrayEquals("ends with 10 mm feed (ESC J 80) and a full cut (GS V 0)",
                new byte[]{0x1B, 0x4A, 80, 0x1D, 0x56, 0x00}, Arrays.copyOfRange(job, job.length - 6, job.length));
        List<PrinterJobsTest.Bits> images = PrinterJobsTest.images(jobs.get(0));
        assertEquals(1, images.size());
        PrinterJobsTest.Bits printed = images.get(0);
        assertEquals(576, printed.width);
        assertEquals(120, printed.height);
        // 260 × 40 + 160 × 40 = 10400 + 6400 = 16800 black dots, so no dot may be added or lost.
        assertEquals("the two black boxes, dot for dot", 260 * 40 + 160 * 40, printed.blackDots());
        // The index is row × width + column. Row 40, column 100 lies inside the first box, while
        // column 350 falls in the gap between the two boxes.
        assertTrue(printed.black[40 * 576 + 100]);
        assertFalse(printed.black[40 * 576 + 350]);
    }

    @Test
    public void printerThatDoesNotAnswerIsNotConnected() throws Exception {
        CAPrinterConnector connector = new CAPrinterConnector();
        CAPrinterDevice device = new CAPrinterDevice("tcp", AppTestBase.ADDR);
        // A freshly freed port with nothing listening, so the connection attempt fails.
        device.tcpPortNumber = freePort();
        assertFalse(connector.connectPrinterSync(device));
        assertTrue(connector.isCurrentDisconnectedPrinter());
        assertNull("no status without a printer", CAPrintCommon.getPrinterStatus(connector));
    }

    private static int freePort() throws Exception {
        // Port 0 lets the system choose a free port on ADDR. The try-with-resources closes the
        // socket, releasing the port for the caller.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName(AppTestBase.ADDR))) {
            return s.getLocalPort();
        }
    }

    private static List<Path> waitForJobs(int count) throws InterruptedException {
        // Polls at most 200 times, 100 ms apart (about 20 s). It then returns whatever jobs exist,
        // so the caller's size check reports any shortfall.
        for (int i = 0; i < 200 && PrinterJobsTest.jobs(jobsDir).size() < count; i++) Thread.sleep(100);
        return PrinterJobsTest.jobs(jobsDir);
    }

    private static int indexOf(byte[] data, byte[] part) {
        // A plain scan that returns the first offset where part matches, or -1. An empty part
        // yields 0, and a part longer than data yields -1.
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }
}
