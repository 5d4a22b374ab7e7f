/*
 * Builds TasksViewModel objects for Dagger. The factory keeps one Provider for each constructor
 * dependency, and each get() asks all four for a value and passes them to newInstance, which calls
 * the constructor. The static create() builds the factory from the providers, and newInstance can
 * also be called directly with ready values.
 */
package com.alnonia.android.ui.fragment.tasks;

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
public final class TasksViewModel_Factory implements Factory<TasksViewModel> {
  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public TasksViewModel_Factory(Provider<LocalDataManager> localDataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // The constructor only stores the providers and asks none of them for a value; that happens in
    // get().
    this.localDataManagerProvider = localDataManagerProvider;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public TasksViewModel get() {
    // The order here is local data, application, API stub, preferences, matching the
    // TasksViewModel constructor. It differs from RecordsViewModel_Factory, so argument lists
    // copied between the two must be reordered.
    return newInstance(localDataManagerProvider.get(), applicationProvider.get(), apiServiceProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static TasksViewModel_Factory create(Provider<LocalDataManager> localDataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new TasksViewModel_Factory(localDataManagerProvider, applicationProvider, apiServiceProvider, sharedPreferenceHelperProvider);
  }

  public static TasksViewModel newInstance(LocalDataManager localDataManager,
      Application application, ApiServiceCoroutineStub apiService,
      SharedPreferenceHelper sharedPreferenceHelper) {
    return new TasksViewModel(localDataManager, application, apiService, sharedPreferenceHelper);
  }
}
