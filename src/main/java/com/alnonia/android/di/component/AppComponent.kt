/*
 * Declares the app's root Dagger component over the listed modules. Its Builder takes the
 * Application as a bound instance, and build returns the component that injects the application
 * class.
 */
package com.alnonia.android.di.component

import android.app.Application
import com.alnonia.android.app.AlnoNiaApplication
import com.alnonia.android.di.module.ActivityModule
import com.alnonia.android.di.module.AppModule
import com.alnonia.android.di.module.FragmentModule
import com.alnonia.android.di.module.NetworkModule
import com.alnonia.android.di.module.ServiceModule
import com.alnonia.android.di.module.worker.AndroidWorkerInjectionModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * Extends AndroidInjector of AlnoNiaApplication, not of DaggerApplication: DaggerApplication injects
 * itself through AndroidInjector.inject, whose bridge then reaches inject(AlnoNiaApplication), the
 * overload that also sets the worker injector.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        NetworkModule::class,
        ActivityModule::class,
        FragmentModule::class,
        ServiceModule::class,
        AndroidWorkerInjectionModule::class
    ]
)
interface AppComponent : AndroidInjector<AlnoNiaApplication> {

    /**
     * An overload for callers holding only a DaggerApplication; it fills only the members declared
     * on that type.
     */
    fun inject(application: DaggerApplication)

    override fun inject(application: AlnoNiaApplication)

    @Component.Builder
    interface Builder {
        // Dagger requires this call before build, and the Application is then injectable anywhere
        // in the graph.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
