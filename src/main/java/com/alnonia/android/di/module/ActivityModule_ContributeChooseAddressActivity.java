package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link ChooseAddressActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeChooseAddressActivity.ChooseAddressActivitySubcomponent.class)
public abstract class ActivityModule_ContributeChooseAddressActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeChooseAddressActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one ChooseAddressActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface ChooseAddressActivitySubcomponent extends AndroidInjector<ChooseAddressActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChooseAddressActivity> {
        }
    }

    /**
     * Registers the ChooseAddressActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(ChooseAddressActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseAddressActivitySubcomponent.Factory builder);

}
