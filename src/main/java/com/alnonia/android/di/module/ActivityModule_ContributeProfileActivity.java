/*
 * Declares a Dagger subcomponent that injects ProfileActivity and adds its factory to the
 * class-keyed map of injector factories, which dagger.android searches by the activity's class at
 * injection time.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.profile.ProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link ProfileActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeProfileActivity.ProfileActivitySubcomponent.class)
public abstract class ActivityModule_ContributeProfileActivity {

    /**
     * Private constructor, because this holder of annotations and an abstract binding is never
     * instantiated.
     */
    private ActivityModule_ContributeProfileActivity(){}

    /**
     * Bindings marked ActivityScope live as long as the subcomponent built for one
     * ProfileActivity.
     */
    @ActivityScope
    @Subcomponent
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileActivity> {}
    }
    /**
     * The ClassKey must match the injected class exactly, or the lookup for ProfileActivity finds
     * no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileActivitySubcomponent.Factory builder);

}
