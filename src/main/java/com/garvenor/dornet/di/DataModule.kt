package com.garvenor.dornet.di

import android.content.Context
import app.dao.ActDocumentDao
import app.dao.RoadDao
import app.dao.PushAckEventDao
import app.dao.RoomDescriptionDao
import app.dao.ServiceDao
import app.dao.PhotoDao
import app.dao.ReviewDao
import app.dao.GiveawayDao
import app.util.RatePreferences
import com.garvenor.dornet.data.database.AppDatabase
import com.google.gson.Gson

/** The local database and its DAOs for the application graph (ProvideAppDatabase, ProvideDaoA…I). */
class DataModule {

    fun provideDatabase(context: Context): AppDatabase = AppDatabase.build(context)

    fun provideSharedPreferencesHelper(context: Context, gson: Gson): RatePreferences = RatePreferences(context, gson)

    fun provideBonusDao(db: AppDatabase): GiveawayDao = db.giveawayDao()

    fun provideJ0Dao(db: AppDatabase): RoomDescriptionDao = db.descriptionDao()

    fun provideLookupDao(db: AppDatabase): ActDocumentDao = db.actDocumentDao()

    fun provideSettingsDao(db: AppDatabase): PhotoDao = db.photoDao()

    fun provideCardDao(db: AppDatabase): PushAckEventDao = db.pushAckEventDao()

    fun provideDataDao(db: AppDatabase): RoadDao = db.roadDao()

    fun provideTransactionDao(db: AppDatabase): ReviewDao = db.reviewDao()

    fun provideUserDao(db: AppDatabase): ServiceDao = db.roomServiceDao()
}
