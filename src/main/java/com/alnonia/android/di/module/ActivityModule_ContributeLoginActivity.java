/*
 * Declares a Dagger subcomponent that injects LoginActivity and puts its factory into the
 * class-keyed map of injector factories, so dagger.android can find the right injector when the
 * activity asks to be injected.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link LoginActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLoginActivity {

    /**
     * Private constructor, because the class only carries annotations and an abstract binding and
     * is never instantiated.
     */
    private ActivityModule_ContributeLoginActivity() {
    }

    /**
     * Each injected LoginActivity gets its own subcomponent instance, and bindings marked
     * ActivityScope are shared only within it.
     */
    @ActivityScope
    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {
        }
    }

    /**
     * Adds the factory under LoginActivity.class; a second map entry with the same class key would
     * stop the graph from building.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

}
