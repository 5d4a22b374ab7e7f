/*
 * Binds an item_children_selector2 layout whose RelativeLayout root holds a RoundedConnerImageView
 * and a plain View. inflate builds the hierarchy and passes its root to bind. bind finds both
 * children by id and, if one is absent, throws naming the first missing one before any binding is
 * created.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonia.android.R;
import com.alnonia.android.views.RoundedConnerImageView;

public final class ItemChildrenSelector2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedConnerImageView imvSelectedChildThumb;

  @NonNull
  public final View selectorView;

  private ItemChildrenSelector2Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundedConnerImageView imvSelectedChildThumb, @NonNull View selectorView) {
    this.rootView = rootView;
    this.imvSelectedChildThumb = imvSelectedChildThumb;
    this.selectorView = selectorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildrenSelector2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildrenSelector2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflation itself never attaches; when attachToParent is true the root is added to parent
    // afterwards, and bind receives the inflated root in both cases.
    View root = inflater.inflate(R.layout.item_children_selector2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildrenSelector2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId:
    {
      // imvSelectedChildThumb is looked up before selectorView, so if both are absent the error
      // names imvSelectedChildThumb.
      id = R.id.imvSelectedChildThumb;
      RoundedConnerImageView imvSelectedChildThumb = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectedChildThumb == null) {
        break missingId;
      }

      id = R.id.selectorView;
      // Typed as View, so a view of any class with this id is accepted.
      View selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new ItemChildrenSelector2Binding((RelativeLayout) rootView, imvSelectedChildThumb,
          selectorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
