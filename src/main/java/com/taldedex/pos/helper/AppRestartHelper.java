/*
 * Schedules a single restart of the whole app about four hours after scheduleAppRestart, using a
 * main-looper Handler kept in static fields. When the delay ends, restartApp looks up the top
 * activity of the first running task and relaunches only if it is LockScreenActivity. Otherwise,
 * or when the activity is unknown, it re-posts itself every 10 seconds on the same handler.
 * Relaunch starts the package's launch intent and then ends the process. cancelAppRestart clears
 * every pending post on that handler, including retries, and allows scheduling again.
 */
package com.taldedex.pos.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class AppRestartHelper {
    /**
     * 4 * 60 * 60 * 1000 = 14,400,000 ms, computed in int arithmetic and well within int range
     * before widening to long.
     */
    private static final long RESTART_INTERVAL = 4 * 60 * 60 * 1000; // 4 hours in milliseconds
    private static Handler restartHandler;
    private static Runnable restartRunnable;
    /**
     * Set after posting and cleared only by cancelAppRestart, so repeated scheduleAppRestart calls
     * post at most one delayed restart.
     */
    private static boolean isRestartScheduled = false;
    private static Context appContext;

    public static void init(Context context) {
        // Keeps the first non-null application context; later init calls do not replace it.
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void scheduleAppRestart(Context context) {
        // Returns before touching the context, so the context passed on a repeat call is ignored.
        if (isRestartScheduled) return;

        if (context != null) {
            // Overwrites any context set by init; a null argument keeps the previous one.
            appContext = context.getApplicationContext();
        }

        restartHandler = new Handler(Looper.getMainLooper());
        restartRunnable = new Runnable() {
            @Override
            public void run() {
                restartApp(appContext);
            }
        };

        restartHandler.postDelayed(restartRunnable, RESTART_INTERVAL);
        isRestartScheduled = true;
    }

    public static void cancelAppRestart() {
        if (restartHandler != null && restartRunnable != null) {
            // Passing null removes every callback and message on this handler, which also drops
            // the 10-second retries.
            restartHandler.removeCallbacksAndMessages(null);
            isRestartScheduled = false;
        }
    }

    private static void restartApp(Context context) {
        if (context == null) return;

        String currentActivity = getCurrentActivity(context);
        if (currentActivity == null) {
            // If we can't determine the current activity, try again in 10 seconds
            restartHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    restartApp(context);
                }
            }, 10000);
            return;
        }

        if (currentActivity.equals("com.taldedex.pos.activity.LockScreenActivity")) {
            // Only restart if we're on the lock screen
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // The launch intent is handed to the system first, then the current process ends.
                System.exit(0);
            }
        } else {
            // If not on the lock screen, try again in 10 seconds
            restartHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    restartApp(context);
                }
            }, 10000);
        }
    }

    private static String getCurrentActivity(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return null;

        // Requests at most one task and treats its first entry as the foreground one.
        ActivityManager.RunningTaskInfo foregroundTaskInfo = activityManager.getRunningTasks(1).get(0);
        return foregroundTaskInfo.topActivity != null ? foregroundTaskInfo.topActivity.getClassName() : null;
    }
}
