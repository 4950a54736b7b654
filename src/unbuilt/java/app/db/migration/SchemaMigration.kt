package app.db.migration

import s1.b_2
import t1.c_2
import v1.a_2
import ya.n

/**
 * Any connection that is not an a_2 throws n, so subclasses using other connection types must
 * override migrate2.
 */
abstract class SchemaMigration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {

    // Only connections that wrap a support database can be migrated here.
    open fun migrate2(connection: b_2) {
        if (connection !is a_2) {
            throw n("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.")
        }

        runMigration(connection.a())
    }

    abstract fun runMigration(connection: c_2)
}
