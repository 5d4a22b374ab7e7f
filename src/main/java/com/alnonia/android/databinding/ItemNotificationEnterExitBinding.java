/*
 * Binds the item_notification_enter_exit layout, whose root is a SwipeRevealLayout holding a
 * RelativeLayout, an ImageView and five text views. inflate produces the tree, and bind fills
 * eight final fields in one pass or throws naming the first view it could not find. The
 * swipeRevealLayout field and getRoot refer to the same object, so either can be used for the
 * root.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonia.android.R;
import com.alnonia.android.views.SwipeRevealLayout;

public final class ItemNotificationEnterExitBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final RelativeLayout btnDetail;

  @NonNull
  public final ImageView btnNotificationeDevice;

  /**
   * This is not a child view: bind sets it to the root itself, so it is identical to rootView.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvEntrance;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleEnter;

  @NonNull
  public final TextView tvTitleExit;

  private ItemNotificationEnterExitBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull RelativeLayout btnDetail, @NonNull ImageView btnNotificationeDevice,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull TextView tvEntrance,
      @NonNull TextView tvExit, @NonNull TextView tvName, @NonNull TextView tvTitleEnter,
      @NonNull TextView tvTitleExit) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnNotificationeDevice = btnNotificationeDevice;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvEntrance = tvEntrance;
    this.tvExit = tvExit;
    this.tvName = tvName;
    this.tvTitleEnter = tvTitleEnter;
    this.tvTitleExit = tvTitleExit;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationEnterExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationEnterExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so that bind receives the SwipeRevealLayout root and not
    // parent. addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.item_notification_enter_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationEnterExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in field order and the first null wins. If tvExit is missing, id is
    // R.id.tvExit, and tvName and the two title views are not searched.
    missingId: {
      RelativeLayout btnDetail = ViewBindings.findChildViewById(rootView, R.id.btnDetail);
      if (btnDetail == null) {
        id = R.id.btnDetail;
        break missingId;
      }

      ImageView btnNotificationeDevice = ViewBindings.findChildViewById(rootView, R.id.btnNotificationeDevice);
      if (btnNotificationeDevice == null) {
        id = R.id.btnNotificationeDevice;
        break missingId;
      }

      // The root is used directly rather than searched for. If it is not a SwipeRevealLayout, this
      // cast throws ClassCastException, but only after btnDetail and btnNotificationeDevice were
      // both found, since a missing one of those breaks out first.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      TextView tvEntrance = ViewBindings.findChildViewById(rootView, R.id.tvEntrance);
      if (tvEntrance == null) {
        id = R.id.tvEntrance;
        break missingId;
      }

      TextView tvExit = ViewBindings.findChildViewById(rootView, R.id.tvExit);
      if (tvExit == null) {
        id = R.id.tvExit;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      TextView tvTitleEnter = ViewBindings.findChildViewById(rootView, R.id.tvTitleEnter);
      if (tvTitleEnter == null) {
        id = R.id.tvTitleEnter;
        break missingId;
      }

      TextView tvTitleExit = ViewBindings.findChildViewById(rootView, R.id.tvTitleExit);
      if (tvTitleExit == null) {
        id = R.id.tvTitleExit;
        break missingId;
      }

      return new ItemNotificationEnterExitBinding((SwipeRevealLayout) rootView, btnDetail,
          btnNotificationeDevice, swipeRevealLayout, tvEntrance, tvExit, tvName, tvTitleEnter,
          tvTitleExit);
    }
    // getResourceName yields a name such as package:id/tvExit, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
