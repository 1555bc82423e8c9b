/*
 * Builds the shared screen frame for the point-of-sale activities: a toolbar whose menu icon
 * toggles a left navigation drawer, and eight drawer cards whose index maps to a destination
 * screen. Cards whose index is in lockedIndexes first open a four-digit passcode keypad, and only
 * a matching code leads on to highlightMenuItem, which starts the target activity. The update card
 * instead passes through an install-permission check on API 26 and above before
 * goToInstallActivity reads the update fields kept in ConstantVariables. A main-thread Handler
 * runs an inactivity timer that each touch restarts; when it expires, the user is sent to the home
 * page and the activity finishes.
 */
package com.taldedex.pos.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taldedex.pos.R;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.ConfirmationDialog;
import com.taldedex.pos.helper.DeviceChecker;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.NavigationHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class BaseActivity extends AppBaseActivity{

    /**
     * Added as a drawer listener, but its own indicator is turned off in onCreate, so the toolbar
     * navigation icon set there opens and closes the drawer instead.
     */
    public ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * cards, texts and images are parallel arrays filled in the same order, so index i in each
     * refers to the same drawer entry and to the same case in highlightMenuItem.
     */
    public CardView[] cards;
    public TextView[] texts;
    public ImageView[] images;
    public GradientDrawable drawable_2;
    /**
     * Indexes 4 and 5 are the back office and menu manager cards in the cards array; tapping them
     * opens the passcode dialog instead of navigating at once. Reordering the array changes which
     * entries are locked.
     */
    public ArrayList<Integer> lockedIndexes = new ArrayList<>(Arrays.asList(4, 5));
    private View rootView;
    public boolean isTablet;
    public boolean isLandscape;
    /**
     * Main-thread handler that holds the pending timeout runnable; setUpInactivity assigns it
     * again.
     */
    private Handler handler;
    public TextView checkStatus, header_title,
            versionName;
    public ImageView headerLogo;
    public Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses inherit this layout, and every findViewById below depends on its ids for the
        // toolbar, header views and drawer cards.
        setContentView(R.layout.activity_base);


        checkStatus = findViewById(R.id.checkStatus);
        header_title = findViewById(R.id.header_title);
        headerLogo = findViewById(R.id.header_logo);
        versionName = findViewById(R.id.drawer_version);
        handler = new Handler(Looper.getMainLooper());
        EdgeToEdge.enable(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Clears the default action bar title so only the custom header views show in the toolbar.
        getSupportActionBar().setTitle("");

        isTablet = DeviceChecker.isTablet(this);
        isLandscape = DeviceChecker.isLandscape(this);

        // Tablets and landscape screens keep the layout's own sizes; only phones in portrait get
        // the smaller text, padding, margin and logo width set below.
        if(isTablet || isLandscape){
        }
        else{
            checkStatus.setTextSize(12);
            header_title.setTextSize(14);
            checkStatus.setPadding(0, 4, 0, 0);

            // The cast requires header_title to be a direct child of the Toolbar; any other parent
            // would make it throw ClassCastException.
            Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) header_title.getLayoutParams();
            // Margins, padding and the logo width here are raw pixels, while setTextSize takes
            // scaled pixels, so the visual result varies with screen density.
            layoutParams.setMargins(30, 0, 0, 0);
            header_title.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams headerLogoLayoutParams = headerLogo.getLayoutParams();
            headerLogoLayoutParams.width = 350;
            headerLogo.setLayoutParams(headerLogoLayoutParams);
        }

        drawerLayout = findViewById(R.id.drawer_layout);

        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);

        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState matches the toggle to the drawer's current open state before its indicator is
        // disabled.
        actionBarDrawerToggle.syncState();
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);

        toolbar.setNavigationIcon(R.drawable.menu);
        // Toggles the start drawer by hand, since the toggle's own indicator no longer does.
        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        versionName.setText("Version v"+ ConstantVariables.VERSION_NAME);

        cards = new CardView[]{
                findViewById(R.id.drawer_card_openclose),
                findViewById(R.id.drawer_card_service_delay),
                findViewById(R.id.drawer_card_manage_delivery),
                findViewById(R.id.drawer_card_reports),
                findViewById(R.id.drawer_card_back_office),
                findViewById(R.id.drawer_card_menu_manager),
                findViewById(R.id.drawer_card_update),
                findViewById(R.id.drawer_card_support),
        };
        texts = new TextView[]{
                findViewById(R.id.drawer_text_open_close),
                findViewById(R.id.drawer_text_service_delay),
                findViewById(R.id.drawer_text_manage_delivery),
                findViewById(R.id.drawer_text_reports),
                findViewById(R.id.drawer_text_back_office),
                findViewById(R.id.drawer_text_menu_manager),
                findViewById(R.id.drawer_text_update),
                findViewById(R.id.drawer_text_support)
        };
        images = new ImageView[]{
                findViewById(R.id.drawer_open_close_img),
                findViewById(R.id.drawer_service_delay_img),
                findViewById(R.id.drawer_manage_delivery_img),
                findViewById(R.id.drawer_report_img),
                findViewById(R.id.drawer_back_office_img),
                findViewById(R.id.drawer_menu_manager_img),
                findViewById(R.id.drawer_update_img),
                findViewById(R.id.drawer_support_img)
        };
        for (int i = 0; i < cards.length; i++) {
            // Copy of the loop index so the listener can capture an effectively final value.
            int cardIndex = i;
            cards[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlocked entries navigate at once; locked ones pass the same index to
                    // openLockDialog, which calls highlightMenuItem with it after a valid code.
                    if (!lockedIndexes.contains(cardIndex)) {
                        highlightMenuItem(cardIndex);
                    } else {
                        BaseActivity.this.openLockDialog(cardIndex);
                    }
                }
            });
        }
        setUpInactivity();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Maps a drawer index to a destination and then closes the drawer. It does not check
     * lockedIndexes, so callers decide whether the passcode step is needed. Index 6 returns early
     * into the update flow without closing the drawer, and an index outside 0 to 7 starts nothing
     * but still closes it.
     */
    public void highlightMenuItem(int selectedIndex) {
       Intent intent = null;

        switch (selectedIndex){

            case 0:
                intent = new Intent(this, OpenCloseActivity.class);
                break;

            case 1:
                intent = new Intent(this, ServiceDelayActivity.class);
                break;

            case 2:
                intent = new Intent(this, ManageDeliveryActivity.class);
                break;

            case 3:
                intent = new Intent(this, ReportActivity.class);
                break;

            case 4:
                intent = new Intent(this, BackOfficeActivity.class);
                break;

            case 5:
                intent = new Intent(this, CategoriesActivity.class);
                break;

            case 6:
                goCheckPermissionAndToInstallActivity();
                return;

            case 7:
                intent = new Intent(this, SupportActivity.class);
                break;

            default:
                break;
        }

        if (intent != null){
            startActivity(intent);
        }

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
    }
    /**
     * Reads the update URL, version and availability flag from ConstantVariables, which must be
     * filled before this runs; a null or empty URL shows the not-available toast even when the
     * flag is set.
     */
    public void goToInstallActivity() {
        Context context = getApplicationContext();

        if(ConstantVariables.newAppVersionUrl == null || ConstantVariables.newAppVersionUrl.isEmpty()){
            Helper.showGreenToast(context, "Update not available.");
        }
        else{
            if(ConstantVariables.isNewVersionAvailable){
                Intent installActivityIntent = new Intent(context, InstallActivity.class);
                installActivityIntent.putExtra("url", ConstantVariables.newAppVersionUrl);
                installActivityIntent.putExtra("apkVersion", ConstantVariables.newAppVersion);
                // The intent is started from the application context rather than an activity,
                // which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                installActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(installActivityIntent);
            }
            else{
                Helper.showGreenToast(context, "You have already a updated version.");
            }
        }
    }
    /**
     * From Android 8.0 (API 26), installing an APK needs a per-app unknown-sources permission.
     * Without it, a confirmation dialog appears whose positive action opens that settings page for
     * this package; earlier versions go straight to the install screen.
     */
    public void goCheckPermissionAndToInstallActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasPermission = getPackageManager().canRequestPackageInstalls();
            if (!hasPermission) {
                ConfirmationDialog.show(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        intent.setData(
                                Uri.parse(String.format("package:%s", getPackageName())));
                        startActivityForResult(intent, 152);
                    }
                }, "Please enable permission.", "Allow install from unknown sources.");
            } else {
                goToInstallActivity();
            }
        } else {
            goToInstallActivity();
        }
    }
    /**
     * Shows a keypad dialog that gathers up to four digits into accessCode, which every button
     * listener shares. The dialog and builder are made anew on each call, so the code starts empty
     * each time; pos is the drawer index to open once a code matches.
     */
    public void openLockDialog(int pos){
        StringBuilder accessCode = new StringBuilder();
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.lock_screen_popup);

        ImageView close = dialog.findViewById(R.id.dialogClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView[] codeDigits = {
                dialog.findViewById(R.id.tv_digit_1),
                dialog.findViewById(R.id.tv_digit_2),
                dialog.findViewById(R.id.tv_digit_3),
                dialog.findViewById(R.id.tv_digit_4)
        };

        Button btnClear = dialog.findViewById(R.id.btn_clear);
        Button btnGo = dialog.findViewById(R.id.btn_go);
        Button[] numButtons = new Button[10];
        for (int i = 0; i <= 9; i++) {
            // Button ids are looked up by name, btn_0 to btn_9, so the layout must define all ten;
            // otherwise findViewById returns null and setOnClickListener throws.
            int resID = getResources().getIdentifier("btn_" + i, "id", getPackageName());
            int digit = i;
            numButtons[i] = dialog.findViewById(resID);
            numButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Digits past the fourth are ignored. For example, tapping 1 then 2 shows "1"
                    // and "2" in the first two slots and "___" in the other two; a fifth tap after
                    // four digits changes nothing.
                    if (accessCode.length() < 4) {
                        accessCode.append(String.valueOf(digit));
                        for (int i = 0; i < 4; i++) {
                            if (i < accessCode.length()) {
                                codeDigits[i].setText(String.valueOf(accessCode.charAt(i)));
                            } else {
                                codeDigits[i].setText("___");
                            }
                        }
                    }
                }
            });

        }
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the code; the loop then sees length zero and resets all four slots to
                // the placeholder.
                accessCode.setLength(0);
                for (int i = 0; i < 4; i++) {
                    if (i < accessCode.length()) {
                        codeDigits[i].setText(String.valueOf(accessCode.charAt(i)));
                    } else {
                        codeDigits[i].setText("___");
                    }
                }
            }
        });
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is checked first against the password stored in the app's private
                // preferences, then against each passcode in ConstantVariables.iPOSemployees,
                // stopping at the first match.
                SharedPreferences preferences = getSharedPreferences("aafespos", MODE_PRIVATE);
                String password = preferences.getString("password", "");
                String enterCode = String.valueOf(accessCode);
                boolean isValidPasscode = false;

                // These defaults are used when the stored password matches; an employee match
                // replaces them with that employee's labour id and name.
                String labourId = "0";
                String labourName = "Super Admin";

                // An empty entry only shows a prompt and never reaches the comparisons.
                if(accessCode.length() == 0){
                    Helper.showToast(BaseActivity.this, "Please enter access code.");
                }
                else{

                    if(enterCode.equals(password)){
                        isValidPasscode = true;
                    }
                    else{
                        // Any exception thrown while scanning the list stops the scan and is
                        // ignored, so the entry is then treated as invalid.
                        try{
                            for(int i = 0; i < ConstantVariables.iPOSemployees.size(); i++){

                                if(enterCode.equals(ConstantVariables.iPOSemployees.get(i).getPasscode())){
                                    labourId = ConstantVariables.iPOSemployees.get(i).getLabourId();
                                    labourName = ConstantVariables.iPOSemployees.get(i).getName();
                                    isValidPasscode = true;
                                    break;
                                }
                            }
                        }
                        catch (Exception exception){

                        }
                    }
                    if(isValidPasscode){
                        // Records who unlocked, then closes the dialog and opens the requested
                        // screen through highlightMenuItem, which does no lock check of its own.
                        LockScreenActivity.setCurrentUnlockUser(labourId, labourName, BaseActivity.this);

                        dialog.dismiss();
                        highlightMenuItem(pos);
                    }
                    else{
                        Helper.showToast(BaseActivity.this, "Invalid Access");
                    }
                }
            }
        });

        // Transparent window background so only the layout's own drawing shows, not the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
    /**
     * Timeout in milliseconds: 180000 / 1000 = 180 seconds, or three minutes.
     */
    public static final long TIMEOUT_DURATION = 180000;
    private Runnable timeoutRunnable;
    /**
     * Only builds the runnable; nothing is scheduled until onResume or a touch starts the timer.
     */
    private void setUpInactivity() {
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                onInactivityTimeout();
            }
        };

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The inherited shouldStartInactivityTimer check lets a screen opt out; while it returns
        // false, neither resuming nor touching schedules a timeout.
        if(shouldStartInactivityTimer()){
            startInactivityTimer();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Removing the callback while paused keeps a hidden activity from timing out and finishing
        // in the background.
        stopInactivityTimer();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch in the window, before it reaches any view, restarts the countdown. For
        // example, a touch at 100 seconds moves the timeout from 180 to 280 seconds.
        if(shouldStartInactivityTimer()){
            resetInactivityTimer();
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onInactivityTimeout() {
        // Goes to the home page and finishes this activity so it is not left on the back stack.
        NavigationHelper.goToHomePage(this);
        finish();
    }
    private void startInactivityTimer() {
        // Removing first keeps at most one pending timeout, so repeated starts never stack
        // callbacks.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, TIMEOUT_DURATION);
    }
    private void resetInactivityTimer() {
        startInactivityTimer();
    }
    private void stopInactivityTimer() {
        handler.removeCallbacks(timeoutRunnable);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also removes the callback on destroy so the handler cannot run the timeout for a
        // finished activity.
        stopInactivityTimer();
    }

    /**
     * Assigned in onCreate; protected so subclasses can open or close the same drawer.
     */
    protected DrawerLayout drawerLayout;
}
