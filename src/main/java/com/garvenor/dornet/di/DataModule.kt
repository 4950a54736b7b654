package com.garvenor.dornet.di

import android.content.Context
import app.dao.ActDocumentDao
import app.dao.RoadDao
import app.dao.EntryStore
import app.dao.MarkerListener
import app.dao.Provider
import app.dao.RemoteSource
import app.dao.RequestSource
import app.dao.Store2
import app.util.RatePreferences
import com.garvenor.dornet.data.database.AppDatabase
import com.google.gson.Gson

/** The local database and its DAOs for the application graph (ProvideAppDatabase, ProvideDaoA…I). */
class DataModule {

    fun provideDatabase(context: Context): AppDatabase = AppDatabase.build(context)

    fun provideSharedPreferencesHelper(context: Context, gson: Gson): RatePreferences = RatePreferences(context, gson)

    fun provideBonusDao(db: AppDatabase): Store2 = db.giveawayDao()

    fun provideJ0Dao(db: AppDatabase): MarkerListener = db.descriptionDao()

    fun provideLookupDao(db: AppDatabase): ActDocumentDao = db.actDocumentDao()

    fun provideSettingsDao(db: AppDatabase): RemoteSource = db.photoDao()

    fun provideCardDao(db: AppDatabase): EntryStore = db.pushAckEventDao()

    fun provideDataDao(db: AppDatabase): RoadDao = db.roadDao()

    fun provideTransactionDao(db: AppDatabase): RequestSource = db.reviewDao()

    fun provideUserDao(db: AppDatabase): Provider = db.roomServiceDao()
}
