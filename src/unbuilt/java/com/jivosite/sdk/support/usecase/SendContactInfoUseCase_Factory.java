/*
 * Builds SendContactInfoUseCase objects from a SharedStorage, a Transmitter and a Moshi instance.
 * get() resolves the three providers in that order and passes the values through newInstance to
 * the constructor. create() returns a new factory wired the same way.
 */
package com.jivosite.sdk.support.usecase;

import di.InstanceSupplier;

import com.jivosite.sdk.model.storage.SharedStorage;
import com.jivosite.sdk.socket.transmitter.Transmitter;
import com.squareup.moshi.Moshi;

import inject.Provider;

public final class SendContactInfoUseCase_Factory implements InstanceSupplier<SendContactInfoUseCase> {
  private final Provider<SharedStorage> storageProvider;

  /**
   * Although named after messages, this provider yields the Transmitter type, the interface that
   * DefaultTransmitter_Factory's product sits under by package.
   */
  private final Provider<Transmitter> messageTransmitterProvider;

  private final Provider<Moshi> moshiProvider;

  public SendContactInfoUseCase_Factory(Provider<SharedStorage> storageProvider,
      Provider<Transmitter> messageTransmitterProvider, Provider<Moshi> moshiProvider) {
    this.storageProvider = storageProvider;
    this.messageTransmitterProvider = messageTransmitterProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Each call builds a new SendContactInfoUseCase from freshly resolved providers. If an earlier
   * provider throws, the later ones are not asked.
   */
  @Override
  public SendContactInfoUseCase get() {
    return newInstance(storageProvider.get(), messageTransmitterProvider.get(), moshiProvider.get());
  }

  public static SendContactInfoUseCase_Factory create(Provider<SharedStorage> storageProvider,
      Provider<Transmitter> messageTransmitterProvider, Provider<Moshi> moshiProvider) {
    return new SendContactInfoUseCase_Factory(storageProvider, messageTransmitterProvider, moshiProvider);
  }

  /**
   * Takes ready objects and forwards them by position, so their order must match the
   * SendContactInfoUseCase constructor's parameters.
   */
  public static SendContactInfoUseCase newInstance(SharedStorage storage,
      Transmitter messageTransmitter, Moshi moshi) {
    return new SendContactInfoUseCase(storage, messageTransmitter, moshi);
  }
}
