package app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.N_2
import androidx.room.RoomDatabase
import app.model.ReviewEntity
import ca.m_2
import p1.l_2
import s1.b_2
import s1.d_2
import za.r_2

class ReviewDaoImpl(private val db: RoomDatabase) : RequestSource {
  private val insertionAdapter = ReviewInsertionAdapter()

  /**
   * The adapter uses INSERT OR REPLACE, so a review whose key already exists overwrites the stored
   * one.
   */
  override fun setRequestListener(reviewEntity: ReviewEntity) {
    p1.b_2.d(db, false, true) { _connection ->
      insertReviewOnConnection(reviewEntity, _connection)
    }
  }

  /**
   * Pages hold at most 10 rows, and offset counts rows, not pages. The third page is offset 20.
   */
  override fun fetchPage(
    modelId: String,
    type: String,
    offset: Int
  ): m_2<List<ReviewEntity>> = N_2.a.b(db, true, false) { _connection ->
      queryReviews("SELECT * FROM review WHERE modelId = ?  AND type = ? LIMIT 10 OFFSET ?",
      modelId, type, offset, _connection) }

  private fun insertReviewOnConnection(reviewEntity: ReviewEntity, connection: b_2) {
    insertionAdapter.insert(connection, reviewEntity)
  }

  private fun queryReviews(
    sql: String,
    modelId: String,
    type: String,
    offset: Int,
    connection: b_2
  ): List<ReviewEntity> {
    // The statement is closed in finally, even if binding or reading a row throws.
    val statement = connection.e1(sql)
    try {
      statement.T(1, modelId)
      statement.T(2, type)
      statement.bindLong(3, offset.toLong())
      // Each column index is looked up by name once, before the loop.
      val _columnIndexOfId: Int = l_2.d(statement, "id")
      val _columnIndexOfDriverId: Int = l_2.d(statement, "driverId")
      // The column is named name, but it fills reviewerName.
      val _columnIndexOfReviewerName: Int = l_2.d(statement, "name")
      val _columnIndexOfSurname: Int = l_2.d(statement, "surname")
      val _columnIndexOfFathername: Int = l_2.d(statement, "fathername")
      val _columnIndexOfReview: Int = l_2.d(statement, "review")
      val _columnIndexOfRate: Int = l_2.d(statement, "rate")
      val _columnIndexOfDataCreated: Int = l_2.d(statement, "dataCreated")
      val _columnIndexOfModelId: Int = l_2.d(statement, "modelId")
      val _columnIndexOfType: Int = l_2.d(statement, "type")
      val _columnIndexOfComment: Int = l_2.d(statement, "comment")
      val _columnIndexOfAnswered: Int = l_2.d(statement, "answered")
      val _columnIndexOfDateEdited: Int = l_2.d(statement, "dateEdited")
      val _result: MutableList<ReviewEntity> = mutableListOf()
      while (statement.X0()) {
        val _item: ReviewEntity
        val _tmpReviewId: String
        // The review id is read as text, matching how bindReview binds it.
        _tmpReviewId = statement.q0(_columnIndexOfId)
        val _tmpDriverId: Int
        // driverId is stored as a Long and narrowed to Int here. Values outside the Int range
        // wrap.
        _tmpDriverId = statement.getLong(_columnIndexOfDriverId).toInt()
        val _tmpReviewerName: String
        _tmpReviewerName = statement.q0(_columnIndexOfReviewerName)
        val _tmpSurname: String
        _tmpSurname = statement.q0(_columnIndexOfSurname)
        val _tmpFathername: String
        _tmpFathername = statement.q0(_columnIndexOfFathername)
        val _tmpReview: String
        _tmpReview = statement.q0(_columnIndexOfReview)
        val _tmpRate: String
        _tmpRate = statement.q0(_columnIndexOfRate)
        val _tmpDataCreated: String
        _tmpDataCreated = statement.q0(_columnIndexOfDataCreated)
        val _tmpModelId: String
        _tmpModelId = statement.q0(_columnIndexOfModelId)
        val _tmpType: String
        _tmpType = statement.q0(_columnIndexOfType)
        val _tmpComment: String
        _tmpComment = statement.q0(_columnIndexOfComment)
        val _tmpAnswered: String
        _tmpAnswered = statement.q0(_columnIndexOfAnswered)
        val _tmpDateEdited: String
        _tmpDateEdited = statement.q0(_columnIndexOfDateEdited)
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
      return _result
    } finally {
      statement.close()
    }
  }

  companion object {
    fun emptyList() = r_2.l()
  }

  private class ReviewInsertionAdapter : EntityInsertAdapter<ReviewEntity>() {
    /**
     * All 13 values are bound in the order of the column list in createQuery. Reordering either
     * side shifts data into the wrong columns.
     */
    protected fun bindReview(statement: d_2, entity: ReviewEntity) {
      statement.T(1, entity.reviewId)
      statement.bindLong(2, entity.driverId.toLong())
      statement.T(3, entity.reviewerName)
      statement.T(4, entity.surname)
      statement.T(5, entity.fathername)
      statement.T(6, entity.review)
      statement.T(7, entity.rate)
      statement.T(8, entity.dataCreated)
      statement.T(9, entity.modelId)
      statement.T(10, entity.type)
      statement.T(11, entity.comment)
      statement.T(12, entity.answered)
      statement.T(13, entity.dateEdited)
    }

    /**
     * reviewId is bound as text without nullif, so any id, including a duplicate, replaces the row
     * with that key.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `review` (`id`,`driverId`,`name`,`surname`,`fathername`,`review`,`rate`,`dataCreated`,`modelId`,`type`,`comment`,`answered`,`dateEdited`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: d_2, entity: ReviewEntity) {
      bindReview(statement, entity)
    }
  }
}
