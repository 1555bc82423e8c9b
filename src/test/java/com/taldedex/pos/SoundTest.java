/*
 * Sound settings, from the launcher start against the stub server. SoundSettingsActivity
 * has two on/off switches and no sound chooser: "Order Confirm Siren" (Is_ORDER_CONFIRM_SIREN_On, read by
 * SoundHelper.playVoice) and "Offline Siren" (Is_OFFLINE_SIREN_On, read by NoInternetVoiceHelper.playVoice);
 * registration stores them on and off. What a switch is set to is what the dashboard does: a new order
 * to confirm rings the siren only while the confirm siren is on (turning it off silences it at once), and a
 * lost connection sounds the offline voice only while the offline siren is on. The switches keep their
 * state (device settings table).
 */
package com.taldedex.pos;

import static com.taldedex.pos.BackOfficeTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.Checkable;

import com.taldedex.pos.activity.BackOfficeActivity;
import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.activity.SoundSettingsActivity;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.OrdersHelper;
import com.taldedex.pos.helper.SoundHelper;
import com.taldedex.pos.services.InternetConnectionCheckerService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class SoundTest extends AppTestBase {

    /**
     * As a new app process: the server at its seed, no siren sounding and no order known (Robolectric keeps
     * static fields between tests); the device's sound files play (each lasts a few seconds).
     */
    @Before
    public void freshStart() throws Exception {
        stubServer();
        SoundHelper.stopVoice();
        NoInternetVoiceHelper.stopVoice();
        InternetConnectionCheckerService.isShowWarning = false;
        OrdersHelper.allOrderListWithoutFilter = new ArrayList<>();
        OrdersHelper.allOrderFormattedList = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void confirmSirenSwitchDecidesWhetherNewOrdersRing() throws Exception {
        registerDevice();
        BackOfficeTest.unlockToDashboard(app, "1111");
        assertSoon("the seed's new order rings the siren (on after registration)", true, SoundTest::sirenPlaying);

        openSoundSettings();
        assertEquals(Arrays.asList(Arrays.asList("Order Confirm Siren"), Arrays.asList("Offline Siren")), rows(app, "recyclerView"));
        assertTrue(switchOn(0));
        assertFalse(switchOn(1));
        app.row("recyclerView", 0, "switchBtn");
        assertFalse(switchOn(0));
        assertFalse("turning the siren off silences it", sirenPlaying());
        backToDashboard();
        newOrderArrives();
        assertFalse("a new order does not ring while the siren is off", sirenPlaying());

        openSoundSettings();
        assertFalse("the switch kept its state", switchOn(0));
        app.row("recyclerView", 0, "switchBtn");
        assertTrue(switchOn(0));
        backToDashboard();
        newOrderArrives();
        assertTrue("a new order rings once the siren is on again", sirenPlaying());
    }

    @Test
    public void offlineSirenSwitchDecidesWhetherALostConnectionSounds() {
        registerDevice();
        BackOfficeTest.unlockToDashboard(app, "1111");
        connectionLost();
        assertEquals("Offline", app.text("checkStatus"));
        assertNotNull("the warning is shown", app.dialog());
        assertFalse("the offline siren is off after registration: no voice", offlineVoicePlaying());
        app.click("okBtn");
        connectionBack();

        openSoundSettings();
        app.row("recyclerView", 1, "switchBtn");
        assertTrue(switchOn(1));
        backToDashboard();
        connectionLost();
        assertNotNull("the warning is shown again", app.dialog());
        assertTrue("with the offline siren on the lost connection sounds", offlineVoicePlaying());
        app.click("okBtn");
        assertFalse("acknowledging the warning stops the voice", offlineVoicePlaying());
    }

    private void openSoundSettings() {
        BackOfficeTest.openDrawerCard(app, "drawer_card_back_office");
        BackOfficeTest.enterCode(app, "1111");
        assertTrue(app.waitFor(BackOfficeActivity.class, 3));
        BackOfficeTest.openCard(app, "Sound Settings", SoundSettingsActivity.class);
    }

    private void backToDashboard() {
        app.waitSeconds(0.5); // the "Saving Data" moment
        app.click("back_button");
        app.click("back_button");
        assertTrue(app.waitFor(DashboardActivity.class, 2));
    }

    private boolean switchOn(int row) {
        app.waitSeconds(0.4);
        android.view.View list = app.view("recyclerView");
        android.view.View sw = ((androidx.recyclerview.widget.RecyclerView) list).findViewHolderForAdapterPosition(row)
                .itemView.findViewById(com.taldedex.pos.R.id.switchBtn);
        return ((Checkable) sw).isChecked();
    }

    private static boolean sirenPlaying() {
        return SoundHelper.isRinging && SoundHelper.data != null && SoundHelper.data.isPlaying();
    }

    private static boolean offlineVoicePlaying() {
        return NoInternetVoiceHelper.data != null && NoInternetVoiceHelper.data.isPlaying();
    }

    /** A customer places a Pickup order at the server; the dashboard's refresh button fetches it. */
    private void newOrderArrives() throws Exception {
        int before = OrdersHelper.allOrderListWithoutFilter.size();
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + ADDR + ":80/dev/orders").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(("{\"RestService\":\"Pickup\",\"orderfrom\":\"Web\",\"FName\":\"Ned\",\"LName\":\"New\",\"PaymentType\":\"CC\","
                    + "\"items\":[{\"MenuItemId\":1001,\"OrderQty\":1}]}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        app.click("buttonRefresh");
        app.waitUntil(() -> OrdersHelper.allOrderListWithoutFilter.size() > before, 20);
        assertEquals("the new order was fetched", before + 1, OrdersHelper.allOrderListWithoutFilter.size());
        app.waitSeconds(0.3);
    }

    /** The device loses its network (the system's default-network callback). */
    private void connectionLost() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onLost(cm.getActiveNetwork());
        assertSoon("the app sees the loss", "Offline", () -> app.text("checkStatus"));
    }

    /** The network is back; the app's probe then finds the internet again. */
    private void connectionBack() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(cm.getActiveNetwork());
        assertSoon("the app's probe finds it again", "Online", () -> app.text("checkStatus"));
    }
}
