package app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.model.Description
import s1.d_2
import za.r_2

class DescriptionDaoImpl(private val db: RoomDatabase) : MarkerListener {
  private val insertionAdapter = DescriptionInsertionAdapter()

  companion object {
    fun emptyList() = r_2.l()
  }

  private class DescriptionInsertionAdapter : EntityInsertAdapter<Description>() {
    // Binding a description is not supported and always throws.
    protected fun bindEntity(statement: d_2, entity: Description) {
      throw NullPointerException()
    }

    /**
     * nullif turns a bound id of 0 into NULL, so an id of 0 is never stored as 0. On a key
     * conflict, INSERT OR REPLACE overwrites the existing row.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `description` (`id`,`description`,`modelId`,`type`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: d_2, entity: Description) {
      bindEntity(statement, entity)
    }
  }
}
