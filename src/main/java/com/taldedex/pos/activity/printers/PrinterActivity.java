/*
 * Acts as the printer settings hub. Three tiles open the same device screen with a printerType of
 * Bluetooth ("BLE"), Wi-Fi or USB, and a further button opens ReportActivity. On phones in
 * landscape the three tiles are resized in code. On creation it starts a background download of a
 * test-print image into the shared ConstantVariables.testPrintBITMAP unless one is already cached,
 * then starts the connection-checker service. While resumed, a local broadcast receiver switches
 * the Online/Offline indicator and shows or dismisses a blocking no-internet warning with a voice
 * alert; onPause unregisters it.
 */
package com.taldedex.pos.activity.printers;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.AppBaseActivity;
import com.taldedex.pos.activity.ReportActivity;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.DeviceChecker;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PrinterActivity extends AppBaseActivity {
    Context context;

    ImageButton backButton;

    /**
     * Read once in onCreate; a rotation affects the tile sizes only when the activity is
     * recreated.
     */
    Boolean isTablet;
    Boolean isLandscape;

    Dialog internetConnectionDialog;

    NoInternetVoiceHelper noInternetVoiceHelper;

    TextView connectionStatusIndicator;

    /**
     * Blocks a second register call or an unregister call made when not registered; only the
     * synchronized register and unregister helpers touch it.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * Set in onResume and cleared in onPause; the warning dialog and voice alert start only while
     * it is true.
     */
    private boolean mIsForeground = false;

    // 6: connection lost, 7: connection restored
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // An intent without the action extra yields -1, which matches no case and is ignored.
            int action = intent.getIntExtra("action", -1);
            Bundle bundle = intent.getExtras();
            switch (action) {
                case ConstantVariables.MSG_ON_INTERNET_GONE:
                    try {
                        // Both the shared warning flag and the foreground state must be true;
                        // after UNDERSTOOD sets the flag false, later drops only change the
                        // indicator.
                        if (InternetConnectionCheckerService.isShowWarning) {
                            if (mIsForeground) {
                                showInternetDialog(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                        noInternetVoiceHelper.playVoice();
                    }
                    // Outside the try, so the indicator turns Offline even when building the
                    // dialog threw.
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    break;

                case ConstantVariables.MSG_ON_INTERNET_AVAIL:
                    try {
                        // Exceptions are swallowed so the indicator below still switches to
                        // Online.
                        if (internetConnectionDialog.isShowing()) {
                            internetConnectionDialog.dismiss();
                        }
                        if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                            noInternetVoiceHelper.stopVoice();
                        }
                    } catch (Exception e) {
                    }
                    connectionStatusIndicator.setText("Online");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_online));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        context = this;
        setContentView(R.layout.activity_printer);
        LinearLayout printer_bluetooth = findViewById(R.id.btn_bluetooth);
        LinearLayout printer_wifi = findViewById(R.id.btn_wifi);
        LinearLayout printer_USB = findViewById(R.id.btn_usb);
        Button receipt_feature = findViewById(R.id.btn_receiptSetting);
        CheckBox printerWarningCheckbox = findViewById(R.id.printerWarningCheckbox);
        printerWarningCheckbox.setButtonDrawable(R.drawable.checkbox_selector);
        backButton = findViewById(R.id.back_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        isTablet = DeviceChecker.isTablet(this);
        isLandscape = DeviceChecker.isLandscape(this);
        // Only phones in landscape get adjusted tiles; tablets keep the sizes from the layout.
        if(isTablet){
            if(isLandscape) {
            }
        }else{
            if(isLandscape){
                //to change the size
                printer_bluetooth.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
                //to change margin
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) printer_bluetooth.getLayoutParams();
                // Both sizes and margins are raw pixels, not dp, so the tiles look smaller on
                // denser screens. The params are read back after the replacement LayoutParams is
                // set, so the margin goes onto that new object.
                params.setMargins(10, 0, 10, 0); // (left, top, right, bottom)
                printer_bluetooth.setLayoutParams(params);

                //to change the size
                printer_wifi.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
                //to change the size
                printer_USB.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
                //to change margin
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) printer_USB.getLayoutParams();
                // The Wi-Fi tile only got the 120×120 size; Bluetooth and USB also get these
                // 10-pixel side margins.
                params2.setMargins(10, 0, 10, 0); // (left, top, right, bottom)
                printer_USB.setLayoutParams(params2);
            }
        }
        printer_bluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(PrinterActivity.this, PrinterDevicesActivity.class);
                // All three tiles open PrinterDevicesActivity and differ only in the printerType
                // string: "BLE", "Wifi" or "USB".
                intent.putExtra("printerType", "BLE");
                startActivity(intent);
            }
        });
        printer_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(PrinterActivity.this, PrinterDevicesActivity.class);
                intent.putExtra("printerType", "Wifi");
                startActivity(intent);
            }
        });
        printer_USB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(PrinterActivity.this, PrinterDevicesActivity.class);
                intent.putExtra("printerType", "USB");
                startActivity(intent);
            }
        });
        receipt_feature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(PrinterActivity.this, ReportActivity.class);
                startActivity(intent);
            }
        });
        // Runs before the service starts and does not depend on the connection state; a failed
        // download just leaves the cache empty.
        checkAndDownloadTestPrintImage();

        connectionStatusIndicator = findViewById(R.id.checkStatus);
        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();
        // Both outcomes of the permission check start the service; the fallback branch swallows
        // any exception from starting it.
        if (PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this, this)) {
            startInternetConnectionCheckerService();
        } else {
            try {
                startInternetConnectionCheckerService();
            } catch (Exception e) {
            }
        }
    }
    /**
     * Returns early while the dialog is showing, so one dialog covers repeated drops. Otherwise it
     * rebuilds the content, listeners and one-item error list on each call, and any exception
     * inside leaves the dialog unshown.
     */
    public void showInternetDialog(boolean isConnected) {
        try {
            if (internetConnectionDialog.isShowing()) {
                return;
            }
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Non-cancelable, so only the OK listener can close it from the user's side.
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView recyclerViewErrors = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView headerTitle = internetConnectionDialog.findViewById(R.id.header_title);

            headerTitle.setText("Warning‼️");


            okBtn.setText("UNDERSTOOD");


            // The cancel button is hidden, so the user can only acknowledge the warning.
            cancelBtn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            // Copied into a List<Object> below, because the dialog's adapter takes that type.
            List<PlaceOrderResponseModel.ErrorInfo> dialogODataList = new ArrayList<>();
            PlaceOrderResponseModel.ErrorInfo noInternetError = new PlaceOrderResponseModel.ErrorInfo("No Internet Connection");
            dialogODataList.add(noInternetError);

            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    // Matches the foreground check used before starting the voice, so it is
                    // stopped only where it could have been started.
                    if (mIsForeground) {
                        noInternetVoiceHelper.stopVoice();
                    }
                    // With the shared flag false, this screen's receiver no longer raises the
                    // dialog or voice on later drops.
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });



            List<Object> objectList = new ArrayList<>();
            objectList.addAll(dialogODataList);

            ErrorMsgListRecyclerAdapter recyclerAdapterErrors = new ErrorMsgListRecyclerAdapter(objectList, context, true);
            recyclerViewErrors.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            recyclerViewErrors.setItemAnimator(new DefaultItemAnimator());
            recyclerViewErrors.setAdapter(recyclerAdapterErrors);
            // System bars are hidden on the dialog's own window before it appears.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();

            // Called after show, once the dialog's window exists.
            DialogTouchListener.attach(internetConnectionDialog, this);


        } catch (Exception ignored) {
        }
    }
    private void startInternetConnectionCheckerService() {
        Intent serviceIntent = new Intent(this, InternetConnectionCheckerService.class);
        // Through ContextCompat, this uses startForegroundService where the platform requires it
        // and startService on older releases.
        ContextCompat.startForegroundService(this, serviceIntent);
    }
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) {
                return;
            }

            // The receiver gets only local broadcasts carrying exactly this action string.
            IntentFilter filter = new IntentFilter(".aafesposbroadcast");
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, filter);
            mServiceBroadcastReceiverRegistered = true;

        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error registering broadcast receiver", e);
        }
    }

    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) return;
            // The registered flag is reset even if context is null, so the next onResume can
            // register again.
            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            }
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error unregistering broadcast receiver", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsForeground = true;
        registerServiceBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared first, so a message handled during teardown skips the dialog and voice.
        mIsForeground = false;
        unregisterServiceBroadcast();
    }
    /**
     * Skips the work when a bitmap is already cached. Otherwise it fetches the image on a new
     * thread, which keeps network I/O off the main thread.
     */
    private void checkAndDownloadTestPrintImage() {
        if (ConstantVariables.testPrintBITMAP != null) return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = null;
                try {
                    URL url = new URL("http://images.example/ConvertHTMLtoImage/images/ord4.jpg");
                    URLConnection connection = url.openConnection();
                    // Try-with-resources closes the stream even when decoding throws; decodeStream
                    // returns null for data it cannot decode.
                    try (InputStream input = connection.getInputStream()) {
                        bmp = BitmapFactory.decodeStream(input);
                    }
                } catch (Exception ignored) {
                }
                // Stored even when null, after any network or decode failure, so the next visit to
                // this screen tries the download again.
                ConstantVariables.testPrintBITMAP = bmp;
            }
        }).start();
    }

    private void hideSystemUI(View decorView) {
        // Sticky immersive mode hides the status and navigation bars, lets a swipe show them
        // briefly, and lays content out as if the bars were present.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
    }

}
