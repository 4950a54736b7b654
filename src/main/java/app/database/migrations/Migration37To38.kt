/*
 * Upgrades version 37 to 38 by rebuilding history_cache as one text row per driver_id.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration37To38: Migration(37, 38) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping first discards cached rows and any older layout. IF NOT EXISTS alone would keep
        // an existing table exactly as it was.
        database.execSQL("DROP TABLE IF EXISTS history_cache")
        val sql_cache_history = """
        CREATE TABLE IF NOT EXISTS `history_cache` (
           `driver_id` INTEGER NOT NULL,
           `cache_history` TEXT NOT NULL,
           PRIMARY KEY(`driver_id`)
        )
    """.trimIndent()
        database.execSQL(sql_cache_history)
    }
}
