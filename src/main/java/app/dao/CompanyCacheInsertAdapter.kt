/*
 * Writes a CompanyCacheEntity to `company_cache` with INSERT OR REPLACE, binding companyId as an
 * integer and cacheCompany as text.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.CompanyCacheEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class CompanyCacheInsertAdapter : EntityInsertAdapter<CompanyCacheEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `company_cache` (`id`,`cache_company`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: CompanyCacheEntity) {
    // Column `id` receives companyId, converted by toLong() for bindLong.
    statement.bindLong(1, entity.companyId.toLong())
    statement.bindText(2, entity.cacheCompany)
  }
}
