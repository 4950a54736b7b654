/*
 * Stores and looks up photo rows through the RoomDatabase it is given. insert runs the private
 * adapter's INSERT OR REPLACE on a writable connection inside a blocking transaction.
 * findPhotosById wraps a read-only query in an RxJava Single; queryPhotos prepares it, binds
 * modelId and type, and turns each matching row into a PhotoEntity.
 */
package app.dao

import kotlin.reflect.KClass
import androidx.room.util.performBlocking
import androidx.room.EntityInsertAdapter
import androidx.room.RxRoom
import androidx.room.RoomDatabase
import app.model.PhotoEntity
import io.reactivex.Single
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class PhotoDaoImpl(private val db: RoomDatabase) : PhotoDao {
  private val insertionAdapter = PhotoInsertionAdapter()

  override fun insert(photo: PhotoEntity) {
    performBlocking(db, false, true) { _connection -> insertPhotoOnConnection(photo, _connection) }
  }

  /**
   * The arguments true, false mean read-only with no transaction. No matching rows give an empty
   * list, not an error.
   */
  override fun findPhotosById(modelId: String, type: String): Single<List<PhotoEntity>> = RxRoom.createSingle(db, true,
      false) {
        _connection -> queryPhotos("SELECT * FROM photo WHERE modelId = ? AND type = ?", modelId, type, _connection) }

  private fun insertPhotoOnConnection(photo: PhotoEntity, connection: SQLiteConnection) {
    insertionAdapter.insert(connection, photo)
  }

  private fun queryPhotos(
    sql: String,
    modelId: String,
    type: String,
    connection: SQLiteConnection
  ): List<PhotoEntity> {
    val statement = connection.prepare(sql)
    try {
      statement.bindText(1, modelId)
      statement.bindText(2, type)
      // Column positions are found by name once before the loop, so the SELECT * column order does
      // not matter. A missing column throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(statement, "url")
      val _columnIndexOfMain: Int = getColumnIndexOrThrow(statement, "main")
      val _columnIndexOfModelId: Int = getColumnIndexOrThrow(statement, "modelId")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(statement, "type")
      val _result: MutableList<PhotoEntity> = mutableListOf()
      // Each step moves to the next row and returns false after the last. Without ORDER BY, the
      // list follows SQLite's row order.
      while (statement.step()) {
        val _item: PhotoEntity
        val _tmpPhotoId: Int
        // The id is read as a Long and narrowed to Int to fit PhotoEntity.
        _tmpPhotoId = statement.getLong(_columnIndexOfId).toInt()
        val _tmpUrl: String
        _tmpUrl = statement.getText(_columnIndexOfUrl)
        val _tmpMain: String
        _tmpMain = statement.getText(_columnIndexOfMain)
        val _tmpModelId: String
        _tmpModelId = statement.getText(_columnIndexOfModelId)
        val _tmpType: String
        _tmpType = statement.getText(_columnIndexOfType)
        _item =
            PhotoEntity(
                id = _tmpPhotoId,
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
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }

  private class PhotoInsertionAdapter : EntityInsertAdapter<PhotoEntity>() {
    protected fun bindPhoto(statement: SQLiteStatement, entity: PhotoEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.url)
      statement.bindText(3, entity.main)
      statement.bindText(4, entity.modelId)
      statement.bindText(5, entity.type)
    }

    /**
     * The id is bound without nullif, so 0 is stored as 0 and a matching id replaces the existing
     * photo.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `photo` (`id`,`url`,`main`,`modelId`,`type`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: PhotoEntity) {
      bindPhoto(statement, entity)
    }
  }
}
