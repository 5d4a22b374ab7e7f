/*
 * Builds ChatViewModel for Dagger from providers of the gRPC coroutine stub, the local data
 * manager, the preference helper and the Application. The factory stores only the providers. get
 * takes one value from each on every call and passes them to newInstance, so each get returns a
 * new view model. create is just a static way to build the factory from the same four providers.
 */
package com.alnonia.android.ui.activity.chat;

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
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<Application> applicationProvider;

  public ChatViewModel_Factory(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<Application> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChatViewModel get() {
    // The provider values are fetched here, at call time, not when the factory is made, so scoping
    // decides whether they are shared.
    return newInstance(apiServiceProvider.get(), localDataManagerProvider.get(), sharedPreferenceHelperProvider.get(), applicationProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<Application> applicationProvider) {
    return new ChatViewModel_Factory(apiServiceProvider, localDataManagerProvider, sharedPreferenceHelperProvider, applicationProvider);
  }

  // The argument order must follow ChatViewModel's constructor: stub, local data manager,
  // preference helper, Application.
  public static ChatViewModel newInstance(ApiServiceCoroutineStub apiService,
      LocalDataManager localDataManager, SharedPreferenceHelper sharedPreferenceHelper,
      Application application) {
    return new ChatViewModel(apiService, localDataManager, sharedPreferenceHelper, application);
  }
}
