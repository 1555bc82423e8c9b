/*
 * Shows the server's alert list for the current restaurant location and opens
 * AlertsAddEditActivity to add or edit alerts, reloading the list when that screen returns
 * RESULT_OK. onCreate wires the views and calls getList, which reads the location id and token
 * from shared preferences, builds a Base64-encoded JSON request, and on a successful reply decodes
 * the Base64 payload into AlertsModel and binds it to the RecyclerView. onResume and onPause
 * toggle mIsForeground and register or unregister a local broadcast receiver. That receiver
 * updates the Online/Offline indicator and, while the activity is visible and the service's static
 * isShowWarning flag is set, shows a no-internet dialog and plays a voice warning.
 */
package com.taldedex.pos.activity.AlertManagement;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.AppBaseActivity;
import com.taldedex.pos.adapter.AlertsListAdapter;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.AlertsModel;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.LocationDriverRequestModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertManagementActivity extends AppBaseActivity {

    ImageView back_button;

    /**
     * Guards registerServiceBroadcast and unregisterServiceBroadcast so each acts only once per
     * resume/pause cycle, even if called repeatedly.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;
    public NoInternetVoiceHelper noInternetVoiceHelper;

    /**
     * True only between onResume and onPause; the dialog and the voice warning are gated on it so
     * they appear only while this screen is visible.
     */
    private boolean mIsForeground = false;

    /**
     * Created once in onCreate and reused, so isShowing checks can stop a second copy of the
     * warning from being built on top of the first.
     */
    Dialog internetConnectionDialog;

    /**
     * Holds the latest dialog from showProgressDialog; the response callbacks and a 5-second timer
     * both dismiss it, whichever comes first.
     */
    ProgressDialog progressDialog;
    RecyclerView recyclerView;

    AlertsListAdapter adapter;
    /**
     * Set in onCreate to this activity; the receiver and getList use it for resources, preferences
     * and toasts.
     */
    public Context context;
    public TextView connectionStatusIndicator;

    LinearLayout deliveryDispatchView;
    RelativeLayout noDriversFoundLayout;

    FloatingActionButton addButton;


    /**
     * Reads the int extra "action", defaulting to -1, which matches neither case, so broadcasts
     * without it are ignored.
     */
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            int action = intent.getIntExtra("action", -1);
            Bundle extras = intent.getExtras();

            // 6: internet connection lost, 7: internet connection restored
            switch(action){
                case ConstantVariables.MSG_ON_INTERNET_GONE:
                    // Errors while showing the dialog are swallowed so the indicator below is
                    // still switched to Offline.
                    try {
                        if(InternetConnectionCheckerService.isShowWarning){
                            if(mIsForeground){
                                showInternetDialog(false);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if(mIsForeground){
                        if(InternetConnectionCheckerService.isShowWarning){
                            noInternetVoiceHelper.playVoice();
                        }

                    }


                    // The indicator changes whether or not the screen is in the foreground or the
                    // warning flag is set.
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));



                    break;


                case ConstantVariables.MSG_ON_INTERNET_AVAIL:
                    try {

                        // Dismisses the warning even when the activity is paused; the voice is
                        // stopped only when it could have been started, that is in the foreground
                        // with the warning flag set.
                        if(internetConnectionDialog.isShowing()){
                            internetConnectionDialog.dismiss();
                        }

                        if(mIsForeground){
                            if(InternetConnectionCheckerService.isShowWarning){
                                noInternetVoiceHelper.stopVoice();
                            }
                        }


                    }catch (Exception e){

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
        // Content is drawn behind the system bars, so the listener below pads the root view by the
        // bar insets to keep it visible; returning the insets lets child views still receive them.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_alert_management);
        context = AlertManagementActivity.this;
        back_button = findViewById(R.id.back_button);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        recyclerView=findViewById(R.id.recyclerView);
        internetConnectionDialog = new Dialog(context);
        connectionStatusIndicator =  findViewById(R.id.checkStatus);
        back_button.setVisibility(View.VISIBLE);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        deliveryDispatchView=findViewById(R.id.deliveryDispatchView);
        noDriversFoundLayout = findViewById(R.id.noDriversFoundLayout);

        addButton=findViewById(R.id.addButton);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isForEdit false opens the editor in create mode; request code 200 is the one
                // onActivityResult checks before reloading.
                Intent intent=new Intent(AlertManagementActivity.this,AlertsAddEditActivity.class);
                intent.putExtra("isForEdit",false);
                startActivityForResult(intent,200);
            }
        });


        // Initial load; later reloads come only from onActivityResult.
        getList();

    }


    /**
     * Fetches alerts asynchronously: the progress dialog is shown first, the request is sent with
     * enqueue, and all list updates happen in the callback, so this method returns before any data
     * arrives.
     */
    private void getList() {
        showProgressDialog();
        Gson gson = new Gson();
        SharedPreferences settings = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        // Stays 0 when the stored id is missing or not numeric, for example "" makes parseInt
        // throw and 0 is sent in the request.
        int restaurantId = 0;
        String RestaurantIDStr = settings.getString("restLocationId", "");
        String token = settings.getString("token", "");
        String deviceId = Helper.getDeviceId(context);
        try {
            restaurantId = Integer.parseInt(RestaurantIDStr);
        } catch (Exception e) {
        }

        // The request wraps the key and a Data object of location id and device id; it is
        // serialised to JSON and then Base64-encoded by getBase64RequestJson before being passed
        // to iGetRestAlerts.
        LocationDriverRequestModel reqJson = new LocationDriverRequestModel(
                "YOUR_API_KEY",
                new LocationDriverRequestModel.Data(restaurantId, deviceId)
        );

        String requestJson = gson.toJson(reqJson);
        String baseUrl = "https://api.pos.example/";

        try {

            // Retrofit runs the call off the main thread and delivers onResponse and onFailure on
            // the main thread on Android, so the callbacks may touch views directly.
            RetrofitClient.getInstance(baseUrl)
                    .create(LunchAPI.class)
                    .iGetRestAlerts(ConstantVariables.getBase64RequestJson(requestJson))
                    .enqueue(new Callback<DataModel>() {
                        @Override
                        public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                            Log.d("GetDeliveryDriverDetails", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                            try {
                                // Wrapped so a problem dismissing the dialog cannot stop the
                                // response from being processed.
                                progressDialog.dismiss();
                            } catch (Exception ignored) {
                            }

                            try {
                                // Non-2xx replies show the code in a toast, for example a 500
                                // gives "Error Please Try Again.. responseCode: 500", and the list
                                // on screen stays as it was.
                                if (!response.isSuccessful()) {
                                    int responseCode = response.code();
                                    Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                                } else {
                                    // Only 200 is processed; another success code such as 204
                                    // leaves the list unchanged with no message.
                                    if (response.code() == 200) {
                                        DataModel dataModel = response.body();
                                        if (dataModel != null) {
                                            Log.d("DeliveryDriverDetails", "#### -------> resStr: " + gson.toJson(dataModel));

                                            String message = "";
                                            String status = "";
                                            if (dataModel.getMessage() != null) {
                                                message = dataModel.getMessage();
                                            }

                                            if (dataModel.getServiceStatus() != null) {
                                                status = dataModel.getServiceStatus();

                                                // Only service status "S" is treated as success; the
                                                // data field is Base64 text that decodes to the
                                                // AlertsModel JSON, and an empty decode result skips
                                                // binding.
                                                if (status.equals("S")) {
                                                    String jsonResp = "";
                                                    jsonResp = ConstantVariables.getStringFromEncodedBase64String(dataModel.getData());
                                                    if (!jsonResp.isEmpty()) {
                                                        Log.d("DeliveryDriverDetails", "#### -------> jsonResp: " + jsonResp);
                                                        AlertsModel json = gson.fromJson(jsonResp, AlertsModel.class);

                                                        if (json != null) {
                                                            ArrayList<AlertsModel.AlertList> alertListItems = json.getAlertList();
                                                            // A new adapter is built on each successful load,
                                                            // replacing the previous list, so a reload after
                                                            // editing shows the server's current alerts.
                                                            adapter=new AlertsListAdapter(alertListItems,AlertManagementActivity.this,AlertManagementActivity.this);
                                                            recyclerView.setAdapter(adapter);

                                                            recyclerView.setLayoutManager(new LinearLayoutManager(AlertManagementActivity.this));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ignored) {
                                Helper.showToast(context, "Error Please Try Again..");
                            }
                        }

                        @Override
                        public void onFailure(Call<DataModel> call, Throwable t) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception ignored) {
                            }
                        }
                    });


        } catch (Exception e) {
            Log.d("driver detail exception", "" + e);
        }
    }

    /**
     * Shows an indeterminate dialog that the user cannot cancel, and posts a 5000 ms timer that
     * dismisses it so a slow or lost response cannot block the screen. The timer reads the field
     * when it fires, so it dismisses whichever dialog is current at that moment.
     */
    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }

            }
        }, 5000);
    }


    /**
     * Builds and shows the no-internet warning in the reused dialog; returns at once if it is
     * already showing, so repeated connection-lost broadcasts do not rebuild it.
     */
    public void showInternetDialog(boolean isConnected) {
        try {

            if(internetConnectionDialog.isShowing()){
                return;
            }
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Back presses and outside taps cannot close it; the user must press the OK button.
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView recyclerViewErrors = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView header_title = internetConnectionDialog.findViewById(R.id.header_title);

            header_title.setText("Warning\u203c\ufe0f");
            okBtn.setText("UNDERSTOOD");
            cancelBtn.setVisibility(View.GONE);

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });
            // The dialog's list holds a single entry, shown in a one-column vertical grid.
            ArrayList<PlaceOrderResponseModel.ErrorInfo> errors = new ArrayList<>();

            errors.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));

            // Pressing OK clears the static isShowWarning flag, so later connection-lost
            // broadcasts neither show the dialog nor play the voice for any code reading that
            // flag.
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    if(mIsForeground){
                        noInternetVoiceHelper.stopVoice();
                    }
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorInfoGroup = new ArrayList<>();
            errorInfoGroup.addAll(errors);


            ErrorMsgListRecyclerAdapter errorAdapter = new ErrorMsgListRecyclerAdapter(errorInfoGroup, context, true);
            recyclerViewErrors.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            recyclerViewErrors.setItemAnimator(new DefaultItemAnimator());
            recyclerViewErrors.setAdapter(errorAdapter);

            // System bars are hidden on the dialog's own window before show so the dialog stays
            // immersive.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();

            DialogTouchListener.attach(internetConnectionDialog, AlertManagementActivity.this);

        } catch (Exception e) {

        }
    }

    /**
     * Sticky immersive mode hides both the status and navigation bars; the layout flags keep
     * content laid out as if the bars were absent so it does not jump when a swipe briefly reveals
     * them.
     */
    private void hideSystemUI(View decorView) {
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }



    /**
     * Synchronized with the flag so the receiver is registered at most once; LocalBroadcastManager
     * delivers only broadcasts sent inside this app process.
     */
    private synchronized void registerServiceBroadcast() {
        try {
            if(mServiceBroadcastReceiverRegistered){
                return;
            }
            IntentFilter filter = new IntentFilter(".aafesposbroadcast");
            LocalBroadcastManager.getInstance(AlertManagementActivity.this).registerReceiver(serviceBroadcastReceiver, filter);

            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error registering broadcast receiver", e);
        }
    }

    /**
     * Unregisters only if registered; the flag is reset even when context is null so the next
     * onResume can register again.
     */
    private synchronized void unregisterServiceBroadcast() {
        try {
            if(!mServiceBroadcastReceiverRegistered){
                return;
            }
            if(context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            }
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("Menu item Activity", "Error unregistering broadcast receiver", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the editor's request code 200 with RESULT_OK; a cancelled edit leaves
        // the list as it is.
        if(requestCode==200 && resultCode== Activity.RESULT_OK)
        {
            getList();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is live only while the activity is resumed, so connection changes during a
        // pause are missed until the next broadcast.
        mIsForeground = true;
        registerServiceBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsForeground = false;
        unregisterServiceBroadcast();
    }

    /**
     * Opens the editor in edit mode, passing the tapped alert serialised to JSON under "data"; the
     * shared request code 200 means a saved edit also triggers a reload.
     */
    public void onCardClick(AlertsModel.AlertList alertListItem) {
        Gson gson=new Gson();
        String alertItemStr=gson.toJson(alertListItem);
        Intent intent=new Intent(AlertManagementActivity.this,AlertsAddEditActivity.class);
        intent.putExtra("isForEdit",true);
        intent.putExtra("data",alertItemStr);
        startActivityForResult(intent,200);
    }
}
