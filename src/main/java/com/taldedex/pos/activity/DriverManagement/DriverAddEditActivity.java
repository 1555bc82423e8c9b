/*
 * Lets the user create a delivery driver or edit an existing one, then sends the record to a
 * remote service, while showing live connection status. onCreate decides the mode from the intent
 * extras. In edit mode it decodes a JSON row into rowData and setDetails fills the form and
 * captures row_id. In add mode the password input is hidden and pre-filled with a generated value.
 * onSaveClick validates the fields, builds a SaveDriverReqModel, serializes it with Gson and posts
 * it through Retrofit, returning RESULT_OK to the caller when the service answers with status "S".
 * Separately, a connection-checker service is started, and its local broadcasts are received only
 * between onResume and onPause; they drive the Online/Offline label, a warning dialog and a voice
 * prompt, all gated by mIsForeground and the service's shared isShowWarning flag.
 */
package com.taldedex.pos.activity.DriverManagement;

import android.app.Activity;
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
import com.taldedex.pos.helper.PasswordUtils;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.DriverListModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.model.SaveDriverReqModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callers learn that a save succeeded only through setResult(RESULT_OK) followed by finish();
 * closing by the back or close button returns without setting a result.
 */
public class DriverAddEditActivity extends AppBaseActivity {

    EditText name,email,phone,username,password,information,location,installation;
    ImageView backButton;
    Button btn_close,btn_save,btn_delete;
    TextView connectionStatusIndicator;

    TextView activeText;
    SwitchCompat toggleButtonActive;

    /**
     * Set only in onCreate from the "isForEdit" extra; while false, the delete button is hidden
     * and the active switch starts on.
     */
    boolean isForEdit = false;

    Context context;

    Gson gson = new Gson();
    /**
     * Decoded from the "data" extra in edit mode; it is read only by setDetails.
     */
    DriverListModel.DriverListData rowData;
    /**
     * Sent as the driver id in every save request; it stays 0 in add mode and takes the existing
     * driver's id once setDetails succeeds.
     */
    int row_id = 0;

    ProgressDialog progressDialog;


    TextInputLayout passwordTI;
    /**
     * Created once and reused by showInternetDialog, which returns early while it is already
     * showing, so repeated offline broadcasts never stack dialogs.
     */
    Dialog internetConnectionDialog;

