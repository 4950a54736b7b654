/*
 * Supplies the PushAckEventDao that the DataModule takes from the AppDatabase.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.PushAckEventDao;

public abstract class ProvidePushAckEventDao implements Factory {
	/**
	 * Delegates to providePushAckEventDao.
	 */
	public static PushAckEventDao providePushAckEventDao(DataModule dataModule, AppDatabase db) {
		// The module's result is returned unchanged; if it is null, NullPointerException is
		// thrown.
		return Preconditions.checkNotNullFromProvides(dataModule.providePushAckEventDao(db));
	}
}
