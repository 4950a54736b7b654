package com.garvenor.dornet.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import app.dao.ActDocumentDao
import app.dao.RoadDao
import app.dao.PushAckEventDao
import app.dao.RoomDescriptionDao
import app.dao.ServiceDao
import app.dao.PhotoDao
import app.dao.ReviewDao
import app.dao.GiveawayDao
import app.database.migrations.*
import app.model.*

/**
 * Schema 40. AppDatabase_Impl holds the tables, the validation and the DAO implementations; no
 * annotation processor runs over this class, so raising version needs a matching change there and a
 * migration here.
 */
@Database(
    entities = [
        ParkingEntity::class, RenleToEntity::class, WashEntity::class, MailPointEntity::class,
        TentEntity::class, ShopEntity::class, TiresEntity::class, AligmentsEntity::class,
        StoreEntity::class, TechInspectionEntity::class, FavouritePointsEntity::class,
        PhotoEntity::class, ReviewEntity::class, ServiceEntity::class, UserModelEntity::class,
        ActEntity::class, DocumentEntity::class, ReconcileActEntity::class, TransactionEntity::class,
        PushAckEventEntity::class
              ],
    version = 40,
    exportSchema = false
)
public abstract class AppDatabase : RoomDatabase() {

    /**
     * AppDatabase_Impl builds each DAO on first use.
     */
    abstract fun giveawayDao(): GiveawayDao
    abstract fun roadDao(): RoadDao
    abstract fun descriptionDao(): RoomDescriptionDao
    abstract fun actDocumentDao(): ActDocumentDao
    abstract fun photoDao(): PhotoDao
    abstract fun pushAckEventDao(): PushAckEventDao
    abstract fun reviewDao(): ReviewDao
    abstract fun roomServiceDao(): ServiceDao

    companion object {
        const val NAME = "com.garvenor.dornet"

        /** Every step from version 4 to 40; Room picks the path by start and end versions. */
        val MIGRATIONS = arrayOf(
            Migration4To6(), Migration6To7(), Migration7To8(), Migration8To9(), Migration9To10(),
            Migration10To11(), Migration11To12(), Migration12To13(), Migration13To14(),
            Migration14To15(), Migration15To16(), Migration16To17(), Migration17To18(),
            Migration18To19(), Migration19To20(), Migration20To21(), Migration21To22(),
            Migration22To23(), Migration23To24(), Migration24To25(), Migration25To26(),
            Migration26To27(), ActiveGiveawayMigration(), GiveawayInfoMigration(),
            UserColumnsMigration(), CanteenRatingMigration(), ActiveGiveawayEndedAtMigration(),
            TechInspectionMigration(), ActsDocumentsMigration(), ClientCompanyCacheMigration(),
            ReviewsHistoryCacheMigration(), Migration36To37(), Migration37To38(), Migration38To39(),
            Migration39To40()
        )

        /**
         * The program's one database: the DI graph's provideDatabase calls this. DAO calls that
         * return plain values block the calling thread, the main thread included.
         */
        fun build(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, NAME)
                .allowMainThreadQueries()
                .addMigrations(*MIGRATIONS)
                .build()
    }
}
