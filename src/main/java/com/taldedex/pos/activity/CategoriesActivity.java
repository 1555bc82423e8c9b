/*
 * Shows the menu's categories in a grid and keeps an online/offline badge, a warning dialog and a
 * voice alert in step with a connectivity service. onCreate picks the grid's column count from
 * device type and orientation, fills a CategoryAdapter from the category list held in
 * ConstantVariables.menuModelG, and starts InternetConnectionCheckerService. The service's local
 * broadcasts reach serviceBroadcastReceiver only between onResume and onPause. mIsForeground is
 * set by the same pair and gates the dialog and the voice. The static
 * InternetConnectionCheckerService.isShowWarning is shared with the service: it decides whether a
 * lost connection warns the user, and dismissing the dialog clears it.
 */
package com.taldedex.pos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.adapter.CategoryAdapter;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.DeviceChecker;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.MenuModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CategoriesActivity extends AppBaseActivity {
    /**
     * Set once in onCreate from DeviceChecker and used only to choose the grid's column count.
     */
    public boolean isTablet;
    public boolean isLandscape;
    public Context context;
    public CategoryAdapter adapter;
    public RecyclerView recyclerView;
    public CardView cardView;
    public MenuModel.CatList selectedCategory;
    ImageView backButton;
    ProgressDialog progressDialog;
    public TextView connectionStatusIndicator;
    Dialog internetConnectionDialog;
    NoInternetVoiceHelper noInternetVoiceHelper;
    Gson gson = new Gson();
    /**
     * Guards the register and unregister calls, so a second onResume does not add the receiver
     * twice and onPause does not unregister one that was never added.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * Built with new rather than launched, so it has no lifecycle of its own; here it is only
     * handed to CategoryAdapter.
     */
    MenuItemActivity menuItemActivity = new MenuItemActivity();
    /**
     * True only between onResume and onPause, so alerts are shown or stopped only while this
     * screen is visible.
     */
    private boolean mIsForeground = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_categories);
        context = this;

        recyclerView = findViewById(R.id.category_recyclerView);
        // This two-column manager is replaced below once the device checks have run.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        cardView = findViewById(R.id.category_card);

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

        // Column counts are 4 for a tablet in landscape, 2 for a tablet in portrait, 2 for a phone
        // in landscape and 1 for a phone in portrait.
        if (isTablet) {
            if (isLandscape) {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            }
        } else {
            if (isLandscape) {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 2));


            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 1));


            }
        }

        // Stays an empty list when getCatList returns null, or when reading menuModelG throws (for
        // example, if menuModelG itself is null), so the adapter always receives a non-null list.
        ArrayList<MenuModel.CatList> data = new ArrayList<>();

        try {
            // Indeterminate and not cancelable, and dismissed just after the adapter is set, so it
            // covers only this synchronous setup.
            progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
            hideSystemUI(progressDialog.getWindow().getDecorView());
            if (ConstantVariables.menuModelG.getCatList() != null) {
                data = ConstantVariables.menuModelG.getCatList();
            }
            Log.d("menu list", "#### ------->" + ConstantVariables.menuModelG.getCatList());
        } catch (Exception ex) {

        }

        adapter = new CategoryAdapter(data, context, menuItemActivity);
        recyclerView.setAdapter(adapter);

        // If ProgressDialog.show threw above, progressDialog is still null, and this catch absorbs
        // the resulting exception.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {

        }

        // start check connection service
        connectionStatusIndicator = findViewById(R.id.checkStatus);
        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();
        // The service is started whichever way the permission check returns; only in the else
        // branch is a failure to start swallowed.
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
     * Returns at once if the dialog is already up, so repeated offline broadcasts do not rebuild
     * it. Otherwise it resets the content view of the one reused Dialog and lists a single "No
     * Internet Connection" entry.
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

            //positive button text
            yesBtn.setText("UNDERSTOOD");
            // Only the UNDERSTOOD button is visible, so the user cannot close the non-cancelable
            // dialog any other way.
            cancelBtn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            List<PlaceOrderResponseModel.ErrorInfo> errorInfoList = new ArrayList<>();
            errorInfoList.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));

            // Dismissing also sets isShowWarning to false, so later offline broadcasts neither
            // reopen the dialog nor play the voice until something sets the flag back to true.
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

            // ErrorMsgListRecyclerAdapter takes a List of Object, so the typed error list is added
            // into one.
            List<Object> errorModelList = new ArrayList<>();
            errorModelList.addAll(errorInfoList);

            ErrorMsgListRecyclerAdapter errorMsgListRecyclerAdapter = new ErrorMsgListRecyclerAdapter(errorModelList, context, true);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(errorMsgListRecyclerAdapter);
            // System bars are hidden on the dialog's own window before show, because the dialog
            // does not inherit the activity's immersive flags.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();
            DialogTouchListener.attach(internetConnectionDialog, this);


        } catch (Exception ex) {

        }

    }

    /**
     * startForegroundService requires the started service to call startForeground shortly
     * afterwards, or the system stops it.
     */
    private void startInternetConnectionCheckerService() {
        // Start the foreground service that monitors internet connectivity
        Intent intent = new Intent(this, InternetConnectionCheckerService.class);
        ContextCompat.startForegroundService(this, intent);
    }


    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // A missing "action" extra yields -1, which matches neither branch, so that broadcast
            // is ignored.
            int action = intent.getIntExtra("action", -1);
            intent.getExtras();
            // 6: internet not available, 7: internet available
            if (action == ConstantVariables.MSG_ON_INTERNET_GONE) {
                try {
                    if (InternetConnectionCheckerService.isShowWarning) {
                        if (mIsForeground)
                            showInternetDialog(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (mIsForeground && InternetConnectionCheckerService.isShowWarning) {
                    noInternetVoiceHelper.playVoice();
                }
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


    // Register the broadcast receiver
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) {
                return;
            }
            // Only local broadcasts whose action equals this string reach
            // serviceBroadcastReceiver.
            IntentFilter inf = new IntentFilter(".aafesposbroadcast");
            // LocalBroadcastManager delivers only within this process, on the main thread, so the
            // receiver may touch views directly.
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, inf);
            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error registering broadcast receiver", e);
        }
    }

    // Unregister the broadcast receiver
    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) {
                return;
            }
            // If context is null the receiver is not unregistered, but the flag is still cleared.
            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            }
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error unregistering broadcast receiver", e);
        }
    }

    /**
     * Because the receiver is registered only while visible, broadcasts sent while paused are
     * missed. The badge keeps its old text until the next broadcast after returning.
     */
    protected void onResume() {
        super.onResume();
        mIsForeground = true;
        // Register the broadcast receiver
        registerServiceBroadcast();
    }

    protected void onPause() {
        super.onPause();
        mIsForeground = false;
        // Unregister the broadcast receiver
        unregisterServiceBroadcast();
    }

    /**
     * Sticky immersive mode hides the navigation and status bars, and a swipe shows them only
     * briefly. The layout flags lay content out as if the bars were already hidden, so nothing
     * shifts when they reappear.
     */
    private void hideSystemUI(View decorView) {
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);
    }

}
