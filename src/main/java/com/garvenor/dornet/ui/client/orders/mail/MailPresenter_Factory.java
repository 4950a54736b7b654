/*
 * Creates a MailPresenter on each get() call by asking the stored MailInteractor provider for an
 * interactor and passing it to newInstance. newInstance can also be called directly with an
 * interactor when no provider is at hand.
 */
package com.garvenor.dornet.ui.client.orders.mail;

import com.garvenor.dornet.domain.mail.MailInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailPresenter_Factory implements Factory<MailPresenter> {
  private final Provider<MailInteractor> mailInteractorProvider;

  public MailPresenter_Factory(Provider<MailInteractor> mailInteractorProvider) {
    this.mailInteractorProvider = mailInteractorProvider;
  }

  @Override
  public MailPresenter get() {
    return newInstance(mailInteractorProvider.get());
  }

  public static MailPresenter_Factory create(Provider<MailInteractor> mailInteractorProvider) {
    return new MailPresenter_Factory(mailInteractorProvider);
  }

  public static MailPresenter newInstance(MailInteractor mailInteractor) {
    return new MailPresenter(mailInteractor);
  }
}
