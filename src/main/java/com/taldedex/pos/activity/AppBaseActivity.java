package com.taldedex.pos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.taldedex.pos.helper.AppRestartHelper;
import com.taldedex.pos.helper.NavigationHelper;

public class AppBaseActivity extends AppCompatActivity {

    private View rootView;  // The root view for the activity
    private Handler handler;
    private Runnable timeoutRunnable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableFullScreenMode();
        setUpInactivity();
        setRestart();
    }


    /**
     * Enables full-screen immersive mode, hides system bars, and monitors visibility changes.
     */
    private void enableFullScreenMode() {
        View decorView = getWindow().getDecorView();

        // Hide navigation and status bars immediately
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );

        // Listen for visibility changes and re-hide if needed
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                );
            }
        });
    }

    /**
     * Schedules the app restart for activities that do not run the inactivity timer.
     *
     * @note The setRestart() method is called in onCreate() after initializing the inactivity timer.
     */

    private void setRestart() {
        if(!shouldStartInactivityTimer()) {
            AppRestartHelper.init(this);
            AppRestartHelper.scheduleAppRestart(this);
        }
    }
    /**
     * Sets up the inactivity timeout mechanism, initializing handler and runnable for monitoring user inactivity.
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
        if (shouldStartInactivityTimer()) {
            startInactivityTimer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopInactivityTimer();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (shouldStartInactivityTimer()) {
            resetInactivityTimer();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called when the inactivity timeout occurs, redirecting the user to the home page.
     */
    protected void onInactivityTimeout() {
        if (this instanceof InstallActivity){
            return;
        }

        NavigationHelper.goToHomePage(this);
        finish();
    }

    /**
     * Starts the inactivity timer.
     */
    private void startInactivityTimer() {
        handler.removeCallbacks(timeoutRunnable); // Remove any existing callbacks to prevent duplicates
        handler.postDelayed(timeoutRunnable, BaseActivity.TIMEOUT_DURATION); // 3 minutes
    }

    /**
     * Resets the inactivity timer.
     */
    private void resetInactivityTimer() {
        startInactivityTimer();
    }

    /**
     * Stops the inactivity timer.
     */
    private void stopInactivityTimer() {
        handler.removeCallbacks(timeoutRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopInactivityTimer();
    }

    /**
     * Override this method in subclasses to control inactivity timer.
     */
    public boolean shouldStartInactivityTimer() {
        return !(this instanceof LockScreenActivity);
    }

}
