/*
 * Wraps the lock_screen_portrait layout and holds typed references to its views: ten digit
 * buttons, clear and go buttons, three row layouts, a code-input row, four digit text views and a
 * prompt text view. Both inflate overloads turn the layout resource into a view tree and pass its
 * root to bind. bind can also be called directly on a tree the caller already has. bind looks up
 * every child by resource ID in a fixed order and stops at the first one it cannot find, so an
 * instance exists only when all views were found. The object holds only these view references and
 * no other state.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and is
 * set once.
 */
public final class LockScreenPortraitBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout; getRoot returns it, and no public
     * field exposes it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The ten digit keys are found by the IDs btn_0 through btn_9; each field name drops the
     * underscore from its ID.
     */
    @NonNull
    public final Button btn0;

    @NonNull
    public final Button btn1;

    @NonNull
    public final Button btn2;

    @NonNull
    public final Button btn3;

    @NonNull
    public final Button btn4;

    @NonNull
    public final Button btn5;

    @NonNull
    public final Button btn6;

    @NonNull
    public final Button btn7;

    @NonNull
    public final Button btn8;

    @NonNull
    public final Button btn9;

    @NonNull
    public final Button btnClear;

    @NonNull
    public final Button btnGo;

    /**
     * The row containers are found by the IDs layout123, layout456 and layout789, and bind
     * requires all three to be present.
     */
    @NonNull
    public final LinearLayout layout123;

    @NonNull
    public final LinearLayout layout456;

    @NonNull
    public final LinearLayout layout789;

    @NonNull
    public final LinearLayout llCodeInput;

    /**
     * The four digit text views come from the IDs tv_digit_1 through tv_digit_4.
     */
    @NonNull
    public final TextView tvDigit1;

    @NonNull
    public final TextView tvDigit2;

    @NonNull
    public final TextView tvDigit3;

    @NonNull
    public final TextView tvDigit4;

    @NonNull
    public final TextView tvEnterAccessCode;

    /**
     * Stores the references exactly as given and checks nothing; bind has already rejected any
     * null lookup before it gets here.
     */
    private LockScreenPortraitBinding(@NonNull LinearLayout rootView, @NonNull Button btn0,
            @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
            @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
            @NonNull Button btn9, @NonNull Button btnClear, @NonNull Button btnGo,
            @NonNull LinearLayout layout123, @NonNull LinearLayout layout456,
            @NonNull LinearLayout layout789, @NonNull LinearLayout llCodeInput,
            @NonNull TextView tvDigit1, @NonNull TextView tvDigit2, @NonNull TextView tvDigit3,
            @NonNull TextView tvDigit4, @NonNull TextView tvEnterAccessCode) {
        this.rootView = rootView;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnClear = btnClear;
        this.btnGo = btnGo;
        this.layout123 = layout123;
        this.layout456 = layout456;
        this.layout789 = layout789;
        this.llCodeInput = llCodeInput;
        this.tvDigit1 = tvDigit1;
        this.tvDigit2 = tvDigit2;
        this.tvDigit3 = tvDigit3;
        this.tvDigit4 = tvDigit4;
        this.tvEnterAccessCode = tvEnterAccessCode;
    }

    /**
     * Returns the same LinearLayout that bind received; the return type is narrower than View,
     * which the ViewBinding interface allows.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, nothing is attached, and layout_ attributes on the XML root are not turned
     * into LayoutParams.
     */
    @NonNull
    public static LockScreenPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root's layout_ attributes become LayoutParams, but always
     * passes false to the inflater and attaches by hand afterwards. The method therefore returns a
     * binding for the inflated root rather than for the parent.
     */
    @NonNull
    public static LockScreenPortraitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lock_screen_portrait, parent, false);
        // parent is nullable, so passing true for attachToParent with a null parent throws a
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same lookups as a view supplied by a caller.
        return bind(root);
    }

    @NonNull
    public static LockScreenPortraitBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so when a lookup returns null the break leaves id holding
        // the missing ID. The labelled block gives every failure one shared exit.
        missingId: {
            // Lookups run in field order, and the first missing view ends the search. The error
            // therefore names only that view, even if later ones are also absent.
            id = R.id.btn_0;
            Button btn0 = ViewBindings.findChildViewById(rootView, id);
            if (btn0 == null) {
                break missingId;
            }

            id = R.id.btn_1;
            Button btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn_2;
            Button btn2 = ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn_3;
            Button btn3 = ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.btn_4;
            Button btn4 = ViewBindings.findChildViewById(rootView, id);
            if (btn4 == null) {
                break missingId;
            }

            id = R.id.btn_5;
            Button btn5 = ViewBindings.findChildViewById(rootView, id);
            if (btn5 == null) {
                break missingId;
            }

            id = R.id.btn_6;
            Button btn6 = ViewBindings.findChildViewById(rootView, id);
            if (btn6 == null) {
                break missingId;
            }

            id = R.id.btn_7;
            Button btn7 = ViewBindings.findChildViewById(rootView, id);
            if (btn7 == null) {
                break missingId;
            }

            id = R.id.btn_8;
            Button btn8 = ViewBindings.findChildViewById(rootView, id);
            if (btn8 == null) {
                break missingId;
            }

            id = R.id.btn_9;
            Button btn9 = ViewBindings.findChildViewById(rootView, id);
            if (btn9 == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            Button btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_go;
            Button btnGo = ViewBindings.findChildViewById(rootView, id);
            if (btnGo == null) {
                break missingId;
            }

            id = R.id.layout123;
            LinearLayout layout123 = ViewBindings.findChildViewById(rootView, id);
            if (layout123 == null) {
                break missingId;
            }

            id = R.id.layout456;
            LinearLayout layout456 = ViewBindings.findChildViewById(rootView, id);
            if (layout456 == null) {
                break missingId;
            }

            id = R.id.layout789;
            LinearLayout layout789 = ViewBindings.findChildViewById(rootView, id);
            if (layout789 == null) {
                break missingId;
            }

            id = R.id.ll_code_input;
            LinearLayout llCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (llCodeInput == null) {
                break missingId;
            }

            id = R.id.tv_digit_1;
            TextView tvDigit1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit1 == null) {
                break missingId;
            }

            id = R.id.tv_digit_2;
            TextView tvDigit2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit2 == null) {
                break missingId;
            }

            id = R.id.tv_digit_3;
            TextView tvDigit3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit3 == null) {
                break missingId;
            }

            id = R.id.tv_digit_4;
            TextView tvDigit4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit4 == null) {
                break missingId;
            }

            id = R.id.tv_enter_access_code;
            TextView tvEnterAccessCode = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterAccessCode == null) {
                break missingId;
            }

            // rootView is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here, after every lookup has succeeded.
            return new LockScreenPortraitBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3,
                    btn4, btn5, btn6, btn7, btn8, btn9, btnClear, btnGo, layout123, layout456,
                    layout789, llCodeInput, tvDigit1, tvDigit2, tvDigit3, tvDigit4,
                    tvEnterAccessCode);
        }
        // Reached only through a break. getResourceName turns the int ID into its full
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException rather than a dedicated type, so a
        // caller that wants to handle it catches that exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
