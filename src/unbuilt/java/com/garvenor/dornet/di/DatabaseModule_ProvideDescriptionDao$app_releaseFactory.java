/*
 * Supplies DescriptionDao by asking the AppDatabase provider for a database on every get() and
 * passing it to DatabaseModule.provideDescriptionDao$app_release. A Factory can be built with
 * create, or the static helper can run the provision without one.
 */
package com.garvenor.dornet.di;

import com.garvenor.dornet.data.database.AppDatabase;
import com.garvenor.dornet.data.database.dao.DescriptionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDescriptionDao$app_releaseFactory implements Factory<DescriptionDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideDescriptionDao$app_releaseFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DescriptionDao get() {
    // No caching happens here, so each get() calls the module method again with a database from
    // the provider.
    return provideDescriptionDao$app_release(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDescriptionDao$app_releaseFactory create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDescriptionDao$app_releaseFactory(module, databaseProvider);
  }

  public static DescriptionDao provideDescriptionDao$app_release(DatabaseModule instance,
      AppDatabase database) {
    // A null from the module method triggers an exception here rather than passing null into
    // dependent code.
    return Preconditions.checkNotNullFromProvides(instance.provideDescriptionDao$app_release(database));
  }
}
