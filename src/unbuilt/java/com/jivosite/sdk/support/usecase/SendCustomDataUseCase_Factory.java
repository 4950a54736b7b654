/*
 * Builds SendCustomDataUseCase objects from a SharedStorage and a Transmitter. get() resolves both
 * providers, storage first, and passes the results through newInstance to the constructor.
 */
package com.jivosite.sdk.support.usecase;

import di.InstanceSupplier;

import com.jivosite.sdk.model.storage.SharedStorage;
import com.jivosite.sdk.socket.transmitter.Transmitter;

import inject.Provider;

public final class SendCustomDataUseCase_Factory implements InstanceSupplier<SendCustomDataUseCase> {
  private final Provider<SharedStorage> storageProvider;

  private final Provider<Transmitter> messageTransmitterProvider;

  /**
   * Only stores the providers. A null one fails with a NullPointerException at the first get(),
   * not here.
   */
  public SendCustomDataUseCase_Factory(Provider<SharedStorage> storageProvider,
      Provider<Transmitter> messageTransmitterProvider) {
    this.storageProvider = storageProvider;
    this.messageTransmitterProvider = messageTransmitterProvider;
  }

  /**
   * Returns a new SendCustomDataUseCase per call. If storageProvider throws, the transmitter
   * provider is never asked.
   */
  @Override
  public SendCustomDataUseCase get() {
    return newInstance(storageProvider.get(), messageTransmitterProvider.get());
  }

  public static SendCustomDataUseCase_Factory create(Provider<SharedStorage> storageProvider,
      Provider<Transmitter> messageTransmitterProvider) {
    return new SendCustomDataUseCase_Factory(storageProvider, messageTransmitterProvider);
  }

  public static SendCustomDataUseCase newInstance(SharedStorage storage,
      Transmitter messageTransmitter) {
    return new SendCustomDataUseCase(storage, messageTransmitter);
  }
}
