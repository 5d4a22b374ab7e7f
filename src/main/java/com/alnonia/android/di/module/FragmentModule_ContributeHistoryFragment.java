/*
 * Declares a Dagger subcomponent that injects HistoryFragment and adds its factory to the
 * class-keyed map of injector factories, so dagger.android can look up the injector by the
 * fragment's class when it is injected.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.ui.fragment.history.HistoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link HistoryFragment}.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeHistoryFragment.HistoryFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeHistoryFragment {

    /**
     * Private constructor, because the class only carries annotations and an abstract binding.
     */
    private FragmentModule_ContributeHistoryFragment() {
    }

    /**
     * There is no scope annotation here, so each binding it resolves is created anew on every
     * request unless an enclosing scoped component supplies it.
     */
    @Subcomponent
    public interface HistoryFragmentSubcomponent extends AndroidInjector<HistoryFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HistoryFragment> {
        }
    }

    /**
     * HistoryFragment.class must be unique among the map keys.
     */
    @Binds
    @IntoMap
    @ClassKey(HistoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HistoryFragmentSubcomponent.Factory builder);
}
