/*
 * Downloads an APK from a URL passed in the intent extras and hands it to the system package
 * installer. onCreate reads "url" and "apkVersion", builds a versioned file name, deletes any
 * earlier file with that name, and after two seconds calls checkAPKFileExist. If the file is
 * absent, a DownloadManager download starts on a worker thread that polls every second and pushes
 * progress to the progress bar. Past 98 percent, one delayed recheck looks for the file and, if
 * found, passes it to installAPK. installAPK opens the unknown-sources settings screen when
 * install permission is missing, and onActivityResult then launches the saved installIntent.
 */
package com.taldedex.pos.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.taldedex.pos.R;
import com.taldedex.pos.helper.Helper;
import com.google.android.material.button.MaterialButton;

import java.io.File;

public class InstallActivity extends AppBaseActivity {


    private static final int NOTIFICATION_ID = 1;
    MaterialButton backButton;
    /**
     * Stays empty when no "url" extra arrives, and onCreate then finishes without downloading.
     */
    public String url = "";
    /**
     * Replaced in onCreate before deleteOlderApk and checkAPKFileExist run; both of those and the
     * download build their path from it.
     */
    public String apkFileName = "app.apk";
    private NotificationManagerCompat notificationManager;
    private ProgressBar progressBar;
    Context context;
    private Runnable runnable;
    Intent installIntent;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Matched in onActivityResult to recognize the return from the unknown-sources settings
     * screen.
     */
    private int REQUEST_CODE_ACTION_MANAGE_UNKNOWN_APP_SOURCES = 1563;
    BroadcastReceiver onComplete;
    TextView label;
    public boolean apkFileExist;
    String apkVersion = "";
    private Handler handler = new Handler();
    private boolean isRunnablePosted = false;
    /**
     * Progress updates above 98 keep arriving every second, and this flag ensures the ten-second
     * recheck is scheduled only once.
     */
    private boolean isInstallCheckScheduled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        this.context = this;
        progressBar = findViewById(R.id.progressBar);
        backButton = findViewById(R.id.backButton);
        label = findViewById(R.id.label);
        progressBar.setVisibility(View.VISIBLE);

        Helper.FullScreenCall(InstallActivity.this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        Bundle extras = getIntent().getExtras();
        // apkVersion is read only when a url is present. If the "apkVersion" extra is missing, the
        // concatenation below yields the suffix "null".
        if (extras != null) {
            if (extras.getString("url") != null) {
                this.url = extras.getString("url");
                this.apkVersion = extras.getString("apkVersion");
            }
        }


        if (url.isEmpty()) {
            Helper.showToast(context, "Not able to update!");
            finish();
        } else {
            // For apkVersion "2.1" the name is TALDEDEX_POS_APK_v2.1, with no file extension.
            apkFileName = "TALDEDEX_POS_APK_v" + apkVersion;
            // The file is deleted first because checkAPKFileExist installs any existing file of
            // this name instead of downloading. This way, only a fresh download gets installed.
            this.deleteOlderApk();
            // A Handler built without a Looper binds to the current thread, here the main thread.
            // Any exception from the check is swallowed.
            new Handler().postDelayed(() -> {
                try {
                    checkAPKFileExist(url, false);
                } catch (Exception ex) {
                }
            }, 2000);
        }

    }

    //delete if a apk exists on the provided destination
    private void deleteOlderApk() {

        // This directory lives in app-specific external storage, which needs no storage
        // permission. If it cannot be created, a toast is shown and nothing is deleted.
        File destinationDir = new File(getExternalFilesDir(null), "UPDATE_TALDEDEX_POS");
        if (!destinationDir.exists()) {
            if (!destinationDir.mkdirs()) {
                Log.d("INSTALL_ACITIVITY : Failed to create directory UPDATE_TALDEDEX_POS", "Failed to create directory UPDATE_TALDEDEX_POS");
                Helper.showToast(InstallActivity.this, "Failed to create directory UPDATE_TALDEDEX_POS");
                return;
            }
        }
        Log.d("INSTALL_ACITIVITY : apk path", "Destination Directory: " + destinationDir.getAbsolutePath());
        File apkFile = new File(destinationDir, apkFileName);
        Log.d("INSTALL_ACITIVITY : apk file: ", apkFile.toString());
        // The result of delete is not checked.
        if (apkFile.exists()) {
            apkFile.delete();
        }


    }


    private void startRepeatingTask() {
        if (!isRunnablePosted) {
            runnable.run(); // Run immediately
            isRunnablePosted = true;
        }
    }

