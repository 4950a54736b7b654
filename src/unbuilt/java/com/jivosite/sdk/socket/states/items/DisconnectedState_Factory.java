/*
 * Builds DisconnectedState objects from a state context, the web socket service, a
 * ReconnectStrategy and the connection state repository. The constructor or create() stores the
 * four a_2 values. Each get() call reads and casts them, then hands them to newInstance.
 */
package com.jivosite.sdk.socket.states.items;

import a9.d_2;

import com.jivosite.sdk.model.repository.connection.ConnectionStateRepository;
import com.jivosite.sdk.socket.JivoWebSocketService;
import com.jivosite.sdk.socket.states.ServiceStateContext;
import com.jivosite.sdk.socket.support.ReconnectStrategy;

import xa.a_2;

public final class DisconnectedState_Factory implements d_2 {
  private final a_2 stateContextProvider;

  private final a_2 serviceProvider;

  private final a_2 reconnectStrategyProvider;

  private final a_2 connectionStateRepositoryProvider;

  public DisconnectedState_Factory(a_2 stateContextProvider,
      a_2 serviceProvider, a_2 reconnectStrategyProvider,
      a_2 connectionStateRepositoryProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.reconnectStrategyProvider = reconnectStrategyProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
  }

  /**
   * Same as the constructor; every call makes a new factory.
   */
  public static DisconnectedState_Factory create(a_2 stateContextProvider,
      a_2 serviceProvider, a_2 reconnectStrategyProvider,
      a_2 connectionStateRepositoryProvider) {
    return new DisconnectedState_Factory(stateContextProvider, serviceProvider, reconnectStrategyProvider, connectionStateRepositoryProvider);
  }

  public static DisconnectedState newInstance(ServiceStateContext stateContext,
      JivoWebSocketService service, ReconnectStrategy reconnectStrategy,
      ConnectionStateRepository connectionStateRepository) {
    return new DisconnectedState(stateContext, service, reconnectStrategy, connectionStateRepository);
  }

  /**
   * Nothing is cached: each call reads all four values again. If a stored value returns a new
   * object each time, every DisconnectedState gets its own ReconnectStrategy. A value of the wrong
   * type throws ClassCastException here.
   */
  @Override
  public DisconnectedState get() {
    return newInstance((ServiceStateContext) stateContextProvider.get(), (JivoWebSocketService) serviceProvider.get(), (ReconnectStrategy) reconnectStrategyProvider.get(), (ConnectionStateRepository) connectionStateRepositoryProvider.get());
  }
}
