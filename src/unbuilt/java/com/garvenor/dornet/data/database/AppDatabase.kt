package com.garvenor.dornet.data.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import app.dao.ActDocumentDao
import app.dao.Dao
import app.dao.EntryStore
import app.dao.MarkerListener
import app.dao.Provider
import app.dao.RemoteSource
import app.dao.RequestSource
import app.dao.Store2

/**
 * Room needs exported schema files for each version named in an AutoMigration, so exportSchema
 * must stay true. Raising version needs a matching migration.
 */
@Database(
    entities = [
        Post::class,
        Requests::class,
        MasterItem::class,
        Contact::class,
        Distance::class,
        TrailersByFormula::class,
        ActDocuments::class,
        Bill::class
              ],
    version = 5,
    autoMigrations = [AutoMigration (from = 2, to = 3),AutoMigration (from = 3, to = 4), AutoMigration(from = 4, to = 5)],
    exportSchema = true
)
@TypeConverters(Converters::class)
public abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the implementations of these DAO getters.
     */
    abstract fun getStore2():Store2
    abstract fun getDao():Dao
    abstract fun getMarkerListener():MarkerListener
    abstract fun getActDocumentDao():ActDocumentDao
    abstract fun getRemoteSource():RemoteSource
    abstract fun getEntryStore():EntryStore
    abstract fun getRequestSource(): RequestSource
    abstract fun getProvider():Provider

}
