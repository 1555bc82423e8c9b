/*
 * Shows the employees held in the shared ConstantVariables.iPOSemployees list, and its floating
 * button opens the add-employee form. On creation it starts the connection-checker foreground
 * service. It then asks EmployeeManagementHelper to fetch all employees behind a progress dialog,
 * and draws the list once straight away from whatever the shared list holds. While the screen is
 * resumed, a local broadcast receiver is registered. Connection messages switch the Online/Offline
 * indicator and show or close a blocking warning dialog with a voice alert. The employee-fetched
 * message closes the progress dialog and rebuilds the list. The receiver is removed in onPause, so
 * onResume redraws the list to pick up anything it missed.
 */
package com.taldedex.pos.activity.EmpManagement;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.AppBaseActivity;
import com.taldedex.pos.adapter.EmployeeListAdapter;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.EmployeeManagementHelper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class EmployeeListActivity extends AppBaseActivity {
    FloatingActionButton addButton;

    ProgressDialog progressDialog;

    ImageView backButton;

    Context context;

    RecyclerView recyclerView;

    RelativeLayout employeeHeaderLy;

    RelativeLayout noDataLayout;

    Dialog internetConnectionDialog;

    NoInternetVoiceHelper noInternetVoiceHelper;

    TextView connectionStatusIndicator;

    /**
     * Keeps the receiver from being registered twice or unregistered when it is not registered; it
     * is read and written only inside the two synchronized helpers.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * True from onResume to onPause; the dialog, the voice alert and the OK button's voice stop
     * act only while this holds, while the indicator text updates regardless.
     */
    private boolean mIsForeground = false;

    // 6: connection lost, 7: connection restored, 8: employee data loaded
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // A missing extra gives -1, which matches no case, so the message is ignored.
            int action = intent.getIntExtra("action", -1);
            Bundle bundle = intent.getExtras();
            switch (action) {
                case ConstantVariables.MSG_ON_INTERNET_GONE:
                    try {
                        // The dialog is shown only while the service-wide warning flag is still
                        // set; after the user presses UNDERSTOOD the flag is false, and later
                        // drops only change the indicator.
                        if (InternetConnectionCheckerService.isShowWarning) {
                            if (mIsForeground) {
                                showInternetDialog(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                        noInternetVoiceHelper.playVoice();
                    }
                    // Runs outside the try, so the indicator changes even when building the dialog
                    // failed.
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    break;

                case ConstantVariables.MSG_ON_INTERNET_AVAIL:
                    try {
                        // The dialog object is created in onCreate, so isShowing is safe here; any
                        // exception is dropped so the indicator still switches to Online.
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

                case ConstantVariables.MSG_ON_EMPLOYEE_FETCHED:
                    try {
                        // The 5-second timer in getData may already have closed the progress
                        // dialog; failures in the dismiss or rebuild are swallowed so they never
                        // escape onReceive.
                        progressDialog.dismiss();
                        setAdapter();
                    }catch (Exception e){}
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        context = this;
        setContentView(R.layout.activity_employee_list);

        connectionStatusIndicator = findViewById(R.id.checkStatus);
        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();
        // Either result of the permission check leads to starting the service; only the second
        // branch wraps the start in a swallowed try.
        if (PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this, this)) {
            startInternetConnectionCheckerService();
        } else {
            try {
                startInternetConnectionCheckerService();
            } catch (Exception e) {
            }
        }

        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.recyclerView);
        addButton = findViewById(R.id.addButton);
        employeeHeaderLy = findViewById(R.id.employeeHeaderLy);
        noDataLayout = findViewById(R.id.noDataLayout);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getData only starts the fetch, so this first setAdapter shows the list as it is now,
        // possibly empty, until the fetched message triggers a redraw.
        getData();
        setAdapter();
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(EmployeeListActivity.this, AddEditEmployeActivity.class);
                // The form is opened in add mode; when it closes, onResume redraws this list.
                intent.putExtra("isForEdit",false);
                startActivity(intent);
            }
        });
    }
    /**
     * Shows an indeterminate progress dialog that cannot be cancelled, then starts the fetch. It
     * schedules a dismissal 5000 ms later, so the dialog cannot stay up if the fetched message
     * never reaches the receiver.
     */
    private void getData(){
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        EmployeeManagementHelper.getAllEmployeeData();
        // A Handler built with no arguments uses the calling thread's looper, the main thread in
        // onCreate, so the dismissal runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    progressDialog.dismiss();
                }catch (Exception e){}
            }
        }, 5000);
    }
    /**
     * Rebuilds the warning dialog's layout and listeners on every call, but returns early while it
     * is already showing, so repeated drops give a single dialog; any exception leaves no dialog
     * shown.
     */
    public void showInternetDialog(boolean isConnected) {
        try {
            if (internetConnectionDialog.isShowing()) {
                return;
            }
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Not cancelable, so Back and touches outside cannot close it; only a button listener
            // dismisses it.
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView recyclerViewErrors = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView headerTitle = internetConnectionDialog.findViewById(R.id.header_title);

            headerTitle.setText("Warning‼️");


            okBtn.setText("UNDERSTOOD");


            // Hidden, which leaves OK as the only visible way to close the dialog.
            cancelBtn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            // The dialog's adapter takes a List<Object>, so the single "No Internet Connection"
            // entry is wrapped and copied into one further down.
            List<PlaceOrderResponseModel.ErrorInfo> dialogODataList = new ArrayList<>();
            PlaceOrderResponseModel.ErrorInfo noInternetError = new PlaceOrderResponseModel.ErrorInfo("No Internet Connection");
            dialogODataList.add(noInternetError);

            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    // The voice is stopped only when in the foreground, matching the foreground
                    // check made before playVoice.
                    if (mIsForeground) {
                        noInternetVoiceHelper.stopVoice();
                    }
                    // Clearing the shared flag stops this screen's receiver from showing the
                    // dialog or playing the voice on later drops until the flag is set true again.
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });



            List<Object> objectList = new ArrayList<>();
            objectList.addAll(dialogODataList);

            ErrorMsgListRecyclerAdapter recyclerAdapterErrors = new ErrorMsgListRecyclerAdapter(objectList, context, true);
            recyclerViewErrors.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            recyclerViewErrors.setItemAnimator(new DefaultItemAnimator());
            recyclerViewErrors.setAdapter(recyclerAdapterErrors);
            // System bars are hidden on the dialog's own window before show, so the dialog opens
            // full screen.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();

            // Attached after show, once the dialog's window is on screen.
            DialogTouchListener.attach(internetConnectionDialog, this);


        } catch (Exception ignored) {
        }
    }
    private void startInternetConnectionCheckerService() {
        Intent serviceIntent = new Intent(this, InternetConnectionCheckerService.class);
        // Through ContextCompat, this uses startForegroundService where the platform requires it
        // and plain startService on older releases.
        ContextCompat.startForegroundService(this, serviceIntent);
    }
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) {
                return;
            }

            // Only intents sent through LocalBroadcastManager with exactly this action reach the
            // receiver.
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
            // The flag is cleared below even when context is null, so a later register call is not
            // blocked.
            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            }
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error unregistering broadcast receiver", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsForeground = true;
        registerServiceBroadcast();
        // the reload after a save or delete may have answered (action 8) while the form was still on top
        setAdapter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before unregistering, so any message still being handled on the way out skips
        // the dialog and voice.
        mIsForeground = false;
        unregisterServiceBroadcast();
    }
    /**
     * Chooses between the empty-state layout and the list, then builds a new adapter over the same
     * shared list instance on every call. For example, an empty list makes noDataLayout visible
     * and the list GONE, but an adapter with zero rows is still attached.
     */
    private void setAdapter(){
        if(ConstantVariables.iPOSemployees.isEmpty()){
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        EmployeeListAdapter mAdapter = new EmployeeListAdapter(ConstantVariables.iPOSemployees,context,EmployeeListActivity.this);
        // A one-column vertical grid lays the rows out as a plain list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }
    /**
     * Sticky immersive mode keeps the status and navigation bars hidden; a swipe shows them
     * briefly, and the layout flags keep content sized as if the bars were present.
     */
    private void hideSystemUI(View decorView) {
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
    }




}
