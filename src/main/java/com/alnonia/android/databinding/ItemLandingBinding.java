/*
 * Binds the item_landing layout, a LinearLayout that holds a single AppCompatImageView. inflate
 * creates the view tree and hands it to bind. bind finds the image once and keeps it in a final
 * field next to the root.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonia.android.R;

public final class ItemLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgLanding;

  private ItemLandingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgLanding) {
    this.rootView = rootView;
    this.imgLanding = imgLanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind runs on the layout's own root. When attachToParent is
    // true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      AppCompatImageView imgLanding = ViewBindings.findChildViewById(rootView, R.id.imgLanding);
      if (imgLanding == null) {
        id = R.id.imgLanding;
        break missingId;
      }

      // rootView must really be a LinearLayout. A root of another type passed to bind ends in a
      // ClassCastException here, after the image lookup has already succeeded.
      return new ItemLandingBinding((LinearLayout) rootView, imgLanding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
