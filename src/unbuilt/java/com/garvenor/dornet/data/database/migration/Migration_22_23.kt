/*
 * Moves the schema from 22 to 23 by adding chatAllowed to user, and existing users read 0.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_22_23: Migration(22, 23) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user` ADD COLUMN `chatAllowed` INTEGER NOT NULL DEFAULT 0")
    }
}
