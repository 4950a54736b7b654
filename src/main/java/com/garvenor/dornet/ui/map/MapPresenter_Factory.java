/*
 * Creates MapPresenter instances on request. The provider given at construction yields a
 * MapInteractor, and newInstance wraps it in a new presenter.
 */
package com.garvenor.dornet.ui.map;

import com.garvenor.dornet.domain.map.MapInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<MapInteractor> mapInteractorProvider;

  public MapPresenter_Factory(Provider<MapInteractor> mapInteractorProvider) {
    this.mapInteractorProvider = mapInteractorProvider;
  }

  @Override
  public MapPresenter get() {
    // The interactor is fetched from the provider on each get(), not once at construction, so the
    // provider's scope decides whether it is reused.
    return newInstance(mapInteractorProvider.get());
  }

  public static MapPresenter_Factory create(Provider<MapInteractor> mapInteractorProvider) {
    return new MapPresenter_Factory(mapInteractorProvider);
  }

  public static MapPresenter newInstance(MapInteractor mapInteractor) {
    return new MapPresenter(mapInteractor);
  }
}
