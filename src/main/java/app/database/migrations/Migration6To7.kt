/*
 * Upgrades version 6 to 7 by adding comment, answered and date_edited as non-null text columns on
 * review.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7: Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `review` ADD COLUMN `comment` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `review` ADD COLUMN `answered` TEXT NOT NULL DEFAULT ''")
        // date_edited is later renamed to dateEdited by the version 26 to 27 migration.
        database.execSQL("ALTER TABLE `review` ADD COLUMN `date_edited` TEXT NOT NULL DEFAULT ''")
    }
}
