/*
 * Adds imgUrl and description to the bonus table for version 7 to 8. Both are NOT NULL text
 * columns with a default for existing rows.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_7_8: Migration(7, 8) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `bonus` ADD COLUMN `imgUrl` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `bonus` ADD COLUMN `description` TEXT NOT NULL DEFAULT ''")
    }
}
