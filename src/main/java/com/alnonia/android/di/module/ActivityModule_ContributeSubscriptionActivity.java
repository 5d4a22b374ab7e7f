/*
 * Declares a Dagger subcomponent that injects SubscriptionActivity and puts its factory into the
 * class-keyed map of injector factories, which dagger.android reads using the activity's class
 * when injection is requested.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.subscription.SubscriptionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link SubscriptionActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSubscriptionActivity {

    /**
     * Private constructor, because this holder of annotations and an abstract binding is never
     * instantiated.
     */
    private ActivityModule_ContributeSubscriptionActivity(){}

    /**
     * Bindings marked ActivityScope live as long as the subcomponent created for one
     * SubscriptionActivity, and no longer.
     */
    @ActivityScope
    @Subcomponent
    public interface SubscriptionActivitySubcomponent extends AndroidInjector<SubscriptionActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionActivity> {}
    }

    /**
     * The key must be exactly SubscriptionActivity.class, because the lookup uses the runtime
     * class of the activity being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(SubscriptionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubscriptionActivitySubcomponent.Factory builder);


}
