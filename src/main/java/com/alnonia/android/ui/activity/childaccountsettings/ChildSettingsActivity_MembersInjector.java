/*
 * Fills ChildSettingsActivity's injected fields with a view-model factory and a local data
 * manager, each read from its provider whenever injectMembers runs. The factory field belongs to
 * BaseActivity, so it is set through the base class's injector. The local data manager is set
 * through injectLocalDataManager, a plain field write that can also be called on its own.
 */
package com.alnonia.android.ui.activity.childaccountsettings;

import com.alnonia.android.data.local.LocalDataManager;
import com.alnonia.android.di.ViewModelFactory;
import com.alnonia.android.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class ChildSettingsActivity_MembersInjector implements MembersInjector<ChildSettingsActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public ChildSettingsActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  public static MembersInjector<ChildSettingsActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new ChildSettingsActivity_MembersInjector(viewModelFactoryProvider, localDataManagerProvider);
  }

  @Override
  public void injectMembers(ChildSettingsActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This runs after the base class's field, so both are set by the time injectMembers returns.
    injectLocalDataManager(instance, localDataManagerProvider.get());
  }

  public static void injectLocalDataManager(ChildSettingsActivity instance,
      LocalDataManager localDataManager) {
    // This writes the field directly, so the field must stay visible from this package.
    instance.localDataManager = localDataManager;
  }
}
