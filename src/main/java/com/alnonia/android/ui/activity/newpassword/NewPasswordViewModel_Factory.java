/*
 * Dagger factory building NewPasswordViewModel, whose only dependency is the gRPC coroutine stub;
 * each get() resolves the provider once and returns a new view model.
 */
package com.alnonia.android.ui.activity.newpassword;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewPasswordViewModel_Factory implements Factory<NewPasswordViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  // The provider is kept, not its value, so resolution happens per get() call.
  public NewPasswordViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NewPasswordViewModel get() {
    return newInstance(apiServiceProvider.get());
  }

  public static NewPasswordViewModel_Factory create(
      Provider<ApiServiceCoroutineStub> apiServiceProvider) {
    return new NewPasswordViewModel_Factory(apiServiceProvider);
  }

  // Direct construction from a stub already in hand.
  public static NewPasswordViewModel newInstance(ApiServiceCoroutineStub apiService) {
    return new NewPasswordViewModel(apiService);
  }
}
