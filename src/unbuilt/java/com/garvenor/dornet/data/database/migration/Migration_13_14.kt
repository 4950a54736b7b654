/*
 * Room migration from 13 to 14 that adds wifi and sauna integer columns to the service table.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_13_14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows get 0 for both new columns.
        database.execSQL("ALTER TABLE `service` ADD COLUMN `wifi` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `service` ADD COLUMN `sauna` INTEGER NOT NULL DEFAULT 0")
    }
}
