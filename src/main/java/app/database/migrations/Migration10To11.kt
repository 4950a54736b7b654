/*
 * Room runs this step to move the schema from version 10 to 11, adding a non-null text column
 * fromUrl to bonus.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration10To11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `bonus` ADD COLUMN `fromUrl` TEXT NOT NULL DEFAULT ''")
    }
}
