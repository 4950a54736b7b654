/*
 * Room migration from 14 to 15 that adds a partnersCount integer column to the user table,
 * defaulting to 0.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_14_15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user` ADD COLUMN `partnersCount` INTEGER NOT NULL DEFAULT 0")

    }
}
