/*
 * Dagger factory that builds ChooseAddressViewModel from a gRPC coroutine stub and the
 * Application, both drawn from providers. Each get() resolves both providers and returns a new
 * view model.
 */
package com.alnonia.android.ui.activity.myplaces.chooseaddress;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseAddressViewModel_Factory implements Factory<ChooseAddressViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<Application> applicationProvider;

  // Keeps the two providers unresolved until get().
  public ChooseAddressViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<Application> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChooseAddressViewModel get() {
    // Stub first, application second, matching newInstance and the constructor.
    return newInstance(apiServiceProvider.get(), applicationProvider.get());
  }

  public static ChooseAddressViewModel_Factory create(
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<Application> applicationProvider) {
    return new ChooseAddressViewModel_Factory(apiServiceProvider, applicationProvider);
  }

  // Constructs the view model from ready values without touching the providers.
  public static ChooseAddressViewModel newInstance(ApiServiceCoroutineStub apiService,
      Application application) {
    return new ChooseAddressViewModel(apiService, application);
  }
}
