/*
 * Upgrades version 21 to 22 by adding three column groups to parking, one each for shower, laundry
 * and cafe. Each group is an integer Id, an integer Act and a text Title.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration21To22: Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // All nine columns are NOT NULL, so existing parking rows receive 0 for the integers and
        // the declared text default for each title.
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
