/*
 * Asks the user to confirm: OK runs onConfirm, Cancel only closes the dialog.
 */
package com.taldedex.pos.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmationDialog {
    public static void show(Context context, DialogInterface.OnClickListener onConfirm, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", onConfirm)
                .setNegativeButton("Cancel", null)
                .show();
    }
}
