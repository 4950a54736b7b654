/*
 * Upgrades the Room database from version 21 to 22 by adding shower, laundry and cafe columns to
 * the parking table, one ALTER TABLE per column.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_21_22: Migration(21, 22) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite needs a DEFAULT to add a NOT NULL column. Existing parking rows take 0 for the Id
        // and Act columns and the declared default for the Title columns.
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `showerId` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `showerAct` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `showerTitle` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `laundryId` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `laundryAct` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `laundryTitle` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `cafeId` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `cafeAct` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `cafeTitle` TEXT NOT NULL DEFAULT ''")
    }
}
