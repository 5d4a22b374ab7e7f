/*
 * Provides PurchaseHelper to the graph by resolving an Application and a SharedPreferenceHelper
 * from their providers on each get() and handing them to AppModule.INSTANCE.providePurchaseHelper.
 * The create method wraps the two providers, and the static providePurchaseHelper method lets
 * callers pass instances directly, applying the same null check either way.
 */
package com.alnonia.android.di.module;

import android.app.Application;

import com.alnonia.android.data.preference.SharedPreferenceHelper;
import com.alnonia.android.utils.PurchaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePurchaseHelperFactory implements Factory<PurchaseHelper> {
  /**
   * Held as a provider and resolved only when get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public AppModule_ProvidePurchaseHelperFactory(Provider<Application> applicationProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public PurchaseHelper get() {
    // A new call to the module happens on every get(), so reuse of one PurchaseHelper depends on
    // scoping outside this class.
    return providePurchaseHelper(applicationProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static AppModule_ProvidePurchaseHelperFactory create(
      Provider<Application> applicationProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new AppModule_ProvidePurchaseHelperFactory(applicationProvider, sharedPreferenceHelperProvider);
  }

  public static PurchaseHelper providePurchaseHelper(Application application,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // A null returned by the module causes a NullPointerException here, instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePurchaseHelper(application, sharedPreferenceHelper));
  }
}
