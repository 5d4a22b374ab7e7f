/*
 * Declares a Dagger subcomponent that injects RecordsFragment and registers its factory in the
 * class-keyed map of injector factories, letting dagger.android find the injector from the
 * fragment's runtime class.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.ui.fragment.records.RecordsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link RecordsFragment}.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeRecordsFragment.RecordsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeRecordsFragment {

    /**
     * Private constructor, because only the annotations and the abstract binding are used.
     */
    private FragmentModule_ContributeRecordsFragment() {
    }

    /**
     * There is no scope annotation, so unscoped dependencies are built fresh for each request made
     * while injecting a RecordsFragment.
     */
    @Subcomponent
    public interface RecordsFragmentSubcomponent extends AndroidInjector<RecordsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RecordsFragment> {
        }
    }

    /**
     * The key must be exactly RecordsFragment.class, or injection finds no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(RecordsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecordsFragmentSubcomponent.Factory builder);

}
