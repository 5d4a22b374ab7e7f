package com.alnonia.android.di.module;

import com.alnonia.android.di.annotaton.ActivityScope;
import com.alnonia.android.ui.activity.faq.detail.FaqDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to build the {@link FaqDetailActivity}.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeFaqDetailActivity.FaqDetailActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFaqDetailActivity {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ContributeFaqDetailActivity() {
    }

    /**
     * ActivityScope bindings are reused only within one FaqDetailActivity injection.
     */
    @ActivityScope
    @Subcomponent
    public interface FaqDetailActivitySubcomponent extends AndroidInjector<FaqDetailActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FaqDetailActivity> {
        }
    }

    /**
     * Registers the FaqDetailActivity factory in the injector map; removing this breaks injection for
     * that activity at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(FaqDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FaqDetailActivitySubcomponent.Factory builder);

}
