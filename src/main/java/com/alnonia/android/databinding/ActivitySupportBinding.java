/*
 * Gives typed access to the support chat screen: fifteen final view references plus the current
 * SupportViewModel, all set once by the constructor. Every static inflate or bind call ends in
 * ViewDataBinding with R.layout.activity_support, which returns the concrete binding, such as
 * ActivitySupportBindingImpl. The overloads without a component first add DataBindingUtil's
 * default one. The subclass supplies setViewModel, and getViewModel returns what it stored, or
 * null before any model is set.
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
import com.alnonia.android.ui.activity.support.SupportViewModel;
import com.alnonia.android.views.QuickActionTextView;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binding for R.layout.activity_support: the chat with support, with the quick replies above the
 * input row. rootView is the layout's root.
 */
public abstract class ActivitySupportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnMic;

  /**
   * Unlike btnMic and btnSendAttachment, this view gets no click listener from the subclass.
   */
  @NonNull
  public final FrameLayout btnSend;

  @NonNull
  public final FrameLayout btnSendAttachment;

  @NonNull
  public final TextView btnShowTip;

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
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvNoData;

  /**
   * The quick replies; shown or hidden by btnShowTip.
   */
  @NonNull
  public final QuickActionTextView tvQuickChat;

  @Bindable
  protected SupportViewModel mViewModel;

  /**
   * Parameters follow the field order, not the slot order; the subclass casts each binding slot to
   * the matching type before passing it in.
   */
  protected ActivitySupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnMic, FrameLayout btnSend, FrameLayout btnSendAttachment, TextView btnShowTip,
      AppCompatEditText edtChat, AppCompatImageView icBtnSend, LinearLayout layoutInput,
      LinearLayout navBar, AppCompatImageView navBtnBack, TextView navTvTitle,
      SpinKitView progressBar, RecyclerView rcChat, RelativeLayout rootView, TextView tvNoData,
      QuickActionTextView tvQuickChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMic = btnMic;
    this.btnSend = btnSend;
    this.btnSendAttachment = btnSendAttachment;
    this.btnShowTip = btnShowTip;
    this.edtChat = edtChat;
    this.icBtnSend = icBtnSend;
    this.layoutInput = layoutInput;
    this.navBar = navBar;
    this.navBtnBack = navBtnBack;
    this.navTvTitle = navTvTitle;
    this.progressBar = progressBar;
    this.rcChat = rcChat;
    this.rootView = rootView;
    this.tvNoData = tvNoData;
    this.tvQuickChat = tvQuickChat;
  }

  public abstract void setViewModel(@Nullable SupportViewModel viewModel);

  @Nullable
  public SupportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller adds the view; root then only supplies layout params.
    return ViewDataBinding.<ActivitySupportBinding>inflateInternal(inflater, R.layout.activity_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout params are generated for the root view.
    return ViewDataBinding.<ActivitySupportBinding>inflateInternal(inflater, R.layout.activity_support, null, false, component);
  }

  public static ActivitySupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, so view should be the root of an
    // activity_support layout.
    return (ActivitySupportBinding)bind(component, view, R.layout.activity_support);
  }
}
