package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.devices.details.DeviceDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link DeviceDetailsActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeDeviceDetailsActivity.DeviceDetailsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeDeviceDetailsActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeDeviceDetailsActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one DeviceDetailsActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface DeviceDetailsActivitySubcomponent extends AndroidInjector<DeviceDetailsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceDetailsActivity> {
        }
    }

    /**
     * Registers the DeviceDetailsActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceDetailsActivitySubcomponent.Factory builder);

}
