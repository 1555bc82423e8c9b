/*
 * Shows a point-of-sale sales report for a chosen date range and order status, and keeps an
 * online/offline label in step with a connectivity service. On creation it binds the views, adapts
 * the layout to device type and orientation, puts today's date into both ends of the range and
 * requests that day's report at once. The report button repeats the request with whatever dates
 * and status the pickers and spinner have since stored in fields. Requests go out through
 * Retrofit, and the callback writes counts and amounts into paired text views. Connectivity news
 * arrives as local broadcasts, received only between onResume and onPause, which toggle a warning
 * dialog, a voice alert and the status label.
 */
package com.taldedex.pos.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.DeviceChecker;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.DailyReportRequestModel;
import com.taldedex.pos.model.DailyReportsResponseModel;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyReportsActivity extends AppBaseActivity {
    public LinearLayout dailyReportTopLayout,dateSelectors,dailyReportButtons;
    public Button getReportButton;
    public Spinner orderTypeSpinner;
    /**
     * Order status sent with each request: "2" for Completed, "3" for Cancelled, "-1" for any
     * other spinner entry. It starts at "-1", so the request made during onCreate carries that
     * value.
     */
    public String OrdStatus = "-1";
    public boolean isTablet, isLandscape;
    public Context context;
    public TextView tvSelectedFromDate;
    public CalendarView fromCalendarView;
    public TextView tvSelectedToDate;
    public CalendarView toCalendarView;
    /**
     * Count labels. Each pairs with the amount label of the same stem in the next field group, for
     * example tv_cash with tv_cash_amount.
     */
    public TextView tv_total_orders, tv_pos_sales, tv_online_sales,  tv_coupons,
            tv_total_pos_sales, tv_cash, tv_credit_card_pos, tv_credit_card_online,
            tv_total_online_ordering_sales, tv_online_cash, online_credit_card;

    /**
     * Amount labels. A present value is shown with ConstantVariables.LOCATION_CURRENCY in front of
     * it; a missing one is shown as the literal "$0".
     */
    public TextView tv_total_orders_amount, tv_pos_sales_amount, tv_online_sales_amount, tv_coupons_amount,
            tv_total_pos_sales_amount, tv_cash_amount, tv_credit_card_pos_amount, tv_credit_card_online_amount,
            tv_total_online_ordering_sales_amount, tv_online_cash_amount, online_credit_card_amount;
    public ImageView backButton;
    /**
     * Range ends in yyyy-MM-dd form, which is the form sent to the server. The From/To text views
     * hold a separate dd/MM/yyyy display form.
     */
    public String selectedFromDate, selectedtoDate;
    /**
     * Guards registerServiceBroadcast and unregisterServiceBroadcast so that repeated resume/pause
     * calls never register or unregister the receiver twice.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * Taken once when the activity object is built, so getFirstData's default is the date at
     * creation time, not the date of some later call.
     */
    private final Calendar calendar = Calendar.getInstance();
    public Gson gson;
    public ProgressDialog progressDialog;
    Dialog internetConnectionDialog;
    NoInternetVoiceHelper noInternetVoiceHelper;
    /**
     * True only between onResume and onPause. It gates the warning dialog and the voice alert so
     * that neither fires for a paused screen.
     */
    private boolean mIsForeground = false;
    public TextView connectionStatusIndicator;

    {
        // Instance initializer, so Gson exists before onCreate runs. One instance serves both
        // request serialization and response parsing.
        gson = new Gson();
    }

    /**
     * Reacts to connectivity messages from the checker service. It only receives while registered,
     * which is between onResume and onPause.
     */
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            // A broadcast without the action extra yields -1, which matches neither case, so it
            // changes nothing.
            int action = intent.getIntExtra("action", -1);
            Bundle b = intent.getExtras();
            switch (action) {

                // connection lost
                case ConstantVariables.MSG_ON_INTERNET_GONE:
                    try {
                        // isShowWarning is a static flag on the service, shared by every screen.
                        // Once the user presses the dialog button it becomes false, and later
                        // losses neither reopen the dialog nor replay the voice here.
                        if (InternetConnectionCheckerService.isShowWarning && mIsForeground){
                            showInternetDialog(false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                        NoInternetVoiceHelper.playVoice();
                    }
                    // The label is updated even when the dialog and voice are suppressed, so it
                    // always reflects the latest broadcast.
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    break;

                // connection restored
                case ConstantVariables.MSG_ON_INTERNET_AVAIL:
                    try {
                        // The dialog was created in onCreate, before onResume can register this
                        // receiver. Any failure is swallowed so that the label update below still
                        // runs.
                        if (internetConnectionDialog.isShowing()) {
                            internetConnectionDialog.dismiss();
                        }
                        // stopVoice is paired with the same foreground and warning checks used
                        // when the voice was started on connection loss.
                        if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                            NoInternetVoiceHelper.stopVoice();
                        }
                    }catch (Exception ignored){

                    }
                    connectionStatusIndicator.setText("Online");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_online));

                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, or the lookups return null.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        context = this;
        setContentView(R.layout.activity_daily_reports);

        dailyReportTopLayout = findViewById(R.id.dailyReportTopLayout);
        dateSelectors = findViewById(R.id.daily_report_date_selectors);
        dailyReportButtons = findViewById(R.id.daily_report_buttons);
        getReportButton = findViewById(R.id.button_get_report);
        orderTypeSpinner = findViewById(R.id.spinner_order_type);
        tvSelectedFromDate = findViewById(R.id.tv_from_date_daily_report);
        fromCalendarView = findViewById(R.id.calendar_from_date);

        // Set up click listeners for date selection
        tvSelectedFromDate = findViewById(R.id.tv_from_date_daily_report);
        // Both date labels open the same picker; the boolean chooses which range end the picked
        // date replaces.
        tvSelectedFromDate.setOnClickListener(v -> showDatePickerDialog(true));
        tvSelectedToDate = findViewById(R.id.tv_to_date_daily_report);

        toCalendarView = findViewById(R.id.calendar_to_date);
        tvSelectedToDate = findViewById(R.id.tv_to_date_daily_report);

        tvSelectedToDate.setOnClickListener(v -> showDatePickerDialog(false));

        // Count views. Their amount partners are bound in the next block, and getDailyReportsData
        // fills both.
        tv_total_orders = findViewById(R.id.tv_total_orders);
        tv_pos_sales = findViewById(R.id.tv_pos_sales);
        tv_online_sales = findViewById(R.id.tv_online_sales);
        tv_coupons = findViewById(R.id.tv_coupons);
        tv_total_pos_sales = findViewById(R.id.tv_total_pos_sales);
        tv_cash = findViewById(R.id.tv_cash);
        tv_credit_card_pos = findViewById(R.id.tv_credit_card_pos);
        tv_credit_card_online = findViewById(R.id.tv_credit_card_online);
        tv_total_online_ordering_sales = findViewById(R.id.tv_total_online_ordering_sales);
        tv_online_cash = findViewById(R.id.tv_online_cash);
        online_credit_card = findViewById(R.id.online_credit_card);

        tv_total_orders_amount = findViewById(R.id.tv_total_orders_amount);
        tv_pos_sales_amount = findViewById(R.id.tv_pos_sales_amount);
        tv_online_sales_amount = findViewById(R.id.tv_online_sales_amount);
        tv_coupons_amount = findViewById(R.id.tv_coupons_amount);
        tv_total_pos_sales_amount = findViewById(R.id.tv_total_pos_sales_amount);
        tv_cash_amount = findViewById(R.id.tv_cash_amount);
        tv_credit_card_pos_amount = findViewById(R.id.tv_credit_card_pos_amount);
        tv_credit_card_online_amount = findViewById(R.id.tv_credit_card_online_amount);
        tv_total_online_ordering_sales_amount = findViewById(R.id.tv_total_online_ordering_sales_amount);
        tv_online_cash_amount = findViewById(R.id.tv_online_cash_amount);
        online_credit_card_amount = findViewById(R.id.online_credit_card_amount);


        backButton = findViewById(R.id.back_button);
        // The header back button is shown on this screen and simply finishes the activity,
        // returning to whatever launched it.
        backButton.setVisibility(View.VISIBLE);

        // Get Current Date as a Default Date
        getFirstData();

        // The getFirstData call just before this runs ahead of the report-button and spinner
        // listeners, so the first request uses today for both ends and the default OrdStatus "-1".
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


//      Service check
        internetConnectionDialog = new Dialog(context);
        // Created once here and reused by showInternetDialog each time, which lets the receiver
        // check isShowing and dismiss the same instance.
        noInternetVoiceHelper = new NoInternetVoiceHelper();

        // Determine device type and orientation
        isTablet = DeviceChecker.isTablet(this);
        isLandscape = DeviceChecker.isLandscape(this);

        // Adjust UI based on device type and orientation
        if (isTablet) {
            // Landscape tablets keep the layout as inflated. Only portrait needs the sections
            // stacked and widened.
            if (!isLandscape) {
                // Portrait tablet: stack the sections vertically
                dailyReportTopLayout.setOrientation(LinearLayout.VERTICAL);
                dailyReportButtons.setGravity(Gravity.CENTER);

                // Stretch the layouts to full width
                LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) dailyReportButtons.getLayoutParams();
                // LayoutParams are changed on the fetched object and set back, so the new width
                // takes effect on the next layout pass.
                buttonParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                dailyReportButtons.setLayoutParams(buttonParams);

                LinearLayout.LayoutParams dateSelectorsParams = (LinearLayout.LayoutParams) dateSelectors.getLayoutParams();
                dateSelectorsParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                dateSelectors.setLayoutParams(dateSelectorsParams);
            }
        } else {
            // Mobile
            if (!isLandscape) {
                // Set primary orientation to vertical
                dailyReportTopLayout.setOrientation(LinearLayout.VERTICAL);
                // Mobile portrait stacks the sections and centres the buttons, like the tablet
                // portrait branch, but widens only the button row.
                dailyReportButtons.setGravity(Gravity.CENTER);


                // Stretch the buttons layout to full width
                LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) dailyReportButtons.getLayoutParams();
                buttonParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                dailyReportButtons.setLayoutParams(buttonParams);

                // setTextSize with a bare float uses scaled pixels, so the smaller date labels
                // still follow the user's font-size setting.
                tvSelectedFromDate.setTextSize(15);
                tvSelectedToDate.setTextSize(15);

            }
        }

        // The listener reads the fields when it is clicked, not when it is set, so it always sends
        // the latest picked dates and status.
        getReportButton.setOnClickListener(v -> {
            getDailyReportsData(selectedFromDate, selectedtoDate);
        });

        // Populate the Spinner with the order type array
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.order_type, android.R.layout.simple_spinner_item);
        // The entries come from the order_type string array. The listener below maps them to
        // status codes by their exact text.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orderTypeSpinner.setAdapter(adapter);


        // Handle spinner selection
        orderTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // Matching is by label text. For example "Completed" gives "2", while any label
                 // other than Completed or Cancelled, including a renamed one, falls back to "-1".
                 String selectedItem = parent.getItemAtPosition(position).toString();
                    if (selectedItem.equals("Completed")) {
                        OrdStatus = "2";
                    } else if (selectedItem.equals("Cancelled")) {
                        OrdStatus = "3";
                    } else {
                        OrdStatus = "-1";
                    }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Nothing to do
            }
        });

        // Bound before onResume can register the receiver, because the receiver writes to this
        // label on every connectivity message.
        connectionStatusIndicator = findViewById(R.id.checkStatus);

        // serviceCheck

        if(!PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this,this)){
            // Both branches start the service. The only difference is that this one swallows any
            // exception from the start call.
            try {
                startInternetConnectionCheckerService();
            } catch (Exception ignored) {

            }
        }else {
            startInternetConnectionCheckerService();
        }
    }

    /**
     * Builds and shows the no-internet warning. It runs inside a catch-all, so any layout or
     * window failure silently leaves the dialog unshown.
     */
    public void showInternetDialog(boolean isConnected) {
        try {
            // Repeated connection-loss broadcasts would otherwise rebuild and show the dialog on
            // top of itself.
            if(internetConnectionDialog.isShowing()){
                return;
            }

            // The content view and window settings are reapplied on every call because the same
            // Dialog instance is reused.
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // The back key and outside taps cannot close it. Only the button clears the warning
            // and resets isShowWarning.
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView recyclerViewErrors = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);

            TextView headerTitle = internetConnectionDialog.findViewById(R.id.header_title);

            headerTitle.setText("Warning‼️");
            okBtn.setText("UNDERSTOOD");
            // The cancel button is hidden, so only the OK listener below can be reached by the
            // user.
            cancelBtn.setVisibility(View.GONE);


            // Initialize the cancel button listener
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing isShowWarning here stops later connection-loss broadcasts from
                    // reopening the dialog.
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            // Insert the custom error message at the start of the list
            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorList = new ArrayList<>();
            // The warning shows a single fixed message, wrapped in the error-item model that the
            // list adapter expects.
            errorList.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));


            // Initialize the OK button listener
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The voice is stopped only while in the foreground, matching the condition
                    // under which the receiver starts it.
                    internetConnectionDialog.dismiss();
                    if (mIsForeground) {
                        NoInternetVoiceHelper.stopVoice();
                    }
                    // Setting the shared flag false mutes later warnings on every screen that
                    // checks it, not only this one.
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });


            // Create a new ArrayList to hold all error messages
            ArrayList<PlaceOrderResponseModel.ErrorInfo> allErrors = new ArrayList<>();

            // Add errors to the list
            allErrors.addAll(errorList);


            // The list is shown by the same adapter type used for other error messages. A one-span
            // vertical grid behaves as a single-column list.
            ErrorMsgListRecyclerAdapter errorMsgListRecyclerAdapter = new ErrorMsgListRecyclerAdapter(allErrors, context, true);
            recyclerViewErrors.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            recyclerViewErrors.setItemAnimator(new DefaultItemAnimator());
            recyclerViewErrors.setAdapter(errorMsgListRecyclerAdapter);

            // System bars are hidden on the dialog's own window, since a dialog window does not
            // inherit the activity's flags.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();
            DialogTouchListener.attach(internetConnectionDialog,this);
        }catch (Exception ignored){}
    }

    /**
     * Uses startForegroundService where the platform requires it, so the service can keep checking
     * connectivity in the foreground.
     */
    private void startInternetConnectionCheckerService() {
        Intent serviceIntent = new Intent(this, InternetConnectionCheckerService.class);
        ContextCompat.startForegroundService(this, serviceIntent);
    }

    /**
     * synchronized together with the flag makes a second call a no-op instead of a duplicate
     * registration.
     */
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) {
                return;
            }

            // Only local broadcasts whose action is exactly this string reach the receiver.
            IntentFilter broadcastFilter = new IntentFilter(".aafesposbroadcast");

            // Register local broadcast receiver
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(serviceBroadcastReceiver, broadcastFilter);

            // The flag is set only after registration succeeds. If registerReceiver throws, the
            // catch leaves it false and the next onResume tries again.
            mServiceBroadcastReceiverRegistered = true;

        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error registering broadcast receiver", e);
        }
    }
    /**
     * Mirror of registerServiceBroadcast: it does nothing unless a registration is recorded.
     */
    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) {
                return;
            }

            // context is assigned in onCreate, so it is normally set by the time onPause runs.
            if (context != null) {
                LocalBroadcastManager.getInstance(context)
                        .unregisterReceiver(serviceBroadcastReceiver);
            }

            // The flag is cleared even when context is null, so the next onResume registers
            // afresh.
            mServiceBroadcastReceiverRegistered = false;

        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error unregistering broadcast receiver", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before registering, so a broadcast delivered right after registration already sees
        // the screen as foreground.
        mIsForeground = true;
        registerServiceBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering on pause means connectivity changes while paused are not shown until the
        // next message after resume.
        mIsForeground = false;
        unregisterServiceBroadcast();
    }

    /**
     * Sets both range ends to today, writing the display form to the labels and the server form to
     * the fields, then requests the report.
     */
    private void getFirstData() {
        // The display form uses the device locale, while the server form below uses Locale.US so
        // its digits stay ASCII in every locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        tvSelectedFromDate.setText("From " + dateFormat.format(calendar.getTime()));
        tvSelectedToDate.setText("To " + dateFormat.format(calendar.getTime()));

        SimpleDateFormat dbDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        selectedFromDate = dbDateFormat.format(calendar.getTime());
        selectedtoDate = dbDateFormat.format(calendar.getTime());

        // This request happens during onCreate, so the screen opens already showing today's
        // totals.
        getDailyReportsData(selectedFromDate, selectedtoDate);
    }
    public void showDatePickerDialog(boolean isFromDate) {

        // The picker opens on the current day of ConstantVariables.getLocationCalender, not on the
        // date chosen previously.
        Calendar now = ConstantVariables.getLocationCalender(context);
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH);
        int currentDay = now.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            // Format the date based on the selected date
            String selectedDate = String.format(" %02d/%02d/%d", dayOfMonth, month + 1, year);
            String dbSelectedDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);

            // Only the chosen end changes. The report is not refetched until the report button is
            // pressed.
            if (isFromDate) {
                selectedFromDate = dbSelectedDate;  // Update the selectedFromDate variable
                tvSelectedFromDate.setText("From "+selectedDate);  // Update the TextView with the formatted from date
            } else {
                selectedtoDate = dbSelectedDate;  // Update the selectedtoDate variable
                tvSelectedToDate.setText("To "+selectedDate);  // Update the TextView with the formatted to date
            }
        }, currentYear, currentMonth, currentDay);

        datePickerDialog.show();
    }

    /**
     * Sends one report request for the given range and the current OrdStatus, then fills every
     * count and amount label from the reply.
     */
    public void getDailyReportsData(String fromDate, String toDate) {
        // Indeterminate and not cancelable, so the screen stays blocked until a callback dismisses
        // it. This local dialog is the one the callbacks capture.
        ProgressDialog progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        hideSystemUI(progressDialog.getWindow().getDecorView());

        SharedPreferences prefs = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        // A missing location id defaults to an empty string, which the parse below turns into 0.
        String restLocationId = prefs.getString("restLocationId", "");

        // Device ID
        String deviceIdString = Helper.getDeviceId(context);

        int locationID = 0;
        try {
            // Any non-numeric value keeps 0. For example "" or "12a" throws NumberFormatException,
            // which is caught, and 0 is sent; "12" is sent as 12.
            locationID = Integer.parseInt(restLocationId);
        } catch (Exception ignored) {
        }

        // The request nests the location id, device id, date range and status inside the payload
        // that is serialized next.
        DailyReportRequestModel dailyReportRequestModel = new DailyReportRequestModel("YOUR_API_KEY", new DailyReportRequestModel.Data(locationID, deviceIdString, new DailyReportRequestModel.Data.IPOSData(fromDate, toDate, OrdStatus)));

        String reqStr = gson.toJson(dailyReportRequestModel);
        LunchAPI service = RetrofitClient.getInstance("https://api.reports-backend.example/").create(LunchAPI.class);
        // The serialized JSON is passed through ConstantVariables.getBase64RequestJson before it
        // becomes the call argument.
        Call<DataModel> call = service.GetPOSLocationReport(ConstantVariables.getBase64RequestJson(reqStr));
        // enqueue runs the call off the main thread. Retrofit on Android delivers these callbacks
        // on the main thread, so the views can be set directly.
        call.enqueue(new Callback<DataModel>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                Log.d("GetDailyReportDetail", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                try {
                    // Dismissed first so that error toasts are not hidden behind it. The second
                    // dismiss at the end is harmless because both are wrapped in try blocks.
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                // Any non-2xx code only shows a toast with that code; the labels keep their
                // previous values.
                if (!response.isSuccessful()) {
                    int responseCode = response.code();
                    Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                } else {
                    // Other 2xx codes, such as 204, and a null body fall through with no change
                    // and no message.
                    if (response.code() == 200) {
                        DataModel dailyReportsData = response.body();
                        if (dailyReportsData != null) {
                            String resStr = gson.toJson(dailyReportsData);

                            Log.d("GetDailyReportDetail", "#### -------> resStr: " + resStr);

                            if (dailyReportsData.getMessage() != null) {
                                dailyReportsData.getMessage();
                            }
                            // Only service status "S" is treated as success. Any other status
                            // shows the server message, or a generic one when it is absent.
                            if (dailyReportsData.getServiceStatus() != null && dailyReportsData.getServiceStatus().equals("S")) {

                                // decode the encoded string
                                String decodedDataString = ConstantVariables.getStringFromEncodedBase64String(dailyReportsData.getData());

                                // An empty decoded string leaves every label as it was, with no
                                // message.
                                if (!decodedDataString.isEmpty()) {
                                    try {
                                        // A parse failure, or a null parse result, throws inside
                                        // this try and is swallowed. Labels already set before the
                                        // failure keep their new values.
                                        DailyReportsResponseModel dailyReportsResponse = gson.fromJson(decodedDataString, DailyReportsResponseModel.class);
                                        // Each count follows the same rule: the server string when
                                        // present, otherwise "0".
                                        if(dailyReportsResponse.getTotalOrder() != null){
                                            tv_total_orders.setText(dailyReportsResponse.getTotalOrder());
                                        }else{
                                            tv_total_orders.setText("0");
                                        }
                                        // Amounts get the location currency prefix when present.
                                        // For example, with a "$" prefix and a value of "120.50"
                                        // the label reads "$120.50".
                                        if(dailyReportsResponse.getTotalNetSale() != null){
                                            tv_total_orders_amount.setText(ConstantVariables.LOCATION_CURRENCY+dailyReportsResponse.getTotalNetSale());
                                        }else{
                                            tv_total_orders_amount.setText("$0");
                                        }
                                        if(dailyReportsResponse.getTotalPOSSale_Cnt() != null){
                                            tv_pos_sales.setText(dailyReportsResponse.getTotalPOSSale_Cnt());
                                        }else{
                                            tv_pos_sales.setText("0");
                                        }
                                        if(dailyReportsResponse.getTotalPOSSale() != null){
                                            tv_pos_sales_amount.setText(ConstantVariables.LOCATION_CURRENCY+dailyReportsResponse.getTotalPOSSale());
                                        }else{
                                            tv_pos_sales_amount.setText("$0");
                                        }
                                        if(dailyReportsResponse.getTotalOnlineSale_Cnt() != null){
                                            tv_online_sales.setText(dailyReportsResponse.getTotalOnlineSale_Cnt());
                                        }else{
                                            tv_online_sales.setText("0");
                                        }
                                        if(dailyReportsResponse.getTotalOnlineSale() != null){
                                            tv_online_sales_amount.setText(ConstantVariables.LOCATION_CURRENCY+dailyReportsResponse.getTotalOnlineSale());
                                        }else{
                                            tv_online_sales_amount.setText("$0");
                                        }
                                        // The coupon label shows coupon count "/" discount count,
                                        // with "00" for a missing side. For example coupon "4" and
                                        // discount null give "4/ 00", and both null give " 00 /
                                        // 00".
                                        if(dailyReportsResponse.getTotalDiscount_Cnt() != null && dailyReportsResponse.getTotalCoupon_Cnt() == null){
                                            tv_coupons.setText(" 00 /"+dailyReportsResponse.getTotalDiscount_Cnt());
                                        }
                                        if(dailyReportsResponse.getTotalDiscount_Cnt() == null && dailyReportsResponse.getTotalCoupon_Cnt() != null){
                                            tv_coupons.setText(dailyReportsResponse.getTotalCoupon_Cnt()+"/ 00");
                                        }
                                        if(dailyReportsResponse.getTotalCoupon_Cnt() != null && dailyReportsResponse.getTotalDiscount_Cnt() != null){
                                            tv_coupons.setText(dailyReportsResponse.getTotalCoupon_Cnt()+"/"+dailyReportsResponse.getTotalDiscount_Cnt());
                                        }
                                        if(dailyReportsResponse.getTotalCoupon_Cnt() == null && dailyReportsResponse.getTotalDiscount_Cnt() == null){
                                            tv_coupons.setText(" 00 / 00");
                                        }
                                        // Same four-case rule for the amounts, with coupon first
                                        // and discount second and no currency prefix.
                                        if(dailyReportsResponse.getTotalCoupon() == null && dailyReportsResponse.getTotalDiscount() != null){
                                            tv_coupons_amount.setText(" 00 /"+dailyReportsResponse.getTotalDiscount());
                                        }
                                        if(dailyReportsResponse.getTotalDiscount() == null && dailyReportsResponse.getTotalCoupon() != null){
                                            tv_coupons_amount.setText(dailyReportsResponse.getTotalCoupon()+"/ 00");
                                        }
                                        if(dailyReportsResponse.getTotalDiscount() != null && dailyReportsResponse.getTotalCoupon() != null){
                                            tv_coupons_amount.setText(dailyReportsResponse.getTotalCoupon()+"/"+dailyReportsResponse.getTotalDiscount());
                                        }
                                        if(dailyReportsResponse.getTotalDiscount() == null && dailyReportsResponse.getTotalCoupon() == null){
                                            tv_coupons_amount.setText(" 00 / 00");
                                        }
                                        // These POS totals repeat the POS sale count and amount
                                        // shown above, in the breakdown section.
                                        if(dailyReportsResponse.getTotalPOSSale_Cnt() != null){
                                            tv_total_pos_sales.setText(dailyReportsResponse.getTotalPOSSale_Cnt());
                                        }else{
                                            tv_total_pos_sales.setText("0");
                                        }
                                        if(dailyReportsResponse.getTotalPOSSale() != null){
                                            tv_total_pos_sales_amount.setText(ConstantVariables.LOCATION_CURRENCY+dailyReportsResponse.getTotalPOSSale());
                                        }else{
                                            tv_total_pos_sales_amount.setText("$0");
                                        }
                                        // Cash and credit-card figures are split into in-store and
                                        // online fields of the response, each pair handled with
                                        // the same null fallback.
                                        if(dailyReportsResponse.getTotalCash_Cnt_InStore() != null){
                                            tv_cash.setText(dailyReportsResponse.getTotalCash_Cnt_InStore());
                                        }else{
                                            tv_cash.setText("0");
                                        }
                                        if(dailyReportsResponse.getTotalCashInStore() != null){
                                            tv_cash_amount.setText(ConstantVariables.LOCATION_CURRENCY+dailyReportsResponse.getTotalCashInStore());
                                        }else{
                                            tv_cash_amount.setText("$0");
                                        }
                                        if(dailyReportsResponse.getTotalCC_Cnt_InStore() != null){
                                            tv_credit_card_pos.setText(dailyReportsResponse.getTotalCC_Cnt_InStore());
                                        }else{
                                            tv_credit_card_pos.setText("0");
                                        }
                                        if(dailyReportsResponse.getTotalCCInStore() != null){
                                            tv_credit_card_pos_amount.setText(ConstantVariables.LOCATION_CURRENCY+dailyReportsResponse.getTotalCCInStore());
                                        }else{
                                            tv_credit_card_pos_amount.setText("$0");
                                        }
                                        if(dailyReportsResponse.getTotalCC_Cnt_Online() != null){
                                            tv_credit_card_online.setText(dailyReportsResponse.getTotalCC_Cnt_Online());
                                        }else{
                                            tv_credit_card_online.setText("0");
                                        }
                                        if(dailyReportsResponse.getTotalCCOnline() != null){
                                            tv_credit_card_online_amount.setText(ConstantVariables.LOCATION_CURRENCY+dailyReportsResponse.getTotalCCOnline());
                                        }else{
                                            tv_credit_card_online_amount.setText("$0");
                                        }
                                        // The online-ordering total repeats the online sale count
                                        // and amount shown earlier.
                                        if(dailyReportsResponse.getTotalOnlineSale_Cnt() != null){
                                            tv_total_online_ordering_sales.setText(dailyReportsResponse.getTotalOnlineSale_Cnt());
                                        }else{
                                            tv_total_online_ordering_sales.setText("0");
                                        }
                                        if(dailyReportsResponse.getTotalOnlineSale() != null){
                                            tv_total_online_ordering_sales_amount.setText(ConstantVariables.LOCATION_CURRENCY+dailyReportsResponse.getTotalOnlineSale());
                                        }else{
                                            tv_total_online_ordering_sales_amount.setText("$0");
                                        }
                                        if(dailyReportsResponse.getTotalCash_Cnt_Online() != null){
                                            tv_online_cash.setText(dailyReportsResponse.getTotalCash_Cnt_Online());
                                        }else{
                                            tv_online_cash.setText("0");
                                        }
                                        if(dailyReportsResponse.getTotalCashOnline() != null){
                                            tv_online_cash_amount.setText(ConstantVariables.LOCATION_CURRENCY+dailyReportsResponse.getTotalCashOnline());
                                        }else{
                                            tv_online_cash_amount.setText("$0");
                                        }
                                        // The online card figures are written here a second time,
                                        // into the online breakdown's own labels.
                                        if(dailyReportsResponse.getTotalCC_Cnt_Online() != null){
                                            online_credit_card.setText(dailyReportsResponse.getTotalCC_Cnt_Online());
                                        }else{
                                            online_credit_card.setText("0");
                                        }
                                        if(dailyReportsResponse.getTotalCCOnline() != null){
                                            online_credit_card_amount.setText(ConstantVariables.LOCATION_CURRENCY+dailyReportsResponse.getTotalCCOnline());
                                        }else{
                                            online_credit_card_amount.setText("$0");
                                        }

                                    } catch (Exception ignored) {
                                    }

                                }
                            } else {
                                // Reached for any service status other than "S", including a null
                                // status.
                                Helper.showToast(context, dailyReportsData.getMessage() != null ? dailyReportsData.getMessage() : "Error Please Try Again..");
                            }
                        }
                    }
                }
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // call.request() is still available after a failure, so the log records which URL
                // failed.
                Log.d("GetMenuDetail", "#### $$$$ ---------> " + call.request().url() + " EXCEPTION: " + t.getLocalizedMessage());
                // A call canceled on purpose is not reported as a network problem.
                if (!call.isCanceled()) {
                    Helper.showToast(context, "Check your network connection");
                }
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Applies immersive-sticky fullscreen to the given view's window. The bars reappear briefly on
     * a swipe and then hide again.
     */
    private void hideSystemUI(View rootView) {
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        // Used on the progress and warning dialogs' decor views, because each dialog has its own
        // window.
        rootView.setSystemUiVisibility(flags);
    }
}
