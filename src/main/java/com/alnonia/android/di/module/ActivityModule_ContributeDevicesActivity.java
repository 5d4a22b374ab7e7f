package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.devices.DevicesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link DevicesActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeDevicesActivity.DevicesActivitySubcomponent.class)
public abstract class ActivityModule_ContributeDevicesActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeDevicesActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one DevicesActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface DevicesActivitySubcomponent extends AndroidInjector<DevicesActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DevicesActivity> {
        }
    }

    /**
     * Registers the DevicesActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(DevicesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DevicesActivitySubcomponent.Factory builder);

}
