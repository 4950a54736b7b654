/*
 * Binds a UserModelEntity to a 27-column INSERT OR REPLACE on `user`, with placeholders 1 to 27
 * matching the query's column list. No field is checked for null, so every column always receives
 * a value. Text fields use bindText, and the rest use bindLong after toLong().
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.UserModelEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class UserInsertAdapter : EntityInsertAdapter<UserModelEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `user` (`driverId`,`surname`,`name`,`fatherName`,`phone`,`tractorNumber`,`tractorId`,`trailerNumber`,`trailerId`,`promocode`,`t`,`p`,`w`,`m`,`r`,`s`,`shower`,`showerId`,`laundry`,`laundryId`,`cafe`,`cafeId`,`independetDriver`,`chatAllowed`,`bonus`,`partnerName`,`partnersCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: UserModelEntity) {
    // driverId is the first column and goes in as an integer, ahead of eight text columns at 2 to
    // 9.
    statement.bindLong(1, entity.driverId.toLong())
    statement.bindText(2, entity.surname)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.fatherName)
    statement.bindText(5, entity.phone)
    statement.bindText(6, entity.tractorNumber)
    // tractorId and trailerId are bound as text, although showerId, laundryId and cafeId further
    // down are bound as integers.
    statement.bindText(7, entity.tractorId)
    statement.bindText(8, entity.trailerNumber)
    statement.bindText(9, entity.trailerId)
    statement.bindLong(10, entity.promocode.toLong())
    // Columns `t`, `p`, `w`, `m`, `r` and `s` (11 to 16) take t through s in
    // exactly this order; swapping two stores the wrong count without error.
    statement.bindLong(11, entity.t.toLong())
    statement.bindLong(12, entity.p.toLong())
    statement.bindLong(13, entity.w.toLong())
    statement.bindLong(14, entity.m.toLong())
    statement.bindLong(15, entity.r.toLong())
    statement.bindLong(16, entity.s.toLong())
    statement.bindLong(17, entity.shower.toLong())
    statement.bindLong(18, entity.showerId.toLong())
    statement.bindLong(19, entity.laundry.toLong())
    statement.bindLong(20, entity.laundryId.toLong())
    statement.bindLong(21, entity.cafe.toLong())
    statement.bindLong(22, entity.cafeId.toLong())
    statement.bindLong(23, entity.independetDriver.toLong())
    statement.bindLong(24, entity.chatAllowed.toLong())
    statement.bindLong(25, entity.bonus.toLong())
    // partnerName is the only text column after placeholder 9, so the integers on either side of
    // it must keep their indices.
    statement.bindText(26, entity.partnerName)
    statement.bindLong(27, entity.partnersCount.toLong())
  }
}
