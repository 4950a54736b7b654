/*
 * Binds a RenleToEntity into an INSERT OR REPLACE on `renleto`. Room's EntityInsertAdapter
 * prepares the statement from createQuery and calls bind once per entity. bind defers to
 * bindEntity, which fills indexes 1 to 24 in the order the columns are listed. The first 19
 * columns follow the same layout as the other point inserters, and five integer columns are
 * appended after `favorit`.
 */
package app.dao

import androidx.room.EntityInsertAdapter

import androidx.sqlite.SQLiteStatement

import app.model.RenleToEntity

/**
 * Writes one RenleToEntity as a row of `renleto`. The query has 24 placeholders, and every
 * index is bound on each call.
 */
class RenleToInserter internal constructor() : EntityInsertAdapter<RenleToEntity>() {
  /**
   * A nullable property is read once into a local, which lets the compiler smart-cast it in the
   * else branch. For example, a null hint writes NULL at index 14, and a present one writes its
   * text there.
   */
  protected fun bindEntity(statement: SQLiteStatement, entity: RenleToEntity) {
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
    // Here count is nullable and gets the same null branch as the other optional text. So a null
    // count stores NULL at index 12, while the other inserters bind count as text without this
    // check.
    val _tmpCount: String? = entity.count
    if (_tmpCount == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpCount)
    }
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
    // Indexes 20 to 24 hold balancing, regrooving, hotRepair, sellsTiresRims and lcv1416, each
    // bound as an integer via toLong(). Adding a column means giving it the next index here and
    // the matching position in the query.
    statement.bindLong(20, entity.balancing.toLong())
    statement.bindLong(21, entity.regrooving.toLong())
    statement.bindLong(22, entity.hotRepair.toLong())
    statement.bindLong(23, entity.sellsTiresRims.toLong())
    statement.bindLong(24, entity.lcv1416.toLong())
  }

  /**
   * Any argument that is not a RenleToEntity throws ClassCastException here.
   */
  public override fun bind(statement: SQLiteStatement, entity: RenleToEntity) {
    bindEntity(statement, entity as RenleToEntity)
  }

  /**
   * With OR REPLACE, a conflicting unique or primary key makes the new row replace the existing
   * one instead of aborting the insert.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `renleto` (`id`,`name`,`address`,`phone`,`lattitude`,`longtitude`,`road`,`km`,`roadPart`,`roadPartSorting`,`rating`,`count`,`lr`,`hint`,`uturn`,`workingHours`,`ratingPoints`,`reviewsCount`,`favorit`,`balancing`,`regrooving`,`hotRepair`,`sellsTiresRims`,`lcv1416`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
