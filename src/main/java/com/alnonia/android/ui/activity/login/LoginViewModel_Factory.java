/*
 * Dagger factory that builds LoginViewModel from four injected providers: the gRPC coroutine stub,
 * the shared-preference helper, the local data manager and the Application. The providers are held
 * from construction; each get() asks every provider once and passes the four values to the view
 * model's constructor, so each call yields a new view model.
 */
package com.alnonia.android.ui.activity.login;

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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<Application> applicationProvider;

  // Keeps the providers, not their values, so each later get() receives whatever the providers
  // hand out at that time.
  public LoginViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<Application> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginViewModel get() {
    // Argument order here must match newInstance and the view model's constructor: stub,
    // preferences, local data, application.
    return newInstance(apiServiceProvider.get(), sharedPreferenceHelperProvider.get(), localDataManagerProvider.get(), applicationProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<Application> applicationProvider) {
    return new LoginViewModel_Factory(apiServiceProvider, sharedPreferenceHelperProvider, localDataManagerProvider, applicationProvider);
  }

  // Builds a view model directly from ready values, bypassing the providers.
  public static LoginViewModel newInstance(ApiServiceCoroutineStub apiService,
      SharedPreferenceHelper sharedPreferenceHelper, LocalDataManager localDataManager,
      Application application) {
    return new LoginViewModel(apiService, sharedPreferenceHelper, localDataManager, application);
  }
}
