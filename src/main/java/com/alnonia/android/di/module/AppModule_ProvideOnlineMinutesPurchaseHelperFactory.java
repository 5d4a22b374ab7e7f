/*
 * Provides OnlineMinutesPurchaseHelper to the graph by pulling an Application and a
 * SharedPreferenceHelper from their providers on each get() and passing both to
 * AppModule.INSTANCE.provideOnlineMinutesPurchaseHelper. The static create method builds the
 * factory from the two providers, while the static provide method can be called directly with
 * ready instances, and both paths end in the same not-null check.
 */
package com.alnonia.android.di.module;

import android.app.Application;

import com.alnonia.android.data.preference.SharedPreferenceHelper;
import com.alnonia.android.utils.OnlineMinutesPurchaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOnlineMinutesPurchaseHelperFactory implements Factory<OnlineMinutesPurchaseHelper> {
  /**
   * Dependencies are kept as providers so nothing is resolved until get() runs, which also lets
   * their own scoping apply.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public AppModule_ProvideOnlineMinutesPurchaseHelperFactory(
      Provider<Application> applicationProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public OnlineMinutesPurchaseHelper get() {
    // Nothing is cached here, so each call resolves both dependencies and asks the module again; a
    // single shared instance can only come from a scope applied around this factory.
    return provideOnlineMinutesPurchaseHelper(applicationProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static AppModule_ProvideOnlineMinutesPurchaseHelperFactory create(
      Provider<Application> applicationProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new AppModule_ProvideOnlineMinutesPurchaseHelperFactory(applicationProvider, sharedPreferenceHelperProvider);
  }

  public static OnlineMinutesPurchaseHelper provideOnlineMinutesPurchaseHelper(Application application,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOnlineMinutesPurchaseHelper(application, sharedPreferenceHelper));
  }
}
