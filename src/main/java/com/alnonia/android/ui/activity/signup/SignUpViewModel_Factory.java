/*
 * Builds SignUpViewModel objects for Dagger from four providers: the gRPC coroutine stub,
 * LocalDataManager, SharedPreferenceHelper and the Application. create or the constructor captures
 * the providers once. Each get call then resolves all four and hands them to newInstance, which
 * forwards them to the view model constructor. newInstance can also be called directly with
 * ready-made values, bypassing the providers.
 */
package com.alnonia.android.ui.activity.signup;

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
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<Application> applicationProvider;

  public SignUpViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<Application> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignUpViewModel get() {
    // All four providers are asked again on each call and a new view model is built every time;
    // whether its dependencies are shared rests on how they are bound.
    return newInstance(apiServiceProvider.get(), localDataManagerProvider.get(), sharedPreferenceHelperProvider.get(), applicationProvider.get());
  }

  public static SignUpViewModel_Factory create(
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<Application> applicationProvider) {
    return new SignUpViewModel_Factory(apiServiceProvider, localDataManagerProvider, sharedPreferenceHelperProvider, applicationProvider);
  }

  // Argument order here must follow the SignUpViewModel constructor, and get relies on it to place
  // each resolved dependency.
  public static SignUpViewModel newInstance(ApiServiceCoroutineStub apiService,
      LocalDataManager localDataManager, SharedPreferenceHelper sharedPreferenceHelper,
      Application application) {
    return new SignUpViewModel(apiService, localDataManager, sharedPreferenceHelper, application);
  }
}
