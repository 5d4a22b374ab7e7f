/*
 * Dagger factory producing SetNotificationEnterExitViewModel from the local data manager, the gRPC
 * coroutine stub and the Application. Providers are captured at construction and resolved inside
 * get(), one value each per call, so every call yields a new view model.
 */
package com.alnonia.android.ui.activity.notificationsettings;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.local.LocalDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetNotificationEnterExitViewModel_Factory implements Factory<SetNotificationEnterExitViewModel> {
  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<Application> applicationProvider;

  // Keeps the three providers; none is asked for a value here.
  public SetNotificationEnterExitViewModel_Factory(
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<Application> applicationProvider) {
    this.localDataManagerProvider = localDataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SetNotificationEnterExitViewModel get() {
    // Order is local data, stub, application, matching the constructor.
    return newInstance(localDataManagerProvider.get(), apiServiceProvider.get(), applicationProvider.get());
  }

  // Static way for wiring code to obtain a factory over the given providers.
  public static SetNotificationEnterExitViewModel_Factory create(
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<Application> applicationProvider) {
    return new SetNotificationEnterExitViewModel_Factory(localDataManagerProvider, apiServiceProvider, applicationProvider);
  }

  // Direct construction from values already resolved.
  public static SetNotificationEnterExitViewModel newInstance(LocalDataManager localDataManager,
      ApiServiceCoroutineStub apiService, Application application) {
    return new SetNotificationEnterExitViewModel(localDataManager, apiService, application);
  }
}
