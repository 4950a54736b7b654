/*
 * Stores a UserCacheEntity in `client_cache`, where a row that clashes on a unique or primary-key
 * column is replaced instead of failing the insert.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.UserCacheEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class ClientCacheInsertAdapter : EntityInsertAdapter<UserCacheEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `client_cache` (`id`,`cache_user`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: UserCacheEntity) {
    // The property userId fills the `id` column.
    statement.bindLong(1, entity.userId.toLong())
    statement.bindText(2, entity.cacheUser)
  }
}
