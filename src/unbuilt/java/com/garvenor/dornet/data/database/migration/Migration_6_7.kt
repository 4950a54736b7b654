/*
 * Moves the schema from 6 to 7 by adding three NOT NULL text columns to review: comment, answered
 * and date_edited.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_6_7: Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing reviews take the declared text default.
        database.execSQL("ALTER TABLE `review` ADD COLUMN `comment` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `review` ADD COLUMN `answered` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `review` ADD COLUMN `date_edited` TEXT NOT NULL DEFAULT ''")
    }
}
