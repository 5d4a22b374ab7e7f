/*
 * Binds an item_children_selector layout with a FrameLayout root and two RoundedConnerImageView
 * children. inflate creates the views and hands the root to bind. bind resolves imvChildThumb and
 * then imvSelectedChildThumb, and returns a binding only when both exist; otherwise it throws with
 * the first missing id.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonia.android.R;
import com.alnonia.android.views.RoundedConnerImageView;

public final class ItemChildrenSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedConnerImageView imvChildThumb;

  @NonNull
  public final RoundedConnerImageView imvSelectedChildThumb;

  private ItemChildrenSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedConnerImageView imvChildThumb,
      @NonNull RoundedConnerImageView imvSelectedChildThumb) {
    this.rootView = rootView;
    this.imvChildThumb = imvChildThumb;
    this.imvSelectedChildThumb = imvSelectedChildThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildrenSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildrenSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned for bind; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_children_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildrenSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId:
    {
      // If imvChildThumb is found but imvSelectedChildThumb is not, id is left at
      // R.id.imvSelectedChildThumb and the message names that view.
      id = R.id.imvChildThumb;
      RoundedConnerImageView imvChildThumb = ViewBindings.findChildViewById(rootView, id);
      if (imvChildThumb == null) {
        break missingId;
      }

      id = R.id.imvSelectedChildThumb;
      RoundedConnerImageView imvSelectedChildThumb = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectedChildThumb == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; otherwise the cast throws ClassCastException.
      return new ItemChildrenSelectorBinding((FrameLayout) rootView, imvChildThumb,
          imvSelectedChildThumb);
    }
    // Only the id stored before the break is reported, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
