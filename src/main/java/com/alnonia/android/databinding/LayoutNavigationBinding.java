/*
 * Binds the layout_navigation layout, a FrameLayout root carrying a TextView and two
 * AppCompatImageViews. bind treats the root itself as navBar, then finds navBtnBack, navBtnRight
 * and navTvTitle in that order. All three must exist, and the first missing one is reported by id
 * in a NullPointerException. The inflate overloads only inflate R.layout.layout_navigation and
 * call bind.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonia.android.R;

public final class LayoutNavigationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind assigns both from the one root.
     */
    @NonNull
    public final FrameLayout navBar;

    @NonNull
    public final AppCompatImageView navBtnBack;

    @NonNull
    public final AppCompatImageView navBtnRight;

    @NonNull
    public final TextView navTvTitle;

    private LayoutNavigationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout navBar,
            @NonNull AppCompatImageView navBtnBack, @NonNull AppCompatImageView navBtnRight,
            @NonNull TextView navTvTitle) {
        this.rootView = rootView;
        this.navBar = navBar;
        this.navBtnBack = navBtnBack;
        this.navBtnRight = navBtnRight;
        this.navTvTitle = navTvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent layout params; the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root the parent's layout params without adding
        // it; the addView below adds it on request.
        View root = inflater.inflate(R.layout.layout_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNavigationBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup below jumps past the return to the error path, with id set to
        // the absent view.
        missingId: {
            // This cast runs before any lookup, so a root of another type throws
            // ClassCastException before any child is checked.
            FrameLayout navBar = (FrameLayout) rootView;

            id = R.id.navBtnBack;
            AppCompatImageView navBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (navBtnBack == null) {
                break missingId;
            }

            id = R.id.navBtnRight;
            AppCompatImageView navBtnRight = ViewBindings.findChildViewById(rootView, id);
            if (navBtnRight == null) {
                break missingId;
            }

            id = R.id.navTvTitle;
            TextView navTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (navTvTitle == null) {
                break missingId;
            }

            return new LayoutNavigationBinding((FrameLayout) rootView, navBar, navBtnBack,
                    navBtnRight, navTvTitle);
        }
        // For example, if navBtnRight is absent, the message reads "Missing required view with ID:
        // com.alnonia.android:id/navBtnRight".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
