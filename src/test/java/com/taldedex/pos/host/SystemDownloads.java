/*
 * Host part: Android's download service under Robolectric. What the system does for a DownloadManager.enqueue:
 * the request is reported pending with its size unknown (-1, as DownloadProvider does; Robolectric's plain
 * shadow reports 0), the URL is fetched (from the stub server, through the hosts file and truststore the host
 * JVM runs with), the bytes are written to the request's destination file while the bytes-so-far and total
 * are reported, the status ends SUCCESSFUL (HTTP 200) or FAILED, and ACTION_DOWNLOAD_COMPLETE is sent.
 * Its query cursor answers getInt for the size columns too, as the system's SQLite cursor does (Robolectric's
 * answers getInt only for the status).
 * Register it as a shadow: @Config(shadows = SystemDownloads.class), or shadows=com.taldedex.pos.host.SystemDownloads
 * in robolectric.properties.
 */
package com.taldedex.pos.host;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(DownloadManager.class)
public class SystemDownloads extends ShadowDownloadManager {

    private static final List<String> urls = new CopyOnWriteArrayList<>();

    /** Every URL the app has asked the download service for in this JVM, oldest first. */
    public static List<String> requestedUrls() {
        return urls;
    }

    @Override
    @Implementation
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        ShadowRequest r = Shadow.extract(request);
        r.setStatus(DownloadManager.STATUS_PENDING);
        r.setTotalSize(-1);
        r.setBytesSoFar(0);
        urls.add(r.getUri().toString());
        Context app = RuntimeEnvironment.getApplication();
        Thread t = new Thread(() -> download(app, id, r), "system-download-" + id);
        t.setDaemon(true);
        t.start();
        return id;
    }

    @Override
    @Implementation
    protected Cursor query(DownloadManager.Query query) {
        return new CursorWrapper(super.query(query)) {
            @Override
            public int getInt(int column) {
                return column == getColumnIndex(DownloadManager.COLUMN_STATUS) ? super.getInt(column) : (int) getLong(column);
            }
        };
    }

    private static void download(Context app, long id, ShadowRequest r) {
        int status = DownloadManager.STATUS_FAILED;
        try {
            r.setStatus(DownloadManager.STATUS_RUNNING);
            HttpURLConnection c = (HttpURLConnection) new URL(r.getUri().toString()).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(30000);
            if (c.getResponseCode() == 200) {
                r.setTotalSize(c.getContentLengthLong());
                File dest = new File(r.getDestination().getPath());
                dest.getParentFile().mkdirs();
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(dest)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        r.setBytesSoFar(done);
                    }
                    if (r.getTotalSize() < 0) r.setTotalSize(done);
                }
                status = DownloadManager.STATUS_SUCCESSFUL;
            }
            c.disconnect();
        } catch (Exception e) {
            System.err.println("SystemDownloads: download " + id + " failed: " + e);
        }
        r.setStatus(status);
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)
                .setPackage(app.getPackageName());
        new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(done));
    }
}
