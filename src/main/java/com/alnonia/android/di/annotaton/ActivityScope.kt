/*
 * A Dagger scope that ActivityModule puts on each activity injector subcomponent.
 */
package com.alnonia.android.di.annotaton

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
