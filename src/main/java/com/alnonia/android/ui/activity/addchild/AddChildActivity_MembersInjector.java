/*
 * Fills AddChildActivity's injected fields from four Dagger providers. create wraps the providers,
 * and injectMembers asks each of them for a value on every call, so whether the activity gets a
 * shared or a new object depends on how each provider is scoped. The view-model factory is
 * assigned through the base activity's injector, and the API stub, Retrofit and the preference
 * helper through this class's static methods. Each static method only writes one field, so a
 * single dependency can also be set on its own.
 */
package com.alnonia.android.ui.activity.addchild;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import com.alnonia.android.data.preference.SharedPreferenceHelper;
import com.alnonia.android.di.ViewModelFactory;
import com.alnonia.android.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("KotlinInternalInJava")
public final class AddChildActivity_MembersInjector implements MembersInjector<AddChildActivity> {
  /**
   * The injector keeps providers, not values; nothing is read from them until injectMembers runs.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public AddChildActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider, Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.retrofitProvider = retrofitProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  public static MembersInjector<AddChildActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ApiServiceCoroutineStub> apiServiceProvider, Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new AddChildActivity_MembersInjector(viewModelFactoryProvider, apiServiceProvider, retrofitProvider, sharedPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(AddChildActivity instance) {
    // The view-model factory field is declared on BaseActivity, so the base class's injector
    // writes it, ahead of this screen's own fields.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectSharedPreferenceHelper(instance, sharedPreferenceHelperProvider.get());
  }

  public static void injectApiService(AddChildActivity instance,
      ApiServiceCoroutineStub apiService) {
    // Writes the field directly, so the field must stay visible from this package for this to
    // compile.
    instance.apiService = apiService;
  }

  public static void injectRetrofit(AddChildActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSharedPreferenceHelper(AddChildActivity instance,
      SharedPreferenceHelper sharedPreferenceHelper) {
    instance.sharedPreferenceHelper = sharedPreferenceHelper;
  }
}
