/*
 * Host part: the start command's session (run by start.sh through JUnitCore, not by `mvn test`: the
 * name matches none of surefire's test patterns). Launches the app with AppDriver and runs the commands
 * read from standard input, one per line, until quit or the end of the input. What the app itself
 * writes (System.out/err, android.util.Log) goes to a log file, as a device's logcat: -Dhost.log
 * (default target/host-app.log). Pictures go to -Dhost.screens (default target/screens).
 */
package com.taldedex.pos.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HostSession {

    @Test
    public void session() throws Exception {
        PrintStream console = System.out;
        File logFile = new File(System.getProperty("host.log", "target/host-app.log"));
        logFile.getAbsoluteFile().getParentFile().mkdirs();
        PrintStream log = new PrintStream(new FileOutputStream(logFile), true, StandardCharsets.UTF_8);
        System.setOut(log);
        System.setErr(log);
        ShadowLog.stream = log;
        try {
            AppDriver app = new AppDriver(console, new File(System.getProperty("host.screens", "target/screens")));
            console.println("commands: screen | click <idName, \"text\" or @N> | type <idName> <text> | "
                    + "row <listIdName> <position> [childIdName] | back | wait <seconds> | quit");
            console.println("(the app's own output goes to " + logFile.getPath() + ")");
            app.start();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                if (!app.run(line)) break;
            }
            app.close();
        } finally {
            System.setOut(console);
        }
    }
}
