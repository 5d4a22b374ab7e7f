/*
 * Dagger factory for AddNotificationViewModel, built from the local data manager, the gRPC
 * coroutine stub and the Application. Each get() resolves all three providers once and passes
 * them, in that order, to a new view model.
 */
package com.alnonia.android.ui.activity.notificationsettings.add;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.local.LocalDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNotificationViewModel_Factory implements Factory<AddNotificationViewModel> {
  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<Application> applicationProvider;

  // Only the providers are kept; their values are fetched on each get().
  public AddNotificationViewModel_Factory(Provider<LocalDataManager> localDataManagerProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<Application> applicationProvider) {
    this.localDataManagerProvider = localDataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddNotificationViewModel get() {
    return newInstance(localDataManagerProvider.get(), apiServiceProvider.get(), applicationProvider.get());
  }

  // Static wrapper around the constructor for wiring code.
  public static AddNotificationViewModel_Factory create(
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<Application> applicationProvider) {
    return new AddNotificationViewModel_Factory(localDataManagerProvider, apiServiceProvider, applicationProvider);
  }

  // Builds the view model from already resolved values without providers.
  public static AddNotificationViewModel newInstance(LocalDataManager localDataManager,
      ApiServiceCoroutineStub apiService, Application application) {
    return new AddNotificationViewModel(localDataManager, apiService, application);
  }
}
