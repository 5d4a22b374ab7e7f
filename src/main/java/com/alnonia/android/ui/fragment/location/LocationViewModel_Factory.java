package com.alnonia.android.ui.fragment.location;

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
public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<Application> applicationProvider;

  public LocationViewModel_Factory(Provider<LocalDataManager> localDataManagerProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<Application> applicationProvider) {
    this.localDataManagerProvider = localDataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationViewModel get() {
    return newInstance(localDataManagerProvider.get(), apiServiceProvider.get(), sharedPreferenceHelperProvider.get(), applicationProvider.get());
  }

  public static LocationViewModel_Factory create(
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<Application> applicationProvider) {
    return new LocationViewModel_Factory(localDataManagerProvider, apiServiceProvider, sharedPreferenceHelperProvider, applicationProvider);
  }

  public static LocationViewModel newInstance(LocalDataManager localDataManager,
      ApiServiceCoroutineStub apiService, SharedPreferenceHelper sharedPreferenceHelper,
      Application application) {
    return new LocationViewModel(localDataManager, apiService, sharedPreferenceHelper, application);
  }
}
