/*
 * Abstract binding for the add-child layout. It holds final references to the back and save
 * buttons, the name field, the avatar image, two LinearLayout sections and two text views, plus
 * the bound AddChildViewModel. Static factories inflate or bind R.layout.activity_add_child
 * through ViewDataBinding. A concrete subclass implements setViewModel and connects the clicks.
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

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.addchild.AddChildViewModel;
import com.alnonia.android.views.RoundedConnerImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for R.layout.activity_add_child: the bind code while no child has bound yet, then the new
 * child's photo and name.
 */
public abstract class ActivityAddChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final RoundedConnerImageView imvChildAvatar;

  @NonNull
  public final LinearLayout layoutBindCode;

  @NonNull
  public final LinearLayout layoutChildInfo;

  @NonNull
  public final TextView tvBindCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until the subclass's setViewModel stores a model. getViewModel reads it.
   */
  @Bindable
  protected AddChildViewModel mViewModel;

  /**
   * The views arrive in alphabetical order of their field names. The subclass must cast its array
   * slots in this same order, e.g. btnSave is taken from slot 8.
   */
  protected ActivityAddChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, Button btnSave, TextInputEditText edtName,
      RoundedConnerImageView imvChildAvatar, LinearLayout layoutBindCode,
      LinearLayout layoutChildInfo, TextView tvBindCode, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.edtName = edtName;
    this.imvChildAvatar = imvChildAvatar;
    this.layoutBindCode = layoutBindCode;
    this.layoutChildInfo = layoutChildInfo;
    this.tvBindCode = tvBindCode;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AddChildViewModel viewModel);

  @Nullable
  public AddChildViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, and uses the default component.
   */
  @NonNull
  public static ActivityAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The same inflation with an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddChildBinding>inflateInternal(inflater, R.layout.activity_add_child, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static ActivityAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddChildBinding>inflateInternal(inflater, R.layout.activity_add_child, null, false, component);
  }

  public static ActivityAddChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the layout-id bind, so the view must have been inflated from
   * activity_add_child.
   */
  @Deprecated
  public static ActivityAddChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddChildBinding)bind(component, view, R.layout.activity_add_child);
  }
}
