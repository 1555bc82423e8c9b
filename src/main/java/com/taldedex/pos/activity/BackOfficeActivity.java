/*
 * Shows a grid of back-office setting cards and keeps an online/offline badge in step with a
 * connectivity service. onCreate wires the views, starts InternetConnectionCheckerService as a
 * foreground service and builds the grid; onConfigurationChanged rebuilds the grid so the column
 * count follows the new orientation. While the activity is resumed, a local broadcast receiver is
 * registered, and each connectivity message updates the badge. When the connection is lost, it
 * also shows a modal warning dialog and plays a voice alert, but only if the activity is in the
 * foreground and the service's static isShowWarning flag is set; pressing OK clears that flag.
 */
package com.taldedex.pos.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.adapter.BackOfficeAdapter;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.DeviceChecker;
import com.taldedex.pos.helper.ItemCardsConstants;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.ItemCardsModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class BackOfficeActivity extends AppBaseActivity {
    Context context;
    RecyclerView recyclerView;
    Dialog internetConnectionDialog;
    ImageView backButton;
    TextView connectionStatusIndicator;
    NoInternetVoiceHelper noInternetVoiceHelper;
    /**
     * Recomputed on every createDynamicView call and read only there to choose the span count.
     */
    boolean isTablet,isLandscape;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        context=BackOfficeActivity.this;
        setContentView(R.layout.activity_back_office);
        // Pads the root view by the system bar insets so content is not laid out under the bars;
        // the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        recyclerView=findViewById(R.id.recyclerView);
        backButton=findViewById(R.id.back_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        connectionStatusIndicator=findViewById(R.id.checkStatus);

        // One dialog instance is created here and reused for the activity's lifetime;
        // showInternetDialog checks isShowing so repeated offline messages do not stack dialogs.
        internetConnectionDialog=new Dialog(context);
        noInternetVoiceHelper=new NoInternetVoiceHelper();

        // Both branches start the service; when the permission check returns false, the start is
        // wrapped in a try so an exception from starting without the permission does not abort
        // onCreate.
        if(PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this,BackOfficeActivity.this)) {
            startInternetConnectionCheckerService();
        }else {
            try{
                startInternetConnectionCheckerService();
            }catch (Exception ex){

            }

        }

        // Must run after recyclerView and context are assigned above, since it reads both.
        createDynamicView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // A Handler with no looper argument binds to the current thread's looper, here the main
        // thread. The grid is rebuilt 200 ms later, and the span count is then recomputed from
        // DeviceChecker.
        Handler handler=new Handler();
        handler.postDelayed(() -> {
            createDynamicView();
        },200);


    }

    private void createDynamicView() {
        isTablet= DeviceChecker.isTablet(BackOfficeActivity.this);
        isLandscape= DeviceChecker.isLandscape(BackOfficeActivity.this);

        int spanCount;

        // Span table: phone portrait 2, tablet portrait 3, phone landscape 3, tablet landscape 4.
        // For example, the six cards below fill three rows of two on a portrait phone, and a row
        // of four plus a row of two on a landscape tablet.
        if (!isTablet && !isLandscape) {
            // Mobile Portrait
            spanCount = 2;
        } else if (isTablet && !isLandscape) {
            // Tablet Portrait
            spanCount = 3;
        } else if (!isTablet && isLandscape) {
            // Mobile Landscape
            spanCount = 3;
        } else {
            // Tablet Landscape
            spanCount = 4;
        }

        // The cards appear in the grid in the order they are added here.
        List<ItemCardsModel> itemCardsModels=new ArrayList<>();
        itemCardsModels.add(new ItemCardsModel(ItemCardsConstants.EmployeeManagement_ITEM));
        itemCardsModels.add(new ItemCardsModel(ItemCardsConstants.Printer_ITEM));
        itemCardsModels.add(new ItemCardsModel(ItemCardsConstants.Driver_management_ITEM));
        itemCardsModels.add(new ItemCardsModel(ItemCardsConstants.Alerts_ITEM));
        itemCardsModels.add(new ItemCardsModel(ItemCardsConstants.SoundSettings_ITEM));
        itemCardsModels.add(new ItemCardsModel(ItemCardsConstants.Support_ITEM));

        // Each call builds a fresh adapter and layout manager and replaces the previous ones
        // instead of updating them.
        BackOfficeAdapter adapter=new BackOfficeAdapter(itemCardsModels,context,BackOfficeActivity.this);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        DefaultItemAnimator itemAnimator=new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(adapter);
    }




    /**
     * True only between onResume and onPause; it gates the warning dialog and the voice alert.
     */
    private boolean isForeground = false;
    /*
    * Receives internet connection updates from InternetConnectionCheckerService.
    * serviceBroadcastReceiver is registered and unregistered through LocalBroadcastManager.
    * */
    private boolean mServiceBroadcastReceiverRegistered = false;
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            // Intents without an "action" extra default to -1, which matches neither case, so they
            // are ignored.
            int action = intent.getIntExtra("action", -1);
            Bundle data = intent.getExtras();
            switch (action) {
                case ConstantVariables.MSG_ON_INTERNET_GONE: // no internet connection
                    try {

                        // The dialog is shown only when warnings are still enabled and the screen
                        // is visible; the badge below is updated in every case.
                        if (InternetConnectionCheckerService.isShowWarning && isForeground) {
                            showInternetDialog(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (isForeground && InternetConnectionCheckerService.isShowWarning) {
                        noInternetVoiceHelper.playVoice();
                    }

                    // The badge changes even when the dialog and voice are suppressed, so it
                    // always reflects the latest message received.
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));

                    break;
                case ConstantVariables.MSG_ON_INTERNET_AVAIL: // internet connection available
                    try {
                        // The dialog is dismissed on reconnect whatever the state of
                        // isShowWarning, so a dialog left open after OK was disabled elsewhere
                        // still closes.
                        if(internetConnectionDialog.isShowing()){
                            internetConnectionDialog.dismiss();
                        }

                        // Voice is stopped under the same two conditions that started it in the
                        // offline branch.
                        if (isForeground && InternetConnectionCheckerService.isShowWarning) {
                            noInternetVoiceHelper.stopVoice();
                        }
                    } catch (Exception ignored) {

                    }

                    connectionStatusIndicator.setText("Online");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_online));
                    break;
            }
        }
    };


    /**
     * Returns at once if the dialog is already visible; otherwise it rebuilds the dialog content
     * from the layout on each call and shows a single "No Internet Connection" row.
     */
    public void showInternetDialog(boolean isConnected) {
        try {
            if(internetConnectionDialog.isShowing()){
                return;
            }
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Non-cancelable, so the back key and outside touches do not close it; with the cancel
            // button hidden below, OK is the way out.
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView errorMessages_list = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton ok_btn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancel_action = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView header_title = internetConnectionDialog.findViewById(R.id.header_title);


            header_title.setText("Warning\u203C\uFE0F");
            ok_btn.setText("UNDERSTOOD");
            cancel_action.setVisibility(View.GONE);
            cancel_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            List<PlaceOrderResponseModel.ErrorInfo> errorInfoList = new ArrayList<>();
            errorInfoList.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));


            // OK dismisses the dialog, stops the voice if visible and clears the static
            // isShowWarning flag, so later offline messages here update only the badge, with no
            // dialog or voice.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    internetConnectionDialog.dismiss();

                    if (isForeground) {
                        noInternetVoiceHelper.stopVoice();
                    }

                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorInfoArrayList = new ArrayList<>();
            errorInfoArrayList.addAll(errorInfoList);

            ErrorMsgListRecyclerAdapter errorMessagesListAdapter = new ErrorMsgListRecyclerAdapter(errorInfoArrayList, context, true);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
            errorMessages_list.setLayoutManager(linearLayoutManager);

            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            errorMessages_list.setItemAnimator(itemAnimator);
            errorMessages_list.setAdapter(errorMessagesListAdapter);

            // The dialog has its own window and decor view, so the activity's full-screen flags do
            // not cover it; the same flags are applied to it before showing.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());

            internetConnectionDialog.show();
            DialogTouchListener.attach(internetConnectionDialog, BackOfficeActivity.this);
        } catch (Exception ignored) {

        }
    }


    // Start Internet Connection Checker Service Method
    private void startInternetConnectionCheckerService() {
        // ContextCompat uses startForegroundService on Android 8.0 and later, where the service
        // must then call startForeground within the system time limit, and plain startService on
        // older versions.
        Intent intent = new Intent(BackOfficeActivity.this, InternetConnectionCheckerService.class);
        ContextCompat.startForegroundService(BackOfficeActivity.this, intent);
    }

    //Register Local Broadcast
    synchronized private void registerServiceBroadcast() {
        try {
            // The flag prevents registering the same receiver twice; both register and unregister
            // are synchronized on the activity so the flag and the registration change together.
            if (mServiceBroadcastReceiverRegistered) {
                return;
            }

            // Only local in-process broadcasts whose action equals this exact string reach
            // serviceBroadcastReceiver.
            IntentFilter intentFilter = new IntentFilter(".aafesposbroadcast");
            LocalBroadcastManager.getInstance(BackOfficeActivity.this).registerReceiver(serviceBroadcastReceiver, intentFilter);

            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error registering broadcast receiver", e);
        }
    }

    synchronized private void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) {
                return;
            }
            // The flag is cleared after this check, so the next onResume registers the receiver
            // again.
            if (context!=null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            }
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error unregistering broadcast receiver", e);
        }
    }
    /* End Internet Broad cast receiver and service Seg End */


    @Override
    protected void onResume() {
        super.onResume();
        // Set before registering so the first broadcast delivered after resume already sees the
        // activity as foreground.
        isForeground = true;
        registerServiceBroadcast();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Messages sent while paused are not received; the badge keeps its last value until the
        // next message after onResume.
        isForeground = false;
        unregisterServiceBroadcast();

    }

    /**
     * Hides navigation and status bars with immersive mode.
     */
    private void hideSystemUI(View decorView) {
        // Applies to the given decor view the same immersive full-screen flags that
        // AppBaseActivity applies to the activity window.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

}
