/*
 * Shows the delivery drivers for the restaurant location saved in shared preferences, and opens an
 * add/edit screen for a new or existing driver. onCreate wires the views and calls
 * getAllDriverList. That method sends the location and device id as a Base64-wrapped JSON request,
 * decodes the Base64 data field of a successful reply into a DriverListModel, and binds it to a
 * DriversListAdapter. The add button and onCardClick both start DriverAddEditActivity with request
 * code 200, and an OK result reloads the list. Between onResume and onPause a local broadcast
 * receiver turns connectivity messages into the Online/Offline indicator, a warning dialog and
 * voice playback, all gated by mIsForeground.
 */
package com.taldedex.pos.activity.DriverManagement;

import okhttp3.RequestBody;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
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
import com.taldedex.pos.adapter.DriversListAdapter;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.DriverListModel;
import com.taldedex.pos.model.LocationDriverRequestModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Driver list screen; the adapter calls back into onCardClick with the tapped driver, which is why
 * the activity instance is handed to it.
 */
public class DriverManagementActivity extends AppBaseActivity {

    ImageView back_button;
    RecyclerView recyclerView;
    public Context context;
    public TextView connectionStatusIndicator;
    Dialog internetConnectionDialog;
    LinearLayout deliveryDispatchView;
    /**
     * Guards register/unregister so the receiver is added once per resume and never removed twice.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;
    ProgressDialog progressDialog;
    /**
     * True only between onResume and onPause; the receiver and dialog use it to avoid showing UI
     * or playing voice while in the background.
     */
    private boolean mIsForeground = false;
    public NoInternetVoiceHelper noInternetVoiceHelper;
    RelativeLayout noDriversFoundLayout;
    /**
     * Replaced with a fresh instance on every successful load rather than updated in place.
     */
    DriversListAdapter adapter;
    FloatingActionButton addButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_driver_management);
        context = DriverManagementActivity.this;
        back_button = findViewById(R.id.back_button);
        // Pads the root view by the system bar insets, since edge-to-edge drawing would otherwise
        // put content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        recyclerView = findViewById(R.id.recyclerView);
        // One dialog instance is reused for every connectivity warning; showInternetDialog relies
        // on its isShowing state to avoid stacking.
        internetConnectionDialog = new Dialog(context);
        connectionStatusIndicator = findViewById(R.id.checkStatus);
        back_button.setVisibility(View.VISIBLE);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        deliveryDispatchView = findViewById(R.id.deliveryDispatchView);
        noDriversFoundLayout = findViewById(R.id.noDriversFoundLayout);
        addButton = findViewById(R.id.addButton);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(DriverManagementActivity.this, DriverAddEditActivity.class);
                // false marks a new driver; onCardClick sends true plus the driver JSON instead.
                intent.putExtra("isForEdit",false);
                // Request code 200 is shared with onCardClick, so any save from the edit screen
                // reloads the list in onActivityResult.
                startActivityForResult(intent,200);
            }
        });
        // Initial load; later loads come only from onActivityResult.
        getAllDriverList();
    }

    /**
     * Fetches the drivers asynchronously; the progress dialog is shown first and dismissed by the
     * callback or by the 5-second timer, whichever comes first.
     */
    private void getAllDriverList() {
        showProgressDialog();
        Gson gson = new Gson();
        SharedPreferences loSharePref = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String resLocID = loSharePref.getString("restLocationId", "");
        loSharePref.getString("token", "");
        String sDeviceId = Helper.getDeviceId(context);
        // Falls back to location 0 when the stored id is not numeric, for example "12a", because
        // the parse exception is swallowed and the request is still sent.
        int intRestLocationId = 0;
        try {
            intRestLocationId = Integer.parseInt(resLocID);
        } catch (Exception ignored) {
        }
        LocationDriverRequestModel.Data data =
                new LocationDriverRequestModel.Data(intRestLocationId, sDeviceId);

        LocationDriverRequestModel model = new LocationDriverRequestModel("YOUR_API_KEY", data);
        String reqJsonStr = gson.toJson(model);
        // The server expects the JSON body Base64-encoded by ConstantVariables rather than raw
        // JSON.
        RequestBody base64Str = ConstantVariables.getBase64RequestJson(reqJsonStr);
        try {
            LunchAPI loLunchApi = RetrofitClient.getInstance("https://orders-api.example/").create(LunchAPI.class);
            Call<DataModel> call = loLunchApi.iGetDriverListByLocation(base64Str);
            // Retrofit runs the call off the main thread and delivers both callbacks on the
            // Android main thread, so views can be touched directly inside them.
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    Log.d("GetDeliveryDriverDetails", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                    try {
                        // The dialog may already be gone through the 5-second timer, so a failed
                        // dismiss is ignored.
                        progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    try {
                        // Any non-2xx code only shows a toast with the code; the current list
                        // stays as it is.
                        if (!response.isSuccessful()) {
                            int responseCode = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                        } else if (response.code() == 200) {
                            DataModel model = response.body();
                            if (model != null) {
                                // The server message is kept only to be used as toast text when
                                // the status is not success.
                                String success = null;
                                Log.d("DeliveryDriverDetails", "#### -------> resStr: " + gson.toJson(model));
                                if (model.getMessage() != null) {
                                    success = model.getMessage();
                                }
                                String status = null;
                                if (model.getServiceStatus() != null) {
                                    status = model.getServiceStatus();
                                    // Only status "S" loads data; any other non-null status shows
                                    // the server message or a generic one, while a null status
                                    // shows nothing.
                                    if (status.equals("S")) {
                                        // Service Status is Success
                                        String encodeData = model.getData();

                                        String jsonResp = ConstantVariables.getStringFromEncodedBase64String(encodeData);
                                        // An empty decoded string leaves the previous list and
                                        // adapter on screen.
                                        if (!jsonResp.isEmpty()) {
                                            Log.d("DeliveryDriverDetails", "#### -------> jsonResp: " + jsonResp);
                                            DriverListModel driversList = gson.fromJson(jsonResp, DriverListModel.class);
                                            if (driversList != null) {
                                                ArrayList<DriverListModel.DriverListData> listData = driversList.getDriverList();
                                                // A new adapter and layout manager are set on each
                                                // load, so a reload after editing fully rebuilds the
                                                // list.
                                                adapter = new DriversListAdapter(listData, context, DriverManagementActivity.this);
                                                recyclerView.setAdapter(adapter);
                                                recyclerView.setLayoutManager(new LinearLayoutManager(DriverManagementActivity.this));
                                            }
                                        }
                                    } else {
                                        Helper.showToast(context, success != null ? success : "Error Please Try Again..");
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Decoding, JSON parsing or binding errors all end here with one generic
                        // toast.
                        Log.e("DeliveryDriverDetails", "Error reading driver list", e);
                        Helper.showToast(context, "Error Please Try Again..");
                    }
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    try {
                        // Network or conversion failures dismiss the dialog early instead of
                        // waiting for the timer.
                        progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    Log.e("GetDeliveryDriverDetails", "Request failed", t);
                    Helper.showToast(context, "Error Please Try Again..");
                }
            });
        } catch (Exception e) {
            // If building the client or the call throws, this only logs, and the progress dialog
            // stays until the timer closes it.
            Log.d("driver detail exception", e + "");
        }
    }

    /**
     * Shows an indeterminate, non-cancelable dialog and posts a dismiss after 5000 ms. The timer
     * dismisses whatever dialog the field holds when it fires, so a second call that replaces the
     * field moves that dismiss onto the newer dialog.
     */
    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        // A no-argument Handler binds to the calling thread's looper, which is the main thread
        // here.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }, 5000L);
    }

    /**
     * Builds and shows the "No Internet Connection" warning. It returns early while the dialog is
     * already visible, so repeated broadcasts do not rebuild it.
     */
    public void showInternetDialog(boolean isConnected) {
        try {
            if (internetConnectionDialog.isShowing()) {
                return;
            }
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Not cancelable, so only the OK button closes it; back press and outside taps do
            // nothing.
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView rcVw = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView titleTxt = internetConnectionDialog.findViewById(R.id.header_title);
            titleTxt.setText("Warning‼️");
            okBtn.setText("UNDERSTOOD");
            // The cancel button is hidden, so only the OK handler runs in practice.
            cancelBtn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            // Create a list of ErrorInfo objects
            List<PlaceOrderResponseModel.ErrorInfo> errorInfoList = new ArrayList<>();
            // A single-entry list, so the error recycler shows exactly one row.
            errorInfoList.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));


            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    // Voice is stopped only in the foreground, matching the receiver, which starts
                    // it only in the foreground.
                    if (mIsForeground) {
                        NoInternetVoiceHelper.stopVoice();
                    }
                    // Clearing this shared static flag stops the receiver's connection-lost branch
                    // from reopening the dialog or replaying voice while it stays false.
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });
            // Create an instance of ErrorMsgListRecyclerAdapter with the list of ErrorInfo objects
            ArrayList<PlaceOrderResponseModel.ErrorInfo> oErrorMsgList = new ArrayList<>();
            oErrorMsgList.addAll(errorInfoList);

            ErrorMsgListRecyclerAdapter oErrorMsgRecyclerAdapter = new ErrorMsgListRecyclerAdapter(oErrorMsgList, context, true);

            // Set up the RecyclerView
            rcVw.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            rcVw.setItemAnimator(new DefaultItemAnimator());
            rcVw.setAdapter(oErrorMsgRecyclerAdapter);
            // Applies immersive flags to the dialog's own window so showing it does not bring the
            // system bars back.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            // Show the dialog
            internetConnectionDialog.show();
            DialogTouchListener.attach(internetConnectionDialog, DriverManagementActivity.this);
        } catch (Exception ignored) {
        }
    }

    /**
     * The LAYOUT_* flags keep content laid out as if the bars were hidden, so it does not jump
     * when they appear. IMMERSIVE_STICKY makes bars revealed by a swipe hide again on their own.
     */
    private void hideSystemUI(View decorView) {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // keep the system UI hidden
    }

    /**
     * Called from every onResume; synchronized together with the flag means the receiver is
     * registered only once even across repeated resumes.
     */
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) {
                return;
            }
            // Create an IntentFilter to specify the action you want to listen for
            IntentFilter filter = new IntentFilter(".aafesposbroadcast");

            // Register the BroadcastReceiver with the filter
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, filter);

            // Set the flag to true, indicating that the broadcast receiver is now registered
            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            // A registration failure leaves the flag false, so the next onResume tries again.
            Log.e("Service Delay Activity", "Error registering broadcast receiver", e);
        }
    }

    /**
     * Mirrors registerServiceBroadcast; the flag is cleared even when context is null, so the next
     * resume registers again.
     */
    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) {
                return;
            }

            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            }
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("Menu item Activity", "Error unregistering broadcast receiver", e);
        }
    }

    /**
     * Receives connectivity messages by their int "action" extra; a missing extra reads as -1.
     */
    private final BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int action = intent.getIntExtra("action", -1);
            Bundle bundle = intent.getExtras();
            // 6: connection lost, 7: connection restored
            if (action == ConstantVariables.MSG_ON_INTERNET_GONE) {
                try {
                    // The dialog needs both the service's warning flag and the foreground state;
                    // otherwise only the indicator changes.
                    if (InternetConnectionCheckerService.isShowWarning && mIsForeground) {
                        showInternetDialog(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                    NoInternetVoiceHelper.playVoice();
                }
                // The indicator is updated whatever the flags are, so it stays accurate while the
                // warning is suppressed.
                connectionStatusIndicator.setText("Offline");
                connectionStatusIndicator.setBackground(getResources().getDrawable(R.drawable.bg_offline));

            } else if (action == ConstantVariables.MSG_ON_INTERNET_AVAIL) {
                try {
                    // Restoring the connection closes any open warning without the user pressing
                    // OK.
                    if (internetConnectionDialog.isShowing())
                        internetConnectionDialog.dismiss();
                    if (mIsForeground) {
                        // Stops voice only when the warning flag is still set, the case in which
                        // the lost branch would have started it.
                        if (InternetConnectionCheckerService.isShowWarning) {
                            NoInternetVoiceHelper.stopVoice();
                        }
                    }
                } catch (Exception ignored) {
                }
                connectionStatusIndicator.setText("Online");
                connectionStatusIndicator.setBackground(getResources().getDrawable(R.drawable.bg_online));
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the edit screen returns RESULT_OK with a non-null intent; a cancel or
        // an empty result keeps the current list.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            getAllDriverList();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Set before registering so that broadcasts arriving right away see the activity as
        // foreground.
        mIsForeground = true;
        registerServiceBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before unregistering so that a broadcast delivered in between shows no dialog or
        // voice.
        mIsForeground = false;
        unregisterServiceBroadcast();
    }

    /**
     * Serializes the tapped driver to JSON under "data" with isForEdit true. It uses the same
     * request code 200, so saving an edit reloads the list.
     */
    public void onCardClick(DriverListModel.DriverListData pojo) {
        Gson gson = new Gson();
        String json = gson.toJson(pojo);
        Intent intent = new Intent(DriverManagementActivity.this, DriverAddEditActivity.class);
        intent.putExtra("isForEdit", true);
        intent.putExtra("data", json);
        startActivityForResult(intent, 200);
    }
}
