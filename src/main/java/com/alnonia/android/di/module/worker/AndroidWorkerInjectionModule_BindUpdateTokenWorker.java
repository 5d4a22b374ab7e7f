package com.alnonia.android.di.module.worker;

import com.alnonia.android.worker.UpdateTokenWorker;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link UpdateTokenWorker}.
 */
@dagger.Module(subcomponents = AndroidWorkerInjectionModule_BindUpdateTokenWorker.UpdateTokenWorkerSubcomponent.class)
public abstract class AndroidWorkerInjectionModule_BindUpdateTokenWorker {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private AndroidWorkerInjectionModule_BindUpdateTokenWorker() {
    }

    /**
     * No scope annotation, so bindings declared inside this subcomponent must be unscoped.
     */
    @Subcomponent
    public interface UpdateTokenWorkerSubcomponent extends AndroidInjector<UpdateTokenWorker> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpdateTokenWorker> {
        }
    }

    /**
     * Registers the UpdateTokenWorker factory in the injector map; removing this breaks injection for
     * that worker at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(UpdateTokenWorker.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateTokenWorkerSubcomponent.Factory builder);

}
