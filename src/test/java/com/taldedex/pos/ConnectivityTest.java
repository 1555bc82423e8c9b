/*
 * InternetConnectionCheckerService watches the connection (the system's network callbacks and a
 * probe of https://www.google.com every 10 s, answered by the stub server). Losing it shows the dashboard's
 * warning, marks it Offline and plays the offline voice when the Offline Siren setting is on; getting it back
 * clears all that. An acknowledged warning stays away until the next loss. The connection is lost as on a
 * device: the system reports the network lost and nothing answers any more (every HTTPS connection of this
 * JVM goes to a proxy address where nothing listens), and found again the other way round.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;

import com.taldedex.pos.helper.NoInternetVoiceHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

public class ConnectivityTest extends OrdersTestBase {

    @After
    public void connectionBack() {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    @Test
    public void losingTheConnectionWarnsAndSpeaksGettingItBackClearsIt() {
        openDashboard();
        flipSoundSetting("Offline Siren"); // off from registration
        assertEquals("Online", app.text("checkStatus"));

        connection(false);
        assertEquals("Offline", app.text("checkStatus"));
        assertNotNull("the warning is shown", app.dialog());
        assertEquals("Warning\u203c\ufe0f", app.text("header_title"));
        assertEquals("No Internet Connection", rowText("recyclerViewErrors", 0));
        assertTrue("the offline voice plays", NoInternetVoiceHelper.data != null && NoInternetVoiceHelper.data.isPlaying());

        connection(true);
        assertEquals("Online", app.text("checkStatus"));
        assertNull("the warning is gone", app.dialog());
        assertNull("the voice stopped", NoInternetVoiceHelper.data);
    }

    @Test
    public void anAcknowledgedWarningStaysAwayUntilTheNextLoss() {
        openDashboard();
        connection(false);
        assertNotNull(app.dialog());
        assertNull("the Offline Siren is off: no voice", NoInternetVoiceHelper.data);
        app.click("UNDERSTOOD");
        assertNull(app.dialog());
        fastForward(Duration.ofSeconds(11)); // the next probe fails again
        assertEquals("Offline", app.text("checkStatus"));
        assertNull("no second warning for the same loss", app.dialog());

        connection(true);
        assertEquals("Online", app.text("checkStatus"));
        connection(false);
        assertNotNull("a new loss warns again", app.dialog());
    }

    /** The network goes (nothing answers, the system reports it lost) or comes back (reported available); waits for the app to see it. */
    private void connection(boolean on) {
        if (on) {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        } else {
            System.setProperty("https.proxyHost", ADDR);
            System.setProperty("https.proxyPort", "9");
        }
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        for (ConnectivityManager.NetworkCallback cb : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (on) cb.onAvailable(network);
            else cb.onLost(network);
        }
        String status = on ? "Online" : "Offline";
        assertSoon("the app's probe reported it", status, () -> app.text("checkStatus"));
    }
}
