/*
 * Builds DeleteClientUseCase objects from eleven dependencies: a SharedStorage, nine model
 * repositories and a LogsRepository. It is the same set ClearUseCase_Factory uses, minus
 * ChatStateRepository and ProfileRepository. One Provider is kept per dependency. Each get()
 * resolves them in field order and passes the results through newInstance to the
 * DeleteClientUseCase constructor. create() and the public constructor wire the same way, and
 * newInstance accepts ready objects without any providers.
 */
package com.jivosite.sdk.support.usecase;

import di.InstanceSupplier;

import com.jivosite.sdk.logger.LogsRepository;
import com.jivosite.sdk.model.repository.agent.AgentRepository;
import com.jivosite.sdk.model.repository.contacts.ContactFormRepository;
import com.jivosite.sdk.model.repository.history.HistoryRepository;
import com.jivosite.sdk.model.repository.pagination.PaginationRepository;
import com.jivosite.sdk.model.repository.pending.PendingRepository;
import com.jivosite.sdk.model.repository.rating.RatingRepository;
import com.jivosite.sdk.model.repository.send.SendMessageRepository;
import com.jivosite.sdk.model.repository.typing.TypingRepository;
import com.jivosite.sdk.model.repository.upload.UploadRepository;
import com.jivosite.sdk.model.storage.SharedStorage;

import inject.Provider;

public final class DeleteClientUseCase_Factory implements InstanceSupplier<DeleteClientUseCase> {
  /**
   * The final fields are set once in the constructor and read only by get(), so the same providers
   * serve every instance this factory builds.
   */
  private final Provider<SharedStorage> storageProvider;

  private final Provider<AgentRepository> agentRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<PaginationRepository> paginationRepositoryProvider;

  private final Provider<SendMessageRepository> sendMessageRepositoryProvider;

  private final Provider<TypingRepository> typingRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<PendingRepository> pendingRepositoryProvider;

  private final Provider<ContactFormRepository> contactFormRepositoryProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<LogsRepository> logsRepositoryProvider;

  /**
   * Only stores the providers and calls none of them. A null provider therefore surfaces as a
   * NullPointerException on the first get(), not here.
   */
  public DeleteClientUseCase_Factory(
      Provider<SharedStorage> storageProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<SendMessageRepository> sendMessageRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<PendingRepository> pendingRepositoryProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.paginationRepositoryProvider = paginationRepositoryProvider;
    this.sendMessageRepositoryProvider = sendMessageRepositoryProvider;
    this.typingRepositoryProvider = typingRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.pendingRepositoryProvider = pendingRepositoryProvider;
    this.contactFormRepositoryProvider = contactFormRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.logsRepositoryProvider = logsRepositoryProvider;
  }

  /**
   * Each call resolves all eleven providers afresh and returns a new DeleteClientUseCase. Any
   * sharing of repositories between results comes from the providers, not from this factory.
   */
  @Override
  public DeleteClientUseCase get() {
    // Arguments are evaluated left to right. If, say, historyRepositoryProvider.get() throws, the
    // eight providers after it are never asked and nothing is built.
    return newInstance(
        storageProvider.get(),
        agentRepositoryProvider.get(),
        historyRepositoryProvider.get(),
        paginationRepositoryProvider.get(),
        sendMessageRepositoryProvider.get(),
        typingRepositoryProvider.get(),
        uploadRepositoryProvider.get(),
        pendingRepositoryProvider.get(),
        contactFormRepositoryProvider.get(),
        ratingRepositoryProvider.get(),
        logsRepositoryProvider.get());
  }

  /**
   * Each call makes a separate factory; nothing is cached between calls.
   */
  public static DeleteClientUseCase_Factory create(
      Provider<SharedStorage> storageProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<SendMessageRepository> sendMessageRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<PendingRepository> pendingRepositoryProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider) {
    return new DeleteClientUseCase_Factory(
        storageProvider,
        agentRepositoryProvider,
        historyRepositoryProvider,
        paginationRepositoryProvider,
        sendMessageRepositoryProvider,
        typingRepositoryProvider,
        uploadRepositoryProvider,
        pendingRepositoryProvider,
        contactFormRepositoryProvider,
        ratingRepositoryProvider,
        logsRepositoryProvider);
  }

  /**
   * Lets a DeleteClientUseCase be built straight from existing objects, bypassing the providers.
   */
  public static DeleteClientUseCase newInstance(
      SharedStorage storage,
      AgentRepository agentRepository,
      HistoryRepository historyRepository,
      PaginationRepository paginationRepository,
      SendMessageRepository sendMessageRepository,
      TypingRepository typingRepository,
      UploadRepository uploadRepository,
      PendingRepository pendingRepository,
      ContactFormRepository contactFormRepository,
      RatingRepository ratingRepository,
      LogsRepository logsRepository) {
    // Values go through by position and unchanged, so this order must match the
    // DeleteClientUseCase constructor's parameters.
    return new DeleteClientUseCase(
        storage,
        agentRepository,
        historyRepository,
        paginationRepository,
        sendMessageRepository,
        typingRepository,
        uploadRepository,
        pendingRepository,
        contactFormRepository,
        ratingRepository,
        logsRepository);
  }
}
