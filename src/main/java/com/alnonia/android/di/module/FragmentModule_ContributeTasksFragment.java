/*
 * Declares a Dagger subcomponent that injects TasksFragment and adds its factory to the
 * class-keyed map of injector factories, so dagger.android can choose the injector by the
 * fragment's class at injection time.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.ui.fragment.tasks.TasksFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link TasksFragment}.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeTasksFragment.TasksFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeTasksFragment {

    /**
     * Private constructor, because the class exists only for its annotations and abstract binding.
     */
    private FragmentModule_ContributeTasksFragment() {
    }

    /**
     * The subcomponent is unscoped, so it caches nothing per fragment and reuse must come from an
     * enclosing scoped component.
     */
    @Subcomponent
    public interface TasksFragmentSubcomponent extends AndroidInjector<TasksFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TasksFragment> {
        }
    }

    /**
     * TasksFragment.class must appear only once as a map key.
     */
    @Binds
    @IntoMap
    @ClassKey(TasksFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TasksFragmentSubcomponent.Factory builder);
}
