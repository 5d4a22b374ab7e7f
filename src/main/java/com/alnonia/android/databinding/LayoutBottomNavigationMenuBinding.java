/*
 * Binds the layout_bottom_navigation_menu layout, a LinearLayout root with five FrameLayout menu
 * entries. Inflating goes through the three-argument inflate, which loads the layout and passes
 * the root to bind. bind checks the children in a fixed order and builds the binding only when all
 * five are found. The first gap ends the search with a NullPointerException naming that id, so
 * later children are never checked.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonia.android.R;

public final class LayoutBottomNavigationMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout menuHistory;

    @NonNull
    public final FrameLayout menuLocation;

    @NonNull
    public final FrameLayout menuRecording;

    @NonNull
    public final FrameLayout menuSignal;

    @NonNull
    public final FrameLayout menuTask;

    private LayoutBottomNavigationMenuBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout menuHistory, @NonNull FrameLayout menuLocation,
            @NonNull FrameLayout menuRecording, @NonNull FrameLayout menuSignal,
            @NonNull FrameLayout menuTask) {
        this.rootView = rootView;
        this.menuHistory = menuHistory;
        this.menuLocation = menuLocation;
        this.menuRecording = menuRecording;
        this.menuSignal = menuSignal;
        this.menuTask = menuTask;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the layout is inflated standalone and stays detached until the caller
        // adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root matching layout params;
        // false stops it from attaching, leaving that to the addView below.
        View root = inflater.inflate(R.layout.layout_bottom_navigation_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomNavigationMenuBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment precedes its lookup, so breaking out leaves id pointing at the absent
        // view; the code after the block reads it.
        missingId: {
            id = R.id.menuHistory;
            FrameLayout menuHistory = ViewBindings.findChildViewById(rootView, id);
            if (menuHistory == null) {
                break missingId;
            }

            id = R.id.menuLocation;
            FrameLayout menuLocation = ViewBindings.findChildViewById(rootView, id);
            if (menuLocation == null) {
                break missingId;
            }

            id = R.id.menuRecording;
            FrameLayout menuRecording = ViewBindings.findChildViewById(rootView, id);
            if (menuRecording == null) {
                break missingId;
            }

            id = R.id.menuSignal;
            FrameLayout menuSignal = ViewBindings.findChildViewById(rootView, id);
            if (menuSignal == null) {
                break missingId;
            }

            id = R.id.menuTask;
            // If only menuTask is absent, the message reads "Missing required view with ID:
            // com.alnonia.android:id/menuTask".
            FrameLayout menuTask = ViewBindings.findChildViewById(rootView, id);
            if (menuTask == null) {
                break missingId;
            }

            // The root cast happens only after all lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view message.
            return new LayoutBottomNavigationMenuBinding((LinearLayout) rootView, menuHistory,
                    menuLocation, menuRecording, menuSignal, menuTask);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
