/*
 * Builds ChooseUserViewModel from a single provider of the gRPC coroutine stub. get takes a stub
 * from the provider on each call and builds a new view model with it. create only wraps the
 * provider.
 */
package com.alnonia.android.ui.activity.chooseuser;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseUserViewModel_Factory implements Factory<ChooseUserViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  public ChooseUserViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChooseUserViewModel get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ChooseUserViewModel_Factory create(
      Provider<ApiServiceCoroutineStub> apiServiceProvider) {
    return new ChooseUserViewModel_Factory(apiServiceProvider);
  }

  public static ChooseUserViewModel newInstance(ApiServiceCoroutineStub apiService) {
    return new ChooseUserViewModel(apiService);
  }
}
