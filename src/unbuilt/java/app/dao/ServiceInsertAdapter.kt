package app.dao

import androidx.room.i_2
import app.model.ServiceEntity
import s1.SqliteStatement

/**
 * Builds the insert for ServiceEntity. Placeholders are filled by position, so bind indexes 1 to
 * 18 must follow the column list in createQuery exactly.
 */
class ServiceInsertAdapter : i_2<ServiceEntity>() {
    /**
     * With OR REPLACE, a row that clashes on a unique or primary key is removed and this one is
     * inserted. Saving the same key twice keeps only the latest values.
     */
    protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `service` (`id`,`fense`,`asphalt`,`barrier`,`cctv`,`cafe`,`wc`,`shower`,`laundry`,`sparepartsStore`,`hotel`,`groceryStore`,`truckWash`,`tireFitting`,`wifi`,`sauna`,`parksRefs`,`parksTrals`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SqliteStatement, entity: ServiceEntity) {
        statement.T(1, entity.getId())
        // Int values widen to Long without loss, so each flag reads back unchanged.
        statement.bindLong(2, entity.getFense().toLong())
        statement.bindLong(3, entity.getAsphalt().toLong())
        statement.bindLong(4, entity.getBarrier().toLong())
        statement.bindLong(5, entity.getCctv().toLong())
        statement.bindLong(6, entity.getCafe().toLong())
        statement.bindLong(7, entity.getWc().toLong())
        statement.bindLong(8, entity.getShower().toLong())
        statement.bindLong(9, entity.getLaundry().toLong())
        statement.bindLong(10, entity.getSparepartsStore().toLong())
        statement.bindLong(11, entity.getHotel().toLong())
        statement.bindLong(12, entity.getGroceryStore().toLong())
        statement.bindLong(13, entity.getTruckWash().toLong())
        statement.bindLong(14, entity.getTireFitting().toLong())
        statement.bindLong(15, entity.getWifi().toLong())
        statement.bindLong(16, entity.getSauna().toLong())
        statement.bindLong(17, entity.getParksRefs().toLong())
        statement.bindLong(18, entity.getParksTrals().toLong())
    }
}
