/*
 * Shared steps of the printing tests, on top of the order tests' ones: a stand-in printer
 * (stubs/printer/start.sh) on this run's loopback address, port 9100 (the port the app's Wifi scan and print
 * use), with its jobs in a temporary folder; the app started as in a new process (Robolectric keeps static
 * fields between tests: the Room instance, the print queue's state and other process state are dropped
 * first); the way to the printer screens; and reading back what the printer received (raster images as PBM)
 * against the images the stub server draws.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.activity.BackOfficeActivity;
import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.activity.LockScreenActivity;
import com.taldedex.pos.activity.OrderDetailsActivity;
import com.taldedex.pos.activity.printers.PrinterActivity;
import com.taldedex.pos.activity.printers.PrinterDevicesActivity;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.db.AppDataBase;
import com.taldedex.pos.printing.PrinterHelper;
import com.taldedex.pos.printing.ResumePrintingTimerHelper;
import com.taldedex.pos.printing.generic.GenericPrinterHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public abstract class PrinterJobsTest extends OrdersTestBase {

    static Process printer;
    static Path jobsDir;

    @BeforeClass
    public static void standInPrinter() throws Exception {
        jobsDir = Files.createTempDirectory("printjobs");
        printer = startPrinter(ADDR, 9100, jobsDir);
    }

    @AfterClass
    public static void stopStandInPrinter() {
        stopPrinter(printer);
    }

    /** Starts stubs/printer/start.sh on addr:port storing jobs in dir; returns once it listens. */
    static Process startPrinter(String addr, int port, Path dir) throws Exception {
        ProcessBuilder pb = new ProcessBuilder("bash", "stubs/printer/start.sh").redirectErrorStream(true);
        pb.environment().put("PRINTER_ADDR", addr);
        pb.environment().put("PRINTER_PORT", String.valueOf(port));
        pb.environment().put("JOBS_DIR", dir.toString());
        Process p = pb.start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        CountDownLatch ready = new CountDownLatch(1);
        Thread drain = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    System.out.println("[printer] " + line);
                    if (line.contains("listening on")) ready.countDown();
                }
            } catch (IOException ignored) {
            }
        }, "stand-in-printer-log");
        drain.setDaemon(true);
        drain.start();
        if (!ready.await(60, TimeUnit.SECONDS)) {
            p.destroy();
            throw new IllegalStateException("the stand-in printer did not start on " + addr + ":" + port);
        }
        return p;
    }

    static void stopPrinter(Process p) {
        if (p == null) return;
        p.destroy();
        try {
            p.waitFor(10, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
    }

    /** Launches the app as in a new process (see dropProcessState), with no jobs at the printer yet. */
    @Override
    @Before
    public void launchApp() {
        dropProcessState();
        clearJobs();
        super.launchApp();
    }

    /** An empty paper tray: the jobs of earlier tests are removed. */
    static void clearJobs() {
        try (Stream<Path> files = Files.list(jobsDir)) {
            for (Path f : files.toList()) Files.delete(f);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * What a killed process loses: the open Room database, the print queue's state, the staff the lock screen
     * synced, and the mark that the IM service (and with it config.json, which gives the receipt URL
     * OrdToImgURL) was started.
     */
    static void dropProcessState() {
        LockScreenActivity.isIMServiceStarted = false;
        ConstantVariables.iPOSemployees = new ArrayList<>();
        AppDataBase db = ReflectionHelpers.getStaticField(AppDataBase.class, "INSTANCE");
        if (db != null) db.close();
        ReflectionHelpers.setStaticField(AppDataBase.class, "INSTANCE", null);
        ResumePrintingTimerHelper.stopTimer();
        PrinterHelper.isAlreadyInProgressPrint = false;
        PrinterHelper.printsQueue.clear();
        PrinterHelper.retryPrintQueueQ.clear();
    }

    /** Kills the app (its process state too) and launches it again. */
    void restartApp() {
        app.close();
        dropProcessState();
        app.restart();
    }

    // =====================================================================================
    // The way to the printer screens
    // =====================================================================================

    /** Registers, unlocks as the manager and opens Back Office → Printer. */
    void openPrinterScreen() {
        openDashboard();
        openPrinterFromDashboard();
    }

    /** From the dashboard: the drawer's Back Office (the manager's code), then its Printer card. */
    void openPrinterFromDashboard() {
        BackOfficeTest.openDrawerCard(app, "drawer_card_back_office");
        BackOfficeTest.enterCode(app, "1111");
        assertTrue("the back office opens", app.waitFor(BackOfficeActivity.class, 3));
        BackOfficeTest.openCard(app, "Printer", PrinterActivity.class);
    }

    /** From the dashboard: Printer → WiFi, assigns the stand-in printer with copies, and back to the dashboard. */
    void assignPrinterFromDashboard(int copies) {
        openPrinterFromDashboard();
        openDevices("btn_wifi");
        assign(printerAddress(), copies);
        for (int i = 0; i < 3; i++) app.back();
        assertTrue("back on the dashboard", app.waitFor(DashboardActivity.class, 3));
    }

    /** On the dashboard: opens the order's details (its row) and taps Print. */
    void printFromDetails(String orderNumber) {
        app.row("ordersRecyclerView", goToOrder(orderNumber), "orderRowLayout");
        assertTrue(orderNumber + " opens its details", app.waitFor(OrderDetailsActivity.class, 3));
        app.click("printBtn");
    }

    /** On the printer screen: taps a connection (btn_wifi, btn_bluetooth, btn_usb) and waits for its search. */
    void openDevices(String button) {
        app.click(button);
        assertTrue(button + " opens the device list", app.waitFor(PrinterDevicesActivity.class, 3));
        app.waitUntil(() -> rowCount() > 0 || app.view("noDeviceTV") != null, 30);
        app.waitSeconds(0.3);
    }

    int rowCount() {
        RecyclerView rv = (RecyclerView) app.view("printersRecyclerView");
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The position of the device row showing this address, or -1. */
    int deviceRow(String address) {
        List<List<String>> rows = BackOfficeTest.rows(app, "printersRecyclerView");
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).contains(address)) return i;
        return -1;
    }

    List<String> deviceTexts(String address) {
        int at = deviceRow(address);
        assertTrue("a row shows " + address + ": " + BackOfficeTest.rows(app, "printersRecyclerView"), at >= 0);
        return BackOfficeTest.rows(app, "printersRecyclerView").get(at);
    }

    /** Assigns the device row showing this address to receipts with this many copies (1 to 3). */
    void assign(String address, int copies) {
        app.row("printersRecyclerView", deviceRow(address), "btn_assign");
        assertNotNull("Assign opens the copies dialog", app.dialog());
        app.row("spinnerOptions", copies - 1, null);
        app.click("btnAssign");
    }

    /** The stand-in printer of this run: the Wifi scan of the device's subnet (127.0.0.x) finds it there. */
    static String printerAddress() {
        return ADDR;
    }

    // =====================================================================================
    // What the printer received
    // =====================================================================================

    /** The jobs stored so far (job-NNNN.bin), oldest first. */
    static List<Path> jobs(Path dir) {
        try (Stream<Path> files = Files.list(dir)) {
            return files.filter(f -> f.getFileName().toString().matches("job-\\d+\\.bin"))
                    .sorted(Comparator.comparing(Path::toString)).toList();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a thread of the app is in a print attempt (GenericPrinterHelper.print, its tries included). */
    static boolean printing() {
        return Thread.getAllStackTraces().values().stream().anyMatch(frames -> Stream.of(frames)
                .anyMatch(f -> f.getClassName().equals(GenericPrinterHelper.class.getName())));
    }

    /** Lets the app run until the printer holds count jobs (or maxSeconds pass); returns the jobs. */
    List<Path> waitForJobs(int count, double maxSeconds) {
        for (double t = 0; t < maxSeconds && jobs(jobsDir).size() < count; t += 0.2) app.waitSeconds(0.2);
        return jobs(jobsDir);
    }

    /** The raster images of a job (job-NNNN-K.pbm), in order. */
    static List<Bits> images(Path job) {
        String base = job.getFileName().toString().replace(".bin", "");
        List<Bits> out = new ArrayList<>();
        for (int k = 1; Files.exists(job.resolveSibling(base + "-" + k + ".pbm")); k++) {
            out.add(Bits.pbm(job.resolveSibling(base + "-" + k + ".pbm")));
        }
        return out;
    }

    /** A black-and-white picture: true is a black dot. */
    static final class Bits {
        final int width, height;
        final boolean[] black;

        Bits(int width, int height) {
            this.width = width;
            this.height = height;
            this.black = new boolean[width * height];
        }

        static Bits pbm(Path file) {
            try {
                byte[] data = Files.readAllBytes(file);
                int at = 0;
                String[] header = new String[3];
                for (int i = 0; i < 3; i++) {
                    while (Character.isWhitespace(data[at])) at++;
                    int start = at;
                    while (!Character.isWhitespace(data[at])) at++;
                    header[i] = new String(data, start, at - start, StandardCharsets.US_ASCII);
                }
                at++;
                assertEquals("P4", header[0]);
                Bits b = new Bits(Integer.parseInt(header[1]), Integer.parseInt(header[2]));
                int rowBytes = (b.width + 7) / 8;
                for (int y = 0; y < b.height; y++)
                    for (int x = 0; x < b.width; x++)
                        b.black[y * b.width + x] = (data[at + y * rowBytes + x / 8] & (0x80 >> (x % 8))) != 0;
                return b;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }

        /** An image the stub server serves (path on its HTTP port), dark dots black, as a printer driver would. */
        static Bits served(String path) {
            try (InputStream in = new URL("http://" + ADDR + ":80" + path).openStream()) {
                BufferedImage img = ImageIO.read(in);
                Bits b = new Bits(img.getWidth(), img.getHeight());
                for (int y = 0; y < b.height; y++)
                    for (int x = 0; x < b.width; x++) {
                        int c = img.getRGB(x, y);
                        int grey = (((c >> 16) & 0xFF) * 299 + ((c >> 8) & 0xFF) * 587 + (c & 0xFF) * 114) / 1000;
                        b.black[y * b.width + x] = grey < 128;
                    }
                return b;
            } catch (IOException e) {
                throw new AssertionError("fetching " + path + " from the stub server", e);
            }
        }

        int blackDots() {
            int n = 0;
            for (boolean d : black) if (d) n++;
            return n;
        }

        /** The share of dots that differ from other (same size), 0..1. */
        double difference(Bits other) {
            assertEquals("same width", other.width, width);
            assertEquals("same height", other.height, height);
            int differ = 0;
            for (int i = 0; i < black.length; i++) if (black[i] != other.black[i]) differ++;
            return differ / (double) black.length;
        }

        @Override
        public String toString() {
            return width + "x" + height + " (" + blackDots() + " black)";
        }
    }
}
