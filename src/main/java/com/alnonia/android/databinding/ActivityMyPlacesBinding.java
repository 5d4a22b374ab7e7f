/*
 * Abstract binding for the places screen layout. It holds typed references to a map, two lists, a
 * navigation bar with back button, title and right button, and the list and map tab containers,
 * plus a bindable view-model slot. Each inflate and bind factory ends in the data-binding runtime
 * with R.layout.activity_my_places, which builds the concrete subclass and fills these final
 * fields. Overloads without a component argument use DataBindingUtil's default component.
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
import com.alnonia.android.ui.activity.myplaces.MyPlacesViewModel;

import org.osmdroid.views.MapView;

public abstract class ActivityMyPlacesBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout navBar;

  /**
   * navBtnBack, navBtnRight, tabList and tabMap are the four views the subclass gives click
   * listeners that call into the view model.
   */
  @NonNull
  public final AppCompatImageView navBtnBack;

  @NonNull
  public final FrameLayout navBtnRight;

  @NonNull
  public final TextView navTvTitle;

  @NonNull
  public final RecyclerView rcChildren;

  @NonNull
  public final RecyclerView rcPlaces;

  @NonNull
  public final FrameLayout tabList;

  @NonNull
  public final FrameLayout tabMap;

  /**
   * Written by the subclass's setViewModel, which also requests a rebind; null until a view model
   * is set.
   */
  @Bindable
  protected MyPlacesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the views arrive
   * already cast from the runtime's view array.
   */
  protected ActivityMyPlacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, LinearLayout navBar, AppCompatImageView navBtnBack,
      FrameLayout navBtnRight, TextView navTvTitle, RecyclerView rcChildren,
      RecyclerView rcPlaces, FrameLayout tabList, FrameLayout tabMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.navBar = navBar;
    this.navBtnBack = navBtnBack;
    this.navBtnRight = navBtnRight;
    this.navTvTitle = navTvTitle;
    this.rcChildren = rcChildren;
    this.rcPlaces = rcPlaces;
    this.tabList = tabList;
    this.tabMap = tabMap;
  }

  public abstract void setViewModel(@Nullable MyPlacesViewModel viewModel);

  @Nullable
  public MyPlacesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_places, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ActivityMyPlacesBinding>inflateInternal(inflater, R.layout.activity_my_places, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: equivalent to a null root and attachToRoot false, leaving the caller to place the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_places, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyPlacesBinding>inflateInternal(inflater, R.layout.activity_my_places, null, false, component);
  }

  public static ActivityMyPlacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMyPlacesBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; the cast narrows
    // the base helper's result.
    return (ActivityMyPlacesBinding)bind(component, view, R.layout.activity_my_places);
  }
}
