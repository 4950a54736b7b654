/*
 * Upgrades the schema from 8 to 9 by giving parking, mailpoints, renleto and wash the same three
 * columns: rating_points, reviews_count and favorit.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_8_9: Migration(8, 9) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // These columns are nullable, but the DEFAULT still fills existing rows with 0 rather than
        // NULL. The DOUBLE type name gets REAL affinity in SQLite.
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `rating_points` DOUBLE DEFAULT 0")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `reviews_count` INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `favorit` INTEGER DEFAULT 0")

        // The statements run in order. If one fails, for instance on a column name that already
        // exists, execSQL throws and the tables after it are not altered.
        database.execSQL("ALTER TABLE `mailpoints` ADD COLUMN `rating_points` DOUBLE DEFAULT 0")
        database.execSQL("ALTER TABLE `mailpoints` ADD COLUMN `reviews_count` INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE `mailpoints` ADD COLUMN `favorit` INTEGER DEFAULT 0")

        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `rating_points` DOUBLE DEFAULT 0")
        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `reviews_count` INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `favorit` INTEGER DEFAULT 0")

        database.execSQL("ALTER TABLE `wash` ADD COLUMN `rating_points` DOUBLE DEFAULT 0")
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `reviews_count` INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `favorit` INTEGER DEFAULT 0")
    }
}
