/*
 * Builds the INSERT OR REPLACE statement for driver_service and fills its five placeholders from a
 * DriverServiceEntity. Through nullif, an id of 0 is stored as NULL instead of 0, and any other id
 * is written as given.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.DriverServiceEntity
import androidx.sqlite.SQLiteStatement

class DriverServiceInsertAdapter : EntityInsertAdapter<DriverServiceEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `driver_service` (`id`,`pointId`,`serviceId`,`title`,`activated`) VALUES (nullif(?, 0),?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DriverServiceEntity) {
        // The id goes to placeholder 1, which is the argument of nullif(?, 0).
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.pointId.toLong())
        statement.bindLong(3, entity.serviceId.toLong())
        statement.bindText(4, entity.title)
        statement.bindLong(5, entity.activated.toLong())
    }
}
