/*
 * Dagger factory that builds a LocalDataManager from the database given by its provider, through
 * AppModule.provideLocalDataManager.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.data.local.AlnoNiaDatabase;
import com.alnonia.android.data.local.LocalDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocalDataManagerFactory implements Factory<LocalDataManager> {
  private final Provider<AlnoNiaDatabase> dbProvider;

  public AppModule_ProvideLocalDataManagerFactory(Provider<AlnoNiaDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  /**
   * Keeps no instance of its own: each call reads the database provider and wraps the result in a
   * new LocalDataManager.
   */
  @Override
  public LocalDataManager get() {
    return provideLocalDataManager(dbProvider.get());
  }

  public static AppModule_ProvideLocalDataManagerFactory create(
      Provider<AlnoNiaDatabase> dbProvider) {
    return new AppModule_ProvideLocalDataManagerFactory(dbProvider);
  }

  /**
   * Static entry used by get(). A null from the module method throws instead of being returned.
   */
  public static LocalDataManager provideLocalDataManager(AlnoNiaDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalDataManager(db));
  }
}
