/*
 * Binds an item_archive layout whose root is a SwipeRevealLayout, exposing a delete-button frame,
 * a main frame and four text views. inflate builds the hierarchy and hands the root to bind. bind
 * checks each required child and constructs the binding only when all six lookups succeed. The
 * swipeRevealLayout field and getRoot() refer to the same object, because bind takes it from the
 * root instead of searching for it.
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

public final class ItemArchiveBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout btnDel;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final FrameLayout viewMain;

  private ItemArchiveBinding(@NonNull SwipeRevealLayout rootView, @NonNull FrameLayout btnDel,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull TextView tvDate,
      @NonNull TextView tvMessage, @NonNull TextView tvReward, @NonNull TextView tvTimeEnd,
      @NonNull FrameLayout viewMain) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvReward = tvReward;
    this.tvTimeEnd = tvTimeEnd;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is left to the explicit addView below;
    // bind gets the inflated root either way.
    View root = inflater.inflate(R.layout.item_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId:
    {
      // Lookup order is btnDel, tvDate, tvMessage, tvReward, tvTimeEnd, viewMain. For example, if
      // tvDate is found but tvMessage is not, the break leaves R.id.tvMessage in id and the
      // exception names that view.
      id = R.id.btnDel;
      FrameLayout btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it never leads to the missing-view path.
      // This cast runs after the btnDel check, so a root of another type that also lacks btnDel
      // reports the missing view first.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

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

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvTimeEnd;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.viewMain;
      FrameLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the binding holds the same
      // SwipeRevealLayout in two fields.
      return new ItemArchiveBinding((SwipeRevealLayout) rootView, btnDel, swipeRevealLayout, tvDate,
          tvMessage, tvReward, tvTimeEnd, viewMain);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
