package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.newpassword.NewPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link NewPasswordActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeNewPasswordActivity.NewPasswordActivitySubcomponent.class)
public abstract class ActivityModule_ContributeNewPasswordActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeNewPasswordActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one NewPasswordActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface NewPasswordActivitySubcomponent extends AndroidInjector<NewPasswordActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewPasswordActivity> {
        }
    }

    /**
     * Registers the NewPasswordActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(NewPasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewPasswordActivitySubcomponent.Factory builder);

}
