/*
 * Gives FirebaseMessagingServiceParent its own injector so Dagger's Android support can fill its
 * fields.
 */
package com.alnonia.android.di.module

import com.alnonia.android.fcm.FirebaseMessagingServiceParent
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceModule {

    @ContributesAndroidInjector
    abstract fun contributeFirebaseMessagingServiceParent(): FirebaseMessagingServiceParent
}
