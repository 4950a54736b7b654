/*
 * Gives the dependency graph the local AppDatabase, one DAO per provider read from an accessor of
 * the database passed in, and RatePreferences built from a Context and Gson. No method here caches
 * anything: every call of provideDatabase or provideRatePreferences builds a new object, so
 * whether there is a single instance depends on how the graph scopes them.
 */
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

/** The local database and its DAOs for the application graph (ProvideAppDatabase and the Provide*Dao factories). */
class DataModule {

    fun provideDatabase(context: Context): AppDatabase = AppDatabase.build(context)

    fun provideRatePreferences(context: Context, gson: Gson): RatePreferences = RatePreferences(context, gson)

    fun provideGiveawayDao(db: AppDatabase): GiveawayDao = db.giveawayDao()

    fun provideDescriptionDao(db: AppDatabase): RoomDescriptionDao = db.descriptionDao()

    fun provideActDocumentDao(db: AppDatabase): ActDocumentDao = db.actDocumentDao()

    fun providePhotoDao(db: AppDatabase): PhotoDao = db.photoDao()

    fun providePushAckEventDao(db: AppDatabase): PushAckEventDao = db.pushAckEventDao()

    fun provideRoadDao(db: AppDatabase): RoadDao = db.roadDao()

    fun provideReviewDao(db: AppDatabase): ReviewDao = db.reviewDao()

    /**
     * ServiceDao comes from roomServiceDao, not from an accessor named after the type.
     */
    fun provideServiceDao(db: AppDatabase): ServiceDao = db.roomServiceDao()
}
