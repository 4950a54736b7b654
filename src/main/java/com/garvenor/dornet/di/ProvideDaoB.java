package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.MarkerListener;

public abstract class ProvideDaoB implements Factory {
	/**
	 * Delegates to provideJ0Dao and casts the result to MarkerListener.
	 */
	public static MarkerListener provideDaoB(DataModule dataModule, AppDatabase db) {
		return (MarkerListener) Preconditions.checkNotNullFromProvides(dataModule.provideJ0Dao(db));
	}
}
