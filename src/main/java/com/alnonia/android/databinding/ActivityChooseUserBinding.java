/*
 * Holds the two buttons of the activity_choose_user layout and a ChooseUserViewModel slot, with
 * static inflate and bind entry points. Each overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_choose_user. Those calls return the concrete
 * subclass, which fills the fields through the protected constructor.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.chooseuser.ChooseUserViewModel;

public abstract class ActivityChooseUserBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChild;

  @NonNull
  public final Button btnParent;

  /**
   * Exposed as the chooseUserViewModel property, so setVariable and layouts use
   * BR.chooseUserViewModel rather than BR.viewModel.
   */
  @Bindable
  protected ChooseUserViewModel mChooseUserViewModel;

  /**
   * btnChild comes before btnParent; the subclass passes its mapped slots in this order.
   */
  protected ActivityChooseUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChild, Button btnParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChild = btnChild;
    this.btnParent = btnParent;
  }

  public abstract void setChooseUserViewModel(@Nullable ChooseUserViewModel chooseUserViewModel);

  @Nullable
  public ChooseUserViewModel getChooseUserViewModel() {
    return mChooseUserViewModel;
  }

  @NonNull
  public static ActivityChooseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityChooseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityChooseUserBinding>inflateInternal(inflater, R.layout.activity_choose_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityChooseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityChooseUserBinding>inflateInternal(inflater, R.layout.activity_choose_user, null, false, component);
  }

  public static ActivityChooseUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityChooseUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_choose_user.
    return (ActivityChooseUserBinding)bind(component, view, R.layout.activity_choose_user);
  }
}
