/*
 * Sets the injectable fields of a HomeActivity for Dagger. The constructor and create store four
 * Providers. injectMembers calls get on each Provider and passes the results, in a fixed order, to
 * two places: the base class's injector for the view-model factory, and the three static setters
 * here for the API stub, local data manager and preference helper. Each static setter assigns one
 * field directly. A setter can also be called on its own when the value is already at hand.
 */
package com.alnonia.android.ui.activity.home;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.local.LocalDataManager;
import com.alnonia.android.data.preference.SharedPreferenceHelper;
import com.alnonia.android.di.ViewModelFactory;
import com.alnonia.android.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public HomeActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new HomeActivity_MembersInjector(viewModelFactoryProvider, apiServiceProvider, localDataManagerProvider, sharedPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The view-model factory field belongs to the base class, so the base injector sets it. It is
    // set before the three fields declared on HomeActivity.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectLocalDataManager(instance, localDataManagerProvider.get());
    injectSharedPreferenceHelper(instance, sharedPreferenceHelperProvider.get());
  }

  /**
   * The field is written directly, so apiService must be reachable from this package in
   * HomeActivity. A null argument is simply stored.
   */
  public static void injectApiService(HomeActivity instance, ApiServiceCoroutineStub apiService) {
    instance.apiService = apiService;
  }

  public static void injectLocalDataManager(HomeActivity instance,
      LocalDataManager localDataManager) {
    instance.localDataManager = localDataManager;
  }

  public static void injectSharedPreferenceHelper(HomeActivity instance,
      SharedPreferenceHelper sharedPreferenceHelper) {
    instance.sharedPreferenceHelper = sharedPreferenceHelper;
  }
}
