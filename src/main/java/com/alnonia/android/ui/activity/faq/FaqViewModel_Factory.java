/*
 * Builds FaqViewModel from providers of the Application, the gRPC coroutine stub and the local
 * data manager. get reads the three providers on every call and passes the values to newInstance,
 * so each call returns a new view model. create only wraps the providers into a factory.
 */
package com.alnonia.android.ui.activity.faq;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.local.LocalDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaqViewModel_Factory implements Factory<FaqViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public FaqViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public FaqViewModel get() {
    // Nothing is cached here; the provider values are fetched on each call.
    return newInstance(applicationProvider.get(), apiServiceProvider.get(), localDataManagerProvider.get());
  }

  public static FaqViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new FaqViewModel_Factory(applicationProvider, apiServiceProvider, localDataManagerProvider);
  }

  public static FaqViewModel newInstance(Application application,
      ApiServiceCoroutineStub apiService, LocalDataManager localDataManager) {
    // The argument order must match FaqViewModel's constructor: Application, stub, local data
    // manager.
    return new FaqViewModel(application, apiService, localDataManager);
  }
}
