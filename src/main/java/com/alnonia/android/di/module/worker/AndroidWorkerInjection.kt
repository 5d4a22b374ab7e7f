/*
 * Injects dependencies into a WorkManager worker through its application context, which must
 * implement HasWorkerInjector, or a RuntimeException naming both classes is thrown.
 */
package com.alnonia.android.di.module.worker

import androidx.work.ListenableWorker

object AndroidWorkerInjection {

    fun inject(worker: ListenableWorker) {

        val application = worker.applicationContext

        if (application !is HasWorkerInjector) {

            throw RuntimeException("${application.javaClass.canonicalName} does not implement ${HasWorkerInjector::class.java.canonicalName}")
        }
        application.workerInjector().inject(worker)
    }
}
