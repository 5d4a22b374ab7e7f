/*
 * Exposes the views of the activity_choose_address layout as final fields, along with a
 * ChooseAddressViewModel slot. The layout's views include an osmdroid MapView, a RecyclerView, an
 * edit text and several buttons and frames. The static inflate and bind overloads all route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_choose_address,
 * which produce the concrete subclass. That subclass fills the fields through the protected
 * constructor and attaches click handlers that forward to whatever model setViewModel stored.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressViewModel;

import org.osmdroid.views.MapView;

public abstract class ActivityChooseAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  /**
   * contentView is also the layout's root view; the subclass fills it from slot 0.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final AppCompatImageView imgMarker;

  @NonNull
  public final LinearLayout layoutMap;

  @NonNull
  public final LinearLayout layoutPlaceDetail;

  /**
   * osmdroid map widget; this class only holds the reference and configures nothing on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final FrameLayout navBar;

  @NonNull
  public final AppCompatImageView navBtnBack;

  /**
   * A second back control; the subclass routes its clicks to the same onBack handler as
   * navBtnBack.
   */
  @NonNull
  public final FrameLayout navBtnBack2;

  @NonNull
  public final FrameLayout navBtnMap;

  @NonNull
  public final AppCompatEditText navEdtSearch;

  @NonNull
  public final LinearLayout navLayoutSearch;

  @NonNull
  public final RecyclerView rcAddresses;

  @NonNull
  public final AppCompatTextView tvAddress;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewPin;

  @Bindable
  protected ChooseAddressViewModel mViewModel;

  /**
   * The parameter order must match the order in which the subclass passes its mapped slots.
   */
  protected ActivityChooseAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, RelativeLayout contentView, AppCompatImageView imgMarker,
      LinearLayout layoutMap, LinearLayout layoutPlaceDetail, MapView mapView, FrameLayout navBar,
      AppCompatImageView navBtnBack, FrameLayout navBtnBack2, FrameLayout navBtnMap,
      AppCompatEditText navEdtSearch, LinearLayout navLayoutSearch, RecyclerView rcAddresses,
      AppCompatTextView tvAddress, View viewPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.contentView = contentView;
    this.imgMarker = imgMarker;
    this.layoutMap = layoutMap;
    this.layoutPlaceDetail = layoutPlaceDetail;
    this.mapView = mapView;
    this.navBar = navBar;
    this.navBtnBack = navBtnBack;
    this.navBtnBack2 = navBtnBack2;
    this.navBtnMap = navBtnMap;
    this.navEdtSearch = navEdtSearch;
    this.navLayoutSearch = navLayoutSearch;
    this.rcAddresses = rcAddresses;
    this.tvAddress = tvAddress;
    this.viewPin = viewPin;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ChooseAddressViewModel viewModel);

  @Nullable
  public ChooseAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the matching
    // binding.
    return ViewDataBinding.<ActivityChooseAddressBinding>inflateInternal(inflater, R.layout.activity_choose_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no layout params from a parent.
    return ViewDataBinding.<ActivityChooseAddressBinding>inflateInternal(inflater, R.layout.activity_choose_address, null, false, component);
  }

  public static ActivityChooseAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityChooseAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of activity_choose_address.
    return (ActivityChooseAddressBinding)bind(component, view, R.layout.activity_choose_address);
  }
}
