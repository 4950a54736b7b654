/*
 * Builds LoadConfigState objects from a state context, the web socket service and an
 * SdkConfigUseCase, the same use case type the initial-state factory takes. The three a_2 values
 * are stored at construction, then read, cast and forwarded on each get() call.
 */
package com.jivosite.sdk.socket.states.items;

import a9.d_2;

import com.jivosite.sdk.socket.JivoWebSocketService;
import com.jivosite.sdk.socket.states.ServiceStateContext;
import com.jivosite.sdk.support.usecase.SdkConfigUseCase;

import xa.a_2;

public final class LoadConfigState_Factory implements d_2 {
  private final a_2 stateContextProvider;

  private final a_2 serviceProvider;

  private final a_2 sdkConfigUseCaseProvider;

  public LoadConfigState_Factory(a_2 stateContextProvider,
      a_2 serviceProvider, a_2 sdkConfigUseCaseProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.sdkConfigUseCaseProvider = sdkConfigUseCaseProvider;
  }

  /**
   * Equivalent to the constructor; it returns a new factory on each call.
   */
  public static LoadConfigState_Factory create(a_2 stateContextProvider,
      a_2 serviceProvider, a_2 sdkConfigUseCaseProvider) {
    return new LoadConfigState_Factory(stateContextProvider, serviceProvider, sdkConfigUseCaseProvider);
  }

  public static LoadConfigState newInstance(ServiceStateContext stateContext,
      JivoWebSocketService service, SdkConfigUseCase sdkConfigUseCase) {
    return new LoadConfigState(stateContext, service, sdkConfigUseCase);
  }

  /**
   * Every call yields a new LoadConfigState. Nothing is reused between calls unless a stored value
   * itself returns the same object.
   */
  @Override
  public LoadConfigState get() {
    return newInstance((ServiceStateContext) stateContextProvider.get(), (JivoWebSocketService) serviceProvider.get(), (SdkConfigUseCase) sdkConfigUseCaseProvider.get());
  }
}
