/*
 * Dagger factory for NewTaskViewModel, which takes the local data manager, the Application and the
 * gRPC coroutine stub in that order. Each get() resolves all three providers and builds a new view
 * model from them.
 */
package com.alnonia.android.ui.activity.newtask;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.local.LocalDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewTaskViewModel_Factory implements Factory<NewTaskViewModel> {
  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  // Parameter order is local data, application, stub, unlike the stub-first order of sibling
  // factories; it mirrors NewTaskViewModel's constructor.
  public NewTaskViewModel_Factory(Provider<LocalDataManager> localDataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider) {
    this.localDataManagerProvider = localDataManagerProvider;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NewTaskViewModel get() {
    return newInstance(localDataManagerProvider.get(), applicationProvider.get(), apiServiceProvider.get());
  }

  // Static entry that wraps the three providers in a new factory.
  public static NewTaskViewModel_Factory create(Provider<LocalDataManager> localDataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider) {
    return new NewTaskViewModel_Factory(localDataManagerProvider, applicationProvider, apiServiceProvider);
  }

  // Builds directly from resolved values, bypassing the providers.
  public static NewTaskViewModel newInstance(LocalDataManager localDataManager,
      Application application, ApiServiceCoroutineStub apiService) {
    return new NewTaskViewModel(localDataManager, application, apiService);
  }
}
