/*
 * Binds an item_binded_device layout rooted in a SwipeRevealLayout, exposing a delete-button
 * frame, a device image and two text views. inflate produces the root and passes it to bind, which
 * resolves each child by id in a fixed order and throws on the first one absent. A returned
 * binding therefore has every field set, and the root also serves as the swipeRevealLayout field.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonia.android.R;
import com.alnonia.android.views.SwipeRevealLayout;

public final class ItemBindedDeviceBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout btnDeleteDevice;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvDeviceCode;

  @NonNull
  public final TextView tvDeviceName;

  private ItemBindedDeviceBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout btnDeleteDevice, @NonNull ImageView imgDevice,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull TextView tvDeviceCode,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnDeleteDevice = btnDeleteDevice;
    this.imgDevice = imgDevice;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's root, not the parent, which is
    // what bind needs. Adding it to parent is done separately below, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_binded_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindedDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId:
    {
      // Checked in the order btnDeleteDevice, imgDevice, tvDeviceCode, tvDeviceName. A layout
      // lacking only tvDeviceName passes three lookups and then reports R.id.tvDeviceName.
      id = R.id.btnDeleteDevice;
      FrameLayout btnDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDevice == null) {
        break missingId;
      }

      id = R.id.imgDevice;
      ImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      // Cast from the root rather than searched for. It sits after the imgDevice check, so two
      // missing-view checks run before the root type is tested.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.tvDeviceCode;
      TextView tvDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCode == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new ItemBindedDeviceBinding((SwipeRevealLayout) rootView, btnDeleteDevice, imgDevice,
          swipeRevealLayout, tvDeviceCode, tvDeviceName);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
