/*
 * Shows a settings screen with a single-column list of two toggle cards for the order-confirm and
 * offline sirens. While the screen is in the foreground, it also reacts to internet-status
 * broadcasts delivered through the app-local LocalBroadcastManager. onResume sets the foreground
 * flag and registers the receiver, and onPause clears the flag and unregisters it, so the receiver
 * only acts between those two calls. A connection-lost message may show a non-cancelable warning
 * dialog and start a voice prompt, and a connection-restored message dismisses the dialog and
 * stops the voice. Both messages rewrite the status label. The shared static
 * InternetConnectionCheckerService.isShowWarning flag gates the dialog and voice, and the dialog's
 * button clears it.
 */
package com.taldedex.pos.activity;

import android.app.Dialog;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.adapter.KioskSettingsItemAdapter;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.model.SettingsCardItemData;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class SoundSettingsActivity extends AppBaseActivity {
    ImageView back_button;
   public Context context;
    RecyclerView recyclerView;
    KioskSettingsItemAdapter adapter;
  /**
   * Guards registerServiceBroadcast and unregisterServiceBroadcast so the receiver is registered
   * at most once and unregistered only when registered; both methods are synchronized on the
   * activity.
   */
  private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * Created once in onCreate and reused; showInternetDialog refills its content on each showing,
     * and the receiver dismisses it when the connection returns.
     */
    Dialog internetConnectionDialog;
    public NoInternetVoiceHelper noInternetVoiceHelper;
    public TextView connectionStatusIndicator;
    public String OFFLINE_SIREN = "Offline Siren";
    public String CONFIRM_SIREN = "Order Confirm Siren";
    public String PRINTER_WARNINGS = "Printer Warnings";
    public String REVERSE_PRINT = "Reverse Print";
    public String SYNC_ALL = "Sync All";
    public String LOCATION_N_MENU = "Location Details & Menus";
    public String ITEM_IMAGES = "Item Images";
    public String BANNER_IMAGES = "Banner Images";
    public String FONTS = "Fonts";
    public String VOICE_PROMPTS = "Voice prompts";
    /**
     * True between onResume and onPause; the receiver and the dialog button only start or stop the
     * voice prompt while it is true.
     */
    private boolean mIsForeground = false;
    private List<SettingsCardItemData> cardList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_sound_settings);
        context = this;
        back_button = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.recyclerView);
        // The dialog must exist before onResume registers the receiver, because the
        // connection-restored branch calls isShowing on it without a null check.
        internetConnectionDialog=new Dialog(context);
        // The receiver rewrites this label to Offline or Online and swaps its background drawable
        // to match.
        connectionStatusIndicator = findViewById(R.id.checkStatus);

        back_button.setVisibility(View.VISIBLE);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back only closes this screen; the onPause that follows unregisters the receiver.
                finish();


            }
        });

        // Recyclerview Actions Starts //

        cardList = generateCardList();
        adapter = new KioskSettingsItemAdapter(context, cardList, this);
        // Span count 1 with vertical orientation lays the cards out as a single column, one card
        // per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }

    /**
     * Builds the cards in display order, order-confirm siren first and offline siren second, each
     * with 0 as its first argument and true as its third.
     */
    private List<SettingsCardItemData> generateCardList() {
        List<SettingsCardItemData> cardList = new ArrayList<>();
        cardList.add(new SettingsCardItemData(0, CONFIRM_SIREN, true));
        cardList.add(new SettingsCardItemData(0, OFFLINE_SIREN, true));
        return cardList;
    }
    /**
     * Builds and shows the offline warning, returning early if the dialog is already visible so
     * repeated connection-lost broadcasts don't rebuild it; any exception while building is logged
     * and swallowed, so the receiver keeps running.
     */
    public void showInternetDialog(boolean isInternetAvailable){
        try {

            if(internetConnectionDialog.isShowing()){
                return;
            }

            // Setting the content view on every call replaces the previous layout, so the views
            // and listeners found below are fresh for each showing.
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Not cancelable, so back presses and outside taps don't close it; the UNDERSTOOD
            // button or a connection-restored broadcast dismisses it.
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView recyclerViewErrorMessages = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton understoodOkBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton dialogCancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView headerTitle = internetConnectionDialog.findViewById(R.id.header_title);
            headerTitle.setText("Warning‼️");
            understoodOkBtn.setText("UNDERSTOOD");
            dialogCancelBtn.setVisibility(View.GONE);

            dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });

            List<PlaceOrderResponseModel.ErrorInfo> errorList = new ArrayList<>();
            errorList.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));

            // UNDERSTOOD clears the shared warning flag, so later connection-lost broadcasts
            // neither reopen the dialog nor replay the voice until something sets the flag again;
            // the voice is stopped only if this screen is still in the foreground.
            understoodOkBtn.setOnClickListener(v -> {
                internetConnectionDialog.dismiss();
                if(mIsForeground){
                    NoInternetVoiceHelper.stopVoice();
                }
                InternetConnectionCheckerService.isShowWarning = false;
            });
            List<PlaceOrderResponseModel.ErrorInfo> errorMsgList = new ArrayList<>();
            errorMsgList.addAll(errorList);
            ErrorMsgListRecyclerAdapter adapter = new ErrorMsgListRecyclerAdapter(errorMsgList, context,true);

            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
            recyclerViewErrorMessages.setLayoutManager(layoutManager);
            recyclerViewErrorMessages.setItemAnimator(new DefaultItemAnimator());
            recyclerViewErrorMessages.setAdapter(adapter);
            // Immersive flags go on the dialog window's decor view before show, so opening the
            // dialog does not bring the system bars back.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();
            DialogTouchListener.attach(internetConnectionDialog,this);

        }catch (Exception e){
            Log.e("SoundSettingsActivity", "Error showing internet dialog", e);
        }
    }
    /**
     * Hides the status and navigation bars; IMMERSIVE_STICKY lets a swipe reveal them briefly
     * before they hide again, and the LAYOUT flags keep content laid out as if the bars were
     * absent.
     */
    private void hideSystemUI(View decorView) {
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Only broadcasts sent through this same LocalBroadcastManager with the matching action string
     * reach the receiver.
     */
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) {
                return;
            }
            IntentFilter intentFilter = new IntentFilter(".aafesposbroadcast");
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, intentFilter);
            // The flag is set only after a successful registration, so a failed attempt is tried
            // again on the next onResume.
            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            Log.e("Service Delay Activity", "Error registering broadcast receiver", e);
        }
    }

    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) {
                return;
            }
            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);

            }
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("Menu item Activity", "Error unregistering broadcast receiver", e);
        }
    }

    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // The message kind comes from the int extra named action; a missing extra yields -1.
            int action = intent.getIntExtra("action", -1);
            Bundle bundle = intent.getExtras();

            switch (action) {
                // The dialog and the voice are each gated by both the shared warning flag and the
                // foreground flag, so an acknowledged warning stays silent; the label is updated
                // regardless.
                case ConstantVariables.MSG_ON_INTERNET_GONE:
                    try {
                        if(InternetConnectionCheckerService.isShowWarning && mIsForeground) {
                            showInternetDialog(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(mIsForeground && InternetConnectionCheckerService.isShowWarning){
                        NoInternetVoiceHelper.playVoice();
                    }
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    break;
                // Dismisses the dialog if it is showing, then stops the voice under the same two
                // flags that started it; the warning flag is left unchanged here, so the next loss
                // warns again while it is still set.
                case ConstantVariables.MSG_ON_INTERNET_AVAIL:
                    try {
                        if(internetConnectionDialog.isShowing()){
                            internetConnectionDialog.dismiss();
                        }
                        if(mIsForeground && InternetConnectionCheckerService.isShowWarning){
                            NoInternetVoiceHelper.stopVoice();
                        }
                    } catch (Exception e) {
                        Log.e("SoundSettingsActivity", "Error clearing offline warning", e);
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
        // The flag is set before registering, so the first broadcast delivered after registration
        // already sees the screen as foreground.
        mIsForeground = true;
        registerServiceBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Because the receiver is unregistered while paused, connection changes that happen while
        // this screen is hidden are not reflected in the label when it returns.
        mIsForeground = false;
        unregisterServiceBroadcast();
    }
}
