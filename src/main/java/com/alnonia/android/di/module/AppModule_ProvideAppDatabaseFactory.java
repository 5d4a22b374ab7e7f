/*
 * Dagger factory that builds the AlnoNiaDatabase by taking the Application from its provider and
 * passing it to AppModule.provideAppDatabase.
 */
package com.alnonia.android.di.module;

import android.app.Application;

import com.alnonia.android.data.local.AlnoNiaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AlnoNiaDatabase> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAppDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Keeps no instance of its own: each call asks the provider for the Application and builds a new
   * database.
   */
  @Override
  public AlnoNiaDatabase get() {
    return provideAppDatabase(applicationProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAppDatabaseFactory(applicationProvider);
  }

  /**
   * Throws if the module method returns null, so a missing database fails at injection rather than
   * later.
   */
  public static AlnoNiaDatabase provideAppDatabase(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDatabase(application));
  }
}
