/*
 * Shows and edits per-service delay settings for the current location. onCreate asks the server
 * for the service list, and the decoded reply fills a grid of services. Save sends the edited list
 * back and then closes the screen. ServiceAdapter reports edits through onServiceDelayUpdated,
 * which stores the list that Save posts. While the screen is resumed, a local broadcast receiver
 * follows connectivity messages from InternetConnectionCheckerService: it updates an
 * Online/Offline label, and when the connection drops it can show a blocking warning dialog and
 * play a voice prompt. Both requests read the location id from shared preferences and send a
 * Base64-wrapped JSON body through LunchAPI.
 */
package com.taldedex.pos.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.taldedex.pos.model.ManageDeliveryRequestModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.model.ServiceDelayResponseModel;
import com.taldedex.pos.model.ServiceDelayUpdateRequestModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ServiceAdapter.OnServiceDelayListener so the adapter can hand its edited service list
 * back to this activity.
 */
public class ServiceDelayActivity extends AppBaseActivity implements ServiceAdapter.OnServiceDelayListener {

    public RecyclerView serviceRecyclerView;
    Button btnSave, btnCancel;
    /**
     * Services decoded from the GetManageDelivery reply. They back the adapter, so this stays null
     * until that request succeeds with non-empty data.
     */
    ArrayList<ServiceDelayResponseModel> serviceList;
    Context context;
    /**
     * Chosen in onCreate from device type and orientation, but only attached to the recycler when
     * the service list arrives.
     */
    public GridLayoutManager itemGridLayoutRecyclerview;
    Boolean isTablet, isLandscape;
    public ServiceAdapter serviceAdapter;
    public ArrayList<LocationModel.Services> servicesList = new ArrayList<>();
    public ArrayList<ServiceDelayUpdateRequestModel.Data.IPOSData.Services> servicesList1 = new ArrayList<>();
    public String tempMinDelayDate = null;
    public String todayDate = null;
    Gson gson = new Gson();
    /**
     * Stops the connectivity receiver from being registered or unregistered twice. It is read and
     * written only inside the synchronized register and unregister methods.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;
    Dialog internetConnectionDialog;
    TextView connectionStatusIndicator;
    NoInternetVoiceHelper noInternetVoiceHelper;
    EditText etTakeOutKiosk, etEatInKiosk, etDineIn;
    EditText etPickup, etCurbside, etDelivery;
    LinearLayout layout_TakeOutKiosk, layout_EatInKiosk, layout_DineIn;
    LinearLayout layout_Pickup, layout_Curbside, layout_Delivery;
    /**
     * The latest edited list reported by the adapter. Save wraps whatever is here at click time in
     * an IPOSData, so it stays empty until the adapter reports.
     */
    ArrayList<ServiceDelayUpdateRequestModel.Data.IPOSData.Services> newServiceList = new ArrayList<>();
    ProgressDialog progressDialog;
    public ImageView backButton;
    /**
     * True between onResume and onPause. The connectivity receiver checks it before showing the
     * dialog or playing or stopping the voice.
     */
    private boolean mIsForeground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_service_delay);
        // Must be set before getServices, which uses context for the progress dialog, the
        // preferences and the device id.
        context = this;

        serviceRecyclerView = findViewById(R.id.service_recycler_view);
        btnSave = findViewById(R.id.btnSave);
        btnCancel = findViewById(R.id.btnCancel);
        backButton = findViewById(R.id.back_button);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One dialog instance is reused. showInternetDialog returns early while it is showing, so
        // repeated offline messages do not stack dialogs.
        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();

        // The request is asynchronous. Retrofit on Android delivers its callback on the main
        // thread after onCreate returns, so the grid manager chosen below is already set when the
        // callback attaches it.
        getServices();

        isTablet = DeviceChecker.isTablet(this);
        isLandscape = DeviceChecker.isLandscape(this);

        // Tablets get two columns in either orientation. Phones get two columns in landscape and
        // one in portrait, so an upright phone lists the services in a single column.
        if (isTablet) {
            if (isLandscape) {
                itemGridLayoutRecyclerview = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            } else {
                itemGridLayoutRecyclerview = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            }
        } else {

            if (isLandscape) {
                itemGridLayoutRecyclerview = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            } else {
                itemGridLayoutRecyclerview = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            }
        }

        // Save does nothing until getServices has built the adapter. updateServiceDelays runs
        // first so the adapter can push current edits through onServiceDelayUpdated into
        // newServiceList before that list is read.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (serviceAdapter == null) return;
                serviceAdapter.updateServiceDelays();
                ServiceDelayUpdateRequestModel.Data.IPOSData iposData = new ServiceDelayUpdateRequestModel.Data.IPOSData(newServiceList);
                Log.d("iPOSData", "###onClick: " + iposData);
                serviceDelayUpdate(iposData);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        connectionStatusIndicator = findViewById(R.id.checkStatus);

        // Both branches start the connectivity service. The second branch swallows any exception
        // from the start, so a refused start leaves the screen running but with no status updates.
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
     * Builds the dialog contents on each show: an error list with one "No Internet Connection"
     * entry, an UNDERSTOOD button and a hidden cancel button. The boolean argument is not read.
     * Any exception while building or showing is ignored, so on failure no dialog appears.
     */
    @SuppressLint("SetTextI18n")
    public void showInternetDialog(boolean isConnectedToInternet) {
        try {
            if (internetConnectionDialog.isShowing()) {
                return;
            }

            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Not cancelable by back press or outside touch, so only the button can close it.
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView recyclerViewErrors = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView header_title = internetConnectionDialog.findViewById(R.id.header_title);
            header_title.setText("Warning‼️");

            okBtn.setText("UNDERSTOOD");
            cancelBtn.setVisibility(View.GONE);

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorInfoList = new ArrayList<>();
            errorInfoList.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));

            // Closing the dialog resets the service's shared isShowWarning flag, which the
            // receiver checks before showing the dialog or playing the voice again. The voice is
            // stopped only when this screen is in front.
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    if (mIsForeground) {
                        noInternetVoiceHelper.stopVoice();
                    }
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            List<PlaceOrderResponseModel.ErrorInfo> errorsList = new ArrayList<>();
            errorsList.addAll(errorInfoList);

            ErrorMsgListRecyclerAdapter errorsAdapter = new ErrorMsgListRecyclerAdapter(
                    errorsList, context, true
            );

            GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            recyclerViewErrors.setLayoutManager(layoutManager);
            recyclerViewErrors.setItemAnimator(new DefaultItemAnimator());
            recyclerViewErrors.setAdapter(errorsAdapter);

            // Applied to the dialog's own window, because a dialog has a separate decor view and
            // would otherwise show the system bars.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());

            internetConnectionDialog.show();
            DialogTouchListener.attach(internetConnectionDialog, this);
        } catch (Exception ignored) {

        }
    }

    /**
     * Keeps the list the adapter passes. If the adapter calls this more than once before Save, the
     * last call wins.
     */
    @Override
    public void onServiceDelayUpdated(ArrayList<ServiceDelayUpdateRequestModel.Data.IPOSData.Services> updatedServiceList) {
        this.newServiceList = updatedServiceList;
    }

    /**
     * The service's results come back through the local broadcast receiver registered in onResume.
     */
    private void startInternetConnectionCheckerService() {
        Intent serviceIntent = new Intent(this, InternetConnectionCheckerService.class);
        ContextCompat.startForegroundService(this, serviceIntent);
    }

    /**
     * Synchronized with unregisterServiceBroadcast so the flag and the registration change
     * together. If registration throws, the exception is logged and the flag stays false, so the
     * next onResume tries again.
     */
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) return; // Prevent double registration

            IntentFilter intentFilter = new IntentFilter(".aafesposbroadcast");
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, intentFilter);

            mServiceBroadcastReceiverRegistered = true; // Mark as registered
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error registering broadcast receiver", e);
        }
    }

    /**
     * The flag is cleared even when context is null and no unregister call is made, so a later
     * register call will go ahead.
     */
    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) return; // Prevent unregistering when not registered

            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            }

            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error unregistering broadcast receiver", e);
        }
    }

    /**
     * Dispatches on the int "action" extra. A missing extra reads as -1, matches no case, and the
     * intent is ignored. Both cases update the status label whether or not the screen is in front.
     * The dialog and voice depend on mIsForeground and on the service's isShowWarning flag.
     */
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context ctx, Intent intent) {
            int action = intent.getIntExtra("action", -1);
            Bundle extras = intent.getExtras();
            switch (action) {
                // Offline: the dialog appears and the voice plays only when the screen is in front
                // and the service asks for a warning.
                case ConstantVariables.MSG_ON_INTERNET_GONE: {
                    try {
                        if (InternetConnectionCheckerService.isShowWarning) {
                            if (mIsForeground) {
                                showInternetDialog(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mIsForeground) {
                        if (InternetConnectionCheckerService.isShowWarning)
                            noInternetVoiceHelper.playVoice();
                    }
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    break;
                }
                // Online: any open warning dialog is closed. The voice is stopped only if the
                // screen is in front and a warning was requested.
                case ConstantVariables.MSG_ON_INTERNET_AVAIL: {
                    try {
                        if (internetConnectionDialog.isShowing()) {
                            internetConnectionDialog.dismiss();
                        }
                        if (mIsForeground) {
                            if (InternetConnectionCheckerService.isShowWarning)
                                noInternetVoiceHelper.stopVoice();
                        }
                    } catch (Exception exception) {

                    }
                    connectionStatusIndicator.setText("Online");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_online));
                    break;
                }
            }
        }
    };

    /**
     * Receiver lifetime follows resume and pause. Messages sent while another screen is in front
     * are not seen here, and the label keeps the last state it received.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
     * Posts the edited delays for the stored location and device. Any 2xx reply or a network
     * failure closes the screen. A non-2xx reply only shows its code and leaves the screen open so
     * the user can try again.
     */
    private void serviceDelayUpdate(ServiceDelayUpdateRequestModel.Data.IPOSData iposData) {
        // This is a local dialog, not the field of the same name. It is modal and non-cancelable
        // until the callback dismisses it.
        ProgressDialog progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        hideSystemUI(progressDialog.getWindow().getDecorView());
        Log.d("locationId", "##serviceDelayUpdate: ");
        SharedPreferences sharedPref = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restLocationId = sharedPref.getString("restLocationId", "");
        // If the stored id is missing or not a number, parsing fails, the error is logged and 0 is
        // sent as the location.
        int locationId = 0;
        // Parse restLocationId to an int using a try-catch block
        try {
            locationId = Integer.parseInt(restLocationId);
        } catch (NumberFormatException e) {
            Log.e("Error", "###Invalid number format: restLocationId");
        }

        // IPOSData is rebuilt from the services of the one passed in, so only its service list
        // carries over into the request.
        ServiceDelayUpdateRequestModel model = new ServiceDelayUpdateRequestModel(
                "YOUR_API_KEY",
                new ServiceDelayUpdateRequestModel.Data(
                        locationId,
                        Helper.getDeviceId(context),
                        new ServiceDelayUpdateRequestModel.Data.IPOSData(
                                iposData.getServices()
                        )));

        String json = gson.toJson(model);

        LunchAPI service = RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class);
        service.iSetServiceDelay(ConstantVariables.getBase64RequestJson(json)).enqueue(new Callback<DataModel>() {

            @Override
            public void onResponse(@NotNull Call<DataModel> call, @NotNull Response<DataModel> response) {

                Log.d("service Delay", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());

                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {

                }

                // Returns before finish, so the user stays on the screen with their edits.
                if (!response.isSuccessful()) {
                    int responseCode = response.code();
                    Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                    return;
                }

                DataModel resObj;
                boolean success = false;
                String message = "";

                // For example, a 200 reply with status "S" and message "Saved" shows a green toast
                // reading "Saved". A 204 reply or a null body leaves success false and message
                // empty, so a normal toast reads "Something went wrong".
                if (response.code() == 200) {
                    resObj = response.body();
                    if (resObj != null) {
                        success = "S".equals(resObj.getServiceStatus());


                        String resStr = gson.toJson(resObj);
                        Log.d("ServiceDelay", "#### -------> resStr: " + resStr);

                        if (resObj.getMessage() != null)
                            message = resObj.getMessage();
                    }
                }
                if (message.isEmpty()) {
                    message = "Something went wrong";
                }
                if (success) {
                    Helper.showGreenToast(context, message);
                } else
                    Helper.showToast(context, message);
                // Reached for every 2xx reply, whatever the service status.
                finish();
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull Throwable t) {
                Log.d("ServiceDelay", "#### $$$$ ---------> " + call.request().url() + " EXCEPTION: " + t.toString());

                // A cancelled call gets no toast, but the dialog is dismissed and the screen
                // finished either way.
                if (!call.isCanceled()) {
                    Helper.showToast(context, "Check your network connection.");
                }
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {

                }
                finish();
            }
        });
    }

    /**
     * Fetches the service list once, from onCreate. On a 200 reply with status "S" and non-empty
     * decoded data, it builds the adapter and returns without a toast. Every other 2xx outcome
     * falls through to rebinding Save and showing the server's message.
     */
    private void getServices() {
        ProgressDialog progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        hideSystemUI(progressDialog.getWindow().getDecorView());
        SharedPreferences sharedPref = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restLocationId = sharedPref.getString("restLocationId", "");
        // Unlike serviceDelayUpdate, a bad stored id is not logged here; 0 is sent without notice.
        int locationId = 0;
        // Parse restLocationId to an int using a try-catch block
        try {
            locationId = Integer.parseInt(restLocationId);
        } catch (NumberFormatException e) {

        }

        ManageDeliveryRequestModel model = new ManageDeliveryRequestModel(
                "YOUR_API_KEY",
                new ManageDeliveryRequestModel.Data(
                        locationId,
                        Helper.getDeviceId(context)
                )
        );

        String json = gson.toJson(model);

        LunchAPI service = RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class);
        service.GetManageDelivery(ConstantVariables.getBase64RequestJson(json)).enqueue(new Callback<DataModel>() {

            @Override
            public void onResponse(@NotNull Call<DataModel> call, @NotNull Response<DataModel> response) {

                Log.d("Service Delay", "#### ------->Service Delay" + call.request().url().toString() + " - responseCODE: " + response.code());

                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {

                }

                if (!response.isSuccessful()) {
                    int responseCode = response.code();
                    Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                    return;
                }
                DataModel resObj;
                boolean success = false;
                String message = "";
                if (response.code() == 200) {
                    resObj = response.body();
                    if (resObj != null) {

                        String resStr = gson.toJson(resObj);
                        Log.d("ServiceDelay", "#### -------> resStr: " + resStr);

                        if (resObj.getMessage() != null) message = resObj.getMessage();

                        if (resObj.getServiceStatus() != null && resObj.getServiceStatus().equals("S")) {
                            // The data field carries Base64 text. Once decoded, it is parsed below
                            // as a JSON list of services.
                            String decodedStr = ConstantVariables.getStringFromEncodedBase64String(resObj.getData());
                            if (!decodedStr.isEmpty()) {

                                // Guava's TypeToken captures the generic List type, so Gson builds
                                // ServiceDelayResponseModel elements rather than generic maps.
                                Type listType = new TypeToken<List<ServiceDelayResponseModel>>() {
                                }.getType();
                                serviceList = gson.fromJson(decodedStr, listType);

                                // The adapter gets the field list, and this activity as its
                                // listener for edited delays.
                                serviceAdapter = new ServiceAdapter(serviceList, context, ServiceDelayActivity.this, false);
                                serviceRecyclerView.setLayoutManager(itemGridLayoutRecyclerview);
                                serviceRecyclerView.setItemAnimator(new DefaultItemAnimator());
                                serviceRecyclerView.setAdapter(serviceAdapter);

                                // Parses the same text again into a local list that shadows the
                                // field. The loop below therefore logs separate objects, not the
                                // ones the adapter shows.
                                List<ServiceDelayResponseModel> serviceList = gson.fromJson(decodedStr, listType);

                                Date currentTime = ConstantVariables.getLocationCalender(context).getTime();
                                // The month is zero-padded to two digits and the day is not, so
                                // single-digit days print as one digit. The time comes from the
                                // location's calendar and is formatted with the default locale.
                                SimpleDateFormat sdf = new SimpleDateFormat("MM/d/yyyy", Locale.getDefault());

                                todayDate = sdf.format(currentTime);

                                // Logs each service. Only entries with a name get the detailed
                                // lines for id, ready time and temporary delay.
                                for (ServiceDelayResponseModel service : serviceList) {
                                    Log.d("TAG", "##onResponse: " + service.getName());
                                    Log.d("TAG", "##onResponse: " + service.getMinFee());
                                    if (service != null && service.getName() != null) {
                                        Log.d("ServiceInfo2222", "##ID: " + service.getId());
                                        Log.d("ServiceInfo2222", "##Name: " + service.getName());
                                        Log.d("ServiceInfo2222", "##ReadyInMin: " + service.getReadyInMin());
                                        Log.d("ServiceInfo2222", "##TempMinDelayDate: " + service.getTempMinDelayDate());
                                        Log.d("ServiceInfo2222", "##TempMinDelay: " + service.getTempMinDelay());

                                        new ServiceDelayUpdateRequestModel.Data.IPOSData();
                                    }
                                }
                                // Returning here skips the Save rebinding and toast below. The
                                // Save handler from onCreate, which first calls
                                // updateServiceDelays, therefore stays in place.
                                return;
                            }
                        }
                    }
                }

                // Reached on a 200 reply that fails any check above, or on another 2xx code. This
                // handler replaces the one from onCreate and does not call updateServiceDelays. No
                // adapter was built on these paths, so serviceAdapter is still null and a click
                // returns early.
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (serviceAdapter == null) return;
                        ServiceDelayUpdateRequestModel.Data.IPOSData iposData = new ServiceDelayUpdateRequestModel.Data.IPOSData(newServiceList);
                        Log.d("iPOSData", "###onClick: " + iposData);
                        serviceDelayUpdate(iposData);
                    }
                });


                // Shows the server's message as a toast, if one came back in the body.
                if (success) {
                    Helper.showGreenToast(context, message);
                } else
                    Helper.showToast(context, message);
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull Throwable t) {
                // On failure the screen stays open with an empty list. A toast reports it, except
                // for a cancelled call.
                Log.d("Open Close", "#### $$$$ ---------> Service Delay" + call.request().url() + " EXCEPTION: " + t.toString());

                if (!call.isCanceled())
                    Helper.showToast(context, "Check your network connection.");
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {

                }
            }
        });
    }


    /**
     * Combines fullscreen, hidden-navigation and immersive-sticky flags, so bars swiped into view
     * hide again. It is used on the progress and warning dialog windows.
     */
    private void hideSystemUI(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        view.setSystemUiVisibility(uiOptions);
    }
}
