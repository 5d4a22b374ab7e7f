/*
 * Binds an item_detail_faq layout whose LinearLayout root contains an image and two text views for
 * a name and its content. inflate builds the hierarchy and passes its root to bind. bind checks
 * the three children by id and either returns a fully populated binding or throws naming the first
 * view not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonia.android.R;

public final class ItemDetailFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgFaq;

  @NonNull
  public final TextView tvContentFaq;

  @NonNull
  public final TextView tvNameFaq;

  private ItemDetailFaqBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgFaq,
      @NonNull TextView tvContentFaq, @NonNull TextView tvNameFaq) {
    this.rootView = rootView;
    this.imgFaq = imgFaq;
    this.tvContentFaq = tvContentFaq;
    this.tvNameFaq = tvNameFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens in the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailFaqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId:
    {
      // Lookup order is imgFaq, tvContentFaq, tvNameFaq. A layout missing tvContentFaq stops at
      // the second lookup and never searches for tvNameFaq.
      id = R.id.imgFaq;
      AppCompatImageView imgFaq = ViewBindings.findChildViewById(rootView, id);
      if (imgFaq == null) {
        break missingId;
      }

      id = R.id.tvContentFaq;
      TextView tvContentFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvContentFaq == null) {
        break missingId;
      }

      id = R.id.tvNameFaq;
      TextView tvNameFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFaq == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemDetailFaqBinding((LinearLayout) rootView, imgFaq, tvContentFaq, tvNameFaq);
    }
    // id still holds the failing lookup's resource id here, resolved to its full name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
