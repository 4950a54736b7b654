/*
 * Builds ClearUseCase objects from thirteen dependencies: a SharedStorage, eleven model
 * repositories and a LogsRepository. The factory keeps one Provider per dependency. Each get()
 * asks every provider for its value in a fixed order and hands the results to newInstance, which
 * passes them on to the ClearUseCase constructor. create() gives the same wiring as the public
 * constructor. newInstance can also be called on its own with ready objects, skipping the
 * providers entirely.
 */
package com.jivosite.sdk.support.usecase;

import di.InstanceSupplier;

import com.jivosite.sdk.logger.LogsRepository;
import com.jivosite.sdk.model.repository.agent.AgentRepository;
import com.jivosite.sdk.model.repository.chat.ChatStateRepository;
import com.jivosite.sdk.model.repository.contacts.ContactFormRepository;
import com.jivosite.sdk.model.repository.history.HistoryRepository;
import com.jivosite.sdk.model.repository.pagination.PaginationRepository;
import com.jivosite.sdk.model.repository.pending.PendingRepository;
import com.jivosite.sdk.model.repository.profile.ProfileRepository;
import com.jivosite.sdk.model.repository.rating.RatingRepository;
import com.jivosite.sdk.model.repository.send.SendMessageRepository;
import com.jivosite.sdk.model.repository.typing.TypingRepository;
import com.jivosite.sdk.model.repository.upload.UploadRepository;
import com.jivosite.sdk.model.storage.SharedStorage;

import inject.Provider;

public final class ClearUseCase_Factory implements InstanceSupplier<ClearUseCase> {
  /**
   * Each field holds one Provider for the lifetime of the factory. The fields are final and set
   * only in the constructor, so the wiring cannot change once the factory exists.
   */
  private final Provider<SharedStorage> storageProvider;

  private final Provider<AgentRepository> agentRepositoryProvider;

  private final Provider<ChatStateRepository> chatStateRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<PaginationRepository> paginationRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SendMessageRepository> sendMessageRepositoryProvider;

  private final Provider<TypingRepository> typingRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<PendingRepository> pendingRepositoryProvider;

  private final Provider<ContactFormRepository> contactFormRepositoryProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<LogsRepository> logsRepositoryProvider;

  /**
   * Providers are stored as given and not called here, so no dependency is created until get()
   * runs. A null provider is noticed only then, as a NullPointerException.
   */
  public ClearUseCase_Factory(
      Provider<SharedStorage> storageProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<ChatStateRepository> chatStateRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SendMessageRepository> sendMessageRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<PendingRepository> pendingRepositoryProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.chatStateRepositoryProvider = chatStateRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.paginationRepositoryProvider = paginationRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sendMessageRepositoryProvider = sendMessageRepositoryProvider;
    this.typingRepositoryProvider = typingRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.pendingRepositoryProvider = pendingRepositoryProvider;
    this.contactFormRepositoryProvider = contactFormRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.logsRepositoryProvider = logsRepositoryProvider;
  }

  /**
   * Each call asks all thirteen providers again and builds a new ClearUseCase. Whether two calls
   * share repository objects depends only on what each provider returns.
   */
  @Override
  public ClearUseCase get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. For
    // example, if storageProvider.get() throws, agentRepositoryProvider and every later provider
    // are never called and no ClearUseCase is made.
    return newInstance(
        storageProvider.get(),
        agentRepositoryProvider.get(),
        chatStateRepositoryProvider.get(),
        historyRepositoryProvider.get(),
        paginationRepositoryProvider.get(),
        profileRepositoryProvider.get(),
        sendMessageRepositoryProvider.get(),
        typingRepositoryProvider.get(),
        uploadRepositoryProvider.get(),
        pendingRepositoryProvider.get(),
        contactFormRepositoryProvider.get(),
        ratingRepositoryProvider.get(),
        logsRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the shared factory in
   * DefaultReconnectStrategy_Factory. The result behaves exactly like one built with the public
   * constructor.
   */
  public static ClearUseCase_Factory create(
      Provider<SharedStorage> storageProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<ChatStateRepository> chatStateRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SendMessageRepository> sendMessageRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<PendingRepository> pendingRepositoryProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider) {
    return new ClearUseCase_Factory(
        storageProvider,
        agentRepositoryProvider,
        chatStateRepositoryProvider,
        historyRepositoryProvider,
        paginationRepositoryProvider,
        profileRepositoryProvider,
        sendMessageRepositoryProvider,
        typingRepositoryProvider,
        uploadRepositoryProvider,
        pendingRepositoryProvider,
        contactFormRepositoryProvider,
        ratingRepositoryProvider,
        logsRepositoryProvider);
  }

  /**
   * Takes dependencies that are already built, so a ClearUseCase can be made directly without any
   * Provider.
   */
  public static ClearUseCase newInstance(
      SharedStorage storage,
      AgentRepository agentRepository,
      ChatStateRepository chatStateRepository,
      HistoryRepository historyRepository,
      PaginationRepository paginationRepository,
      ProfileRepository profileRepository,
      SendMessageRepository sendMessageRepository,
      TypingRepository typingRepository,
      UploadRepository uploadRepository,
      PendingRepository pendingRepository,
      ContactFormRepository contactFormRepository,
      RatingRepository ratingRepository,
      LogsRepository logsRepository) {
    // Arguments are passed by position, so this list must follow the order of the ClearUseCase
    // constructor's parameters. No value is checked or changed on the way.
    return new ClearUseCase(
        storage,
        agentRepository,
        chatStateRepository,
        historyRepository,
        paginationRepository,
        profileRepository,
        sendMessageRepository,
        typingRepository,
        uploadRepository,
        pendingRepository,
        contactFormRepository,
        ratingRepository,
        logsRepository);
  }
}
