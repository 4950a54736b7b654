/*
 * Builds ErrorState objects from the same four dependencies, in the same order, as the
 * disconnected-state factory: state context, web socket service, ReconnectStrategy and connection
 * state repository. Values stored through the constructor or create() are cast and forwarded on
 * each get() call.
 */
package com.jivosite.sdk.socket.states.items;

import a9.d_2;

import com.jivosite.sdk.model.repository.connection.ConnectionStateRepository;
import com.jivosite.sdk.socket.JivoWebSocketService;
import com.jivosite.sdk.socket.states.ServiceStateContext;
import com.jivosite.sdk.socket.support.ReconnectStrategy;

import xa.a_2;

public final class ErrorState_Factory implements d_2 {
  private final a_2 stateContextProvider;

  private final a_2 serviceProvider;

  private final a_2 reconnectStrategyProvider;

  private final a_2 connectionStateRepositoryProvider;

  public ErrorState_Factory(a_2 stateContextProvider,
      a_2 serviceProvider, a_2 reconnectStrategyProvider,
      a_2 connectionStateRepositoryProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.reconnectStrategyProvider = reconnectStrategyProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
  }

  public static ErrorState_Factory create(a_2 stateContextProvider,
      a_2 serviceProvider, a_2 reconnectStrategyProvider,
      a_2 connectionStateRepositoryProvider) {
    return new ErrorState_Factory(stateContextProvider, serviceProvider, reconnectStrategyProvider, connectionStateRepositoryProvider);
  }

  /**
   * Skips the stored values. Callers pass ready objects, which go straight to the ErrorState
   * constructor.
   */
  public static ErrorState newInstance(ServiceStateContext stateContext,
      JivoWebSocketService service, ReconnectStrategy reconnectStrategy,
      ConnectionStateRepository connectionStateRepository) {
    return new ErrorState(stateContext, service, reconnectStrategy, connectionStateRepository);
  }

  /**
   * Builds a new ErrorState on each call from freshly read values. The argument order matches
   * newInstance, so reordering the casts here would pass objects to the wrong parameters or throw
   * ClassCastException.
   */
  @Override
  public ErrorState get() {
    return newInstance((ServiceStateContext) stateContextProvider.get(), (JivoWebSocketService) serviceProvider.get(), (ReconnectStrategy) reconnectStrategyProvider.get(), (ConnectionStateRepository) connectionStateRepositoryProvider.get());
  }
}
