package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.faq.FaqActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link FaqActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeFaqActivity.FaqActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFaqActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeFaqActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one FaqActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface FaqActivitySubcomponent extends AndroidInjector<FaqActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FaqActivity> {
        }
    }

    /**
     * Registers the FaqActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(FaqActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FaqActivitySubcomponent.Factory builder);

}
