package app.dao

import androidx.room.i_2
import app.model.UserModelEntity
import s1.d_2

@Suppress("DEPRECATION", "unused")
class UserInsertAdapter : i_2<UserModelEntity>() {
  /**
   * INSERT OR REPLACE has SQLite delete any row that conflicts on a unique key and insert this
   * one, so saving again overwrites instead of failing.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `user` (`driverId`,`surname`,`name`,`fatherName`,`phone`,`tractorNumber`,`tractorId`,`trailerNumber`,`trailerId`,`promocode`,`t`,`p`,`w`,`m`,`r`,`s`,`shower`,`showerId`,`laundry`,`laundryId`,`cafe`,`cafeId`,`independetDriver`,`chatAllowed`,`bonus`,`partnerName`,`partnersCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: d_2, entity: UserModelEntity) {
    statement.bindLong(1, entity.driverId)
    statement.T(2, entity.surname)
    statement.T(3, entity.name)
    statement.T(4, entity.fatherName)
    statement.T(5, entity.phone)
    statement.T(6, entity.tractorNumber)
    statement.T(7, entity.tractorId)
    statement.T(8, entity.trailerNumber)
    statement.T(9, entity.trailerId)
    statement.bindLong(10, entity.promocode)
    // Columns `t`, `p`, `w`, `m`, `r` and `s` (11 to 16) take tractorCount through storageCount in
    // exactly this order; swapping two stores the wrong count without error.
    statement.bindLong(11, entity.tractorCount)
    statement.bindLong(12, entity.passengerCount)
    statement.bindLong(13, entity.washerCount)
    statement.bindLong(14, entity.mechanicCount)
    statement.bindLong(15, entity.repairCount)
    statement.bindLong(16, entity.storageCount)
    statement.bindLong(17, entity.showerFlag)
    statement.bindLong(18, entity.showerId)
    statement.bindLong(19, entity.laundryFlag)
    statement.bindLong(20, entity.laundryId)
    statement.bindLong(21, entity.cafeFlag)
    statement.bindLong(22, entity.cafeId)
    statement.bindLong(23, entity.independentDriver)
    statement.bindLong(24, entity.chatAllowed)
    statement.bindLong(25, entity.bonus)
    statement.T(26, entity.partnerName)
    statement.bindLong(27, entity.partnersCount)
  }
}
