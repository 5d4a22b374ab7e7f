/*
 * Builds ChildSettingsViewModel from providers of the local data manager, the Application and the
 * gRPC coroutine stub. get reads all three providers on each call and forwards the values to
 * newInstance, which invokes the constructor. Every get yields a fresh view model. create only
 * packages the providers into a new factory.
 */
package com.alnonia.android.ui.activity.childaccountsettings;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.local.LocalDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildSettingsViewModel_Factory implements Factory<ChildSettingsViewModel> {
  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  public ChildSettingsViewModel_Factory(Provider<LocalDataManager> localDataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider) {
    this.localDataManagerProvider = localDataManagerProvider;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChildSettingsViewModel get() {
    // Nothing is cached: a new view model is made each time, from values fetched right now.
    return newInstance(localDataManagerProvider.get(), applicationProvider.get(), apiServiceProvider.get());
  }

  public static ChildSettingsViewModel_Factory create(
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider) {
    return new ChildSettingsViewModel_Factory(localDataManagerProvider, applicationProvider, apiServiceProvider);
  }

  public static ChildSettingsViewModel newInstance(LocalDataManager localDataManager,
      Application application, ApiServiceCoroutineStub apiService) {
    // The argument order must match the constructor: local data manager first, then Application,
    // then stub.
    return new ChildSettingsViewModel(localDataManager, application, apiService);
  }
}
