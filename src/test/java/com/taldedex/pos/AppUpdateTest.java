/*
 * App update, from the launcher start against the stub server: the lock screen asks
 * update_ipos.json (UpdateCheckerHelper) and the drawer's Update card offers what it found. Same version:
 * no update offered. Newer version: InstallActivity asks DownloadManager for the server's file (the host's
 * SystemDownloads plays the system's download), shows its progress and hands the file to the installer
 * through the FileProvider. Newer version whose file is missing on the server: the download fails.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.activity.InstallActivity;
import com.taldedex.pos.activity.LockScreenActivity;
import com.taldedex.pos.host.SystemDownloads;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

@Config(shadows = SystemDownloads.class)
public class AppUpdateTest extends AppTestBase {

    @Test
    public void updateOfferedDownloadedAndHandedToInstaller() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        shadowOf(ctx.getPackageManager()).setCanRequestPackageInstalls(true); // the device allows this app to install
        List<String> downloads = SystemDownloads.requestedUrls();
        int before = downloads.size();

        // same version as the build ("1.0"): nothing offered
        dev("/dev/update-version?v=1.0&apk=TaldedexPos-stub.apk");
        registerDevice();
        unlockAndTapUpdate();
        assertEquals("Update not available.", last(app.toasts()));
        assertTrue(app.activity() instanceof DashboardActivity);
        assertEquals(before, downloads.size());

        // newer version, but its file is missing on the server: the download fails
        dev("/dev/update-version?v=2.0&apk=missing.apk");
        app.restart();
        assertTrue(app.waitFor(LockScreenActivity.class, 20));
        unlockAndTapUpdate();
        assertTrue("the Update card should open InstallActivity", app.activity() instanceof InstallActivity);
        View progress = app.activity().findViewById(R.id.progressBar);
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) app.waitSeconds(0.1);
        assertEquals(before + 1, downloads.size());
        assertTrue(last(downloads).endsWith("/apk/missing.apk"));
        assertEquals("the failed download ends the progress", View.GONE, progress.getVisibility());
        assertNotEquals("Completing APK Preparation", app.text("label"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull("a failed download goes to no installer", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        app.click("backButton");
        assertTrue(app.activity() instanceof DashboardActivity);

        // newer version with its file: downloaded, progress shown, installer asked with the FileProvider uri
        dev("/dev/update-version?v=2.0&apk=TaldedexPos-stub.apk");
        String apkUrl = get("/update_ipos.json").replaceAll("(?s).*\"urlTaldedexPos\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        app.restart();
        assertTrue(app.waitFor(LockScreenActivity.class, 20));
        unlockAndTapUpdate();
        InstallActivity install = (InstallActivity) app.activity();
        for (int i = 0; i < 100 && !"Completing APK Preparation".equals(app.text("label")); i++) app.waitSeconds(0.1);
        assertEquals(apkUrl, last(downloads));
        assertEquals(100, ((ProgressBar) install.findViewById(R.id.progressBar)).getProgress());
        assertEquals("Completing APK Preparation", app.text("label"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the app checks the file 10 s later
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull("the app should hand the file to the installer", installer);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content", installer.getData().getScheme());
        assertEquals("com.taldedex.pos.provider", installer.getData().getAuthority());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(ctx.getExternalFilesDir(null), "UPDATE_TALDEDEX_POS/TALDEDEX_POS_APK_v2_0");
        assertEquals(FileProvider.getUriForFile(ctx, "com.taldedex.pos.provider", apk), installer.getData());
        assertArrayEquals("the installer gets the server's file",
                Files.readAllBytes(Paths.get("stubs/server/TaldedexPos-stub.apk")), Files.readAllBytes(apk.toPath()));
        app.waitSeconds(0.2);
    }

    /** Waits for the lock screen's update check (+5 s), unlocks with the registration code, opens the drawer, taps Update. */
    private void unlockAndTapUpdate() {
        app.waitSeconds(7);
        awaitAnswer(app);
        for (String b : new String[]{"btn_1", "btn_2", "btn_3", "btn_4", "btn_go"}) app.click(b);
        assertTrue("the code should open the dashboard", app.waitFor(DashboardActivity.class, 10));
        ((DrawerLayout) app.view("drawer_layout")).openDrawer(GravityCompat.START, false); // the edge swipe
        app.waitSeconds(1);
        app.click("drawer_card_update");
    }

    private static String last(List<String> l) {
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    private static void dev(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + ADDR + ":80" + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().close();
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + ADDR + ":80" + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
