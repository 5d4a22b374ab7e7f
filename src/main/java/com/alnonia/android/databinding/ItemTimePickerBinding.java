/*
 * Binds the item_time_picker layout: a LinearLayout root with a TextView tvHour and two plain
 * Views, viewHour and viewMinute. The inflate overloads inflate the layout and hand its root to
 * bind, which finds the three children in that order and fails with a NullPointerException naming
 * the first absent one. viewTimerPicker is not looked up; it is the root itself, cast to
 * LinearLayout.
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

public final class ItemTimePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final View viewHour;

    @NonNull
    public final View viewMinute;

    @NonNull
    public final LinearLayout viewTimerPicker;

    private ItemTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHour,
            @NonNull View viewHour, @NonNull View viewMinute,
            @NonNull LinearLayout viewTimerPicker) {
        this.rootView = rootView;
        this.tvHour = tvHour;
        this.viewHour = viewHour;
        this.viewMinute = viewMinute;
        this.viewTimerPicker = viewTimerPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; attaching is done by the addView below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimePickerBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block skips the return and lands on the resource-name lookup with id
        // left at the missing child; for example, a layout lacking viewMinute yields a message
        // ending in id/viewMinute.
        missingId: {
            id = R.id.tvHour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.viewHour;
            View viewHour = ViewBindings.findChildViewById(rootView, id);
            if (viewHour == null) {
                break missingId;
            }

            id = R.id.viewMinute;
            View viewMinute = ViewBindings.findChildViewById(rootView, id);
            if (viewMinute == null) {
                break missingId;
            }

            // Same object as rootView, so viewTimerPicker and getRoot() return one view.
            LinearLayout viewTimerPicker = (LinearLayout) rootView;

            return new ItemTimePickerBinding((LinearLayout) rootView, tvHour, viewHour, viewMinute,
                    viewTimerPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
