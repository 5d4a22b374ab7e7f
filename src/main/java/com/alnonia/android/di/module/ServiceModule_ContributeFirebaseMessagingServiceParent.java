/*
 * Declares a Dagger subcomponent that injects FirebaseMessagingServiceParent and puts its factory
 * into the class-keyed map of injector factories, which dagger.android consults with the service's
 * class to build a subcomponent and inject it.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.fcm.FirebaseMessagingServiceParent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link FirebaseMessagingServiceParent}.
 */
@dagger.Module(subcomponents = ServiceModule_ContributeFirebaseMessagingServiceParent.FirebaseMessagingServiceParentSubcomponent.class)
public abstract class ServiceModule_ContributeFirebaseMessagingServiceParent
{

    /**
     * Private constructor, because this annotations-only holder is never instantiated.
     */
    private ServiceModule_ContributeFirebaseMessagingServiceParent() {
    }

    /**
     * The subcomponent has no scope annotation, so its unscoped bindings are created anew on every
     * request while injecting the service.
     */
    @Subcomponent
    public interface FirebaseMessagingServiceParentSubcomponent extends AndroidInjector<FirebaseMessagingServiceParent> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FirebaseMessagingServiceParent> {
        }
    }

    /**
     * The map key must be exactly FirebaseMessagingServiceParent.class, because lookup uses the
     * runtime class of the injected service, and a duplicate key would make the graph fail to
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(FirebaseMessagingServiceParent.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FirebaseMessagingServiceParentSubcomponent.Factory builder);
}
