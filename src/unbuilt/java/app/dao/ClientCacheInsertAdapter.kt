package app.dao

import androidx.room.i_2
import app.model.UserCacheEntity
import s1.d_2

@Suppress("DEPRECATION", "unused")
class ClientCacheInsertAdapter : i_2<UserCacheEntity>() {
  /**
   * Property userId goes to column `id`, and cacheUser to `cache_user`, in that order.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `client_cache` (`id`,`cache_user`) VALUES (?,?)"

  protected override fun bind(statement: d_2, entity: UserCacheEntity) {
    statement.bindLong(1, entity.userId)
    statement.T(2, entity.cacheUser)
  }
}
