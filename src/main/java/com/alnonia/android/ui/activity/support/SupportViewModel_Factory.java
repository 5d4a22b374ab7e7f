/*
 * Builds SupportViewModel objects for Dagger from providers of the gRPC coroutine stub,
 * LocalDataManager, SharedPreferenceHelper and the Application. The providers are captured once
 * through create or the constructor. Each get call resolves all four and passes them to
 * newInstance, which forwards them unchanged to the SupportViewModel constructor.
 */
package com.alnonia.android.ui.activity.support;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.local.LocalDataManager;
import com.alnonia.android.data.preference.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<Application> applicationProvider;

  public SupportViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<Application> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SupportViewModel get() {
    // Every call asks all four providers again and constructs a new view model, so two calls to
    // get never receive the same instance from this factory.
    return newInstance(apiServiceProvider.get(), localDataManagerProvider.get(), sharedPreferenceHelperProvider.get(), applicationProvider.get());
  }

  public static SupportViewModel_Factory create(
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<Application> applicationProvider) {
    return new SupportViewModel_Factory(apiServiceProvider, localDataManagerProvider, sharedPreferenceHelperProvider, applicationProvider);
  }

  // Parameter order mirrors the SupportViewModel constructor, and callers that already hold the
  // dependencies can use this directly and skip the providers.
  public static SupportViewModel newInstance(ApiServiceCoroutineStub apiService,
      LocalDataManager localDataManager, SharedPreferenceHelper sharedPreferenceHelper,
      Application application) {
    return new SupportViewModel(apiService, localDataManager, sharedPreferenceHelper, application);
  }
}
