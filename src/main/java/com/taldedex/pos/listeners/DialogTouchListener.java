/*
 * Installs a touch listener on a dialog's decor view and, recursively, on each descendant view
 * that exists when attach is called. onTouch returns false, so touches are not consumed and every
 * view keeps its normal touch handling.
 */
package com.taldedex.pos.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class DialogTouchListener implements View.OnTouchListener {

    boolean touched = false;
    public Dialog dialog;

	public DialogTouchListener(Dialog dialog, Activity act)
    {
       this.dialog = dialog;
    }

    public static void attach(Dialog dialog, Activity act)
    {
        // A dialog without a window has no views to walk, so attach does nothing.
        if (dialog.getWindow()!= null) {
            dialog.getWindow().getDecorView().setOnTouchListener(new DialogTouchListener(dialog, act));
            setListenersOnAllViews(dialog.getWindow().getDecorView(), dialog, act);
        }
	}

    public static void setListenersOnAllViews(View v, Dialog dialog, Activity act)
    {
        // Views added to the dialog after this walk get no listener. Each child visited here loses
        // any touch listener it already had, since setOnTouchListener replaces it.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                child.setOnTouchListener(new DialogTouchListener(dialog, act));
                setListenersOnAllViews(child, dialog, act);
            }
        }
    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }
}
