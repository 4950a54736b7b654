package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.GiveawayDao;

public abstract class ProvideDaoA implements Factory {
	/**
	 * Delegates to provideGiveawayDao and casts the result to GiveawayDao.
	 */
	public static GiveawayDao provideDaoA(DataModule dataModule, AppDatabase db) {
		return (GiveawayDao) Preconditions.checkNotNullFromProvides(dataModule.provideGiveawayDao(db));
	}
}
