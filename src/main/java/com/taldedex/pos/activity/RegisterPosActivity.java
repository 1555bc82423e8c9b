/*
 * Registers this device as a point-of-sale terminal. The user's numeric registration id and
 * password go out as Base64-encoded JSON through Retrofit, and a reply with service status "S" and
 * parseable data is saved to shared preferences and device settings before LockScreenActivity
 * opens and this activity finishes. Meanwhile the activity starts a foreground connectivity
 * service and listens for its local broadcasts between onResume and onPause. Those broadcasts
 * switch an Online/Offline indicator and, while the activity is in front, show a warning dialog
 * and start or stop a voice alert. Storage and location permissions are requested at start, and
 * all-files access is checked five seconds later.
 */
package com.taldedex.pos.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.db.AppDataBase;
import com.taldedex.pos.helper.DeviceChecker;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.model.RegisterDetailsModel;
import com.taldedex.pos.model.RegisterRequestModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPosActivity extends AppCompatActivity {
  EditText restIdET, passwordET;
  ProgressDialog progressDialog;
  Context context;
  Gson gson = new Gson();
  /**
   * Nothing in this class assigns a value, so setDataToPreference stores an empty string under
   * "fcmToken".
   */
  String fcmToken = "";
  AppDataBase db;
  private static final int PERMISSION_REQUEST_CODE = 123;
  /**
   * Sent as the "from" extra on the intent that opens LockScreenActivity after a successful
   * registration.
   */
  public static String REGISTERACTIVTITY = "REGISTERACTIVTITY";

  TextView tv_restId, tv_password;
  /**
   * Boxed values that onCreate sets before any read, so auto-unboxing in the if statements does
   * not meet null.
   */
  Boolean isTablet, isLandscape;

  TextView connectionStatusIndicator;
  Dialog internetConnectionDialog;
  /**
   * Stops the receiver being registered twice or unregistered when it is not registered, since
   * onResume and onPause can repeat many times.
   */
  private boolean mServiceBroadcastReceiverRegistered = false;
  /**
   * True only between onResume and onPause; the dialog and the voice alert depend on it, so
   * nothing pops up or plays while the activity is hidden.
   */
  private boolean mIsForeground = false;
  NoInternetVoiceHelper noInternetVoiceHelper;
  /**
   * Created during construction on the main thread, so the delayed permission check runs on the UI
   * thread; onDestroy clears its queue.
   */
  private final Handler permissionHandler = new Handler();

  private BroadcastReceiver serviceBroadcastReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
          // An intent with no "action" extra yields -1 and takes a case only if a constant equals
          // that value.
          int action = intent.getIntExtra("action", -1);
          intent.getExtras();
          switch (action) {
            // Offline: the dialog and the voice need both the service's static isShowWarning flag
            // and a foreground activity, but the indicator below changes in every case.
            case ConstantVariables.MSG_ON_INTERNET_GONE: { // offline
              try {
                if (InternetConnectionCheckerService.isShowWarning && mIsForeground)
                  showInternetDialog(false);
              } catch (Exception e) {
                e.printStackTrace();
              }
              if (mIsForeground && InternetConnectionCheckerService.isShowWarning)
                noInternetVoiceHelper.playVoice();
              connectionStatusIndicator.setText("Offline");
              connectionStatusIndicator.setBackground(
                  context.getResources().getDrawable(R.drawable.bg_offline));
              break;
            }
            case ConstantVariables.MSG_ON_INTERNET_AVAIL: { // online
              try {
                // The dialog was created in onCreate, so it is never null here; the catch keeps a
                // failed dismiss or stopVoice from blocking the indicator update.
                if (internetConnectionDialog.isShowing()) internetConnectionDialog.dismiss();
                if (mIsForeground && InternetConnectionCheckerService.isShowWarning)
                  noInternetVoiceHelper.stopVoice();
              } catch (Exception e) {
                // ignored
              }
              connectionStatusIndicator.setText("Online");
              connectionStatusIndicator.setBackground(
                  context.getResources().getDrawable(R.drawable.bg_online));
              break;
            }
          }
        }
      };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register_pos);

    context = RegisterPosActivity.this;

    restIdET = findViewById(R.id.restId);
    passwordET = findViewById(R.id.password);
    Button regBtn = findViewById(R.id.loginBtn);
    CardView regCard = findViewById(R.id.cardId);
    tv_restId = findViewById(R.id.tv_restId);
    tv_password = findViewById(R.id.tv_password);
    LinearLayout layout1 = findViewById(R.id.layout_1);
    connectionStatusIndicator = findViewById(R.id.checkStatus);
    internetConnectionDialog = new Dialog(context);
    noInternetVoiceHelper = new NoInternetVoiceHelper();

    // The service starts whichever way the permission helper answers; only in the else branch is a
    // failure to start swallowed, while in the first branch it propagates out of onCreate.
    if (PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this, this))
      startInternetConnectionCheckerService();
    else {
      try {
        startInternetConnectionCheckerService();
      } catch (Exception e) {
        // nothing
      }
    }

    isTablet = DeviceChecker.isTablet(this);
    isLandscape = DeviceChecker.isLandscape(this);

    // Only phones are adjusted: landscape tightens padding and label margins, portrait fixes the
    // card width.
    if (isTablet) {
      // tablets keep the default layout
    } else {
      if (isLandscape) {
        // These padding and margin values are raw pixels, not dp, so their visual size changes
        // with screen density.
        layout1.setPadding(20, 0, 20, 0);

        // Get LayoutParams
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(10, 5, 5, 5);
        tv_restId.setLayoutParams(layoutParams);
        tv_password.setLayoutParams(layoutParams);

        restIdET.setPadding(10, 10, 10, 10);
        passwordET.setPadding(10, 10, 10, 10);
      } else {
        ViewGroup.LayoutParams params = regCard.getLayoutParams();
        // Converts 330 dp to pixels, e.g. density 2.0 gives 660 px and 1.5 gives 495 px; the cast
        // truncates any fraction.
        params.width = (int) (330 * getResources().getDisplayMetrics().density);
        regCard.setLayoutParams(params);
      }
    }

    regBtn.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Both fields are trimmed and the id is checked first, so when both are blank only the
            // id message shows.
            String locationId = restIdET.getText().toString().trim();
            String password = passwordET.getText().toString().trim();
            if (locationId.isEmpty()) {
              Helper.showToast(context, "Registration Id cannot be empty");
            } else if (password.isEmpty()) {
              Helper.showToast(context, "Password cannot be empty");
            } else {
              login(locationId, password);
            }
          }
        });

    // Asked at once, while the all-files-access check waits five seconds so the two permission
    // prompts do not overlap on start.
    checkPermissions();

    permissionHandler.postDelayed(this::askWritePermission, 5000);

  }

  private void checkPermissions() {
    // Only WRITE_EXTERNAL_STORAGE decides whether the whole batch, location included, is
    // requested; if it is granted, nothing is asked here.
    int permission = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
    int CODE_MULTIPLE_PERMISSION = 1235;

    if (permission != PackageManager.PERMISSION_GRANTED) {

      ActivityCompat.requestPermissions(
          (Activity) context,
          new String[] {
            READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
          },
          CODE_MULTIPLE_PERMISSION);
    }
  }

  /**
   * Parses the id first, so "0042" becomes 42, while "12a" or a value beyond int range shows a
   * toast and sends no request.
   */
  private void login(String locationId, String password) {
    int restId;
    try {
      restId = Integer.parseInt(locationId);
    } catch (NumberFormatException e) {
      Helper.showToast(context, "Registration Id must be a valid number");
      return;
    }
    // Indeterminate and not cancelable, so the user cannot tap again until one of the callbacks
    // below dismisses it.
    progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
    hideSystemUI(progressDialog.getWindow().getDecorView());
    // The device id sent here is the same one setDataToPreference later stores as "ipos_deviceid".
    RegisterRequestModel.Data registerData =
        new RegisterRequestModel.Data(
            restId,
            password,
            Helper.getDeviceId(RegisterPosActivity.this));
    RegisterRequestModel registerRequest =
        new RegisterRequestModel("YOUR_APP_KEY", registerData);
    // The request is serialized to JSON and then Base64-encoded by ConstantVariables before it
    // becomes the call's argument.
    String jsonFinal = gson.toJson(registerRequest);
    LunchAPI register_call =
        RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class);
    register_call
        .RegisterPOSDevice(ConstantVariables.getBase64RequestJson(jsonFinal))
        .enqueue(
            new Callback<DataModel>() {
              @Override
              public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                DataModel resp = null;
                String message = "";
                boolean isSuccess = false;
                Log.d("RegisterKIOSKDevice", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                // Dismissed before any branch so every outcome clears the spinner; the exception
                // is ignored, e.g. when the window is already gone.
                try { progressDialog.dismiss(); } catch (Exception e) { }
                // A non-2xx code shows that code and returns early, so the generic message at the
                // bottom is not shown as well.
                if (!response.isSuccessful()) {
                  Helper.showToast(context, "Error Please Try Again.. responseCode: " + response.code());
                  return;
                } else {
                  // Only 200 is parsed; another 2xx code such as 201 leaves isSuccess false and
                  // ends in "Something went wrong".
                  if (response.code() == 200) {
                    resp = response.body();
                    if (resp != null) {
                      Log.d("RegisterPOSDevice", "#### -------> serviceStatus: " + resp.getServiceStatus());
                      // message
                      if (resp.getMessage() != null) message = resp.getMessage();
                      // success check
                      if ((resp.getServiceStatus() != null) && (resp.getServiceStatus().equals("S"))) {
                        // The payload is Base64-decoded; an empty result skips parsing and counts
                        // as failure.
                        String registerResponseWithData = ConstantVariables.getStringFromEncodedBase64String(resp.getData());
                        // parse json data
                        if (!registerResponseWithData.isEmpty()) {
                          RegisterDetailsModel registerDetailsModel = null;
                          try {
                            // Malformed JSON leaves the model null, which means nothing is saved
                            // and the failure toast is shown.
                            registerDetailsModel = gson.fromJson(registerResponseWithData, RegisterDetailsModel.class);
                          } catch (Exception e) {
                            // exception
                          }

                          // Success is set only after a non-null model, so a 200 reply with bad
                          // data still reads as failure.
                          if (registerDetailsModel != null) {
                            isSuccess = true;
                            Log.d("RegisterPOSDevice", "#### ------->Success");
                            // Save Detail to preferences
                            setDataToPreference(registerDetailsModel);
                          }

                        }
                      }
                    }
                  }
                }
                if (message.isEmpty()) message = "Something went wrong";
                // By this point a successful setDataToPreference has already started
                // LockScreenActivity and finished this activity; the toast uses the stored
                // context.
                if (isSuccess) {
                  Helper.showGreenToast(context, message);
                } else {
                  Helper.showToast(context, message);
                }
              }

              @Override
              public void onFailure(Call call, Throwable t) {
                Log.d("RegisterPOSDevice", "#### $$$$ ---------> "+call.request().url()+" EXCEPTION: " + t.toString());
                // A canceled call stays silent; in every case the progress dialog is dismissed.
                if (!call.isCanceled()) Helper.showToast(context, "Check your network connection.");
                try { progressDialog.dismiss(); } catch (Exception e) { }
              }
            });
  }

  /**
   * Collects every registration field into one editor committed by a single apply, so readers see
   * all values or none. It resets clock-in and session state to logged-out defaults, writes three
   * device settings, then moves on to LockScreenActivity.
   */
  void setDataToPreference(RegisterDetailsModel registerDetailsModel) {
    String REST_LOCATION_ID = registerDetailsModel.getRestLocationId();
    String MOB_URL_ID = registerDetailsModel.getMobUrl_Id();
    String APP_CODE = registerDetailsModel.getAppCode();
    String MOB_URL = registerDetailsModel.getMobUrl();
    String KIOSK_DEVICE_NAME = "";
    // A missing device name is stored as "" rather than left unwritten.
    if (registerDetailsModel.getDeviceName() != null) KIOSK_DEVICE_NAME = registerDetailsModel.getDeviceName();
    String posUserName = registerDetailsModel.getPOSUserName();
    String sequencePrefix = registerDetailsModel.getSequencePrefix();
    String posUserPassword = registerDetailsModel.getPOSUserPassword();

    Log.d("RegisterDetails", "#### -------> RegisterDetails: " + REST_LOCATION_ID + " " + KIOSK_DEVICE_NAME);
    // save details shared Preferences

    SharedPreferences.Editor prefsEditor = getSharedPreferences("aafespos", MODE_PRIVATE).edit();
    prefsEditor.putString("mobUrl_Id", MOB_URL_ID);
    prefsEditor.putString("restLocationId", REST_LOCATION_ID);
    prefsEditor.putString("AppCode", APP_CODE);
    prefsEditor.putString("mobUrl", MOB_URL);
    prefsEditor.putString("kiosk_device_name", KIOSK_DEVICE_NAME);
    prefsEditor.putString("ipos_deviceid", Helper.getDeviceId(RegisterPosActivity.this));
    prefsEditor.putString("pOSUserName", posUserName);
    prefsEditor.putString("pOSUserPassword", posUserPassword);
    prefsEditor.putString("fcmRefreshDate", ConstantVariables.getCurrentDateTimeLocalDevice());
    prefsEditor.putString("fcmToken", fcmToken);
    // Logged-out defaults: no one clocked in, empty names and passcode, and "-1" as the empty id
    // for labour and clock-in.
    prefsEditor.putBoolean("user_clocked_in", false);
    prefsEditor.putString("logged_in_user_name", "");
    prefsEditor.putString("logged_in_user_time", "");
    prefsEditor.putString("logged_in_user_labour_id", "-1");
    prefsEditor.putString("clock_in_id", "-1");
    prefsEditor.putString("clock_in_passcode", "");

    // Written only when non-null, so an earlier stored prefix stays in place if the server omits
    // it.
    if (sequencePrefix != null)
      prefsEditor.putString("sequencePrefix", sequencePrefix);

    // database version
    prefsEditor.putInt("current_db_version_local", ConstantVariables.db_version);
    // default inactivity timeout
    prefsEditor.putString("currentInactivityTimeOut", "60");
    // Exactly one mode is on after registration: POS mode true, tablet and server modes false.
    prefsEditor.putBoolean("isTabletMode", false);
    prefsEditor.putBoolean("isPOSMode", true);
    prefsEditor.putBoolean("isServerMode", false);

    prefsEditor.putString("orderSequenceResetDate", ConstantVariables.getCurrentDateTimeLocalDevice());
    try {
      // Read again from the EditTexts without trimming, so " 42" throws here and skips both the id
      // and the password, since the exception comes before the putString.
      prefsEditor.putInt("restaurantId", Integer.parseInt(restIdET.getText().toString()));
      prefsEditor.putString("password", passwordET.getText().toString());
    } catch (Exception e) {
      // ignored
    }

    // Set last in the same batch; apply updates the in-memory preferences at once and writes to
    // disk in the background.
    prefsEditor.putBoolean("isRegistered", true);
    prefsEditor.apply();
    // db is assigned inside the first call's argument list and reused by the next two calls.
    Helper.AddUpdateDeviceSettings("Is_OFFLINE_SIREN_On", "0", db = AppDataBase.getInstance(this.getApplicationContext()));
    Helper.AddUpdateDeviceSettings("Is_PRINTER_WARNINGS_On", "1", db);
    Helper.AddUpdateDeviceSettings("Is_ORDER_CONFIRM_SIREN_On", "1", db);
    Intent intent = new Intent(RegisterPosActivity.this, LockScreenActivity.class);
    intent.putExtra("from",REGISTERACTIVTITY);
    startActivity(intent);
    // Finishing keeps the registration screen out of the back stack once the lock screen opens.
    RegisterPosActivity.this.finish();
  }

  /**
   * On Android 11 and later the all-files-access grant is checked, and on earlier versions
   * WRITE_EXTERNAL_STORAGE; the dialog appears only when it is missing.
   */
  private void askWritePermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      if (!Environment.isExternalStorageManager()) {
        showPermissionDialog();
      }
    } else {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
        showPermissionDialog();
      }
    }
  }

  private void showPermissionDialog() {
    AlertDialog permissionDialog =
        new AlertDialog.Builder(this)
            .setTitle("Permission Required")
            .setMessage("This app needs permission to manage files. Please grant the permission.")
            .setPositiveButton(
                "OK",
                (dialog, which) -> {
                  // The per-app settings screen is tried first; if it cannot be opened, the catch
                  // falls back to the general all-files-access list.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                      Intent intent =
                          new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                      intent.setData(Uri.parse("package:" + getPackageName()));
                      startActivityForResult(intent, PERMISSION_REQUEST_CODE);
                    } catch (Exception e) {
                      Intent intent = new Intent();
                      intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                      startActivityForResult(intent, PERMISSION_REQUEST_CODE);
                    }
                  } else {
                    ActivityCompat.requestPermissions(
                        RegisterPosActivity.this,
                        new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST_CODE);
                  }
                })
            .setNegativeButton(
                "Cancel",
                (dialog, which) ->
                    Helper.showToast(RegisterPosActivity.this, "Permission denied"))
            .create();

    // The immersive flags are applied before show so the dialog does not bring the system bars
    // back.
    hideSystemUI(permissionDialog.getWindow().getDecorView());

    permissionDialog.show();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Hides the bars again each time the window regains focus, e.g. after a dialog or a settings
    // screen closes.
    if (hasFocus) hideSystemUI(getWindow().getDecorView());
  }

  // This snippet hides the system bars.
  private void hideSystemUI(View view) {
    // Set the IMMERSIVE flag.
    // Set the content to appear under the system bars so that the content
    // doesn't resize when the system bars hide and show.
    view.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation
            | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
  }

  /**
   * Rebuilds the warning dialog content on each call; the early return below stops repeated
   * offline broadcasts from stacking or resetting a dialog already on screen.
   */
  public void showInternetDialog(boolean isConnected) {
    try {
      if (internetConnectionDialog.isShowing()) return;
      // Inflate the dialog layout
      internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
      // Setting the Layout to WRAP_CONTENT to fit the screen size
      internetConnectionDialog
          .getWindow()
          .setLayout(
              ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Set Animation for the dialog
      internetConnectionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
      // Disable the outside touch to close the dialog
      internetConnectionDialog.setCancelable(false);
      // Create a transparent background for the Dialog Window
      internetConnectionDialog.getWindow()
          .setBackgroundDrawableResource(android.R.color.transparent);
      RecyclerView recyclerViewErrors =
          internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
      MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
      MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);

      TextView headerTitle = internetConnectionDialog.findViewById(R.id.header_title);
      // The header is "Warning" followed by a double-exclamation emoji with an emoji variation
      // selector.
      String dialogTitle = "Warning" + "\u203C\uFE0F";
      headerTitle.setText(dialogTitle);

      okBtn.setText("UNDERSTOOD");
      // The cancel button is hidden, so only its OK counterpart can close this non-cancelable
      // dialog.
      cancelBtn.setVisibility(View.GONE);
      cancelBtn.setOnClickListener(
          v -> {
            internetConnectionDialog.dismiss();
            InternetConnectionCheckerService.isShowWarning = false;
          });

      // One entry shown through the shared error-list adapter in a single-column grid.
      ArrayList<PlaceOrderResponseModel.ErrorInfo> errors = new ArrayList<>();
      errors.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));
      okBtn.setOnClickListener(
          v -> {
            // Clears the service's static isShowWarning flag, so later offline broadcasts show no
            // dialog and play no voice until that flag is set again.
            internetConnectionDialog.dismiss();
            if (mIsForeground) noInternetVoiceHelper.stopVoice();
            InternetConnectionCheckerService.isShowWarning = false;
          });
      ArrayList<PlaceOrderResponseModel.ErrorInfo> errorsTemp = new ArrayList<>();
      errorsTemp.addAll(errors);

      ErrorMsgListRecyclerAdapter adapter =
          new ErrorMsgListRecyclerAdapter(errorsTemp, context, true);
      recyclerViewErrors.setLayoutManager(
          new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
      recyclerViewErrors.setItemAnimator(new DefaultItemAnimator());
      recyclerViewErrors.setAdapter(adapter);

      // Show the alert dialog
      hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
      internetConnectionDialog.show();
      // attach touch listener
      DialogTouchListener.attach(internetConnectionDialog, this);
    } catch (Exception e) {
    }
  }

  /**
   * Uses startForegroundService so the service may start on newer Android versions; the service
   * must then post its notification.
   */
  private void startInternetConnectionCheckerService() {
    Intent serviceIntent = new Intent(this, InternetConnectionCheckerService.class);
    ContextCompat.startForegroundService(this, serviceIntent);
  }

  /**
   * Synchronized together with unregisterServiceBroadcast so the flag and the registration change
   * as one step.
   */
  private synchronized void registerServiceBroadcast() {
    try {
      if (mServiceBroadcastReceiverRegistered) return;
      // This action string must match the one the connectivity service broadcasts, or onReceive
      // never fires.
      IntentFilter intentFilter = new IntentFilter(".aafesposbroadcast");
      LocalBroadcastManager.getInstance(this)
          .registerReceiver(serviceBroadcastReceiver, intentFilter);
      mServiceBroadcastReceiverRegistered = true;
    } catch (Exception e) {
      Log.e("Service Delay Activity", "Error registering broadcast receiver", e);
    }
  }

  private synchronized void unregisterServiceBroadcast() {
    try {
      if (!mServiceBroadcastReceiverRegistered) return;
      // If context were null, the flag would still be cleared without unregistering.
      if (context != null)
        LocalBroadcastManager.getInstance(context)
            .unregisterReceiver(serviceBroadcastReceiver);
      mServiceBroadcastReceiverRegistered = false;
    } catch (Exception e) {
      Log.e("Service Delay Activity", "Error unregistering broadcast receiver", e);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Set before registering so the first broadcast delivered already sees the activity as
    // foreground.
    mIsForeground = true;
    registerServiceBroadcast();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mIsForeground = false;
    // Unregistering on pause means broadcasts sent while the activity is hidden are lost, and the
    // indicator only updates on the next change.
    unregisterServiceBroadcast();
  }

  @Override
  protected void onDestroy() {
    // Removes the pending askWritePermission so it cannot open a dialog on a destroyed activity,
    // e.g. after registration finishes within five seconds.
    permissionHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }
}
