/*
 * Takes the schema from 25 to 26 by creating the store and store_road tables, each keyed by a
 * non-null text id.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_25_26: Migration(25, 26) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // New tables start empty, so their NOT NULL columns need no DEFAULT. The column list must
        // match the schema Room expects for version 26.
        database.execSQL("CREATE TABLE `store` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `rating_points` REAL, `reviews_count` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE `store_road` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
