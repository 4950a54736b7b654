/*
 * Adds a NOT NULL integer bonus column to user for version 9 to 10, and existing users read 0.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_9_10: Migration(9, 10) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user` ADD COLUMN `bonus` INTEGER NOT NULL DEFAULT 0")
    }
}
