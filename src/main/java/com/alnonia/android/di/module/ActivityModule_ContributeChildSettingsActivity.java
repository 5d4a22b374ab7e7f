package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.childaccountsettings.ChildSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link ChildSettingsActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeChildSettingsActivity.ChildSettingsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeChildSettingsActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeChildSettingsActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one ChildSettingsActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface ChildSettingsActivitySubcomponent extends AndroidInjector<ChildSettingsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChildSettingsActivity> {
        }
    }

    /**
     * Registers the ChildSettingsActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(ChildSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChildSettingsActivitySubcomponent.Factory builder);

}
