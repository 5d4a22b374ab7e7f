/*
 * Declares a Dagger subcomponent that injects RecoveryPasswordActivity and registers its factory
 * in the class-keyed map of injector factories, letting dagger.android locate the injector from
 * the activity's class when it is injected.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.recoverypassword.RecoveryPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link RecoveryPasswordActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeRecoveryPasswordActivity.RecoveryPasswordActivitySubcomponent.class)
public abstract class ActivityModule_ContributeRecoveryPasswordActivity {

    /**
     * Private constructor, because only the annotations and the abstract binding matter and no
     * instance is ever made.
     */
    private ActivityModule_ContributeRecoveryPasswordActivity() {
    }

    /**
     * One subcomponent is built per injected RecoveryPasswordActivity, so ActivityScope bindings
     * are shared only within that activity.
     */
    @ActivityScope
    @Subcomponent
    public interface RecoveryPasswordActivitySubcomponent extends AndroidInjector<RecoveryPasswordActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RecoveryPasswordActivity> {
        }
    }

    /**
     * Maps RecoveryPasswordActivity.class to the factory; the map key must be unique across all
     * contributed factories, and a duplicate makes the graph fail to build.
     */
    @Binds
    @IntoMap
    @ClassKey(RecoveryPasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecoveryPasswordActivitySubcomponent.Factory builder);

}
