/*
 * Builds a ListPresenter from a ListView through the DataModule, passes the result through i_2.d
 * and casts it back.
 */
package com.garvenor.dornet.di;

import list.ListView;

import a9.d_2;
import a9.i_2;

import app.parkinglist.ListPresenter;

public abstract class ProvideDaoD implements d_2 {
	public static ListPresenter provideDaoD(DataModule dataModule, ListView prefs) {
		return (ListPresenter) i_2.d(dataModule.provideListPresenter(prefs));
	}
}
