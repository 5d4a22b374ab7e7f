/*
 * Supplies DeviceDetailsViewModel, which takes no arguments. create hands out a single factory
 * instance kept in a holder class that loads on first use. get still builds a new view model each
 * time.
 */
package com.alnonia.android.ui.activity.devices.details;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceDetailsViewModel_Factory implements Factory<DeviceDetailsViewModel> {
  @Override
  public DeviceDetailsViewModel get() {
    return newInstance();
  }

  public static DeviceDetailsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceDetailsViewModel newInstance() {
    return new DeviceDetailsViewModel();
  }

  private static final class InstanceHolder {
    private static final DeviceDetailsViewModel_Factory INSTANCE = new DeviceDetailsViewModel_Factory();
  }
}
