/*
 * Shows a sales report screen: it lets the user pick a date range, an order status and a service
 * type, posts these to a report endpoint and fills the total fields and an order list from the
 * reply. onCreate builds the filter spinners and date pickers, then requests today's report at
 * once; the Get Report button sends the current fromDate, toDate, OrdStatus and
 * LookupRestServiceId fields again. Both date pickers write into one shared Calendar, so each pick
 * changes only its own date string. A broadcast receiver, registered in onResume and removed in
 * onPause, reacts to connection loss or return from InternetConnectionCheckerService by updating
 * an Online/Offline badge, a warning dialog and a voice alert.
 */
package com.taldedex.pos.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.adapter.OrderReportAdapter;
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
import com.taldedex.pos.model.OrderReportRequestModel;
import com.taldedex.pos.model.OrderReportResponseModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderReportsActivity extends AppBaseActivity {

    /**
     * Set once in onCreate from DeviceChecker; both branches of the layout choice pick the layout
     * by orientation alone.
     */
    Boolean isTablet, isLandscape;
    public Context context;
    public TextView fromDateText, toDateText;
    public LinearLayout fromDateLayout, toDateLayout;
    public RecyclerView orderReportRecyclerView;
    public OrderReportAdapter orderReportAdapter;

    public TextView totOrderSequence, tot_Amount, totTips, totTax, totSubTotal;
    /**
     * Filled from ConstantVariables.locationModelG by loadServices; an empty list leaves
     * serviceNames unset.
     */
    public ArrayList<LocationModel.Services> servicesList = new ArrayList<>();
    public List<String> serviceNamesArray = new ArrayList<>();

    RelativeLayout noOrdersFoundLayout;
    Button btnGetReport;
    public Gson gson = new Gson();
    /**
     * Request filters sent with every report call; "-1" is what the spinner listeners assign for
     * "All Orders", "All Services" and any unmatched service name.
     */
    public String OrdStatus = "-1", LookupRestServiceId = "-1";
    /**
     * Stays null until useServicesData finds at least one service, in which case the spinner falls
     * back to a single "All Services" entry.
     */
    String[] serviceNames;
    /**
     * Held in yyyy-MM-dd form and rewritten only by the date text updaters, so a pick takes effect
     * only on the next Get Report press.
     */
    String fromDate, toDate;
    /**
     * Single Calendar shared by both pickers; a picker opens on the last date chosen in either
     * one, not on its own previous value.
     */
    private final Calendar calendar = Calendar.getInstance();
    public ImageView backButton;
    Dialog internetConnectionDialog;
    NoInternetVoiceHelper noInternetVoiceHelper;
    public TextView connectionStatusIndicator;
    // ServiceBroadcastReceiver registration state
    private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * True between onResume and onPause; the receiver and the dialog's OK button check it before
     * playing or stopping the voice alert.
     */
    private boolean mIsForeground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        context = this;
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_order_reports);

        totOrderSequence = findViewById(R.id.totOrderSequence);
        tot_Amount = findViewById(R.id.tot_Amount);
        totTips = findViewById(R.id.totTips);
        totTax = findViewById(R.id.totTax);
        totSubTotal = findViewById(R.id.totSubTotal);
        noOrdersFoundLayout = findViewById(R.id.noOrdersReportFoundLayout);
        LayoutInflater inflater = LayoutInflater.from(this);
        backButton = findViewById(R.id.back_button);
        // Shown on this screen and wired to finish(), so it closes the activity without any
        // result.
        backButton.setVisibility(View.VISIBLE);
        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        isTablet = DeviceChecker.isTablet(this);
        isLandscape = DeviceChecker.isLandscape(this);
        View dynamicView = null;
        if (isTablet) {
            if (isLandscape) {
                // Inflate landscape layout
                dynamicView = inflater.inflate(R.layout.order_report_land, null);
            } else {
                // Inflate portrait layout
                dynamicView = inflater.inflate(R.layout.order_report_port, null);
            }
        } else {
            if (isLandscape) {
                // Inflate landscape layout for mobile
                dynamicView = inflater.inflate(R.layout.order_report_land, null);
            } else {
                // Inflate portrait layout for mobile
                dynamicView = inflater.inflate(R.layout.order_report_port, null);
            }
        }

        // The orientation layout is added to this container before its views are looked up through
        // dynamicView, which holds the filter controls.
        FrameLayout container = findViewById(R.id.dynamicContainer);
        container.addView(dynamicView);
        // Must run before the service spinner adapter is built, since that adapter reads
        // serviceNames, which this call fills.
        loadServices();

        fromDateLayout = dynamicView.findViewById(R.id.fromDate);
        toDateLayout = dynamicView.findViewById(R.id.toDate);
        fromDateText = dynamicView.findViewById(R.id.fromDateText);
        toDateText = dynamicView.findViewById(R.id.toDateText);
        btnGetReport = dynamicView.findViewById(R.id.get_report_btn);

        Spinner spinner = dynamicView.findViewById(R.id.spinner);
        Spinner spinnerOrdStatus = dynamicView.findViewById(R.id.spinnerOrderStatus);
