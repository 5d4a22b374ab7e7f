/*
 * Builds HistoryViewModel objects for Dagger from providers of the Application, the gRPC coroutine
 * stub and LocalDataManager. create stores the providers. Each get call resolves all three, and
 * newInstance hands them to the HistoryViewModel constructor, yielding a new view model every
 * time.
 */
package com.alnonia.android.ui.fragment.history;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.local.LocalDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public HistoryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Here the Application comes first rather than last as in the other view model factories,
    // because the arguments follow the HistoryViewModel constructor order.
    return newInstance(applicationProvider.get(), apiServiceProvider.get(), localDataManagerProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new HistoryViewModel_Factory(applicationProvider, apiServiceProvider, localDataManagerProvider);
  }

  // Accepts dependencies that are already built, so it can create the view model without any
  // providers.
  public static HistoryViewModel newInstance(Application application,
      ApiServiceCoroutineStub apiService, LocalDataManager localDataManager) {
    return new HistoryViewModel(application, apiService, localDataManager);
  }
}
