package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration22To23: Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // chatAllowed starts at 0 for every existing user row.
        database.execSQL("ALTER TABLE `user` ADD COLUMN `chatAllowed` INTEGER NOT NULL DEFAULT 0")
    }
}
