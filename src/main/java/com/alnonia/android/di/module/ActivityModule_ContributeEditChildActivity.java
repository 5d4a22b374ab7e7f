package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.childaccountsettings.editchild.EditChildActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link EditChildActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeEditChildActivity.EditChildActivitySubcomponent.class)
public abstract class ActivityModule_ContributeEditChildActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeEditChildActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one EditChildActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface EditChildActivitySubcomponent extends AndroidInjector<EditChildActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditChildActivity> {
        }
    }

    /**
     * Registers the EditChildActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(EditChildActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditChildActivitySubcomponent.Factory builder);

}
