package app.dao

import androidx.room.i_2
import app.model.MailPointEntity
import s1.d_2

@Suppress("DEPRECATION", "unused")
class MailpointsInsertAdapter : i_2<MailPointEntity>() {
  /**
   * Sixteen placeholders; with no `rating`, `count` or `workingHours`, `lr` sits at 11 here rather
   * than 13 as in `tech_inspection`.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `mailpoints` (`id`,`name`,`address`,`phone`,`lattitude`,`longtitude`,`road`,`km`,`roadPart`,`roadPartSorting`,`lr`,`hint`,`uturn`,`ratingPoints`,`reviewsCount`,`favorit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: d_2, entity: MailPointEntity) {
    statement.T(1, entity.id)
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
    statement.bindDouble(5, entity.lattitude)
    statement.bindDouble(6, entity.longtitude)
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
    if (entity.lr == null) {
      statement.bindNull(11)
    } else {
      statement.T(11, entity.lr)
    }
    if (entity.hint == null) {
      statement.bindNull(12)
    } else {
      statement.T(12, entity.hint)
    }
    if (entity.uturn == null) {
      statement.bindNull(13)
    } else {
      statement.T(13, entity.uturn)
    }
    // ratingPoints, reviewsCount and favorit may store NULL rather than a number, so code reading
    // these three columns must accept NULL.
    if (entity.ratingPoints == null) {
      statement.bindNull(14)
    } else {
      statement.bindDouble(14, entity.ratingPoints)
    }
    if (entity.reviewsCount == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, entity.reviewsCount.toLong())
    }
    if (entity.favorit == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, entity.favorit.toLong())
    }
  }
}
