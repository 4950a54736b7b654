package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import android.content.Context;

import com.google.gson.Gson;

import app.api.ApiClient;
import app.api.ApiService;
import app.dao.Dao;
import app.history.HistoryRepository2;
import app.mapper.EntityMapper;

public abstract class ProvideApiServiceC implements d_2 {
	/**
	 * Arguments go through to provideSyncManager in this order. Context comes after gson here,
	 * unlike in the parameter order of ProvideDataService.
	 */
	public static HistoryRepository2 provideApiServiceC(ApiModule module, ApiService api, Dao dao, EntityMapper mapper, Gson gson, Context context, ApiClient ktorSyncApi) {
		return (HistoryRepository2) i_2.d(module.provideSyncManager(api, dao, mapper, gson, context, ktorSyncApi));
	}
}
