/*
 * Room migration from 17 to 18 that creates two pairs of tables, tires with tire_road and
 * alignments with alignment_road. Each pair uses the same column layout as tent and tent_road.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_17_18 : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Both statements must succeed before the next pair runs. An existing table makes CREATE
        // TABLE throw and stops the migration.
        database.execSQL("CREATE TABLE `tires` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `rating_points` REAL, `reviews_count` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE `tire_road` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))")

        // Same columns as tires, so a change to one entity's layout needs the matching SQL here.
        database.execSQL("CREATE TABLE `alignments` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `rating_points` REAL, `reviews_count` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE `alignment_road` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))")

    }
}
