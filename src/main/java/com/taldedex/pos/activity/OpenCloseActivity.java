/*
 * Shows and edits a restaurant's open/closed calendar, kept as a year mask string with one
 * character per day of the year: '1' means open and '0' closed, so day-of-year N sits at index
 * N-1. getDay fetches the mask from the server and paints the today and tomorrow buttons, the
 * calendar and the closed-dates list. setOpenClose sends a whole edited mask back, then calls
 * getDay again to reload it. Today and tomorrow taps are sent at once, while calendar taps and
 * closed-date removals only change the local mask until the update button sends it. A broadcast
 * receiver, registered between onResume and onPause, drives an Online/Offline indicator and a
 * warning dialog from the connection-checker service.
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
import android.icu.util.Calendar;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.adapter.ClosedDatesAdapter;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.ClosedDayDecorator;
import com.taldedex.pos.helper.DeviceChecker;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.ClosedDateModel;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.model.RestOpenCloseRequestModel;
import com.taldedex.pos.model.RestOpenCloseResponseModel;
import com.taldedex.pos.model.ServiceDelayRequestModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields below are shared by the button handlers, the Retrofit callbacks and the calendar
 * helpers, which all run on the main thread because Retrofit delivers enqueue callbacks there on
 * Android.
 */
public class OpenCloseActivity extends AppBaseActivity {
    public LinearLayout opnClose, layoutTodayButton,layoutTomorrowButon, endMessge, updateDatesBtn;
    public TextView notes, tv_restStatus,connectionStatusIndicator, tv_today, tv_tomorrow;
    public ImageView imgClose, imgOpen, backButton;
    public View leftView, rightView;
    public boolean isTablet, isLandscape;
    /**
     * restTStatus holds the word "Open" or "Close", chosen in getDay for the status text.
     */
    public String isClose,isOpen, restTStatus, todayDate ;
    /**
     * Each holds the mask character read in getDay, today's from index todayDay - 1 and tomorrow's
     * from index todayDay; the click handlers toggle from these values.
     */
    public char restTodayStatus, restTomorrowStatus;
    /**
     * Set in getDay from the location calendar, so today's mask index is todayDay - 1; for
     * example, day 45 uses index 44.
     */
    public int todayDay; // This represents the day index (1 - 365)
    /**
     * Stays empty until getDay loads it; while it is empty, toggleClosedDay's bounds check turns
     * calendar taps into no-ops.
     */
    public String thisYearMask = "";
    Context context;
    Dialog internetConnectionDialog;
    NoInternetVoiceHelper noInternetVoiceHelper;
    Gson gson = new Gson();
    RecyclerView closedDatesRecyclerView;
    /**
     * Prevents registering or unregistering the receiver twice; it is read and written only inside
     * the synchronized register and unregister methods.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * True between onResume and onPause; the receiver and the dialog's button play or stop the
     * voice only while it is set.
     */
    private boolean mIsForeground = false;

