/*
 * Declares a Dagger subcomponent that injects LocationFragment and puts its factory into the
 * class-keyed map of injector factories, which dagger.android reads using the fragment's class
 * when injection is requested.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.ui.fragment.location.LocationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link LocationFragment}.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeLocationFragment.LocationFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeLocationFragment {

    /**
     * Private constructor, because this annotations-only holder is never instantiated.
     */
    private FragmentModule_ContributeLocationFragment() {
    }

    /**
     * The subcomponent is unscoped, so bindings not scoped in an enclosing component are created
     * anew for each request.
     */
    @Subcomponent
    public interface LocationFragmentSubcomponent extends AndroidInjector<LocationFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationFragment> {
        }
    }

    /**
     * Stored under LocationFragment.class; a duplicate key would make the graph fail to build.
     */
    @Binds
    @IntoMap
    @ClassKey(LocationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationFragmentSubcomponent.Factory builder);

}
