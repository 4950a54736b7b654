/*
 * Supplies BonusDao to the graph. get() obtains an AppDatabase from its provider on every call and
 * hands it to DatabaseModule.provideBonusDao$app_release. The static create builds a reusable
 * Factory, and the static helper calls the provision directly.
 */
package com.garvenor.dornet.di;

import com.garvenor.dornet.data.database.AppDatabase;
import com.garvenor.dornet.data.database.dao.BonusDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBonusDao$app_releaseFactory implements Factory<BonusDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideBonusDao$app_releaseFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BonusDao get() {
    // The database is fetched again on each call; whether it is the same instance depends on the
    // provider's scoping.
    return provideBonusDao$app_release(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideBonusDao$app_releaseFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideBonusDao$app_releaseFactory(module, databaseProvider);
  }

  public static BonusDao provideBonusDao$app_release(DatabaseModule instance,
      AppDatabase database) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null BonusDao.
    return Preconditions.checkNotNullFromProvides(instance.provideBonusDao$app_release(database));
  }
}
