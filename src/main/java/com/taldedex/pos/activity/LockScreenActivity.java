/*
 * A lock screen that opens the dashboard when a four-digit code matches the stored admin password
 * or an employee passcode, and that also starts and refreshes the app's background data. On start
 * it either loads cached location and menu JSON from shared preferences or runs a sync chain. The
 * chain is fetch (new token), then getLocationData, then optional DoLogin, FCM update and
 * getMenuData; each step saves its result to preferences and to static ConstantVariables fields
 * before the next step reads them. A local broadcast receiver updates the clock, runs
 * server-requested syncs and shows or hides the no-internet warning. Order loops, printer queues,
 * the IM service and update checks are started here, some after fixed delays.
 */
package com.taldedex.pos.activity;

import static android.content.ContentValues.TAG;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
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
import com.taldedex.pos.helper.DoLogin;
import com.taldedex.pos.helper.EmployeeManagementHelper;
import com.taldedex.pos.helper.EverySecBroadcastHelper;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.LogsHelper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.NotificationPermissionHelper;
import com.taldedex.pos.helper.OrderConfirmTimerHelper;
import com.taldedex.pos.helper.OrdersHelper;
import com.taldedex.pos.helper.SaveLocationModel;
import com.taldedex.pos.helper.SoundHelper;
import com.taldedex.pos.helper.SyncUtils;
import com.taldedex.pos.helper.UpdateCheckerHelper;
import com.taldedex.pos.helper.UpdateFcm;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.LocationModel;
import com.taldedex.pos.model.LocationRequestModel;
import com.taldedex.pos.model.MenuModel;
import com.taldedex.pos.model.MenuRequestModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.model.TokenRequestModel;
import com.taldedex.pos.model.TokenResponseModel;
import com.taldedex.pos.printing.PrinterHelper;
import com.taldedex.pos.services.ConfigFetcher;
import com.taldedex.pos.services.IMService;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import retrofit2.Call;
import retrofit2.Callback;

