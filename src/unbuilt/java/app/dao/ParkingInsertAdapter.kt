package app.dao

import androidx.room.i_2
import app.model.ParkingEntity
import s1.d_2

@Suppress("DEPRECATION", "unused")
class ParkingInsertAdapter : i_2<ParkingEntity>() {
  /**
   * Thirty-three placeholders in column order; the first nineteen match `tech_inspection` except
   * that `category` sits at 13 where that table has `workingHours`, which moves `lr`, `hint` and
   * `uturn` one place later.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `parking` (`id`,`name`,`address`,`phone`,`lattitude`,`longtitude`,`road`,`km`,`roadPart`,`roadPartSorting`,`rating`,`count`,`category`,`lr`,`hint`,`uturn`,`ratingPoints`,`reviewsCount`,`favorit`,`showerId`,`showerTitle`,`showerAct`,`laundryId`,`laundryTitle`,`laundryAct`,`cafeTitle`,`cafeId`,`cafeAct`,`parksTrals`,`parksRefs`,`hasCafe`,`hasShower`,`hasHotel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: d_2, entity: ParkingEntity) {
    // The property parkingId is the value written to column `id`.
    statement.T(1, entity.parkingId)
    if (entity.name == null) {
      statement.bindNull(2)
    } else {
      statement.T(2, entity.name)
    }
    if (entity.address == null) {
      statement.bindNull(3)
    } else {
      statement.T(3, entity.address)
    }
    if (entity.phone == null) {
      statement.bindNull(4)
    } else {
      statement.T(4, entity.phone)
    }
    statement.bindDouble(5, entity.latitude)
    statement.bindDouble(6, entity.longitude)
    if (entity.road == null) {
      statement.bindNull(7)
    } else {
      statement.T(7, entity.road)
    }
    statement.bindLong(8, entity.km)
    if (entity.roadPart == null) {
      statement.bindNull(9)
    } else {
      statement.T(9, entity.roadPart)
    }
    statement.bindLong(10, entity.roadPartSorting)
    statement.bindDouble(11, entity.rating)
    statement.T(12, entity.count)
    if (entity.category == null) {
      statement.bindNull(13)
    } else {
      statement.T(13, entity.category)
    }
    if (entity.lr == null) {
      statement.bindNull(14)
    } else {
      statement.T(14, entity.lr)
    }
    if (entity.hint == null) {
      statement.bindNull(15)
    } else {
      statement.T(15, entity.hint)
    }
    if (entity.uturn == null) {
      statement.bindNull(16)
    } else {
      statement.T(16, entity.uturn)
    }

    if (entity.ratingPoints == null) {
      statement.bindNull(17)
    } else {
      statement.bindDouble(17, entity.ratingPoints)
    }
    if (entity.reviewsCount == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, entity.reviewsCount.toLong())
    }
    if (entity.favorit == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, entity.favorit.toLong())
    }
    // From 20 on, every field is bound without a null check, including the title fields at 21, 24
    // and 26.
    statement.bindLong(20, entity.showerId)
    statement.T(21, entity.showerTitle)
    statement.bindLong(22, entity.showerAct)
    statement.bindLong(23, entity.laundryId)
    statement.T(24, entity.laundryTitle)
    statement.bindLong(25, entity.laundryAct)
    statement.T(26, entity.cafeTitle)
    statement.bindLong(27, entity.cafeId)
    statement.bindLong(28, entity.cafeAct)
    // Columns 29 to 33 are all bound as longs in list order; inserting a column here means
    // renumbering every later index up to 33.
    statement.bindLong(29, entity.parksTrals)
    statement.bindLong(30, entity.parksRefs)
    statement.bindLong(31, entity.hasCafe)
    statement.bindLong(32, entity.hasShower)
    statement.bindLong(33, entity.hasHotel)
  }
}
