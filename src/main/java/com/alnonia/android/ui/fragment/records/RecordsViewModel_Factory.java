/*
 * Builds RecordsViewModel objects for Dagger. The factory keeps one Provider for each constructor
 * dependency, and each get() asks every provider for a value and passes the four results to
 * newInstance, which calls the constructor. The static create() builds the factory from the
 * providers, and newInstance can also be called directly with ready values.
 */
package com.alnonia.android.ui.fragment.records;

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
public final class RecordsViewModel_Factory implements Factory<RecordsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public RecordsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    // The constructor only stores the providers and asks none of them for a value; that happens in
    // get().
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public RecordsViewModel get() {
    // The providers are read in constructor order: application, API stub, preferences, local data.
    // Each call builds a new RecordsViewModel.
    return newInstance(applicationProvider.get(), apiServiceProvider.get(), sharedPreferenceHelperProvider.get(), localDataManagerProvider.get());
  }

  public static RecordsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new RecordsViewModel_Factory(applicationProvider, apiServiceProvider, sharedPreferenceHelperProvider, localDataManagerProvider);
  }

  // The argument order must match the RecordsViewModel constructor. It differs from
  // TasksViewModel_Factory, where the local data manager comes first.
  public static RecordsViewModel newInstance(Application application,
      ApiServiceCoroutineStub apiService, SharedPreferenceHelper sharedPreferenceHelper,
      LocalDataManager localDataManager) {
    return new RecordsViewModel(application, apiService, sharedPreferenceHelper, localDataManager);
  }
}
