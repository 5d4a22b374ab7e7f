/*
 * Binds the item_menu layout, whose root is a FrameLayout with one text view for the menu title.
 * The one-argument inflate forwards to the three-argument one with a null parent. Both finish in
 * bind, which resolves the text view once and throws if the layout lacks it.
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

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitleMenu;

  private ItemMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitleMenu) {
    this.rootView = rootView;
    this.tvTitleMenu = tvTitleMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take layout params from
    // parent. It also keeps the root from being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView tvTitleMenu = ViewBindings.findChildViewById(rootView, R.id.tvTitleMenu);
      if (tvTitleMenu == null) {
        id = R.id.tvTitleMenu;
        break missingId;
      }

      return new ItemMenuBinding((FrameLayout) rootView, tvTitleMenu);
    }
    // Turns the int id into its resource name, of the form package:id/tvTitleMenu, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
