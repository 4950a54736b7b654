/*
 * Room migration from 20 to 21 that creates favourite_points. It uses the tent layout plus a
 * nullable category text column.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_20_21 : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Room checks this table against its entity, so names, types, nullability and the id
        // primary key must match exactly.
        database.execSQL("CREATE TABLE `favourite_points` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `category` TEXT, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `rating_points` REAL, `reviews_count` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))")
    }
}
