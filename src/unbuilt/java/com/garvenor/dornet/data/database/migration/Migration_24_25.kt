/*
 * Adds the parks_refs and parks_trals integer columns to service, taking the schema from 24 to 25.
 * Existing service rows read 0 for both.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_24_25: Migration(24, 25) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `service` ADD COLUMN `parks_refs` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `service` ADD COLUMN `parks_trals` INTEGER NOT NULL DEFAULT 0")
    }
}
