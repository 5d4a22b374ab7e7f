package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.home.HomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link HomeActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeHomeActivity.HomeActivitySubcomponent.class)
public abstract class ActivityModule_ContributeHomeActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeHomeActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one HomeActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeActivity> {
        }
    }

    /**
     * Registers the HomeActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Factory builder);

}
