package app.dao

import androidx.room.i_2
import app.model.DriverServiceEntity
import s1.SqliteStatement

class DriverServiceInsertAdapter : i_2<DriverServiceEntity>() {
    /**
     * nullif stores an id of 0 as NULL. If id is the integer primary key, SQLite then assigns a
     * fresh id, so 0 marks a new row.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `driver_service` (`id`,`pointId`,`serviceId`,`title`,`activated`) VALUES (nullif(?, 0),?,?,?,?)"

    protected override fun bind(statement: SqliteStatement, entity: DriverServiceEntity) {
        statement.bindLong(1, entity.getId().toLong())
        statement.bindLong(2, entity.getPointId().toLong())
        statement.bindLong(3, entity.getServiceId().toLong())
        statement.T(4, entity.getTitle())
        statement.bindLong(5, entity.getActivated().toLong())
    }
}
