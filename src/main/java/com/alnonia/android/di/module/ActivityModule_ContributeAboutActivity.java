package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.about.AboutActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link AboutActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeAboutActivity.AboutActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAboutActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeAboutActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one AboutActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutActivity> {
        }
    }

    /**
     * Registers the AboutActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(AboutActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutActivitySubcomponent.Factory builder);

}
