/*
 * Writes a WashEntity as a row of `wash` through an INSERT OR REPLACE with 25 placeholders. Room's
 * EntityInsertAdapter prepares that statement from createQuery and calls bind for each entity, and
 * bind defers to bindEntity. The first 19 positions repeat the shared point layout, and six more
 * integer columns follow `favorit`. Each bind index has to stay aligned with the column list.
 */
package app.dao

import androidx.room.EntityInsertAdapter

import androidx.sqlite.SQLiteStatement

import app.model.WashEntity

class WashInserter internal constructor() : EntityInsertAdapter<WashEntity>() {
  /**
   * Nullable properties are read once into locals so the compiler can smart-cast them. A null
   * binds SQL NULL; for example, a null uturn writes NULL at index 15.
   */
  protected fun bindEntity(statement: SQLiteStatement, entity: WashEntity) {
    statement.bindText(1, entity.id)
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpName)
    }
    val _tmpAddress: String? = entity.address
    if (_tmpAddress == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpAddress)
    }
    val _tmpPhone: String? = entity.phone
    if (_tmpPhone == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpPhone)
    }
    statement.bindDouble(5, entity.lattitude)
    statement.bindDouble(6, entity.longtitude)
    val _tmpRoad: String? = entity.road
    if (_tmpRoad == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpRoad)
    }
    statement.bindLong(8, entity.km.toLong())
    val _tmpRoadPart: String? = entity.roadPart
    if (_tmpRoadPart == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpRoadPart)
    }
    statement.bindLong(10, entity.roadPartSorting.toLong())
    statement.bindDouble(11, entity.rating)
    // count is bound as text with no null branch.
    statement.bindText(12, entity.count)
    val _tmpLr: String? = entity.lr
    if (_tmpLr == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpLr)
    }
    val _tmpHint: String? = entity.hint
    if (_tmpHint == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpHint)
    }
    val _tmpUturn: String? = entity.uturn
    if (_tmpUturn == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpUturn)
    }
    val _tmpWorkingHours: String? = entity.workingHours
    if (_tmpWorkingHours == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpWorkingHours)
    }
    val _tmpRatingPoints: Double? = entity.ratingPoints
    if (_tmpRatingPoints == null) {
      statement.bindNull(17)
    } else {
      statement.bindDouble(17, _tmpRatingPoints)
    }
    val _tmpReviewsCount: Int? = entity.reviewsCount
    if (_tmpReviewsCount == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmpReviewsCount.toLong())
    }
    val _tmpFavorit: Int? = entity.favorit
    if (_tmpFavorit == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpFavorit.toLong())
    }
    // Indexes 20 to 25 are steamingTank, sanitaryTrailer, washTank, cabinDryClean, lcv and warmUp,
    // each bound as an integer via toLong(). A new column appended here would take index 26 and
    // the 26th position in the query.
    statement.bindLong(20, entity.steamingTank.toLong())
    statement.bindLong(21, entity.sanitaryTrailer.toLong())
    statement.bindLong(22, entity.washTank.toLong())
    statement.bindLong(23, entity.cabinDryClean.toLong())
    statement.bindLong(24, entity.lcv.toLong())
    statement.bindLong(25, entity.warmUp.toLong())
  }

  /**
   * Only forwards to bindEntity. The cast matches the declared WashEntity parameter.
   */
  public override fun bind(statement: SQLiteStatement, entity: WashEntity) {
    bindEntity(statement, entity as WashEntity)
  }

  /**
   * With OR REPLACE, a row that collides on a unique or primary key replaces the stored one
   * instead of failing.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `wash` (`id`,`name`,`address`,`phone`,`lattitude`,`longtitude`,`road`,`km`,`roadPart`,`roadPartSorting`,`rating`,`count`,`lr`,`hint`,`uturn`,`workingHours`,`ratingPoints`,`reviewsCount`,`favorit`,`steamingTank`,`sanitaryTrailer`,`washTank`,`cabinDryClean`,`lcv`,`warmUp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
