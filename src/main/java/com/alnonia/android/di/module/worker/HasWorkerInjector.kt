/*
 * Exposes, from whatever implements it, an AndroidInjector for ListenableWorker instances.
 */
package com.alnonia.android.di.module.worker

import androidx.work.ListenableWorker
import dagger.android.AndroidInjector

interface HasWorkerInjector {
    fun workerInjector(): AndroidInjector<ListenableWorker>
}
