package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.api.ApiClient;
import app.api.ApiService;
import app.dao.RoadDao;
import app.dao.GiveawayDao;
import app.driver.DriverRepository;
import app.mapper.EntityMapper;
import app.mapper.GiveawayMapper;
import app.util.RatePreferences;

import com.garvenor.dornet.notification.push.PushRegistrar;

public abstract class ProvideDriverRepository implements Factory {
	/**
	 * Arguments go straight through to provideDriverRepository in the same order. Several parameter
	 * names differ from their types, so match by position and type, not by name.
	 */
	public static DriverRepository provideDriverRepository(ApiModule module, Context context, ApiService ktorApi, RoadDao userDao, EntityMapper syncMapper, GiveawayDao rateDao, GiveawayMapper citySettingDao, RatePreferences sharedPrefs, ApiClient apiService, PushRegistrar pushTokenApi) {
		return Preconditions.checkNotNullFromProvides(module.provideDriverRepository(context, ktorApi, userDao, syncMapper, rateDao, citySettingDao, sharedPrefs, apiService, pushTokenApi));
	}
}
