/*
 * Dagger factory creating NotificationViewModel from the local data manager, the gRPC coroutine
 * stub and the Application. get() resolves each provider once per call and constructs a new view
 * model with those values, in the order local data, stub, application.
 */
package com.alnonia.android.ui.activity.notification;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.local.LocalDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<Application> applicationProvider;

  // Stores the providers; nothing is resolved until get() runs.
  public NotificationViewModel_Factory(Provider<LocalDataManager> localDataManagerProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<Application> applicationProvider) {
    this.localDataManagerProvider = localDataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Arguments are positional, so their order must stay in step with newInstance.
    return newInstance(localDataManagerProvider.get(), apiServiceProvider.get(), applicationProvider.get());
  }

  // Static counterpart of the constructor for wiring code.
  public static NotificationViewModel_Factory create(
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<Application> applicationProvider) {
    return new NotificationViewModel_Factory(localDataManagerProvider, apiServiceProvider, applicationProvider);
  }

  // Constructs the view model from values already resolved, skipping the providers.
  public static NotificationViewModel newInstance(LocalDataManager localDataManager,
      ApiServiceCoroutineStub apiService, Application application) {
    return new NotificationViewModel(localDataManager, apiService, application);
  }
}
