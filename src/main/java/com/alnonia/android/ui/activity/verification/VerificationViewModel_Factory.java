/*
 * Builds VerificationViewModel objects for Dagger. The stored providers for the gRPC coroutine
 * stub and the Application are resolved on each get call and passed through newInstance to the
 * view model constructor, giving a new view model per call.
 */
package com.alnonia.android.ui.activity.verification;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerificationViewModel_Factory implements Factory<VerificationViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<Application> applicationProvider;

  public VerificationViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<Application> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VerificationViewModel get() {
    return newInstance(apiServiceProvider.get(), applicationProvider.get());
  }

  public static VerificationViewModel_Factory create(
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<Application> applicationProvider) {
    return new VerificationViewModel_Factory(apiServiceProvider, applicationProvider);
  }

  // Takes the stub before the Application to match the constructor, and get passes them in that
  // order.
  public static VerificationViewModel newInstance(ApiServiceCoroutineStub apiService,
      Application application) {
    return new VerificationViewModel(apiService, application);
  }
}
