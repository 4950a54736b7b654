package app.dao

import androidx.room.i_2
import app.model.CompanyCacheEntity
import s1.d_2

@Suppress("DEPRECATION", "unused")
class CompanyCacheInsertAdapter : i_2<CompanyCacheEntity>() {
  /**
   * Property companyId fills `id`; a conflicting row is deleted before the new cache is inserted.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `company_cache` (`id`,`cache_company`) VALUES (?,?)"

  protected override fun bind(statement: d_2, entity: CompanyCacheEntity) {
    statement.bindLong(1, entity.companyId)
    statement.T(2, entity.cacheCompany)
  }
}
