/*
 * Dagger factory that builds MyPlacesViewModel from three providers: the gRPC coroutine stub, the
 * local data manager and the Application. Every get() draws one value from each provider and
 * constructs a new view model.
 */
package com.alnonia.android.ui.activity.myplaces;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.local.LocalDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPlacesViewModel_Factory implements Factory<MyPlacesViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<Application> applicationProvider;

  // Stores providers rather than values, so resolution waits until get() is called.
  public MyPlacesViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<Application> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyPlacesViewModel get() {
    // Order follows the view model's constructor: stub, local data, application.
    return newInstance(apiServiceProvider.get(), localDataManagerProvider.get(), applicationProvider.get());
  }

  // Static entry for wiring code; equivalent to calling the constructor.
  public static MyPlacesViewModel_Factory create(
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<Application> applicationProvider) {
    return new MyPlacesViewModel_Factory(apiServiceProvider, localDataManagerProvider, applicationProvider);
  }

  // Builds directly from already resolved dependencies, with no providers involved.
  public static MyPlacesViewModel newInstance(ApiServiceCoroutineStub apiService,
      LocalDataManager localDataManager, Application application) {
    return new MyPlacesViewModel(apiService, localDataManager, application);
  }
}
