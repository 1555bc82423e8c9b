/*
 * Shows a splash image with a fade-and-zoom animation, then after 1200 ms opens either
 * registration or the lock screen, depending on a stored isRegistered flag, and finishes itself.
 * Before that it resets two static order lists in OrdersHelper and initializes Firebase, ignoring
 * any failure. The delayed navigation is a Runnable posted to a Handler and removed in onDestroy,
 * so leaving early cancels it.
 */
package com.taldedex.pos.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.taldedex.pos.R;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.OrdersHelper;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

public class SplashScreenActivity extends AppBaseActivity {
    public static String SPLASHSCREENACTIVTITY="SPLASHSCREENACTIVTITY";
    private static int SPLASH_SCREEN = 1200;
    ImageView image;
    /**
     * A Handler built with the no-argument constructor binds to the looper of the thread creating
     * the activity, the main thread, so the runnable runs on the UI thread.
     */
    private final Handler splashHandler = new Handler();
    private Runnable splashRunnable;

    Context context;

    public SplashScreenActivity() {
        this.context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Helper.FullScreenCall(this);
        // Replaces the shared static lists with new empty ones each time this screen is created,
        // so later screens start without orders left from earlier in the same process.
        OrdersHelper.allOrderFormattedList = new ArrayList<>();
        OrdersHelper.allOrderListWithoutFilter = new ArrayList<>();

        try {
            FirebaseApp.initializeApp(this);
        }catch(Exception e) {

        }
        setContentView(R.layout.activity_splash_screen);

        image = findViewById(R.id.imageView);


        image.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_zoom));

        splashRunnable = () -> {

            SharedPreferences sharedPref = getSharedPreferences("aafespos", MODE_PRIVATE);
            // Defaults to false when the key is absent, so a fresh install goes to registration.
            boolean isRegistered = sharedPref.getBoolean("isRegistered", false);
            if (!isRegistered) {
                Intent intent = new Intent(SplashScreenActivity.this, RegisterPosActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            } else {
                Intent intent = new Intent(SplashScreenActivity.this, LockScreenActivity.class);
                // Tags the launch so the lock screen can tell it was opened from here.
                intent.putExtra("from",SPLASHSCREENACTIVTITY);
                startActivity(intent);
                finish();

            }
        };
        splashHandler.postDelayed(splashRunnable, SPLASH_SCREEN);
    }

    @Override
    protected void onDestroy() {
        if (splashRunnable != null) {
            // Removing the pending callback stops navigation from firing after this activity is
            // gone, for example when the user backs out within the 1200 ms.
            splashHandler.removeCallbacks(splashRunnable);
        }
        super.onDestroy();
    }
}
