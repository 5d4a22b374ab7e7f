/*
 * Supplies DevicesViewModel, which has no dependencies. create returns one shared factory from a
 * lazily loaded holder, and get builds a new view model on each call.
 */
package com.alnonia.android.ui.activity.devices;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevicesViewModel_Factory implements Factory<DevicesViewModel> {
  @Override
  public DevicesViewModel get() {
    return newInstance();
  }

  public static DevicesViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevicesViewModel newInstance() {
    return new DevicesViewModel();
  }

  private static final class InstanceHolder {
    private static final DevicesViewModel_Factory INSTANCE = new DevicesViewModel_Factory();
  }
}
