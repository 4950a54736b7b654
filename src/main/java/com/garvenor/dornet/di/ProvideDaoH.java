package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.RequestSource;

public abstract class ProvideDaoH implements Factory {
	/**
	 * Delegates to provideTransactionDao and casts the result to RequestSource.
	 */
	public static RequestSource provideDaoH(DataModule dataModule, AppDatabase db) {
		return (RequestSource) Preconditions.checkNotNullFromProvides(dataModule.provideTransactionDao(db));
	}
}
