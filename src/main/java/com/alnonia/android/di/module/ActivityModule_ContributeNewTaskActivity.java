package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.newtask.NewTaskActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link NewTaskActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeNewTaskActivity.NewTaskActivitySubcomponent.class)
public abstract class ActivityModule_ContributeNewTaskActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeNewTaskActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one NewTaskActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface NewTaskActivitySubcomponent extends AndroidInjector<NewTaskActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewTaskActivity> {
        }
    }

    /**
     * Registers the NewTaskActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(NewTaskActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewTaskActivitySubcomponent.Factory builder);

}
