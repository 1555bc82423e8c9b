/*
 * Host part: the start command's session (run by start.sh through JUnitCore, not by `mvn test`: the
 * name matches none of surefire's test patterns). Launches the app with AppDriver and runs the commands
 * read from standard input, one per line, until quit or the end of the input. Pictures go to
 * -Dhost.screens (default target/screens).
 */
package com.taldedex.pos.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HostSession {

    @Test
    public void session() throws Exception {
        AppDriver app = new AppDriver(System.out, new File(System.getProperty("host.screens", "target/screens")));
        System.out.println("commands: screen | click <idName or \"text\"> | type <idName> <text> | "
                + "row <listIdName> <position> [childIdName] | back | wait <seconds> | quit");
        app.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!app.run(line)) break;
        }
        app.close();
    }
}
