package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.addchild.AddChildActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link AddChildActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeAddChildActivity.AddChildActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAddChildActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeAddChildActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one AddChildActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface AddChildActivitySubcomponent extends AndroidInjector<AddChildActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddChildActivity> {
        }
    }

    /**
     * Registers the AddChildActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(AddChildActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddChildActivitySubcomponent.Factory builder);

}
