package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.ActDocumentDao;

public abstract class ProvideDaoC implements d_2 {
	/**
	 * Delegates to provideLookupDao and casts the result to ActDocumentDao.
	 */
	public static ActDocumentDao provideDaoC(DataModule dataModule, AppDatabase db) {
		return (ActDocumentDao) i_2.d(dataModule.provideLookupDao(db));
	}
}
