/*
 * Binds a MailPointEntity to a 16-column INSERT OR REPLACE on `mailpoints`. createQuery fixes the
 * column order, and bind fills placeholders 1 to 16 in that same order, so both must change
 * together when a column is added or moved. Nullable properties become SQL NULL, while id,
 * lattitude, longtitude, km and roadPartSorting are always bound as values.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.MailPointEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class MailpointsInsertAdapter : EntityInsertAdapter<MailPointEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `mailpoints` (`id`,`name`,`address`,`phone`,`lattitude`,`longtitude`,`road`,`km`,`roadPart`,`roadPartSorting`,`lr`,`hint`,`uturn`,`ratingPoints`,`reviewsCount`,`favorit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: MailPointEntity) {
    statement.bindText(1, entity.id)
    // Each nullable field follows this shape: a null name binds NULL to placeholder 2, and
    // otherwise its text; the `!!` only repeats the null check just made.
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
    // km and roadPartSorting are sent through bindLong, so toLong() converts them first.
    statement.bindLong(8, entity.km.toLong())
    if (entity.roadPart == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, entity.roadPart!!)
    }
    statement.bindLong(10, entity.roadPartSorting.toLong())
    if (entity.lr == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, entity.lr!!)
    }
    if (entity.hint == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, entity.hint!!)
    }
    if (entity.uturn == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, entity.uturn!!)
    }
    // ratingPoints goes in as a REAL via bindDouble, while reviewsCount and favorit go in as
    // integers; each is still NULL when absent.
    if (entity.ratingPoints == null) {
      statement.bindNull(14)
    } else {
      statement.bindDouble(14, entity.ratingPoints!!)
    }
    if (entity.reviewsCount == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, entity.reviewsCount!!.toLong())
    }
    if (entity.favorit == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, entity.favorit!!.toLong())
    }
  }
}
