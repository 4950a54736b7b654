package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.Store2;

public abstract class ProvideDaoA implements d_2 {
	/**
	 * Delegates to provideBonusDao and casts the result to Store2.
	 */
	public static Store2 provideDaoA(DataModule dataModule, AppDatabase db) {
		return (Store2) i_2.d(dataModule.provideBonusDao(db));
	}
}
