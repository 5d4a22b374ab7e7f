/*
 * Gives typed access to the fragment_records layout and its RecordsViewModel. Besides plain views,
 * it holds two nested bindings for layouts included inside this one, so the views and variables of
 * those layouts are reached through those fields. Instances come from the static inflate and bind
 * factories, which pass fragment_records to ViewDataBinding. FragmentRecordsBindingImpl is the
 * subclass that supplies setViewModel, the click wiring and the rebind logic.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnonia.android.R;
import com.alnonia.android.ui.fragment.records.RecordsViewModel;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class FragmentRecordsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnOnlineRecording;

  @NonNull
  public final LinearLayout btnRecordSoundAroundBaby;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final AppCompatImageView imvMenu;

  @NonNull
  public final FrameLayout layoutOnlineRecording;

  @NonNull
  public final FrameLayout layoutRecordSound;

  @NonNull
  public final SpinKitView loadingView;

  /**
   * Holds a binding object rather than a View. Its own root view lives inside this layout, and
   * FragmentRecordsBindingImpl runs its pending bindings during its own executeBindings pass.
   */
  @NonNull
  public final LayoutOnlineRecordingBinding onlinerecordingLayout1;

  /**
   * Binding for the included layout_online_recording_subscription layout.
   * FragmentRecordsBindingImpl tracks it as local field 1.
   */
  @NonNull
  public final LayoutOnlineRecordingSubscriptionBinding onlinerecordingLayout2;

  @NonNull
  public final RecyclerView rcRecordingHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRecordingHistory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setViewModel stores a model. The click handlers in FragmentRecordsBindingImpl read
   * it at click time and do nothing while it is null.
   */
  @Bindable
  protected RecordsViewModel mViewModel;

  /**
   * Views and both included bindings arrive already resolved. FragmentRecordsBindingImpl passes 2
   * as _localFieldCount, one for each included binding.
   */
  protected FragmentRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnOnlineRecording, LinearLayout btnRecordSoundAroundBaby,
      FrameLayout frameLayout, Guideline guideLine1, AppCompatImageView imvMenu,
      FrameLayout layoutOnlineRecording, FrameLayout layoutRecordSound, SpinKitView loadingView,
      LayoutOnlineRecordingBinding onlinerecordingLayout1,
      LayoutOnlineRecordingSubscriptionBinding onlinerecordingLayout2,
      RecyclerView rcRecordingHistory, SwipeRefreshLayout swipeRefresh, TextView tvNoData,
      TextView tvRecordingHistory, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOnlineRecording = btnOnlineRecording;
    this.btnRecordSoundAroundBaby = btnRecordSoundAroundBaby;
    this.frameLayout = frameLayout;
    this.guideLine1 = guideLine1;
    this.imvMenu = imvMenu;
    this.layoutOnlineRecording = layoutOnlineRecording;
    this.layoutRecordSound = layoutRecordSound;
    this.loadingView = loadingView;
    this.onlinerecordingLayout1 = onlinerecordingLayout1;
    this.onlinerecordingLayout2 = onlinerecordingLayout2;
    this.rcRecordingHistory = rcRecordingHistory;
    this.swipeRefresh = swipeRefresh;
    this.tvNoData = tvNoData;
    this.tvRecordingHistory = tvRecordingHistory;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable RecordsViewModel viewModel);

  @Nullable
  public RecordsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent and delegates. Inflating fragment_records also
    // inflates the layouts it includes, since they belong to the same resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_records under root, or only takes its layout parameters
    // when attachToRoot is false, and returns the binding typed as this class.
    return ViewDataBinding.<FragmentRecordsBinding>inflateInternal(inflater, R.layout.fragment_records, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the caller to attach the returned root view.
    return ViewDataBinding.<FragmentRecordsBinding>inflateInternal(inflater, R.layout.fragment_records, null, false, component);
  }

  public static FragmentRecordsBinding bind(@NonNull View view) {
    // Binds an existing view inflated from fragment_records, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind(Object, View, int), selected by its argument types,
    // and casts the base-typed result.
    return (FragmentRecordsBinding)bind(component, view, R.layout.fragment_records);
  }
}
