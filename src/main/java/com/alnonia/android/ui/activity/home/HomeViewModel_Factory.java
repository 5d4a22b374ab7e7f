/*
 * Builds HomeViewModel instances for Dagger from four Providers. get pulls one value from each
 * Provider and passes them to newInstance, which calls the constructor in this order: application,
 * API stub, preference helper, local data manager. This is not the order
 * HomeActivity_MembersInjector uses for its Providers, so keep that in mind when moving arguments
 * between the two.
 */
package com.alnonia.android.ui.activity.home;

import android.app.Application;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.local.LocalDataManager;
import com.alnonia.android.data.preference.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public HomeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every call asks each Provider again and builds a new view model, so two calls give two
    // separate objects. Whether the dependencies inside them are shared depends on the Providers.
    return newInstance(applicationProvider.get(), apiServiceProvider.get(), sharedPreferenceHelperProvider.get(), localDataManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new HomeViewModel_Factory(applicationProvider, apiServiceProvider, sharedPreferenceHelperProvider, localDataManagerProvider);
  }

  // Builds the view model directly from the four dependencies, without going through Providers.
  public static HomeViewModel newInstance(Application application,
      ApiServiceCoroutineStub apiService, SharedPreferenceHelper sharedPreferenceHelper,
      LocalDataManager localDataManager) {
    return new HomeViewModel(application, apiService, sharedPreferenceHelper, localDataManager);
  }
}
