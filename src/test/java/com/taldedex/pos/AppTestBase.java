/*
 * Test base: the app runs under Robolectric (the host) against the stub server, started from
 * its launcher activity by AppDriver. Starts stubs/server/start.sh once if nothing listens on 127.0.0.1:443
 * (and stops it when the JVM ends), and puts the server back to its seed before each test class
 * (POST /dev/reset on its HTTP port).
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import com.taldedex.pos.activity.LockScreenActivity;
import com.taldedex.pos.host.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The stub server's loopback address: the one the hosts file (-Djdk.net.hosts.file) maps the names to. */
    static final String ADDR = System.getProperty("stub.addr", "127.0.0.1");

    protected AppDriver app;

    @BeforeClass
    public static void stubServer() throws Exception {
        if (!listening(443)) startStubServer();
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + ADDR + ":80/dev/reset").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().close();
        if (c.getResponseCode() != 200) throw new IllegalStateException("stub server reset failed: HTTP " + c.getResponseCode());
        c.disconnect();
    }

    @Before
    public void launchApp() {
        app = new AppDriver(System.out, new File(buildDir(), "screens")).start();
    }

    @After
    public void endApp() {
        if (app != null) app.close();
    }

    /** Registers the device on RegisterPosActivity (location 101, code "1234") and waits for the lock screen. */
    protected void registerDevice() {
        assertTrue("the app should reach RegisterPosActivity", app.waitFor(com.taldedex.pos.activity.RegisterPosActivity.class, 5));
        app.type("restId", "101");
        app.type("password", "1234");
        app.click("loginBtn");
        assertTrue("registering should open the lock screen", app.waitFor(LockScreenActivity.class, 20));
    }

    /**
     * For what an answer from the server or a background thread brings: waits until the value is the expected
     * one, at most 20 s (a busy machine answers late), then asserts it.
     */
    protected <T> void assertSoon(String message, T expected, Supplier<T> actual) {
        app.waitUntil(() -> {
            try {
                return Objects.equals(expected, actual.get());
            } catch (RuntimeException notYet) { // e.g. the screen that shows it is not up yet
                return false;
            }
        }, 20);
        assertEquals(message, expected, actual.get());
    }

    /** Waits (at most 20 s) until no progress dialog of a call to the server is showing: its answer is in. */
    static void awaitAnswer(AppDriver app) {
        app.waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()), 20);
    }

    private static boolean listening(int port) {
        try (Socket s = new Socket(ADDR, port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static synchronized void startStubServer() throws Exception {
        File script = new File("stubs/server/start.sh");
        if (!script.isFile()) throw new IllegalStateException("run the tests from the project folder: no " + script.getAbsolutePath());
        File log = new File(buildDir(), "stub-server.log");
        ProcessBuilder pb = new ProcessBuilder("bash", script.getPath()).redirectErrorStream(true);
        pb.environment().put("BIND_ADDR", ADDR);
        Process p = pb.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            p.descendants().forEach(ProcessHandle::destroy);
            p.destroy();
        }));
        CountDownLatch ready = new CountDownLatch(1);
        Thread drain = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
                 PrintWriter w = new PrintWriter(new FileWriter(log), true)) {
                for (String line; (line = in.readLine()) != null; ) {
                    w.println(line);
                    if (line.contains("stub server ready")) ready.countDown();
                }
            } catch (IOException ignored) {
            }
        }, "stub-server-log");
        drain.setDaemon(true);
        drain.start();
        if (!ready.await(180, TimeUnit.SECONDS)) {
            p.destroy();
            throw new IllegalStateException("the stub server did not start; see " + log);
        }
    }

    /** The build folder (the parent of test-classes). */
    private static File buildDir() {
        URL props = AppTestBase.class.getClassLoader().getResource("robolectric.properties");
        if (props != null && props.getProtocol().equals("file")) {
            return new File(props.getPath()).getParentFile().getParentFile();
        }
        return new File(System.getProperty("java.io.tmpdir"));
    }
}
