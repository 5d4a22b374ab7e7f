/*
 * Binds an item_chat_friend layout with a LinearLayout root that holds a typing image, content,
 * date and time text views, and an inner LinearLayout. The inflate overloads create the hierarchy
 * and delegate to bind. bind validates all five children in order before the private constructor
 * stores them, so every field of a returned binding is non-null.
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

public final class ItemChatFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgTyping;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout viewChat;

  private ItemChatFriendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgTyping, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvTime, @NonNull LinearLayout viewChat) {
    this.rootView = rootView;
    this.imgTyping = imgTyping;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.viewChat = viewChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the row is attached by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId:
    {
      // Five lookups run in the order imgTyping, tvContent, tvDate, tvTime, viewChat, and the
      // first null ends the block, so later views are not searched. With tvContent missing, id
      // still holds R.id.tvContent at the break and the message names it.
      id = R.id.imgTyping;
      AppCompatImageView imgTyping = ViewBindings.findChildViewById(rootView, id);
      if (imgTyping == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewChat;
      // viewChat is a LinearLayout inside the LinearLayout root. The lookup's result type comes
      // from the declared local, so a view with this id but of another class fails with a
      // ClassCastException rather than the missing-view error.
      LinearLayout viewChat = ViewBindings.findChildViewById(rootView, id);
      if (viewChat == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ItemChatFriendBinding((LinearLayout) rootView, imgTyping, tvContent, tvDate, tvTime,
          viewChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
