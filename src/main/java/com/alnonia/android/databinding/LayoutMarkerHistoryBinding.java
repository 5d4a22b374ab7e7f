/*
 * Binds the layout_marker_history layout, a LinearLayout root with one required TextView,
 * tvNumber. bind finds that child, then reuses the root as viewMarker, so getRoot() and viewMarker
 * return the same view. If tvNumber is absent, bind throws a NullPointerException naming that id
 * instead.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonia.android.R;

public final class LayoutMarkerHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final LinearLayout viewMarker;

    private LayoutMarkerHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNumber,
            @NonNull LinearLayout viewMarker) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
        this.viewMarker = viewMarker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMarkerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarkerHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params; attaching is left to the addView below, so
        // it happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_marker_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMarkerHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // Not a lookup: the root itself is cast, so a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout viewMarker = (LinearLayout) rootView;

            return new LayoutMarkerHistoryBinding((LinearLayout) rootView, tvNumber, viewMarker);
        }
        // Only reached through the break above, with id still R.id.tvNumber, the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
