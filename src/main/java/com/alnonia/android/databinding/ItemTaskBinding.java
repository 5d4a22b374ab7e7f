/*
 * Binds the item_task layout, whose root is a SwipeRevealLayout holding two FrameLayouts and three
 * TextViews. The inflate overloads inflate R.layout.item_task and pass the root to bind, which
 * looks up each required child in turn and builds the binding only if all are present. A missing
 * child aborts with a NullPointerException naming the first one missed, in the order btnDel,
 * tvCoins, tvDate, tvMessage, viewMain.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonia.android.R;
import com.alnonia.android.views.SwipeRevealLayout;

public final class ItemTaskBinding implements ViewBinding {
    @NonNull
    private final SwipeRevealLayout rootView;

    @NonNull
    public final FrameLayout btnDel;

    /**
     * Refers to the same object as rootView; bind sets both from the one root view.
     */
    @NonNull
    public final SwipeRevealLayout swipeRevealLayout;

    @NonNull
    public final TextView tvCoins;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final FrameLayout viewMain;

    private ItemTaskBinding(@NonNull SwipeRevealLayout rootView, @NonNull FrameLayout btnDel,
            @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull TextView tvCoins,
            @NonNull TextView tvDate, @NonNull TextView tvMessage,
            @NonNull FrameLayout viewMain) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.swipeRevealLayout = swipeRevealLayout;
        this.tvCoins = tvCoins;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.viewMain = viewMain;
    }

    @Override
    @NonNull
    public SwipeRevealLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, while false keeps the inflater from
        // attaching it; the addView below attaches only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id equal to the view that was
        // not found, which the code after the block turns into the message.
        missingId: {
            id = R.id.btnDel;
            FrameLayout btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            // The root is cast rather than searched for; a root of another type fails here with
            // ClassCastException, not with the missing-view message.
            SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

            id = R.id.tvCoins;
            TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvCoins == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.viewMain;
            FrameLayout viewMain = ViewBindings.findChildViewById(rootView, id);
            if (viewMain == null) {
                break missingId;
            }

            return new ItemTaskBinding((SwipeRevealLayout) rootView, btnDel, swipeRevealLayout,
                    tvCoins, tvDate, tvMessage, viewMain);
        }
        // getResourceName gives the full name. If tvCoins is absent, the message reads "Missing
        // required view with ID: com.alnonia.android:id/tvCoins".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
