/*
 * Dagger module that builds one Room AppDatabase per component and hands out its DAOs along with
 * the shared-preferences helpers. Each DAO provider takes AppDatabase as input and returns its DAO
 * from that instance, so the database is built before the first DAO. SharedPreferencesHelper is
 * built from the Context and Gson that the graph supplies. PreferencesUserStore then wraps that
 * single helper instance, so both injected preference types work through the same helper object.
 */
package com.garvenor.dornet.di

import android.content.Context

import androidx.room.Room

import com.google.gson.Gson
import com.garvenor.dornet.data.database.AppDatabase
import com.garvenor.dornet.data.database.dao.BonusDao
import com.garvenor.dornet.data.database.dao.DataDao
import com.garvenor.dornet.data.database.dao.DescriptionDao
import com.garvenor.dornet.data.database.dao.PhotoDao
import com.garvenor.dornet.data.database.dao.ReviewDao
import com.garvenor.dornet.data.database.dao.ServiceDao
import com.garvenor.dornet.data.database.migration.Migration_10_11
import com.garvenor.dornet.data.database.migration.Migration_11_12
import com.garvenor.dornet.data.database.migration.Migration_12_13
import com.garvenor.dornet.data.database.migration.Migration_13_14
import com.garvenor.dornet.data.database.migration.Migration_14_15
import com.garvenor.dornet.data.database.migration.Migration_15_16
import com.garvenor.dornet.data.database.migration.Migration_16_17
import com.garvenor.dornet.data.database.migration.Migration_17_18
import com.garvenor.dornet.data.database.migration.Migration_18_19
import com.garvenor.dornet.data.database.migration.Migration_19_20
import com.garvenor.dornet.data.database.migration.Migration_1_2
import com.garvenor.dornet.data.database.migration.Migration_20_21
import com.garvenor.dornet.data.database.migration.Migration_21_22
import com.garvenor.dornet.data.database.migration.Migration_22_23
import com.garvenor.dornet.data.database.migration.Migration_23_24
import com.garvenor.dornet.data.database.migration.Migration_24_25
import com.garvenor.dornet.data.database.migration.Migration_25_26
import com.garvenor.dornet.data.database.migration.Migration_6_7
import com.garvenor.dornet.data.database.migration.Migration_7_8
import com.garvenor.dornet.data.database.migration.Migration_8_9
import com.garvenor.dornet.data.database.migration.Migration_9_10
import com.garvenor.dornet.data.preferences.PreferencesUserStore
import com.garvenor.dornet.utils.SharedPreferencesHelper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    internal fun provideRoomDatabase(context: Context): AppDatabase {
        // The third argument is the on-disk database file name. Changing it makes Room open a
        // different, empty file rather than migrate the existing one. allowMainThreadQueries turns
        // off Room's check that otherwise throws when a DAO call runs on the main thread.
        return Room.databaseBuilder(context, AppDatabase::class.java, "com.garvenor.dornet")
            .allowMainThreadQueries()
            .addMigrations(Migration_1_2())
            .addMigrations(Migration_6_7())
            .addMigrations(Migration_7_8())
            .addMigrations(Migration_8_9())
            .addMigrations(Migration_9_10())
            .addMigrations(Migration_10_11())
            .addMigrations(Migration_11_12())
            .addMigrations(Migration_12_13())
            .addMigrations(Migration_13_14())
            .addMigrations(Migration_14_15())
            .addMigrations(Migration_15_16())
            .addMigrations(Migration_16_17())
            .addMigrations(Migration_17_18())
            .addMigrations(Migration_18_19())
            .addMigrations(Migration_19_20())
            .addMigrations(Migration_20_21())
            .addMigrations(Migration_21_22())
            .addMigrations(Migration_22_23())
            .addMigrations(Migration_23_24())
            .addMigrations(Migration_24_25())
            .addMigrations(Migration_25_26())

            .build()
    }

    /**
     * The method is named for reports but supplies DataDao. Dagger binds by return type, so the
     * method name has no effect on injection.
     */
    @Provides
    @Singleton
    internal fun provideReportDao(database: AppDatabase): DataDao = database.dataDao()

    @Provides
    @Singleton
    internal fun providePhotoDao(database: AppDatabase): PhotoDao = database.photoDao()

    @Provides
    @Singleton
    internal fun provideReviewDao(database: AppDatabase): ReviewDao = database.reviewDao()

    @Provides
    @Singleton
    internal fun provideServiceDao(database: AppDatabase): ServiceDao = database.serviceDao()

    @Provides
    @Singleton
    internal fun provideDescriptionDao(database: AppDatabase): DescriptionDao = database.descriptionDao()

    /**
     * Unlike the other providers this one is not internal. The Context and Gson it takes must be
     * bound elsewhere in the graph for Dagger to build it.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context, gson: Gson): SharedPreferencesHelper {
        return SharedPreferencesHelper(context, gson)
    }

    /**
     * Because the helper is a singleton, every PreferencesUserStore consumer shares the same
     * SharedPreferencesHelper instance.
     */
    @Provides
    @Singleton
    internal fun providePreferencesUserStore(sharedPreferencesHelper: SharedPreferencesHelper): PreferencesUserStore {
        return PreferencesUserStore(sharedPreferencesHelper)
    }

    /**
     * Like the other DAO providers, this one returns a DAO from the single shared AppDatabase.
     */
    @Provides
    @Singleton
    internal fun provideBonusDao(database: AppDatabase): BonusDao = database.bonusDao()
}
