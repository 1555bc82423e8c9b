/*
 * Shows a support screen with contact details, this device's identifier and a grid of the current
 * location's services, and it keeps an online/offline indicator in step with a connectivity
 * service. At creation it lays out the views and starts the connectivity checker as a foreground
 * service. It then posts a Base64-wrapped request for the location's services and fills the grid
 * when a successful, decoded reply arrives. While the activity is resumed, a local broadcast
 * receiver turns "internet gone" and "internet available" messages into a warning dialog, a voice
 * prompt and indicator changes. onResume and onPause set the foreground flag and register or
 * unregister the receiver, which gates all of that. Configuration changes re-apply
 * orientation-dependent layout weights after a short delay.
 */
package com.taldedex.pos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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
import com.taldedex.pos.adapter.ServiceAdapter;
import com.taldedex.pos.adapter.SupportServicesAdapter;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.DeviceChecker;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.LocationModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.model.ServiceDelayRequestModel;
import com.taldedex.pos.model.ServiceDelayResponseModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportActivity extends AppBaseActivity {
    Context context;
    Gson gson = new Gson();
    /**
     * Holds the service entries decoded from a successful response; the grid itself is fed from
     * the global location model's services instead.
     */
    ArrayList<ServiceDelayResponseModel> serviceList;
    RecyclerView serviceRV;
    ServiceAdapter serviceAdapter;
    SupportServicesAdapter supportServicesAdapter;

    public TextView supportMail, supportPone;
    public TextView deviceId;
    Button saveDeviceId;
    LinearLayout supportLayout, supportIconLayout, deviceIdEdittextLayout;
    /**
     * Both flags are read here at creation for the phone-portrait layout and are read again by
     * createDynamicView on each configuration change.
     */
    boolean isTablet;
    boolean isLandscape;

    /**
     * Services taken from ConstantVariables.locationModelG when the reply arrives; these are what
     * the support grid shows.
     */
    ArrayList<LocationModel.Services> locationModelServices;

    public ImageView backButton;

    TextView connectionStatusIndicator;
    Dialog internetConnectionDialog;
    NoInternetVoiceHelper noInternetVoiceHelper;
    /**
     * Guards against registering the receiver twice or unregistering it when it is not registered;
     * it is changed only inside the synchronized register and unregister methods.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * True only between onResume and onPause; it decides whether the warning dialog and the
     * no-internet voice are used.
     */
    private boolean mIsForeground = false;
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // A missing "action" extra gives -1, which matches no case, so such broadcasts are
            // ignored.
            int action = intent.getIntExtra("action", -1);
            Bundle _data = intent.getExtras();
            switch (action) {
                case ConstantVariables.MSG_ON_INTERNET_GONE:
                    try {
                        //handle the internet connectivity and handle the internet dialog.
                        if (InternetConnectionCheckerService.isShowWarning && mIsForeground) {
                            // The dialog appears only while the service's shared static warning
                            // flag is set and this screen is in front; once the user acknowledges
                            // it, the flag is cleared and later outages stay silent until the flag
                            // is set again.
                            showInternetDialog(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //Play the no-internet voice only while this activity is in the foreground
                    if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                        noInternetVoiceHelper.playVoice();
                    }
                    // The indicator is updated even when the activity is not in front, so it is
                    // already correct when the user returns.
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    break;
                case ConstantVariables.MSG_ON_INTERNET_AVAIL:
                    //Handle when the internet reconnects again
                    try {
                        // The dialog is dismissed whether or not the activity is in front, so an
                        // outdated warning does not remain after reconnection.
                        if (internetConnectionDialog.isShowing()) { //if Internet open dialog is shown.
                            internetConnectionDialog.dismiss(); // dismissing that dialog.
                        }
                        //Stop voice playing
                        if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_support);
        context = this;

        isTablet = DeviceChecker.isTablet(this);
        isLandscape = DeviceChecker.isLandscape(this);

        serviceRV = findViewById(R.id.support_service_delay);
        supportLayout = findViewById(R.id.support_layout);
        supportIconLayout = findViewById(R.id.support_icon_layout);

        supportMail = findViewById(R.id.support_mail);
        supportPone = findViewById(R.id.support_phone);
        deviceId = findViewById(R.id.device_id);
        deviceIdEdittextLayout = findViewById(R.id.device_id_edittext_layout);
        saveDeviceId = findViewById(R.id.save_device_id_button);


        backButton = findViewById(R.id.back_button);
        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Read once here; the same helper is called again when the request body is built.
        String deviceIdText = Helper.getDeviceId(context);

        connectionStatusIndicator = findViewById(R.id.checkStatus);
        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();
        // The service is started whichever way the permission helper answers; in the second
        // branch, any exception from starting it is swallowed.
        if (PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this, this)) {
            startInternetConnectionCheckerService();
        } else {
            try {
                startInternetConnectionCheckerService();
            } catch (Exception ignored) {
            }
        }


        saveDeviceId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.showToast(context, "Work in progress!!");
            }
        });

        // Concatenating with an empty string shows a null identifier as the text "null" rather
        // than throwing.
        deviceId.setText("" + deviceIdText);

        // Only phones in portrait get this treatment: the two sections are stacked, the icon block
        // and save button span the full width and are centered, and the text drops to 16sp.
        if (!isTablet && !isLandscape) {
            supportLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) supportIconLayout.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            supportIconLayout.setLayoutParams(lp);
            supportIconLayout.setGravity(Gravity.CENTER);

            supportMail.setTextSize(16.0f);
            supportPone.setTextSize(16.0f);
            deviceId.setTextSize(16.0f);

            deviceIdEdittextLayout.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams layoutParams = saveDeviceId.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            saveDeviceId.setLayoutParams(layoutParams);
            saveDeviceId.setGravity(Gravity.CENTER);
        }

        // Indeterminate and not cancelable by the user (last argument false); both the response
        // and failure callbacks dismiss it.
        ProgressDialog progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);

        SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restaurantId = sharedPreferences.getString("restLocationId", "");
        // A missing or non-numeric stored location id falls back to 0. For example, "" throws
        // NumberFormatException and leaves 0, while "42" gives 42.
        int restId = 0;
        try {
            restId = Integer.parseInt(restaurantId);
        } catch (
                NumberFormatException e) {
            // Not a valid integer: keep 0
        }
        // The request carries the numeric location id together with the device identifier inside a
        // data block.
        ServiceDelayRequestModel serviceDelayRequestModel = new ServiceDelayRequestModel("AUTHENTICATION_ID_PLACEHOLDER", new ServiceDelayRequestModel.Data(restId, Helper.getDeviceId(context)));

        // The JSON is Base64-wrapped by ConstantVariables before being passed as the call's
        // argument.
        String jsonStr = gson.toJson(serviceDelayRequestModel);

        LunchAPI requestInterface = RetrofitClient.getInstance("https://api.pos-backend.example/").create(LunchAPI.class);
        Call<DataModel> call = requestInterface.iGetRestServices(ConstantVariables.getBase64RequestJson(jsonStr));
        // enqueue runs the request in the background; Retrofit on Android delivers these callbacks
        // on the main thread, so they can update views directly.
        call.enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                Log.d("Service Delay",
                        "#### ------->Service Delay" + call.request().url().toString() + " - responseCODE: " + response.code());
                try {
                    // The spinner is dismissed before any status check, so every reply ends the
                    // loading state, whatever its outcome.
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                // isSuccessful covers all 2xx codes but only 200 is processed, so a 204 closes the
                // spinner silently; any non-2xx code such as 500 shows a toast with that code.
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        DataModel resModel = response.body();
                        if (resModel != null) {
                            String resStr = gson.toJson(resModel);
                            Log.d("ServiceDelay", "#### -------> resStr: " + resStr);
                            String errMsg = resModel.getMessage();
                            if (errMsg != null) {
                                errMsg = resModel.getMessage();
                            }
                            // Only a service status of exactly "S" is processed; the data field is
                            // a Base64 string that decodes to a JSON array.
                            if (resModel.getServiceStatus() != null && resModel.getServiceStatus().equals("S")) {
                                String jsonString = ConstantVariables.getStringFromEncodedBase64String(resModel.getData());
                                if (!jsonString.isEmpty()) {
                                    // This anonymous TypeToken subclass is the Guava one imported
                                    // above; it captures the generic type
                                    // List<ServiceDelayResponseModel> so Gson can build typed
                                    // elements.
                                    final Type type = new TypeToken<List<ServiceDelayResponseModel>>() {
                                    }.getType();
                                    serviceList = gson.fromJson(jsonString, type);

                                    // Relies on the global location model having been set
                                    // elsewhere before this reply arrives.
                                    LocationModel locationModel = ConstantVariables.locationModelG;
                                    locationModelServices = locationModel.getServices();
                                    Log.d("location model services", "" + locationModelServices);

                                    supportServicesAdapter = new SupportServicesAdapter(locationModelServices, context, true);
                                    // Four rows that scroll horizontally, so items fill columns of
                                    // four from left to right.
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.HORIZONTAL, false);
                                    serviceRV.setLayoutManager(gridLayoutManager);
                                    serviceRV.setItemAnimator(new DefaultItemAnimator());
                                    serviceRV.setAdapter(supportServicesAdapter);
                                }

                            }
                        }
                    }
                } else {
                    // Reached for any non-2xx response; a 2xx that is not 200 never gets here.
                    int resCode = response.code();
                    Helper.showToast(context, "Error Please Try Again.. responseCode: " + resCode);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.d("Open Close",
                        "#### $$$$ ---------> Service Delay" + call.request().url() + " EXCEPTION: " + t.toString());
                // A canceled call does not show the network toast, but it still dismisses the
                // spinner below.
                if (!call.isCanceled()) {
                    Helper.showToast(context, "Check your network connection.");
                }
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        });

        createDynamicView();
    }

    /**
     * Reuses the single dialog created in onCreate and rebuilds its content on each call; the
     * early return keeps repeated outage broadcasts from rebuilding a dialog that is already
     * visible.
     */
    public void showInternetDialog(boolean isConnected) {
        try {
            //if dialog already existing with showing condition
            if (internetConnectionDialog.isShowing()) {
                return;
            }
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Back and outside touches cannot close it, so the OK button is the way out.
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView errorMessageRecycler = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView headerTitle = internetConnectionDialog.findViewById(R.id.header_title);
            headerTitle.setText("Warning‼\uFE0F");
            okBtn.setText("UNDERSTOOD");
            cancelBtn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });
            // The dialog lists a single fixed message, adapted through the same error-list adapter
            // used for order errors.
            List<PlaceOrderResponseModel.ErrorInfo> errorInfos = new ArrayList<>();
            errorInfos.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing also stops the voice when in front and clears the static warning
                    // flag shared with the service, which suppresses later dialogs and voice.
                    internetConnectionDialog.dismiss();
                    if (mIsForeground) {
                        noInternetVoiceHelper.stopVoice();
                    }
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });
            ArrayList<PlaceOrderResponseModel.ErrorInfo> combinedList = new ArrayList<>();
            combinedList.addAll(errorInfos);

            ErrorMsgListRecyclerAdapter errorListAdapter = new ErrorMsgListRecyclerAdapter(combinedList, context, true);
            RecyclerView.LayoutManager myLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            errorMessageRecycler.setLayoutManager(myLayoutManager);
            errorMessageRecycler.setItemAnimator(new DefaultItemAnimator());
            errorMessageRecycler.setAdapter(errorListAdapter);

            // Immersive flags are applied to the dialog's window before it is shown, so the system
            // bars stay hidden while it is up.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();

            DialogTouchListener.attach(this.internetConnectionDialog,this);
        } catch (Exception e) {
        }
    }


    private void startInternetConnectionCheckerService() {
        // Start foreground service
        Intent serviceIntent = new Intent(SupportActivity.this, InternetConnectionCheckerService.class);
        // ContextCompat chooses startForegroundService or startService according to the platform
        // level.
        ContextCompat.startForegroundService(SupportActivity.this, serviceIntent);
    }

    /*-------------------------
    |   BROADCAST
    ---------------------------*/
    //broadcast from the service helper or handle the broadcast send from service (internet reconnect=7 / internet disconnect=6)
    private synchronized void registerServiceBroadcast() {
        try {
            // The flag makes a repeated onResume a no-op instead of adding a second registration.
            if (mServiceBroadcastReceiverRegistered) return;
            // The action string must match exactly what the service broadcasts, or onReceive never
            // fires.
            IntentFilter intentFilter2 = new IntentFilter(".aafesposbroadcast");
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, intentFilter2);
            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error registering broadcast receiver", e);
        }
    }

    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) return;
            // If context is null the receiver is not unregistered, but the flag is still reset to
            // false.
            if (context != null)
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            mServiceBroadcastReceiverRegistered = false;

        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error unregistering broadcast receiver", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before registering, so the first broadcast delivered already sees the
        // activity as in front.
        mIsForeground = true;
        registerServiceBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause, so broadcasts that arrive before unregistration can still change the
        // indicator but do not show the dialog or play the voice.
        mIsForeground = false;
        unregisterServiceBroadcast();
    }

    private void hideSystemUI(View decorView) {
        // The LAYOUT flags keep content laid out as if the bars were hidden; IMMERSIVE_STICKY lets
        // a swipe reveal the bars briefly before they hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Handler() binds to the calling main thread's looper, so the re-layout runs on the UI
        // thread 800 ms after the change.
        new Handler().postDelayed(() -> {
            createDynamicView();
        }, 800);
    }

    void createDynamicView(){
        // Reads the device type and orientation again, because they may differ after the
        // configuration change.
        isTablet = DeviceChecker.isTablet(this);
        isLandscape = DeviceChecker.isLandscape(this);

        // Portrait uses weight 3 and landscape uses 1.3, applied equally to both spacer views.
        float weight = 3f;
        if (!isLandscape) {
            weight = 3f;
        } else {
            weight = 1.3f;
        }
        View viewLTop = findViewById(R.id.widthL);
        View viewTopRight = findViewById(R.id.widthR);
        LinearLayout.LayoutParams paramsLBottom = (LinearLayout.LayoutParams) viewLTop.getLayoutParams();
        LinearLayout.LayoutParams paramsTopRight = (LinearLayout.LayoutParams) viewTopRight.getLayoutParams();
        paramsLBottom.weight = weight;
        // Height 0 lets the weight alone decide each view's share of the vertical space in its
        // parent.
        paramsLBottom.height = 0;
        viewLTop.setLayoutParams(paramsLBottom);
        paramsTopRight.weight = weight;
        paramsTopRight.height = 0;
        viewTopRight.setLayoutParams(paramsTopRight);
    }

}
