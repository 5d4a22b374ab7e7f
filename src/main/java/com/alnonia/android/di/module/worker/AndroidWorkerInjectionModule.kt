/*
 * Registers an injector for UpdateTokenWorker, matched by the worker's exact class.
 */
package com.alnonia.android.di.module.worker

import com.alnonia.android.worker.UpdateTokenWorker
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AndroidWorkerInjectionModule {

    @ContributesAndroidInjector
    abstract fun bindUpdateTokenWorker(): UpdateTokenWorker
}
