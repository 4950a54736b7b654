/*
 * Upgrades version 4 straight to 6 as one step, adding five non-null integer columns to user.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To6: Migration(4, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite requires a default when ALTER TABLE adds a NOT NULL column, so every existing
        // user row gets 0 in each of these five columns.
        database.execSQL("ALTER TABLE `user` ADD COLUMN `t` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `p` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `w` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `m` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `independetDriver` INTEGER NOT NULL DEFAULT 0")
    }
}
