/*
 * Provides app-wide objects to Dagger from the Application: a Room database, a LocalDataManager
 * over it, a preference helper and two purchase helpers. The database and the data manager are
 * Singleton-scoped, so one instance of each is shared. The other providers have no scope and run
 * again on each request.
 */
package com.alnonia.android.di.module

import android.app.Application
import androidx.room.Room
import com.alnonia.android.data.local.AlnoNiaDatabase
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.utils.OnlineMinutesPurchaseHelper
import com.alnonia.android.utils.PurchaseHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AppModule {

    /**
     * When the stored schema version has no matching migration, Room drops and recreates the
     * tables, so stored rows are lost. Queries on the main thread do not throw.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(application: Application): AlnoNiaDatabase =
        Room.databaseBuilder(application, AlnoNiaDatabase::class.java, "alnonia.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    @Singleton
    fun provideLocalDataManager(db: AlnoNiaDatabase): LocalDataManager = LocalDataManager(db)

    @Provides
    fun provideSharedPreferenceHelper(application: Application): SharedPreferenceHelper =
        SharedPreferenceHelper.getInstance(application)

    @Provides
    fun providePurchaseHelper(
        application: Application,
        sharedPreferenceHelper: SharedPreferenceHelper
    ): PurchaseHelper = PurchaseHelper(application, sharedPreferenceHelper)

    @Provides
    fun provideOnlineMinutesPurchaseHelper(
        application: Application,
        sharedPreferenceHelper: SharedPreferenceHelper
    ): OnlineMinutesPurchaseHelper = OnlineMinutesPurchaseHelper(application)
}
