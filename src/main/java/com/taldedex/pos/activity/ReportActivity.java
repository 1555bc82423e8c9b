/*
 * Shows a report menu whose two entries open the order-report and daily-report screens, and tracks
 * internet connectivity while it is visible. onCreate starts InternetConnectionCheckerService as a
 * foreground service. onResume registers a local broadcast receiver and onPause unregisters it, so
 * status broadcasts are handled only while the screen is resumed. A "gone" broadcast marks the
 * indicator Offline and, if the service's static isShowWarning flag is set, shows a blocking
 * warning dialog and plays a voice alert. An "available" broadcast closes the dialog, stops the
 * voice and marks the indicator Online.
 */
package com.taldedex.pos.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends AppBaseActivity {

    Context context;

    public ImageView backButton;
    TextView connectionStatusIndicator;
    //Foreground Service - Start
    private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * Set true in onResume and false in onPause. It gates the dialog and the voice so they only
     * start or stop while the screen is visible.
     */
    private boolean mIsForeground = false;// To know if activity is in foreground
    /**
     * Created once in onCreate and reused. Its content is rebuilt on each showInternetDialog call,
     * and the reconnect broadcast dismisses it.
     */
    Dialog internetConnectionDialog;
    NoInternetVoiceHelper noInternetVoiceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        context = this;
        setContentView(R.layout.activity_report);

        LinearLayout orderReport = findViewById(R.id.orderReport);
        LinearLayout dailyReport = findViewById(R.id.dailyReport);
        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();

        backButton = findViewById(R.id.back_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        orderReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReportActivity.this,OrderReportsActivity.class);
                startActivity(intent);
            }
        });

        dailyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReportActivity.this,DailyReportsActivity.class);
                startActivity(intent);
            }
        });

        //Foreground Service - Start
        connectionStatusIndicator = findViewById(R.id.checkStatus);
        // Both branches start the service. When the permission check returns false, the start is
        // still attempted and any exception is swallowed, so the screen opens even if the service
        // cannot start.
        if (PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this, this)) {
            startInternetConnectionCheckerService();
        } else {
            try {
                startInternetConnectionCheckerService();
            } catch (Exception ignored) {
            }
        }
        //Foreground Service - End
    }

    //Foreground Service - Start
    public void showInternetDialog(boolean isConnected) {
        try {
            // Repeated "gone" broadcasts return here while the dialog is up, so dialogs are not
            // rebuilt or stacked.
            if (internetConnectionDialog.isShowing())
                return;

            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Back and outside taps cannot close it. It closes only through the OK button or a
            // reconnect broadcast.
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView recyclerView_listSection = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);

            MaterialButton customDialogokBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton customCancelDialogBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView txt_header = internetConnectionDialog.findViewById(R.id.header_title);

            txt_header.setText("Warning‼️");
            customDialogokBtn.setText("UNDERSTOOD");
            // The cancel button is hidden, so its listener below is only reachable if the button
            // is made visible again.
            customCancelDialogBtn.setVisibility(View.GONE);
            customCancelDialogBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            List<PlaceOrderResponseModel.ErrorInfo> listSection = new ArrayList<>();

            listSection.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));

            customDialogokBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    // This mirrors the playVoice condition in the receiver, so the voice is only
                    // stopped when it could have been started in the foreground.
                    if(mIsForeground)
                        noInternetVoiceHelper.stopVoice();
                    // While this static flag stays false, later "gone" broadcasts update the
                    // indicator but show no dialog and play no voice.
                    InternetConnectionCheckerService.isShowWarning = false;

                }
            });


            List<PlaceOrderResponseModel.ErrorInfo> errorMsgList = new ArrayList<>();
            // The adapter receives a one-entry list, so the dialog shows a single "No Internet
            // Connection" row.
            errorMsgList.addAll(listSection);

            ErrorMsgListRecyclerAdapter adapter = new ErrorMsgListRecyclerAdapter(errorMsgList, context, true);
            // A one-column vertical grid lays the rows out as a plain list.
            recyclerView_listSection.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false));
            recyclerView_listSection.setItemAnimator(new DefaultItemAnimator());
            recyclerView_listSection.setAdapter(adapter);

            // System bars are hidden on the dialog's own window, since the dialog window does not
            // inherit the activity's full-screen flags.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());

            internetConnectionDialog.show();
            // Attached after show(), when the dialog's window and views exist.
            DialogTouchListener.attach(internetConnectionDialog, this);
        } catch (Exception ignored) {
        }
    }

    private void startInternetConnectionCheckerService() {
        Intent intent = new Intent(this, InternetConnectionCheckerService.class);
        // ContextCompat chooses startForegroundService on API 26 and above and startService below
        // it. On the newer path the service must call startForeground shortly after starting.
        ContextCompat.startForegroundService(this, intent);
    }

    /**
     * onResume can run many times, so the flag makes a second registration a no-op. synchronized
     * keeps the check and the flag update together.
     */
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) {
                return;
            }

            // Only local broadcasts whose action equals this string reach
            // serviceBroadcastReceiver.
            IntentFilter filter = new IntentFilter(".aafesposbroadcast");
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, filter);

            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception ex) {
            Log.e("Reports Activity", "Error registering broadcast receiver", ex);
        }
    }

    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) {
                return;
            }

            // context is assigned in onCreate, so it is normally set here. The flag is cleared
            // either way so a later onResume can register again.
            if(context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            }
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception ex) {
            Log.e("Reports Activity", "Error unregistering broadcast receiver", ex);
        }
    }

    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // The connectivity state comes from the int "action" extra, and a missing extra reads
            // as -1.
            int action = intent.getIntExtra("action", -1);
            intent.getExtras();
            switch (action) {
                // internet not available
                case ConstantVariables.MSG_ON_INTERNET_GONE:
                    try {
                        // The dialog needs both the service's warning flag and a visible screen.
                        // Once OK clears the flag, further drops only change the indicator.
                        if (InternetConnectionCheckerService.isShowWarning && mIsForeground) {
                        showInternetDialog(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(mIsForeground && InternetConnectionCheckerService.isShowWarning)
                        noInternetVoiceHelper.playVoice();
                    // The indicator is updated whatever the flag says. The receiver is only
                    // registered while resumed, so this runs only on a visible screen.
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    break;
                // internet available
                case ConstantVariables.MSG_ON_INTERNET_AVAIL:
                    try {
                        // Reconnecting closes the warning even though the dialog cannot be
                        // cancelled by the user.
                        if (internetConnectionDialog.isShowing())
                            internetConnectionDialog.dismiss();
                        // This uses the same condition as playVoice in the "gone" case, so the
                        // voice is stopped only when it may have been started.
                        if(mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                            noInternetVoiceHelper.stopVoice();
                        }
                    } catch (Exception ignored) { }

                    connectionStatusIndicator.setText("Online");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_online));
                    break;
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // This must be set before registering, so a broadcast delivered right after registration
        // sees the screen as foreground.
        mIsForeground = true;
        registerServiceBroadcast();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before unregistering, so no dialog or voice starts while the activity leaves the
        // foreground.
        mIsForeground = false;
        unregisterServiceBroadcast();
    }
    //Foreground Service - End

    /**
     * Hides the system navigation and status bars to enable full-screen mode.
     *
     * @param decorView The decor view of the window where system UI flags are to be applied.
     */
    private void hideSystemUI(View decorView) {
        // FULLSCREEN and HIDE_NAVIGATION hide the bars. IMMERSIVE_STICKY lets a swipe show them
        // briefly before they hide again. The LAYOUT flags keep content laid out as if the bars
        // were absent, so the layout does not jump when they appear.
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        decorView.setSystemUiVisibility(flags);
    }
}
