package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.RequestSource;

public abstract class ProvideDaoH implements d_2 {
	/**
	 * Delegates to provideTransactionDao and casts the result to RequestSource.
	 */
	public static RequestSource provideDaoH(DataModule dataModule, AppDatabase db) {
		return (RequestSource) i_2.d(dataModule.provideTransactionDao(db));
	}
}
