/*
 * Holds typed references to the chat layout's views and to the ChatViewModel bound to it, and
 * offers static factories that either inflate the layout or attach to a view tree that is already
 * inflated. The constructor takes every view in its parameter order and stores each one in a
 * public final field, so these references never change after construction. A concrete subclass
 * must supply setViewModel and decide what a new model triggers; getViewModel here only reads the
 * shared protected field. Every factory path ends in ViewDataBinding's inflateInternal or bind,
 * with R.layout.activity_chat as the layout id.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.chat.ChatViewModel;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binding for R.layout.activity_chat: the chat with one child, with the child row on top and the
 * input row at the bottom. rootView is the layout's root.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so activity code can
   * use these fields in place of findViewById lookups.
   */
  @NonNull
  public final FrameLayout btnSend;

  @NonNull
  public final FrameLayout btnSendAttachment;

  @NonNull
  public final AppCompatEditText edtChat;

  @NonNull
  public final AppCompatImageView icBtnSend;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final AppCompatImageView navBtnBack;

  @NonNull
  public final TextView navTvTitle;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final RecyclerView rcChat;

  @NonNull
  public final RecyclerView rcChildren;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvNoData;

  @Bindable
  protected ChatViewModel mViewModel;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnSend, FrameLayout btnSendAttachment, AppCompatEditText edtChat,
      AppCompatImageView icBtnSend, LinearLayout layoutInput, LinearLayout navBar,
      AppCompatImageView navBtnBack, TextView navTvTitle, SpinKitView progressBar,
      RecyclerView rcChat, RecyclerView rcChildren, RelativeLayout rootView, TextView tvNoData) {
    // _localFieldCount sizes the base class's table of observables that the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.btnSendAttachment = btnSendAttachment;
    this.edtChat = edtChat;
    this.icBtnSend = icBtnSend;
    this.layoutInput = layoutInput;
    this.navBar = navBar;
    this.navBtnBack = navBtnBack;
    this.navTvTitle = navTvTitle;
    this.progressBar = progressBar;
    this.rcChat = rcChat;
    this.rcChildren = rcChildren;
    this.rootView = rootView;
    this.tvNoData = tvNoData;
  }

  /**
   * Abstract because the concrete binding decides whether storing a model also schedules a rebind
   * or notifies listeners.
   */
  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    // Returns the last stored model, or null, and does not run any pending bindings.
    return mViewModel;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent. When attachToRoot is false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged; the returned object is the concrete binding that
    // the data binding mapper creates for R.layout.activity_chat.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent, so the caller must attach getRoot() itself, for example
    // with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false inflates the views without attaching them to anything.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    // Only works on a view tree inflated from R.layout.activity_chat.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding class is chosen from the layout id passed here.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
