/*
 * Room migration from 18 to 19 that adds shower, laundry and cafe integer columns to user.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_18_19 : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every existing user row starts with 0 in each new column.
        database.execSQL("ALTER TABLE `user` ADD COLUMN `shower` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `laundry` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `cafe` INTEGER NOT NULL DEFAULT 0")

    }
}
