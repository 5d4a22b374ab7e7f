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

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        val component = DaggerAppComponent.builder().application(this).build()
        // The overload typed with this class also sets the worker injector; the
        // DaggerApplication one sets only the general injector.
        component.inject(this)
        return component
    }

    override fun workerInjector(): AndroidInjector<ListenableWorker> = workerInjector
}