    /**
     * Removes pending posts of runnable from handler and clears the flag. This runs when the file
     * is found and again in onDestroy; the flag makes repeated calls harmless.
     */
    private void stopRepeatingTask() {
        if (isRunnablePosted) {
            handler.removeCallbacks(runnable);
            isRunnablePosted = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Remove any callbacks and messages to prevent memory leaks
        stopRepeatingTask();
    }

    //check the .apk file exist from the app Destination direction and installed
    private void checkAPKFileExist(String apkUrl, boolean justCheckOnly) {
        try {

            Log.d("INSTALL_ACITIVITY : in check apk file exist", "in check apk file exist");
            File destinationDir = new File(getExternalFilesDir(null), "UPDATE_TALDEDEX_POS");
            if (!destinationDir.exists()) {
                if (!destinationDir.mkdirs()) {
                    Log.d("INSTALL_ACITIVITY : Failed to create directory UPDATE_TALDEDEX_POS", "Failed to create directory UPDATE_TALDEDEX_POS");
                    Helper.showToast(InstallActivity.this, "Failed to create directory UPDATE_TALDEDEX_POS");
                    return;
                }
            }
            Log.d("INSTALL_ACITIVITY : apk path", "Destination Directory: " + destinationDir.getAbsolutePath());
            File apkFile = new File(destinationDir, apkFileName);
            Log.d("INSTALL_ACITIVITY : apk file: ", apkFile.toString());
            // An existing file leads to installation. A missing file starts a download only when
            // justCheckOnly is false; the post-download recheck passes true, so it never starts a
            // second download and does nothing if the file is still missing.
            if (apkFile.exists()) {

                // This is the same path as apkFile, built again from a string.
                File destinationFile = new File(getExternalFilesDir(null), "UPDATE_TALDEDEX_POS" + "/" + this.apkFileName);
                if (destinationFile.exists()) {
                    Log.d("INSTALL_ACITIVITY : installation fetch timer", "stops timer");
                    stopRepeatingTask();
                    // installAPK is queued on the main looper instead of being run inline.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            installAPK(destinationFile);
                        }
                    });
                }
            } else if (!justCheckOnly) {
                this.downloadUsingDownloadManager(apkUrl);
            }
        } catch (Exception ex) {
        }
    }


    //install the updated POS Apk
    void installAPK(File destinationFile) {

        try {

            // Get the URI for the APK file using FileProvider
            Uri uriApk = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider", destinationFile);
            // Create the intent to initiate the installation
            installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            installIntent.setDataAndType(uriApk, "application/vnd.android.package-archive");
            // The read grant lets the installer open the content URI. NEW_TASK starts the
            // installer in its own task.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Android 8.0, each app needs its own install-unknown-apps permission. Without
            // it, the settings screen for this package opens, and installIntent is already stored
            // for onActivityResult.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (!getPackageManager().canRequestPackageInstalls()) {

                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent.setData(Uri.parse(String.format("package:%s", getPackageName())));
                    startActivityForResult(intent, REQUEST_CODE_ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    return;
                }
            }
            try {
                startActivity(installIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.context, "" + e.toString(), Toast.LENGTH_LONG).show();
                Log.d("INSTALL_ACITIVITY : installation", "No activity found to handle the installation.");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Update App Error", e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Permission is also rechecked directly, so the result code alone does not decide whether
        // installation proceeds.
        if (requestCode == REQUEST_CODE_ACTION_MANAGE_UNKNOWN_APP_SOURCES) {
            if (resultCode == Activity.RESULT_OK || (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                    && getPackageManager().canRequestPackageInstalls())) {
                // Permission granted, start the installation intent
                if (installIntent != null) { // Check if installIntent has been initialized
                    // installIntent is null only if installAPK never got as far as building it.
                    startActivity(installIntent);
                }
            } else {
                // User denied permission
                Log.d("INSTALL_ACITIVITY : installation", "Permission to install from unknown sources was denied.");
            }
        }
    }

    //download the apk file from the given url
    private void downloadUsingDownloadManager(String urlString) {

        // Showing the bar is posted to the main thread; this method may be called off it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });

        // Start the download in a new thread
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    File destinationDir = new File(getExternalFilesDir(null), "UPDATE_TALDEDEX_POS");
                    File apkFile = new File(destinationDir, apkFileName);

                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(urlString);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // Same path that checkAPKFileExist looks at, so the recheck finds this
                    // download.
                    request.setDestinationUri(Uri.fromFile(apkFile));

                    // The returned id filters every status query below to this one download.
                    long downloadId = downloadManager.enqueue(request);

                    boolean downloading = true;
                    while (downloading) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(downloadId);
                        Cursor cursor = downloadManager.query(query);

                        if (cursor.moveToFirst()) {
                            int downloadedBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            int totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            // The value 100L makes the multiply use long arithmetic, avoiding int
                            // overflow above about 21 MB. For example, 5,000,000 of 10,000,000
                            // bytes gives 50.
                            final int progress = (int) ((downloadedBytes * 100L) / totalBytes);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressBar.setProgress(progress);
                                            // This fires once past 98 percent. Ten seconds later
                                            // the file is checked with justCheckOnly true, which
                                            // installs it if present but never downloads again.
                                            if(progress > 98 && !isInstallCheckScheduled){
                                                isInstallCheckScheduled = true;
                                                label.setText("Completing APK Preparation");
                                                new Handler().postDelayed(() -> {
                                                    try {
                                                        checkAPKFileExist(url, true);
                                                    } catch (Exception ex) {
                                                    }
                                                }, 10000);
                                            }
                                        }
                                    });
                                }
                            });
                            // Failure also ends the loop. No retry is made, and the bar is hidden
                            // in finally.
                            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                                downloading = false;
                            }
                        }
                        // The cursor is closed on every pass, whether or not it had a row.
                        cursor.close();
                        Thread.sleep(1000);
                    }
                } catch (Exception ex) {

                    Log.d("INSTALL_ACITIVITY : downloading", ex.toString());
                    ex.printStackTrace();
                } finally {
                    // Notify UI thread when the download is complete
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);


                        }
                    });
                }
            }
        }).start();
    }

}
