/*
 * Declares a Dagger subcomponent that injects SetNotificationEnterExitActivity and registers its
 * factory in the class-keyed map of injector factories, which dagger.android consults with the
 * activity's class at injection time to build a fresh subcomponent.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.notificationsettings.SetNotificationEnterExitActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link SetNotificationEnterExitActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeSetNotificationEnterExitActivity.SetNotificationEnterExitActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSetNotificationEnterExitActivity {

    /**
     * Private constructor, because the class exists only for its annotations and abstract binding
     * and is never instantiated.
     */
    private ActivityModule_ContributeSetNotificationEnterExitActivity() {
    }

    /**
     * ActivityScope bindings here are cached per subcomponent, meaning per injected
     * SetNotificationEnterExitActivity.
     */
    @ActivityScope
    @Subcomponent
    public interface SetNotificationEnterExitActivitySubcomponent extends AndroidInjector<SetNotificationEnterExitActivity> {

        /**
         * The factory takes the activity instance, so the activity itself can be injected into its
         * own dependencies.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SetNotificationEnterExitActivity> {
        }
    }

    /**
     * The factory is stored under SetNotificationEnterExitActivity.class, and a duplicate key
     * would make the graph fail to build.
     */
    @Binds
    @IntoMap
    @ClassKey(SetNotificationEnterExitActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetNotificationEnterExitActivitySubcomponent.Factory builder);

}
