/*
 * Diagnostics of the real-time services. The backend has no logging endpoint, so logToServer
 * writes to the log and to the app's log file in Documents (LogsHelper).
 */
package com.taldedex.pos.services;

import android.content.Context;
import android.util.Log;

import com.taldedex.pos.helper.LogsHelper;

public class OrderUtil {
    public static void logToServer(String message, Context context) {
        Log.d("OrderUtil", message);
        LogsHelper.writeStringToFileInDoccumentsFolder(message);
    }

    public static String exceptionToString(Exception e) {
        return Log.getStackTraceString(e);
    }
}
