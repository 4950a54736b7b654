package app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.N_2
import androidx.room.RoomDatabase
import app.model.PhotoEntity
import ca.m_2
import p1.l_2
import s1.b_2
import s1.d_2
import za.r_2

class PhotoDaoImpl(private val db: RoomDatabase) : RemoteSource {
  private val insertionAdapter = PhotoInsertionAdapter()

  override fun setCallback(photo: PhotoEntity) {
    p1.b_2.d(db, false, true) { _connection -> insertPhotoOnConnection(photo, _connection) }
  }

  /**
   * Rows must match both modelId and type. If nothing matches, the list is empty.
   */
  override fun fetchUrl(modelId: String, type: String): m_2<List<PhotoEntity>> = N_2.a.b(db, true,
      false) {
        _connection -> queryPhotos("SELECT * FROM photo WHERE modelId = ? AND type = ?", modelId, type, _connection) }

  private fun insertPhotoOnConnection(photo: PhotoEntity, connection: b_2) {
    insertionAdapter.insert(connection, photo)
  }

  private fun queryPhotos(
    sql: String,
    modelId: String,
    type: String,
    connection: b_2
  ): List<PhotoEntity> {
    // The statement is closed in finally, even if binding or reading a row throws.
    val statement = connection.e1(sql)
    try {
      statement.T(1, modelId)
      statement.T(2, type)
      // Column positions are looked up by name once, before the loop, so the order in which SELECT
      // * returns columns does not matter.
      val _columnIndexOfId: Int = l_2.d(statement, "id")
      val _columnIndexOfUrl: Int = l_2.d(statement, "url")
      val _columnIndexOfMain: Int = l_2.d(statement, "main")
      val _columnIndexOfModelId: Int = l_2.d(statement, "modelId")
      val _columnIndexOfType: Int = l_2.d(statement, "type")
      val _result: MutableList<PhotoEntity> = mutableListOf()
      while (statement.X0()) {
        val _item: PhotoEntity
        val _tmpPhotoId: Int
        // The stored id is narrowed from Long to Int. Values outside the Int range wrap.
        _tmpPhotoId = statement.getLong(_columnIndexOfId).toInt()
        val _tmpUrl: String
        _tmpUrl = statement.q0(_columnIndexOfUrl)
        val _tmpMain: String
        _tmpMain = statement.q0(_columnIndexOfMain)
        val _tmpModelId: String
        _tmpModelId = statement.q0(_columnIndexOfModelId)
        val _tmpType: String
        _tmpType = statement.q0(_columnIndexOfType)
        _item =
            PhotoEntity(
                photoId = _tmpPhotoId,
                url = _tmpUrl,
                main = _tmpMain,
                modelId = _tmpModelId,
                type = _tmpType,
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

  private class PhotoInsertionAdapter : EntityInsertAdapter<PhotoEntity>() {
    protected fun bindPhoto(statement: d_2, entity: PhotoEntity) {
      statement.bindLong(1, entity.photoId.toLong())
      statement.T(2, entity.url)
      statement.T(3, entity.main)
      statement.T(4, entity.modelId)
      statement.T(5, entity.type)
    }

    /**
     * No nullif here, so a photoId of 0 is written as 0. A row with the same key is replaced.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `photo` (`id`,`url`,`main`,`modelId`,`type`) VALUES (?,?,?,?,?)"

    override fun bind(statement: d_2, entity: PhotoEntity) {
      bindPhoto(statement, entity)
    }
  }
}
