/*
 * Upgrades version 36 to 37 by creating driver_service, keyed by an integer id and holding
 * pointId, serviceId, title and activated.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration36To37: Migration(36, 37) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves any driver_service table already present untouched, whatever its
        // columns, rather than failing.
        val sql_service = """
        CREATE TABLE IF NOT EXISTS `driver_service` (
           `id` INTEGER NOT NULL,
           `pointId` INTEGER NOT NULL,
           `serviceId` INTEGER NOT NULL,
           `title` TEXT NOT NULL,
           `activated` INTEGER NOT NULL,
           PRIMARY KEY(`id`)
        )
    """.trimIndent()

        database.execSQL(sql_service)
    }
}
