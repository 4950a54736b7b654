package com.garvenor.dornet.di;

import app.roads.RoadRepository;

import a9.d_2;
import a9.i_2;

import android.content.Context;

import app.api.ApiClient;
import app.api.ApiService;
import app.dao.Dao;
import app.mapper.EntityMapper;

public abstract class ProvideDataService implements d_2 {
	/**
	 * Arguments go through to provideSyncRepository unchanged. Context is last here, unlike in
	 * ProvideApiServiceC.
	 */
	public static RoadRepository provideDataService(ApiModule module, ApiService api, Dao dao, EntityMapper syncMapper, ApiClient ktorSyncApi, Context context) {
		return (RoadRepository) i_2.d(module.provideSyncRepository(api, dao, syncMapper, ktorSyncApi, context));
	}
}
