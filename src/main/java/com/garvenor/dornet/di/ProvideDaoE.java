package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.RemoteSource;

public abstract class ProvideDaoE implements Factory {
	/**
	 * Delegates to provideSettingsDao and casts the result to RemoteSource.
	 */
	public static RemoteSource provideDaoE(DataModule dataModule, AppDatabase db) {
		return (RemoteSource) Preconditions.checkNotNullFromProvides(dataModule.provideSettingsDao(db));
	}
}
