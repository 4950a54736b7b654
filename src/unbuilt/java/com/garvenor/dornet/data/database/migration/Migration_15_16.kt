/*
 * Room migration from 15 to 16 that creates the tent table and its tent_road lookup table.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_15_16 : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Room checks this table against its entity, so names, types, nullability and the id
        // primary key must match exactly. CREATE TABLE without IF NOT EXISTS fails if the table
        // already exists.
        database.execSQL("CREATE TABLE `tent` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `rating_points` REAL, `reviews_count` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE `tent_road` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))")

    }
}
