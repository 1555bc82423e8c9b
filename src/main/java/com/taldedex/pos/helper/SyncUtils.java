/*
 * Throttles syncing to at most once every two hours by storing the last sync time in the
 * "AppPrefs" preferences. shouldSync both decides and records: a true answer saves the current
 * time at once, so the caller is expected to sync when it gets true. resetSync clears the record
 * so the next check returns true.
 */
package com.taldedex.pos.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class SyncUtils {
    private static final String PREFS_NAME = "AppPrefs";
    /**
     * The value is stored as epoch milliseconds with putLong.
     */
    private static final String LAST_SYNC_DATE_KEY = "LastSyncDateWhenAppOpenFirstTime";

    public static boolean shouldSync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        long lastSyncTimestamp;
        try {
            // A value stored under this key with another type causes the ClassCastException
            // handled below.
            lastSyncTimestamp = prefs.getLong(LAST_SYNC_DATE_KEY, -1);
        } catch (ClassCastException e) {
            // If there was a type mismatch, reset the preference and provide a default value
            prefs.edit().remove(LAST_SYNC_DATE_KEY).apply();
            lastSyncTimestamp = -1;
        }

        // A missing record, whether after a first run, a type mismatch or resetSync, counts as
        // due, and the current time is stored.
        if (lastSyncTimestamp == -1) {
            updateLastSyncDate(context, new Date());
            return true;
        }

        long currentTimestamp = System.currentTimeMillis();
        // 2 × 60 × 60 × 1000 = 7,200,000 ms.
        long twoHoursInMillis = 2 * 60 * 60 * 1000;  // 2 hours in milliseconds

        // With a stored time of 1,000,000 ms, a call at 8,199,999 returns false and a call at
        // 8,200,000 returns true and stores 8,200,000.
        if ((currentTimestamp - lastSyncTimestamp) >= twoHoursInMillis) {
            updateLastSyncDate(context, new Date());
            return true;
        }

        return false;
    }


    private static void updateLastSyncDate(Context context, Date date) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putLong(LAST_SYNC_DATE_KEY, date.getTime()).apply();
    }

    // Reset the sync timestamp
    public static void resetSync(Context context) {
        // After removal, the next shouldSync takes the first-run branch and returns true.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().remove(LAST_SYNC_DATE_KEY).apply();
    }
}
