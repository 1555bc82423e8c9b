/*
 * Binds the no_data_found_layout layout, which has a RelativeLayout root and no child views looked
 * up by ID. bind therefore does no lookups: it checks the root for null and wraps it. inflate
 * creates the tree from the resource before calling bind.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldedex.pos.R;

public final class NoDataFoundLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView, exposed under a second name.
     */
    @NonNull
    public final RelativeLayout noDataLayout;

    private NoDataFoundLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout noDataLayout) {
        this.rootView = rootView;
        this.noDataLayout = noDataLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoDataFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoDataFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false and attaches manually, so a null parent with attachToParent set to
        // true fails at addView.
        View root = inflater.inflate(R.layout.no_data_found_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoDataFoundLayoutBinding bind(@NonNull View rootView) {
        // Unlike the lookup-based bind methods above, this one checks its argument explicitly. A
        // null view therefore fails at once with a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a RelativeLayout; there is no
        // missing-ID path, because no child is required.
        RelativeLayout noDataLayout = (RelativeLayout) rootView;

        return new NoDataFoundLayoutBinding((RelativeLayout) rootView, noDataLayout);
    }
}
