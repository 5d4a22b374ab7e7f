/*
 * Exposes the views of the fragment_history layout as typed, final fields, along with the
 * HistoryViewModel that the layout's expressions read. Callers get an instance from the static
 * inflate and bind factories, which pass the fixed layout id to ViewDataBinding and cast the
 * result to this type. Because the class is abstract, every returned object is a concrete
 * subclass. That subclass locates each view in the inflated tree, passes it to this constructor,
 * and implements setViewModel. Views are assigned once and never reassigned, so a reference taken
 * from a field stays valid for the lifetime of the binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.android.R;
import com.alnonia.android.ui.fragment.history.HistoryViewModel;
import com.alnonia.android.views.RulerView;

import org.osmdroid.views.MapView;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAllDay;

  @NonNull
  public final LinearLayout btnCalendar;

  @NonNull
  public final LinearLayout btnExactTime;

  @NonNull
  public final LinearLayout btnInterval;

  @NonNull
  public final FrameLayout btnSetting;

  @NonNull
  public final LinearLayout btnShowList;

  @NonNull
  public final LinearLayout btnShowMap;

  @NonNull
  public final LinearLayout btnTextCalendar;

  @NonNull
  public final LinearLayout btnToday;

  @NonNull
  public final LinearLayout btnYesterday;

  @NonNull
  public final AppCompatImageView imvDeleteCalendar;

  @NonNull
  public final AppCompatImageView imvShowList;

  @NonNull
  public final AppCompatImageView imvShowMap;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rcHistoryMovements;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final RulerView rulerViewInterval;

  @NonNull
  public final TextView tvAllDay;

  @NonNull
  public final TextView tvExacTime;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  @NonNull
  public final LinearLayout viewHistoryMovements;

  @NonNull
  public final View viewTemp;

  @NonNull
  public final LinearLayout viewTimerPicker;

  @NonNull
  public final LinearLayout viewTimerPickerInterval;

  @Bindable
  protected HistoryViewModel mViewModel;

  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAllDay, LinearLayout btnCalendar, LinearLayout btnExactTime,
      LinearLayout btnInterval, FrameLayout btnSetting, LinearLayout btnShowList,
      LinearLayout btnShowMap, LinearLayout btnTextCalendar, LinearLayout btnToday,
      LinearLayout btnYesterday, AppCompatImageView imvDeleteCalendar,
      AppCompatImageView imvShowList, AppCompatImageView imvShowMap, MapView mapView,
      RecyclerView rcHistoryMovements, RulerView rulerView, RulerView rulerViewInterval,
      TextView tvAllDay, TextView tvExacTime, TextView tvInterval, TextView tvTime,
      TextView tvToday, TextView tvYesterday, LinearLayout viewHistoryMovements, View viewTemp,
      LinearLayout viewTimerPicker, LinearLayout viewTimerPickerInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllDay = btnAllDay;
    this.btnCalendar = btnCalendar;
    this.btnExactTime = btnExactTime;
    this.btnInterval = btnInterval;
    this.btnSetting = btnSetting;
    this.btnShowList = btnShowList;
    this.btnShowMap = btnShowMap;
    this.btnTextCalendar = btnTextCalendar;
    this.btnToday = btnToday;
    this.btnYesterday = btnYesterday;
    this.imvDeleteCalendar = imvDeleteCalendar;
    this.imvShowList = imvShowList;
    this.imvShowMap = imvShowMap;
    this.mapView = mapView;
    this.rcHistoryMovements = rcHistoryMovements;
    this.rulerView = rulerView;
    this.rulerViewInterval = rulerViewInterval;
    this.tvAllDay = tvAllDay;
    this.tvExacTime = tvExacTime;
    this.tvInterval = tvInterval;
    this.tvTime = tvTime;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
    this.viewHistoryMovements = viewHistoryMovements;
    this.viewTemp = viewTemp;
    this.viewTimerPicker = viewTimerPicker;
    this.viewTimerPickerInterval = viewTimerPickerInterval;
  }

  /**
   * Abstract so that the subclass decides how storing a new model leads to rebinding. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. When attachToRoot is true the
   * inflated layout is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the fixed fragment_history id to ViewDataBinding.inflateInternal, which inflates the
    // layout and returns the binding typed as this class. component may be null.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_history, using the default component,
   * instead of inflating a new one.
   */
  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind resolves to ViewDataBinding's static bind(Object, View, int) rather
    // than to an overload of this class, because the arguments are (Object, View, int). The cast
    // is needed because that method returns the base type.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
