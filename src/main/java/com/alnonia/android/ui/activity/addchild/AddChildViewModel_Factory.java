/*
 * Builds AddChildViewModel for Dagger from providers of the gRPC coroutine stub, the REST API, the
 * Application and the local data manager. create only wraps the four providers. get reads each
 * provider once per call and hands the values to newInstance, which calls the constructor. Every
 * get therefore returns a new view model, and any reuse has to come from whoever holds the result.
 */
package com.alnonia.android.ui.activity.addchild;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.local.LocalDataManager;
import com.alnonia.android.data.network.AlnoNiaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddChildViewModel_Factory implements Factory<AddChildViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<AlnoNiaApi> alnoNiaApiProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public AddChildViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<AlnoNiaApi> alnoNiaApiProvider, Provider<Application> applicationProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.alnoNiaApiProvider = alnoNiaApiProvider;
    this.applicationProvider = applicationProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public AddChildViewModel get() {
    // There is no caching here: each call builds a new view model from values just taken from the
    // providers.
    return newInstance(apiServiceProvider.get(), alnoNiaApiProvider.get(), applicationProvider.get(), localDataManagerProvider.get());
  }

  public static AddChildViewModel_Factory create(
      Provider<ApiServiceCoroutineStub> apiServiceProvider, Provider<AlnoNiaApi> alnoNiaApiProvider,
      Provider<Application> applicationProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new AddChildViewModel_Factory(apiServiceProvider, alnoNiaApiProvider, applicationProvider, localDataManagerProvider);
  }

  // The argument order must match AddChildViewModel's constructor: stub, REST API, Application,
  // local data manager.
  public static AddChildViewModel newInstance(ApiServiceCoroutineStub apiService,
      AlnoNiaApi alnoNiaApi, Application application, LocalDataManager localDataManager) {
    return new AddChildViewModel(apiService, alnoNiaApi, application, localDataManager);
  }
}
