/*
 * Lets staff create or edit one alert with a name, start and close date-times and an active
 * switch, and posts it to the server as an encoded JSON request. onCreate wires the views and
 * reads the optional extras; in edit mode setDetails fills the form and stores the alert id that
 * onSaveClick later sends. onSaveClick checks the fields in order, merges each date and time text
 * through buildDateTimeForApi, and finishes with RESULT_OK only when the server answers with
 * status "S". Meanwhile a connectivity service is started, and its local broadcasts, received only
 * between onResume and onPause, switch an Online/Offline badge and show or clear a no-internet
 * dialog and voice warning.
 */
package com.taldedex.pos.activity.AlertManagement;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.AppBaseActivity;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.AlertAddReqtModel;
import com.taldedex.pos.model.AlertsModel;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AlertsAddEditActivity extends AppBaseActivity {

    /**
     * The date views hold text that buildDateTimeForApi parses as MM-dd-yyyy, and the time views
     * hold text it parses as hh:mm a, so pickers, setDetails and that method must agree on these
     * formats.
     */
    TextView startDate,startTime,endDate,endTime,activeText,connectionStatusIndicator;
    EditText name;
    ImageView backButton;
    Button btn_close,btn_save,btn_delete;
    SwitchCompat toggleButtonActive;
    /**
     * True only while serviceBroadcastReceiver is registered, so register and unregister can be
     * called again without registering twice or unregistering a receiver that is not registered.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;

    Context context;
    /**
     * Set only when the extras carry isForEdit true; when it stays false the switch defaults to on
     * and the delete button is hidden.
     */
    boolean isForEdit = false;
    Gson gson = new Gson();
    AlertsModel.AlertList rowData;
    /**
     * Sent as the alert id in every save request; it stays 0 for a new alert and takes the loaded
     * alert's id once setDetails reaches that step.
     */
    int row_id = 0;
    ProgressDialog progressDialog;
    /**
     * Built once in onCreate and reused: showInternetDialog refills and shows it, and the
     * internet-available broadcast dismisses it.
     */
    Dialog internetConnectionDialog;
    NoInternetVoiceHelper noInternetVoiceHelper;

    /**
     * Reacts to the connectivity service's local broadcasts, selected by the integer "action"
     * extra; it only fires while registered, that is between onResume and onPause.
     */
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // A missing action extra yields -1, which matches neither case and falls through to
            // default with no effect.
            int action = intent.getIntExtra("action", -1);
            intent.getExtras();
            switch (action) {
                case ConstantVariables.MSG_ON_INTERNET_AVAIL:

                    // Dismissal and voice stop are wrapped so that a failure there cannot keep the
                    // badge below from switching to Online.
                    try {
                        if (internetConnectionDialog.isShowing()) {
                            internetConnectionDialog.dismiss();
                        }
                        // Uses the same foreground and warning-flag test that started the voice in
                        // the internet-gone case.
                        if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                            noInternetVoiceHelper.stopVoice();
                        }
                    } catch (Exception ignored) {
                    }

                    connectionStatusIndicator.setText("Online");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_online));

                    break;
                case ConstantVariables.MSG_ON_INTERNET_GONE:
                    try {
                        // The dialog appears only while the shared warning flag is still set; once
                        // its OK button clears the flag, later offline events skip the dialog and
                        // voice, but the badge below still changes.
                        if (InternetConnectionCheckerService.isShowWarning && mIsForeground) showInternetDialog(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                        noInternetVoiceHelper.playVoice();
                    }

                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));

                    break;

                default:
            }
        }


    };

    /**
     * Set true before the receiver is registered and false before it is unregistered, so broadcast
     * handling and the dialog's OK button can tell whether this screen is visible.
     */
    private boolean mIsForeground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_alerts_add_edit);
        // Must be assigned before the receiver or any network callback runs, since both read it.
        context=AlertsAddEditActivity.this;

        connectionStatusIndicator = findViewById(R.id.checkStatus);

        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();

        if (PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this, this)) {
            startInternetConnectionCheckerService();
        } else {
            try {
                startInternetConnectionCheckerService();
            } catch (Exception e) {

            }
        }

        startDate=findViewById(R.id.startDate);
        startTime=findViewById(R.id.startTime);
        endDate=findViewById(R.id.endDate);
        endTime=findViewById(R.id.endTime);
        name=findViewById(R.id.name);
        backButton=findViewById(R.id.back_button);
        btn_close=findViewById(R.id.btn_close);
        btn_save=findViewById(R.id.btn_save);
        btn_delete=findViewById(R.id.btn_delete);
        activeText=findViewById(R.id.activeText);
        toggleButtonActive=findViewById(R.id.toggleButtonActive);
        //Header Configuration
        View header = findViewById(R.id.common_header);
        TextView headerTitle = header.findViewById(R.id.header_title);
        headerTitle.setText("Alert Details");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClick();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered before the extras are read, so the setChecked calls below and in setDetails
        // also run it and update the label.
        toggleButtonActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    activeText.setText("Active");
                }
                else{
                    activeText.setText("InActive");
                }
            }
        });

        // For editing, the caller passes the alert as a JSON string under "data", which Gson turns
        // into an AlertList for setDetails.
        Bundle bundle =getIntent().getExtras();
        if(bundle!=null){
            if(bundle.getBoolean("isForEdit")){
                isForEdit=true;
                String data=bundle.getString("data");
                rowData = gson.fromJson(data, AlertsModel.AlertList.class);
                setDetails();

            }
        }
        // A new alert starts active, and there is nothing to delete yet.
        if(!isForEdit){
            toggleButtonActive.setChecked(true);
            btn_delete.setVisibility(View.GONE);
        }
        setOnClicks();
    }

    private void setOnClicks() {
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each date picker gets the other date field's current text: the start picker
                // receives the end date and the end picker receives the start date.
                Helper.showDatePicker(context, "",endDate.getText().toString(),false, (selectedDate, dateObj) -> {
                    startDate.setText(selectedDate);
                    Log.d("Start Date", "Selected: " + selectedDate);
                });

            }
        });
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text written here is later parsed with the pattern hh:mm a, so its format
                // must stay in step with that pattern or the request carries an empty value.
                Helper.showTimePicker(context, (view, selectedHour, selectedMinute) -> {
                    String time12hr = Helper.formatTo12Hour(selectedHour, selectedMinute);
                    startTime.setText(time12hr);
                    Log.d("TIME", "Selected: " + selectedHour + ":" + selectedMinute);
                });
            }
        });
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.showDatePicker(context, startDate.getText().toString(),"",false, (selectedDate, dateObj) -> {
                    endDate.setText(selectedDate);
                    Log.d("Start Date", "Selected: " + selectedDate);
                });
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.showTimePicker(context, (view, selectedHour, selectedMinute) -> {
                    String time12hr = Helper.formatTo12Hour(selectedHour, selectedMinute);
                    endTime.setText(time12hr);
                    Log.d("TIME", "Selected: " + selectedHour + ":" + selectedMinute);

                });
            }
        });

    }

    private void onSaveClick() {
        // Checks run in field order and stop at the first empty one with its own message; trimming
        // makes a whitespace-only entry count as empty.
        if(name.getText().toString().trim().isEmpty()){
            Helper.showToast(context,"Please enter alert");
            return;
        }
        if(startDate.getText().toString().trim().isEmpty()){
            Helper.showToast(context,"Please select start date");
            return;
        }
        if(startTime.getText().toString().trim().isEmpty()){
            Helper.showToast(context,"Please select start time");
            return;
        }
        if(endDate.getText().toString().trim().isEmpty()){
            Helper.showToast(context,"Please select close date");
            return;
        }
        if(endTime.getText().toString().trim().isEmpty()){
            Helper.showToast(context,"Please select close time");
            return;
        }

        String nameStr=name.getText().toString().trim();
        String ST_date=startDate.getText().toString().trim();
        String ST_time=startTime.getText().toString().trim();
        String E_date=endDate.getText().toString().trim();
        String E_time=endTime.getText().toString().trim();
        boolean activeStat=toggleButtonActive.isChecked();

        String start_DateTime="";
        String end_DateTime="";
        // Each value is an empty string when its date or time text does not match the expected
        // patterns.
        start_DateTime= buildDateTimeForApi(ST_date,ST_time);
        end_DateTime= buildDateTimeForApi(E_date,E_time);


        SharedPreferences sp = context.getSharedPreferences("aafespos", MODE_PRIVATE);
        String restaurantLocId =sp.getString("restLocationId","");
        sp.getString("token","");
        String deviceId = Helper.getDeviceId(context);
        // A missing or non-numeric stored location id, for example the default "", throws
        // NumberFormatException and leaves the id at 0.
        int restLocationId=0;
        try{
            restLocationId = Integer.parseInt(restaurantLocId);
        }catch (Exception e){
            restLocationId=0;
        }

        String locationReqToken="YOUR_LOCATION_REQUEST_TOKEN";
        // The request nests the alert record (id, text, start, end, active flag) inside a data
        // block with location and device ids, under an outer model that adds the request token.
        AlertAddReqtModel.Data.RestAlertD restAlertD=new AlertAddReqtModel.Data.RestAlertD(row_id,nameStr,start_DateTime,end_DateTime,activeStat);
        AlertAddReqtModel.Data data =new AlertAddReqtModel.Data(restLocationId,deviceId,restAlertD);
        AlertAddReqtModel alertAddReqtModel=new AlertAddReqtModel(locationReqToken,data);

        // The JSON is passed through ConstantVariables.getBase64RequestJson before it becomes the
        // call's argument.
        String reqString=gson.toJson(alertAddReqtModel);
        // Indeterminate and not cancelable, so the form cannot be used while the request runs;
        // each callback dismisses it first inside a try so a dismissal error does not stop
        // response handling.
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);

        try {
            Retrofit retrofit = RetrofitClient.getInstance("https://pos-api.example/");
            LunchAPI service = retrofit.create(LunchAPI.class);
            Call<DataModel> call = service.iSaveRestaurantAlert(ConstantVariables.getBase64RequestJson(reqString));

            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    Log.d("v", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());

                    try {
                        // Any non-2xx code shows a toast with the code and ends handling.
                        if (!response.isSuccessful()) {
                            int responseCode = response.code();
                            Helper.showToast(context,"Error Please Try Again.. responseCode: "+responseCode);
                            return;
                        }
                        else {
                            String errorMsg="";
                            // Only an exact 200 is examined further; any other 2xx code, a null
                            // body or a missing service status falls through to the generic toast
                            // at the end.
                            if (response.code() == 200) {
                                DataModel model = response.body();
                                if (model != null) {

                                    gson.toJson(model);

                                    if(model.getMessage()!=null){
                                        errorMsg=model.getMessage();
                                    }


                                    // With a status present, "S" counts as success and any other
                                    // value shows the server message, which is empty when the
                                    // message is null; both branches return before the generic
                                    // toast.
                                    if(model.getServiceStatus()!=null){
                                        if(model.getServiceStatus().equals("S")){
                                            Helper.showGreenToast(context,errorMsg);

                                            // Reports success to the starting activity with an
                                            // empty result intent and closes the form.
                                            Intent intent = new Intent();
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                        else{
                                            Helper.showToast(context,errorMsg);
                                        }
                                        return;
                                    }

                                }
                            }
                        }
                    }catch (Exception e){
                    }
                    Helper.showToast(context,"Something went wrong!");
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    // A call that was not cancelled is reported as a network problem; a cancelled
                    // one gets a generic retry message.
                    if (!call.isCanceled()) {
                        Helper.showToast(context,"Check your network connection");
                    }
                    else {
                        Helper.showToast(context,"Something went, Please try again.");
                    }
                }
            });
        } catch (Exception e) {
            Log.d("cancel order exception", e + "");
        }

    }

    /**
     * Merges a date text (MM-dd-yyyy) and a 12-hour time text (hh:mm a) into yyyy-MM-dd
     * HH:mm:ss.SSS. For example, time "02:30 PM" gives hour 14 and minute 30, so the time part is
     * 14:30:00.000, and "12:05 AM" gives 00:05:00.000. Any parse error or null result returns an
     * empty string instead of throwing.
     */
    public static String buildDateTimeForApi(String dateStr, String timeStr) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

            Date date = dateFormat.parse(dateStr);
            Date time = timeFormat.parse(timeStr);

            if (date == null || time == null) return "";

            Calendar dateCal = Calendar.getInstance();
            dateCal.setTime(date);

            Calendar timeCal = Calendar.getInstance();
            timeCal.setTime(time);

            // Only hour and minute are copied from the parsed time, so that parse's default date
            // is dropped; seconds and milliseconds are zeroed, so the output always ends in
            // :00.000.
            dateCal.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
            dateCal.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
            dateCal.set(Calendar.SECOND, 0);
            dateCal.set(Calendar.MILLISECOND, 0);

            return outFormat.format(dateCal.getTime());

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Fills the form from rowData; each text field is set only when its source value is non-null,
     * so missing values leave the view as it was.
     */
    private void setDetails() {
        try{
            if(rowData.getAlertText()!=null){
                name.setText(rowData.getAlertText());
            }
            if(rowData.getStartDate()!=null){
                // The listener receives the stored value split into date and time texts and fills
                // both views of the pair.
                Helper.convertDateTime(rowData.getStartDate(), new OnDateTimeConvertedListener() {
                    @Override
                    public void onConverted(String formattedDate, String formattedTime, Date pickerDate) {
                        startDate.setText(formattedDate);
                        startTime.setText(formattedTime);
                    }
                });
            }
            if(rowData.getEndDate()!=null){
                Helper.convertDateTime(rowData.getEndDate(), new OnDateTimeConvertedListener() {
                    @Override
                    public void onConverted(String formattedDate, String formattedTime, Date pickerDate) {
                        endDate.setText(formattedDate);
                        endTime.setText(formattedTime);
                    }
                });
            }
            // Taken after the date steps inside the same try, so an exception from an earlier step
            // leaves row_id at 0.
            row_id=rowData.getRestAlertId();

            // setChecked also runs the switch listener; the explicit label set here gives the same
            // text.
            if (rowData.isActive()) {
                toggleButtonActive.setChecked(true);
                activeText.setText("Active");
            } else {
                toggleButtonActive.setChecked(false);
                activeText.setText("InActive");
            }
        }catch (Exception e){

        }


    }

    /**
     * Callback that Helper.convertDateTime uses to hand back split date and time texts; the
     * pickerDate argument is not read in this class.
     */
    public interface OnDateTimeConvertedListener {
        void onConverted(String formattedDate, String formattedTime, Date pickerDate);
    }


    /**
     * Shows the non-cancelable no-internet warning with one message row; the isConnected argument
     * is not read.
     */
    public void showInternetDialog(boolean isConnected) {
        try {
            // Returning while the dialog is visible keeps repeated offline broadcasts from
            // rebuilding it.
            if (internetConnectionDialog.isShowing()) {
                return;
            }

            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Not cancelable, so the dialog closes only through OK or the internet-available
            // broadcast.
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView recyclerViewErrors = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView headertitle = internetConnectionDialog.findViewById(R.id.header_title);
            headertitle.setText("Warning‼️");
            okBtn.setText("UNDERSTOOD");
            cancelBtn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorInfoArrayList = new ArrayList<>();

            PlaceOrderResponseModel.ErrorInfo errorInfo = new PlaceOrderResponseModel.ErrorInfo("No Internet Connection");
            errorInfoArrayList.add(errorInfo);
            // OK closes the dialog, stops the voice if this screen is visible, and clears the
            // shared static flag; while that flag stays false, later offline events show no dialog
            // and play no voice.
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    internetConnectionDialog.dismiss();
                    if (mIsForeground) {
                        noInternetVoiceHelper.stopVoice();
                    }
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });
            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorList = new ArrayList<>();
            errorList.addAll(errorInfoArrayList);
            ErrorMsgListRecyclerAdapter errorMsgListRecyclerAdapter = new ErrorMsgListRecyclerAdapter(errorList, context, true);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            recyclerViewErrors.setLayoutManager(layoutManager);
            recyclerViewErrors.setItemAnimator(new DefaultItemAnimator());
            recyclerViewErrors.setAdapter(errorMsgListRecyclerAdapter);
            // The immersive flags are applied to the dialog window before show so the bars stay
            // hidden while it is up.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());//Hide system UI
            internetConnectionDialog.show();
            DialogTouchListener.attach(internetConnectionDialog, this);
        } catch (Exception e) {

        }

    }

    /**
     * Uses startForegroundService, so the started service has to promote itself to the foreground
     * shortly after starting, as the platform requires.
     */
    private void startInternetConnectionCheckerService() {
        Intent intent = new Intent(this, InternetConnectionCheckerService.class);
        ContextCompat.startForegroundService(this, intent);
    }

    /**
     * Synchronized and guarded by the flag, so repeated onResume calls register the receiver once.
     */
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) return;

            // Basic registration
            IntentFilter filter = new IntentFilter(".aafesposbroadcast");
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, filter);
            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error registering broadcast receiver", e);
        }
    }

    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) return;
            // The flag is reset even when context is null, so a later register can run again.
            if (context != null) {
                LocalBroadcastManager.getInstance(context)
                        .unregisterReceiver(serviceBroadcastReceiver);
            }
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error unregistering broadcast receiver", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before registering so the first broadcast delivered already sees the screen as
        // visible.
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
     * Hides the status and navigation bars in sticky immersive mode: a swipe shows them briefly
     * and they hide again, while the layout flags keep the content from shifting.
     */
    private void hideSystemUI(View decorView) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