    NoInternetVoiceHelper noInternetVoiceHelper;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_driver_add_edit);

        context = this;

        connectionStatusIndicator = findViewById(R.id.checkStatus);
        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();
        // Both branches start the service; only the second wraps the call, so a start failure
        // there is swallowed without a log.
        if (PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this, this)) {
            startInternetConnectionCheckerService();
        }else {
            try {
                startInternetConnectionCheckerService();
            }catch (Exception e){}
        }

        passwordTI = findViewById(R.id.passwordTI);
        password = findViewById(R.id.password);
        installation = findViewById(R.id.installation);
        location = findViewById(R.id.location);
        information = findViewById(R.id.information);
        username = findViewById(R.id.username);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        phone = findViewById(R.id.phone);
        backButton = findViewById(R.id.back_button);
        btn_close = findViewById(R.id.btn_close);
        btn_save = findViewById(R.id.btn_save);
        btn_delete = findViewById(R.id.btn_delete);
        activeText = findViewById(R.id.activeText);
        toggleButtonActive = findViewById(R.id.toggleButtonActive);

        View headerRootView = findViewById(R.id.common_header);
        TextView header_title = headerRootView.findViewById(R.id.header_title);
        header_title.setText("Driver Details");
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

        // Registered before the extras are processed, so the later setChecked calls update the
        // label through this listener whenever they actually change the switch state.
        toggleButtonActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    activeText.setText("Active");
                }else {
                    activeText.setText("InActive");
                }
            }
        });


        // With no extras at all, isForEdit stays false and the add-mode defaults below still
        // apply, but no password is generated, so saving is refused until the user types one.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getBoolean("isForEdit")){

                passwordTI.setVisibility(View.VISIBLE);
                isForEdit = true;
                String data = extras.getString("data");
                // If the "data" extra is missing, Gson returns null for a null string, and
                // setDetails then fails on its first access and silently leaves the form empty
                // with row_id at 0.
                rowData = gson.fromJson(data, DriverListModel.DriverListData.class);
                setDetails();
            }else {
                passwordTI.setVisibility(View.GONE);
                // The password is filled even though its input is hidden, so the password checks
                // in onSaveClick pass without the user seeing or typing it.
                String generatedPassword = PasswordUtils.generatePassword();
                password.setText(generatedPassword);
            }
        }
        if (!isForEdit){
            toggleButtonActive.setChecked(true);
            btn_delete.setVisibility(View.GONE);
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears; for
     * example a name of "   " trims to empty and shows "Please enter name" even if every other
     * field is blank too. The information field is the only optional input.
     */
    private void onSaveClick() {
        if (name.getText().toString().trim().isEmpty()){
            Helper.showToast(context, "Please enter name");
            return;
        }
        if (username.getText().toString().trim().isEmpty()){
            Helper.showToast(context, "Please enter username");
            return;
        }
        if (email.getText().toString().trim().isEmpty()){
            Helper.showToast(context, "Please enter email");
            return;
        }
        if (phone.getText().toString().trim().isEmpty()){
            Helper.showToast(context, "Please enter phone no");
            return;
        }
        if (location.getText().toString().trim().isEmpty()){
            Helper.showToast(context, "Please enter location name");
            return;
        }
        if (installation.getText().toString().trim().isEmpty()){
            Helper.showToast(context, "Please enter installation");
            return;
        }
        if (password.getText().toString().trim().isEmpty()){
            Helper.showToast(context, "Please enter password");
            return;
        }
        // Measured after trimming, so " abc " counts as three characters and is rejected, while
        // "abcd" passes.
        if (password.getText().toString().trim().length() < 4){
            Helper.showToast(context, "Please enter strong password");
            return;
        }

        String name_ = name.getText().toString().trim();
        String email_ = email.getText().toString().trim();
        String phone_ = phone.getText().toString().trim();
        String username_ = username.getText().toString().trim();
        String password_ = password.getText().toString().trim();
        String information_ = information.getText().toString().trim();
        String location_ = location.getText().toString().trim();
        String installation_ = installation.getText().toString().trim();

        boolean is_active = toggleButtonActive.isChecked();

        // The store id is read as a string with an empty default, which the parse below has to
        // turn into an int.
        SharedPreferences preferences = context.getSharedPreferences("aafespos", 0);
        String storeId_ = preferences.getString("restLocationId", "");
        preferences.getString("token", "");
        String mDeviceId = Helper.getDeviceId(context);

        SaveDriverReqModel.Data.DriverDetailsD driverDetailsD = null;
        SaveDriverReqModel saveDriverReqModel = null;
        // The details object is built before Integer.parseInt runs, so when the store id is empty
        // or non-numeric (parseInt("") throws NumberFormatException) the fallback still carries
        // the driver details and only the store id becomes 0.
        try {
            driverDetailsD = new SaveDriverReqModel.Data.DriverDetailsD(row_id,name_,email_,"","",username_,password_,is_active,information_,location_,installation_,phone_,"");
            saveDriverReqModel = new SaveDriverReqModel("YOUR_APP_ID",new SaveDriverReqModel.Data(Integer.parseInt(storeId_),mDeviceId,driverDetailsD));
        }catch (Exception e){
            saveDriverReqModel = new SaveDriverReqModel("YOUR_APP_ID",new SaveDriverReqModel.Data(0,mDeviceId,driverDetailsD));
        }
        String json = gson.toJson(saveDriverReqModel);
        // Indeterminate and not cancelable, so the user cannot act again until one of the Retrofit
        // callbacks dismisses it.
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait",
                true, false);
        try {
            LunchAPI service = RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class);
            // The JSON passes through ConstantVariables.getBase64RequestJson before sending;
            // enqueue runs the call asynchronously, and Retrofit on Android delivers these
            // callbacks on the main thread, which the toasts and finish() rely on.
            service.iSaveDeliveryDriver(ConstantVariables.getBase64RequestJson(json)).enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    // Dismissal is wrapped so an exception from it cannot stop the response from
                    // being handled.
                    try {
                        progressDialog.dismiss();
                    }catch (Exception e){}
                    Log.d("v", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());

                    try {
                        // Any non-2xx code returns here with the numeric code in the toast, for
                        // example "responseCode: 500".
                        if (!response.isSuccessful()){
                            int responseCode = response.code();
                            Helper.showToast(context,"Error Please Try Again.. responseCode: "+responseCode);
                            return;
                        }
                        // Only exactly 200 is processed; another 2xx such as 204 skips this block
                        // and ends at the generic failure toast.
                        if (response.code() == 200){
                            DataModel saveUserResponse = response.body();
                            if (saveUserResponse != null){
                                gson.toJson(saveUserResponse);
                                String message = "";
                                if (saveUserResponse.getMessage()!=null){
                                    message = saveUserResponse.getMessage();
                                }
                                // Status "S" means success; any other status shows the server's
                                // message, which is an empty string when the body carried none.
                                // Both paths return, so the generic toast below never follows
                                // them.
                                if (saveUserResponse.getServiceStatus() != null){
                                    if (saveUserResponse.getServiceStatus().equals("S")){
                                        Helper.showGreenToast(context, message);
                                        Intent intent = new Intent();
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }else {
                                        Helper.showToast(context,message);
                                    }
                                    return;
                                }
                            }
                        }

                    }catch (Exception e){

                    }
                    // Reached for a null body, a null service status, a 2xx code other than 200,
                    // or any exception thrown while handling the response.
                    Helper.showToast(context,"Something went wrong!");

                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                    }catch (Exception e){}
                    // A call that failed without being cancelled is reported as a network problem;
                    // a cancelled call gets the generic retry message.
                    if (!call.isCanceled()) {
                        Helper.showToast(context, "Check your network connection");
                    } else {
                        Helper.showToast(context, "Something went, Please try again.");
                    }
                }
            });
        } catch (Exception e) {
            Log.d("cancel order exception", "" + e);
        }
    }


    /**
     * Copies only non-null fields, leaving the rest at their layout defaults; one try covers every
     * step, so an exception stops the remaining fields, the id and the switch from being set, with
     * nothing logged.
     */
    private void setDetails() {
        try {
            if (rowData.getDriverName() != null){
                name.setText(rowData.getDriverName());
            }

            if (rowData.getEmailId() != null){
                email.setText(rowData.getEmailId());
            }
            if (rowData.getPhoneNumber() != null){
                phone.setText(rowData.getPhoneNumber());
            }
            if (rowData.getUsername() != null){
                username.setText(rowData.getUsername());
            }if (rowData.getBioInfo() != null){
                information.setText(rowData.getBioInfo());
            }
            if (rowData.getLocationName() != null){
                location.setText(rowData.getLocationName());
            }
            if (rowData.getInstallation() != null){
                installation.setText(rowData.getInstallation());
            }
            if (rowData.getPassword() != null){
                password.setText(rowData.getPassword());
            }
            // Capturing the id here is what makes a later save send the existing driver's id
            // instead of 0.
            row_id = rowData.getDriverId();

            // The label is set explicitly as well, because setChecked fires the listener only when
            // the state changes.
            if (rowData.isActive()){
                toggleButtonActive.setChecked(true);
                activeText.setText("Active");
            }else {
                toggleButtonActive.setChecked(false);
                activeText.setText("InActive");
            }
        }catch (Exception e){}
    }


    //Region Service Broadcasts
    private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * Reads the int "action" extra; a missing extra yields -1, and any value that matches neither
     * constant leaves the screen unchanged.
     */
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            int action = intent.getIntExtra("action", -1);
            Bundle extras = intent.getExtras();
            switch (action) {
                // network connected
                case ConstantVariables.MSG_ON_INTERNET_AVAIL:
                    try {
                        if (internetConnectionDialog.isShowing()) {
                            internetConnectionDialog.dismiss();
                        }

                        // The voice is stopped only when this screen is in front and the service's
                        // warning flag is still set, matching the condition under which it is
                        // started below.
                        if (mIsForeground && InternetConnectionCheckerService.isShowWarning == true) {
                            noInternetVoiceHelper.stopVoice();
                        }
                    }catch (Exception e){}
                    // The indicator is updated even if the dialog or voice handling above threw,
                    // because that handling sits in its own try.
                    connectionStatusIndicator.setText("Online");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_online));
                    break;
                // network disconnected
                case ConstantVariables.MSG_ON_INTERNET_GONE:
                try {

                    // After the user acknowledges the dialog, isShowWarning is false, so later
                    // disconnects change only the indicator and neither show the dialog nor play
                    // the voice.
                    if (InternetConnectionCheckerService.isShowWarning && mIsForeground){
                        showInternetDialog(false);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                    if (mIsForeground && InternetConnectionCheckerService.isShowWarning == true) {
                        noInternetVoiceHelper.playVoice();
                    }

                    // As with the online case, the label and background change on every
                    // disconnect, whatever the foreground or warning state.
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    break;
            }
        }
    };


    /**
     * Rebuilds the dialog's content each time it is shown: a transparent, non-cancelable window
     * holding a one-row list with the "No Internet Connection" message.
     */
    public void showInternetDialog(boolean isConnected) {
        try {
            if (internetConnectionDialog.isShowing()) {
                return;
            }

            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            internetConnectionDialog.setCancelable(false);

            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView rvErrorMsgs = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView header_Text = internetConnectionDialog.findViewById(R.id.header_title);

            header_Text.setText("Warning‼️");
            okBtn.setText("UNDERSTOOD");
            // The cancel button is hidden, so the OK button is the only way out of this
            // non-cancelable dialog.
            cancelBtn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;

                }
            });


            List<PlaceOrderResponseModel.ErrorInfo> errorList = new ArrayList<>();
            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorListCp = new ArrayList<>();
            errorList.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));

            // Acknowledging clears the static isShowWarning flag in
            // InternetConnectionCheckerService, which this screen's receiver checks, so the
            // warning does not return on the next disconnect.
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
            // The adapter receives the ArrayList copy rather than the List built above.
            errorListCp.addAll(errorList);
            ErrorMsgListRecyclerAdapter errorMsgListRecyclerAdapter = new ErrorMsgListRecyclerAdapter(errorListCp, context, true);
            rvErrorMsgs.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            rvErrorMsgs.setItemAnimator(new DefaultItemAnimator());
            rvErrorMsgs.setAdapter(errorMsgListRecyclerAdapter);

            //Hide the navigation bar while the dialog is shown
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();
            DialogTouchListener.attach(internetConnectionDialog, this);
        } catch (Exception e) {
        }
    }

    /**
     * Started as a foreground service through ContextCompat, which picks the correct start call
     * for the platform level.
     */
    private void startInternetConnectionCheckerService() {
        Intent serviceIntent = new Intent(this, InternetConnectionCheckerService.class);
        ContextCompat.startForegroundService(this, serviceIntent);
    }

    /**
     * The flag makes registration idempotent, since onResume can run many times; receiving is tied
     * to the ".aafesposbroadcast" action through LocalBroadcastManager, so only in-process
     * broadcasts arrive.
     */
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) return;

            IntentFilter filter = new IntentFilter(".aafesposbroadcast");
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, filter);

            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error registering broadcast receiver", e);
        }
    }

    /**
     * The flag stops a second unregister after one that already succeeded; it is cleared even when
     * context is null and no unregister call is made.
     */
    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) return;
            if (context != null)
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error unregistering broadcast receiver", e);
        }
    }
    /**
     * Setting mIsForeground before registering means the first broadcast delivered already sees
     * this screen as in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mIsForeground = true;
        registerServiceBroadcast();
    }

    /**
     * Paired with onResume, so the receiver is active only while the activity is resumed and never
     * updates views in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mIsForeground = false;
        unregisterServiceBroadcast();
    }
    /**
     * Immersive-sticky flags: the bars stay hidden, and a swipe reveals them only briefly.
     */
    private void hideSystemUI(View decorView) {
        // Hide the system UI
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | // Sticky immersive mode
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | // Layout stable
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | // Lay out as if navigation were hidden
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | // Lay out as if full screen
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // Hide navigation
                        View.SYSTEM_UI_FLAG_FULLSCREEN // Fullscreen immersive
        );
    }

    /**
     * Written only in onResume and onPause; the receiver and the dialog's OK button read it to
     * decide whether the voice prompt may be started or stopped.
     */
    private boolean mIsForeground = false;
    //EndRegion Service Broadcasts
}
