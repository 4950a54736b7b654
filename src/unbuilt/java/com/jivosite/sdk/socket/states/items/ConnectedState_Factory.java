/*
 * Builds ConnectedState objects from five stored a_2 values. The constructor or create() only
 * stores them. Each get() call reads all five, casts each one to the type newInstance expects and
 * passes them on in that same order. newInstance can also be called directly with ready objects.
 */
package com.jivosite.sdk.socket.states.items;

import a9.d_2;

import com.jivosite.sdk.model.repository.agent.AgentRepository;
import com.jivosite.sdk.model.repository.connection.ConnectionStateRepository;
import com.jivosite.sdk.socket.JivoWebSocketService;
import com.squareup.moshi.t_2;

import xa.a_2;

public final class ConnectedState_Factory implements d_2 {
  /**
   * Its get() result is cast to JivoWebSocketService, the same type used for the service argument.
   */
  private final a_2 stateContextProvider;

  private final a_2 serviceProvider;

  private final a_2 parserProvider;

  private final a_2 connectionStateRepositoryProvider;

  private final a_2 agentRepositoryProvider;

  public ConnectedState_Factory(a_2 stateContextProvider,
      a_2 serviceProvider, a_2 parserProvider,
      a_2 connectionStateRepositoryProvider,
      a_2 agentRepositoryProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.parserProvider = parserProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  /**
   * Returns a new factory on each call; nothing is cached.
   */
  public static ConnectedState_Factory create(a_2 stateContextProvider,
      a_2 serviceProvider, a_2 parserProvider,
      a_2 connectionStateRepositoryProvider,
      a_2 agentRepositoryProvider) {
    return new ConnectedState_Factory(stateContextProvider, serviceProvider, parserProvider, connectionStateRepositoryProvider, agentRepositoryProvider);
  }

  public static ConnectedState newInstance(JivoWebSocketService stateContext,
      JivoWebSocketService service, t_2 parser,
      ConnectionStateRepository connectionStateRepository, AgentRepository agentRepository) {
    return new ConnectedState(stateContext, service, parser, connectionStateRepository, agentRepository);
  }

  /**
   * Each call reads every stored value again and returns a new ConnectedState. A value of the
   * wrong type throws ClassCastException here, not when the factory is made.
   */
  @Override
  public ConnectedState get() {
    return newInstance((JivoWebSocketService) stateContextProvider.get(), (JivoWebSocketService) serviceProvider.get(), (t_2) parserProvider.get(), (ConnectionStateRepository) connectionStateRepositoryProvider.get(), (AgentRepository) agentRepositoryProvider.get());
  }
}
