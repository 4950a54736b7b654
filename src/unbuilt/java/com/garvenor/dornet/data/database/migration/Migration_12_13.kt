/*
 * Room migration from 12 to 13 that adds the message text and amount integer columns BonusMapper
 * copies for unused bonuses.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_12_13 : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `unusedbonus` ADD COLUMN `message` TEXT NOT NULL DEFAULT ''")
            // Existing rows get amount 0.
            database.execSQL("ALTER TABLE `unusedbonus` ADD COLUMN `amount` INTEGER NOT NULL DEFAULT 0")
        }
    }
