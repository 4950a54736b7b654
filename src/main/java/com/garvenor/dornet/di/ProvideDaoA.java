package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.Store2;

public abstract class ProvideDaoA implements Factory {
	/**
	 * Delegates to provideBonusDao and casts the result to Store2.
	 */
	public static Store2 provideDaoA(DataModule dataModule, AppDatabase db) {
		return (Store2) Preconditions.checkNotNullFromProvides(dataModule.provideBonusDao(db));
	}
}
