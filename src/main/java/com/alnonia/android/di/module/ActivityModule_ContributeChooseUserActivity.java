package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.chooseuser.ChooseUserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link ChooseUserActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeChooseUserActivity.ChooseUserActivitySubcomponent.class)
public abstract class ActivityModule_ContributeChooseUserActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeChooseUserActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one ChooseUserActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface ChooseUserActivitySubcomponent extends AndroidInjector<ChooseUserActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChooseUserActivity> {
        }
    }

    /**
     * Registers the ChooseUserActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(ChooseUserActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseUserActivitySubcomponent.Factory builder);

}
