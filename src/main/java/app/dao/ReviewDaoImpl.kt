/*
 * Stores reviews and pages through them using the RoomDatabase it is given. insertReview writes
 * one ReviewEntity through the private adapter on a writable connection in a blocking transaction.
 * findReviewsById returns an RxJava Single holding up to ten reviews for one model id and type,
 * skipping offset rows. queryReviews maps each row column by column and reads the name column into
 * reviewerName.
 */
package app.dao

import kotlin.reflect.KClass
import androidx.room.util.performBlocking
import androidx.room.EntityInsertAdapter
import androidx.room.RxRoom
import androidx.room.RoomDatabase
import app.model.ReviewEntity
import io.reactivex.Single
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class ReviewDaoImpl(private val db: RoomDatabase) : ReviewDao {
  private val insertionAdapter = ReviewInsertionAdapter()

  override fun insertReview(reviewEntity: ReviewEntity) {
    performBlocking(db, false, true) { _connection ->
      insertReviewOnConnection(reviewEntity, _connection)
    }
  }

  /**
   * Pages are fixed at ten rows, and offset counts rows, not pages: offset 0 gives the first ten
   * matches and offset 10 the next ten. There is no ORDER BY, so page contents follow SQLite's row
   * order.
   */
  override fun findReviewsById(
    modelId: String,
    type: String,
    offset: Int
  ): Single<List<ReviewEntity>> = RxRoom.createSingle(db, true, false) { _connection ->
      queryReviews("SELECT * FROM review WHERE modelId = ?  AND type = ? LIMIT 10 OFFSET ?",
      modelId, type, offset, _connection) }

  private fun insertReviewOnConnection(reviewEntity: ReviewEntity, connection: SQLiteConnection) {
    insertionAdapter.insert(connection, reviewEntity)
  }

  private fun queryReviews(
    sql: String,
    modelId: String,
    type: String,
    offset: Int,
    connection: SQLiteConnection
  ): List<ReviewEntity> {
    val statement = connection.prepare(sql)
    try {
      statement.bindText(1, modelId)
      statement.bindText(2, type)
      // offset fills the third placeholder, after modelId and type. SQLite treats a negative
      // offset as 0.
      statement.bindLong(3, offset.toLong())
      // Each column index is resolved by name once, so SELECT * order does not matter, and a
      // missing column throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
      val _columnIndexOfDriverId: Int = getColumnIndexOrThrow(statement, "driverId")
      val _columnIndexOfReviewerName: Int = getColumnIndexOrThrow(statement, "name")
      val _columnIndexOfSurname: Int = getColumnIndexOrThrow(statement, "surname")
      val _columnIndexOfFathername: Int = getColumnIndexOrThrow(statement, "fathername")
      val _columnIndexOfReview: Int = getColumnIndexOrThrow(statement, "review")
      val _columnIndexOfRate: Int = getColumnIndexOrThrow(statement, "rate")
      val _columnIndexOfDataCreated: Int = getColumnIndexOrThrow(statement, "dataCreated")
      val _columnIndexOfModelId: Int = getColumnIndexOrThrow(statement, "modelId")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(statement, "type")
      val _columnIndexOfComment: Int = getColumnIndexOrThrow(statement, "comment")
      val _columnIndexOfAnswered: Int = getColumnIndexOrThrow(statement, "answered")
      val _columnIndexOfDateEdited: Int = getColumnIndexOrThrow(statement, "dateEdited")
      val _result: MutableList<ReviewEntity> = mutableListOf()
      while (statement.step()) {
        val _item: ReviewEntity
        val _tmpReviewId: String
        // The review id is text, read with getText and bound with bindText on insert.
        _tmpReviewId = statement.getText(_columnIndexOfId)
        val _tmpDriverId: Int
        // driverId is stored as an integer and narrowed from Long to Int.
        _tmpDriverId = statement.getLong(_columnIndexOfDriverId).toInt()
        val _tmpReviewerName: String
        _tmpReviewerName = statement.getText(_columnIndexOfReviewerName)
        val _tmpSurname: String
        _tmpSurname = statement.getText(_columnIndexOfSurname)
        val _tmpFathername: String
        _tmpFathername = statement.getText(_columnIndexOfFathername)
        val _tmpReview: String
        _tmpReview = statement.getText(_columnIndexOfReview)
        val _tmpRate: String
        // rate, answered and both dates are plain text, so the mapping needs no converters.
        _tmpRate = statement.getText(_columnIndexOfRate)
        val _tmpDataCreated: String
        _tmpDataCreated = statement.getText(_columnIndexOfDataCreated)
        val _tmpModelId: String
        _tmpModelId = statement.getText(_columnIndexOfModelId)
        val _tmpType: String
        _tmpType = statement.getText(_columnIndexOfType)
        val _tmpComment: String
        _tmpComment = statement.getText(_columnIndexOfComment)
        val _tmpAnswered: String
        _tmpAnswered = statement.getText(_columnIndexOfAnswered)
        val _tmpDateEdited: String
        _tmpDateEdited = statement.getText(_columnIndexOfDateEdited)
        _item =
            ReviewEntity(
                reviewId = _tmpReviewId,
                driverId = _tmpDriverId,
                reviewerName = _tmpReviewerName,
                surname = _tmpSurname,
                fathername = _tmpFathername,
                review = _tmpReview,
                rate = _tmpRate,
                dataCreated = _tmpDataCreated,
                modelId = _tmpModelId,
                type = _tmpType,
                comment = _tmpComment,
                answered = _tmpAnswered,
                dateEdited = _tmpDateEdited,
            )
        _result.add(_item)
      }
      // No matching rows give an empty list; the statement is closed in finally either way.
      return _result
    } finally {
      statement.close()
    }
  }

  companion object {
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }

  private class ReviewInsertionAdapter : EntityInsertAdapter<ReviewEntity>() {
    protected fun bindReview(statement: SQLiteStatement, entity: ReviewEntity) {
      // reviewId is bound as given, so INSERT OR REPLACE overwrites an existing review with the
      // same id.
      statement.bindText(1, entity.reviewId)
      statement.bindLong(2, entity.driverId.toLong())
      statement.bindText(3, entity.reviewerName)
      statement.bindText(4, entity.surname)
      statement.bindText(5, entity.fathername)
      statement.bindText(6, entity.review)
      statement.bindText(7, entity.rate)
      statement.bindText(8, entity.dataCreated)
      statement.bindText(9, entity.modelId)
      statement.bindText(10, entity.type)
      statement.bindText(11, entity.comment)
      statement.bindText(12, entity.answered)
      statement.bindText(13, entity.dateEdited)
    }

    /**
     * The thirteen columns here pair with the thirteen binds in bindReview by position; name
     * receives reviewerName.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `review` (`id`,`driverId`,`name`,`surname`,`fathername`,`review`,`rate`,`dataCreated`,`modelId`,`type`,`comment`,`answered`,`dateEdited`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ReviewEntity) {
      bindReview(statement, entity)
    }
  }
}
