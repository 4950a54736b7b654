/*
 * Builds InitialState objects from a state context, the web socket service, the connection state
 * repository and an SdkConfigUseCase. create() and the constructor only store the four a_2 values.
 * Each get() call reads them, casts each to its parameter type and calls newInstance, so every
 * call returns a new InitialState.
 */
package com.jivosite.sdk.socket.states.items;

import a9.d_2;

import com.jivosite.sdk.model.repository.connection.ConnectionStateRepository;
import com.jivosite.sdk.socket.JivoWebSocketService;
import com.jivosite.sdk.socket.states.ServiceStateContext;
import com.jivosite.sdk.support.usecase.SdkConfigUseCase;

import xa.a_2;

public final class InitialState_Factory implements d_2 {
  private final a_2 stateContextProvider;

  private final a_2 serviceProvider;

  private final a_2 connectionStateRepositoryProvider;

  private final a_2 sdkConfigUseCaseProvider;

  /**
   * Stores the values without reading them, so no dependency is fetched until get() runs, and a
   * null argument only fails then.
   */
  public InitialState_Factory(a_2 stateContextProvider,
      a_2 serviceProvider, a_2 connectionStateRepositoryProvider,
      a_2 sdkConfigUseCaseProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
    this.sdkConfigUseCaseProvider = sdkConfigUseCaseProvider;
  }

  public static InitialState_Factory create(a_2 stateContextProvider,
      a_2 serviceProvider, a_2 connectionStateRepositoryProvider,
      a_2 sdkConfigUseCaseProvider) {
    return new InitialState_Factory(stateContextProvider, serviceProvider, connectionStateRepositoryProvider, sdkConfigUseCaseProvider);
  }

  public static InitialState newInstance(ServiceStateContext stateContext,
      JivoWebSocketService service, ConnectionStateRepository connectionStateRepository,
      SdkConfigUseCase sdkConfigUseCase) {
    return new InitialState(stateContext, service, connectionStateRepository, sdkConfigUseCase);
  }

  /**
   * The casts are not checked at compile time. A stored value that yields, for example, a
   * ConnectionStateRepository where an SdkConfigUseCase is expected throws ClassCastException on
   * this call.
   */
  @Override
  public InitialState get() {
    return newInstance((ServiceStateContext) stateContextProvider.get(), (JivoWebSocketService) serviceProvider.get(), (ConnectionStateRepository) connectionStateRepositoryProvider.get(), (SdkConfigUseCase) sdkConfigUseCaseProvider.get());
  }
}
