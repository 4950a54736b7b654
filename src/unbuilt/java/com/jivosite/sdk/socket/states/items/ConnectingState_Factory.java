/*
 * Builds ConnectingState objects from a state context, the web socket service, two repositories
 * and three use case objects. The constructor or create() stores the seven a_2 values without
 * checking them. Every get() call reads each value in parameter order, casts it and passes it to
 * newInstance. The casting happens on each call, so a mismatched value is only caught when get()
 * runs.
 */
package com.jivosite.sdk.socket.states.items;

import a9.d_2;

import com.jivosite.sdk.model.repository.agent.AgentRepository;
import com.jivosite.sdk.model.repository.connection.ConnectionStateRepository;
import com.jivosite.sdk.socket.JivoWebSocketService;
import com.jivosite.sdk.socket.states.ServiceStateContext;
import com.jivosite.sdk.support.usecase.SendContactInfoUseCase;
import com.jivosite.sdk.support.usecase.SendCustomDataUseCase;
import com.jivosite.sdk.support.usecase.SubscribePushTokenUseCase;

import xa.a_2;

public final class ConnectingState_Factory implements d_2 {
  private final a_2 stateContextProvider;

  private final a_2 serviceProvider;

  private final a_2 connectionStateRepositoryProvider;

  private final a_2 agentRepositoryProvider;

  private final a_2 subscribePushTokenUseCaseProvider;

  private final a_2 sendContactInfoUseCaseProvider;

  private final a_2 sendCustomDataUseCaseProvider;

  /**
   * The field order here must match newInstance's parameter order as used in get(). Nothing is
   * checked, so a null argument only shows up as a NullPointerException on the first get().
   */
  public ConnectingState_Factory(a_2 stateContextProvider,
      a_2 serviceProvider, a_2 connectionStateRepositoryProvider,
      a_2 agentRepositoryProvider, a_2 subscribePushTokenUseCaseProvider,
      a_2 sendContactInfoUseCaseProvider, a_2 sendCustomDataUseCaseProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.subscribePushTokenUseCaseProvider = subscribePushTokenUseCaseProvider;
    this.sendContactInfoUseCaseProvider = sendContactInfoUseCaseProvider;
    this.sendCustomDataUseCaseProvider = sendCustomDataUseCaseProvider;
  }

  public static ConnectingState_Factory create(a_2 stateContextProvider,
      a_2 serviceProvider, a_2 connectionStateRepositoryProvider,
      a_2 agentRepositoryProvider, a_2 subscribePushTokenUseCaseProvider,
      a_2 sendContactInfoUseCaseProvider, a_2 sendCustomDataUseCaseProvider) {
    return new ConnectingState_Factory(stateContextProvider, serviceProvider, connectionStateRepositoryProvider, agentRepositoryProvider, subscribePushTokenUseCaseProvider, sendContactInfoUseCaseProvider, sendCustomDataUseCaseProvider);
  }

  /**
   * For callers that already hold the seven objects. It skips the stored values and the casts and
   * forwards straight to the ConnectingState constructor.
   */
  public static ConnectingState newInstance(ServiceStateContext stateContext,
      JivoWebSocketService service, ConnectionStateRepository connectionStateRepository,
      AgentRepository agentRepository, SubscribePushTokenUseCase subscribePushTokenUseCase,
      SendContactInfoUseCase sendContactInfoUseCase, SendCustomDataUseCase sendCustomDataUseCase) {
    return new ConnectingState(stateContext, service, connectionStateRepository, agentRepository, subscribePushTokenUseCase, sendContactInfoUseCase, sendCustomDataUseCase);
  }

  /**
   * Java evaluates the seven arguments left to right, so get() is called on the stored values from
   * stateContextProvider through sendCustomDataUseCaseProvider in that order. A new
   * ConnectingState is returned each time.
   */
  @Override
  public ConnectingState get() {
    return newInstance((ServiceStateContext) stateContextProvider.get(), (JivoWebSocketService) serviceProvider.get(), (ConnectionStateRepository) connectionStateRepositoryProvider.get(), (AgentRepository) agentRepositoryProvider.get(), (SubscribePushTokenUseCase) subscribePushTokenUseCaseProvider.get(), (SendContactInfoUseCase) sendContactInfoUseCaseProvider.get(), (SendCustomDataUseCase) sendCustomDataUseCaseProvider.get());
  }
}
