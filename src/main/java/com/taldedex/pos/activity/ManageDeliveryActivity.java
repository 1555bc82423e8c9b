/*
 * Shows a two-column grid of delivery entries fetched from a remote API and keeps an
 * online/offline indicator in step with a background connectivity service. On creation it starts
 * the request, starts the connectivity service and wires the back button, and the Retrofit
 * callback fills the grid through getDelivery once the response has been decoded and filtered. The
 * service reports connectivity through local broadcasts, which this screen only receives between
 * onResume and onPause. When connectivity drops while the screen is in front, a blocking warning
 * dialog and a looping voice alert are shown, and both are cleared when the user acknowledges them
 * or the connection returns. The static InternetConnectionCheckerService.isShowWarning flag is
 * shared with the service and decides whether a drop raises the warning at all.
 */
package com.taldedex.pos.activity;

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
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.adapter.DeliveryAdapter;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.ManageDeliveryRequestModel;
import com.taldedex.pos.model.ManageDeliveryResponseModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageDeliveryActivity extends AppBaseActivity {
    Context context;
    Gson gson = new Gson();
    ProgressDialog progressDialog;
    public RecyclerView deliveryRecyclerView;
    public  DeliveryAdapter deliveryAdapter;
    TextView connectionStatusIndicator;
    ImageButton backButton;
    /**
     * Guards against registering or unregistering the receiver twice; read and written only inside
     * the synchronized register and unregister methods.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * True only between onResume and onPause; it stops the dialog and voice from starting while
     * another screen is in front.
     */
    private boolean mIsForeground = false;
    Dialog internetConnectionDialog;
    NoInternetVoiceHelper noInternetVoiceHelper ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_manage_delivery);
        context = ManageDeliveryActivity.this;
        deliveryRecyclerView = findViewById(R.id.delivery_recyclerview);
        backButton = findViewById(R.id.back_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The request is started before the dialog, the voice helper and the status view are
        // created, so its callback relies on them being set up by the time it runs on the main
        // thread.
        getApiCall();
        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();
        connectionStatusIndicator = findViewById(R.id.checkStatus);
        // The service is started whether or not the permission check passes; in the denied branch
        // any exception from starting it is swallowed, so the screen still opens and just gets no
        // status updates.
        boolean hasPermission = PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this, ManageDeliveryActivity.this);
        if (hasPermission) {
            startInternetConnectionCheckerService();
        } else {
            try {
                startInternetConnectionCheckerService();
            } catch (Exception ignore) {
            }
        }
    }

    public void showInternetDialog(boolean isConnected) {
        try {
            // Repeated loss broadcasts reach this point while the dialog is still up, so returning
            // early keeps it from being rebuilt and stacked.
            if (internetConnectionDialog.isShowing()) return;
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView recyclerViewCards = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton MaterialButtonOK = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton MaterialButtonCancel = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView headerTitle = internetConnectionDialog.findViewById(R.id.header_title);
            headerTitle.setText("Warning‼\uFE0F");
            MaterialButtonOK.setText("UNDERSTOOD");
            MaterialButtonCancel.setVisibility(View.GONE);
            // The cancel button is hidden, so in practice only the OK button can dismiss the
            // dialog.
            MaterialButtonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });
            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorInfoList = new ArrayList<>();
            errorInfoList.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));
            MaterialButtonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    // Stopping the voice only when in front mirrors the receiver, which starts it
                    // only when in front.
                    if (mIsForeground) {
                        noInternetVoiceHelper.stopVoice();
                    }
                    // Clearing the shared flag means further loss broadcasts raise no dialog or
                    // voice until something sets the flag true again.
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });
            // The adapter gets a single-entry list holding one fixed message; the true argument is
            // passed through to ErrorMsgListRecyclerAdapter unchanged.
            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorInfoArrayList = new ArrayList<>();
            errorInfoArrayList.addAll(errorInfoList);
            ErrorMsgListRecyclerAdapter errorMsgListRecyclerAdapter = new ErrorMsgListRecyclerAdapter(errorInfoArrayList, context, true);
            int mNoOfColumns = 1;
            GridLayoutManager layoutManager = new GridLayoutManager(context, mNoOfColumns, LinearLayoutManager.VERTICAL, false);
            recyclerViewCards.setLayoutManager(layoutManager);
            recyclerViewCards.setItemAnimator(new DefaultItemAnimator());
            recyclerViewCards.setAdapter(errorMsgListRecyclerAdapter);
            // The immersive flags must be applied to the dialog's own window; the activity's flags
            // do not carry over to a dialog.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();
            // Any failure while building the dialog, such as a missing view in the layout, is
            // swallowed, so the dialog silently fails to appear.
            DialogTouchListener.attach(internetConnectionDialog, ManageDeliveryActivity.this);
        } catch (Exception ignore) {
        }
    }

    private void startInternetConnectionCheckerService() {
        Intent serviceIntent = new Intent(ManageDeliveryActivity.this, InternetConnectionCheckerService.class);
        ContextCompat.startForegroundService(ManageDeliveryActivity.this, serviceIntent);
    }

    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // A missing action extra yields -1, which matches neither case, so such a broadcast
            // changes nothing.
            final int action = intent.getIntExtra("action", -1);
            Bundle data = intent.getExtras();
            switch (action) {
                // internet connection lost
                case ConstantVariables.MSG_ON_INTERNET_GONE: {
                    try {
                        // The dialog and the voice both need the shared warning flag and the
                        // foreground state; the status text below is updated regardless, so it
                        // stays correct even after the user has acknowledged the warning.
                        if (InternetConnectionCheckerService.isShowWarning && mIsForeground) {
                            showInternetDialog(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                        noInternetVoiceHelper.playVoice();
                    }
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    break;
                }
                // internet connection restored
                case ConstantVariables.MSG_ON_INTERNET_AVAIL: {
                    try {
                        // Runs even when the screen is not in front, so a dialog left over from an
                        // earlier drop is cleared once the connection returns.
                        if (internetConnectionDialog.isShowing()) {
                            internetConnectionDialog.dismiss();
                        }

                        if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                            noInternetVoiceHelper.stopVoice();
                        }
                    } catch (Exception ignore) {
                    }
                    connectionStatusIndicator.setText("Online");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_online));
                    break;
                }
            }
        }
    };

    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) return;
            // Only broadcasts sent through LocalBroadcastManager with this action reach the
            // receiver, and they are delivered on the main thread, so the receiver may touch views
            // directly.
            IntentFilter filter = new IntentFilter(".aafesposbroadcast");
            LocalBroadcastManager.getInstance(ManageDeliveryActivity.this).registerReceiver(serviceBroadcastReceiver, filter);
            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            Log.e("DashboardActivity", "Error registering broadcast receiver", e);
        }
    }

    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) return;
            if (context != null) {
                // Unregisters against the activity itself, the same object used for registration
                // in registerServiceBroadcast.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            }
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("manage delivery", "Error unregistering broadcast receiver", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsForeground = true;
        // Re-registering on every resume and unregistering on every pause means state changes that
        // happen while paused are never seen; the indicator shows the last state received until
        // the next broadcast arrives.
        registerServiceBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsForeground = false;
        unregisterServiceBroadcast();
    }

    public void getApiCall() {

        // The dialog cannot be cancelled by the user, so it stays up until one of the callbacks
        // dismisses it.
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restLocationId = sharedPreferences.getString("restLocationId", "");
        String deviceId = Helper.getDeviceId(context);

        // A saved id that is missing or not numeric, for example "" or "A12", makes parseInt
        // throw, so the request is sent with store id 0.
        int storeId = 0;
        try {
            storeId = Integer.parseInt(restLocationId);
        }catch (Exception e){

        }
        ManageDeliveryRequestModel requestModel = new ManageDeliveryRequestModel("YOUR_API_KEY", new ManageDeliveryRequestModel.Data(storeId, deviceId));
        // The request model is serialized to JSON and then run through
        // ConstantVariables.getBase64RequestJson before being passed to GetManageDelivery.
        String resStr = gson.toJson(requestModel);
        Call<DataModel> call = RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class).GetManageDelivery(ConstantVariables.getBase64RequestJson(resStr));
        try {
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    Log.d("ManageDeliveryDetail", "#### ------->" + call.request().url().toString()+
                            " - responseCODE: " + response.code());
                    try {
                        // Dismissed before the status is checked, so every response path,
                        // including errors, removes the loading dialog.
                        progressDialog.dismiss();
                    }catch (Exception ignore){}
                    if (!response.isSuccessful()) {
                        int code = response.code();
                        Helper.showToast(context,"Error Please Try Again.. responseCode: "+code);
                        return;
                    }
                    int code = response.code();
                    // Only 200 goes on; any other 2xx code, such as 204, or a null body ends here
                    // with no toast and an empty grid.
                    if(code == 200) {
                        DataModel responseBody = response.body();
                        if(responseBody != null) {
                            String resString = gson.toJson(responseBody);
                            Log.d("ManageDelivery", "#### -------> resStr: " + resString);
                            // A service status other than "S", or a missing one, is reported as a
                            // generic error even though the HTTP call succeeded.
                            if (responseBody.getServiceStatus() != null && responseBody.getServiceStatus().equals("S")) {
                                String str = responseBody.getData();
                                // The data string is decoded with
                                // ConstantVariables.getStringFromEncodedBase64String; an empty
                                // result leaves the grid as it was, with no message to the user.
                                String decodeData = ConstantVariables.getStringFromEncodedBase64String(str);
                                if (!decodeData.isEmpty()) {
                                    // The anonymous subclass keeps the generic List element type
                                    // at runtime, so Gson builds ManageDeliveryResponseModel
                                    // objects instead of plain maps.
                                    Type type = new TypeToken<List<ManageDeliveryResponseModel>>() {
                                    }.getType();
                                    List<ManageDeliveryResponseModel> responseModel = gson.fromJson(decodeData, type);
                                    getDelivery(responseModel);
                                }
                            } else {
                                Helper.showToast(context, "Error Please Try Again..");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Log.d("ManageDeliveryDetail", "#### $$$$ ---------> "+call.request().url() +" EXCEPTION: "+ t.getLocalizedMessage());
                    // A cancelled call is not a network problem, so it gets no toast; the dialog
                    // is still dismissed.
                    if (!call.isCanceled()) {
                        Helper.showToast(context, "Check your network connection");
                    }
                    try {
                        progressDialog.dismiss();
                    }catch (Exception ignore){}
                }
            });
        }catch (Exception e) {
            Log.d("manage delivery api error", "" + e);
        }
    }
    public void  getDelivery(List<ManageDeliveryResponseModel> responseModel){
        Log.d("manage delivery resp model",""+responseModel);
        try {
            ArrayList<ManageDeliveryResponseModel> finalList = new ArrayList<>();
            // Keeps only entries whose name contains "delivery" in any case: "Home Delivery" and
            // "DELIVERY ZONE" are kept, "Pickup" is dropped. A null name throws, and the catch
            // below then skips setting up the adapter, so the grid stays as it was.
            for(int iter=0;iter<responseModel.size();iter++){
                if(responseModel.get(iter).getName().toLowerCase().contains("delivery")){
                    finalList.add(responseModel.get(iter));
                }
            }
            // A new adapter and layout manager are built on each call instead of the existing list
            // being updated, so every successful load replaces the grid wholesale.
            deliveryAdapter = new DeliveryAdapter(finalList,context,ManageDeliveryActivity.this);
            deliveryRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            deliveryRecyclerView.setAdapter(deliveryAdapter);
        } catch (Exception e) {
            Log.d("exception", "" + e);
        }
    }

    private void hideSystemUI(View decorView) {
        // Each flag is ORed into one bit mask, and the call below replaces the window's earlier
        // visibility flags instead of adding to them.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // Hide both the navigation bar and the status bar until the user swipes inward from the edge of the screen.
                | View.SYSTEM_UI_FLAG_FULLSCREEN // Hides the status bar at the top of the screen.
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hides the navigation bar (the "back", "home" icons at the bottom).
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
