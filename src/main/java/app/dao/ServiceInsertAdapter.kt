/*
 * Builds the INSERT OR REPLACE statement for the service table's eighteen columns and binds one
 * ServiceEntity into it. Unlike driver_service, there is no nullif, so the text id is always
 * written exactly as given. Each Int flag is widened to Long for bindLong, which never loses a
 * value.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.ServiceEntity
import androidx.sqlite.SQLiteStatement

class ServiceInsertAdapter : EntityInsertAdapter<ServiceEntity>() {
    protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `service` (`id`,`fense`,`asphalt`,`barrier`,`cctv`,`cafe`,`wc`,`shower`,`laundry`,`sparepartsStore`,`hotel`,`groceryStore`,`truckWash`,`tireFitting`,`wifi`,`sauna`,`parksRefs`,`parksTrals`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ServiceEntity) {
        // Placeholders are positional and 1-based and must follow the column list in createQuery.
        // Adding a column means changing the query, these indexes and the row mapping in
        // RoomServiceDao.findServicesById together.
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.fense.toLong())
        statement.bindLong(3, entity.asphalt.toLong())
        statement.bindLong(4, entity.barrier.toLong())
        statement.bindLong(5, entity.cctv.toLong())
        statement.bindLong(6, entity.cafe.toLong())
        statement.bindLong(7, entity.wc.toLong())
        statement.bindLong(8, entity.shower.toLong())
        statement.bindLong(9, entity.laundry.toLong())
        statement.bindLong(10, entity.sparepartsStore.toLong())
        statement.bindLong(11, entity.hotel.toLong())
        statement.bindLong(12, entity.groceryStore.toLong())
        statement.bindLong(13, entity.truckWash.toLong())
        statement.bindLong(14, entity.tireFitting.toLong())
        statement.bindLong(15, entity.wifi.toLong())
        statement.bindLong(16, entity.sauna.toLong())
        statement.bindLong(17, entity.parksRefs.toLong())
        statement.bindLong(18, entity.parksTrals.toLong())
    }
}
