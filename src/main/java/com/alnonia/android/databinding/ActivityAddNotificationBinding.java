/*
 * Declares the typed view handles for the add-notification screen layout and the static entry
 * points that create them. Callers either inflate the layout or bind a view that is already
 * inflated, and the data binding library then builds the concrete subclass. That subclass passes
 * every view it finds into the protected constructor, so each public field is set once and cannot
 * change afterwards. The screen's view model is held in mViewModel, read through getViewModel and
 * replaced only through the subclass's setViewModel. The overloads without a component argument
 * fall back to the library's default binding component.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.notificationsettings.add.AddNotificationViewModel;
import com.alnonia.android.views.RulerView;

/**
 * Abstract so the concrete binding for this layout supplies setViewModel and the rebind logic; the
 * protected constructor leaves creation to subclasses and to the static factories below.
 */
public abstract class ActivityAddNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAlways;

  @NonNull
  public final LinearLayout btnAlwaysExit;

  @NonNull
  public final AppCompatImageView btnEntering;

  @NonNull
  public final LinearLayout btnExactTime;

  @NonNull
  public final LinearLayout btnExactTimeExit;

  @NonNull
  public final AppCompatImageView btnExit;

  @NonNull
  public final LinearLayout btnInterval;

  @NonNull
  public final LinearLayout btnIntervalExit;

  @NonNull
  public final Button btnSaveNotification;

  @NonNull
  public final LinearLayout layoutSelectDate;

  @NonNull
  public final TagContainerLayout mTagContainerLayout;

  /**
   * Holds the binding of the included navigation layout rather than a plain view, so that layout's
   * own views are reached through it; the subclass passes null when that view is not found in the
   * inflated tree.
   */
  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final RecyclerView rcChildrenNotification;

  @NonNull
  public final RulerView rulerViewExact;

  @NonNull
  public final RulerView rulerViewExit;

  @NonNull
  public final RulerView rulerViewInterval;

  @NonNull
  public final RulerView rulerViewIntervalExit;

  @NonNull
  public final TextView tvAllDay;

  @NonNull
  public final TextView tvAllDayExit;

  @NonNull
  public final TextView tvChoosePlaces;

  @NonNull
  public final TextView tvEveryday;

  @NonNull
  public final TextView tvExactTime;

  @NonNull
  public final TextView tvExactTimeExit;

  @NonNull
  public final TextView tvFr;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvIntervalExit;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvNoteEntering;

  @NonNull
  public final TextView tvNoteExit;

  @NonNull
  public final TextView tvSa;

  @NonNull
  public final TextView tvSu;

  @NonNull
  public final TextView tvTh;

  @NonNull
  public final TextView tvTu;

  @NonNull
  public final TextView tvWe;

  @NonNull
  public final LinearLayout viewChooseEntering;

  @NonNull
  public final LinearLayout viewChooseExit;

  @NonNull
  public final LinearLayout viewTimerPickerArrival;

  @NonNull
  public final LinearLayout viewTimerPickerExit;

  @NonNull
  public final LinearLayout viewTimerPickerInterval;

  @NonNull
  public final LinearLayout viewTimerPickerIntervalExit;

  @Bindable
  protected AddNotificationViewModel mViewModel;

  /**
   * Receives each view already looked up and cast by the subclass; _localFieldCount is the number
   * of observable fields the binding watches, and the concrete class passes 0.
   */
  protected ActivityAddNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAlways, LinearLayout btnAlwaysExit, AppCompatImageView btnEntering,
      LinearLayout btnExactTime, LinearLayout btnExactTimeExit, AppCompatImageView btnExit,
      LinearLayout btnInterval, LinearLayout btnIntervalExit, Button btnSaveNotification,
      LinearLayout layoutSelectDate, TagContainerLayout mTagContainerLayout,
      LayoutNavigationBinding navigation, RecyclerView rcChildrenNotification,
      RulerView rulerViewExact, RulerView rulerViewExit, RulerView rulerViewInterval,
      RulerView rulerViewIntervalExit, TextView tvAllDay, TextView tvAllDayExit,
      TextView tvChoosePlaces, TextView tvEveryday, TextView tvExactTime, TextView tvExactTimeExit,
      TextView tvFr, TextView tvInterval, TextView tvIntervalExit, TextView tvMon,
      TextView tvNoteEntering, TextView tvNoteExit, TextView tvSa, TextView tvSu, TextView tvTh,
      TextView tvTu, TextView tvWe, LinearLayout viewChooseEntering, LinearLayout viewChooseExit,
      LinearLayout viewTimerPickerArrival, LinearLayout viewTimerPickerExit,
      LinearLayout viewTimerPickerInterval, LinearLayout viewTimerPickerIntervalExit) {
    // Java requires the super call first; each field below is then assigned exactly once and,
    // being final, cannot be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlways = btnAlways;
    this.btnAlwaysExit = btnAlwaysExit;
    this.btnEntering = btnEntering;
    this.btnExactTime = btnExactTime;
    this.btnExactTimeExit = btnExactTimeExit;
    this.btnExit = btnExit;
    this.btnInterval = btnInterval;
    this.btnIntervalExit = btnIntervalExit;
    this.btnSaveNotification = btnSaveNotification;
    this.layoutSelectDate = layoutSelectDate;
    this.mTagContainerLayout = mTagContainerLayout;
    this.navigation = navigation;
    this.rcChildrenNotification = rcChildrenNotification;
    this.rulerViewExact = rulerViewExact;
    this.rulerViewExit = rulerViewExit;
    this.rulerViewInterval = rulerViewInterval;
    this.rulerViewIntervalExit = rulerViewIntervalExit;
    this.tvAllDay = tvAllDay;
    this.tvAllDayExit = tvAllDayExit;
    this.tvChoosePlaces = tvChoosePlaces;
    this.tvEveryday = tvEveryday;
    this.tvExactTime = tvExactTime;
    this.tvExactTimeExit = tvExactTimeExit;
    this.tvFr = tvFr;
    this.tvInterval = tvInterval;
    this.tvIntervalExit = tvIntervalExit;
    this.tvMon = tvMon;
    this.tvNoteEntering = tvNoteEntering;
    this.tvNoteExit = tvNoteExit;
    this.tvSa = tvSa;
    this.tvSu = tvSu;
    this.tvTh = tvTh;
    this.tvTu = tvTu;
    this.tvWe = tvWe;
    this.viewChooseEntering = viewChooseEntering;
    this.viewChooseExit = viewChooseExit;
    this.viewTimerPickerArrival = viewTimerPickerArrival;
    this.viewTimerPickerExit = viewTimerPickerExit;
    this.viewTimerPickerInterval = viewTimerPickerInterval;
    this.viewTimerPickerIntervalExit = viewTimerPickerIntervalExit;
  }

  /**
   * Implemented by the concrete binding; for this layout that implementation only stores the
   * reference.
   */
  public abstract void setViewModel(@Nullable AddNotificationViewModel viewModel);

  @Nullable
  public AddNotificationViewModel getViewModel() {
    // Returns null until a model is set, and afterwards whatever was set last, including null.
    return mViewModel;
  }

  @NonNull
  public static ActivityAddNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, which is null unless the app has registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_add_notification; with attachToRoot true the new views are added
    // to root, with false root only supplies layout parameters.
    return ViewDataBinding.<ActivityAddNotificationBinding>inflateInternal(inflater, R.layout.activity_add_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNotificationBinding>inflateInternal(inflater, R.layout.activity_add_notification, null, false, component);
  }

  public static ActivityAddNotificationBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view using this layout id; the cast relies on the
    // view coming from activity_add_notification.
    return (ActivityAddNotificationBinding)bind(component, view, R.layout.activity_add_notification);
  }
}
