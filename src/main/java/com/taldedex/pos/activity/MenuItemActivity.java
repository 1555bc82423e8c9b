/*
 * Items screen between CategoriesActivity and MenuItemDetailActivity: loads the items of the
 * category passed as "catId"/"catName" through iGetItemList and lists them with MenuItemAdapter.
 * When the detail screen returns RESULT_OK the list is loaded again, so it shows the saved state.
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
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.adapter.MenuItemAdapter;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.DeviceChecker;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.ItemListRequestModel;
import com.taldedex.pos.model.ItemListResponseModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuItemActivity extends AppBaseActivity {
    /**
     * Read once in onCreate to choose the grid's column count; a rotation that recreates the
     * activity reads them again.
     */
    public boolean isTablet;
    public boolean isLandscape;
    public Context context;
    /**
     * Replaced by a new MenuItemAdapter on each successful load, including reloads after the
     * detail screen returns RESULT_OK.
     */
    public MenuItemAdapter adapter;
    public RecyclerView recyclerView;
    TextView catNameText;
    ImageView backButton;
    ProgressDialog progressDialog;
    public TextView connectionStatusIndicator;
    Dialog internetConnectionDialog;
    NoInternetVoiceHelper noInternetVoiceHelper;
    Gson gson = new Gson();
    /**
     * The category id comes from the "catId" extra and is 0 when the extra is missing. Every
     * item-list request sends it in its IPOSData.
     */
    int catId;
    private boolean mServiceBroadcastReceiverRegistered = false;
    private boolean mIsForeground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_menu_item);
        context = this;

        catId = getIntent().getIntExtra("catId", 0);
        catNameText = findViewById(R.id.item_screen_cat_name);
        catNameText.setText(getIntent().getStringExtra("catName"));

        recyclerView = findViewById(R.id.menu_item_recyclerView);

        backButton = findViewById(R.id.back_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        isTablet = DeviceChecker.isTablet(this);
        isLandscape = DeviceChecker.isLandscape(this);

        // Columns: tablet 4 in landscape and 2 in portrait, phone 2 in landscape and 1 in
        // portrait.
        if (isTablet) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, isLandscape ? 4 : 2));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, isLandscape ? 2 : 1));
        }

        // The list starts loading before the connection service starts; the request does not wait
        // for the indicator or the connectivity service.
        getItemList();

        // start check connection service
        connectionStatusIndicator = findViewById(R.id.checkStatus);
        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();
        if (PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this, this)) {
            startInternetConnectionCheckerService();
        } else {
            try {
                startInternetConnectionCheckerService();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * This builds the request from the stored location id, the device id and catId. It sends it as
     * base64-wrapped JSON through GetItemList and installs a new adapter when the reply decodes to
     * an item list.
     */
    public void getItemList() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", MODE_PRIVATE);
        int restLocationId = 0;
        try {
            // A missing or non-numeric stored location leaves restLocationId at 0, and the request
            // is still sent.
            restLocationId = Integer.parseInt(sharedPreferences.getString("restLocationId", ""));
        } catch (Exception e) {
        }
        String stationId = Helper.getDeviceId(context);

        ItemListRequestModel req = new ItemListRequestModel("POS_UNIQUE_KEY_PLACEHOLDER",
                new ItemListRequestModel.Data(restLocationId, stationId, new ItemListRequestModel.Data.IPOSData(catId)));
        String reqJsonString = gson.toJson(req);

        // The dialog is non-cancelable, so the user cannot interact with the list until the
        // callback dismisses it.
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);

        Call<DataModel> callItemList = RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class)
                .GetItemList(ConstantVariables.getBase64RequestJson(reqJsonString));
        callItemList.enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                Log.d("GetItemList", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                // Non-2xx codes show the code and return, with no generic toast after it.
                if (!response.isSuccessful()) {
                    Helper.showToast(context, "Error Please Try Again.. responseCode: " + response.code());
                    return;
                }
                String message = "";
                // The list is shown only when the code is 200, there is a body, the status is "S",
                // the decoded data is non-empty and Gson returns an object. Every other case
                // reaches the toast at the end.
                if (response.code() == 200 && response.body() != null) {
                    DataModel dataModel = response.body();
                    if (dataModel.getMessage() != null) {
                        message = dataModel.getMessage();
                    }
                    if (dataModel.getServiceStatus() != null && dataModel.getServiceStatus().equals("S")) {
                        // The reply's data field is base64-encoded JSON and is decoded before
                        // parsing.
                        String jsonResp = ConstantVariables.getStringFromEncodedBase64String(dataModel.getData());
                        if (!jsonResp.isEmpty()) {
                            ItemListResponseModel itemListResponseModel = gson.fromJson(jsonResp, ItemListResponseModel.class);
                            if (itemListResponseModel != null) {
                                // The adapter is given this activity, which is how it can open
                                // MenuItemDetailActivity with request code 200 for the result
                                // handled below.
                                adapter = new MenuItemAdapter(itemListResponseModel.getItemList(), context, MenuItemActivity.this);
                                recyclerView.setAdapter(adapter);
                                return;
                            }
                        }
                    }
                }
                // The server's message is shown when it sent one, for example on a status other
                // than "S"; otherwise a generic text is shown.
                Helper.showToast(context, message.isEmpty() ? "Something went wrong" : message);
            }

            @Override
            public void onFailure(Call<DataModel> call, Throwable t) {
                Log.d("GetItemList", "#### $$$$ ---------> " + call.request().url() + " EXCEPTION: " + t.getLocalizedMessage());
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                // A cancelled call is dismissed silently here, unlike the employee screen, which
                // shows a retry toast.
                if (!call.isCanceled()) {
                    Helper.showToast(context, "Check your network connection");
                }
            }
        });
    }

    // MenuItemAdapter opens MenuItemDetailActivity with request code 200; a saved change reloads the list
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or leaving the detail screen without RESULT_OK (for example with
        // the back button), keeps the current list.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            getItemList();
        }
    }

    /**
     * Same warning dialog as on the other screens: the early return prevents stacking, and
     * UNDERSTOOD clears the shared static isShowWarning flag. The isConnected argument is not
     * read.
     */
    public void showInternetDialog(boolean isConnected) {
        try {
            if (internetConnectionDialog.isShowing()) return;
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView recyclerView = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton yesBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);

            TextView textViewTitle = internetConnectionDialog.findViewById(R.id.header_title);
            textViewTitle.setText("Warning‼️");

            yesBtn.setText("UNDERSTOOD");
            cancelBtn.setVisibility(View.GONE);

            List<PlaceOrderResponseModel.ErrorInfo> errorInfoList = new ArrayList<>();
            errorInfoList.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));

            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    if (mIsForeground) {
                        noInternetVoiceHelper.stopVoice();
                    }
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            // The adapter receives a List<Object> holding the ErrorInfo entries.
            List<Object> errorModelList = new ArrayList<>();
            errorModelList.addAll(errorInfoList);

            ErrorMsgListRecyclerAdapter errorMsgListRecyclerAdapter = new ErrorMsgListRecyclerAdapter(errorModelList, context, true);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(errorMsgListRecyclerAdapter);
            internetConnectionDialog.show();
            DialogTouchListener.attach(internetConnectionDialog, this);
        } catch (Exception ex) {

        }
    }

    private void startInternetConnectionCheckerService() {
        Intent intent = new Intent(this, InternetConnectionCheckerService.class);
        ContextCompat.startForegroundService(this, intent);
    }

    // 6: internet not available, 7: internet available
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            int action = intent.getIntExtra("action", -1);
            // Only the two connectivity actions are handled; -1 from a missing extra, and any
            // other value, fall through unchanged.
            if (action == ConstantVariables.MSG_ON_INTERNET_GONE) {
                try {
                    if (InternetConnectionCheckerService.isShowWarning && mIsForeground) {
                        showInternetDialog(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The voice plays only while the screen is in front and warnings have not been
                // acknowledged, matching the dialog condition just above.
                if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                    noInternetVoiceHelper.playVoice();
                }
                // The indicator is updated whether or not the screen is in front.
                connectionStatusIndicator.setText("Offline");
                connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
            } else if (action == ConstantVariables.MSG_ON_INTERNET_AVAIL) {
                try {
                    if (internetConnectionDialog.isShowing()) {
                        internetConnectionDialog.dismiss();
                    }
                    if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                        noInternetVoiceHelper.stopVoice();
                    }
                } catch (Exception ex) {
                }
                connectionStatusIndicator.setText("Online");
                connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_online));
            }
        }
    };

    /**
     * The flag guard keeps registration idempotent across repeated onResume calls.
     */
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) {
                return;
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, new IntentFilter(".aafesposbroadcast"));
            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            Log.e("MenuItemActivity", "Error registering broadcast receiver", e);
        }
    }

    /**
     * The flag guard makes unregistering safe when registration failed or never happened.
     */
    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) {
                return;
            }
            LocalBroadcastManager.getInstance(this).unregisterReceiver(serviceBroadcastReceiver);
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("MenuItemActivity", "Error unregistering broadcast receiver", e);
        }
    }

    protected void onResume() {
        super.onResume();
        // The foreground flag is set before registering, so the receiver's dialog and voice checks
        // see the screen as in front from the first broadcast.
        mIsForeground = true;
        registerServiceBroadcast();
    }

    protected void onPause() {
        super.onPause();
        // After pause no connectivity broadcasts reach this screen. The indicator stays as it was
        // until a broadcast arrives after the next resume.
        mIsForeground = false;
        unregisterServiceBroadcast();
    }
}
