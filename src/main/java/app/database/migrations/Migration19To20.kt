/*
 * Upgrades version 19 to 20 by adding showerId, laundryId and cafeId to user. Each is a non-null
 * integer defaulting to 0.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration19To20: Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user` ADD COLUMN `showerId` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `laundryId` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `cafeId` INTEGER NOT NULL DEFAULT 0")
    }
}
