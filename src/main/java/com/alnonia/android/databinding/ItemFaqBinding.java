/*
 * Wraps the item_faq layout, whose root is a LinearLayout, so callers can reach its one text view
 * as a typed field instead of calling findViewById. Both inflate overloads end in bind, which
 * looks the view up once and stores it. After that the binding only hands out the same references.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonia.android.R;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNameFaq;

  private ItemFaqBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNameFaq) {
    this.rootView = rootView;
    this.tvNameFaq = tvNameFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never told to attach. parent is passed only so the root gets layout params
    // from it, and attaching is done by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a missing tvNameFaq is the sole way to reach the throw below.
    missingId: {
      TextView tvNameFaq = ViewBindings.findChildViewById(rootView, R.id.tvNameFaq);
      if (tvNameFaq == null) {
        id = R.id.tvNameFaq;
        break missingId;
      }

      return new ItemFaqBinding((LinearLayout) rootView, tvNameFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
