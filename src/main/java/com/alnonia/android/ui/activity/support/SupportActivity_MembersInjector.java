/*
 * Fills the injected fields of a SupportActivity for Dagger. The injector holds providers for the
 * view model factory, LocalDataManager and SharedPreferenceHelper. injectMembers resolves each one
 * and writes it into the activity, handing the view model factory to BaseActivity_MembersInjector.
 * The static inject methods assign single fields and can be used on their own.
 */
package com.alnonia.android.ui.activity.support;

import com.alnonia.android.data.local.LocalDataManager;
import com.alnonia.android.data.preference.SharedPreferenceHelper;
import com.alnonia.android.di.ViewModelFactory;
import com.alnonia.android.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public SupportActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  public static MembersInjector<SupportActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new SupportActivity_MembersInjector(viewModelFactoryProvider, localDataManagerProvider, sharedPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    // The view model factory is set first, then the two fields declared on SupportActivity; each
    // provider is resolved once per injection.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocalDataManager(instance, localDataManagerProvider.get());
    injectSharedPreferenceHelper(instance, sharedPreferenceHelperProvider.get());
  }

  public static void injectLocalDataManager(SupportActivity instance,
      LocalDataManager localDataManager) {
    // Because this is a direct field assignment, these fields on SupportActivity cannot be
    // private, and they stay null until the activity has been injected.
    instance.localDataManager = localDataManager;
  }

  public static void injectSharedPreferenceHelper(SupportActivity instance,
      SharedPreferenceHelper sharedPreferenceHelper) {
    instance.sharedPreferenceHelper = sharedPreferenceHelper;
  }
}
