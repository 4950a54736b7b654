/*
 * Produces UserPresenter objects. The factory keeps a UserInteractor provider, and get() resolves
 * it and passes the result to newInstance, which runs the presenter constructor. Every call
 * returns a new presenter.
 */
package com.garvenor.dornet.ui.client.users;

import com.garvenor.dornet.domain.user.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  public UserPresenter_Factory(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public UserPresenter get() {
    return newInstance(userInteractorProvider.get());
  }

  public static UserPresenter_Factory create(Provider<UserInteractor> userInteractorProvider) {
    return new UserPresenter_Factory(userInteractorProvider);
  }

  public static UserPresenter newInstance(UserInteractor userInteractor) {
    return new UserPresenter(userInteractor);
  }
}
