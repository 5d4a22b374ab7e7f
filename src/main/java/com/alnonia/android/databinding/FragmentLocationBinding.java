/*
 * Holds final references to the views of the fragment_location layout, including an osmdroid
 * MapView, plus the LocationViewModel that the layout reads. The entry points are the static
 * inflate and bind factories. They pass fragment_location to ViewDataBinding, and since this class
 * is abstract, what comes back is always a concrete subclass. The subclass finds each view, hands
 * it to the constructor, and implements setViewModel, while getViewModel simply returns the stored
 * field.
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

import com.alnonia.android.R;
import com.alnonia.android.ui.fragment.location.LocationViewModel;

import org.osmdroid.views.MapView;

public abstract class FragmentLocationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAddPlace;

  @NonNull
  public final FrameLayout btnChat;

  @NonNull
  public final LinearLayout btnCurrentLocation;

  @NonNull
  public final LinearLayout btnMapType;

  @NonNull
  public final FrameLayout btnNotification;

  @NonNull
  public final FrameLayout btnSetting;

  @NonNull
  public final LinearLayout btnZoomIn;

  @NonNull
  public final LinearLayout btnZoomOut;

  @NonNull
  public final AppCompatImageView icChat;

  @NonNull
  public final AppCompatImageView imgDotChat;

  @NonNull
  public final AppCompatImageView imgDotNotification;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final FrameLayout viewDistance;

  @Bindable
  protected LocationViewModel mViewModel;

  /**
   * Stores fourteen view references exactly as received. The subclass's super call must list the
   * arguments in this order, because several share a type and a swap would compile yet bind the
   * wrong view.
   */
  protected FragmentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAddPlace, FrameLayout btnChat, LinearLayout btnCurrentLocation,
      LinearLayout btnMapType, FrameLayout btnNotification, FrameLayout btnSetting,
      LinearLayout btnZoomIn, LinearLayout btnZoomOut, AppCompatImageView icChat,
      AppCompatImageView imgDotChat, AppCompatImageView imgDotNotification, MapView mapView,
      TextView tvDistance, FrameLayout viewDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPlace = btnAddPlace;
    this.btnChat = btnChat;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnMapType = btnMapType;
    this.btnNotification = btnNotification;
    this.btnSetting = btnSetting;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.icChat = icChat;
    this.imgDotChat = imgDotChat;
    this.imgDotNotification = imgDotNotification;
    this.mapView = mapView;
    this.tvDistance = tvDistance;
    this.viewDistance = viewDistance;
  }

  public abstract void setViewModel(@Nullable LocationViewModel viewModel);

  @Nullable
  public LocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the four-argument overload. With
    // attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the overload it reaches passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, null, false, component);
  }

  public static FragmentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind called here is ViewDataBinding's inherited static method, chosen by
    // the (Object, View, int) argument types. Its base-typed result is cast to this class.
    return (FragmentLocationBinding)bind(component, view, R.layout.fragment_location);
  }
}
