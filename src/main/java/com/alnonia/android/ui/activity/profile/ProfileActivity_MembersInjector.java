/*
 * Fills ProfileActivity's injected fields on an existing instance: the view-model factory declared
 * on BaseActivity, set through BaseActivity's own injector, and the local data manager declared on
 * ProfileActivity. Both values come from providers resolved at the moment injectMembers runs.
 */
package com.alnonia.android.ui.activity.profile;

import com.alnonia.android.data.local.LocalDataManager;
import com.alnonia.android.di.ViewModelFactory;
import com.alnonia.android.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public ProfileActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new ProfileActivity_MembersInjector(viewModelFactoryProvider, localDataManagerProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // The base-class field is set through BaseActivity's injector helper rather than assigned here
    // directly.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocalDataManager(instance, localDataManagerProvider.get());
  }

  /**
   * Public and static, so the field can be set on an instance without building an injector.
   */
  public static void injectLocalDataManager(ProfileActivity instance,
      LocalDataManager localDataManager) {
    instance.localDataManager = localDataManager;
  }
}
