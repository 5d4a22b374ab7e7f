/*
 * Dagger factory for LandingViewModel, which takes no dependencies; every get() builds a new one.
 */
package com.alnonia.android.ui.activity.landing;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  @Override
  public LandingViewModel get() {
    return newInstance();
  }

  public static LandingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LandingViewModel newInstance() {
    return new LandingViewModel();
  }

  // JVM class initialization creates INSTANCE once, on the first create() call.
  private static final class InstanceHolder {
    private static final LandingViewModel_Factory INSTANCE = new LandingViewModel_Factory();
  }
}
