/*
 * Room migration from 16 to 17 that creates shop and shop_road with the same columns as tent and
 * tent_road.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_16_17 : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column list must stay identical to the shop entity, or Room's schema check fails
        // after migrating.
        database.execSQL("CREATE TABLE `shop` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `rating_points` REAL, `reviews_count` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE `shop_road` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))")

    }
}
