/*
 * Supplies the SharedPreferenceHelper binding to Dagger. get() takes an Application from the
 * provider and passes it to the static provideSharedPreferenceHelper, which calls AppModule's
 * singleton object. If AppModule returns null, checkNotNullFromProvides throws a
 * NullPointerException, so callers never receive null.
 */
package com.alnonia.android.di.module;

import android.app.Application;

import com.alnonia.android.data.preference.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferenceHelperFactory implements Factory<SharedPreferenceHelper> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideSharedPreferenceHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferenceHelper get() {
    return provideSharedPreferenceHelper(applicationProvider.get());
  }

  public static AppModule_ProvideSharedPreferenceHelperFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideSharedPreferenceHelperFactory(applicationProvider);
  }

  public static SharedPreferenceHelper provideSharedPreferenceHelper(Application application) {
    // AppModule.INSTANCE is the Kotlin object's single instance, so no module object is built
    // here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferenceHelper(application));
  }
}
