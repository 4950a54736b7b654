package app.db.migration

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.driver.SupportSQLiteConnection

/**
 * Any connection that is not a SupportSQLiteConnection throws NotImplementedError, so subclasses using other connection types must
 * override migrate2.
 */
abstract class SchemaMigration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {

    // Only connections that wrap a support database can be migrated here.
    open fun migrate2(connection: SQLiteConnection) {
        if (connection !is SupportSQLiteConnection) {
            throw NotImplementedError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.")
        }

        runMigration(connection.db)
    }

    abstract fun runMigration(connection: SupportSQLiteDatabase)
}