public class LockScreenActivity extends AppBaseActivity {
    /**
     * Set to this activity at the start of onCreate, before the dialog, helpers and network
     * callbacks use it for toasts, dialogs and preferences.
     */
    Context context;
    /**
     * Holds the one blocking loading dialog of the sync chain. Each step dismisses the previous
     * dialog before it may show a new one. Every dismiss is wrapped in a try because the field
     * stays null until a step with non-empty loading text has run.
     */
    ProgressDialog progressDialog;
    /**
     * The four digit slots found in setInitialView; updateCodeDisplay rewrites all of them from
     * accessCode on every change.
     */
    private TextView[] codeDigits;
    FrameLayout dynamicContainer;
    TextView tv_restName, checkStatus, tv_time, tv_phone, tv_phone2;
    /**
     * The digits typed so far. appendCode caps it at four characters and clearCode removes one
     * from the end, so its length stays between 0 and 4.
     */
    private StringBuilder accessCode = new StringBuilder();
    private EverySecBroadcastHelper everySecBroadcastHelper;
    /**
     * The "from" intent extra. Compared with RegisterPosActivity.REGISTERACTIVTITY to tell the
     * first start after registration from a normal start. It defaults to an empty string so the
     * equals calls still work when the extra is missing.
     */
    String from = "";
    Gson gson = new Gson();
    /**
     * Stays -1 until it is taken from the id of the location's first menu, either from the cached
     * model in setDataFromLocal or from a GetLocationDetails response. getMenuData sends it in the
     * menu request.
     */
    public int menuId = -1;
    /**
     * Filled in onCreate from Helper.getDeviceId and sent in the location request. That request
     * runs from a network callback, which arrives after onCreate has returned.
     */
    String ipos_deviceid = "";
    /**
     * The last Firebase messaging token received in getLocationData, passed to UpdateFcm.
     */
    String fcmToken = "";
    String versionName = ConstantVariables.VERSION_NAME;
    /**
     * Recomputed by createDynamicView. isTablet picks which phone label is shown, and isLandscape
     * together with isTablet picks the keypad layout.
     */
    Boolean isTablet, isLandscape;
    Dialog internetConnectionDialog;
    /**
     * While true, fetch returns at once. setDataFirstTime sets it for 15 seconds after starting a
     * full sync, so other fetch requests in that window do not start a second token, location and
     * menu chain.
     */
    public boolean isIgnoringSync = false;
    /**
     * Keeps registerServiceBroadcast and unregisterServiceBroadcast from registering the receiver
     * twice or unregistering it when it was never registered.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * True between onResume and onPause. The receiver and the dialog buttons show the warning
     * dialog and play or stop the no-internet voice only while this is true.
     */
    private boolean mIsForeground = false;
    NoInternetVoiceHelper noInternetVoiceHelper;
    /**
     * Static, so the IM service startup in startIMService runs once per process even if this
     * activity is created again.
     */
    public static boolean isIMServiceStarted;
    /**
     * Handles the local broadcasts registered in registerServiceBroadcast. Each intent carries an
     * int "action" extra that selects one case. Any action not listed falls through the switch and
     * does nothing.
     */
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            Bundle bundle = intent.getExtras();
            int action = bundle.getInt("action");
            switch (action) {
                // location clock update
                case ConstantVariables.MSG_ON_EVERY_SEC:
                    try {
                        // The location's current time arrives as "yyyy-MM-dd HH:mm:ss" and is
                        // shown in 12-hour form. For example, a time part of 14:05:09 is displayed
                        // as 2:05:09 PM. A parse failure is swallowed and the previous text stays
                        // on screen.
                        String localDateTime = ConstantVariables.getCurrentDateTimeOfLocation(context);
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Date date = inputFormat.parse(localDateTime);
                        java.text.SimpleDateFormat outputFormat = new java.text.SimpleDateFormat("h:mm:ss a", Locale.getDefault());
                        String formattedTime = outputFormat.format(date);
                        tv_time.setText(formattedTime);
                    } catch (Exception e) {

                    }
                    break;
                // sync alert
                case ConstantVariables.MSG_ON_NOTIFICATION_ALERT_TYPE:
                    try {
                        // Server alert codes. "101" runs the full sync with login, menu and FCM
                        // update. "5" refreshes token, location and menu. "6" refreshes only token
                        // and location. Any other code does nothing. All of them go through fetch,
                        // so they are dropped while isIgnoringSync is set.
                        String error = bundle.getString("alertType");
                        if (error != null) {
                            switch (error) {
                                case "101":
                                    syncAll();
                                    break;
                                case "5":
                                    fetch("Please wait",false, true, false);
                                    break;
                                case "6":
                                    fetch("Please wait",false, false, false);
                                    break;
                                case "102":

                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // connection restored
                case ConstantVariables.MSG_ON_INTERNET_AVAIL:
                    try {
                        // The dialog is created in onCreate, so it exists here. It is dismissed
                        // only if it is showing, and the voice is stopped only when the screen is
                        // in front and warnings are still enabled.
                        if (internetConnectionDialog.isShowing()) {
                            internetConnectionDialog.dismiss();
                        }
                        if (mIsForeground && InternetConnectionCheckerService.isShowWarning)
                            noInternetVoiceHelper.stopVoice();
                    } catch (Exception e) {

                    }
                    break;
                // connection lost
                case ConstantVariables.MSG_ON_INTERNET_GONE:
                    try {
                        // The warning appears only while the service flag allows it and the
                        // activity is in front. showInternetDialog returns early if the dialog is
                        // already up, so repeated connection-lost broadcasts do not stack dialogs.
                        if (InternetConnectionCheckerService.isShowWarning) {
                            if (mIsForeground)
                                showInternetDialog(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The voice runs under the same two conditions as the dialog. After either
                    // dialog button clears isShowWarning, later connection-lost broadcasts make no
                    // sound.
                    if (mIsForeground && InternetConnectionCheckerService.isShowWarning)
                        noInternetVoiceHelper.playVoice();
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen);
        makeFullScreen();
        // Edge-to-edge lets the content draw under the status and navigation bars. Padding the
        // root view by the system bar insets moves the content back inside them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // context must be set before the Dialog below is built and before any helper or callback
        // uses it.
        context = this;
        internetConnectionDialog = new Dialog(context);
        // The printer helper's static context is set to the application context before the print
        // queues start.
        PrinterHelper.contextP = getApplicationContext();
        noInternetVoiceHelper = new NoInternetVoiceHelper();
        tv_phone = findViewById(R.id.tv_phone);
        tv_phone2 = findViewById(R.id.tv_phone2);
        tv_time = findViewById(R.id.tv_time);
        checkStatus = findViewById(R.id.checkStatus);
        tv_restName = findViewById(R.id.tv_restName);
        ImageView header_logo = findViewById(R.id.header_logo);
        header_logo.setVisibility(View.VISIBLE);
        checkStatus.setVisibility(View.GONE);
        dynamicContainer = findViewById(R.id.dynamicContainer1);
        tv_restName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantVariables.getCurrentDateTimeOfLocation(context);
            }
        });
        PrinterHelper printerHelper = new PrinterHelper();
        printerHelper.startPrintingQueue();
        printerHelper.startRetryPrintingQueue();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
        // A start from registration runs the full first-time sync. A normal start first shows the
        // cached data and starts the order loops. It then runs a full sync when
        // SyncUtils.shouldSync says so, or otherwise a silent token, location and menu refresh
        // with no dialog, because the loading text is empty. With no "from" extra neither path
        // runs.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("from") != null) {
            from = extras.getString("from");
            if (from.equals(RegisterPosActivity.REGISTERACTIVTITY)) {
                setDataFirstTime();
                SyncUtils.shouldSync(context);
            }  else {
                setDataFromLocal();
                startOrdersLoop();
                if (SyncUtils.shouldSync(context)) {
                    syncAll();
                }else{
                    fetch("",false, true, false);
                }
            }
        }
        getCurrentVersionOfApp();
        ipos_deviceid = Helper.getDeviceId(context);
        isTablet = DeviceChecker.isTablet(this);
        isLandscape = DeviceChecker.isLandscape(this);
        // Started here and stopped in onDestroy.
        everySecBroadcastHelper = new EverySecBroadcastHelper(this);
        everySecBroadcastHelper.start();
        // The IM service starts six seconds after creation. startIMService's static flag makes
        // later calls do nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startIMService(context);
            }
        }, 6000);
        // Registration is guarded by mServiceBroadcastReceiverRegistered and undone in onDestroy.
        registerServiceBroadcast();
        // From Android 13 (TIRAMISU), posting notifications needs a runtime permission. The user's
        // answer comes back through onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationPermissionHelper.isPermissionGranted(this)) {
                NotificationPermissionHelper.requestPermission(this);
            }
        }
        // Must run before setInitialView, because it fills the name and phone labels and refreshes
        // isLandscape, which setInitialView reads to pick the keypad layout.
        createDynamicView();
        setInitialView();
        startAnimationOnLoad();
        // The update check waits five seconds, after the sync and service start-up work has been
        // queued.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UpdateCheckerHelper.checkUpdateAvailable(context);
            }
        }, 5000);

    }

    /**
     * Slides the keypad container in from an offset of 80 px right and 200 px down to its place
     * over 800 ms. The 150 ms delay lets the inflated view be attached first.
     */
    private void startAnimationOnLoad() {
      new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
              TranslateAnimation moveRightFirst = new TranslateAnimation(80, 0, 200, 0);
              moveRightFirst.setDuration(800);
              dynamicContainer.startAnimation(moveRightFirst);
          }
      }, 150);
    }

    /**
     * Combines the helper's full-screen call, the window full-screen flag and edge-to-edge
     * drawing. The insets listener in onCreate then pads the content back inside the bars.
     */
    private void makeFullScreen() {
        Helper.FullScreenCall(this);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        EdgeToEdge.enable(this);
    }

    private void startOrdersLoop() {
        // reset employees and orders timer loops
        OrdersHelper.contextm = getApplicationContext();
        SoundHelper.contextSound = getApplicationContext();
        EmployeeManagementHelper.context = getApplicationContext();
        new Handler().postDelayed(() -> {
            EmployeeManagementHelper.getAllEmployeeData();
            OrderConfirmTimerHelper.resetLoopTimer();
            OrdersHelper.resetLoopTimer();
            OrdersHelper.startTimeTicker();
        }, 1000);
    }

    /**
     * A cached load succeeds only when the "isMenuModelSaved" flag is true and both the menu and
     * location JSON are non-empty and parse. On success the models are published to
     * ConstantVariables and the currency symbol is set. Otherwise, unless the screen was opened
     * from registration, a first-time sync is started.
     */
    private void setDataFromLocal() {
        SharedPreferences sharedPreferencesg = getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        boolean isMenuLoaded = sharedPreferencesg.getBoolean("isMenuModelSaved", false);
        String menuJson = sharedPreferencesg.getString("menuModel", "");
        String locationJson = sharedPreferencesg.getString("locationModel", "");
        MenuModel menuModelC = null;
        LocationModel locationModelC = null;
        // An empty menu string means no menu was ever saved, so the cache is treated as not loaded
        // even if the flag says otherwise.
        if (menuJson.isEmpty()) {
            isMenuLoaded = false;
        } else {
            try {
                menuModelC = gson.fromJson(menuJson, MenuModel.class);
            } catch (Exception e) {
            }
            if (menuModelC == null) {
                isMenuLoaded = false;
            }
        }
        if (locationJson.isEmpty()) {
            Log.d("location modelStr", "empty");
            isMenuLoaded = false;
        } else {
            Log.d("location modelStr", locationJson);
            try {
                locationModelC = gson.fromJson(locationJson, LocationModel.class);
            } catch (Exception e) {
            }
            //set coupons
            try {
                // Any failure in this block is swallowed: a null model, a null menus list or an
                // empty one. menuId changes only when the first menu's id is not -1, so a cached
                // -1 leaves the earlier value in place.
                Log.d("location model", locationModelC.toString());
                Log.d("location model coupons", String.valueOf(locationModelC.getCoupons()));
                if (locationModelC.getCoupons() != null) {
                    locationModelC.setCoupons(locationModelC.getCoupons());
                }
                if (locationModelC.getMenus().get(0).getId() != -1) {
                    menuId = locationModelC.getMenus().get(0).getId();
                }
            } catch (Exception e) {
            }
            if (locationModelC == null) {
                isMenuLoaded = false;
            }

        }
        if (isMenuLoaded) {
            ConstantVariables.menuModelG = menuModelC;
            ConstantVariables.locationModelG = locationModelC;
            // The symbol comes from the location's currency detail when it is present and
            // non-empty. For example, a missing currency detail or an empty symbol string falls
            // back to "$".
            if (ConstantVariables.locationModelG != null && ConstantVariables.locationModelG.getCurrencyDetail() != null && ConstantVariables.locationModelG.getCurrencyDetail().getSymbol() != null && !ConstantVariables.locationModelG.getCurrencyDetail().getSymbol().isEmpty())
                ConstantVariables.LOCATION_CURRENCY = ConstantVariables.locationModelG.getCurrencyDetail().getSymbol();
            else
                ConstantVariables.LOCATION_CURRENCY = "$";
            createDynamicView();
        } else if (!from.equals(RegisterPosActivity.REGISTERACTIVTITY)) {
            setDataFirstTime();
        }
    }

    /**
     * The title defaults to "Welcome" and the phone text to "Tel: " when there is no location
     * model or its fields are empty. Tablets show the number in tv_phone and phones in tv_phone2,
     * with the other label hidden.
     */
    private void setRestaurantNaneFromLocal() {
        String title = "Welcome";
        String tel = "Tel: ";
        if (ConstantVariables.locationModelG != null) {
            if (ConstantVariables.locationModelG.getName() != null && !ConstantVariables.locationModelG.getName().isEmpty())
                title = ConstantVariables.locationModelG.getName();
            if (ConstantVariables.locationModelG.getTel() != null && !ConstantVariables.locationModelG.getTel().isEmpty())
                tel = "Tel: " + ConstantVariables.locationModelG.getTel();
        }
        tv_restName.setText(title);
        if (isTablet) {
            tv_phone.setText(tel);
            tv_phone.setVisibility(View.VISIBLE);
            tv_phone2.setVisibility(View.GONE);
        } else {
            tv_phone2.setText(tel);
            tv_phone.setVisibility(View.GONE);
            tv_phone2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Waits 800 ms so DeviceChecker reads the new orientation before the labels and the
        // isTablet and isLandscape flags are refreshed. The keypad view already inflated is kept.
        new Handler().postDelayed(() -> createDynamicView(), 800);
    }

    /**
     * syncAll runs before isIgnoringSync is set, so that call itself goes through. Any fetch in
     * the next 15 seconds returns at once, including the one setDataFromLocal may start when the
     * location arrives before the menu is saved.
     */
    private void setDataFirstTime() {
        syncAll();
        this.isIgnoringSync = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isIgnoringSync = false;
            }
        }, 15000);
    }

    /**
     * Runs every step of the chain: token, location, employee login, FCM token update and menu,
     * with a loading dialog.
     */
    public void syncAll() {
        fetch("Please wait",true, true, true);
    }

    /**
     * Digits after the fourth are ignored and the display stays as it was.
     */
    private void appendCode(String digit) {
        if (accessCode.length() < 4) {
            accessCode.append(digit);
            updateCodeDisplay();
        }
    }

    /**
     * Removes the last digit if there is one. The display is refreshed even when the code is
     * already empty.
     */
    private void clearCode() {
        if (accessCode.length() >= 1) {
            accessCode.setLength(accessCode.length() - 1);
        }
        updateCodeDisplay();
    }

    /**
     * Each slot shows its digit or a placeholder. For example, the code "27" shows "2", "7",
     * "___", "___".
     */
    private void updateCodeDisplay() {
        for (int i = 0; i < codeDigits.length; i++) {
            if (i < accessCode.length()) {
                codeDigits[i].setText(String.valueOf(accessCode.charAt(i)));
            } else {
                codeDigits[i].setText("___");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the lock screen resets the unlocked user to "0" with an empty name. The
        // order list is then filtered to "In Progress".
        setCurrentUnlockUser("0", "", context);
        mIsForeground = true;
        OrdersHelper.orderStatus = "In Progress";
        OrdersHelper.applyFilters(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsForeground = false;

    }

    /**
     * Static so that any screen with a Context can record who is unlocked. apply writes in the
     * background, but later reads from the same preferences see the new values at once.
     */
    public static void setCurrentUnlockUser(String number, String name, Context contextP) {
        SharedPreferences sharedPreferencesg = contextP.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesg.edit();
        editor.putString("currentUnlockUserId", number);
        editor.putString("currentUnlockUserName", name);
        editor.apply();
    }

    /**
     * The stored admin password is checked first and unlocks as employee "0", "Super Admin".
     * Otherwise the first employee in ConstantVariables.iPOSemployees whose passcode matches
     * supplies the labour id and name. An empty code only shows a toast. If the employee list is
     * missing, the thrown exception is swallowed and the code counts as invalid.
     */
    private void submitCode() {
        SharedPreferences sharedPreferencesg = getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String passcode = sharedPreferencesg.getString("password", "");
        boolean isValid = false;
        String employeeNumber = "0";
        String employeeName = "Super Admin";
        String code = String.valueOf(accessCode);
        if (accessCode.length() == 0) {
            Helper.showToast(context, "Please enter access code.");
            ;
        } else {
            if (code.equals(passcode)) {
                isValid = true;
            } else {
                try {
                    for (int i = 0; i < ConstantVariables.iPOSemployees.size(); i++) {
                        if (code.equals(ConstantVariables.iPOSemployees.get(i).getPasscode())) {
                            employeeNumber = ConstantVariables.iPOSemployees.get(i).getLabourId();
                            employeeName = ConstantVariables.iPOSemployees.get(i).getName();
                            isValid = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                }
            }
            if (isValid) {
                setCurrentUnlockUser(employeeNumber, employeeName, context);
                // Four calls empty a code of at most four digits, so the keypad is blank when the
                // user comes back from the dashboard.
                clearCode();
                clearCode();
                clearCode();
                clearCode();
                OrdersHelper.resetOrderFilter();
                Intent intent = new Intent(LockScreenActivity.this, DashboardActivity.class);
                startActivity(intent);
            } else {
                Helper.showToast(context, "Invalid Access");
            }
        }

    }

    // Function to hide system UI
    private void hideSystemUI(View decorView) {
        // Immersive sticky mode hides the status and navigation bars on the given window. It is
        // applied to the progress and warning dialogs so they do not bring the system bars back.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    private void getCurrentVersionOfApp() {
        ConstantVariables.CurrentVersion = Helper.getCurrentVersion(context);
    }

    /**
     * Each step of the sync chain is logged to logcat and also appended to a log file through
     * LogsHelper.
     */
    public void logApiCalls(String apiName) {
        Log.d("logApiCalls", apiName);
        LogsHelper.writeStringToFileInDoccumentsFolder("logApiCalls: " + apiName);

    }

    /**
     * First step of the sync chain: asks the server for a new token, then hands the three flags
     * and the loading text to getLocationData. The request JSON is built from AppCode, mobUrl and
     * mobUrl_Id in preferences and passed through ConstantVariables.getBase64RequestJson before it
     * is sent.
     */
    private void fetch(String loadingText, boolean isForDoLogin, boolean isForMenu, boolean isForUpdateFcm) {
        if(this.isIgnoringSync){
            logApiCalls("Ignoring");
            return;
        }
        logApiCalls("fetch: " + isForDoLogin + " " + isForMenu + " " + isForUpdateFcm);
        SharedPreferences sharedPreferencesg = getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String mobUrl = sharedPreferencesg.getString("mobUrl", "");
        String restLocationId = sharedPreferencesg.getString("restLocationId", "");
        String AppCode = sharedPreferencesg.getString("AppCode", "");
        String mobUrl_Id = sharedPreferencesg.getString("mobUrl_Id", "");
        String token = sharedPreferencesg.getString("token", "");
        String DeviceId = Helper.getDeviceId(context);
        int restLocationId_int = 0;
        try {
            restLocationId_int = Integer.parseInt(restLocationId);
        } catch (Exception e) {
        }

        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }

        // An empty loading text runs the whole chain without a dialog, as in the background
        // refresh from onCreate.
        if (!loadingText.isEmpty()) {
            progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
            hideSystemUI(progressDialog.getWindow().getDecorView());
        }

            TokenRequestModel tokenRequestModel = new TokenRequestModel(AppCode, mobUrl, new TokenRequestModel.Data(mobUrl_Id));
            String reqStr = gson.toJson(tokenRequestModel);
            logApiCalls("GetNewToken");
            RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class).GetNewToken(ConstantVariables.getBase64RequestJson(reqStr)).enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, retrofit2.Response<DataModel> response) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    Log.d("GetNewToken", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                    // The chain continues only on HTTP 200 with a body, a service status of "S",
                    // non-empty decoded data and a parseable TokenResponseModel. A parse failure
                    // shows a toast. A wrong status or empty data ends the chain with no message.
                    if (response.isSuccessful()) {
                        logApiCalls("GetNewToken Success");
                        if (response.code() == 200) {
                            DataModel dataModel = response.body();
                            if (dataModel != null) {
                                String resStr = gson.toJson(dataModel);
                                Log.d("GetNewToken", "#### -------> resStr: " + resStr);
                                if (dataModel.getServiceStatus() != null && dataModel.getServiceStatus().equals("S")) {
                                    String res_data_str = ConstantVariables.getStringFromEncodedBase64String(dataModel.getData());
                                    if (!res_data_str.isEmpty()) {
                                        TokenResponseModel responseModel = null;
                                        try {
                                            responseModel = gson.fromJson(res_data_str, TokenResponseModel.class);
                                        } catch (Exception e) {
                                        }
                                        if (responseModel != null) {
                                            Log.d("GetNewToken", "#### ------->Success");
                                            String tId = "";
                                            String locationCurrentDate = "";
                                            if (responseModel.gettId() != null)
                                                tId = responseModel.gettId();
                                            if (responseModel.getLocationCurrentDate() != null) {
                                                locationCurrentDate = responseModel.getLocationCurrentDate();
                                            }
                                            // The token is saved before getLocationData runs
                                            // because that method reads it back from preferences.
                                            // apply updates the in-memory values at once, so the
                                            // next read sees them. Missing fields are stored as
                                            // empty strings.
                                            SharedPreferences sharedPreferencesg = getSharedPreferences("aafespos", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = sharedPreferencesg.edit();
                                            editor.putString("token", tId);
                                            editor.putString("locationCurrentDate", locationCurrentDate);
                                            editor.putString("locationCurrentDateSAVETIME",  ConstantVariables.getTimeToSaveLocationCurrentDate());
                                            editor.apply();
                                            getLocationData(isForDoLogin,isForMenu, isForUpdateFcm,loadingText);
                                        } else {
                                            Helper.showToast(context, "Error Please Try Again..");
                                            logApiCalls("GetNewToken Error");
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        int responseCode = response.code();
                        // Handle unsuccessful response
                        Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                        logApiCalls("GetNewToken Error");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Log.d("GetNewToken", "#### $$$$ ---------> " + call.request().url() + " EXCEPTION: " + t.getLocalizedMessage());
                    // The network toast is skipped for a cancelled call. The dialog is dismissed
                    // in either case.
                    if (!call.isCanceled())
                        Helper.showToast(context, "Check your network connection");
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    t.printStackTrace();
                }
            });

    }

    /**
     * Second step of the chain. On success it saves the location, picks the menu id, refreshes the
     * screen and then starts the optional follow-up steps. It reads the token that fetch has just
     * stored.
     */
    private void getLocationData(boolean isForDoLogin, boolean isForMenu, boolean isForUpdateFcm, String loadingText) {
        SharedPreferences sharedPreferencesg = getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String mobUrl = sharedPreferencesg.getString("mobUrl", "");
        String restLocationId = sharedPreferencesg.getString("restLocationId", "");
        String AppCode = sharedPreferencesg.getString("AppCode", "");
        String mobUrl_Id = sharedPreferencesg.getString("mobUrl_Id", "");
        String token = sharedPreferencesg.getString("token", "");
        String DeviceId = Helper.getDeviceId(context);
        int restLocationId_int = 0;
        try {
            restLocationId_int = Integer.parseInt(restLocationId);
        } catch (Exception e) {
        }

        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }

        if (!loadingText.isEmpty()) {
            progressDialog = ProgressDialog.show(context, "Loading....", loadingText, true, false);
            hideSystemUI(progressDialog.getWindow().getDecorView());
        }


        // The location id is parsed from preferences and falls back to 0 if the stored value is
        // not a number. The device id and version name come from this activity's fields.
        LocationRequestModel locationRequestModel = new LocationRequestModel(token, AppCode, new LocationRequestModel.Data(restLocationId_int, mobUrl, 1, ipos_deviceid,versionName));
        String reqStr = gson.toJson(locationRequestModel);
        logApiCalls("GetLocationDetails ");
        RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class).GetLocationDetails(ConstantVariables.getBase64RequestJson(reqStr,"GetLocationDetails")).enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, retrofit2.Response<DataModel> response) {
                try {
                    Log.d("GetLocationdetails", "#### ------->  " + call.request().url().toString() + " - responseCODE: " + response.code());

                    if (response.isSuccessful()) {
                        logApiCalls("GetLocationDetails Success");
                        if (response.code() == 200) {
                            DataModel dataModel = response.body();
                            if (dataModel != null) {
                                String resStr = gson.toJson(dataModel);
                                Log.d("GetLocationdetails", "#### -------> GetLocationdetails resStr: " + resStr);
                                if (dataModel.getServiceStatus() != null && dataModel.getServiceStatus().equals("S")) {
                                    String res_data_str = ConstantVariables.getStringFromEncodedBase64String(dataModel.getData());
                                    if (!res_data_str.isEmpty()) {
                                        LocationModel locationModel = null;
                                        try {
                                            locationModel = gson.fromJson(res_data_str, LocationModel.class);
                                        } catch (Exception e) {
                                        }
                                        // The raw decoded JSON is stored through
                                        // SaveLocationModel, and menuId comes from the first menu.
                                        // If the menus list is empty or null, the exception
                                        // reaches the outer catch, which only dismisses the
                                        // dialog, so no later step runs.
                                        if (locationModel != null) {
                                            Log.d("GetLocationdetails", "#### -------> GetLocationdetails Success");
                                            SaveLocationModel saveLocationModel = new SaveLocationModel(context);
                                            saveLocationModel.updateLocation(res_data_str);
                                            ArrayList<LocationModel.Menus> menus = locationModel.getMenus();
                                            menuId = menus.get(0).getId();
                                            SharedPreferences.Editor editor = sharedPreferencesg.edit();
                                            editor.putString("menuId", String.valueOf(menuId));
                                            editor.apply();
                                            createDynamicView();
                                            if (isForDoLogin) {
                                                logApiCalls("DoLogin");
                                                // Login is started for the full sync only. Its
                                                // success and failure callbacks do nothing here.
                                                new DoLogin(context).process(1, new DoLogin.LoginCallback() {
                                                    @Override
                                                    public void onSuccess(int customerId) {
                                                    }

                                                    @Override
                                                    public void onFailure(String error) {
                                                    }
                                                });
                                            }
                                            if (isForUpdateFcm) {
                                                try {
                                                    logApiCalls("Getting fcm");
                                                    // Getting the Firebase token is asynchronous. On
                                                    // failure it only logs. On success the token is kept
                                                    // in fcmToken and sent with UpdateFcm.
                                                    FirebaseMessaging.getInstance().getToken()
                                                            .addOnCompleteListener(new OnCompleteListener<String>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<String> task) {
                                                                    if (!task.isSuccessful()) {
                                                                            Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                                                                            logApiCalls("Error Getting fcm");
                                                                        return;
                                                                    }
                                                                    // Get new FCM registration token
                                                                    fcmToken = task.getResult();
                                                                    Log.d(TAG, "Token: " + fcmToken);
                                                                    logApiCalls("Updating fcm");
                                                                    new UpdateFcm(fcmToken, context).process();
                                                                }
                                                            });

                                                } catch (Exception e) {
                                                }
                                            }
                                            // When the menu is fetched, getMenuData dismisses the
                                            // dialog in its response. Otherwise it is dismissed
                                            // here.
                                            if (isForMenu)
                                                getMenuData();
                                            else
                                                try {
                                                    progressDialog.dismiss();
                                                } catch (Exception e) {
                                                }

                                            // The order loops are restarted and the screen is
                                            // reloaded from preferences after this call has saved
                                            // the new location. The menu may still be loading at
                                            // this point.
                                            startOrdersLoop();
                                            setDataFromLocal();


                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        int responseCode = response.code();
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        // Handle unsuccessful response
                        Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                        logApiCalls("GetLocationDetails Error");
                    }
                } catch (Exception e) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e2) {
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.d("GetLocationdetails", "#### $$$$ ---------> " + call.request().url() + " EXCEPTION: " + t.getLocalizedMessage());
                if (!call.isCanceled())
                    Helper.showToast(context, "Check your network connection");
                else {
                    Helper.showToast(context, "Something went, Please try again.");
                }
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Refreshes the device-type and orientation flags before filling the name and phone labels,
     * which depend on isTablet.
     */
    private void createDynamicView() {
        isTablet = DeviceChecker.isTablet(this);
        isLandscape = DeviceChecker.isLandscape(this);
        setRestaurantNaneFromLocal();
    }

    /**
     * Tablets always get the portrait keypad. Phones get lock_screen_main only when isLandscape
     * was true at the last createDynamicView. The inflated view is added to dynamicContainer, so
     * each call adds another keypad.
     */
    void setInitialView() {
        boolean isTablet = DeviceChecker.isTablet(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View cardView = inflater.inflate(R.layout.lock_screen_portrait, null);
        // phones in landscape use the wide keypad layout
        if (!isTablet && isLandscape) {
            cardView = inflater.inflate(R.layout.lock_screen_main, null);
        }
        dynamicContainer.addView(cardView);


        // Initialize TextViews for the 4-digit code
        codeDigits = new TextView[4];
        codeDigits[0] = cardView.findViewById(R.id.tv_digit_1);
        codeDigits[1] = cardView.findViewById(R.id.tv_digit_2);
        codeDigits[2] = cardView.findViewById(R.id.tv_digit_3);
        codeDigits[3] = cardView.findViewById(R.id.tv_digit_4);

        // Button click listeners
        Button btnClear = cardView.findViewById(R.id.btn_clear);
        Button btnGo = cardView.findViewById(R.id.btn_go);
        Button[] numButtons = new Button[10];
        for (int i = 0; i <= 9; i++) {
            int finalI = i;
            // The ten number buttons are found by resource name "btn_0" to "btn_9". finalI is a
            // fresh copy for each pass, so every listener appends its own digit.
            numButtons[i] = findViewById(getResources().getIdentifier("btn_" + i, "id", getPackageName()));
            numButtons[i].setOnClickListener(view -> appendCode(String.valueOf(finalI)));
        }
        btnClear.setOnClickListener(view -> clearCode());

        btnGo.setOnClickListener(view -> submitCode());
    }

    /**
     * Last step of the chain. It uses menuId set by getLocationData and the token saved by fetch,
     * keeps only categories that have items, then stores the menu in ConstantVariables and
     * preferences for setDataFromLocal to read.
     */
    public void getMenuData() {
        SharedPreferences sharedPreferencesg = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String mobUrl = sharedPreferencesg.getString("mobUrl", "");
        String restLocationId = sharedPreferencesg.getString("restLocationId", "");
        String AppCode = sharedPreferencesg.getString("AppCode", "");
        String mobUrl_Id = sharedPreferencesg.getString("mobUrl_Id", "");
        String pOSUserName = sharedPreferencesg.getString("pOSUserName", "");
        String pOSUserPassword = sharedPreferencesg.getString("pOSUserPassword", "");
        String token = sharedPreferencesg.getString("token", "");
        String DeviceId = Helper.getDeviceId(context);
        int restLocationId_int = 0;
        try {
            restLocationId_int = Integer.parseInt(restLocationId);
        } catch (Exception e) {
        }
        Log.d("Token", "token" + token);
        MenuRequestModel menuRequestModel = new MenuRequestModel(token, new MenuRequestModel.MenuRequestData(menuId, restLocationId_int, mobUrl, 1));
        String reqStr = gson.toJson(menuRequestModel);
        logApiCalls("GetMenuDetail");
        RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class).GetMenuDetail(ConstantVariables.getBase64RequestJson(reqStr)).enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, retrofit2.Response<DataModel> response) {
                Log.d("GetMenuDetail", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());

                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
                if (response.isSuccessful()) {
                    logApiCalls("GetMenuDetail success");
                    if (response.code() == 200) {
                        DataModel dataModel = response.body();
                        if (dataModel != null) {
                            String resStr = gson.toJson(dataModel);
                            Log.d("GetMenuDetail", "#### -------> resStr: " + resStr);
                            if (dataModel.getServiceStatus() != null && dataModel.getServiceStatus().equals("S")) {
                                String res_data_str = ConstantVariables.getStringFromEncodedBase64String(dataModel.getData());
                                if (!res_data_str.isEmpty()) {
                                    MenuModel menuModel = null;
                                    try {
                                        menuModel = gson.fromJson(res_data_str, MenuModel.class);
                                    } catch (Exception e) {
                                    }
                                    // keep only categories that have items
                                    try {
                                        // For example, a menu with three categories, one with a
                                        // null item list and one with an empty list, is saved with
                                        // one category. If the category list itself is null, the
                                        // filter is skipped and the menu is saved as received.
                                        ArrayList<MenuModel.CatList> catsWithItems = new ArrayList<>();
                                        for (int i = 0; i < menuModel.getCatList().size(); i++) {

                                            try {
                                                if (menuModel.getCatList().get(i).getItemList() != null && !menuModel.getCatList().get(i).getItemList().isEmpty()) {
                                                    catsWithItems.add(menuModel.getCatList().get(i));
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                        menuModel.setCatList(catsWithItems);
                                    } catch (Exception e) {
                                    }
                                    String menu_json_string = gson.toJson(menuModel);

                                    if (menuModel != null) {
                                        Log.d("MenuRequestData", "#### ------->Success");
                                        try {
                                            progressDialog.dismiss();
                                        } catch (Exception e) {
                                        }
                                        try {
                                            //save data
                                            ConstantVariables.menuModelG = menuModel;
                                            SharedPreferences sharedPreferencesg = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = sharedPreferencesg.edit();
                                            editor.putString("menuModel", menu_json_string);
                                            // This flag, together with the menu JSON, is what
                                            // setDataFromLocal checks before using the cache.
                                            editor.putBoolean("isMenuModelSaved", true);
                                            editor.putString("app_version", ConstantVariables.VERSION_NAME);
                                            editor.apply();

                                        } catch (Exception e) {

                                        }

                                    }
                                }
                            }
                        }


                    }

                } else {
                    int responseCode = response.code();
                    // Handle unsuccessful response
                    Helper.showToast(LockScreenActivity.this.context, "Error Please Try Again.. responseCode: " + responseCode);
                    logApiCalls("GetMenuDetail error");
                }
                // The dialog is dismissed again here, so it also closes on paths that ended
                // without saving a menu.
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.d("GetMenuDetail", "#### $$$$ ---------> " + call.request().url() + " EXCEPTION: " + t.getLocalizedMessage());
                if (!call.isCanceled())
                    Helper.showToast(LockScreenActivity.this.context, "Check your network connection");
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * synchronized together with the flag, so a second call returns without adding a second
     * registration.
     */
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) {
                return;
            }
            // Listens through LocalBroadcastManager for intents matching this filter action. These
            // broadcasts stay inside the app process.
            LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(serviceBroadcastReceiver, new IntentFilter(".aafesposbroadcast"));
            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            // ignore
        }
    }

    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) {
                return;
            }
            if (context != null)
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
        }
    }

    /**
     * Each cleanup step has its own try, so a failure in one still lets the receiver be
     * unregistered and the every-second helper be stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            OrdersHelper.stopLoopTimer();
            OrdersHelper.stopTimeTicker();

        } catch (Exception e) {

        }
        try {
            unregisterServiceBroadcast();
        } catch (Exception e) {
        }
        try {
            everySecBroadcastHelper.stop();
        } catch (Exception e) {
        }
    }


    /**
     * Reuses the single Dialog built in onCreate and returns if it is already showing. Both
     * buttons clear the static InternetConnectionCheckerService.isShowWarning, which stops later
     * warnings and voice from the receiver. Only the OK button stops a playing voice, and only
     * while the screen is in front. The cancel button is hidden.
     */
    public void showInternetDialog(boolean isConnected) {
        try {
            if (internetConnectionDialog.isShowing()) return;
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            internetConnectionDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            internetConnectionDialog.setCancelable(false);
            // Allow the window background to be visible outside the rounded area
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView recyclerViewErrors = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);
            TextView header_title = internetConnectionDialog.findViewById(R.id.header_title);
            header_title.setText("Warning\u203c\ufe0f");
            okBtn.setText("UNDERSTOOD");
            cancelBtn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    internetConnectionDialog.dismiss();
                    InternetConnectionCheckerService.isShowWarning = false;

                }
            });
            // The dialog reuses the error-list adapter with a single entry, shown in a one-column
            // vertical grid.
            List<PlaceOrderResponseModel.ErrorInfo> errorInfoList = new ArrayList<>();
            errorInfoList.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    internetConnectionDialog.dismiss();
                    if (mIsForeground)
                        noInternetVoiceHelper.stopVoice();
                    InternetConnectionCheckerService.isShowWarning = false;
                }
            });


            ArrayList<PlaceOrderResponseModel.ErrorInfo> errorInfoList1 = new ArrayList<>();
            errorInfoList1.addAll(errorInfoList);
            ErrorMsgListRecyclerAdapter errorMsgListAdapter = new ErrorMsgListRecyclerAdapter(errorInfoList1, context, true);
            recyclerViewErrors.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            recyclerViewErrors.setItemAnimator(new DefaultItemAnimator());
            recyclerViewErrors.setAdapter(errorMsgListAdapter);
            // System bars are hidden on the dialog's window before it is shown, so the screen
            // stays full-screen while it is open.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();
            DialogTouchListener.attach(internetConnectionDialog, this);
        } catch (Exception e) {

        }
    }

    /**
     * Returns at once after the first call in a process. The work runs on a new thread: it stores
     * the IM login and, when no "IMResource" value is saved yet, waits on ConfigFetcher's Future.
     * It then starts IMService. A failed or interrupted config fetch is printed and the service is
     * still started.
     */
    public static void startIMService(final Context context) {
        if (isIMServiceStarted)
            return;
        Log.d("msg", "####starting imservice " + (1));
        isIMServiceStarted = true;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                SharedPreferences sharedPreferencesg = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
                String IMResource = sharedPreferencesg.getString("IMResource", "");

                // store the IM socket login credentials
                LockScreenActivity.updateSocketLogin(context);
                if (IMResource.equals("")) {
                    // update config if only not set
                    try {
                        Future<Boolean> futureResult = ConfigFetcher.updateConfigInBackground(context);
                        // Future.get blocks this background thread until the config update
                        // finishes, so IMService starts after the config has been fetched.
                        boolean result = futureResult.get();
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    Log.d("msg", "####starting imservice " + (1));
                    context.startService(new Intent(context, IMService.class));
                    Log.d("msg", "####IM ServiceStarted");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        thread.start();
    }

    /**
     * Writes the IM username and password to preferences, both derived from the device id, before
     * IMService is started. Any exception is swallowed and leaves the earlier values in place.
     */
    public static void updateSocketLogin(Context context) {
        SharedPreferences sharedPreferencesg = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        try {
            String ipos_deviceid = Helper.getDeviceId(context);
            String username = "imaafespos_" + ipos_deviceid;
            String password = "imaafespos_" + ipos_deviceid;
            SharedPreferences.Editor editor = sharedPreferencesg.edit();
            editor.putString("IMusername", username);
            editor.putString("IMpassword", password);
            editor.apply();
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Lets NotificationPermissionHelper act on the answer to the notification permission
        // request made in onCreate.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Pass results to helper for handling
        NotificationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }
}
