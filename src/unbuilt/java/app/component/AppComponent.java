/*
 * Exposes app-wide services: the settings repository, the network module, analytics and the
 * app-scope receiver.
 */
package app.component;

import scope.ScopeProvider;

import context.Scope;

import app.shared.internal.Analytics;

import receiver.ResponseReceiver;

import base.ContentTypes;
import base.Repository;
import base.Scoped;

public interface AppComponent extends Scoped, ScopeProvider {

  Repository getSettingsRepository();

  ContentTypes getNetworkModule();

  Analytics getAnalytics();

  ResponseReceiver getAppScope();

  /**
   * Each call delegates to getAppScope(), so implementors need to supply only that receiver to
   * satisfy the inherited getScope.
   */
  @Override
  default Scope getScope() {
    return getAppScope().getScope();
  }
}
