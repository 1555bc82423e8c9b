/*
 * Shows the shared order list as a paged table with order-status and service filters, and runs
 * order actions and driver-dispatch dialogs against a remote orders API. Startup runs in this
 * order: onCreate inflates the views, then createDynamicView picks the layout and calls
 * setPageSize, which measures the table and fills the first page through resetCurrentPage,
 * _updateCurrentPageOrderList and orderListUpdateUI. The order data itself lives in OrdersHelper's
 * static lists, which this activity reads rather than copies. While the screen is resumed, a local
 * broadcast receiver drives list refreshes, the fetch progress dialog, the countdown text, the
 * online/offline indicator and the SOS button. Each API call builds a request model, serializes it
 * with Gson, passes it through ConstantVariables.getBase64RequestJson and enqueues it with
 * Retrofit; a response is used only on HTTP 200 with service status "S".
 */
package com.taldedex.pos.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.adapter.DeliveryDriversAdapter;
import com.taldedex.pos.adapter.DeliveryStatusAdapter;
import com.taldedex.pos.adapter.DriverOrdersAdapter;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.adapter.OrdersAdapter;
import com.taldedex.pos.adapter.SelectDriverAdapter;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.ConfirmationDialog;
import com.taldedex.pos.helper.DeviceChecker;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.LookupDialogHelper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.OrderConfirmTimerHelper;
import com.taldedex.pos.helper.OrdersHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.helper.SoundHelper;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.AssignDriverRequestModel;
import com.taldedex.pos.model.ConfirmOrderReqModel;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.DeliveryDriverRequestModel;
import com.taldedex.pos.model.DeliveryDriverResponseModel;
import com.taldedex.pos.model.DriverListModel;
import com.taldedex.pos.model.DriverOrdersModel;
import com.taldedex.pos.model.DriverOrdersRequestModel;
import com.taldedex.pos.model.LocationDriverRequestModel;
import com.taldedex.pos.model.LocationModel;
import com.taldedex.pos.model.OrderModelFormatted;
import com.taldedex.pos.model.OrderReadySentReqModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.model.UnAssignDriverRequestModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Suppresses the lint warning for the Resources.getDrawable calls the class uses for arrow,
 * indicator and tab backgrounds.
 */
@SuppressLint("UseCompatLoadingForDrawables")
public class DashboardActivity extends BaseActivity {

    Activity activity;
    Gson gson = new Gson();
    public Context context;
    /**
     * Static and pointed at OrdersHelper.allOrderFormattedList in onCreate and resetCurrentPage,
     * so it refers to the same list object the helper fills, not a copy; edits made through
     * OrdersHelper show up here.
     */
    public static ArrayList<OrderModelFormatted> allOrdersList = new ArrayList<>();
    public LinearLayout topLayout;
    public LinearLayout orderTable;
    public RecyclerView ordersRecyclerView;
    public OrdersAdapter ordersAdapter;

    public TextView pageNumber;
    public ImageButton prevButton;
    public ImageButton nextButton;
    /**
     * Holds the slice of allOrdersList for the page in pageNumberAllOrder; it is rebuilt as a new
     * list by _updateCurrentPageOrderList, and a new OrdersAdapter receives it on each redraw.
     */
    public ArrayList<OrderModelFormatted> _currentPageOrderList = new ArrayList<>();
    public LinearLayout pagination;
    public LinearLayout spinnerLayout;
    CardView tapToRefresh;
    Button lookupButton;
    public Intent i;
    Spinner orderSpinner;
    Spinner serviceSpinner;
    String[] orderNames;

    String [] serviceNames;

