/*
 * Binds the layout_home_drawer layout, a LinearLayout root holding a RoundedImageView, an
 * AppCompatImageView, a RecyclerView and five TextViews. The inflate overloads inflate it and pass
 * the root to bind. bind looks each child up by id in a fixed order and constructs the binding
 * only once all eight are found. The first missing child ends the search and is named in a
 * NullPointerException, so a layout lacking several children reports only the earliest one in that
 * order.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonia.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutHomeDrawerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The lookup is a generic call, so a view of another class under this id fails with
     * ClassCastException at the assignment rather than returning null.
     */
    @NonNull
    public final RoundedImageView imgAvatar;

    @NonNull
    public final AppCompatImageView imgEditProfile;

    @NonNull
    public final RecyclerView rcMenu;

    @NonNull
    public final TextView tvBasic;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhoneOrEmail;

    @NonNull
    public final TextView tvSubscription;

    @NonNull
    public final TextView tvVersionInfo;

    private LayoutHomeDrawerBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView imgAvatar, @NonNull AppCompatImageView imgEditProfile,
            @NonNull RecyclerView rcMenu, @NonNull TextView tvBasic, @NonNull TextView tvName,
            @NonNull TextView tvPhoneOrEmail, @NonNull TextView tvSubscription,
            @NonNull TextView tvVersionInfo) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.imgEditProfile = imgEditProfile;
        this.rcMenu = rcMenu;
        this.tvBasic = tvBasic;
        this.tvName = tvName;
        this.tvPhoneOrEmail = tvPhoneOrEmail;
        this.tvSubscription = tvSubscription;
        this.tvVersionInfo = tvVersionInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root comes back detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent only supplies layout params, and the
        // addView below attaches when requested.
        View root = inflater.inflate(R.layout.layout_home_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeDrawerBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor call; id then holds the last id
        // assigned, which is the view not found.
        missingId: {
            id = R.id.imgAvatar;
            RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.imgEditProfile;
            AppCompatImageView imgEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgEditProfile == null) {
                break missingId;
            }

            id = R.id.rcMenu;
            RecyclerView rcMenu = ViewBindings.findChildViewById(rootView, id);
            if (rcMenu == null) {
                break missingId;
            }

            id = R.id.tvBasic;
            TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
            if (tvBasic == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhoneOrEmail;
            TextView tvPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneOrEmail == null) {
                break missingId;
            }

            id = R.id.tvSubscription;
            TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscription == null) {
                break missingId;
            }

            // The resource id is tv_version_info while the field is tvVersionInfo, so an error for
            // this view shows the underscored name.
            id = R.id.tv_version_info;
            TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionInfo == null) {
                break missingId;
            }

            // Casting the root last means a root that is not a LinearLayout only fails after all
            // eight children were found.
            return new LayoutHomeDrawerBinding((LinearLayout) rootView, imgAvatar, imgEditProfile,
                    rcMenu, tvBasic, tvName, tvPhoneOrEmail, tvSubscription, tvVersionInfo);
        }
        // For example, if tvPhoneOrEmail is absent, the message reads "Missing required view with
        // ID: com.alnonia.android:id/tvPhoneOrEmail".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
