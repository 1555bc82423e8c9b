/*
 * Screen-shape checks the screens use to pick their tablet or phone, landscape or portrait layout.
 */
package com.taldedex.pos.helper;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceChecker {
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
