/*
 * Declares a Dagger subcomponent that injects SignUpActivity and adds its factory to the
 * class-keyed map of injector factories, so dagger.android can pick the injector by the activity's
 * class when injection is requested.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.signup.SignUpActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link SignUpActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeSignUpActivity.SignUpActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSignUpActivity {

    /**
     * Private constructor, because the class only carries annotations and an abstract binding and
     * is never instantiated.
     */
    private ActivityModule_ContributeSignUpActivity() {
    }

    /**
     * Each SignUpActivity injection builds its own subcomponent, so ActivityScope bindings are not
     * shared across activity instances.
     */
    @ActivityScope
    @Subcomponent
    public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignUpActivity> {
        }
    }

    /**
     * Registers the factory under SignUpActivity.class; the key must stay unique within the map.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignUpActivitySubcomponent.Factory builder);

}
