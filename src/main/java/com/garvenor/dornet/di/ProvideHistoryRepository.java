package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.google.gson.Gson;

import app.api.ApiClient;
import app.api.ApiService;
import app.dao.RoadDao;
import app.history.HistoryRepository2;
import app.mapper.EntityMapper;

public abstract class ProvideHistoryRepository implements Factory {
	/**
	 * Arguments go through to provideHistoryRepository in this order. Context comes after gson here,
	 * unlike in the parameter order of ProvideRoadRepository.
	 */
	public static HistoryRepository2 provideHistoryRepository(ApiModule module, ApiService api, RoadDao dao, EntityMapper mapper, Gson gson, Context context, ApiClient ktorSyncApi) {
		return Preconditions.checkNotNullFromProvides(module.provideHistoryRepository(api, dao, mapper, gson, context, ktorSyncApi));
	}
}
