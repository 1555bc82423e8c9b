/*
 * Adds or edits one employee (name, email, phone, 4-digit passcode, role, active flag) and sends it
 * with iSaveEmployeeData; in edit mode ("isForEdit" with the employee as JSON in "data") it can
 * also delete the employee with iDeleteEmployeeData. After a successful save or delete the
 * employee lists are reloaded through EmployeeManagementHelper, so the list screen and the lock
 * screen see the change.
 */
package com.taldedex.pos.activity.EmpManagement;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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
import com.taldedex.pos.helper.ConfirmationDialog;
import com.taldedex.pos.helper.EmployeeManagementHelper;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.DeleteEmployeeDataReqModel;
import com.taldedex.pos.model.EmployeeListModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.model.SaveEmployeeModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddEditEmployeActivity extends AppBaseActivity {

    EditText name, email, phone, passcode;
    Spinner roleSpinner;
    ImageView backButton;
    Button btn_close, btn_save, btn_delete;
    TextView connectionStatusIndicator;
    TextView activeText;
    SwitchCompat toggleButtonActive;

    boolean isForEdit = false;
    Context context;
    Gson gson = new Gson();
    EmployeeListModel.IPOSemployees rowData;
    ProgressDialog progressDialog;
    Dialog internetConnectionDialog;
    NoInternetVoiceHelper noInternetVoiceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_edit_employe);
        context = this;

        // The status indicator, dialog and voice helper are created before the service starts, and
        // the receiver that uses them is registered only in onResume, which runs after onCreate.
        connectionStatusIndicator = findViewById(R.id.checkStatus);
        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();
        // The checker service is started on both branches: directly when the permission check
        // returns true, and otherwise inside a try whose exception is dropped, so a refused
        // foreground start leaves the screen running without live connection updates.
        if (PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this, this)) {
            startInternetConnectionCheckerService();
        } else {
            try {
                startInternetConnectionCheckerService();
            } catch (Exception e) {
            }
        }

        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        phone = findViewById(R.id.phone);
        passcode = findViewById(R.id.passcode);
        roleSpinner = findViewById(R.id.roleSpinner);
        backButton = findViewById(R.id.back_button);
        btn_close = findViewById(R.id.btn_close);
        btn_save = findViewById(R.id.btn_save);
        btn_delete = findViewById(R.id.btn_delete);
        activeText = findViewById(R.id.activeText);
        toggleButtonActive = findViewById(R.id.toggleButtonActive);

        View headerRootView = findViewById(R.id.common_header);
        TextView header_title = headerRootView.findViewById(R.id.header_title);
        header_title.setText("Employee Details");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(v -> finish());
        btn_close.setOnClickListener(v -> finish());
        btn_save.setOnClickListener(v -> onSaveClick());
        // Deleting goes through ConfirmationDialog, and onDeleteClick runs only from its
        // positive-button listener. The button is hidden in add mode, so rowData is set whenever
        // this path is taken.
        btn_delete.setOnClickListener(v -> ConfirmationDialog.show(context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDeleteClick();
            }
        }, "Delete Employee", "Are you sure you want to delete this employee?"));

        // Keeps the label in step with the switch, both for taps and for the setChecked calls made
        // by setDetails and by the add-mode defaults.
        toggleButtonActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                activeText.setText(isChecked ? "Active" : "InActive");
            }
        });

        // The spinner lists getAllRoles in order. setDetails turns the stored role id into a
        // position in this list through getRoleIdPosition, and onSaveClick turns the selected name
        // back into an id through getRoleId, so both lookups index the same list.
        ArrayAdapter<String> roleAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_service, EmployeeManagementHelper.getAllRoles());
        roleSpinner.setAdapter(roleAdapter);

        Bundle extras = getIntent().getExtras();
        // getBoolean returns false when the key is absent, so a plain launch stays in add mode. In
        // edit mode the employee arrives as JSON in "data" and Gson parses it into rowData before
        // setDetails fills the form.
        if (extras != null && extras.getBoolean("isForEdit")) {
            isForEdit = true;
            rowData = gson.fromJson(extras.getString("data"), EmployeeListModel.IPOSemployees.class);
            setDetails();
        }
        // Add-mode defaults. setChecked(true) fires the listener only when the state actually
        // changes, so the label is also set explicitly in case the switch already starts checked.
        // The delete button is hidden because there is no labour id to delete yet.
        if (!isForEdit) {
            toggleButtonActive.setChecked(true);
            activeText.setText("Active");
            btn_delete.setVisibility(View.GONE);
        }
    }

    /**
     * Fields that are null are left empty, and any exception is swallowed, so a malformed record
     * leaves the form partly filled rather than closing the screen.
     */
    private void setDetails() {
        try {
            if (rowData.getName() != null) name.setText(rowData.getName());
            if (rowData.getEmailId() != null) email.setText(rowData.getEmailId());
            if (rowData.getTelephone() != null) phone.setText(rowData.getTelephone());
            if (rowData.getPasscode() != null) passcode.setText(rowData.getPasscode());
            roleSpinner.setSelection(EmployeeManagementHelper.getRoleIdPosition(rowData.getRoleId()));
            // "1".equals tolerates a null status. Any status other than "1", including null, shows
            // the employee as InActive.
            boolean isActive = "1".equals(rowData.getStatus());
            toggleButtonActive.setChecked(isActive);
            activeText.setText(isActive ? "Active" : "InActive");
        } catch (Exception e) {
        }
    }

    /**
     * Checks run in order: name present, then passcode present, then passcode exactly 4 characters
     * after trimming (" 1234 " passes). The first failure shows a toast and returns without
     * sending anything.
     */
    private void onSaveClick() {
        if (name.getText().toString().trim().isEmpty()) {
            Helper.showToast(context, "Please enter name");
            return;
        }
        if (passcode.getText().toString().trim().isEmpty()) {
            Helper.showToast(context, "Please enter passcode");
            return;
        }
        if (passcode.getText().toString().trim().length() != 4) {
            Helper.showToast(context, "Please enter 4 digit passcode");
            return;
        }

        // getSelectedItem is null when the role list is empty; then "" is passed to getRoleId.
        String roleName = roleSpinner.getSelectedItem() == null ? "" : roleSpinner.getSelectedItem().toString();
        // status "1" active, "2" inactive (the app's item status codes; "3" is deleted)
        String status = toggleButtonActive.isChecked() ? "1" : "2";
        // New employees go out with id "0" and edits reuse the stored labour id. Wages have no
        // field on this form, so an edit carries the stored value through and a new employee sends
        // "".
        SaveEmployeeModel.Data.IPOSData iposData = new SaveEmployeeModel.Data.IPOSData(
                isForEdit ? rowData.getLabourId() : "0",
                name.getText().toString().trim(),
                phone.getText().toString().trim(),
                email.getText().toString().trim(),
                passcode.getText().toString().trim(),
                isForEdit && rowData.getWages() != null ? rowData.getWages() : "",
                EmployeeManagementHelper.getRoleId(roleName),
                status);
        // The model is serialised by Gson, the JSON is base64-wrapped by getBase64RequestJson, and
        // the result is sent as the body of iSaveEmployeeData.
        SaveEmployeeModel model = new SaveEmployeeModel("YOUR_EMPLOYEE_API_TOKEN",
                new SaveEmployeeModel.Data(getLocationId(), Helper.getDeviceId(context), iposData));

        LunchAPI service = RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class);
        sendRequest(service.iSaveEmployeeData(ConstantVariables.getBase64RequestJson(gson.toJson(model))));
    }

    /**
     * Deleting needs only the location id, the device id and the employee's labour id. It uses the
     * same JSON-then-base64 wrapping as saving.
     */
    private void onDeleteClick() {
        DeleteEmployeeDataReqModel model = new DeleteEmployeeDataReqModel("YOUR_EMPLOYEE_API_TOKEN",
                new DeleteEmployeeDataReqModel.Data(getLocationId(), Helper.getDeviceId(context), rowData.getLabourId()));

        LunchAPI service = RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class);
        sendRequest(service.iDeleteEmployeeData(ConstantVariables.getBase64RequestJson(gson.toJson(model))));
    }

    /**
     * The location id is stored as a string. A missing or non-numeric value makes parseInt throw,
     * and the result is 0; for example "12" gives 12 and "" gives 0.
     */
    private int getLocationId() {
        SharedPreferences preferences = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        try {
            return Integer.parseInt(preferences.getString("restLocationId", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    // Save and delete share the reply handling: "S" reloads the employees and closes the screen.
    private void sendRequest(Call<DataModel> call) {
        // The last argument makes the dialog non-cancelable, so the form can't be submitted again
        // while a request is pending. The field is overwritten on each call and dismissed in
        // whichever callback runs.
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        try {
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    Log.d("v", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                    try {
                        // Non-2xx codes show the code and stop. After that only 200 is handled, so
                        // any other 2xx code falls through to the generic toast at the end.
                        if (!response.isSuccessful()) {
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + response.code());
                            return;
                        }
                        if (response.code() == 200) {
                            DataModel resObj = response.body();
                            // A null body or a null service status falls through to the generic
                            // toast. Status "S" counts as success; any other status shows the
                            // server's message in a red toast.
                            if (resObj != null && resObj.getServiceStatus() != null) {
                                String message = resObj.getMessage() != null ? resObj.getMessage() : "";
                                if (resObj.getServiceStatus().equals("S")) {
                                    Helper.showGreenToast(context, message);
                                    // The employee lists are reloaded before finishing, so the
                                    // list screen and the lock screen see the saved or deleted
                                    // employee.
                                    EmployeeManagementHelper.getAllEmployeeData();
                                    finish();
                                } else {
                                    Helper.showToast(context, message);
                                }
                                return;
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Reached for a 200 reply with no usable body, for another 2xx code, or when
                    // handling the reply throws.
                    Helper.showToast(context, "Something went wrong!");
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    // A call that was not cancelled is reported as a network problem; a cancelled
                    // call gets the generic retry message instead.
                    if (!call.isCanceled()) {
                        Helper.showToast(context, "Check your network connection");
                    } else {
                        Helper.showToast(context, "Something went, Please try again.");
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while enqueueing land here. Failures after that arrive in
            // onFailure.
            Log.d("employee save exception", "" + e);
        }
    }

    //Region Service Broadcasts
    private boolean mIsForeground = false;
    private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * This listens for the connectivity service's local broadcasts between onResume and onPause.
     * An intent without "action" reads -1, which matches no case and is ignored.
     */
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            int action = intent.getIntExtra("action", -1);
            switch (action) {
                // network disconnected
                case ConstantVariables.MSG_ON_INTERNET_GONE:
                    try {
                        // The dialog and the voice appear only while the screen is in front and
                        // the service's static isShowWarning flag is still set. Once the user
                        // presses UNDERSTOOD the flag is cleared, and later drops only change the
                        // indicator.
                        if (InternetConnectionCheckerService.isShowWarning && mIsForeground) {
                            showInternetDialog(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                        noInternetVoiceHelper.playVoice();
                    }
                    // The indicator is updated even when the screen is not in front, so it is
                    // current when the user returns.
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    break;
                // network connected
                case ConstantVariables.MSG_ON_INTERNET_AVAIL:
                    try {
                        // Reconnecting closes the warning. The voice is stopped only under the
                        // same conditions that started it.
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
            }
        }
    };

    /**
     * The dialog is built fresh each time but returns early while it is already showing, so
     * repeated offline broadcasts don't stack dialogs. Exceptions are swallowed, so a failed build
     * shows nothing.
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
            cancelBtn.setVisibility(View.GONE);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    if (mIsForeground) {
                        noInternetVoiceHelper.stopVoice();
                    }
                    // isShowWarning is a static field on the service class, so clearing it
                    // silences the warning in every screen that checks it, not just this one.
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });
            // The shared error-list layout shows a single "No Internet Connection" entry, laid out
            // as a one-column vertical grid.
            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorList = new ArrayList<>();
            errorList.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));
            rvErrorMsgs.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            rvErrorMsgs.setItemAnimator(new DefaultItemAnimator());
            rvErrorMsgs.setAdapter(new ErrorMsgListRecyclerAdapter(errorList, context, true));
            // Immersive flags go on the dialog's own window before show, so the system bars stay
            // hidden while it is up.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();
            DialogTouchListener.attach(internetConnectionDialog, this);
        } catch (Exception e) {
        }
    }

    /**
     * startForegroundService is required for starting the service while the app may count as in
     * the background on newer Android versions.
     */
    private void startInternetConnectionCheckerService() {
        Intent serviceIntent = new Intent(this, InternetConnectionCheckerService.class);
        ContextCompat.startForegroundService(this, serviceIntent);
    }

    /**
     * The flag makes registering idempotent, so repeated onResume calls never add the receiver
     * twice. unregisterServiceBroadcast clears it the same way.
     */
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) return;
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, new IntentFilter(".aafesposbroadcast"));
            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            Log.e("AddEditEmploye", "Error registering broadcast receiver", e);
        }
    }

    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) return;
            LocalBroadcastManager.getInstance(this).unregisterReceiver(serviceBroadcastReceiver);
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("AddEditEmploye", "Error unregistering broadcast receiver", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The foreground flag is set before registering, so the first broadcast delivered after
        // resuming already sees the screen as in front.
        mIsForeground = true;
        registerServiceBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering on pause means broadcasts sent while the screen is hidden are not
        // delivered here. The indicator catches up on the next broadcast after resuming.
        mIsForeground = false;
        unregisterServiceBroadcast();
    }

    private void hideSystemUI(View decorView) {
        // Sticky immersive mode hides the navigation and status bars; a swipe brings them back
        // briefly, and they hide again on their own.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
    //EndRegion Service Broadcasts
}
