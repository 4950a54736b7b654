package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.Dao;

public abstract class ProvideDaoG implements d_2 {
	/**
	 * Delegates to provideDataDao and casts the result to Dao.
	 */
	public static Dao provideDaoG(DataModule dataModule, AppDatabase db) {
		return (Dao) i_2.d(dataModule.provideDataDao(db));
	}
}
