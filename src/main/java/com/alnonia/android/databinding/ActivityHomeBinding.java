/*
 * Exposes activity_home as typed fields: a drawer layout, a navigation view, a list, a pager and
 * the binding of an included drawer layout, plus a HomeViewModel slot. Instances come from the
 * static inflate and bind factories, which resolve R.layout.activity_home through ViewDataBinding.
 * The subclass supplies setViewModel.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.home.HomeViewModel;
import com.alnonia.android.views.CustomNavigationView;

/**
 * Binding for R.layout.activity_home: the drawer layout, the child selector, the pager of the four
 * tabs, the bottom bar and the included drawer.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * The included layout_home_drawer, reached through the include's id.
   */
  @NonNull
  public final LayoutHomeDrawerBinding drawer;

  /**
   * The layout's root view. The subclass takes it from slot 0 of the mapped layout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CustomNavigationView navigationView;

  @NonNull
  public final RecyclerView rcChildren;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The last model given to setViewModel, null until then. getViewModel returns this field as it
   * is.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * drawer is the child binding of the include, which the subclass builds before calling this
   * constructor.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHomeDrawerBinding drawer, DrawerLayout drawerLayout,
      CustomNavigationView navigationView, RecyclerView rcChildren, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.rcChildren = rcChildren;
    this.viewPager = viewPager;
  }

  /**
   * The shown subclass only stores the model, because no view in this layout reads it during
   * binding.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself, for example
    // through setContentView(getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view that is the root of an activity_home layout, as the cast requires.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
