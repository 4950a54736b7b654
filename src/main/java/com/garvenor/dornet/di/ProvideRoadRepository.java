/*
 * Builds the RoadRepository through the ApiModule from an ApiService, the RoadDao, an
 * EntityMapper, an ApiClient and a Context.
 */
package com.garvenor.dornet.di;

import app.roads.RoadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.api.ApiClient;
import app.api.ApiService;
import app.dao.RoadDao;
import app.mapper.EntityMapper;

public abstract class ProvideRoadRepository implements Factory {
	/**
	 * Arguments go through to provideRoadRepository unchanged. Context is last here, unlike in
	 * ProvideHistoryRepository.
	 */
	public static RoadRepository provideRoadRepository(ApiModule module, ApiService api, RoadDao dao, EntityMapper syncMapper, ApiClient ktorSyncApi, Context context) {
		// Arguments keep their order except the module, which is the receiver; a null repository
		// throws NullPointerException.
		return Preconditions.checkNotNullFromProvides(module.provideRoadRepository(api, dao, syncMapper, ktorSyncApi, context));
	}
}
