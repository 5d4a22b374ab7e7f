/*
 * Declares a Dagger subcomponent that injects SupportActivity and registers its factory in the
 * class-keyed map of injector factories, so dagger.android can build the matching injector when
 * the activity requests injection.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.support.SupportActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link SupportActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeSupportActivity.SupportActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSupportActivity {

    /**
     * Private constructor, because the class exists only for its annotations and abstract binding.
     */
    private ActivityModule_ContributeSupportActivity() {
    }

    /**
     * One subcomponent per injected SupportActivity, so ActivityScope bindings are cached per
     * activity instance.
     */
    @ActivityScope
    @Subcomponent
    public interface SupportActivitySubcomponent extends AndroidInjector<SupportActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SupportActivity> {
        }
    }

    /**
     * Maps SupportActivity.class to the factory; a second entry with the same key would make the
     * graph fail to build.
     */
    @Binds
    @IntoMap
    @ClassKey(SupportActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportActivitySubcomponent.Factory builder);

}
