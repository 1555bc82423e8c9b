/*
 * Shows one menu item passed in as JSON, lets the user switch it active or inactive, mark it out
 * of stock until a chosen time on the location's current date, and lists its add-ons in a
 * RecyclerView. Pressing the update button calls getMenuData, which fires an item-status request
 * and an out-of-stock request back to back without waiting. Their callbacks share isOneApiCalled,
 * so whichever completes second dismisses the progress dialog and closes the screen with the item
 * id and status as the result. A foreground connectivity service reports through local broadcasts:
 * action 6 shows an offline warning and action 7 clears it. The receiver is registered in onResume
 * and unregistered in onPause, and mIsForeground limits the dialog and voice to while the screen
 * is visible.
 */
package com.taldedex.pos.activity;

import android.app.Activity;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.adapter.MenuItemAddonOptionAdapter;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.DeviceChecker;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.AddonOOSNewReqModel;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.ItemListResponseModel;
import com.taldedex.pos.model.ItemOutOfStockRequestModel;
import com.taldedex.pos.model.ItemStatusRequestModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Extends AppBaseActivity, and the screen is closed with finish after a successful save so the
 * caller can read the result intent.
 */
public class MenuItemDetailActivity extends AppBaseActivity {

    /**
     * True only between onResume and onPause; the broadcast receiver and the dialog's OK button
     * check it so the warning voice is played or stopped only while this screen is in front.
     */
    private boolean mIsForeground = false;
    /**
     * Synchronized and guarded by mServiceBroadcastReceiverRegistered, so a second onResume
     * without an onPause in between changes nothing.
     */
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) return;

            IntentFilter filter = new IntentFilter(".aafesposbroadcast");
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, filter);

            // Set only after the registration call returns; if it throws, the flag stays false
            // and the next onResume tries again.
            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error registering broadcast receiver", e);
        }
    }
    /**
     * Counterpart of registerServiceBroadcast, called from onPause; it clears the flag so the next
     * onResume registers again.
     */
    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) return;
            if (context != null) {
                LocalBroadcastManager.getInstance(context)
                        .unregisterReceiver(serviceBroadcastReceiver);
            }

            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error unregistering broadcast receiver", e);
        }
    }

    /**
     * Set to this in onCreate and used by the callbacks for dialogs, toasts, resources and
     * preferences.
     */
    Context context;
    TextView connectionStatusIndicator;
    Dialog internetConnectionDialog;
    NoInternetVoiceHelper noInternetVoiceHelper;
    public boolean isTablet;
    public boolean isLandscape;
    LinearLayout itemNameLayout, outOfStockLayout, cardViewLayout;
    RecyclerView addonRecyclerView;
    TextView itemName,outOfStockTime,tvOutOfStockDate;
    LinearLayout timePicker, outOfStockDate;
    /**
     * Date part of the location's current date-time, in the yyyy-MM-dd form that convertDateFormat
     * expects; getMenuData joins it with the chosen time to build the out-of-stock end.
     */
    String datePart;
    /**
     * HH:mm taken from the item's stored out-of-stock end, or an empty string when that value is
     * missing or can't be parsed.
     */
    String defaultTime;
    public SwitchCompat itemActiveSwitch;
    public Button updateItemStatus;
    ImageView backButton;
    /**
     * Parsed from the intent extra in onCreate; the checkbox listener writes its out-of-stock flag
     * back into this object.
     */
    ItemListResponseModel.ItemList currentItem;
    Gson gson = new Gson();
    CheckBox outOfStockCheckbox;
    public String itemStatus = "-1"; // "-1" for no change, "1" for active, "2" for inactive
    /**
     * "-1" means left alone, "1" out of stock and "0" in stock; only "1" makes getMenuData send
     * from and to times, otherwise both go as null.
     */
    String isOutOfStock = "-1";
    int itemId;
    ProgressDialog progressDialog;
    /**
     * Set when the status call returns a message, as outofStockUpdated is when the out-of-stock
     * call returns a body.
     */
    boolean itemStatusUpdated = false;
    boolean outofStockUpdated = false;
    /**
     * Set when the matching call returns a message; checkAndShowSuccessMessage shows its toast if
     * either is true.
     */
    boolean outofStockMsg = false;
    boolean switchMsg = false;
    /**
     * Read by the back button: when true the screen returns RESULT_OK with an empty intent instead
     * of the default cancelled result.
     */
    boolean isAddOnUpdated = false;
    /**
     * Tracks whether serviceBroadcastReceiver is registered, so register and unregister calls stay
     * paired.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details);
        context = this;
        isTablet = DeviceChecker.isTablet(this);
        isLandscape = DeviceChecker.isLandscape(this);

        // The caller must pass the item as JSON under the "currentItem" extra; everything below
        // reads from the parsed object.
        String itemJson = getIntent().getStringExtra("currentItem");
        currentItem = gson.fromJson(itemJson, ItemListResponseModel.ItemList.class);

        addonRecyclerView = findViewById(R.id.addonRecyclerView);
        itemNameLayout = findViewById(R.id.item_name_layout);
        outOfStockLayout = findViewById(R.id.out_of_stock_layout);
        cardViewLayout = findViewById(R.id.all_card_view);
        itemName = findViewById(R.id.item_name_details);
        tvOutOfStockDate = findViewById(R.id.out_of_stock_date_tv);
        outOfStockCheckbox = findViewById(R.id.out_of_stock_checkBox);
        outOfStockTime = findViewById(R.id.out_of_stock_time);
        timePicker = findViewById(R.id.out_of_stock_time_picker);
        itemActiveSwitch = findViewById(R.id.item_active_switch);
        updateItemStatus = findViewById(R.id.update_item_status);

        backButton = findViewById(R.id.back_button);
        backButton.setVisibility(View.VISIBLE); // Show back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set only for add-on changes here; status and stock saves set their
                // own result before finishing.
                if (isAddOnUpdated) {
                    Intent resultIntent = new Intent();
                    setResult(RESULT_OK, resultIntent);
                }
                finish();
            }
        });

        // Only tablet landscape keeps the XML layout as it is; phone landscape lays the cards out
        // side by side, and portrait on either device widens both sections to full width and
        // stacks the cards vertically.
        if (isTablet) {
            if (isLandscape) {
                // Tablet landscape mode: layout is already set for horizontal
            } else {
                // Tablet portrait mode: make layout vertical
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemNameLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemNameLayout.setLayoutParams(layoutParams);

                // Stretch out_of_stock_layout to full width
                LinearLayout.LayoutParams layoutParamsOutOfStock = (LinearLayout.LayoutParams) outOfStockLayout.getLayoutParams();
                layoutParamsOutOfStock.width = ViewGroup.LayoutParams.MATCH_PARENT;
                outOfStockLayout.setLayoutParams(layoutParamsOutOfStock);

                // Set orientation for the card layout
                cardViewLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else {
            if (isLandscape) {

                cardViewLayout.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                // Mobile portrait mode: set vertical layout
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemNameLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemNameLayout.setLayoutParams(layoutParams);

                // Stretch out_of_stock_layout to full width
                LinearLayout.LayoutParams layoutParamsOutOfStock = (LinearLayout.LayoutParams) outOfStockLayout.getLayoutParams();
                layoutParamsOutOfStock.width = ViewGroup.LayoutParams.MATCH_PARENT;
                outOfStockLayout.setLayoutParams(layoutParamsOutOfStock);

                // Set orientation for the card layout
                cardViewLayout.setOrientation(LinearLayout.VERTICAL);
            }
        }
        // The chosen time text is written into outOfStockTime, which getMenuData later reads as
        // the HH:mm part of the out-of-stock end.
        timePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.showTimePicker(context, (time, hour, minute) -> {
                    outOfStockTime.setText(time);
                    Log.d("TIME", "Selected: " + hour + ":" + minute);
                });

            }
        });

        itemName.setText(currentItem.ItemName);
        // The location date-time is split on the first space, so it must contain a date and a time
        // separated by one; for example "yyyy-MM-dd HH:mm:ss" gives a date part and a time part.
        String locationDateTime = ConstantVariables.getCurrentDateTimeOfLocation(context);

        // Split into date and time
        String[] parts = locationDateTime.split(" ");
        datePart = parts[0];
        String timePart = parts[1];
        // Shown as MM-dd-yyyy, while datePart keeps yyyy-MM-dd for the request.
        tvOutOfStockDate.setText(convertDateFormat(datePart));
        defaultTime = getCurrentTimePlusHours();
        // Stays false unless the stored out-of-stock end parses in MM/dd/yyyy HH:mm:ss and falls
        // on the same year and day of year as the location calendar.
        boolean isSameDay = false;
        Calendar locationtime = ConstantVariables.getLocationCalender(context);
        String dateTimeStr = currentItem.getItemOOSToDateTime();
        if (dateTimeStr != null && !dateTimeStr.trim().isEmpty()) {
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());

            try {
                // A value that does not parse throws into the catch below, which only logs, so
                // isSameDay stays false.
                Date date = formatter.parse(dateTimeStr);
                if (date != null) {
                    Calendar dateCalendar = Calendar.getInstance();
                    dateCalendar.setTime(date);
                    isSameDay = (dateCalendar.get(Calendar.YEAR) == locationtime.get(Calendar.YEAR)) &&
                            (dateCalendar.get(Calendar.DAY_OF_YEAR) == locationtime.get(Calendar.DAY_OF_YEAR));
                    Log.d("DATE_CHECK", "OOS Date : " + formatter.format(dateCalendar.getTime()));
                    Log.d("DATE_CHECK", "Current  : " + formatter.format(locationtime.getTime()));
                    Log.d("DATE_CHECK", "Same Date: " + isSameDay);
                }
            } catch (Exception e) {
                Log.e("DATE_CHECK", "Invalid date format: " + dateTimeStr, e);
            }
        }
        // Only an out-of-stock window ending today is prefilled with its end time and checkbox
        // state; otherwise the time stays as in the layout and isOutOfStock stays "-1", so no
        // stock change is sent unless the box is touched.
        if (isSameDay) {
            outOfStockTime.setText(defaultTime);
            if (currentItem.getIsOutOfStock().equalsIgnoreCase("true")) {
                // The listener is not attached yet, so isOutOfStock must be set by hand next to
                // each setChecked.
                outOfStockCheckbox.setChecked(true);
                isOutOfStock = "1";
            } else {
                outOfStockCheckbox.setChecked(false);
                isOutOfStock = "0";
            }
        }

        // Updates both the field and the setter on currentItem and records "1" or "0" for the
        // request.
        outOfStockCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                currentItem.isOutOfStock = "true";
                currentItem.setIsOutOfStock("true");
                isOutOfStock = "1"; // Item is out of stock
            } else {
                currentItem.isOutOfStock = "false";
                currentItem.setIsOutOfStock("false");
                isOutOfStock = "0"; // Item is in stock
            }
        });

        // Set switch state & listener
        itemStatus = currentItem.Status;

        // Status "1" turns the switch on and "2" turns it off; any other value leaves the switch
        // as in the layout and is sent unchanged unless the user toggles it.
        if (Objects.equals(itemStatus, "1")) {
            itemActiveSwitch.setChecked(true);
        } else if (Objects.equals(itemStatus, "2")) {
            itemActiveSwitch.setChecked(false);
        }
        // Attached after the initial setChecked, so only a user toggle overwrites the status read
        // from the item.
        itemActiveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    itemStatus = "1";
                } else {
                    itemStatus = "2";
                }
            }
        });
        updateItemStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item id is copied to the field here, and the result intents built in the
                // callbacks read it.
                itemId = currentItem.ItemId;
                getMenuData(itemId);
            }
        });
        connectionStatusIndicator = findViewById(R.id.checkStatus);
        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();
        // The service is started whichever way the permission check returns; only in the second
        // branch are exceptions from the start swallowed.
        if (PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this,this)) {
            startInternetConnectionCheckerService();
        } else {
            try {
                startInternetConnectionCheckerService();
            } catch (Exception ignored) {
            }
        }
        setAddonAdapter();
    }
    /**
     * Reformats a yyyy-MM-dd date as MM-dd-yyyy, moving the year to the end; if parsing fails the
     * input string is returned unchanged, so the label still shows something.
     */
    public static String convertDateFormat(String inputDate) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());

            Date date = inputFormat.parse(inputDate); // Convert string to date
            return outputFormat.format(date);         // Convert date to MM-dd-yyyy string
        } catch (Exception e) {
            e.printStackTrace();
            return inputDate; // fallback if parsing fails
        }
    }

    /**
     * Adds no hours: it returns only the HH:mm part of the stored out-of-stock end, so "…
     * 14:30:00" gives "14:30". Any parse failure, including a missing value, ends in the empty
     * string.
     */
    private String getCurrentTimePlusHours() {
        // Original datetime string
        String originalDateTime = currentItem.getItemOOSToDateTime();

        // Input format matches the original date
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        // Output format for time only
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");

        try {
            // Parse the original datetime
            Date date = inputFormat.parse(originalDateTime);

            // Format just the time
            String timeOnly = outputFormat.format(date);

            System.out.println("Extracted time: " + timeOnly);

            return timeOnly;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Hands the item's add-on list and this activity to MenuItemAddonOptionAdapter and shows it as
     * a vertical, non-reversed list.
     */
    private void setAddonAdapter() {
        ArrayList<ItemListResponseModel.ItemList.AddOnList> addOnList = currentItem.getAddOnList();
        MenuItemAddonOptionAdapter adapter = new MenuItemAddonOptionAdapter(addOnList, context,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        addonRecyclerView.setLayoutManager(layoutManager);
        addonRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        addonRecyclerView.setAdapter(adapter);
    }
    /**
     * Callback shape for a chosen date: the display text plus the parsed Date.
     */
    public interface onDateSelectedListener {
        void onDateSelected(String dateText, Date selectedDate);
    }

    /**
     * Callback shape for a chosen time: the display text plus hour and minute as ints.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(String timeText, int hour, int minute);
    }
    /**
     * Returns at once if the dialog is already showing, so repeated offline broadcasts don't
     * rebuild it. Any exception while building it is swallowed and no dialog appears.
     */
    public void showInternetDialog(boolean internetStatus) {
        try {
            if (internetConnectionDialog.isShowing()) return;
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Not cancelable, so only the OK button closes the warning.
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView errorMsgListRecyclerView = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton submitButton = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelButton = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView headerTitle = internetConnectionDialog.findViewById(R.id.header_title);
            headerTitle.setText("Warning‼️");
            submitButton.setText("UNDERSTOOD");
            // The cancel button is hidden, so its listener below only runs if the button is made
            // visible again.
            cancelButton.setVisibility(View.GONE);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            // The dialog lists a single "No Internet Connection" entry through the shared
            // error-message adapter in a one-column grid.
            List<PlaceOrderResponseModel.ErrorInfo> ErrorDataArrayList = new ArrayList<>();
            ErrorDataArrayList.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the warning also clears the service's shared isShowWarning flag,
                    // which the receiver checks before showing the dialog or playing the voice
                    // again.
                    internetConnectionDialog.dismiss();
                    if (mIsForeground) {
                        NoInternetVoiceHelper.stopVoice();
                    }
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });
            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorInfoArrayList = new ArrayList<>();
            errorInfoArrayList.addAll(ErrorDataArrayList);

            ErrorMsgListRecyclerAdapter errorMsgListRecyclerAdapter = new ErrorMsgListRecyclerAdapter(errorInfoArrayList, context, true);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            errorMsgListRecyclerView.setLayoutManager(layoutManager);
            errorMsgListRecyclerView.setItemAnimator(new DefaultItemAnimator());
            errorMsgListRecyclerView.setAdapter(errorMsgListRecyclerAdapter);
            // Hides the system bars on the dialog's own window before it is shown.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();
            DialogTouchListener.attach(internetConnectionDialog, this);
        } catch (Exception ignored) {

        }
    }

    /**
     * ContextCompat.startForegroundService starts the service as a foreground service on Android
     * versions that require it and as a plain service on older ones.
     */
    private void startInternetConnectionCheckerService() {
        Intent serviceIntent = new Intent(this, InternetConnectionCheckerService.class);
        ContextCompat.startForegroundService(this, serviceIntent);
    }

    /**
     * Handles the connectivity service's broadcasts; actions other than 6 and 7 are ignored.
     */
    private final BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // A broadcast without the "action" extra gets -1 and matches neither case.
            int action = intent.getIntExtra("action", -1);
            Bundle extras = intent.getExtras();
            switch (action){
                // Offline: the dialog and voice appear only while the screen is in front and the
                // service's warning flag is set, but the status badge is updated either way.
                case ConstantVariables.MSG_ON_INTERNET_GONE:
                    try {
                        if (InternetConnectionCheckerService.isShowWarning && mIsForeground){
                            showInternetDialog(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                        NoInternetVoiceHelper.playVoice();
                    }
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    break;
                // Online: closes any open warning and stops the voice only if it could have been
                // started, then marks the badge online.
                case ConstantVariables.MSG_ON_INTERNET_AVAIL:
                    try {
                        if (internetConnectionDialog.isShowing()) internetConnectionDialog.dismiss();
                        if (mIsForeground  && InternetConnectionCheckerService.isShowWarning) {
                            NoInternetVoiceHelper.stopVoice();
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
    protected void onResume() {
        super.onResume();
        // The flag is set before registering, so a broadcast delivered right after registration
        // already sees the screen as in front.
        mIsForeground = true;
        registerServiceBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Broadcasts stop once the screen is hidden; connectivity changes while paused are not
        // shown until the next broadcast after onResume.
        mIsForeground = false;
        unregisterServiceBroadcast();
    }
    /**
     * Sends an add-on out-of-stock change as JSON through ConstantVariables.getBase64RequestJson,
     * showing a modal, non-cancelable progress dialog until the reply.
     */
    public void updateAddonOOS(AddonOOSNewReqModel addonOOSReqModel) {
        String addonReqJsonString = gson.toJson(addonOOSReqModel);
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        Retrofit retrofitClient = RetrofitClient.getInstance("https://pos-api.example/");
        Call<DataModel> call = retrofitClient.create(LunchAPI.class).iSaveItemAddOnOptionOutOfStock(ConstantVariables.getBase64RequestJson(addonReqJsonString));
        call.enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, final Response<DataModel> response) {
                Log.d("RegisterKIOSKDevice", "#### " + "-------" + ">" + " " + call.request().url().toString() + " - " + "responseCODE" + ": " + response.code()
                );
                try {
                    // The dialog is dismissed directly, not through dismissProgressBar, so this
                    // call does not wait for the shared flag.
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                // A non-2xx reply shows its code and returns before any message handling.
                if (!response.isSuccessful()) {
                    int responseCode = response.code();
                    Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                    return;
                }

                // Initialize variables for processed response data
                boolean isSuccess = false;
                String message = "";
                // Success needs HTTP 200, a non-null body and service status "S"; only then is the
                // result set with itemId and itemStatus and the screen closed.
                if (response.code() == 200) {
                    DataModel responseModel = response.body();
                    if (responseModel != null) {
                        Log.d("RegisterPOSDevice", "#### " + "-------" + ">" + " " + "resStr" + ": " + gson.toJson(responseModel));
                        if (responseModel.getMessage() != null) {
                            message = responseModel.getMessage();
                        }
                        if (responseModel.getServiceStatus()!=null&&responseModel.getServiceStatus().equals("S")){
                            isSuccess = true;
                            itemId = currentItem.ItemId;
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("itemId", itemId);
                            returnIntent.putExtra("itemStatus", itemStatus);
                            Log.d("item status", itemStatus);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                }

                // A missing or empty server message falls back to a generic text, shown red on
                // failure and green on success.
                if (message.isEmpty()) {
                    message = "Something went wrong";
                }

                if (isSuccess) {
                    Helper.showGreenToast(context, message);
                } else {
                    Helper.showToast(context, message);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.d("GetItemDetail", "#### " + "$$$$" + " ---------> " + call.request().url() + " " + "EXCEPTION" + ": " + t.getLocalizedMessage());
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                isOneApiCalled = true;
                if (!call.isCanceled()) {
                    Helper.showToast(context, "Check your network connection");
                }
            }
        });

    }

    /**
     * Needs "restLocationId" and "menuId" in the "aafespos" preferences as numeric strings, since
     * both go through Integer.parseInt. With status returning first: the first callback's
     * dismissProgressBar does nothing because the flag is false, it then sets the flag, and the
     * out-of-stock reply dismisses the dialog and finishes. The reverse order works the same way.
     */
    public void getMenuData(int itemId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", MODE_PRIVATE);
        String locationId = sharedPreferences.getString("restLocationId", "");
        // The station id comes from Helper.getDeviceId and goes into both requests.
        String stationId = Helper.getDeviceId(context);
        String menuId = sharedPreferences.getString("menuId", "");
        int menuID = Integer.parseInt(menuId);
        int restLocationId = Integer.parseInt(locationId);

        Log.d("MenuItemDetails", "####" + "-> itemStatus: " + itemStatus);
        isOneApiCalled = false;
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);

        // The status request carries the location, station and menu ids plus the item id and the
        // current itemStatus string.
        ItemStatusRequestModel req = new ItemStatusRequestModel(
                "POS_UNIQUE_KEY_PLACEHOLDER",
                new ItemStatusRequestModel.Data(
                        restLocationId,
                        stationId,
                        menuID,
                        new ItemStatusRequestModel.Data.IPOSData(
                                itemId,
                                itemStatus
                        )
                )
        );

        String addonReqJsonString = gson.toJson(req);
        Retrofit retrofitClient = RetrofitClient.getInstance("https://pos-api.example/");
        Call<DataModel> call =
                retrofitClient.create(LunchAPI.class)
                        .SaveItemStatus(
                                ConstantVariables.getBase64RequestJson(addonReqJsonString)
                        );

        call.enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, final Response<DataModel> response) {
                Log.d("GetItemStatusDetail", "#### " + "-------" + ">" + " " + call.request().url().toString() + " - " + "responseCODE" + ": " + response.code()
                );
                // Runs before isOneApiCalled is set below, so only the second of the two replies
                // dismisses the dialog.
                dismissProgressBar();
                if (response.body() != null) {
                    DataModel responseModel = response.body();
                    String res;
                    if (responseModel.getMessage() != null) {
                        res = responseModel.getMessage();

                        switchMsg = true;
                        Log.d("out of stock response", responseModel.getMessage());
                        itemStatusUpdated = true;

                        // Finishes only if the out-of-stock reply has already come back; otherwise
                        // the flag set below lets that reply finish instead.
                        if (isOneApiCalled) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("itemId", itemId);
                            returnIntent.putExtra("itemStatus", itemStatus);
                            Log.d("item status", itemStatus);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                }

                isOneApiCalled = true;

                // An error code is shown as a toast even when the body held a message, since the
                // two checks are separate.
                if (!response.isSuccessful()) {
                    int responseCode = response.code();
                    Helper.showToast(context, "Error in Item Status Update. Please Try Again.. responseCode: " + responseCode);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.d("GetItemDetail", "#### " + "$$$$" + " ---------> " + call.request().url() + " " + "EXCEPTION" + ": " + t.getLocalizedMessage());
                dismissProgressBar();
                isOneApiCalled = true;
                if (!call.isCanceled()) {

                    Helper.showToast(context, "Check your network connection");
                }
            }
        });

        // From and to times are sent only when the item is marked out of stock; otherwise both
        // stay null in the request.
        String fromTime = null;
        String toTime = null;
        if(isOutOfStock.equals("1")){

            String stHours = outOfStockTime.getText().toString();
            // The end time is the location's date plus the chosen HH:mm and ":00", e.g. a date
            // part and "14:30" give "<date> 14:30:00".
            toTime = datePart + " " + stHours + ":00";
            try {
                // The start time is the location's current time re-emitted in the same yyyy-MM-dd
                // HH:mm:ss form; if it can't be parsed,
                // ConstantVariables.getTimeToSaveLocationCurrentDate supplies it.
                String locationTime = ConstantVariables.getCurrentDateTimeOfLocation(context);
                // parse
                android.icu.text.SimpleDateFormat inputFormat = new android.icu.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = inputFormat.parse(locationTime);

                // format
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                fromTime = outputFormat.format(date);
            } catch (Exception e) {
               fromTime = ConstantVariables.getTimeToSaveLocationCurrentDate();
            }
        }

        Log.d("MenuItemDetails", "####" + "-> isOutOfStock: " + isOutOfStock);
        Log.d("MenuItemDetails", "####" + "-> OutOfStock date: " + datePart +" "+outOfStockTime.getText().toString()+":10");

        // Built from the same location, station and item ids as the status request, so both
        // requests describe the same item.
        ItemOutOfStockRequestModel.Data outofStockData = new ItemOutOfStockRequestModel.Data(
                restLocationId,
                stationId,
                itemId,
                isOutOfStock,
                fromTime,
                toTime
        );
        ItemOutOfStockRequestModel outofStockReq = new ItemOutOfStockRequestModel(
                "POS_UNIQUE_KEY_PLACEHOLDER",
                outofStockData
        );
        String outofStockJsonString = gson.toJson(outofStockReq);
        // Log only the payload data so the request key stays out of the logs
        Log.d("MenuItemDetails", "####" + "-> OutOfStock json: " + gson.toJson(outofStockData));
        Retrofit outOfStockClient = RetrofitClient.getInstance("https://pos-api.example/");
        Call<DataModel> outOfStockCall = outOfStockClient.create(LunchAPI.class).ItemOutOfStock(ConstantVariables.getBase64RequestJson(outofStockJsonString));
        outOfStockCall.enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, final Response<DataModel> response) {
                // Called before the flag is updated, so the dialog closes here only if the status
                // reply came first.
                dismissProgressBar();
                if (response.body() != null) {
                    DataModel responseModel = response.body();
                    String res;
                    if (responseModel.getMessage() != null) {
                        res = responseModel.getMessage();

                        outofStockMsg = true;
                        Log.d("out of stock response", responseModel.getMessage());

                        // If the status reply has already arrived the screen closes with the
                        // result; otherwise the flag is set so the status callback closes it.
                        if (isOneApiCalled) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("itemId", itemId);
                            returnIntent.putExtra("itemStatus", itemStatus);
                            Log.d("item status", itemStatus);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                        else {
                            isOneApiCalled = true;
                        }
                    }
                    // Set whenever a body arrives, even one without a message.
                    outofStockUpdated = true;

                }

                // Set on every reply, so a reply without a message still lets the other callback
                // dismiss the dialog and finish.
                isOneApiCalled = true;
                if (!response.isSuccessful()) {
                    int responseCode = response.code();
                    Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.d("ItemOutOfStockDetail", "#### " + "$$$$" + " ---------> " + call.request().url() + " " + "EXCEPTION" + ": " + t.getLocalizedMessage());
                dismissProgressBar();
                isOneApiCalled = true;
                if (!call.isCanceled()) {
                    Helper.showToast(context, "Check your network connection");
                }
            }
        });
    }
    /**
     * Shared by the callbacks of getMenuData and updateAddonOOS: false until one reply or failure
     * has been handled, which tells the next one it is second.
     */
    boolean isOneApiCalled = false;
    /**
     * Acts only once isOneApiCalled is true; any exception, such as a dialog that was never
     * created, is swallowed.
     */
    public void dismissProgressBar(){
        if(isOneApiCalled) {
            try {
                progressDialog.dismiss();
            }catch (Exception ignored){}
        }
    }
    /**
     * Shows one green toast if either call reported a message.
     */
    private void checkAndShowSuccessMessage(){
        if(outofStockMsg || switchMsg){
            Helper.showGreenToast(context,"Data has been updated Successfully");
        }
    }
    /**
     * Immersive sticky mode hides the status and navigation bars, and the layout flags keep
     * content laid out as if the bars were gone, so it does not jump when they reappear briefly.
     */
    private void hideSystemUI(View decorView) {
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
