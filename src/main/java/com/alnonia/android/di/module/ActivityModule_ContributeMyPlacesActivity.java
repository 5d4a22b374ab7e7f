package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.myplaces.MyPlacesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link MyPlacesActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeMyPlacesActivity.MyPlacesActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMyPlacesActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeMyPlacesActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one MyPlacesActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface MyPlacesActivitySubcomponent extends AndroidInjector<MyPlacesActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyPlacesActivity> {
        }
    }

    /**
     * Registers the MyPlacesActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(MyPlacesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPlacesActivitySubcomponent.Factory builder);

}
