/*
 * Builds a ProfileViewModel from five providers: the coroutine API stub, AlnoNiaApi,
 * LocalDataManager, SharedPreferenceHelper and the Application. The factory holds only providers,
 * not values, so nothing is resolved until get() is called. Each get() asks every provider again
 * and passes the results to newInstance. Whether two view models share a dependency therefore
 * depends on how each provider is scoped. create builds the factory from providers, while
 * newInstance builds a view model directly from values that are already at hand.
 */
package com.alnonia.android.ui.activity.profile;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.local.LocalDataManager;
import com.alnonia.android.data.network.AlnoNiaApi;
import com.alnonia.android.data.preference.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<AlnoNiaApi> alnoNiaApiProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<Application> applicationProvider;

  public ProfileViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<AlnoNiaApi> alnoNiaApiProvider, Provider<LocalDataManager> localDataManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<Application> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.alnoNiaApiProvider = alnoNiaApiProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The arguments follow ProfileViewModel's constructor order. Swapping two providers of
    // distinct types breaks compilation, so the order is enforced by the types. An unscoped
    // provider yields a new dependency for each view model built here.
    return newInstance(apiServiceProvider.get(), alnoNiaApiProvider.get(), localDataManagerProvider.get(), sharedPreferenceHelperProvider.get(), applicationProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ApiServiceCoroutineStub> apiServiceProvider, Provider<AlnoNiaApi> alnoNiaApiProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<Application> applicationProvider) {
    return new ProfileViewModel_Factory(apiServiceProvider, alnoNiaApiProvider, localDataManagerProvider, sharedPreferenceHelperProvider, applicationProvider);
  }

  public static ProfileViewModel newInstance(ApiServiceCoroutineStub apiService,
      AlnoNiaApi alnoNiaApi, LocalDataManager localDataManager,
      SharedPreferenceHelper sharedPreferenceHelper, Application application) {
    return new ProfileViewModel(apiService, alnoNiaApi, localDataManager, sharedPreferenceHelper, application);
  }
}
