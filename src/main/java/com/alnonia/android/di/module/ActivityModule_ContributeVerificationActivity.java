/*
 * Declares a Dagger subcomponent that injects VerificationActivity and adds its factory to the
 * class-keyed map of injector factories, which dagger.android searches by the activity's runtime
 * class to create a subcomponent and inject the activity.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.verification.VerificationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link VerificationActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeVerificationActivity.VerificationActivitySubcomponent.class)
public abstract class ActivityModule_ContributeVerificationActivity {

    /**
     * Private constructor, because no instance of this annotations-only class is ever made.
     */
    private ActivityModule_ContributeVerificationActivity() {
    }

    /**
     * ActivityScope bindings are shared only within the subcomponent built for a single
     * VerificationActivity.
     */
    @ActivityScope
    @Subcomponent
    public interface VerificationActivitySubcomponent extends AndroidInjector<VerificationActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationActivity> {
        }
    }

    /**
     * The key must match VerificationActivity.class exactly, or injection finds no factory for the
     * activity.
     */
    @Binds
    @IntoMap
    @ClassKey(VerificationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationActivitySubcomponent.Factory builder);

}
