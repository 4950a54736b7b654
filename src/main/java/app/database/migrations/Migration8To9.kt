/*
 * Upgrades version 8 to 9 by adding rating_points, reviews_count and favorit to each of parking,
 * mailpoints, renleto and wash.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Unlike most migrations here, these columns omit NOT NULL, so they accept null. DEFAULT 0
        // still fills existing rows with 0. SQLite gives the DOUBLE type REAL affinity.
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `rating_points` DOUBLE DEFAULT 0")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `reviews_count` INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `favorit` INTEGER DEFAULT 0")

        // rating_points and reviews_count in all four tables are renamed to camelCase by the
        // version 26 to 27 migration; favorit is not renamed.
        database.execSQL("ALTER TABLE `mailpoints` ADD COLUMN `rating_points` DOUBLE DEFAULT 0")
        database.execSQL("ALTER TABLE `mailpoints` ADD COLUMN `reviews_count` INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE `mailpoints` ADD COLUMN `favorit` INTEGER DEFAULT 0")

        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `rating_points` DOUBLE DEFAULT 0")
        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `reviews_count` INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `favorit` INTEGER DEFAULT 0")

        database.execSQL("ALTER TABLE `wash` ADD COLUMN `rating_points` DOUBLE DEFAULT 0")
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `reviews_count` INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `favorit` INTEGER DEFAULT 0")
    }
}
