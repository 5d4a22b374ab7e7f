package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.myplaces.detail.MyPlaceDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link MyPlaceDetailActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeMyPlaceDetailActivity.MyPlaceDetailActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMyPlaceDetailActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeMyPlaceDetailActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one MyPlaceDetailActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface MyPlaceDetailActivitySubcomponent extends AndroidInjector<MyPlaceDetailActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyPlaceDetailActivity> {
        }
    }

    /**
     * Registers the MyPlaceDetailActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(MyPlaceDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPlaceDetailActivitySubcomponent.Factory builder);

}
