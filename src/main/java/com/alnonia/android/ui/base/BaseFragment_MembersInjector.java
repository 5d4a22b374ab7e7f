/*
 * Fills the two injected fields of BaseFragment, viewModelFactory and apiService. injectMembers
 * asks each provider for a value on every call and writes the fields through the static inject
 * methods, the factory first and the API stub second. create builds an injector for any binding
 * and view-model type. Each static method can also set its single field on a given fragment by
 * itself.
 */
package com.alnonia.android.ui.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<DB extends ViewDataBinding, VM extends ViewModel> implements MembersInjector<BaseFragment<DB, VM>> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  public BaseFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static <DB extends ViewDataBinding, VM extends ViewModel> MembersInjector<BaseFragment<DB, VM>> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider) {
    return new BaseFragment_MembersInjector<DB, VM>(viewModelFactoryProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(BaseFragment<DB, VM> instance) {
    // Each provider is asked once per injected fragment, so two fragments get separate values
    // unless the provider itself returns a shared instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static <DB extends ViewDataBinding, VM extends ViewModel> void injectViewModelFactory(
      BaseFragment<DB, VM> instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static <DB extends ViewDataBinding, VM extends ViewModel> void injectApiService(
      BaseFragment<DB, VM> instance, ApiServiceCoroutineStub apiService) {
    instance.apiService = apiService;
  }
}
