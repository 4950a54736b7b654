/*
 * Binds a ParkingEntity to a 33-column INSERT OR REPLACE on `parking`. createQuery fixes the
 * column order, and bind fills placeholders 1 to 33 in that same order, so adding or moving a
 * column means editing both. Nullable text and number fields become SQL NULL when absent. Every
 * other field, including the shower, laundry and cafe groups at the end, is bound directly.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.ParkingEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class ParkingInsertAdapter : EntityInsertAdapter<ParkingEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `parking` (`id`,`name`,`address`,`phone`,`lattitude`,`longtitude`,`road`,`km`,`roadPart`,`roadPartSorting`,`rating`,`count`,`category`,`lr`,`hint`,`uturn`,`ratingPoints`,`reviewsCount`,`favorit`,`showerId`,`showerTitle`,`showerAct`,`laundryId`,`laundryTitle`,`laundryAct`,`cafeTitle`,`cafeId`,`cafeAct`,`parksTrals`,`parksRefs`,`hasCafe`,`hasShower`,`hasHotel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ParkingEntity) {
    statement.bindText(1, entity.id)
    if (entity.name == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, entity.name!!)
    }
    if (entity.address == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, entity.address!!)
    }
    if (entity.phone == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, entity.phone!!)
    }
    statement.bindDouble(5, entity.lattitude)
    statement.bindDouble(6, entity.longtitude)
    if (entity.road == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, entity.road!!)
    }
    statement.bindLong(8, entity.km.toLong())
    if (entity.roadPart == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, entity.roadPart!!)
    }
    statement.bindLong(10, entity.roadPartSorting.toLong())
    // rating and count are bound with no null check, and count goes in as text rather than as a
    // number.
    statement.bindDouble(11, entity.rating)
    statement.bindText(12, entity.count)
    if (entity.category == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, entity.category!!)
    }
    // Because `category` sits at 13, lr, hint and uturn land at 14 to 16 here, one higher than in
    // the mailpoints adapter.
    if (entity.lr == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, entity.lr!!)
    }
    if (entity.hint == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, entity.hint!!)
    }
    if (entity.uturn == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, entity.uturn!!)
    }

    // For example, ratingPoints 4.5 with reviewsCount null binds 4.5 to placeholder 17 and NULL to
    // placeholder 18.
    if (entity.ratingPoints == null) {
      statement.bindNull(17)
    } else {
      statement.bindDouble(17, entity.ratingPoints!!)
    }
    if (entity.reviewsCount == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, entity.reviewsCount!!.toLong())
    }
    if (entity.favorit == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, entity.favorit!!.toLong())
    }
    statement.bindLong(20, entity.showerId.toLong())
    statement.bindText(21, entity.showerTitle)
    statement.bindLong(22, entity.showerAct.toLong())
    statement.bindLong(23, entity.laundryId.toLong())
    statement.bindText(24, entity.laundryTitle)
    statement.bindLong(25, entity.laundryAct.toLong())
    // The cafe group lists cafeTitle before cafeId, unlike the shower and laundry groups, and bind
    // follows the query's order at 26 and 27.
    statement.bindText(26, entity.cafeTitle)
    statement.bindLong(27, entity.cafeId.toLong())
    statement.bindLong(28, entity.cafeAct.toLong())
    statement.bindLong(29, entity.parksTrals.toLong())
    statement.bindLong(30, entity.parksRefs.toLong())
    statement.bindLong(31, entity.hasCafe.toLong())
    statement.bindLong(32, entity.hasShower.toLong())
    statement.bindLong(33, entity.hasHotel.toLong())
  }
}