// Data for the Spinner
        String[] ordStatus = {"All Orders", "Completed", "Cancelled"};
        // Create an ArrayAdapter to populate the spinner
        ArrayAdapter<String> ordStatusadapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ordStatus);
        // The adapter is set twice; the second call after setDropDownViewResource makes the
        // dropdown use that layout.
        spinnerOrdStatus.setAdapter(ordStatusadapter);
        spinnerOrdStatus.setPopupBackgroundResource(android.R.color.white);
        ordStatusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOrdStatus.setAdapter(ordStatusadapter);


        spinnerOrdStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Matching is on the exact label text, so the labels in ordStatus and these checks
                // must change together; "All Orders" and anything else map to "-1".
                String ordStatus = parent.getItemAtPosition(position).toString();
                if (ordStatus.equals("Completed")) {
                    OrdStatus = "2";
                } else if (ordStatus.equals("Cancelled")) {
                    OrdStatus = "3";
                } else {
                    OrdStatus = "-1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                // This method is called when no item is selected.
            }
        });
        // Create an ArrayAdapter to populate the spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, serviceNames != null ? serviceNames : new String[]{"All Services"});
        spinner.setAdapter(adapter);
        spinner.setPopupBackgroundResource(android.R.color.white);
        // Set the dropdown item layout resource
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Set the adapter to the spinner
        spinner.setAdapter(adapter);

        // Handle item selection
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Exact, case-sensitive comparison where the first matching branch wins, so "Take
                // Out" yields "6"; several names share one id, and "All Services" or any unlisted
                // name falls to "-1".
                String service = parent.getItemAtPosition(position).toString();
                if (service.equals("Pickup")) {
                    LookupRestServiceId = "1";
                } else if (service.equals("On-base Delivery")) {
                    LookupRestServiceId = "2";
                } else if (service.equals("Curbside")) {
                    LookupRestServiceId = "3";
                } else if (service.equals("Off-base Delivery")) {
                    LookupRestServiceId = "4";
                } else if (service.equals("Eat In")) {
                    LookupRestServiceId = "5";
                } else if (service.equals("Take Away")) {
                    LookupRestServiceId = "6";
                } else if (service.equals("Take Out")) {
                    LookupRestServiceId = "6";
                } else if (service.equals("Take Out-KIOSK")) {
                    LookupRestServiceId = "6";
                } else if (service.equals("Dine In")) {
                    LookupRestServiceId = "7";
                } else if (service.equals("Take Out")) {
                    LookupRestServiceId = "8";
                } else if (service.equals("Take Out-WEB")) {
                    LookupRestServiceId = "8";
                } else {
                    LookupRestServiceId = "-1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                // This method is called when no item is selected.
            }
        });

        // Initial setup for displaying dates
        updateDateTextFrom();
        // These calls both format the same calendar, so at start fromDate and toDate are both
        // today.
        updateDateTextTo();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        fromDate = (simpleDateFormat.format(calendar.getTime()));
        toDate = (simpleDateFormat.format(calendar.getTime()));
        // Fetches today's report right away with the default "-1" filters, before the user touches
        // any control.
        getOrderReportsData(fromDate, toDate);
        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerFrom();
            }
        });

        toDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerTo();
            }
        });
        btnGetReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the dates that will be sent; nothing is re-read from the views, only the
                // fields set by the date pickers.
                Log.d("updateDateTextFrom", "##updateDateTextFrom: " + fromDate);
                Log.d("updateDateTextFrom", "##updateDateTextFrom: " + toDate);
                getOrderReportsData(fromDate, toDate);
            }
        });
        orderReportRecyclerView = findViewById(R.id.orderReportRecyclerView);
        // A vertical list layout is attached here; the adapter itself is created later in
        // orderDetails once data arrives.
        orderReportRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        connectionStatusIndicator = findViewById(R.id.checkStatus);
        // The service is started whatever the permission check returns; on the second path any
        // exception from starting it is swallowed, leaving the badge unchanged.
        if (PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this, this)) {
            startInternetConnectionCheckerService();
        } else
        {
            try {
                startInternetConnectionCheckerService();
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Builds and shows a non-cancelable warning dialog with one "No Internet Connection" entry; a
     * dialog already showing returns early so repeated loss broadcasts do not stack content, and
     * any exception while building it is swallowed.
     */
    public void showInternetDialog(boolean isInternetAvailable) {
        try {
            if (internetConnectionDialog.isShowing()) {
                return;
            }
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView recyclerViewErrors = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView header_title = internetConnectionDialog.findViewById(R.id.header_title);
            header_title.setText("Warning‼️");
            okBtn.setText("UNDERSTOOD");
            // The cancel button is hidden, so only the OK button can close this dialog from the
            // user's side.
            cancelBtn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    // Clearing the shared flag stops the receiver from showing this dialog or
                    // playing the voice again until the flag is set elsewhere.
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });
            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorInfos = new ArrayList<>();
            errorInfos.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    // The voice only plays while in the foreground, so it is only stopped under
                    // the same condition.
                    if (mIsForeground) {
                        noInternetVoiceHelper.stopVoice();
                    }
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });
            ArrayList<PlaceOrderResponseModel.ErrorInfo> error_list = new ArrayList<>();
            error_list.addAll(errorInfos);

            ErrorMsgListRecyclerAdapter errorMsgListRecyclerAdapter = new ErrorMsgListRecyclerAdapter(error_list, context, true);
            recyclerViewErrors.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            recyclerViewErrors.setItemAnimator(new DefaultItemAnimator());
            recyclerViewErrors.setAdapter(errorMsgListRecyclerAdapter);

            // Applied before show() so the dialog opens without status or navigation bars,
            // matching the activity.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();
            DialogTouchListener.attach( internetConnectionDialog,this);
        } catch (Exception e) {
        }
    }

    private void startInternetConnectionCheckerService() {
        Intent serviceIntent = new Intent(this, InternetConnectionCheckerService.class);
        ContextCompat.startForegroundService(this, serviceIntent);
    }

    /**
     * Runs only while registered, which is between onResume and onPause; other action values fall
     * through the switch and change nothing.
     */
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context ctx, Intent intent) {
            int action = intent.getIntExtra("action", -1);
            Bundle args = intent.getExtras();
            // 6: connection lost, 7: connection restored
            switch (action) {
                case ConstantVariables.MSG_ON_INTERNET_GONE:
                    try {
                    // The dialog is shown only if the service still wants warnings and this screen
                    // is in front.
                    if (InternetConnectionCheckerService.isShowWarning) {
                        if (mIsForeground)
                        showInternetDialog(false);
                    }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                        noInternetVoiceHelper.playVoice();
                    }
                    // The badge is updated on every loss broadcast, even when the dialog and voice
                    // are suppressed.
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    break;
                case ConstantVariables.MSG_ON_INTERNET_AVAIL:
                    try {
                    // A warning left open is closed once the connection returns, and a voice still
                    // playing is stopped.
                    if (internetConnectionDialog.isShowing()) {
                        internetConnectionDialog.dismiss();
                    }
                    if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                        noInternetVoiceHelper.stopVoice();
                    }
                    }
                    catch (Exception e)
                    {
                    }
                    connectionStatusIndicator.setText("Online");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_online));

                    break;
            }
        }
    };


    // Register ServiceBroadcastReceiver only once
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) return;
            
            // LocalBroadcastManager delivers only broadcasts sent inside this app process with
            // this exact action string.
            IntentFilter filter = new IntentFilter(".aafesposbroadcast");
            
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, filter);
            
            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            android.util.Log.e("Service Delay Activity", "Error registering broadcast receiver", e);
        }
    }
    
    // Unregister ServiceBroadcastReceiver
    private synchronized void unregisterServiceBroadcast() {
        try {
            // Skipping when not registered avoids unregistering a receiver that was never added,
            // and the flag is reset so the next onResume registers again.
            if (!mServiceBroadcastReceiverRegistered) return;
            
            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            }
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            android.util.Log.e("Service Delay Activity", "Error unregistering broadcast receiver", e);
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before registering, so a broadcast that arrives right after registration
        // already sees the screen as foreground.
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
     * Sends one report request for the given yyyy-MM-dd range plus the current service and status
     * filters, showing a blocking progress dialog that every outcome dismisses.
     */
    private void getOrderReportsData(String fromDate, String toDate) {
        // Indeterminate and not cancelable, so the user cannot leave the wait until the call
        // returns or fails.
        ProgressDialog progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        hideSystemUI(progressDialog.getWindow().getDecorView());
        SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", MODE_PRIVATE);
        String restLocationIdStr = sharedPreferences.getString("restLocationId", "");
        String uuid = Helper.getDeviceId(context);
        int resLocationId = 0;
        try {
            // A missing or non-numeric stored location id makes parseInt throw, leaving
            // resLocationId at 0; for example the default "" gives 0.
            resLocationId = Integer.parseInt(restLocationIdStr);
        } catch (Exception formatException) {
        }
        OrderReportRequestModel orderReportRequestModel = new OrderReportRequestModel(
                "POS_TOKEN_ID_PLACEHOLDER",
                new OrderReportRequestModel.Data(
                        resLocationId,
                        uuid,
                        new OrderReportRequestModel.Data.IPOSData(
                                fromDate,
                                toDate,
                                LookupRestServiceId,
                                OrdStatus
                        )
                )
        );
        // The request object is turned into JSON and then passed through
        // ConstantVariables.getBase64RequestJson before being sent as the call argument.
        String requestJson = gson.toJson(orderReportRequestModel);
        LunchAPI apiService = RetrofitClient.getInstance(
                "https://pos-reports.example/").create(LunchAPI.class);
        Call<DataModel> call = apiService.iGetOrderReport(ConstantVariables.getBase64RequestJson(requestJson));
        call.enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                Log.d("GetDailyReportDetail", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                try {
                    // Dismissed first so error paths that return early do not leave the dialog up;
                    // the later dismiss is wrapped for the same reason.
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
                // A non-2xx code shows a toast with that code and returns, keeping the previous
                // totals and list on screen.
                if (!response.isSuccessful()) {
                    int responseCode = response.code();
                    Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                    return;
                }
                // Other 2xx codes skip this block and change nothing on screen but the dialog.
                if (response.code() == 200) {
                    DataModel dataModel = response.body();
                    if (dataModel != null) {
                        String resStr = gson.toJson(dataModel);
                        Log.d("GetOrderReportDetail", "#### -------> resStr: " + resStr);
                        String message = dataModel.getMessage() != null ? dataModel.getMessage() : null;
                        String ServiceStatus = dataModel.getServiceStatus() != null ? dataModel.getServiceStatus() : null;
                        // Only a status of "S" counts as success; its data field is decoded by
                        // ConstantVariables before parsing.
                        if (ServiceStatus != null && ServiceStatus.equals("S")) {
                            String decodeStr = ConstantVariables.getStringFromEncodedBase64String(dataModel.getData());
                            // An empty decoded payload changes nothing, so the totals and list
                            // from the last report stay visible.
                            if (!decodeStr.isEmpty()) {
                                try {
                                    // Now parse the decoded data
                                    ArrayList<OrderReportResponseModel.OrderList> newOrderList = new ArrayList<>();
                                    OrderReportResponseModel orderReportResponseModel = gson.fromJson(decodeStr, OrderReportResponseModel.class);
                                    Log.d("TAG", "##OrderCount: " + orderReportResponseModel.getOrderCount());
                                    Log.d("TAG", "##OrderCount: totamt " + orderReportResponseModel.getGrossTotalAmt());
                                    Log.d("TAG", "##OrderCount:tips " + orderReportResponseModel.getGrossTip());
                                    Log.d("TAG", "##OrderCount: tax" + orderReportResponseModel.getOrderTotaltax());
                                    Log.d("TAG", "##OrderCount: subtot" + orderReportResponseModel.getOrderTotalSubTotal());

                                    if (orderReportResponseModel.getOrderCount() != null) {
                                        // Each total shows the server string as sent, prefixed
                                        // with LOCATION_CURRENCY, for example "12.50" becomes that
                                        // prefix plus "12.50"; a null value shows "0" or "$0.00".
                                        totOrderSequence.setText(orderReportResponseModel.getOrderCount());
                                    } else {
                                        totOrderSequence.setText("0");
                                    }
                                    if (orderReportResponseModel.getGrossTotalAmt() != null) {
                                        tot_Amount.setText(ConstantVariables.LOCATION_CURRENCY + orderReportResponseModel.getGrossTotalAmt());
                                    } else {
                                        tot_Amount.setText("$0.00");
                                    }
                                    if (orderReportResponseModel.getGrossTip() != null) {
                                        totTips.setText(ConstantVariables.LOCATION_CURRENCY + orderReportResponseModel.getGrossTip());
                                    } else {
                                        totTips.setText("$0.00");
                                    }
                                    if (orderReportResponseModel.getOrderTotaltax() != null) {
                                        totTax.setText(ConstantVariables.LOCATION_CURRENCY + orderReportResponseModel.getOrderTotaltax());
                                    } else {
                                        totTax.setText("$0.00");
                                    }
                                    if (orderReportResponseModel.getOrderTotalSubTotal() != null) {
                                        totSubTotal.setText(ConstantVariables.LOCATION_CURRENCY + orderReportResponseModel.getOrderTotalSubTotal());
                                    } else {
                                        totSubTotal.setText("$0.00");
                                    }
                                    newOrderList = new ArrayList<>();
                                    Log.d("TAG", "##onResponse:2 " + orderReportResponseModel.getOrderList());
                                    if (orderReportResponseModel.getOrderList() != null) {
                                        Log.d("TAG", "##onResponse:3 ");
                                        // A null order list from the server is replaced by the
                                        // empty list made above, which orderDetails shows as "no
                                        // orders".
                                        newOrderList = orderReportResponseModel.getOrderList();
                                        Log.d("TAG", "##onResponse4: " + newOrderList.size());
                                    }
                                    orderDetails(newOrderList);

                                } catch (Exception e) {
                                    // Any parse or view error here shows a toast and clears the
                                    // list, but totals already set above in this response stay.
                                    Helper.showToast(context, "Error Please Try Again..");
                                    orderDetails(new ArrayList<>());
                                }

                            }
                        } else {
                            // A non-"S" status shows the server message if there is one and clears
                            // the list, leaving earlier totals in place.
                            Helper.showToast(context, message != null ? message : "Error Please Try Again..");
                            orderDetails(new ArrayList<>());
                        }
                    }
                }
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                String error = t.getLocalizedMessage();
                Log.d("GetMenuDetail", "#### $$$$ ---------> " + call.request().url() + " EXCEPTION: " + error);
                // A call cancelled on purpose shows no toast; any other failure tells the user to
                // check the network.
                if (!call.isCanceled()) {
                    Helper.showToast(context, "Check your network connection");
                }
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Reads services from the shared locationModelG; if it is null the exception is caught and
     * logged, leaving serviceNames null.
     */
    private void loadServices() {
        try {
            if (ConstantVariables.locationModelG.getServices() != null) {
                servicesList = ConstantVariables.locationModelG.getServices();
                Log.d("ServiceInfo", "##Services Loaded: " + servicesList);

                useServicesData(); // Call only after services are loaded
            } else {
                Log.d("ServiceInfo", "##No services found in locationModelG");
            }
        } catch (Exception e) {
            Log.e("ServiceInfo", "##Error loading services", e);
        }
    }

    /**
     * Builds the service spinner labels with "All Services" first, then each non-null service name
     * in list order; an empty or null list leaves serviceNames as it was.
     */
    public void useServicesData() {
        serviceNamesArray = new ArrayList<>(); // Ensure it's initialized
        if (servicesList != null && !servicesList.isEmpty()) {
            Log.d("servicesList", "####useServicesData: " + servicesList);
            // Add default filter option
            serviceNamesArray.add("All Services");
            // Loop through services and add names
            for (LocationModel.Services serviceInfo : servicesList) {
                if (serviceInfo != null && serviceInfo.getName() != null) {
                    Log.d("ServiceInfo2222", "##Name: " + serviceInfo.getName());
                    serviceNamesArray.add(serviceInfo.getName());
                }
            }
            // Convert the list to an array and assign it to serviceNames
            serviceNames = serviceNamesArray.toArray(new String[0]);
        } else {
            Log.d("ServiceInfo", "##No services available");
        }
    }

    /**
     * Expects a non-null list; every caller passes either a checked server list or a fresh empty
     * list.
     */
    public void orderDetails(ArrayList<OrderReportResponseModel.OrderList> orderList) {
        // Show no orders layout if the list is empty
        if (orderList.isEmpty()) {
            Log.d("TAG", "## ********************* orderList is empty ****************************");
            orderReportRecyclerView.setVisibility(View.GONE);
            noOrdersFoundLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            // A new adapter is built for every report, so no state carries over from the previous
            // list.
            this.orderReportAdapter = new OrderReportAdapter(orderList, context);
            Log.d("TAG", "##orderDetails: 2" + orderReportAdapter);
            orderReportRecyclerView.setAdapter(orderReportAdapter);
            orderReportRecyclerView.setVisibility(View.VISIBLE);
            noOrdersFoundLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens on the shared calendar's current date; the chosen date is written back to that
     * calendar and then only fromDate is updated.
     */
    private void showDatePickerFrom() {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year1, month1, dayOfMonth) -> {
            // DatePickerDialog and Calendar.set both use zero-based months, so month1 is passed
            // through unchanged.
            calendar.set(year1, month1, dayOfMonth);
            updateDateTextFrom();
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Same as the From picker, but after a pick only toDate and its label are updated from the
     * shared calendar.
     */
    private void showDatePickerTo() {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year1, month1, dayOfMonth) -> {
            calendar.set(year1, month1, dayOfMonth);
            updateDateTextTo();
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Produces two forms of the calendar date: the request field uses yyyy-MM-dd in Locale.US for
     * fixed ASCII digits, and the label uses dd/MM/yyyy in the device locale; day 5 of the third
     * month gives "From 05/03/yyyy" and "yyyy-03-05".
     */
    private void updateDateTextFrom() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        fromDate = (simpleDateFormat.format(calendar.getTime()));
        Log.d("updateDateTextFrom", "##updateDateTextFrom: " + fromDate);
        fromDateText.setText("From " + sdf.format(calendar.getTime()));
    }

    /**
     * Mirrors updateDateTextFrom for the To label and toDate, reading the same shared calendar.
     */
    private void updateDateTextTo() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        toDate = (simpleDateFormat.format(calendar.getTime()));
        Log.d("updateDateTextFrom", "##updateDateTextFrom: " + toDate);
        toDateText.setText("To " + sdf.format(calendar.getTime()));
    }

    /**
     * Sets immersive sticky full-screen flags on the given window's decor view so status and
     * navigation bars stay hidden until swiped in; used on the progress and warning dialogs.
     */
    private void hideSystemUI(View decorView) {
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

}
