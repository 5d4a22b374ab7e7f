/*
 * Builds RecoveryPasswordViewModel objects for Dagger. create stores a provider for the gRPC
 * coroutine stub and one for the Application. Each get call pulls a value from both and passes
 * them to newInstance, which calls the view model constructor in that same order.
 */
package com.alnonia.android.ui.activity.recoverypassword;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecoveryPasswordViewModel_Factory implements Factory<RecoveryPasswordViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<Application> applicationProvider;

  public RecoveryPasswordViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<Application> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecoveryPasswordViewModel get() {
    // Both providers are asked again on every call, so whether two view models share a stub
    // depends on how that provider is bound.
    return newInstance(apiServiceProvider.get(), applicationProvider.get());
  }

  public static RecoveryPasswordViewModel_Factory create(
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<Application> applicationProvider) {
    return new RecoveryPasswordViewModel_Factory(apiServiceProvider, applicationProvider);
  }

  public static RecoveryPasswordViewModel newInstance(ApiServiceCoroutineStub apiService,
      Application application) {
    return new RecoveryPasswordViewModel(apiService, application);
  }
}
