/*
 * Supplies the GiveawayDao that the DataModule takes from the AppDatabase.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.GiveawayDao;

public abstract class ProvideGiveawayDao implements Factory {
	/**
	 * Delegates to provideGiveawayDao.
	 */
	public static GiveawayDao provideGiveawayDao(DataModule dataModule, AppDatabase db) {
		// A null DAO from the module throws NullPointerException instead of being returned.
		return Preconditions.checkNotNullFromProvides(dataModule.provideGiveawayDao(db));
	}
}