    // Set Broadcast Receiver for get the update from the services.
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context ctx, Intent intent) {

            Bundle mBundle = intent.getExtras();
            // The service's status code arrives in the "action" extra, and a missing extra gives
            // -1, which changes nothing. Code 6 means offline, 7 means online, and 4 runs its own
            // step and then falls into the offline handling.
            int action = intent.getIntExtra("action", -1);

            switch (action) {

                case ConstantVariables.MSG_ON_NOTIFICATION_ALERT_TYPE:

                    try {
                        String alertType = mBundle.getString("alertType");
                    } catch (Exception e) {
                    }
                    // falls through to the offline handling

                case ConstantVariables.MSG_ON_INTERNET_GONE:

                    try {
                        // isShowWarning is a static flag on the service; once the user taps
                        // UNDERSTOOD it becomes false, so later offline events only update the
                        // indicator, with no dialog and no voice.
                        if (InternetConnectionCheckerService.isShowWarning) {
                            if (mIsForeground) {

                                showInternetDialog(false);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The voice plays only under the same conditions as the dialog: the activity
                    // is in the foreground and warnings are still enabled.
                    if (mIsForeground) {
                        if (InternetConnectionCheckerService.isShowWarning) {
                            noInternetVoiceHelper.playVoice();
                        }
                    }

                    // The indicator is updated even when nothing else is shown, so the badge
                    // always reflects the latest broadcast received.
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    break;

                case ConstantVariables.MSG_ON_INTERNET_AVAIL:

                    try {
                        // The warning is dismissed when the connection returns, and the voice is
                        // stopped only under the same conditions that started it.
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

                default:

            }
        }
    };
    /**
     * Built in initCalendar; it holds the days drawn as closed, and setCalendarData adds it to the
     * calendar once.
     */
    private ClosedDayDecorator closedDayDecorator;
    ClosedDatesAdapter closedDatesAdapter;

    /**
     * Finds views, adapts the layout for a phone in portrait, wires the three buttons, starts the
     * connection service and sets up the calendar. getDay's callback uses closedDayDecorator,
     * which initCalendar creates; that order holds because the callback is posted to the main
     * thread only after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_open_close);
        this.context = OpenCloseActivity.this;

        opnClose = findViewById(R.id.openClose);
        closedDatesRecyclerView = findViewById(R.id.closedDatesRecyclerView);
        leftView = findViewById(R.id.left_space);
        rightView = findViewById(R.id.right_space);
        layoutTodayButton = findViewById(R.id.layout_today_button);
        calendarView = findViewById(R.id.calendarView);
        layoutTomorrowButon = findViewById(R.id.layout_tomorrow);
        imgClose = findViewById(R.id.img_close);
        imgOpen = findViewById(R.id.img_open);
        notes = findViewById(R.id.notes);
        endMessge = findViewById(R.id.end_message);
        tv_restStatus = findViewById(R.id.restStatus);
        tv_today = findViewById(R.id.tv_today);
        tv_tomorrow = findViewById(R.id.tv_tomorrow);
        updateDatesBtn = findViewById(R.id.updateDatesBtn);
        isTablet = DeviceChecker.isTablet(this);
        isLandscape = DeviceChecker.isLandscape(this);

        // On a phone in portrait the today button fills the height and the side spacers are
        // removed; createDynamicView applies the spacer rule again after rotation.
        if (!isLandscape && !isTablet) {
            LinearLayout.LayoutParams todayLayoutParams = (LinearLayout.LayoutParams) layoutTodayButton.getLayoutParams();
            todayLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutTodayButton.setLayoutParams(todayLayoutParams);
            leftView.setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
        }

        backButton = findViewById(R.id.back_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(v -> finish());

        // Created once and reused; showInternetDialog checks isShowing, so repeated offline
        // broadcasts don't stack dialogs.
        internetConnectionDialog = new Dialog(context);

        noInternetVoiceHelper = new NoInternetVoiceHelper();

        getDay();

        layoutTodayButton.setOnClickListener(v -> {

            // Toggle the current status
            Log.d("setOpenClose", "##restTodayStatus : " + restTodayStatus);
            // The toggle works on int character codes: '0' becomes '1', and anything else,
            // including '1', becomes '0'; the cast below turns the code back into a character.
            int updatedRestTodayStatus = (restTodayStatus == '0') ? '1' : '0';

            // Update the character at the position of today's day in the mask and replace the modified character in the mask
            String updatedYearMask = thisYearMask.substring(0, todayDay - 1)
                    + (char) updatedRestTodayStatus
                    + thisYearMask.substring(todayDay);


            // With todayDay 45 the new mask keeps indices 0 to 43, puts the toggled character at
            // index 44 and keeps index 45 onward, so its length is unchanged; the character read
            // back here is the toggled one.
            char updatedStatusChar = updatedYearMask.charAt(todayDay - 1);
            Log.d("thisYearMask", "##onCreate: " + updatedStatusChar);
            Log.d("updatedRestTodayStatus", "##updatedRestTodayStatus: " + updatedStatusChar);

            // The whole year mask is sent, not just the changed day, and the buttons change only
            // after setOpenClose succeeds and getDay reloads.
            RestOpenCloseRequestModel.Data.IPOSData iposData = new RestOpenCloseRequestModel.Data.IPOSData(updatedYearMask);
            setOpenClose(iposData,"");
        });

        layoutTomorrowButon.setOnClickListener(v -> {
            // Tomorrow's zero-based index is todayDay, the index getDay read restTomorrowStatus from
            // (location calendar); on Dec 31 it is the character after the year's last day.
            int tomorrowDay = todayDay; // Get tomorrow's day index
            if (tomorrowDay >= thisYearMask.length()) return;

            // Toggle the current status
            int updatedRestTomorrowStatus = (restTomorrowStatus == '0') ? '1' : '0';

            // Modify the mask directly, using StringBuilder to handle character replacement
            StringBuilder maskBuilder = new StringBuilder(thisYearMask);
            // setCharAt needs the loaded mask to be longer than tomorrowDay, or it throws.
            maskBuilder.setCharAt(tomorrowDay, (char) updatedRestTomorrowStatus); // Replace character at the tomorrowDay index
            String updatedYearMask = maskBuilder.toString();

            // Log the updated mask
            char updatedStatusChar = updatedYearMask.charAt(tomorrowDay);
            Log.d("thisYearMask", updatedYearMask);
            Log.d("updatedRestTomorrowStatus", String.valueOf(updatedStatusChar));

            // Send the updated status to the server
            RestOpenCloseRequestModel.Data.IPOSData iposData = new RestOpenCloseRequestModel.Data.IPOSData(updatedYearMask);
            // An empty message means success shows no toast, only the repainted buttons after
            // getDay.
            setOpenClose(iposData,"");
        });

        // Sends the local mask as it stands, carrying every calendar tap and closed-date removal
        // made since the last load; the StringBuilder round trip leaves the text unchanged.
        updateDatesBtn.setOnClickListener(v -> {
            StringBuilder maskBuilder = new StringBuilder(thisYearMask);
            String updatedYearMask = maskBuilder.toString();

            // Log the updated mask
            Log.d("thisYearMask", updatedYearMask);

            // Send the updated status to the server
            RestOpenCloseRequestModel.Data.IPOSData iposData = new RestOpenCloseRequestModel.Data.IPOSData(updatedYearMask);
            // This text is shown as a green toast only after the server accepts the mask.
            setOpenClose(iposData,"Calendar Updated");
        });


        connectionStatusIndicator = findViewById(R.id.checkStatus);


        // Start internetConnection-checker service
        if (PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this, this)) {
            // Both branches start the service; the second is wrapped in a try so that a refused
            // start cannot stop onCreate before initCalendar runs.
            startInternetConnectionCheckerService();
        } else {
            try {
                startInternetConnectionCheckerService();
            } catch (Exception e) {
            }
        }
        // Reads the displayed year and installs the tap and month listeners; it must run before
        // setCalendarData, which uses closedDayDecorator.
        initCalendar();

    }

    /**
     * Builds the offline warning each time it is shown: a one-item error list with a single
     * UNDERSTOOD button in a non-cancelable, immersive dialog; any exception while building it is
     * swallowed.
     */
    public void showInternetDialog(boolean isConnected) {

        try {
            // Returning early keeps repeated offline broadcasts from rebuilding a dialog that is
            // already on screen.
            if (internetConnectionDialog.isShowing()) {
                return;
            }
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Not cancelable, so only the button closes the dialog.
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView recyclerView = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView warning = internetConnectionDialog.findViewById(R.id.header_title);
            warning.setText("Warning‼️");
            okBtn.setText("UNDERSTOOD");
            cancelBtn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;

                }
            });
            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorList = new ArrayList<>();
            errorList.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes first, and the voice is stopped only while the activity is
                    // in the foreground.
                    internetConnectionDialog.dismiss();
                    if (mIsForeground) {
                        noInternetVoiceHelper.stopVoice();
                    }
                    // Clearing the static flag stops later offline broadcasts from showing the
                    // dialog or playing the voice again, on any screen that checks it.
                    InternetConnectionCheckerService.isShowWarning = false;

                }
            });

            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorItems = new ArrayList<>();
            errorItems.addAll(errorList);
            ErrorMsgListRecyclerAdapter errorMsgRecyclerAdapter = new ErrorMsgListRecyclerAdapter(errorItems, context, true);

            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(errorMsgRecyclerAdapter);

            // Applied before show so the dialog's window also stays immersive; getDay uses the
            // same helper for its progress dialog.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());

            internetConnectionDialog.show();

            DialogTouchListener.attach(internetConnectionDialog, this);

        } catch (Exception e) {
        }

    }

    /**
     * startForegroundService lets the service start from the activity under Android's
     * background-start limits, which in turn requires the service itself to call startForeground
     * soon after.
     */
    private void startInternetConnectionCheckerService() {

        Intent intent = new Intent(OpenCloseActivity.this, InternetConnectionCheckerService.class);
        ContextCompat.startForegroundService(this, intent);
    }

    /**
     * Registers for the ".aafesposbroadcast" action. The flag check under synchronized means a
     * second onResume without an onPause adds nothing, and a failure is logged and leaves the flag
     * false, so the next onResume tries again.
     */
    private synchronized void registerServiceBroadcast() {

        try {

            if (mServiceBroadcastReceiverRegistered) {
                return;
            }

            IntentFilter intentFilter = new IntentFilter(".aafesposbroadcast");
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(serviceBroadcastReceiver, intentFilter);

            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {

            Log.e("Open close activity", "Error registering broadcast receiver", e);
        }
    }

    /**
     * Undoes registerServiceBroadcast; if context is null nothing is unregistered, but the flag is
     * still cleared.
     */
    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) {
                return;
            }

            if (context != null)
                LocalBroadcastManager.getInstance(context)
                        .unregisterReceiver(serviceBroadcastReceiver);

            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("DashboardActivity", "Error unregistering broadcast receiver", e);
        }
    }

    /**
     * Paired with onPause, so the receiver listens only while the screen is visible; broadcasts
     * sent while paused are not received, and the indicator keeps its old text until the next
     * broadcast.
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
     * Applies the spacer weights again 300 ms after a configuration change; createDynamicView
     * reads the orientation afresh rather than from newConfig.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        new Handler().postDelayed(this::createDynamicView, 300);
    }

    /**
     * left_space and right_space are the same views as leftView and rightView. Each spacer gets
     * width 0 so that its weight decides its share: weight 1 in landscape and 0.5 in portrait. On
     * phones in portrait both are hidden, and nothing here makes them visible again.
     */
    private void createDynamicView() {
        View leftSpace = findViewById(R.id.left_space);
        View rightSpace = findViewById(R.id.right_space);


        // Create LayoutParams dynamically
        LinearLayout.LayoutParams layoutParamsForHalf = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f);
        LinearLayout.LayoutParams layoutParamsForFull = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);

        // A local that shadows the field, so the isLandscape field keeps its value from onCreate.
        boolean isLandscape = DeviceChecker.isLandscape(this);

        if (isLandscape) {

            leftSpace.setLayoutParams(layoutParamsForFull);
            rightSpace.setLayoutParams(layoutParamsForFull);;
        } else {

            leftSpace.setLayoutParams(layoutParamsForHalf);
            rightSpace.setLayoutParams(layoutParamsForHalf);

            if (!isTablet) {
                leftView.setVisibility(View.GONE);
                rightView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends a full mask to the server and, on success, reloads it with getDay; toastMsg is shown
     * in green only on success and only when it is non-empty.
     */
    private void setOpenClose(RestOpenCloseRequestModel.Data.IPOSData iposData, String toastMsg) {

        Log.d("setOpenClose", "##setOpenClose call  : ");

        SharedPreferences prefs = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        // restLocationId is stored as text, and an empty or non-numeric value makes parseInt
        // throw, so the request goes out with location id 0.
        String restLocationIdStr = prefs.getString("restLocationId", "");
        int restaurantIdInt = 0; // Default value
        try {
            restaurantIdInt = Integer.parseInt(restLocationIdStr); // Parse the string to int
        } catch (NumberFormatException e) {
            Log.e("Error", "###Invalid number format: restLocationId");
        }
        Log.d("locationId", "setOpenClose: "+restaurantIdInt);

        // The request carries the location id, the device id from Helper.getDeviceId and the mask
        // wrapper; it is serialised with Gson and passed through
        // ConstantVariables.getBase64RequestJson before the call.
        RestOpenCloseRequestModel restOpenCloseRequestModel =
                new RestOpenCloseRequestModel("YOUR_API_KEY",
                        new RestOpenCloseRequestModel.Data(restaurantIdInt, Helper.getDeviceId(context),
                                iposData));


        final String reqStr = gson.toJson(restOpenCloseRequestModel);

        LunchAPI apiService = RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class);

        Call<DataModel> call = apiService.iSetOpenClose(ConstantVariables.getBase64RequestJson(reqStr));
        // enqueue runs the call off the main thread and delivers both callbacks on it, so views
        // and toasts can be touched directly.
        call.enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {

                Log.d("Open Close", "#### ------->Open Close" + call.request().url().toString() + " - responseCODE: " + response.code());
                try {

                    progressDialog.dismiss();

                } catch (Exception e) {

                }
                // For a non-2xx response the HTTP code is shown and the method stops, leaving the
                // screen as it was.
                if (!response.isSuccessful()) {
                    int code = response.code();
                    // here you have to handle the error depending on the status code
                    Helper.showToast(context, "Error Please Try Again.. responseCode: " + code);
                    return;
                }
                DataModel resObj = null;
                boolean isFailed = false;
                if (response.code() == 200) {
                    resObj = response.body();
                    if (resObj != null) {
                        String resStr = gson.toJson(resObj);
                        Log.d("ServiceDelay", "#### -------> resStr: " + resStr);

                        // A non-null message counts as success. getDay then reloads the mask from
                        // the server, which replaces any calendar edits made locally and not yet
                        // sent.
                        if (resObj.getMessage() != null) {
                            String message = resObj.getMessage();
                            getDay();
                            // The today and tomorrow buttons pass an empty message, so only the
                            // calendar update shows a green toast.
                            if(!toastMsg.isEmpty()) {
                                Helper.showGreenToast(context, toastMsg);
                            }
                            return;
                        }
                        else {
                            // A body without a message counts as a failed update.
                            isFailed = true;
                        }
                    }

                }

                // Handle the failure scenario
                if (isFailed) {
                    // isFailed is true only for a 200 response whose body has no message; a null
                    // body, or a 2xx code other than 200, takes the red toast below instead.
                    Helper.showToast(context, "Something went wrong"); // Show a generic failure message
                } else {
                    Helper.showToast(context, "Something went wrong");
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {

                Log.d("Open Close", "#### $$$$ ---------> Open Close" + call.request().url() + " EXCEPTION: " + t.toString());

                // A canceled call shows no toast; either way the local mask is unchanged.
                if (!call.isCanceled()) {
                    Helper.showToast(context, "Check your network connection.");
                }
                try {

                    progressDialog.dismiss();

                } catch (Exception e) {

                }
            }
        });

    }

    ProgressDialog progressDialog;
    /**
     * Loads the location's calendar and repaints the screen. On a 200 body whose serviceStatus is
     * "S", the data is decoded by ConstantVariables.getStringFromEncodedBase64String and parsed
     * into RestOpenCloseResponseModel, whose mask becomes thisYearMask.
     */
    public void getDay() {

        // Modal, indeterminate and non-cancelable; this local dialog, not the field of the same
        // name, is the one the callbacks below dismiss on both success and failure.
        ProgressDialog progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        hideSystemUI(progressDialog.getWindow().getDecorView());

        SharedPreferences prefs = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restLocationIdStr = prefs.getString("restLocationId", "");
        int restaurantIdInt = 0; // Default value
        try {
            restaurantIdInt = Integer.parseInt(restLocationIdStr); // Parse the string to int
        } catch (NumberFormatException e) {
            Log.e("Error", "###Invalid number format: restLocationId");
        }

        ServiceDelayRequestModel serviceDelayRequestModel =
                new ServiceDelayRequestModel("YOUR_API_KEY",
                        new ServiceDelayRequestModel.Data(restaurantIdInt, Helper.getDeviceId(context)));


        final String reqStr = gson.toJson(serviceDelayRequestModel);
        LunchAPI apiService = RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class);

        Call<DataModel> call = apiService.iGetLocationCalender(ConstantVariables.getBase64RequestJson(reqStr));
        call.enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {

                Log.d("Open Close", "#### ------->Open Close" + call.request().url().toString() + " - responseCODE: " + response.code());
                try {

                    progressDialog.dismiss();

                } catch (Exception e) {

                }
                if (!response.isSuccessful()) {
                    int code = response.code();
                    // here you have to handle the error depending on the status code
                    Helper.showToast(context, "Error Please Try Again.. responseCode: " + code);
                    return;
                }
                DataModel resObj = null;
                if (response.code() == 200) {
                    resObj = response.body();
                    if (resObj != null) {
                        String resStr = gson.toJson(resObj);
                        Log.d("ServiceDelay", "#### -------> resStr: " + resStr);

                        if (resObj.getMessage() != null) {
                            String message = resObj.getMessage();
                        }

                        // Any serviceStatus other than "S", or an empty decoded string, leaves the
                        // screen unchanged and shows no toast.
                        if (resObj.getServiceStatus() != null) {
                            String body = resObj.getServiceStatus();
                            if (body.equals("S")) {
                                //Data
                                String encodedStr = resObj.getData();
                                String decodedStr = ConstantVariables.getStringFromEncodedBase64String(encodedStr);
                                if (!decodedStr.isEmpty()) {

                                    try {
                                        // Exceptions from parsing or indexing the mask are
                                        // caught below, which ends the repaint at that point and
                                        // shows a toast.
                                        RestOpenCloseResponseModel restOpenCloseResponseModel = gson.fromJson(decodedStr, RestOpenCloseResponseModel.class);
                                        Log.d("TAG", "##ThisYearMask: " + restOpenCloseResponseModel.getThisYearMask());

                                        // The buttons are made visible before the mask is read, so
                                        // they show even if a later step in this block throws.
                                        layoutTodayButton.setVisibility(View.VISIBLE);
                                        layoutTomorrowButon.setVisibility(View.VISIBLE);

                                        thisYearMask = restOpenCloseResponseModel.getThisYearMask();

                                        Log.d("thisYearMask", "##onCreate: " + thisYearMask);
                                        Log.d("thisYearMask", "##onCreate: " + thisYearMask.length());

                                        Calendar cal = ConstantVariables.getLocationCalender(context);
                                        // The day of year comes from the location's calendar, not
                                        // from the device clock.
                                        todayDay = cal.get(Calendar.DAY_OF_YEAR); // Day as an integer (1 - 365)

                                        // Today is index todayDay - 1 and tomorrow is index
                                        // todayDay; on day 45 they read characters 44 and 45.
                                        restTodayStatus = thisYearMask.charAt(todayDay - 1);
                                        // On the mask's last day tomorrow lies outside it, so the
                                        // tomorrow button is hidden.
                                        boolean hasTomorrow = todayDay < thisYearMask.length();
                                        if (hasTomorrow) {
                                            restTomorrowStatus = thisYearMask.charAt(todayDay);
                                        }
                                        layoutTomorrowButon.setVisibility(hasTomorrow ? View.VISIBLE : View.GONE);
                                        Log.d("getDay", "##Today restaurant status is : " + restTodayStatus);

                                            // '1' means open, so the button offers to close and
                                            // turns red; any other character counts as closed.
                                            if (restTodayStatus == '1') {
                                                restTStatus = "Open";
                                                tv_today.setText("Tap to - Close Today");
                                                layoutTodayButton.setBackgroundResource(R.drawable.bg_red);
                                                imgClose.setImageResource(R.drawable.ic_close);
                                            } else {
                                                restTStatus = "Close";
                                                tv_today.setText("Tap to - Open Today");
                                                layoutTodayButton.setBackgroundResource(R.drawable.bg_green);
                                                imgClose.setImageResource(R.drawable.ic_open);
                                            }
                                        Log.d("getDay", "##Today restaurant status is : " + restTStatus);
                                        tv_restStatus.setText("Restaurant is " + restTStatus + " Today.");
                                        //Tomorrow

                                        if (restTomorrowStatus == '1') {
                                            tv_tomorrow.setText("Tap to - Close Tomorrow");
                                            layoutTomorrowButon.setBackgroundResource(R.drawable.bg_red);
                                            imgOpen.setImageResource(R.drawable.ic_close);
                                        }else {
                                            tv_tomorrow.setText("Tap to - Open Tomorrow");
                                            layoutTomorrowButon.setBackgroundResource(R.drawable.bg_green);
                                            imgOpen.setImageResource(R.drawable.ic_open);
                                        }
                                        Log.d("getDay", "##Tomorrow restaurant status is :1-Open  0-close  " + restTomorrowStatus);

                                        // Redraws the calendar decorations and the closed-dates
                                        // list from the newly loaded mask.
                                        setCalendarData();

                                    } catch (Exception ex) {
                                        Helper.showToast(context, "Something went wrong");
                                    }
                                }
                            }
                        }

                    } else {
                        //failed
                        Helper.showToast(context, "Something went wrong");
                    }

                } else {
                    // Reached for a 2xx code other than 200; a 200 response with a null body gets
                    // the same toast above.
                    Helper.showToast(context, "Something went wrong");
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {

                Log.d("Open Close", "#### $$$$ ---------> Open Close" + call.request().url() + " EXCEPTION: " + t.toString());

                if (!call.isCanceled()) {
                    Helper.showToast(context, "Check your network connection.");
                }
                try {

                    progressDialog.dismiss();

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The year the mask belongs to, as first shown by the calendar; set in initCalendar and passed
     * with the mask to every closed-day computation.
     */
    int displayedYear = 0;
    MaterialCalendarView calendarView;

    /**
     * Records the year shown first and installs the listeners; the decorator is only created here
     * and is added to the calendar later, in setCalendarData.
     */
    private void initCalendar() {
        closedDayDecorator = new ClosedDayDecorator(context);
        displayedYear = calendarView.getCurrentDate().getYear();
        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            // Taps on dates whose year differs from displayedYear are ignored.
            if (date.getYear() != displayedYear) return; // Skip if not current year

            // A tap flips that day between open and closed in the local mask only; nothing is sent
            // until updateDatesBtn is pressed.
            int dayIndex = getDayOfYearIndex(date);
            toggleClosedDay(dayIndex);
        });
        calendarView.setOnMonthChangedListener((widget, date) -> {
            // Paging keeps the closed days on the mask's own year, so other years show none and
            // their taps are ignored.

            List<CalendarDay> closedDays = getClosedDays(thisYearMask, displayedYear);
            closedDayDecorator.updateClosedDays(closedDays,displayedYear);
            calendarView.invalidateDecorators();
        });

    }
    /**
     * Makes sure the decorator is added only once; later calls only refresh its days.
     */
    private boolean decoratorAdded = false;
    /**
     * Rebuilds the decorator's days from the current mask and displayed year, then rebuilds the
     * list; it runs after each load and each local edit.
     */
    private void setCalendarData() {

        // Cleared first so that days from the previous mask don't stay decorated.
        closedDayDecorator.closedDays.clear();
        List<CalendarDay> closedDays = getClosedDays(thisYearMask, displayedYear);

        closedDayDecorator.updateClosedDays(closedDays, displayedYear);

        if (!decoratorAdded) {
            calendarView.addDecorator(closedDayDecorator);
            decoratorAdded = true;
        }

        // invalidateDecorators makes the calendar apply the decorator again to the days on screen;
        // without it, changes would appear only after paging.
        calendarView.invalidateDecorators();
        updateClosedDatesList();
    }

    /**
     * Rebuilds the adapter on every call, re-reading device type and orientation for the column
     * count; for example, a phone in landscape gets 3 columns and a tablet in landscape gets 4.
     */
    private void updateClosedDatesList() {
        isTablet = DeviceChecker.isTablet(this);
        isLandscape = DeviceChecker.isLandscape(this);
        int spanCount;

        if (isTablet && isLandscape) {
            spanCount = 4;  // Tablet landscape
        } else if (isTablet) {
            spanCount = 3;  // Tablet portrait
        } else if (isLandscape) {
            spanCount = 3;  // Phone landscape
        } else {
            spanCount = 2;  // Phone portrait
        }

        List<ClosedDateModel> closedDateList = getClosedDateList(thisYearMask, displayedYear);
        closedDatesAdapter = new ClosedDatesAdapter(closedDateList, context, this);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
        closedDatesRecyclerView.setLayoutManager(layoutManager);
        closedDatesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        closedDatesRecyclerView.setAdapter(closedDatesAdapter);
    }
    
    /**
     * Turns a "MM-dd-yyyy" string, the format getClosedDateList writes, into a zero-based mask
     * index; "03-01-2024" is day 61 of a leap year and gives 60. Any parse failure gives -1.
     */
    private int getDayIndexFromDate(String dateStr) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
            Date date = sdf.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.DAY_OF_YEAR) - 1;  // zero-based index
        } catch (Exception e) {
            return -1;  // Invalid date
        }
    }

    /**
     * Marks the item's day as open ('1') in the local mask and redraws; like calendar taps, the
     * change is sent only by updateDatesBtn.
     */
    public void onClosedDateRemoved(ClosedDateModel item) {
        int dayIndex = getDayIndexFromDate(item.getDate());
        if (dayIndex == -1) return;  // invalid date

        StringBuilder maskBuilder = new StringBuilder(thisYearMask);
        maskBuilder.setCharAt(dayIndex, '1');  // Mark as open
        thisYearMask = maskBuilder.toString();

        setCalendarData();
        updateClosedDatesList();
    }



    /**
     * Walks forward from January 1 of year, one day per mask character, and lists every '0' as a
     * "MM-dd-yyyy" date; a mask starting "1101" lists January 3. It stops when the date rolls into
     * the next year, so in a common year at most 365 characters are used.
     */
    private List<ClosedDateModel> getClosedDateList(String yearMask, int year) {

        List<ClosedDateModel> closedDates = new ArrayList<>();
        // Time fields are zeroed so that each added day moves from one midnight to the next.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());

        for (int i = 0; i < yearMask.length(); i++) {
            if (calendar.get(Calendar.YEAR) != year) break;

            if (yearMask.charAt(i) == '0') {
                closedDates.add(new ClosedDateModel(dateFormat.format(calendar.getTime())));
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        return closedDates;
    }


    /**
     * CalendarDay months (material-calendarview 1.4.x) are zero-based like Calendar's MONTH, so
     * they are used as they are; March 1 2024 gives day 61 and index 60.
     */
    private int getDayOfYearIndex(CalendarDay date) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, date.getYear());
        cal.set(Calendar.MONTH, date.getMonth());
        cal.set(Calendar.DAY_OF_MONTH, date.getDay());
        return cal.get(Calendar.DAY_OF_YEAR) - 1;  // zero-based
    }
    
    /**
     * Indices outside the mask, including any while it is still empty, are ignored. Otherwise '1'
     * becomes '0' and anything else becomes '1', and then the calendar and the list are redrawn.
     */
    private void toggleClosedDay(int dayIndex) {
        if (dayIndex < 0 || dayIndex >= thisYearMask.length()) return;

        StringBuilder maskBuilder = new StringBuilder(thisYearMask);
        char currentVal = maskBuilder.charAt(dayIndex);
        char newVal = (currentVal == '1') ? '0' : '1';  // toggle
        maskBuilder.setCharAt(dayIndex, newVal);
        thisYearMask = maskBuilder.toString();

        Log.d("YearMask", "Updated mask index " + dayIndex + " = " + newVal);

        setCalendarData();;
    }

    /**
     * The same walk as getClosedDateList, but it yields CalendarDay values (zero-based months, as
     * Calendar's) for the decorator. It has no stop at year end, so every mask character maps to a
     * date, carrying into the next year if the mask is longer than the year.
     */
    private List<CalendarDay> getClosedDays(String yearMask, int year) {
        List<CalendarDay> closedDays = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        for (int i = 0; i < yearMask.length(); i++) {

            if (yearMask.charAt(i) == '0') {
                closedDays.add(CalendarDay.from(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)));
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return closedDays;
    }


    /**
     * Immersive sticky flags on the given decor view hide the status and navigation bars; a swipe
     * shows them briefly, and they hide again on their own.
     */
    private  void hideSystemUI(View decorView) {
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
        );
    }
}
