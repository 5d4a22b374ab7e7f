/*
 * Abstract binding for the place-detail screen layout. It holds typed references to the layout's
 * map, its title and address inputs with their wrapping TextInputLayouts, the children list, the
 * save button, the root RelativeLayout and the included navigation bar, plus a bindable view-model
 * slot. Every inflate and bind factory ends in the data-binding runtime with
 * R.layout.activity_my_place_detail. The runtime builds the concrete subclass and fills these
 * final fields through the protected constructor. The overloads without a component argument
 * forward with DataBindingUtil's default component.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.myplaces.detail.MyPlaceDetailViewModel;
import com.google.android.material.textfield.TextInputLayout;

import org.osmdroid.views.MapView;

public abstract class ActivityMyPlaceDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final AppCompatEditText edtAddress;

  @NonNull
  public final AppCompatEditText edtTitle;

  @NonNull
  public final LinearLayout layoutPlaceDetail;

  @NonNull
  public final MapView mapView;

  /**
   * A nested binding for an included layout rather than a plain View, so the included layout's own
   * view fields are reached through it.
   */
  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final RecyclerView rcChildren;

  @NonNull
  public final TextInputLayout textLayoutAddress;

  @NonNull
  public final TextInputLayout textLayoutTitle;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns null until a view model has
   * been set.
   */
  @Bindable
  protected MyPlaceDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the view arguments
   * arrive already cast from the runtime's view array.
   */
  protected ActivityMyPlaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, RelativeLayout contentView, AppCompatEditText edtAddress,
      AppCompatEditText edtTitle, LinearLayout layoutPlaceDetail, MapView mapView,
      LayoutNavigationBinding navigation, RecyclerView rcChildren, TextInputLayout textLayoutAddress,
      TextInputLayout textLayoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.contentView = contentView;
    this.edtAddress = edtAddress;
    this.edtTitle = edtTitle;
    this.layoutPlaceDetail = layoutPlaceDetail;
    this.mapView = mapView;
    this.navigation = navigation;
    this.rcChildren = rcChildren;
    this.textLayoutAddress = textLayoutAddress;
    this.textLayoutTitle = textLayoutTitle;
  }

  public abstract void setViewModel(@Nullable MyPlaceDetailViewModel viewModel);

  @Nullable
  public MyPlaceDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_place_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding the runtime created for it.
    return ViewDataBinding.<ActivityMyPlaceDetailBinding>inflateInternal(inflater, R.layout.activity_my_place_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent this is the same as a null root and attachToRoot false, so the caller must
    // place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_place_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyPlaceDetailBinding>inflateInternal(inflater, R.layout.activity_my_place_detail, null, false, component);
  }

  public static ActivityMyPlaceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMyPlaceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind helper finds or creates the binding for a view already
    // inflated from this layout; the cast narrows its ViewDataBinding result.
    return (ActivityMyPlaceDetailBinding)bind(component, view, R.layout.activity_my_place_detail);
  }
}
