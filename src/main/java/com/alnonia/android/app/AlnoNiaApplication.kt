package com.alnonia.android.app

import androidx.work.ListenableWorker
import com.alnonia.android.di.component.DaggerAppComponent
import com.alnonia.android.di.module.worker.HasWorkerInjector
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class AlnoNiaApplication : DaggerApplication(), HasWorkerInjector {

    /**
     * Set by AlnoNiaApplication_MembersInjector, which writes the field directly.
     */
    @Inject
    lateinit var workerInjector: DispatchingAndroidInjector<ListenableWorker>

    /**
     * Id of the chat dialog on screen, 0 when none: a push for that dialog shows no notification.
     */
    var openingDialogId: Long = 0

    /**
     * DaggerApplication injects this application through the returned AndroidInjector, which reaches
     * the component's inject(AlnoNiaApplication): the overload that also sets the worker injector.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().application(this).build()

    override fun workerInjector(): AndroidInjector<ListenableWorker> = workerInjector
}
