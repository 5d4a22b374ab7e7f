/*
 * Builds EditChildViewModel for Dagger from providers of the gRPC coroutine stub, the REST API,
 * the Application and the local data manager. create only wraps the providers. get reads each
 * provider once per call and passes the values to newInstance, so a new view model comes back
 * every time. Whether the dependencies are shared between those view models depends on the
 * providers' scopes.
 */
package com.alnonia.android.ui.activity.childaccountsettings.editchild;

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
public final class EditChildViewModel_Factory implements Factory<EditChildViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<AlnoNiaApi> alnoNiaApiProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public EditChildViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<AlnoNiaApi> alnoNiaApiProvider, Provider<Application> applicationProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.alnoNiaApiProvider = alnoNiaApiProvider;
    this.applicationProvider = applicationProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public EditChildViewModel get() {
    // The providers are queried at call time, so each view model gets whatever instances they
    // supply right then.
    return newInstance(apiServiceProvider.get(), alnoNiaApiProvider.get(), applicationProvider.get(), localDataManagerProvider.get());
  }

  public static EditChildViewModel_Factory create(
      Provider<ApiServiceCoroutineStub> apiServiceProvider, Provider<AlnoNiaApi> alnoNiaApiProvider,
      Provider<Application> applicationProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new EditChildViewModel_Factory(apiServiceProvider, alnoNiaApiProvider, applicationProvider, localDataManagerProvider);
  }

  public static EditChildViewModel newInstance(ApiServiceCoroutineStub apiService,
      AlnoNiaApi alnoNiaApi, Application application, LocalDataManager localDataManager) {
    // The argument order follows EditChildViewModel's constructor: stub, REST API, Application,
    // local data manager.
    return new EditChildViewModel(apiService, alnoNiaApi, application, localDataManager);
  }
}
