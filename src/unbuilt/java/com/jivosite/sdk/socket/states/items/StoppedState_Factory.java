/*
 * Builds StoppedState objects from a state context, the web socket service and the SdkContext. The
 * constructor or create() stores the three a_2 values, and get() reads each one, casts it and
 * passes it to newInstance.
 */
package com.jivosite.sdk.socket.states.items;

import a9.d_2;

import com.jivosite.sdk.model.SdkContext;
import com.jivosite.sdk.socket.JivoWebSocketService;
import com.jivosite.sdk.socket.states.ServiceStateContext;

import xa.a_2;

public final class StoppedState_Factory implements d_2 {
  private final a_2 stateContextProvider;

  private final a_2 serviceProvider;

  private final a_2 sdkContextProvider;

  public StoppedState_Factory(a_2 stateContextProvider,
      a_2 serviceProvider, a_2 sdkContextProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  public static StoppedState_Factory create(a_2 stateContextProvider,
      a_2 serviceProvider, a_2 sdkContextProvider) {
    return new StoppedState_Factory(stateContextProvider, serviceProvider, sdkContextProvider);
  }

  public static StoppedState newInstance(ServiceStateContext stateContext,
      JivoWebSocketService service, SdkContext sdkContext) {
    return new StoppedState(stateContext, service, sdkContext);
  }

  /**
   * Reads the stored values again on each call and returns a new StoppedState. A value of the
   * wrong type throws ClassCastException here.
   */
  @Override
  public StoppedState get() {
    return newInstance((ServiceStateContext) stateContextProvider.get(), (JivoWebSocketService) serviceProvider.get(), (SdkContext) sdkContextProvider.get());
  }
}
