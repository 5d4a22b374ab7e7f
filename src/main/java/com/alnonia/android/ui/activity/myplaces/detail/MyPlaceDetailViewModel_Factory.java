/*
 * Dagger factory producing MyPlaceDetailViewModel from a gRPC coroutine stub, the local data
 * manager and the Application. The three providers are fixed at construction; get() resolves each
 * once per call and hands the values to the constructor, so callers get a separate view model
 * every time.
 */
package com.alnonia.android.ui.activity.myplaces.detail;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.local.LocalDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPlaceDetailViewModel_Factory implements Factory<MyPlaceDetailViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<Application> applicationProvider;

  // Holds providers so each get() resolves its dependencies afresh from them.
  public MyPlaceDetailViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<Application> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyPlaceDetailViewModel get() {
    // Argument order is stub, local data, application, as the constructor declares.
    return newInstance(apiServiceProvider.get(), localDataManagerProvider.get(), applicationProvider.get());
  }

  public static MyPlaceDetailViewModel_Factory create(
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<Application> applicationProvider) {
    return new MyPlaceDetailViewModel_Factory(apiServiceProvider, localDataManagerProvider, applicationProvider);
  }

  // Shortcut for building with values already in hand.
  public static MyPlaceDetailViewModel newInstance(ApiServiceCoroutineStub apiService,
      LocalDataManager localDataManager, Application application) {
    return new MyPlaceDetailViewModel(apiService, localDataManager, application);
  }
}
