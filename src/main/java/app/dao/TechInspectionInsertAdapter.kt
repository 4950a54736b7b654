/*
 * Binds a TechInspectionEntity to a 19-column INSERT OR REPLACE on `tech_inspection`, with
 * placeholders 1 to 19 following the query's column list. Nullable fields become SQL NULL when
 * absent, while id, the coordinates, km, roadPartSorting, rating and count are bound directly.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.TechInspectionEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class TechInspectionInsertAdapter : EntityInsertAdapter<TechInspectionEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `tech_inspection` (`id`,`name`,`address`,`phone`,`lattitude`,`longtitude`,`road`,`km`,`roadPart`,`roadPartSorting`,`rating`,`count`,`lr`,`hint`,`uturn`,`workingHours`,`ratingPoints`,`reviewsCount`,`favorit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: TechInspectionEntity) {
    statement.bindText(1, entity.id)
    // Each nullable field is checked and then bound as either NULL or its value at the same index;
    // for example, a null name puts NULL at placeholder 2.
    if (entity.name == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, entity.name)
    }
    if (entity.address == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, entity.address)
    }
    if (entity.phone == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, entity.phone)
    }
    statement.bindDouble(5, entity.lattitude)
    statement.bindDouble(6, entity.longtitude)
    if (entity.road == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, entity.road)
    }
    statement.bindLong(8, entity.km.toLong())
    if (entity.roadPart == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, entity.roadPart)
    }
    statement.bindLong(10, entity.roadPartSorting.toLong())
    statement.bindDouble(11, entity.rating)
    statement.bindText(12, entity.count)
    // Without a `category` column, lr, hint and uturn sit at 13 to 15, one lower than in the
    // parking adapter, so indices cannot be copied between the two.
    if (entity.lr == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, entity.lr)
    }
    if (entity.hint == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, entity.hint)
    }
    if (entity.uturn == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, entity.uturn)
    }
    // workingHours appears only in this adapter and takes placeholder 16, which pushes
    // ratingPoints, reviewsCount and favorit to 17 to 19.
    if (entity.workingHours == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, entity.workingHours)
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
  }
}
