/*
 * Starts the lock screen activity, clearing activities above an existing instance and reusing it;
 * NEW_TASK lets non-activity contexts start it.
 */
package com.taldedex.pos.helper;

import android.content.Context;
import android.content.Intent;

import com.taldedex.pos.activity.LockScreenActivity;

public class NavigationHelper {


    public static void goToHomePage(Context context) {
        Intent intent=new Intent(context, LockScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
