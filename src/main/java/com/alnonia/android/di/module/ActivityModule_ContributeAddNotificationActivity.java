package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.notificationsettings.add.AddNotificationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link AddNotificationActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeAddNotificationActivity.AddNotificationActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAddNotificationActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeAddNotificationActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one AddNotificationActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface AddNotificationActivitySubcomponent extends AndroidInjector<AddNotificationActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddNotificationActivity> {
        }
    }

    /**
     * Registers the AddNotificationActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(AddNotificationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddNotificationActivitySubcomponent.Factory builder);

}
