/*
 * Upgrades version 18 to 19 by adding shower, laundry and cafe integer columns to user, with
 * existing rows getting 0 in each.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration18To19: Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user` ADD COLUMN `shower` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `laundry` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `cafe` INTEGER NOT NULL DEFAULT 0")
    }
}
