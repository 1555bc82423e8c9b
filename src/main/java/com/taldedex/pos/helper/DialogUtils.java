/*
 * A plain message dialog with an OK button.
 */
package com.taldedex.pos.helper;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {
    public static void showCustomDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
