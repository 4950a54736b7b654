/*
 * Supplies QrPresenter objects to Dagger. get() fetches a QrInteractor from the stored provider
 * and hands it to newInstance, which builds the presenter around it.
 */
package com.garvenor.dornet.ui.list.qr;

import com.garvenor.dornet.domain.qr.QrInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrPresenter_Factory implements Factory<QrPresenter> {
  private final Provider<QrInteractor> qrInteractorProvider;

  public QrPresenter_Factory(Provider<QrInteractor> qrInteractorProvider) {
    this.qrInteractorProvider = qrInteractorProvider;
  }

  @Override
  public QrPresenter get() {
    // A new presenter is created on each call, even if the provider returns the same interactor.
    return newInstance(qrInteractorProvider.get());
  }

  public static QrPresenter_Factory create(Provider<QrInteractor> qrInteractorProvider) {
    return new QrPresenter_Factory(qrInteractorProvider);
  }

  public static QrPresenter newInstance(QrInteractor qrInteractor) {
    return new QrPresenter(qrInteractor);
  }
}
