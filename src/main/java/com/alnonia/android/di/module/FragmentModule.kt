/*
 * Declares one injector per fragment so Dagger's Android support can inject HistoryFragment,
 * LocationFragment, RecordsFragment and TasksFragment. Each abstract method becomes a subcomponent
 * keyed by that fragment's exact class.
 */
package com.alnonia.android.di.module

import com.alnonia.android.ui.fragment.history.HistoryFragment
import com.alnonia.android.ui.fragment.location.LocationFragment
import com.alnonia.android.ui.fragment.records.RecordsFragment
import com.alnonia.android.ui.fragment.tasks.TasksFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeHistoryFragment(): HistoryFragment

    @ContributesAndroidInjector
    abstract fun contributeLocationFragment(): LocationFragment

    @ContributesAndroidInjector
    abstract fun contributeRecordsFragment(): RecordsFragment

    @ContributesAndroidInjector
    abstract fun contributeTasksFragment(): TasksFragment
}
