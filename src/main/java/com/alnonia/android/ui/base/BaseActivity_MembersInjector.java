/*
 * Fills BaseActivity's injected viewModelFactory field. injectMembers takes a value from the
 * provider on each call and hands it to the static injectViewModelFactory, which writes the field
 * directly. create builds an injector for any pair of binding and view-model types.
 */
package com.alnonia.android.ui.base;

import androidx.databinding.ViewDataBinding;

import com.alnonia.android.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<B extends ViewDataBinding, VM extends BaseViewModel<?>> implements MembersInjector<BaseActivity<B, VM>> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <B extends ViewDataBinding, VM extends BaseViewModel<?>> MembersInjector<BaseActivity<B, VM>> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseActivity_MembersInjector<B, VM>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity<B, VM> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <B extends ViewDataBinding, VM extends BaseViewModel<?>> void injectViewModelFactory(
      BaseActivity<B, VM> instance, ViewModelFactory viewModelFactory) {
    // The field is a lateinit var, so reading it in the activity before this assignment throws.
    instance.viewModelFactory = viewModelFactory;
  }
}
