package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.MarkerListener;

public abstract class ProvideDaoB implements d_2 {
	/**
	 * Delegates to provideJ0Dao and casts the result to MarkerListener.
	 */
	public static MarkerListener provideDaoB(DataModule dataModule, AppDatabase db) {
		return (MarkerListener) i_2.d(dataModule.provideJ0Dao(db));
	}
}
