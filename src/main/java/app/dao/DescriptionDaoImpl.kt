package app.dao

import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.garvenor.dornet.data.database.entity.DescriptionEntity
import androidx.sqlite.SQLiteStatement

class DescriptionDaoImpl(private val db: RoomDatabase) : MarkerListener {
  private val insertionAdapter = DescriptionInsertionAdapter()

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
     * nullif turns a bound id of 0 into NULL, so an id of 0 is never stored as 0. On a key
     * conflict, INSERT OR REPLACE overwrites the existing row.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `description` (`id`,`description`,`modelId`,`type`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DescriptionEntity) {
      bindEntity(statement, entity)
    }
  }
}
