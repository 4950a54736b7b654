/*
 * Room migration from schema version 10 to 11 that adds a fromUrl text column to the bonus table.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_10_11 : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite only allows adding a NOT NULL column with a default, and existing rows take
            // it.
            database.execSQL("ALTER TABLE `bonus` ADD COLUMN `fromUrl` TEXT NOT NULL DEFAULT ''")
        }
    }
