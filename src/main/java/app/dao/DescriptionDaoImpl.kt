/*
 * Reads and writes description rows through the RoomDatabase it is given. insert runs the private
 * insert adapter on a writable connection inside a transaction and blocks the caller.
 * findDescriptionByIdAndType builds an RxJava Single that reads the latest row for one model id
 * and type.
 */
package app.dao

import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import com.garvenor.dornet.data.database.entity.DescriptionEntity
import androidx.sqlite.SQLiteStatement
import io.reactivex.Single

class DescriptionDaoImpl(private val db: RoomDatabase) : RoomDescriptionDao {
  private val insertionAdapter = DescriptionInsertionAdapter()

  override fun insert(descriptionEntity: DescriptionEntity) {
    performBlocking(db, false, true) { insertionAdapter.insert(it, descriptionEntity) }
  }

  /**
   * Runs read-only and outside a transaction. ORDER BY id DESC LIMIT 1 keeps the newest match, so
   * with ids 3 and 7 for the same pair only 7 comes back.
   */
  override fun findDescriptionByIdAndType(modelId: String, type: String): Single<DescriptionEntity> =
      RxRoom.createSingle(db, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM description WHERE modelId = ? AND type = ? ORDER BY id DESC LIMIT 1")
        try {
          statement.bindText(1, modelId)
          statement.bindText(2, type)
          // With no match the block yields null, and a Single cannot carry null, so subscribers
          // see an error rather than a value.
          if (statement.step()) {
            DescriptionEntity(
                statement.getLong(getColumnIndexOrThrow(statement, "id")).toInt(),
                statement.getText(getColumnIndexOrThrow(statement, "description")),
                statement.getText(getColumnIndexOrThrow(statement, "modelId")),
                statement.getText(getColumnIndexOrThrow(statement, "type")))
          } else null
        } finally {
          statement.close()
        }
      }

  companion object {
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }

  private class DescriptionInsertionAdapter : EntityInsertAdapter<DescriptionEntity>() {
    protected fun bindEntity(statement: SQLiteStatement, entity: DescriptionEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.description)
      statement.bindText(3, entity.modelId)
      statement.bindText(4, entity.type)
    }

    /**
     * nullif turns an id of 0 into NULL so the database assigns the key; a nonzero id replaces the
     * row with that id.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `description` (`id`,`description`,`modelId`,`type`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DescriptionEntity) {
      bindEntity(statement, entity)
    }
  }
}
