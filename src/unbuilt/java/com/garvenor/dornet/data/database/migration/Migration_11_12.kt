/*
 * Room migration from 11 to 12 that adds a partnerName text column to the user table.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_11_12 : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The default is required for NOT NULL and fills existing rows.
            database.execSQL("ALTER TABLE `user` ADD COLUMN `partnerName` TEXT NOT NULL DEFAULT ''")
        }
    }
