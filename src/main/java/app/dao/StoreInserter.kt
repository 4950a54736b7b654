/*
 * Writes a StoreEntity as one row of `store` using an INSERT OR REPLACE with 19 placeholders.
 * Room's EntityInsertAdapter prepares the statement from createQuery and calls bind for each
 * entity. bind passes straight to bindEntity, whose index numbers must stay in step with the
 * column list so that each value lands in its own column.
 */
package app.dao

import androidx.room.EntityInsertAdapter

import androidx.sqlite.SQLiteStatement

import app.model.StoreEntity

class StoreInserter internal constructor() : EntityInsertAdapter<StoreEntity>() {
  /**
   * Each optional property is read into a local so the compiler can smart-cast it, and a null
   * binds SQL NULL. For example, a null ratingPoints puts NULL at index 17 instead of a double.
   */
  protected fun bindEntity(statement: SQLiteStatement, entity: StoreEntity) {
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
    // The coordinates bind as doubles at indexes 5 and 6. km (index 8) and roadPartSorting (index
    // 10) are stored as integers through toLong().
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
  }

  /**
   * Only delegates to bindEntity. The cast repeats the declared StoreEntity type.
   */
  public override fun bind(statement: SQLiteStatement, entity: StoreEntity) {
    bindEntity(statement, entity as StoreEntity)
  }

  /**
   * OR REPLACE means a row that conflicts on a unique or primary key takes the place of the stored
   * row instead of failing.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `store` (`id`,`name`,`address`,`phone`,`lattitude`,`longtitude`,`road`,`km`,`roadPart`,`roadPartSorting`,`rating`,`count`,`lr`,`hint`,`uturn`,`workingHours`,`ratingPoints`,`reviewsCount`,`favorit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