    /**
     * Filled from ConstantVariables.locationModelG by loadServices; useServicesData turns it into
     * the service spinner labels.
     */
    public ArrayList<LocationModel.Services> servicesList = new ArrayList<>();
    Button sosBtn;
    RelativeLayout noOrdersFoundLayout;
    TextView connectionStatusIndicator;
    public ImageView buttonRefresh;
    Dialog internetConnectionDialog;
    /**
     * Guards against registering or unregistering the receiver twice; it is read and written only
     * inside the two synchronized methods.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * Always starts with "All Orders", followed by the non-empty status names from
     * OrdersHelper.orderFilterList; onRefreshOrderBroadcast treats a size of 0 or 1 as "filters
     * not loaded yet".
     */
    ArrayList<String> orderStatusSpinnerNames = new ArrayList<>();
    /**
     * Always starts with "All Services"; onRefreshOrderBroadcast searches it to map
     * OrdersHelper.restService back to a spinner position.
     */
    public List<String> serviceNamesArray = new ArrayList<>();
    /**
     * One-based page index; page 1 covers allOrdersList entries 0 to pageSize - 1.
     */
    public int pageNumberAllOrder = 1;
    /**
     * Rows per page; 10 is only a starting value until setPageSize measures the table and
     * overwrites it (never below 2).
     */
    public int pageSize = 10;
    /**
     * Local copies of the last selection in each spinner; onRefreshOrderBroadcast compares them
     * with OrdersHelper's static values to decide whether a spinner must be moved to match.
     */
    String restServiceLoc = OrdersHelper.restService;
    String orderStatusLoc = OrdersHelper.orderStatus;
    /**
     * A single shared field: each call that shows a progress dialog replaces the reference, and
     * each callback dismisses whichever dialog the field then holds.
     */
    ProgressDialog progressDialog;
    boolean isTablet;
    boolean isLandscape;
    public TextView timer;
    /**
     * True while the dispatch view replaces the order table; the receiver then skips the "Fetching
     * Orders" progress dialog.
     */
    boolean isDeliveryDispatchOn = false;
    ImageView exitButton;
    public LinearLayout dashboardRightHeader;
    public LinearLayout dropdownsLayout;
    public LinearLayout deliveryDispatchView;
    RelativeLayout topRelativeLayout;
    RecyclerView deliveryDispatchDriverListRecyclerView;
    HorizontalScrollView table_scrollable;
    Switch switchView;
    /**
     * The spinner listeners store the selection but skip OrdersHelper.applyFilters while this is
     * true; it starts true, and ignoreFilterForSeconds only ever clears it, after a delay.
     */
    boolean isIgnoreFilter = true;
    private boolean mIsForeground = false; // App is visible or not
    /**
     * onResume reads this so that the first resume right after onCreate does not schedule a
     * refresh; the initial fill comes from setPageSize instead.
     */
    private boolean isOnCreateCalled = false; // Set shortly after onCreate completes
    Dialog dialog_delivery_driver;
    Button assignDriverBtn, btnOk, btnCancel;
    TextView showTripOrdersBtn ,unAssignDriver, driverName, errorText, currentStatus;
    ImageView closeBtn;
    NestedScrollView currentStatusLyt;
    DeliveryDriversAdapter driverListAdapter;
    SelectDriverAdapter selectDriverAdapter;
    RecyclerView deliveryStatusRecyclerView ,tripOrders_recyclerview, driver_list_recyclerview;
    RelativeLayout assignDriverLyt, tripOrdersLyt;
    LinearLayout tabCurrentBtn, tabAssignDriverBtn;
    TextView noDriversFoundLayout;
    DriverOrdersAdapter driverOrdersAdapter;
    DeliveryStatusAdapter deliveryStatusAdapter;
    /**
     * The order and list position passed to getDriverData; the assign, unassign, status and
     * trip-order calls read these fields rather than taking parameters.
     */
    OrderModelFormatted selectedIndexedOrder;
    int selectedIndexedOrderInt;
    NoInternetVoiceHelper noInternetVoiceHelper;
    /**
     * Registered in onResume and unregistered in onPause, so these actions are handled only while
     * the dashboard is resumed.
     */
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context ctx, Intent intent)
        {
            Bundle bundle = intent.getExtras();
            // A missing "action" extra gives -1, which no case matches, so the default branch
            // ignores the broadcast.
            int action = intent.getIntExtra("action", -1);

            switch (action) {
                case ConstantVariables.MSG_ON_ORDER_LIST_REFRESHED: {

                    // Refreshes the table from OrdersHelper's current list and keeps the spinners
                    // in step with its filter values.
                    onRefreshOrderBroadcast();
                    break;
                }
                case ConstantVariables.MSG_ON_ORDER_LIST_API_CALL_START: {
                    try {
                        // In dispatch mode the order table is hidden, so no progress dialog is
                        // shown for an order fetch.
                        if (isDeliveryDispatchOn){
                            return;
                        }

                        // Dismisses any earlier dialog first so that repeated start messages don't
                        // stack dialogs; on the first start the field is still null and the
                        // exception is swallowed.
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Indeterminate and cancelable by the user; the END message dismisses it.
                        progressDialog = ProgressDialog.show(context, "Fetching Orders....", "Please wait", true, true);
                        // Reapplies the immersive flags to the dialog's own window so the system
                        // bars stay hidden while it is up.
                        hideSystemUI(progressDialog.getWindow().getDecorView());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case ConstantVariables.MSG_ON_ORDER_LIST_API_CALL_END: {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }
                case ConstantVariables.MSG_ON_NOTIFICATION_ALERT_TYPE: {

                    try {
                        bundle.getString("alertType");
                    } catch (Exception e) {
                    }

                    // An alert notification is handled like a list refresh.
                    onRefreshOrderBroadcast();
                    break;
                }
                case ConstantVariables.MSG_ON_EVERY_SEC: {

                    try {
                        // Shows OrdersHelper's current seconds value padded to two digits, for
                        // example 7 becomes "07" and 42 stays "42".
                        int remainingTime = OrdersHelper.CURRENT_SEC;
                        String formattedNumber = String.format("%02d", remainingTime);
                        timer.setText(formattedNumber);
                    } catch (Exception e) {
                    }

                    break;
                }
                case ConstantVariables.MSG_ON_INTERNET_GONE: {
                    try {
                        // The warning dialog appears only when the service's isShowWarning flag is
                        // still set and the screen is in the foreground; pressing UNDERSTOOD
                        // clears that flag, which silences later warnings.
                        if (InternetConnectionCheckerService.isShowWarning){
                            if (mIsForeground){
                                showInternetDialog(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The voice alert follows the same two conditions as the dialog.
                    if (mIsForeground){
                        if (InternetConnectionCheckerService.isShowWarning) {
                            NoInternetVoiceHelper.playVoice();
                        }
                    }

                    // The indicator changes even when the dialog and voice are suppressed.
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));

                    break;
                }
                // Handles action value 7: this branch closes the connection warning dialog if it
                // is open, stops the voice alert under the same foreground and warning conditions,
                // and marks the indicator Online.
                case 7 : {
                    try {
                        if (internetConnectionDialog.isShowing()){
                            internetConnectionDialog.dismiss();
                        }

                        if (mIsForeground){
                            if (InternetConnectionCheckerService.isShowWarning) {
                                NoInternetVoiceHelper.stopVoice();
                            }
                        }
                    }catch (Exception e){}

                    connectionStatusIndicator.setText("Online");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_online));
                    break;
                }
                case ConstantVariables.MSG_ON_SOS_REFRESHED: {

                    // Shows or hides the SOS button depending on whether
                    // ConstantVariables.sosResModel now holds data.
                    updateSOSBtn();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };
    /**
     * Makes the slide-and-fade layout animation run only on the first non-empty render of the
     * table; later renders use a DefaultItemAnimator.
     */
    boolean isAnimatedItemsOneTime = false;
    public LinearLayout topRightHeaderLayout;
    /**
     * Set by getCurrentStatusOfDelivery from the server's current status and reset when the driver
     * dialog opens; while true, the assign-driver tab refuses to open.
     */
    boolean isDriverAlreadyAssigned = false;
    /**
     * Computed from the order's local delivery status before each status request; it decides
     * whether the unassign control is shown.
     */
    boolean isValidForUndo = false;
    /**
     * Message text of the last delivery event from the latest status response, or an empty string
     * when the event list is empty.
     */
    public String deliveryStatus = "";
    /**
     * Events from the latest delivery status response, shown in the dialog's event list; null
     * until a status call succeeds.
     */
    public ArrayList<DeliveryDriverResponseModel.Events> eventsArrayList = null;


    /**
     * Builds the screen in a required order: fullscreen flags and layout inflation first, then
     * view lookups, then createDynamicView (which needs those views), then the listeners and
     * spinners, and finally the connection service and the delayed isOnCreateCalled flag.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Makes the activity fullscreen before the layout is inflated into the content_frame
        // container; every findViewById below depends on that inflation.
        Helper.FullScreenCall(DashboardActivity.this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getLayoutInflater().inflate(R.layout.activity_dashboard, (ViewGroup) findViewById(R.id.content_frame));
        EdgeToEdge.enable(this);

        context = this;
        activity = this;

        // Points the table at OrdersHelper's list before anything draws it.
        allOrdersList = OrdersHelper.allOrderFormattedList;
        // Created once here and reused: showInternetDialog only sets its content when it is not
        // already showing.
        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();
        table_scrollable = findViewById(R.id.table_scrollable);
        topRelativeLayout = findViewById(R.id.header_relative);
        dropdownsLayout = findViewById(R.id.top_layout);
        deliveryDispatchView = findViewById(R.id.deliveryDispatchView);
        dashboardRightHeader = findViewById(R.id.dashboard_right_header);
        exitButton = findViewById(R.id.exit_button);
        ordersRecyclerView = findViewById(R.id.ordersRecyclerView);
        deliveryDispatchDriverListRecyclerView = findViewById(R.id.deliveryDispatchDriverListRecyclerView);
        sosBtn = findViewById(R.id.sosBtn);

        ordersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        spinnerLayout = findViewById(R.id.spinners);
        tapToRefresh = findViewById(R.id.tapToRefresh);
        topLayout = findViewById(R.id.filter_layout);
        orderTable = findViewById(R.id.orderTable);
        noOrdersFoundLayout = findViewById(R.id.noOrdersFoundLayout);
        pagination = findViewById(R.id.pagination_controls);

        prevButton = findViewById(R.id.prev_button);
        nextButton = findViewById(R.id.next_button);
        pageNumber = findViewById(R.id.page_number);
        buttonRefresh = findViewById(R.id.buttonRefresh);
        this.timer = findViewById(R.id.timer);
        lookupButton = findViewById(R.id.lookup);
        orderSpinner = findViewById(R.id.spinnerAllOrders);
        serviceSpinner = findViewById(R.id.spinnerAllServices);
        switchView = findViewById(R.id.switchView);

        ImageView headerLogo = findViewById(R.id.header_logo);
        headerLogo.setVisibility(View.VISIBLE);

        // Sizes the header for the device and orientation, and through setPageSize fills the first
        // page after layout.
        createDynamicView();
        updateSOSBtn();

        // Both refresh controls only call OrdersHelper.resetLoopTimer; nothing in these handlers
        // redraws the list directly.
        buttonRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrdersHelper.resetLoopTimer();
            }
        });

        tapToRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrdersHelper.resetLoopTimer();
            }
        });

        exitButton.setVisibility(View.VISIBLE);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Switching swaps the order table for the driver dispatch view and back; turning it on
        // also reloads the driver list each time.
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Switch is ON - Update the view to the "On" state
                isDeliveryDispatchOn = true;
                deliveryDispatchView.setVisibility(View.VISIBLE);
                table_scrollable.setVisibility(View.GONE);
                getAllDriverList();
            } else {
                // Switch is OFF - Revert to the "Off" state
                isDeliveryDispatchOn = false;
                deliveryDispatchView.setVisibility(View.GONE);
                table_scrollable.setVisibility(View.VISIBLE);
            }
        });


        // The page guards keep pageNumberAllOrder between 1 and getTotalPages; incrementPage and
        // decrementPage have no bounds checks of their own.
        prevButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isAtFirstPage()) decrementPage();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isAtLastPage()) incrementPage();
            }
        });

        // Builds both spinners and preselects "In Progress" in the status spinner.
        setFilterSpinners(true);

        lookupButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LookupDialogHelper lookupDialogHelper = new LookupDialogHelper(context);
                lookupDialogHelper.showDialog();
            }
        });

        // Lets the spinners settle for 1600 ms, during which their first selection events store
        // values but don't call applyFilters.
        ignoreFilterForSeconds(1600);

        // Looked up after the receiver could use it, but the receiver is registered only in
        // onResume, which runs after onCreate.
        connectionStatusIndicator = findViewById(R.id.checkStatus);

        // The service is started whether or not the permission check passes; the second path only
        // wraps the start in a try so that a refused foreground start can't crash onCreate.
        if (PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(DashboardActivity.this, activity)){
            startInternetConnectionCheckerService();
        }else {
            try {
                startInternetConnectionCheckerService();
            }catch (Exception e){}
        }

        sosBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showSosDialog();
            }
        });

        // isOnCreateCalled turns true 500 ms after onCreate, after the first onResume has already
        // run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isOnCreateCalled = true;
            }
        }, 500);
    }

    /**
     * Loads the location's drivers for the dispatch view into a DeliveryDriversAdapter; any error,
     * failure or non-"S" status leaves the view as it was, with no message.
     */
    private void getAllDriverList() {
        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restLocationId = prefs.getString("restLocationId", "");
        String token = prefs.getString("token", "");
        String deviceId = Helper.getDeviceId(context);

        // A missing or non-numeric restLocationId in preferences falls back to 0 instead of
        // aborting the request.
        int restLocationIdConv = 0;
        try {
            restLocationIdConv = Integer.parseInt(restLocationId);
        } catch (Exception e) {
        }

        LocationDriverRequestModel requestModel = new LocationDriverRequestModel("YOUR_API_APP_ID",
                new LocationDriverRequestModel.Data(restLocationIdConv, deviceId));
        String json = gson.toJson(requestModel);
                String reqJson = json;

        try {
            // The request JSON is sent in the encoded form produced by getBase64RequestJson, and
            // the reply's data field arrives encoded the same way.
            Call<DataModel> call = RetrofitClient.getInstance("https://orders-api.example/").create(LunchAPI.class).iGetDriverListByLocation(ConstantVariables.getBase64RequestJson(reqJson));
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    Log.d("GetDeliveryDriverDetails", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                    try {
                        if (!response.isSuccessful()) {
                            int code = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + code);
                        } else {
                            int response_code = response.code();

                            if (response_code == 200) {
                                DataModel resModel = response.body();
                                if (resModel != null) {
                                    String resStr = gson.toJson(resModel);
                                    Log.d("DeliveryDriverDetails", "#### -------> resStr: " + resStr);
                                    String statusMessage = "";
                                    String jsonResp = "";
                                    if (resModel.getMessage() != null) {
                                        statusMessage = resModel.getMessage();
                                    }
                                    if (resModel.getServiceStatus() != null) {
                                        // Only a service status of "S" leads to reading the data;
                                        // any other status is dropped without a message here.
                                        if (resModel.getServiceStatus().equals("S")) {
                                            jsonResp = resModel.getData();
                                            // Decodes the data field back into JSON text before
                                            // Gson parses it; an empty result skips the adapter
                                            // update.
                                            jsonResp = ConstantVariables.getStringFromEncodedBase64String(jsonResp);


                                            if (!jsonResp.isEmpty()) {
                                                Log.d("DeliveryDriverDetails", "#### -------> jsonResp: " + jsonResp);
                                                DriverListModel driverListModel;
                                                driverListModel = gson.fromJson(jsonResp, DriverListModel.class);
                                                if (driverListModel != null) {
                                                    ArrayList<DriverListModel.DriverListData> driverList = driverListModel.getDriverList();
                                                    // A new adapter is built on each load, passing this
                                                    // activity so that rows can call back into it.
                                                    driverListAdapter = new DeliveryDriversAdapter(driverList, context, DashboardActivity.this);
                                                    deliveryDispatchDriverListRecyclerView.setAdapter(driverListAdapter);
                                                    deliveryDispatchDriverListRecyclerView.setLayoutManager(new LinearLayoutManager(DashboardActivity.this));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // Network failures are silent here; the dispatch list keeps whatever it showed
                // before.
                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            Log.d("driver detail exception", e + "");
        }
    }

    /**
     * Opens InstallActivity with the download URL and version only when a URL is known and
     * isNewVersionAvailable is set; otherwise it shows one of two toasts.
     */
    @Override
    public void goToInstallActivity() {
        if (ConstantVariables.newAppVersionUrl != null && !ConstantVariables.newAppVersionUrl.isEmpty()) {
            if (ConstantVariables.isNewVersionAvailable) {
                Intent intent2 = new Intent(this, InstallActivity.class);
                intent2.putExtra("url", ConstantVariables.newAppVersionUrl);
                intent2.putExtra("apkVersion", ConstantVariables.newAppVersion);
                startActivity(intent2);
            }else {
                Helper.showGreenToast(DashboardActivity.this, "You have already a updated version.");
            }
        }else {
            Helper.showGreenToast(DashboardActivity.this, "Update not available.");
        }
    }

    @Override
    public void goCheckPermissionAndToInstallActivity() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                ConfirmationDialog.show(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        intent.setData(Uri.parse(String.format("package:%s", getPackageName())));
                        // Opens this app's own entry in the unknown-sources settings;
                        // onActivityResult handles only CODE_ORDERS_DETAILS, so the return from
                        // this page needs a second tap to continue.
                        startActivityForResult(intent, 152);
                    }
                }, "Please enable permission.", "Allow install from unknown sources.");
            } else {
                goToInstallActivity();
            }
        } else {
            goToInstallActivity();
        }
    }

    /**
     * Shows a title-less SOS dialog built from the first averageTime entry of
     * ConstantVariables.sosResModel, with "-" wherever a value can't be read.
     */
    private void showSosDialog() {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // No title bar
        dialog.setContentView(R.layout.sos_dialog_layout);
        dialog.setCancelable(true);

        TextView tvAverageTime = dialog.findViewById(R.id.tvAverageTime);
        TextView tvTotalOrders = dialog.findViewById(R.id.tvTotalOrders);
        TextView tvDuration = dialog.findViewById(R.id.tvDuration);

        Button button = dialog.findViewById(R.id.btn_close);

        View dialogHeader = dialog.findViewById(R.id.common_header);

        TextView headTitle = dialogHeader.findViewById(R.id.header_title);

        headTitle.setText("SOS Delivery");


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        String totalOrders = "-";
        String duration = "-";

        try {
            // If this first read throws (no SOS model, a null list or an empty list), the nested
            // block is skipped and every value stays "-".
            duration = ConstantVariables.sosResModel.getAverageTime().get(0).getRecentOrdersInMin() != null ? OrdersHelper.formatDuration(ConstantVariables.sosResModel.getAverageTime().get(0).getRecentOrdersInMin().intValue()) : "-";

            // Only read the remaining values when the first one could be read
            try {
                // The dispatch count becomes the total; a present avgTime replaces the duration
                // taken from recentOrdersInMin, so for example an avgTime present beside
                // recentOrdersInMin 30 shows the formatted avgTime.
                totalOrders = ConstantVariables.sosResModel.getAverageTime().get(0).getDispatchCount() != null ? "" + ConstantVariables.sosResModel.getAverageTime().get(0).getDispatchCount() : "-";
                if (ConstantVariables.sosResModel.getAverageTime().get(0).getAvgTime() != null) {
                    duration = OrdersHelper.formatDuration(ConstantVariables.sosResModel.getAverageTime().get(0).getAvgTime());
                }
            }catch (Exception e){}
        }catch (Exception e){}

        // The average-time field always shows "-"; the computed duration goes into tvDuration
        // instead.
        tvAverageTime.setText("-");
        tvTotalOrders.setText(totalOrders);
        tvDuration.setText(duration);


        dialog.show();
    }

    /**
     * Uses ContextCompat so that from Android O on it is started as a foreground service, which
     * obliges the service to call startForeground shortly after.
     */
    private void startInternetConnectionCheckerService() {
        Intent intent = new Intent(this, InternetConnectionCheckerService.class);

        ContextCompat.startForegroundService(this, intent);
    }

    /**
     * Registers for the ".aafesposbroadcast" action through LocalBroadcastManager, so only
     * broadcasts sent inside this app reach the receiver.
     */
    private synchronized void registerServiceBroadcast()
    {
        try {
            if (mServiceBroadcastReceiverRegistered)
                return;

            IntentFilter intentFilter = new IntentFilter(".aafesposbroadcast");
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, intentFilter);
            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            Log.e("DashboardActivity", "Error registering broadcast receiver", e);
        }
    }

    /**
     * Returns early when not registered, so onPause followed by onDestroy unregisters only once.
     */
    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered)
                return;

            // A null context leaves the receiver registered but still clears the flag.
            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            }
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("DashboardActivity", "Error unregistering broadcast receiver", e);
        }
    }


    /**
     * Rebuilds both spinners from the current filter and service data; with isSetDefault true the
     * status spinner preselects "In Progress", otherwise the last stored orderStatusLoc.
     */
    private void setFilterSpinners(boolean isSetDefault) {

        // Refreshes serviceNames first so the service spinner below uses the current location's
        // services.
        loadServices();

        // Statuses with a null or empty name are skipped, so spinner positions don't match
        // orderFilterList indices one to one.
        orderStatusSpinnerNames = new ArrayList<>();
        orderStatusSpinnerNames.add("All Orders");
        for (int i = 0; i < OrdersHelper.orderFilterList.size(); i++) {
            if (OrdersHelper.orderFilterList.get(i).getStatusName() != null && !OrdersHelper.orderFilterList.get(i).getStatusName().isEmpty()) {
                orderStatusSpinnerNames.add(OrdersHelper.orderFilterList.get(i).getStatusName());
            }
        }

        // Define spinner items
        orderNames = orderStatusSpinnerNames.toArray(new String[orderStatusSpinnerNames.size()]);


        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_service, orderNames);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        orderSpinner.setAdapter(adapter);

        String savedOrderStatusName = (isSetDefault) ? "In Progress" : orderStatusLoc;

        // Matching ignores case; if no label matches, position stays -1 and the spinner keeps its
        // default first item, "All Orders".
        int orderStatusPosition = -1;
        if (savedOrderStatusName != null) {
            for (int i = 0; i < orderNames.length; i++) {
                if (savedOrderStatusName.equalsIgnoreCase(orderNames[i])) {
                    orderStatusPosition = i;
                    break;
                }
            }
        }
        if (orderStatusPosition != -1) {
            // The false argument sets the position without animation; the listener is attached
            // afterwards.
            orderSpinner.setSelection(orderStatusPosition, false);
        }

        orderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Handle item selection
                String selectedItem = parent.getItemAtPosition(position).toString();
                String selectedItem2 = parent.getItemAtPosition(position).toString();

                // Writes the chosen label into OrdersHelper's shared filter and the local copy
                // before the ignore check, so the choice is stored even while filtering is
                // suppressed.
                OrdersHelper.orderStatus = selectedItem;
                orderStatusLoc = selectedItem2;

                // While isIgnoreFilter is true, programmatic or initial selections do not trigger
                // OrdersHelper.applyFilters.
                if (isIgnoreFilter) return;
                OrdersHelper.applyFilters(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Define spinner items
        if (serviceNames == null){
            return;
        }

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, R.layout.spinner_item_service, serviceNames);

        serviceSpinner.setAdapter(adapter2);

        serviceSpinner.setPopupBackgroundResource(android.R.color.white);
        // Specify the layout to use when the list of choices appears
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        serviceSpinner.setAdapter(adapter2);

        // Same flow as the status spinner, but stored in OrdersHelper.restService and
        // restServiceLoc.
        serviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Handle item selection
                String selectedItem = parent.getItemAtPosition(position).toString();
                String selectedItem2 = parent.getItemAtPosition(position).toString();

                OrdersHelper.restService = selectedItem;
                restServiceLoc = selectedItem2;

                if (isIgnoreFilter) return;
                OrdersHelper.applyFilters(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * The delay is in milliseconds, as Handler.postDelayed expects, for example 1600 means 1.6 s;
     * this clears isIgnoreFilter when the delay ends and never sets it back to true.
     */
    private void ignoreFilterForSeconds(int sec) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isIgnoreFilter = false;
            }
        }, sec);
    }

    /**
     * Chooses between a phone-portrait arrangement and a tablet-or-landscape one, inflates the
     * matching table header, and then remeasures the page size; it runs from onCreate and again
     * after each configuration change.
     */
    private void createDynamicView() {


        isTablet = DeviceChecker.isTablet(this);
        isLandscape = DeviceChecker.isLandscape(this);

        FrameLayout headerContainer = findViewById(R.id.header_container);
        LayoutInflater inflater = LayoutInflater.from(this);


        // Only a phone held in portrait takes this branch; tablets in either orientation and
        // phones in landscape take the else branch.
        if (!isTablet && !isLandscape) {

            // Converts 5 dp to pixels for the current density, for example 10 px at density 2.0.
            int marginBelowPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5,
                    getResources().getDisplayMetrics()
            );

            // Places the dropdown row below the right-hand header; the top margin of -10 and the
            // bottom margins here are raw pixels, not dp.
            RelativeLayout.LayoutParams spinnerLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            spinnerLp.addRule(RelativeLayout.BELOW, R.id.dashboard_right_header);
            spinnerLp.setMargins(0, -10, 0, marginBelowPx);
            dropdownsLayout.setLayoutParams(spinnerLp);

            // The header height and top margin are given in dp and converted, so they scale with
            // screen density, unlike the raw pixel margins set next to them.
            int heightInPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    150,
                    getResources().getDisplayMetrics()
            );

            int marginTopPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    29,
                    getResources().getDisplayMetrics()
            );


            Log.d("margin dashboard", marginTopPx + "");
            // This cast assumes the header's parent is a LinearLayout; any other parent type would
            // throw a ClassCastException here.
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) topRelativeLayout.getLayoutParams();
            layoutParams2.height = heightInPx;
            layoutParams2.setMargins(0, 120, 0, 101);
            topRelativeLayout.setLayoutParams(layoutParams2);


            ViewGroup.LayoutParams navBarLp = dashboardRightHeader.getLayoutParams();
            RelativeLayout.LayoutParams relativeParams;

            // Reuses the existing RelativeLayout params when the header already has them;
            // otherwise it starts from full width and wrapped height.
            if (navBarLp instanceof RelativeLayout.LayoutParams) {
                relativeParams = (RelativeLayout.LayoutParams) navBarLp;
            } else {
                relativeParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }

            relativeParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;


            relativeParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            dashboardRightHeader.setGravity(Gravity.END);

            relativeParams.setMargins(0, marginTopPx, 0, 0);
            dashboardRightHeader.setLayoutParams(relativeParams);


            // Lets the dropdown row wrap its content after the MATCH_PARENT params set above.
            ViewGroup.LayoutParams navBarLp2 = dropdownsLayout.getLayoutParams();
            navBarLp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dropdownsLayout.setLayoutParams(navBarLp2);


            // The 20 px left and top margins and the 300 px height are raw pixels, so their visual
            // size depends on screen density.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
            layoutParams.setMargins(20, 20, 0, 0);
            layoutParams.height = 300;
            topLayout.setLayoutParams(layoutParams);
        } else {

            // On tablets or in landscape the header stays full width and lays its children out
            // horizontally, aligned to the end.
            ViewGroup.LayoutParams navBarLp = dashboardRightHeader.getLayoutParams();
            RelativeLayout.LayoutParams relativeParams;

            if (navBarLp instanceof RelativeLayout.LayoutParams) {
                relativeParams = (RelativeLayout.LayoutParams) navBarLp;
            } else {
                relativeParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }

            relativeParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            relativeParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            dashboardRightHeader.setGravity(Gravity.END);

            dashboardRightHeader.setOrientation(LinearLayout.HORIZONTAL);

        }

        // Clearing first keeps repeated calls from stacking a second header on top of the old one.
        headerContainer.removeAllViews();
        if (!isLandscape && !isTablet) {
            inflater.inflate(R.layout.order_header, headerContainer, true);
        } else {
            inflater.inflate(R.layout.order_header_big, headerContainer, true);
        }


        // Page size depends on the new layout, so it is recomputed after each rebuild.
        setPageSize();
    }



    /**
     * Rebuilds 800 ms later rather than at once, so the rebuild and its page-size measurement run
     * after the new configuration is laid out.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        new Handler().postDelayed(() -> {
            createDynamicView();
        }, 800);
    }

    /**
     * Combines the immersive-sticky flags so the navigation and status bars stay hidden and
     * reappear only briefly on a swipe.
     */
    private void hideSystemUI(View decorView) {
        int uiOptions =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // Hide navigation bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Posting to mainData delays the measurement until the view is on the UI queue after layout,
     * when getHeight and getWidth return real sizes instead of 0.
     */
    private void setPageSize() {
        View mainData = findViewById(R.id.mainData);
        mainData.post(new Runnable() {
            @Override
            public void run() {

                int orientation = getResources().getConfiguration().orientation;
                int heightInPixels;
                int widthInPixels;

                // With the swap below, both orientations end up dividing mainData's actual height,
                // in dp, by 40 when the page size is computed.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    heightInPixels = mainData.getHeight();
                    widthInPixels = mainData.getWidth();
                } else {
                    // Portrait mode: the two dimensions are swapped
                    heightInPixels = mainData.getWidth();
                    widthInPixels = mainData.getHeight();
                }

                // Calculate height and width in dp (density-independent pixels)
                float density = getResources().getDisplayMetrics().density;
                int heightInDp = Math.round(heightInPixels / density);
                int widthInDp = Math.round(widthInPixels / density);

                // Print the dp values
                Log.d("ViewHeight", "MainData Height (dp): " + heightInDp);
                Log.d("ViewHeight", "MainData Width (dp): " + widthInDp);


                // Gives one row per 40 dp of table height, for example a 600 dp table gives 15
                // rows.
                pageSize = (orientation != Configuration.ORIENTATION_LANDSCAPE) ? (widthInDp/40) : (heightInDp/40);




                // In portrait one row is taken off (15 becomes 14); a result of 2 or less is
                // raised to 2, so the page size is never below 2.
                if (pageSize > 2) {
                    if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        pageSize = pageSize - 1 ;
                    }
                }else {
                    pageSize = 2;
                }

                Log.d("ViewHeight", "pageSize : " + pageSize);


                // Returns to page 1 with the new size and redraws, since old page boundaries are
                // no longer valid.
                resetCurrentPage();
                _updateCurrentPageOrderList();
                orderListUpdateUI();
            }});
    }

    /**
     * Unregisters again in case the activity is destroyed without the usual onPause; the flag
     * makes a second call a no-op.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterServiceBroadcast();
        }catch (Exception e){}
    }


    /**
     * Shows a non-cancelable warning with the single message "No Internet Connection"; the
     * isConnected argument is not read.
     */
    public void showInternetDialog(boolean isConnected) {
        try {

            // Returning when already visible keeps repeated offline broadcasts from rebuilding the
            // open dialog.
            if (internetConnectionDialog.isShowing()) return;

            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView recyclerViewErrors = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);

            // Set the title
            TextView headerTitle = internetConnectionDialog.findViewById(R.id.header_title);
            headerTitle.setText("Warning\u203c\ufe0f");


            // Set button texts
            okBtn.setText("UNDERSTOOD");

            // Hide cancel button
            cancelBtn.setVisibility(View.GONE);

            // The cancel button is hidden above, so this listener only matters if it is made
            // visible again.
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    internetConnectionDialog.dismiss();
                    // Clearing the service's static flag stops later offline broadcasts from
                    // showing this dialog or playing the voice.
                    InternetConnectionCheckerService.isShowWarning = false;

                }
            });

            ArrayList<PlaceOrderResponseModel.ErrorInfo> dataList = new ArrayList<>();
            String errorMsg = "No Internet Connection";
            dataList.add(new PlaceOrderResponseModel.ErrorInfo(errorMsg));

            // UNDERSTOOD closes the dialog, stops the voice while in the foreground, and turns off
            // further warnings the same way cancel would.
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    internetConnectionDialog.dismiss();

                    if (mIsForeground) {
                        NoInternetVoiceHelper.stopVoice();
                    }

                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorList = new ArrayList<>();
            errorList.addAll(dataList);

            // A one-column grid, so the error list reads as a plain vertical list.
            ErrorMsgListRecyclerAdapter adapter = new ErrorMsgListRecyclerAdapter(errorList, context, true);
            recyclerViewErrors.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            recyclerViewErrors.setItemAnimator(new DefaultItemAnimator());
            recyclerViewErrors.setAdapter(adapter);

            // The immersive flags are applied to the dialog's window before show, so the system
            // bars don't come back when the dialog opens.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();
            // Attached after show, once the dialog window exists.
            DialogTouchListener.attach(internetConnectionDialog, DashboardActivity.this);
        } catch (Exception e) {
        }
    }


    /**
     * Redraws page 1 from OrdersHelper's current list and moves the spinners to match
     * OrdersHelper's stored filters; any exception is printed and the screen keeps its last state.
     */
    private void onRefreshOrderBroadcast() {
        try {
            // A status list of size 0 or 1 means only "All Orders" or nothing was built, so the
            // spinners are rebuilt now that filter data may have arrived.
            if (orderStatusSpinnerNames != null && (orderStatusSpinnerNames.isEmpty() || orderStatusSpinnerNames.size() == 1)) {
                setFilterSpinners(true);
            }

            // Reload the data for the RecyclerView
            resetCurrentPage();
            _updateCurrentPageOrderList();
            orderListUpdateUI();

            // Schedules isIgnoreFilter to turn false after 600 ms; it does not set it to true, so
            // a selection change below reaches applyFilters whenever the flag is already false.
            ignoreFilterForSeconds(600);

            // Moves the status spinner only when the helper's filter differs from the last local
            // selection; a name not found selects position 0, "All Orders".
            if (!orderStatusLoc.equals(OrdersHelper.orderStatus)) {
                int itemPosition = 0;
                for (int i = 0; i < orderStatusSpinnerNames.size(); i++) {
                    if (orderStatusSpinnerNames.get(i).equals(OrdersHelper.orderStatus)) {
                        itemPosition = i;
                        break;
                    }
                }
                orderSpinner.setSelection(itemPosition);
            }

            // The service spinner is matched against serviceNamesArray the same way, with position
            // 0, "All Services", as the fallback.
            if (!restServiceLoc.equals(OrdersHelper.restService)) {
                int itemPosition = 0;
                for (int i = 0; i < serviceNamesArray.size(); i++) {
                    if (serviceNamesArray.get(i).equals(OrdersHelper.restService)) {
                        itemPosition = i;
                        break;
                    }
                }
                serviceSpinner.setSelection(itemPosition);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Any exception, for example from a missing SOS model, is printed and leaves the button as it
     * was.
     */
    private void updateSOSBtn() {
        try {
            if (OrdersHelper.isSOSDataAvail(ConstantVariables.sosResModel)) {
                sosBtn.setVisibility(View.VISIBLE);
            } else {
                sosBtn.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Moves one page and redraws; callers must check isAtLastPage first, as the next button does.
     */
    public void incrementPage() {
        pageNumberAllOrder += 1;
        _updateCurrentPageOrderList();
        orderListUpdateUI();
    }

    /**
     * Moves one page back and redraws; callers must check isAtFirstPage first, as the previous
     * button does.
     */
    public void decrementPage() {
        pageNumberAllOrder -= 1;
        _updateCurrentPageOrderList();
        orderListUpdateUI();
    }


    /**
     * Only an OK result for CODE_ORDERS_DETAILS resets the helper's loop timer; any other result
     * or request code is ignored.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode != RESULT_OK) return;

        if (requestCode == CODE_ORDERS_DETAILS) {
            OrdersHelper.resetLoopTimer();
        }
    }

    /**
     * Request code shared with callers that start the order details screen; it is public, static
     * and not final.
     */
    public static int CODE_ORDERS_DETAILS = 756;



    /**
     * Redraws the table from _currentPageOrderList and sets the page label and arrow icons;
     * callers must run _updateCurrentPageOrderList first so that the slice matches
     * pageNumberAllOrder.
     */
    public void orderListUpdateUI() {
        // With no orders it shows an empty adapter, the label "1 / 1" (the page index was reset to
        // 1) and both arrows disabled, and swaps in the no-orders layout.
        if (allOrdersList.isEmpty()) {
            Log.d("paid 0", OrdersHelper.orderStatus);
            ordersAdapter = new OrdersAdapter(new ArrayList<OrderModelFormatted>(), context, isTablet, isLandscape, OrdersHelper.orderStatus, DashboardActivity.this);
            ordersRecyclerView.setAdapter(ordersAdapter);
            pageNumber.setText(pageNumberAllOrder + " / " + 1);

            prevButton.setBackground(context.getResources().getDrawable(R.drawable.ic_arrow_up_disabled));
            nextButton.setBackground(context.getResources().getDrawable(R.drawable._ic_arrow_down_disabled));
            ordersRecyclerView.setVisibility(View.GONE);
            noOrdersFoundLayout.setVisibility(View.VISIBLE);
        } else {

            Log.d("paid 1", OrdersHelper.orderStatus);
            noOrdersFoundLayout.setVisibility(View.GONE);
            ordersRecyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built on every redraw, so item state held by the old adapter is not
            // kept.
            ordersAdapter = new OrdersAdapter(_currentPageOrderList, context, isTablet, isLandscape, OrdersHelper.orderStatus, DashboardActivity.this);
            ordersRecyclerView.setAdapter(ordersAdapter);

            // For example, 25 orders with pageSize 10 on page 3 show "3 / 3" with the next arrow
            // disabled.
            int pages = getTotalPages();
            pageNumber.setText(pageNumberAllOrder + " / " + pages);

            if (isAtFirstPage()) {
                prevButton.setBackground(context.getResources().getDrawable(R.drawable.ic_arrow_up_disabled));
            } else {
                prevButton.setBackground(context.getResources().getDrawable(R.drawable.ic_arrow_up));
            }

            if (isAtLastPage()) {
                nextButton.setBackground(context.getResources().getDrawable(R.drawable._ic_arrow_down_disabled));
            } else {
                nextButton.setBackground(context.getResources().getDrawable(R.drawable._ic_arrow_down_white));
            }

            // Create and configure the AnimationSet
            AnimationSet animationSet = new AnimationSet(true);
            Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.slide_in_fast);
            Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            animationSet.addAnimation(anim1);
            animationSet.addAnimation(anim2);

            // Create a LayoutAnimationController with the AnimationSet
            LayoutAnimationController controller = new LayoutAnimationController(animationSet);

            // The layout animation is scheduled only on the first non-empty render; later renders
            // only set a DefaultItemAnimator.
            if (!isAnimatedItemsOneTime) {
                isAnimatedItemsOneTime = true;
                // Set the LayoutAnimationController to the RecyclerView
                ordersRecyclerView.setLayoutAnimation(controller);
                ordersRecyclerView.scheduleLayoutAnimation();
            } else {
                DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
                ordersRecyclerView.setItemAnimator(defaultItemAnimator);
            }
        }
    }


    /**
     * Rounds up, so a partial last page counts, for example 25 orders with size 10 give 2.5 and
     * then 3 pages; an empty list gives 0.
     */
    int getTotalPages() {
        double totalPages = ((double) allOrdersList.size()) / pageSize;
        int wholePages = (int) Math.ceil(totalPages);

        return (wholePages < totalPages) ? wholePages + 1 : wholePages;
    }

    boolean isAtFirstPage() {
        return pageNumberAllOrder == 1;
    }

    /**
     * Uses >= so that an empty list (0 pages) and page 1 still count as the last page.
     */
    boolean isAtLastPage() {
        return pageNumberAllOrder >= getTotalPages();
    }

    /**
     * Re-reads OrdersHelper's list and goes back to page 1 before slicing, so the page can't point
     * past the new list's end.
     */
    public void resetCurrentPage() {
        allOrdersList = OrdersHelper.allOrderFormattedList;

        pageNumberAllOrder = 1;
        _updateCurrentPageOrderList();
    }

    /**
     * Copies the current page out of allOrdersList; any exception is swallowed and the previous
     * slice stays in place.
     */
    public void _updateCurrentPageOrderList() {
        try {
            if (allOrdersList.isEmpty()) {
                pageNumberAllOrder = 1;
                _currentPageOrderList = new ArrayList<OrderModelFormatted>();
            } else {
                // For example, page 3 with size 10 starts at index 20; with 25 orders the end is
                // clamped from 30 to 25, giving 5 rows.
                int beginIndex = (pageNumberAllOrder - 1) * pageSize;
                int endIndex = beginIndex + pageSize;

                // select a valid range rather than throwing an IndexOutOfBoundsException
                if (endIndex > allOrdersList.size()) endIndex = allOrdersList.size();

                // If the start index is past the list's end, subList throws, the catch swallows
                // it, and the previous page's rows stay shown.
                _currentPageOrderList = new ArrayList<OrderModelFormatted>(allOrdersList.subList(beginIndex, endIndex));
            }
        }catch (Exception e){}
    }


    /**
     * Turns servicesList into spinner labels, "All Services" first and then each non-null name;
     * with an empty or null list it returns early and serviceNames keeps its previous value.
     */
    public void useServicesData() {
        if (servicesList == null || servicesList.isEmpty()) {
            Log.d("ServiceInfo", "##No services available");

            return;
        }

        Log.d("servicesList", "####useServicesData: " + servicesList);
        serviceNamesArray = new ArrayList<>();
        serviceNamesArray.add("All Services");
        // Use the services data
        for (LocationModel.Services service : servicesList) {
            if (service == null) continue;
            if (service.getName() != null) {
                Log.d("ServiceInfo2222", "##Name: " + service.getName());
                serviceNamesArray.add(service.getName());
            }
        }

        serviceNames = serviceNamesArray.toArray(new String[serviceNamesArray.size()]);
    }

    /**
     * Takes the services from the global location model and builds the labels; a missing model or
     * services list leaves serviceNames unchanged.
     */
    private void loadServices() {
        try {
            if (ConstantVariables.locationModelG != null) {
                if (ConstantVariables.locationModelG.getServices() != null) {
                    servicesList = ConstantVariables.locationModelG.getServices();
                    Log.d("ServiceInfo", "##Services Loaded: " + servicesList);
                    useServicesData();
                } else {
                    Log.d("ServiceInfo", "##No services found in locationModelG");
                }
            }
        } catch (Exception e) {
            Log.e("ServiceInfo", "##Error loading services", e);
        }
    }

    /**
     * Marks the screen as foreground before registering, so broadcasts handled from here on see
     * mIsForeground true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mIsForeground = true;
        registerServiceBroadcast();

        // On later resumes the list is refreshed 400 ms after registration, to catch changes made
        // while the screen was paused.
        if (isOnCreateCalled) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefreshOrderBroadcast();
                }
            }, 400);
        }
    }

    /**
     * Clears mIsForeground and stops broadcast handling while the screen is not visible.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mIsForeground = false;
        unregisterServiceBroadcast();
    }

    /**
     * Sends the POS confirmation for one order and, on success, updates that order in
     * OrdersHelper's list and the table; position must be the row's index in ordersAdapter for the
     * slide-up removal.
     */
    public void confirmOrder(OrderModelFormatted mod, int position) {

        Gson gson = new Gson();

        SharedPreferences prefs = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);

        String restLocationId = prefs.getString("restLocationId", "");
        String token = prefs.getString("token", "");
        String deviceId = Helper.getDeviceId(context);

        int restLocationIdConv = 0;

        try {
            restLocationIdConv = Integer.parseInt(restLocationId);
        } catch (Exception e) {
        }

        ArrayList<String> orderNumber = new ArrayList<>();

        // The request carries a list of order numbers, here holding just this order's number.
        orderNumber.add(mod.getOrderData().getOrderNumber());

        ConfirmOrderReqModel requestModel = new ConfirmOrderReqModel("YOUR_API_APP_ID", new ConfirmOrderReqModel.Data(restLocationIdConv, deviceId, orderNumber));
        String json = gson.toJson(requestModel);
        String reqJson = json;

        try {
            // Not cancelable by the user; each response and failure callback dismisses it.
            progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
            Call<DataModel> call = RetrofitClient.getInstance("https://orders-api.example/").create(LunchAPI.class).iPOSConfirmPOSStatus(ConstantVariables.getBase64RequestJson(reqJson));
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {

                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }

                    Log.d("iPOSConfirmPOSStatus", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                    try {
                        if (!response.isSuccessful()) {
                            int code = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + code);
                        } else {
                            int response_code = response.code();

                            if (response_code == 200) {
                                DataModel resModel = response.body();
                                if (resModel != null) {
                                    String resStr = gson.toJson(resModel);
                                    Log.d("CancelOrderAPI", "#### -------> resStr: " + resStr);
                                    String statusMessage = "";
                                    if (resModel.getMessage() != null) {
                                        statusMessage = resModel.getMessage();
                                    }
                                    if (resModel.getServiceStatus() != null) {
                                        if (resModel.getServiceStatus().equals("S")) {
                                            Helper.showGreenToast(context, statusMessage);

                                            try {
                                                // Finds the order by orderId, sets POS status 2 and
                                                // delivery status "In Progress", and stops at the
                                                // first match.
                                                for (int i = 0; i < OrdersHelper.allOrderFormattedList.size(); i++) {
                                                    if (OrdersHelper.allOrderFormattedList.get(i).getOrderData().getOrderId() == mod.getOrderData().getOrderId()) {
                                                        // 2 = confirmed POS status
                                                        OrdersHelper.allOrderFormattedList.get(i).getOrderData().setConfirmPOSStatus(2);
                                                        OrdersHelper.allOrderFormattedList.get(i).getOrderData().setOrderDeliveryStatus("In Progress");
                                                        // Unless the filter is "All Orders", the confirmed
                                                        // row is slid out of the current page, since it may
                                                        // no longer match the filter.
                                                        if (!OrdersHelper.orderStatus.equals("All Orders")) {
                                                            ordersAdapter.removeItemWithSlideUp(position, ordersRecyclerView);
                                                            break;
                                                        }

                                                        break;
                                                    }
                                                }
                                                // Runs after the loop whether or not a match was
                                                // found.
                                                ordersAdapter.notifyDataSetChanged();
                                            }catch (Exception e){}

                                            try {
                                                // Also resets OrderConfirmTimerHelper's timer and
                                                // stops the alert sound once an order is confirmed.
                                                OrderConfirmTimerHelper.resetLoopTimer();
                                            }catch (Exception e){}

                                            SoundHelper.stopVoice();

                                        } else {
                                            Helper.showToast(context, statusMessage);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }

                    // A network failure and a cancelled call show different toasts.
                    if (!call.isCanceled()) {
                        Helper.showToast(context, "Check your network connection");
                    } else {
                        Helper.showToast(context, "Something went, Please try again.");
                    }

                }
            });
        } catch (Exception e) {
            Log.d("cancel order exception", e + "");
        }
    }

    /**
     * Reports the order as ready and, on success, sets its next delivery status in OrdersHelper's
     * list and updates the table; position is the row's index in ordersAdapter.
     */
    public void orderReadyChangeStatus(OrderModelFormatted mod, int position) {

        Gson gson = new Gson();

        SharedPreferences prefs = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);

        String restLocationId = prefs.getString("restLocationId", "");
        String deviceId = Helper.getDeviceId(context);

        int restLocationIdConv = 0;

        try {
            restLocationIdConv = Integer.parseInt(restLocationId);
        } catch (Exception e) {
        }

        // Unlike confirmOrder, this request carries a single order number rather than a list.
        OrderReadySentReqModel requestModel = new OrderReadySentReqModel("YOUR_API_APP_ID", new OrderReadySentReqModel.Data(restLocationIdConv, deviceId, mod.getOrderData().getOrderNumber()));
        String json = gson.toJson(requestModel);
        String reqJson = json;

        try {
            progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
            Call<DataModel> call = RetrofitClient.getInstance("https://orders-api.example/").create(LunchAPI.class).iPOSOrderReadySent(ConstantVariables.getBase64RequestJson(reqJson));
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }

                    Log.d("sendMail", "#### ------->" + call.request().url() + " - responseCODE: " + response.code());
                    try {
                        if (!response.isSuccessful()) {
                            int code = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + code);
                        } else {
                            int response_code = response.code();

                            if (response_code == 200) {
                                DataModel resModel = response.body();
                                if (resModel != null) {
                                    String resStr = gson.toJson(resModel);
                                    Log.d("sendMail", "#### -------> resStr: " + resStr);
                                    String statusMessage = "";
                                    String jsonResp = "";
                                    if (resModel.getMessage() != null) {
                                        statusMessage = resModel.getMessage();
                                    }
                                    if (resModel.getServiceStatus() != null) {
                                        if (resModel.getServiceStatus().equals("S")) {
                                            jsonResp = resModel.getData();
                                            jsonResp = ConstantVariables.getStringFromEncodedBase64String(jsonResp);


                                            if (!jsonResp.isEmpty()) {
                                                Log.d("sendMail", "#### -------> jsonResp: " + jsonResp);
                                            }

                                            try {

                                                // Matches by orderId; a service name containing
                                                // "delivery" in any case gets "Trip Not Started"
                                                // when a driver name is set and "Driver Not
                                                // Assigned" when not, and other services get
                                                // "Completed", for example "Home Delivery" with an
                                                // empty driver name gives "Driver Not Assigned".
                                                for (int i = 0; i < OrdersHelper.allOrderFormattedList.size(); i++) {
                                                    if (OrdersHelper.allOrderFormattedList.get(i).getOrderData().getOrderId() == mod.getOrderData().getOrderId()) {
                                                        OrdersHelper.allOrderFormattedList.get(i).getOrderData().setIsOrderReadySent(true);
                                                        if (mod.getOrderData().getRestService().toLowerCase().contains("delivery")) {

                                                            if (mod.getOrderData().getDriverName() != null && !mod.getOrderData().getDriverName().isEmpty()) {
                                                                OrdersHelper.allOrderFormattedList.get(i).getOrderData().setOrderDeliveryStatus("Trip Not Started");
                                                            } else {
                                                                OrdersHelper.allOrderFormattedList.get(i).getOrderData().setOrderDeliveryStatus("Driver Not Assigned");
                                                            }
                                                        } else {
                                                            OrdersHelper.allOrderFormattedList.get(i).getOrderData().setOrderDeliveryStatus("Completed");
                                                        }

                                                        // Outside "All Orders" the row leaves the current
                                                        // page with a slide-up; the loop stops after the
                                                        // first matching order either way.
                                                        if (!OrdersHelper.orderStatus.equals("All Orders")) {
                                                            ordersAdapter.removeItemWithSlideUp(position, ordersRecyclerView);
                                                            break;
                                                        }

                                                        break;
                                                    }
                                                }
                                                ordersAdapter.notifyDataSetChanged();
                                            } catch (Exception e) {
                                            }

                                            Helper.showGreenToast(context, statusMessage);

                                        } else {
                                            Helper.showToast(context, statusMessage);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // A failure only closes the progress dialog; no message is shown.
                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            Log.d("driver detail exception", e + "");
        }
    }

    /**
     * Returns true only for the delivery statuses "Trip Not Started" or "Dispatched", ignoring
     * case; a null status gives false.
     */
    public boolean isValidForUndoButton(OrderModelFormatted mod) {
        String deliveryStatus = mod.getOrderData().getOrderDeliveryStatus();
        if (deliveryStatus != null) {
            if (deliveryStatus.equalsIgnoreCase("Trip Not Started") || deliveryStatus.equalsIgnoreCase("Dispatched")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the driver dialog for one order, storing the order and its position in fields that the
     * status, assign, unassign and trip-order calls read later.
     */
    public void getDriverData(OrderModelFormatted mod, int posistion) {
        isDriverAlreadyAssigned = false;

        selectedIndexedOrder = mod;
        selectedIndexedOrderInt = posistion;

        // The dialog's views are stored in activity fields that showDeliveryDispatchDialog also
        // overwrites, so late callbacks write into whichever dialog was opened last.
        dialog_delivery_driver = new Dialog(context);
        dialog_delivery_driver.setContentView(R.layout.dialog_delivery_driver_details);

        btnOk = dialog_delivery_driver.findViewById(R.id.btn_ok);
        showTripOrdersBtn = dialog_delivery_driver.findViewById(R.id.showTripOrdersBtn);
        unAssignDriver = dialog_delivery_driver.findViewById(R.id.unAssignDriver);
        btnCancel = dialog_delivery_driver.findViewById(R.id.btn_cancel);
        driverName  = dialog_delivery_driver.findViewById(R.id.driver_name_dialog);
        errorText  = dialog_delivery_driver.findViewById(R.id.errorText);
        currentStatus  = dialog_delivery_driver.findViewById(R.id.delivery_current_status);
        deliveryStatusRecyclerView = dialog_delivery_driver.findViewById(R.id.delivery_event_recyclerview);
        tripOrders_recyclerview = dialog_delivery_driver.findViewById(R.id.tripOrders_recyclerview);
        tripOrdersLyt = dialog_delivery_driver.findViewById(R.id.tripOrdersLyt);
        driver_list_recyclerview = dialog_delivery_driver.findViewById(R.id.driver_list_recyclerview);
        noDriversFoundLayout = dialog_delivery_driver.findViewById(R.id.noDriversFoundLayout);
        closeBtn = dialog_delivery_driver.findViewById(R.id.dialogClose);
        tabCurrentBtn = dialog_delivery_driver.findViewById(R.id.tabCurrentBtn);
        tabAssignDriverBtn = dialog_delivery_driver.findViewById(R.id.tabAssignDriverBtn);
        assignDriverLyt = dialog_delivery_driver.findViewById(R.id.assignDriverLyt);
        currentStatusLyt = dialog_delivery_driver.findViewById(R.id.currentStatusLyt);
        assignDriverBtn = dialog_delivery_driver.findViewById(R.id.assignDriverBtn);

        // Clears any error left from an earlier attempt in this dialog.
        errorText.setText("");

        // Switches to the trip list view and loads the driver's orders; with a missing or zero
        // driver id that load returns at once and the list stays empty.
        showTripOrdersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentStatusLyt.setVisibility(View.GONE);
                assignDriverLyt.setVisibility(View.GONE);
                unAssignDriver.setVisibility(View.GONE);
                showTripOrdersBtn.setVisibility(View.GONE);
                tripOrdersLyt.setVisibility(View.VISIBLE);

                tabCurrentBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_category_items));

                getDriverOrderList();
            }
        });

        assignDriverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorText.setText("");

                // Assignment needs a driver chosen in the list that getDriverList filled; without
                // one only a toast appears.
                if (selectDriverAdapter != null && selectDriverAdapter.selectedDriver != null) {
                    DriverListModel.DriverListData selectedDriver = selectDriverAdapter.selectedDriver;
                    assignDriverToOrder(selectedDriver);
                } else {
                    Helper.showToast(context, "Please select Driver");
                }
            }
        });


        // Calls the unassign endpoint for the stored order; the control is shown only when a
        // driver is known and isValidForUndo holds.
        unAssignDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorText.setText("");
                unassignDriverToOrder();
            }
        });

        // Returns to the status tab and asks the server for the delivery status again.
        tabCurrentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentStatusLyt.setVisibility(View.VISIBLE);
                assignDriverLyt.setVisibility(View.GONE);
                tripOrdersLyt.setVisibility(View.GONE);

                tabCurrentBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_category_items));
                tabAssignDriverBtn.setBackground(null);
                getCurrentStatusOfDelivery();
            }
        });

        tabAssignDriverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An order whose status is 3 gets the "Order is cancelled" toast, and the driver
                // list is not opened.
                if (mod.getOrderData().getStatus() == 3){
                    Helper.showToast(context, "Order is cancelled");
                    return;
                }
                // Blocked once the status response has found a driver; until that response arrives
                // the flag is false from the reset above, so the tab can open.
                if(isDriverAlreadyAssigned){
                    Helper.showToast(context, "Driver Already Assigned");
                    return;
                }
                errorText.setText("");
                currentStatusLyt.setVisibility(View.GONE);
                tripOrdersLyt.setVisibility(View.GONE);
                assignDriverLyt.setVisibility(View.VISIBLE);

                tabAssignDriverBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_category_items));
                tabCurrentBtn.setBackground(null);
                getDriverList();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_delivery_driver.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_delivery_driver.dismiss();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_delivery_driver.dismiss();
            }
        });

        // The initial tab visibilities are set after show, starting on the status tab with the
        // trip and unassign controls hidden until the status response decides.
        dialog_delivery_driver.show();

        currentStatusLyt.setVisibility(View.VISIBLE);
        assignDriverLyt.setVisibility(View.GONE);
        showTripOrdersBtn.setVisibility(View.GONE);
        unAssignDriver.setVisibility(View.GONE);
        tripOrdersLyt.setVisibility(View.GONE);

        tabCurrentBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_category_items));
        tabAssignDriverBtn.setBackground(null);

        // The status response fills the driver name and current status and decides whether the
        // trip and unassign controls appear.
        getCurrentStatusOfDelivery();
    }

    /**
     * Loads the drivers the server offers for the stored order into the select list; every path
     * except a non-empty list ends in the no-drivers view.
     */
    private void getDriverList() {

        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restLocationId = prefs.getString("restLocationId", "");
        String token = prefs.getString("token", "");
        String deviceId = Helper.getDeviceId(context);
        int restLocationIdConv = 0;
        try {
            restLocationIdConv = Integer.parseInt(restLocationId);
        } catch (Exception e) {
        }
        // Keyed by the stored order's id, sent as a string.
        DeliveryDriverRequestModel requestModel = new DeliveryDriverRequestModel("YOUR_API_APP_ID", new DeliveryDriverRequestModel.Data(restLocationIdConv, deviceId, String.valueOf(selectedIndexedOrder.getOrderData().getOrderId())));
        String json = gson.toJson(requestModel);
        String reqJson = json;

        try {
            Call<DataModel> call = RetrofitClient.getInstance("https://orders-api.example/").create(LunchAPI.class).iGetDriverList(ConstantVariables.getBase64RequestJson(reqJson));
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    int responseCode;
                    Log.d("GetDeliveryDriverDetails", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                    try {
                        if (!response.isSuccessful()) {
                            int code = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + code);
                        } else {
                            responseCode = response.code();

                            if (responseCode == 200) {
                                DataModel resModel = response.body();
                                if (resModel != null) {
                                    String resStr = gson.toJson(resModel);
                                    Log.d("DeliveryDriverDetails", "#### -------> resStr: " + resStr);
                                    String statusMessage = "";
                                    String jsonResp = "";
                                    if (resModel.getMessage() != null) {
                                        statusMessage = resModel.getMessage();
                                    }
                                    if (resModel.getServiceStatus() != null) {
                                        if (resModel.getServiceStatus().equals("S")) {
                                            jsonResp = resModel.getData();
                                            jsonResp = ConstantVariables.getStringFromEncodedBase64String(jsonResp);


                                            if (!jsonResp.isEmpty()) {
                                                Log.d("DeliveryDriverDetails", "#### -------> jsonResp: " + jsonResp);
                                                DriverListModel driverListModel;
                                                driverListModel = gson.fromJson(jsonResp, DriverListModel.class);
                                                if (driverListModel != null) {
                                                    ArrayList<DriverListModel.DriverListData> driverList = driverListModel.getDriverList();
                                                    // Only a non-empty list is shown, and the return
                                                    // skips the no-drivers fallback below.
                                                    if (!driverList.isEmpty()) {
                                                        selectDriverAdapter = new SelectDriverAdapter(driverList, context);
                                                        driver_list_recyclerview.setAdapter(selectDriverAdapter);
                                                        driver_list_recyclerview.setLayoutManager(new LinearLayoutManager(DashboardActivity.this));
                                                        driver_list_recyclerview.setVisibility(View.VISIBLE);
                                                        noDriversFoundLayout.setVisibility(View.GONE);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Reached after an HTTP error, a non-"S" status, an empty or unparsable reply,
                    // or a caught exception, so each of these ends with the no-drivers view.
                    driver_list_recyclerview.setVisibility(View.GONE);
                    noDriversFoundLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    // Network failures also show the no-drivers view, without a toast.
                    driver_list_recyclerview.setVisibility(View.GONE);
                    noDriversFoundLayout.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            Log.d("driver detail exception", e + "");
        }
    }

    /**
     * Assigns the chosen driver to the stored order; on success it records the driver id and "Trip
     * Not Started" locally, reloads the status, resets the helper's loop timer and closes the
     * dialog.
     */
    private void assignDriverToOrder(DriverListModel.DriverListData selectedDriver) {
        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restLocationId = prefs.getString("restLocationId", "");
        String token = prefs.getString("token", "");
        String deviceId = Helper.getDeviceId(context);

        int restLocationIdConv = 0;

        try {
            restLocationIdConv = Integer.parseInt(restLocationId);
        } catch (Exception e) {
        }

        AssignDriverRequestModel requestModel = new AssignDriverRequestModel("YOUR_API_APP_ID", new AssignDriverRequestModel.Data(restLocationIdConv, deviceId, String.valueOf(selectedIndexedOrder.getOrderData().getOrderId()), String.valueOf(selectedDriver.getDriverId())));
        String json = gson.toJson(requestModel);
        String reqJson = json;
        // Shown outside the try, so it is up even if building the call throws; in that case
        // nothing dismisses it.
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        try {
            Call<DataModel> call = RetrofitClient.getInstance("https://orders-api.example/").create(LunchAPI.class).iAssignDriverToOrder(ConstantVariables.getBase64RequestJson(reqJson));
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    int responseCode;
                    Log.d("GetDeliveryDriverDetails", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                    progressDialog.dismiss();
                    try {
                        if (!response.isSuccessful()) {
                            int code = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + code);
                        } else {
                            responseCode = response.code();

                            String statusMessage = "";


                            if (responseCode == 200) {

                                DataModel resModel = response.body();
                                if (resModel != null) {
                                    String resStr = gson.toJson(resModel);
                                    Log.d("DeliveryDriverDetails", "#### -------> resStr: " + resStr);
                                    if (resModel.getMessage() != null) {
                                        statusMessage = resModel.getMessage();
                                    }
                                    if (resModel.getServiceStatus() != null) {
                                        if (resModel.getServiceStatus().equals("S")) {
                                            // The driver id is saved on the order object first, so
                                            // a later trip-order load from the same object can use
                                            // it.
                                            setDriverID(selectedDriver.getDriverId());
                                            Helper.showGreenToast(context, statusMessage);
                                            currentStatusLyt.setVisibility(View.VISIBLE);
                                            assignDriverLyt.setVisibility(View.GONE);
                                            tabCurrentBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_category_items));

                                            // Writes the new status into OrdersHelper's list at
                                            // the stored position and into the selected order
                                            // object.
                                            OrdersHelper.allOrderFormattedList.get(selectedIndexedOrderInt).getOrderData().setOrderDeliveryStatus("Trip Not Started");
                                            selectedIndexedOrder.getOrderData().setOrderDeliveryStatus("Trip Not Started");

                                            tabAssignDriverBtn.setBackground(null);
                                            getCurrentStatusOfDelivery();
                                            OrdersHelper.resetLoopTimer();
                                            dialog_delivery_driver.dismiss();
                                            return;
                                        }
                                    }
                                }
                            }

                            // Any non-success path with an HTTP success code shows the server
                            // message, which may be empty, both as a toast and in the dialog's
                            // error text.
                            Helper.showToast(context, statusMessage);
                            errorText.setText(statusMessage);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Helper.showToast(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d("driver detail exception", e + "");
        }
    }

    /**
     * Removes the driver from the stored order; on success it records "Driver Not Assigned"
     * locally, reloads the status, resets the helper's loop timer and closes the dialog.
     */
    private void unassignDriverToOrder() {
        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restLocationId = prefs.getString("restLocationId", "");
        String token = prefs.getString("token", "");
        String deviceId = Helper.getDeviceId(context);

        int restLocationIdConv = 0;

        try {
            restLocationIdConv = Integer.parseInt(restLocationId);
        } catch (Exception e) {
        }

        UnAssignDriverRequestModel requestModel = new UnAssignDriverRequestModel("YOUR_API_APP_ID", new UnAssignDriverRequestModel.Data(restLocationIdConv, deviceId, String.valueOf(selectedIndexedOrder.getOrderData().getOrderId())));
        String json = gson.toJson(requestModel);
        String reqJson = json;
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        try {
            Call<DataModel> call = RetrofitClient.getInstance("https://orders-api.example/").create(LunchAPI.class).iUnassignDriverFromOrder(ConstantVariables.getBase64RequestJson(reqJson));
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    int responseCode;
                    Log.d("GetDeliveryDriverDetails", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                    progressDialog.dismiss();
                    try {
                        if (!response.isSuccessful()) {
                            int code = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + code);
                        } else {
                            responseCode = response.code();

                            String statusMessage = "";


                            if (responseCode == 200) {

                                DataModel resModel = response.body();
                                if (resModel != null) {
                                    String resStr = gson.toJson(resModel);
                                    Log.d("DeliveryDriverDetails", "#### -------> resStr: " + resStr);
                                    if (resModel.getMessage() != null) {
                                        statusMessage = resModel.getMessage();
                                    }
                                    if (resModel.getServiceStatus() != null) {
                                        if (resModel.getServiceStatus().equals("S")) {
                                            Helper.showGreenToast(context, statusMessage);
                                            currentStatusLyt.setVisibility(View.VISIBLE);
                                            assignDriverLyt.setVisibility(View.GONE);
                                            tabCurrentBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_category_items));

                                            // Updates the same two places as assignment: the
                                            // shared list entry at the stored position and the
                                            // selected order object.
                                            OrdersHelper.allOrderFormattedList.get(selectedIndexedOrderInt).getOrderData().setOrderDeliveryStatus("Driver Not Assigned");
                                            selectedIndexedOrder.getOrderData().setOrderDeliveryStatus("Driver Not Assigned");

                                            tabAssignDriverBtn.setBackground(null);
                                            getCurrentStatusOfDelivery();
                                            OrdersHelper.resetLoopTimer();
                                            dialog_delivery_driver.dismiss();
                                            return;
                                        }
                                    }
                                }
                            }

                            Helper.showToast(context, statusMessage);
                            errorText.setText(statusMessage);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Helper.showToast(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d("driver detail exception", e + "");
        }
    }

    /**
     * Stores the id as text, for example 42 becomes "42"; a null selected order is swallowed.
     */
    private void setDriverID(int driverId) {
        try {
            selectedIndexedOrder.getOrderData().setDriverId(driverId+"");
        }catch (Exception e){}
    }

    /**
     * Fetches the delivery events and current status for the stored order, fills the dialog's
     * event list and labels, and sets isDriverAlreadyAssigned and the trip and unassign controls
     * from the answer.
     */
    private void getCurrentStatusOfDelivery() {

        // Computed from the local status before the request, so a status changed by the server
        // after that is not reflected until the next call.
        isValidForUndo = isValidForUndoButton(selectedIndexedOrder);
        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restLocationId = prefs.getString("restLocationId", "");
        String token = prefs.getString("token", "");
        String deviceId = Helper.getDeviceId(context);
        int restLocationIdConv = 0;
        try {
            restLocationIdConv = Integer.parseInt(restLocationId);
        } catch (Exception e) {
        }
        DeliveryDriverRequestModel requestModel = new DeliveryDriverRequestModel("YOUR_API_APP_ID", new DeliveryDriverRequestModel.Data(restLocationIdConv, deviceId, String.valueOf(selectedIndexedOrder.getOrderData().getOrderId())));
        String json = gson.toJson(requestModel);
        String reqJson = json;

        try {
            Call<DataModel> call = RetrofitClient.getInstance("https://orders-api.example/").create(LunchAPI.class).GetDeliveryDriverDetails(ConstantVariables.getBase64RequestJson(reqJson));
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    int responseCode;
                    Log.d("GetDeliveryDriverDetails", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                    try {
                        if (!response.isSuccessful()) {
                            int code = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + code);
                        } else {
                            responseCode = response.code();

                            if (responseCode == 200) {
                                DataModel resModel = response.body();
                                if (resModel != null) {
                                    String resStr = gson.toJson(resModel);
                                    Log.d("DeliveryDriverDetails", "#### -------> resStr: " + resStr);
                                    String statusMessage = "";
                                    String jsonResp = "";
                                    if (resModel.getMessage() != null) {
                                        statusMessage = resModel.getMessage();
                                    }
                                    if (resModel.getServiceStatus() != null) {
                                        if (resModel.getServiceStatus().equals("S")) {
                                            jsonResp = resModel.getData();
                                            jsonResp = ConstantVariables.getStringFromEncodedBase64String(jsonResp);


                                            String delStatus = "";
                                            if (!jsonResp.isEmpty()) {
                                                Log.d("DeliveryDriverDetails", "#### -------> jsonResp: " + jsonResp);
                                                DeliveryDriverResponseModel deliveryDriverResponseModel;
                                                deliveryDriverResponseModel = gson.fromJson(jsonResp, DeliveryDriverResponseModel.class);
                                                if (deliveryDriverResponseModel != null) {
                                                    eventsArrayList = deliveryDriverResponseModel.getEvents();

                                                    if (eventsArrayList != null) {
                                                        // The last element is taken as the latest event; an
                                                        // empty list gives null and an empty deliveryStatus.
                                                        DeliveryDriverResponseModel.Events lastEvent = eventsArrayList.isEmpty() ? null : eventsArrayList.get(eventsArrayList.size() - 1);
                                                        deliveryStatusAdapter = new DeliveryStatusAdapter(eventsArrayList, context);
                                                        deliveryStatusRecyclerView.setAdapter(deliveryStatusAdapter);
                                                        deliveryStatusRecyclerView.setLayoutManager(new LinearLayoutManager(DashboardActivity.this));

                                                        if (lastEvent != null || eventsArrayList.isEmpty()) {
                                                            Log.d("Last event: ", lastEvent+"");
                                                            deliveryStatus = lastEvent != null ? lastEvent.getMsgText() : "";
                                                            Log.d("delivery status: ", deliveryStatus);

                                                            delStatus = "";
                                                            // The driver name comes from the response and falls
                                                            // back to the order's own driver name when the
                                                            // response has none or an empty one.
                                                            if (deliveryDriverResponseModel.getDriverName() != null) {
                                                                delStatus = deliveryDriverResponseModel.getDriverName();
                                                            }
                                                            if (delStatus.isEmpty() && selectedIndexedOrder.getOrderData().getDriverName() != null ) {
                                                                delStatus = selectedIndexedOrder.getOrderData().getDriverName();
                                                            }
                                                            driverName.setText(delStatus);

                                                            if (deliveryDriverResponseModel.getCurrentStatus() != null) {
                                                                delStatus = deliveryDriverResponseModel.getCurrentStatus();

                                                                Log.d("delivery cur st", delStatus);
                                                                currentStatus.setText(delStatus);



                                                                // Any current status that doesn't contain "order is
                                                                // not assigned", ignoring case, counts as assigned;
                                                                // for example "Order is not assigned" leaves the
                                                                // assign tab usable.
                                                                if (!delStatus.toLowerCase().contains("order is not assigned")) {

                                                                    isDriverAlreadyAssigned = true;
                                                                    // Trip and unassign controls appear only when the
                                                                    // order also has a driver id that is non-empty and
                                                                    // not "0".
                                                                    if (selectedIndexedOrder.getOrderData().getDriverId() != null && !selectedIndexedOrder.getOrderData().getDriverId().isEmpty() && !selectedIndexedOrder.getOrderData().getDriverId().equals("0")) {
                                                                        showTripOrdersBtn.setVisibility(View.VISIBLE);
                                                                        if(isValidForUndo) {
                                                                            unAssignDriver.setVisibility(View.VISIBLE);
                                                                        }else {
                                                                            unAssignDriver.setVisibility(View.GONE);
                                                                        }
                                                                    }
                                                                }else {
                                                                    isDriverAlreadyAssigned = false;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // Failures are silent, leaving the labels and flags from any earlier response.
                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            Log.d("driver detail exception", e + "");
        }
    }

    /**
     * Loads the trip orders of the stored order's driver into the trip list; an empty driver id,
     * "0" or "0.0" returns before any request or progress dialog.
     */
    private void getDriverOrderList() {
        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restLocationId = prefs.getString("restLocationId", "");
        String token = prefs.getString("token", "");
        String deviceId = Helper.getDeviceId(context);

        int restLocationIdConv = 0;

        try {
            restLocationIdConv = Integer.parseInt(restLocationId);
        } catch (Exception e) {
        }

        String driverId = selectedIndexedOrder.getOrderData().getDriverId();
        if (driverId == null) {
            driverId = "";
        }
        if (driverId.isEmpty() ||driverId.equals("0")||driverId.equals("0.0")){
            return;
        }

        try {
            // Normalizes a decimal id to an integer string, for example "12.0" becomes "12"; a
            // non-numeric id is sent unchanged.
            driverId = String.valueOf((int) Double.parseDouble(driverId));
        }catch (Exception e){}

        // Reuses the assign request model to send both the order id and the driver id.
        AssignDriverRequestModel requestModel = new AssignDriverRequestModel("YOUR_API_APP_ID", new AssignDriverRequestModel.Data(restLocationIdConv, deviceId, String.valueOf(selectedIndexedOrder.getOrderData().getOrderId()), driverId));
        String json = gson.toJson(requestModel);
        String reqJson = json;
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        try {
            Log.d("iGetDriverOrderList", "#### iGetDriverOrderList CALL");
            Call<DataModel> call = RetrofitClient.getInstance("https://orders-api.example/").create(LunchAPI.class).iGetDriverOrderList(ConstantVariables.getBase64RequestJson(reqJson));
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    int responseCode;
                    Log.d("iGetDriverOrderList", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                    progressDialog.dismiss();
                    try {
                        if (!response.isSuccessful()) {
                            int code = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + code);
                        } else {
                            responseCode = response.code();

                            String statusMessage = "";
                            String jsonResp = "";


                            if (responseCode == 200) {

                                DataModel resModel = response.body();
                                if (resModel != null) {
                                    String resStr = gson.toJson(resModel);
                                    Log.d("DeliveryDriverDetails", "#### -------> resStr: " + resStr);
                                    if (resModel.getMessage() != null) {
                                        statusMessage = resModel.getMessage();
                                    }
                                    if (resModel.getServiceStatus() != null) {
                                        if (resModel.getServiceStatus().equals("S")) {

                                            jsonResp = resModel.getData();
                                            jsonResp = ConstantVariables.getStringFromEncodedBase64String(jsonResp);


                                            if (!jsonResp.isEmpty()) {
                                                Log.d("DeliveryDriverDetails", "#### -------> jsonResp: " + jsonResp);
                                                try {
                                                    DriverOrdersModel driverOrderResponseModel;
                                                    driverOrderResponseModel = gson.fromJson(jsonResp, DriverOrdersModel.class);
                                                    if (driverOrderResponseModel != null) {
                                                        ArrayList<DriverOrdersModel.DriverOrder> tripOrders = driverOrderResponseModel.getDriverOrderList();
                                                        driverOrdersAdapter = new DriverOrdersAdapter(tripOrders, context);
                                                        tripOrders_recyclerview.setAdapter(driverOrdersAdapter);
                                                        tripOrders_recyclerview.setLayoutManager(new LinearLayoutManager(DashboardActivity.this));
                                                        // Returning here skips the empty-message toast
                                                        // below, which every other non-exception path
                                                        // reaches, possibly with an empty message.
                                                        return;
                                                    }
                                                } catch (Exception e) {}
                                            }
                                        }
                                    }
                                }
                            }

                            Helper.showToast(context, statusMessage);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Helper.showToast(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d("driver detail exception", e + "");
        }
    }

    /**
     * Opens a fullscreen dialog for one driver from the dispatch list and loads that driver's trip
     * orders into it.
     */
    public void showDeliveryDispatchDialog(DriverListModel.DriverListData pojo) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_delivery_dispatch);

        // These assignments replace the activity fields that getDriverData set, so a still-open
        // driver dialog's callbacks would write into this one instead.
        btnOk = dialog.findViewById(R.id.btn_ok);
        showTripOrdersBtn = dialog.findViewById(R.id.showTripOrdersBtn);
        btnCancel = dialog.findViewById(R.id.btn_cancel);
        driverName  = dialog.findViewById(R.id.driver_name_dialog);
        errorText  = dialog.findViewById(R.id.errorText);
        currentStatus  = dialog.findViewById(R.id.delivery_current_status);
        deliveryStatusRecyclerView = dialog.findViewById(R.id.delivery_event_recyclerview);
        tripOrders_recyclerview = dialog.findViewById(R.id.tripOrders_recyclerview);
        tripOrdersLyt = dialog.findViewById(R.id.tripOrdersLyt);
        driver_list_recyclerview = dialog.findViewById(R.id.driver_list_recyclerview);
        closeBtn = dialog.findViewById(R.id.dialogClose);
        tabCurrentBtn = dialog.findViewById(R.id.tabCurrentBtn);
        tabAssignDriverBtn = dialog.findViewById(R.id.tabAssignDriverBtn);
        assignDriverLyt = dialog.findViewById(R.id.assignDriverLyt);
        assignDriverBtn = dialog.findViewById(R.id.assignDriverBtn);

        driverName.setText(pojo.getDriverName());

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Set fullscreen dimensions
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        // Passes the id as text; the loader below treats "0" as no driver.
        getDriverOrderList(pojo.getDriverId()+"");
    }

    /**
     * Loads a driver's trip orders by driver id alone, with no order id, into a grid in the
     * dispatch dialog; an empty id, "0" or "0.0" returns without a request.
     */
    private void getDriverOrderList(String driverID) {
        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restLocationId = prefs.getString("restLocationId", "");
        String token = prefs.getString("token", "");
        String deviceId = Helper.getDeviceId(context);

        int restLocationIdConv = 0;

        try {
            restLocationIdConv = Integer.parseInt(restLocationId);
        } catch (Exception e) {
        }

        if (driverID.isEmpty() ||driverID.equals("0")||driverID.equals("0.0")){
            return;
        }

        try {
            // A decimal id such as "7.0" is sent as "7"; a non-numeric id is sent unchanged.
            driverID = String.valueOf((int) Double.parseDouble(driverID));
        }catch (Exception e){}

        DriverOrdersRequestModel requestModel = new DriverOrdersRequestModel("YOUR_API_APP_ID", new DriverOrdersRequestModel.Data(restLocationIdConv, deviceId,  driverID));
        String json = gson.toJson(requestModel);
        String reqJson = json;
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        try {
            Log.d("iGetDriverOrderList", "#### iGetDriverOrderList CALL");
            Call<DataModel> call = RetrofitClient.getInstance("https://orders-api.example/").create(LunchAPI.class).iGetDriverOrderList(ConstantVariables.getBase64RequestJson(reqJson));
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    int responseCode;
                    Log.d("iGetDriverOrderList", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                    progressDialog.dismiss();
                    try {
                        if (!response.isSuccessful()) {
                            int code = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + code);
                        } else {
                            responseCode = response.code();

                            String statusMessage = "";
                            String jsonResp = "";


                            if (responseCode == 200) {

                                DataModel resModel = response.body();
                                if (resModel != null) {
                                    String resStr = gson.toJson(resModel);
                                    Log.d("DeliveryDriverDetails", "#### -------> resStr: " + resStr);
                                    if (resModel.getMessage() != null) {
                                        statusMessage = resModel.getMessage();
                                    }
                                    if (resModel.getServiceStatus() != null) {
                                        if (resModel.getServiceStatus().equals("S")) {

                                            jsonResp = resModel.getData();
                                            jsonResp = ConstantVariables.getStringFromEncodedBase64String(jsonResp);


                                            if (!jsonResp.isEmpty()) {
                                                Log.d("DeliveryDriverDetails", "#### -------> jsonResp: " + jsonResp);
                                                try {
                                                    DriverOrdersModel driverOrderResponseModel;
                                                    driverOrderResponseModel = gson.fromJson(jsonResp, DriverOrdersModel.class);
                                                    if (driverOrderResponseModel != null) {
                                                        ArrayList<DriverOrdersModel.DriverOrder> tripOrders = driverOrderResponseModel.getDriverOrderList();

                                                        // Two columns only on a tablet in landscape, one
                                                        // column otherwise.
                                                        int spanCount = 1;
                                                        if (isTablet && isLandscape) {
                                                            spanCount = 2;
                                                        }

                                                        driverOrdersAdapter = new DriverOrdersAdapter(tripOrders, context);
                                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
                                                        tripOrders_recyclerview.setLayoutManager(gridLayoutManager);
                                                        tripOrders_recyclerview.setItemAnimator(new DefaultItemAnimator());
                                                        tripOrders_recyclerview.setAdapter(driverOrdersAdapter);
                                                        return;
                                                    }
                                                } catch (Exception e) {}
                                            }
                                        }
                                    }
                                }
                            }

                            Helper.showToast(context, statusMessage);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Helper.showToast(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d("driver detail exception", e + "");
        }
    }

}
