/*
 * Room migration from 19 to 20 that adds showerId, laundryId and cafeId integer columns to user.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_19_20 : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every existing user row starts with 0 in each new column.
        database.execSQL("ALTER TABLE `user` ADD COLUMN `showerId` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `laundryId` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `cafeId` INTEGER NOT NULL DEFAULT 0")

    }
}
