/*
 * Builds SubscriptionViewModel objects for Dagger from two providers, the gRPC coroutine stub and
 * SharedPreferenceHelper; no Application is passed to this view model. create stores the
 * providers, get resolves both on every call, and newInstance passes them to the constructor.
 */
package com.alnonia.android.ui.activity.subscription;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.preference.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public SubscriptionViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Each call yields a fresh view model, and the stub and helper are whatever their providers
    // return at that moment.
    return newInstance(apiServiceProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new SubscriptionViewModel_Factory(apiServiceProvider, sharedPreferenceHelperProvider);
  }

  // Usable without providers when the caller already holds both values.
  public static SubscriptionViewModel newInstance(ApiServiceCoroutineStub apiService,
      SharedPreferenceHelper sharedPreferenceHelper) {
    return new SubscriptionViewModel(apiService, sharedPreferenceHelper);
  }
}
