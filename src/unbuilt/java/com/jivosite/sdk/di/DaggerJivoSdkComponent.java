/*
 * Assembles the SDK's object graph by hand, as providers stored in raw a_2 fields and linked in
 * dependency order. Builder collects five modules and passes them to JivoSdkComponentImpl, whose
 * initialize wires context, storage, schedulers, logging, the HTTP stack and its APIs, the
 * repositories and the use cases. Two child components, one for the web socket service and one per
 * chat fragment, take that parent instance and read its provider fields directly. They use those
 * fields to build socket message delegates keyed by message type, service states keyed by state
 * class, and the chat list's adapter delegates. The required call order is builder(), the setters,
 * build(), then serviceComponent or chatComponent, and finally inject on the service, fragment or
 * button.
 */
package com.jivosite.sdk.di;

import a9.c_2;
import a9.g_2;
import a9.h_2;
import a9.i_2;
import a9.l_2;

import com.jivosite.sdk.api.PushApi;
import com.jivosite.sdk.api.SdkApi;
import com.jivosite.sdk.api.TelemetryApi;
import com.jivosite.sdk.di.modules.DbModule;
import com.jivosite.sdk.di.modules.DbModule_ProvideSdkDbFactory;
import com.jivosite.sdk.di.modules.NetworkModule;
import com.jivosite.sdk.di.modules.NetworkModule_ProvideCallAdapterFactory;
import com.jivosite.sdk.di.modules.NetworkModule_ProvideConverterFactory;
import com.jivosite.sdk.di.modules.NetworkModule_ProvideJivoRetrofitFactory;
import com.jivosite.sdk.di.modules.NetworkModule_ProvideMediaApiFactory;
import com.jivosite.sdk.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.jivosite.sdk.di.modules.NetworkModule_ProvidePushApiFactory;
import com.jivosite.sdk.di.modules.NetworkModule_ProvideResponseFactoryFactory;
import com.jivosite.sdk.di.modules.NetworkModule_ProvideSdkApiFactory;
import com.jivosite.sdk.di.modules.NetworkModule_ProvideTelemetryApiFactory;
import com.jivosite.sdk.di.modules.ParseModule;
import com.jivosite.sdk.di.modules.ParseModule_ProvideParserFactory;
import com.jivosite.sdk.di.modules.PushMessageHandlerModule;
import com.jivosite.sdk.di.modules.PushMessageHandlerModule_ProvidePushMessageHandlerFactory;
import com.jivosite.sdk.di.modules.PushMessageHandlerModule_ProviderRemoteMessageHandlerFactory;
import com.jivosite.sdk.di.modules.SdkModule;
import com.jivosite.sdk.di.modules.SdkModule_ProvideLoggerFactory;
import com.jivosite.sdk.di.modules.SdkModule_ProvideMarkwonFactory;
import com.jivosite.sdk.di.modules.SdkModule_ProvideSchedulersFactory;
import com.jivosite.sdk.di.modules.SdkModule_ProvideSdkContextFactory;
import com.jivosite.sdk.di.modules.SdkModule_ProvideSharedStorageFactory;
import com.jivosite.sdk.di.modules.SdkModule_ProvideTransmitterFactory;
import com.jivosite.sdk.di.service.WebSocketServiceComponent;
import com.jivosite.sdk.di.service.modules.SocketMessageHandlerModule;
import com.jivosite.sdk.di.service.modules.SocketMessageHandlerModule_ProvideFallbackDelegateFactory;
import com.jivosite.sdk.di.service.modules.SocketMessageHandlerModule_ProvideMessageObfuscatorFactory;
import com.jivosite.sdk.di.service.modules.SocketMessageHandlerModule_ProvideSocketMessageHandlerFactory;
import com.jivosite.sdk.di.service.modules.StateModule;
import com.jivosite.sdk.di.service.modules.StateModule_ProvideServiceStateFactoryFactory;
import com.jivosite.sdk.di.service.modules.WebSocketServiceModule;
import com.jivosite.sdk.di.service.modules.WebSocketServiceModule_ProvideServiceFactory;
import com.jivosite.sdk.di.service.modules.WebSocketServiceModule_ProvideServiceStateContextFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatComponent;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideAgentFileItemDelegateFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideAgentImageItemDelegateFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideAgentTextItemDelegateFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideChatAdapterFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideClientFileItemDelegateFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideClientImageItemDelegateFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideClientTextItemDelegateFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideContactFormItemDelegateFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideEventItemDelegateFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideOfflineMessageItemDelegateFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideRatingItemDelegateFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory;
import com.jivosite.sdk.di.ui.chat.JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory;
import com.jivosite.sdk.logger.DebugLogger_Factory;
import com.jivosite.sdk.logger.Logger;
import com.jivosite.sdk.logger.LogsRepository;
import com.jivosite.sdk.logger.LogsRepositoryImpl_Factory;
import com.jivosite.sdk.model.SdkContext;
import com.jivosite.sdk.model.repository.agent.AgentRepository;
import com.jivosite.sdk.model.repository.agent.AgentRepositoryImpl_Factory;
import com.jivosite.sdk.model.repository.chat.ChatStateRepository;
import com.jivosite.sdk.model.repository.chat.ChatStateRepositoryImpl_Factory;
import com.jivosite.sdk.model.repository.connection.ConnectionStateRepositoryImpl_Factory;
import com.jivosite.sdk.model.repository.contacts.ContactFormRepository;
import com.jivosite.sdk.model.repository.contacts.ContactFormRepositoryImpl_Factory;
import com.jivosite.sdk.model.repository.history.HistoryRepository;
import com.jivosite.sdk.model.repository.history.HistoryRepositoryImpl_Factory;
import com.jivosite.sdk.model.repository.media.MediaRepositoryImpl_Factory;
import com.jivosite.sdk.model.repository.pagination.PaginationRepository;
import com.jivosite.sdk.model.repository.pagination.PaginationRepositoryImpl_Factory;
import com.jivosite.sdk.model.repository.pending.PendingRepository;
import com.jivosite.sdk.model.repository.pending.PendingRepositoryImpl_Factory;
import com.jivosite.sdk.model.repository.profile.ProfileRepository;
import com.jivosite.sdk.model.repository.profile.ProfileRepositoryImpl_Factory;
import com.jivosite.sdk.model.repository.rating.RatingRepository;
import com.jivosite.sdk.model.repository.rating.RatingRepositoryImpl_Factory;
import com.jivosite.sdk.model.repository.send.SendMessageRepository;
import com.jivosite.sdk.model.repository.send.SendMessageRepositoryImpl_Factory;
import com.jivosite.sdk.model.repository.typing.TypingRepository;
import com.jivosite.sdk.model.repository.typing.TypingRepositoryImpl_Factory;
import com.jivosite.sdk.model.repository.unsupported.UnsupportedRepositoryImpl_Factory;
import com.jivosite.sdk.model.repository.upload.UploadRepository;
import com.jivosite.sdk.model.repository.upload.UploadRepositoryImpl_Factory;
import com.jivosite.sdk.model.storage.SharedStorage;
import com.jivosite.sdk.push.RemoteMessageHandler;
import com.jivosite.sdk.push.handler.PushMessageDelegate;
import com.jivosite.sdk.push.handler.PushMessageHandler;
import com.jivosite.sdk.push.handler.delegates.TextMessageDelegate;
import com.jivosite.sdk.push.handler.delegates.TextMessageDelegate_Factory;
import com.jivosite.sdk.socket.JivoWebSocketService;
import com.jivosite.sdk.socket.JivoWebSocketService_MembersInjector;
import com.jivosite.sdk.socket.endpoint.DefaultSocketEndpointProvider_Factory;
import com.jivosite.sdk.socket.handler.SocketMessageHandler;
import com.jivosite.sdk.socket.handler.delegates.AtomMeHistoryDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.AtomMeIdDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.AtomMeUrlPathDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.AtomMessageAckDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.AtomMessageIdDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.AtomRateDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.AtomUserDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.AtomUserNameDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.AtomUserPhotoDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.AtomUserTitleDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.AtomUserTypingDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.AudioMpegDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.DocumentUniversalDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.DocumentZipDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.ImageGifDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.ImageJpegDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.ImagePngDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.ImageUniversalDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.StatusMeUrlPathDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.TextPlainDelegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.VideoMp4Delegate_Factory;
import com.jivosite.sdk.socket.handler.delegates.VideoUniversalDelegate_Factory;
import com.jivosite.sdk.socket.states.ServiceStateFactory;
import com.jivosite.sdk.socket.states.items.ConnectedState;
import com.jivosite.sdk.socket.states.items.ConnectedState_Factory;
import com.jivosite.sdk.socket.states.items.ConnectingState;
import com.jivosite.sdk.socket.states.items.ConnectingState_Factory;
import com.jivosite.sdk.socket.states.items.DisconnectedState;
import com.jivosite.sdk.socket.states.items.DisconnectedState_Factory;
import com.jivosite.sdk.socket.states.items.ErrorState;
import com.jivosite.sdk.socket.states.items.ErrorState_Factory;
import com.jivosite.sdk.socket.states.items.InitialState;
import com.jivosite.sdk.socket.states.items.InitialState_Factory;
import com.jivosite.sdk.socket.states.items.LoadConfigState;
import com.jivosite.sdk.socket.states.items.LoadConfigState_Factory;
import com.jivosite.sdk.socket.states.items.StoppedState;
import com.jivosite.sdk.socket.states.items.StoppedState_Factory;
import com.jivosite.sdk.socket.support.DefaultReconnectStrategy_Factory;
import com.jivosite.sdk.socket.transmitter.DefaultTransmitter_Factory;
import com.jivosite.sdk.socket.transmitter.Transmitter;
import com.jivosite.sdk.support.async.Schedulers;
import com.jivosite.sdk.support.usecase.ClearUseCase_Factory;
import com.jivosite.sdk.support.usecase.DeleteClientUseCase;
import com.jivosite.sdk.support.usecase.DeleteClientUseCase_Factory;
import com.jivosite.sdk.support.usecase.HistoryUseCase_Factory;
import com.jivosite.sdk.support.usecase.RecoveryClientIdUseCase_Factory;
import com.jivosite.sdk.support.usecase.SdkConfigUseCase_Factory;
import com.jivosite.sdk.support.usecase.SendContactInfoUseCase_Factory;
import com.jivosite.sdk.support.usecase.SendCustomDataUseCase_Factory;
import com.jivosite.sdk.support.usecase.SubscribePushTokenUseCase_Factory;
import com.jivosite.sdk.support.usecase.UnsubscribePushTokenUseCase_Factory;
import com.jivosite.sdk.support.vm.ViewModelFactory;
import com.jivosite.sdk.ui.chat.JivoChatFragment;
import com.jivosite.sdk.ui.chat.JivoChatFragment_MembersInjector;
import com.jivosite.sdk.ui.chat.JivoChatViewModel;
import com.jivosite.sdk.ui.chat.JivoChatViewModel_Factory;
import com.jivosite.sdk.ui.chat.items.contacts.ContactFormItemViewModel_Factory;
import com.jivosite.sdk.ui.chat.items.event.EventItemViewModel_Factory;
import com.jivosite.sdk.ui.chat.items.message.file.agent.AgentFileItemViewModel_Factory;
import com.jivosite.sdk.ui.chat.items.message.file.client.ClientFileItemViewModel_Factory;
import com.jivosite.sdk.ui.chat.items.message.image.agent.AgentImageItemViewModel_Factory;
import com.jivosite.sdk.ui.chat.items.message.image.client.ClientImageItemViewModel_Factory;
import com.jivosite.sdk.ui.chat.items.message.text.agent.AgentTextItemViewModel_Factory;
import com.jivosite.sdk.ui.chat.items.message.text.client.ClientTextItemViewModel_Factory;
import com.jivosite.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel_Factory;
import com.jivosite.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewModel_Factory;
import com.jivosite.sdk.ui.chat.items.rate.RateItemViewModel_Factory;
import com.jivosite.sdk.ui.chat.items.unsupported.UnsupportedItemViewModel_Factory;
import com.jivosite.sdk.ui.views.JivoChatButton;
import com.jivosite.sdk.ui.views.JivoChatButtonViewModel;
import com.jivosite.sdk.ui.views.JivoChatButtonViewModel_Factory;
import com.jivosite.sdk.ui.views.JivoChatButton_MembersInjector;
import com.squareup.moshi.Moshi;

import java.util.Collections;
import java.util.Map;

import xa.a_2;

/**
 * The providers are held as raw a_2 fields, and each get() result is cast to its target type at
 * the point of use, as in (SdkContext) provideSdkContextProvider.get(). Both warning kinds
 * suppressed here arise from that pattern throughout the class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerJivoSdkComponent {
  // The constructor is private and nothing else in the class instantiates the outer type, so
  // builder() is the only way in.
  private DaggerJivoSdkComponent() {
  }

  // Each call returns a fresh Builder with all five module fields null, so separate builds share
  // no modules unless the caller passes the same module objects to both.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the modules before build(). Each field stays null until its setter is called. If a
  // field is still null at build time, build() fills it with a default, with the exception of
  // sdkModule.
  public static final class Builder {
    private DbModule dbModule;

    private NetworkModule networkModule;

    private ParseModule parseModule;

    private PushMessageHandlerModule pushMessageHandlerModule;

    private SdkModule sdkModule;

    /**
     * Returns a component whose whole provider graph is wired during construction, so
     * configuration mistakes surface here rather than at first use. Calling build() twice on the
     * same Builder reuses whatever modules were set or defaulted the first time, because the
     * defaults are written back into the fields.
     */
    public JivoSdkComponent build() {
      // sdkModule is handed to i_2.a together with its class before any defaulting happens. It is
      // the one module that build() never replaces with a new instance, so the caller must supply
      // it through sdkModule(...).
      i_2.a(sdkModule, SdkModule.class);
      // The other four modules are created with their no-argument constructors only when the
      // caller left them unset. For example, a caller that sets only sdkModule gets a fresh
      // ParseModule, NetworkModule, DbModule and PushMessageHandlerModule.
      if (parseModule == null) {
        parseModule = new ParseModule();
      }
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      if (dbModule == null) {
        dbModule = new DbModule();
      }
      if (pushMessageHandlerModule == null) {
        pushMessageHandlerModule = new PushMessageHandlerModule();
      }
      // The arguments are listed in the constructor's parameter order, starting with sdkModule,
      // and not in the order the fields are declared. Reordering this call has to keep it in step
      // with the JivoSdkComponentImpl signature.
      return new JivoSdkComponentImpl(sdkModule, parseModule, networkModule, dbModule, pushMessageHandlerModule);
    }

    /**
     * Each setter stores whatever i_2.b returns for its argument, cast back to the module type,
     * and returns this so calls can chain. A second call for the same module replaces the first
     * value.
     */
    public Builder dbModule(DbModule dbModule) {
      this.dbModule = (DbModule) i_2.b(dbModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = (NetworkModule) i_2.b(networkModule);
      return this;
    }

    public Builder parseModule(ParseModule parseModule) {
      this.parseModule = (ParseModule) i_2.b(parseModule);
      return this;
    }

    public Builder pushMessageHandlerModule(PushMessageHandlerModule pushMessageHandlerModule) {
      this.pushMessageHandlerModule = (PushMessageHandlerModule) i_2.b(pushMessageHandlerModule);
      return this;
    }

    /**
     * This setter is the only source of sdkModule. Skipping it leaves the field null when build()
     * passes it to i_2.a.
     */
    public Builder sdkModule(SdkModule sdkModule) {
      this.sdkModule = (SdkModule) i_2.b(sdkModule);
      return this;
    }

    private Builder() {
    }
  }

  // Root component. It owns every application-wide provider and exposes a few of them as instances
  // or as raw providers. It also creates the two child components, each of which keeps a reference
  // back to this instance.
  private static final class JivoSdkComponentImpl implements JivoSdkComponent {
    /**
     * The field holds the same object as this. It is the value handed to the child component
     * constructors in chatComponent and serviceComponent.
     */
    private final JivoSdkComponentImpl jivoSdkComponentImpl = this;

    /**
     * Every a_2 field is assigned exactly once, inside initialize. The child components read
     * several of them directly, for example provideSharedStorageProvider and
     * provideAgentRepositoryProvider, so renaming or removing one also affects
     * WebSocketServiceComponentImpl and JivoChatComponentImpl.
     */
    private a_2 provideSdkContextProvider;

    private a_2 provideSharedStorageProvider;

    private a_2 provideLoggerProvider;

    private a_2 provideOkHttpClientProvider;

    private a_2 provideParserProvider;

    private a_2 provideConverterProvider;

    private a_2 provideResponseFactoryProvider;

    private a_2 provideCallAdapterProvider;

    private a_2 provideJivoRetrofitProvider;

    private a_2 provideTelemetryApiProvider;

    private a_2 providePushApiProvider;

    private a_2 profileRepositoryImplProvider;

    private a_2 provideProfileRepositoryProvider;

    private a_2 subscribePushTokenUseCaseProvider;

    private a_2 unsubscribePushTokenUseCaseProvider;

    private a_2 provideSdkApiProvider;

    private a_2 historyRepositoryImplProvider;

    private a_2 provideHistoryRepositoryProvider;

    private a_2 provideSdkDbProvider;

    private a_2 agentRepositoryImplProvider;

    private a_2 provideAgentRepositoryProvider;

    private a_2 chatStateRepositoryImplProvider;

    private a_2 provideChatStateRepositoryProvider;

    private a_2 paginationRepositoryImplProvider;

    private a_2 providePaginationRepositoryProvider;

    private a_2 sendMessageRepositoryImplProvider;

    private a_2 provideSendMessageRepositoryProvider;

    private a_2 typingRepositoryImplProvider;

    private a_2 provideTypingRepositoryProvider;

    private a_2 mediaRepositoryImplProvider;

    private a_2 provideMediaRepositoryProvider;

    private a_2 uploadRepositoryImplProvider;

    private a_2 provideUploadRepositoryProvider;

    private a_2 pendingRepositoryImplProvider;

    private a_2 providePendingRepositoryProvider;

    private a_2 provideTransmitterProvider;

    private a_2 sendContactInfoUseCaseProvider;

    private a_2 sendCustomDataUseCaseProvider;

    private a_2 contactFormRepositoryImplProvider;

    private a_2 provideContactFormRepositoryProvider;

    private a_2 ratingRepositoryImplProvider;

    private a_2 provideRatingRepositoryProvider;

    private a_2 clearUseCaseProvider;

    private a_2 jivoChatButtonViewModelProvider;

    private a_2 historyUseCaseProvider;

    private a_2 recoveryClientIdUseCaseProvider;

    private a_2 textMessageDelegateProvider;

    private a_2 mapOfStringAndPushMessageDelegateProvider;

    private a_2 providePushMessageHandlerProvider;

    private a_2 logsRepositoryImplProvider;

    private a_2 provideLogsRepositoryProvider;

    private a_2 unsupportedRepositoryImplProvider;

    private a_2 provideUnsupportedRepositoryProvider;

    private a_2 provideConnectionStateRepositoryProvider;

    private a_2 provideMarkwonProvider;

    private a_2 debugLoggerProvider;

    private a_2 provideMediaApiProvider;

    private a_2 provideSchedulersProvider;

    /**
     * This is the only module kept after construction. pushMessageHandler() and
     * remoteMessageHandler() pass it to module factory methods on every call. The other modules
     * are used only while initialize runs.
     */
    private final PushMessageHandlerModule pushMessageHandlerModule;

    /**
     * Statement order matters here. Each create call receives the current value of the fields
     * passed to it, so a provider must be assigned before any line that passes it on, or that line
     * receives null. The field declarations above follow a different order, and only this
     * assignment order counts.
     */
    private void initialize(final SdkModule sdkModuleParam,
        final ParseModule parseModuleParam, final NetworkModule networkModuleParam,
        final DbModule dbModuleParam, final PushMessageHandlerModule pushMessageHandlerModuleParam) {
      // Context, shared storage and schedulers come straight from sdkModule and have no
      // dependencies of their own. That is why they are set first, since nearly every later
      // provider takes one or more of them.
      this.provideSdkContextProvider = c_2.c(SdkModule_ProvideSdkContextFactory.create(sdkModuleParam));
      this.provideSharedStorageProvider = c_2.c(SdkModule_ProvideSharedStorageFactory.create(sdkModuleParam));
      this.provideSchedulersProvider = c_2.c(SdkModule_ProvideSchedulersFactory.create(sdkModuleParam));
      // Schedulers feed the logs repository, the wrapped logs repository feeds the debug logger,
      // and that logger goes into sdkModule's logger factory. Any consumer of
      // provideLoggerProvider therefore depends on this whole three-step chain.
      this.logsRepositoryImplProvider = LogsRepositoryImpl_Factory.create(provideSchedulersProvider);
      this.provideLogsRepositoryProvider = c_2.c(logsRepositoryImplProvider);
      this.debugLoggerProvider = DebugLogger_Factory.create(provideLogsRepositoryProvider);
      this.provideLoggerProvider = c_2.c(SdkModule_ProvideLoggerFactory.create(sdkModuleParam, debugLoggerProvider));
      // The HTTP client factory needs context, shared storage and the logger. All three are
      // assigned on the preceding lines.
      this.provideOkHttpClientProvider = c_2.c(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideSdkContextProvider, provideSharedStorageProvider, provideLoggerProvider));
      // The parser provider yields a Moshi instance, which is how moshi() returns it by cast. It
      // is reused for the converter, the response factory, the pending and contact-form
      // repositories, and the rating repository.
      this.provideParserProvider = c_2.c(ParseModule_ProvideParserFactory.create(parseModuleParam));
      // The converter, response factory and call adapter providers are passed on without the c_2.c
      // wrapping that the HTTP client and retrofit provider receive. Their only consumer is the
      // retrofit factory on the following lines.
      this.provideConverterProvider = NetworkModule_ProvideConverterFactory.create(networkModuleParam, provideParserProvider);
      this.provideResponseFactoryProvider = NetworkModule_ProvideResponseFactoryFactory.create(networkModuleParam, provideParserProvider);
      this.provideCallAdapterProvider = NetworkModule_ProvideCallAdapterFactory.create(networkModuleParam, provideSchedulersProvider, provideResponseFactoryProvider);
      // The single retrofit provider combines the HTTP client, converter and call adapter. The
      // telemetry, push, SDK and media API providers are each derived from this same provider.
      this.provideJivoRetrofitProvider = c_2.c(NetworkModule_ProvideJivoRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, provideConverterProvider, provideCallAdapterProvider));
      this.provideTelemetryApiProvider = c_2.c(NetworkModule_ProvideTelemetryApiFactory.create(networkModuleParam, provideJivoRetrofitProvider));
      this.providePushApiProvider = c_2.c(NetworkModule_ProvidePushApiFactory.create(networkModuleParam, provideJivoRetrofitProvider));
      // The common pattern pairs two fields: the raw *ImplProvider holds the implementation
      // factory, and provide*Provider wraps it with c_2.c. Every later consumer, here and in the
      // child components, receives the wrapped field, and the raw one is used only as the input to
      // c_2.c.
      this.profileRepositoryImplProvider = ProfileRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider);
      this.provideProfileRepositoryProvider = c_2.c(profileRepositoryImplProvider);
      // The subscribe and unsubscribe use case providers take the same four inputs and are left
      // unwrapped. The component hands them out as providers through
      // subscribePushTokenUseCaseProvider() and unsubscribePushTokenUseCaseProvider(), and
      // AtomMeIdDelegate and ConnectingState also consume the subscribe provider.
      this.subscribePushTokenUseCaseProvider = SubscribePushTokenUseCase_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, providePushApiProvider, provideProfileRepositoryProvider);
      this.unsubscribePushTokenUseCaseProvider = UnsubscribePushTokenUseCase_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, providePushApiProvider, provideProfileRepositoryProvider);
      this.provideSdkApiProvider = c_2.c(NetworkModule_ProvideSdkApiFactory.create(networkModuleParam, provideJivoRetrofitProvider));
      // The history repository depends on the wrapped profile repository, which was assigned just
      // above. The send-message repository later depends on both of them.
      this.historyRepositoryImplProvider = HistoryRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, provideProfileRepositoryProvider);
      this.provideHistoryRepositoryProvider = c_2.c(historyRepositoryImplProvider);
      // The database provider needs only dbModule and the SDK context. Of the providers in this
      // component, only the agent repository takes it.
      this.provideSdkDbProvider = c_2.c(DbModule_ProvideSdkDbFactory.create(dbModuleParam, provideSdkContextProvider));
      this.agentRepositoryImplProvider = AgentRepositoryImpl_Factory.create(provideSchedulersProvider, provideSdkDbProvider);
      this.provideAgentRepositoryProvider = c_2.c(agentRepositoryImplProvider);
      this.chatStateRepositoryImplProvider = ChatStateRepositoryImpl_Factory.create(provideSharedStorageProvider, provideSchedulersProvider);
      this.provideChatStateRepositoryProvider = c_2.c(chatStateRepositoryImplProvider);
      this.paginationRepositoryImplProvider = PaginationRepositoryImpl_Factory.create(provideSchedulersProvider);
      this.providePaginationRepositoryProvider = c_2.c(paginationRepositoryImplProvider);
      // The send-message repository takes the wrapped profile and history providers, so those two
      // must already be assigned before this line runs.
      this.sendMessageRepositoryImplProvider = SendMessageRepositoryImpl_Factory.create(provideSchedulersProvider, provideProfileRepositoryProvider, provideHistoryRepositoryProvider);
      this.provideSendMessageRepositoryProvider = c_2.c(sendMessageRepositoryImplProvider);
      this.typingRepositoryImplProvider = TypingRepositoryImpl_Factory.create(provideSchedulersProvider);
      this.provideTypingRepositoryProvider = c_2.c(typingRepositoryImplProvider);
      // The media API provider is assigned here, even though its field is declared near the end,
      // because the upload repository on the next line takes it. The media repository further down
      // also uses it.
      this.provideMediaApiProvider = c_2.c(NetworkModule_ProvideMediaApiFactory.create(networkModuleParam, provideJivoRetrofitProvider));
      this.uploadRepositoryImplProvider = UploadRepositoryImpl_Factory.create(provideSdkContextProvider, provideSchedulersProvider, provideMediaApiProvider, provideSharedStorageProvider);
      this.provideUploadRepositoryProvider = c_2.c(uploadRepositoryImplProvider);
      this.pendingRepositoryImplProvider = PendingRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, provideParserProvider);
      this.providePendingRepositoryProvider = c_2.c(pendingRepositoryImplProvider);
      // sdkModule's transmitter factory is given the DefaultTransmitter factory as its input, and
      // the result is wrapped. The socket service, the rating repository, the contact-info and
      // custom-data use cases, and the chat view model all receive this same provider.
      this.provideTransmitterProvider = c_2.c(SdkModule_ProvideTransmitterFactory.create(sdkModuleParam, DefaultTransmitter_Factory.create()));
      // The contact-info and custom-data use cases both depend on the transmitter. They must be
      // assigned before the contact-form repository, which takes both of them as inputs.
      this.sendContactInfoUseCaseProvider = SendContactInfoUseCase_Factory.create(provideSharedStorageProvider, provideTransmitterProvider, provideParserProvider);
      this.sendCustomDataUseCaseProvider = SendCustomDataUseCase_Factory.create(provideSharedStorageProvider, provideTransmitterProvider);
      this.contactFormRepositoryImplProvider = ContactFormRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, provideParserProvider, sendContactInfoUseCaseProvider, sendCustomDataUseCaseProvider);
      this.provideContactFormRepositoryProvider = c_2.c(contactFormRepositoryImplProvider);
      this.ratingRepositoryImplProvider = RatingRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, provideTransmitterProvider, provideParserProvider);
      this.provideRatingRepositoryProvider = c_2.c(ratingRepositoryImplProvider);
      // The clear use case takes thirteen wrapped inputs: shared storage plus twelve repositories,
      // including the logs repository. Any repository added to the graph that ought to be reset
      // together with these has to be appended to this call too.
      this.clearUseCaseProvider = ClearUseCase_Factory.create(provideSharedStorageProvider, provideAgentRepositoryProvider, provideChatStateRepositoryProvider, provideHistoryRepositoryProvider, providePaginationRepositoryProvider, provideProfileRepositoryProvider, provideSendMessageRepositoryProvider, provideTypingRepositoryProvider, provideUploadRepositoryProvider, providePendingRepositoryProvider, provideContactFormRepositoryProvider, provideRatingRepositoryProvider, provideLogsRepositoryProvider);
      // The button's view model provider reads only the history and agent repositories.
      // injectJivoChatButton wraps it in a new ViewModelFactory.
      this.jivoChatButtonViewModelProvider = JivoChatButtonViewModel_Factory.create(provideHistoryRepositoryProvider, provideAgentRepositoryProvider);
      // The history, client-id recovery and clear use case providers are stored unwrapped and
      // returned as providers by their accessors. Callers decide when to call get().
      this.historyUseCaseProvider = HistoryUseCase_Factory.create(provideSchedulersProvider, provideSdkApiProvider, provideSharedStorageProvider, provideHistoryRepositoryProvider);
      this.recoveryClientIdUseCaseProvider = RecoveryClientIdUseCase_Factory.create(provideSharedStorageProvider, provideProfileRepositoryProvider);
      this.textMessageDelegateProvider = TextMessageDelegate_Factory.create(provideSdkContextProvider, provideSchedulersProvider);
      // Builds a one-entry map from the key "JV_MESSAGE" to the text message delegate provider.
      // The count of 1 passed to g_2.b equals the single .d entry.
      this.mapOfStringAndPushMessageDelegateProvider = g_2.b(1).d("JV_MESSAGE", textMessageDelegateProvider).b();
      // This push handler provider is left unwrapped. The media-type socket delegates in the
      // service component take it, whereas remoteMessageHandler() uses pushMessageHandler()
      // instead.
      this.providePushMessageHandlerProvider = PushMessageHandlerModule_ProvidePushMessageHandlerFactory.create(pushMessageHandlerModuleParam, mapOfStringAndPushMessageDelegateProvider);
      this.unsupportedRepositoryImplProvider = UnsupportedRepositoryImpl_Factory.create(provideSchedulersProvider);
      this.provideUnsupportedRepositoryProvider = c_2.c(unsupportedRepositoryImplProvider);
      // The connection-state repository factory takes no inputs. The chat view model and four
      // service states share the wrapped provider.
      this.provideConnectionStateRepositoryProvider = c_2.c(ConnectionStateRepositoryImpl_Factory.create());
      // Markwon comes only from sdkModule. The welcome-message and agent-text chat delegates are
      // its consumers.
      this.provideMarkwonProvider = c_2.c(SdkModule_ProvideMarkwonFactory.create(sdkModuleParam));
      // The media repository is assigned last because only the chat component's file and image
      // item view models read it, and they do so after this constructor has finished.
      this.mediaRepositoryImplProvider = MediaRepositoryImpl_Factory.create(provideMediaApiProvider, provideSchedulersProvider);
      this.provideMediaRepositoryProvider = c_2.c(mediaRepositoryImplProvider);
    }

    /**
     * Sets the button's view model factory. Each injection gets a new ViewModelFactory around the
     * same jivoChatButtonViewModelProvider.
     */
    private JivoChatButton injectJivoChatButton(JivoChatButton instance) {
      JivoChatButton_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfJivoChatButtonViewModel());
      return instance;
    }

    /**
     * Produces a fresh immutable single-entry map on every call, under the same "JV_MESSAGE" key
     * used by mapOfStringAndPushMessageDelegateProvider. Its value is a newly built delegate and
     * not a provider.
     */
    private Map<String, PushMessageDelegate> mapOfStringAndPushMessageDelegate(
        ) {
      return Collections.<String, PushMessageDelegate>singletonMap("JV_MESSAGE", textMessageDelegate());
    }

    /**
     * Builds a handler directly through the module's static method from the stored
     * pushMessageHandlerModule and the map above. It does not go through
     * providePushMessageHandlerProvider.
     */
    private PushMessageHandler pushMessageHandler() {
      return PushMessageHandlerModule_ProvidePushMessageHandlerFactory.providePushMessageHandler(pushMessageHandlerModule, mapOfStringAndPushMessageDelegate());
    }

    /**
     * Each call constructs a new TextMessageDelegate from the current context and schedulers
     * instances.
     */
    private TextMessageDelegate textMessageDelegate() {
      return new TextMessageDelegate((SdkContext) provideSdkContextProvider.get(), (Schedulers) provideSchedulersProvider.get());
    }

    /**
     * Wraps the button view model provider. ViewModelFactory keeps the provider rather than an
     * instance, so the view model is obtained when the factory is used.
     */
    private ViewModelFactory<JivoChatButtonViewModel> viewModelFactoryOfJivoChatButtonViewModel(
        ) {
      return new ViewModelFactory<JivoChatButtonViewModel>(jivoChatButtonViewModelProvider);
    }

    /**
     * The fragment module is passed to i_2.b before use. Each call creates a separate
     * JivoChatComponentImpl with its own providers, so per-chat providers such as the chat adapter
     * are not shared between components.
     */
    @Override
    public JivoChatComponent chatComponent(JivoChatFragmentModule jivoChatFragmentModule) {
      i_2.b(jivoChatFragmentModule);
      return new JivoChatComponentImpl(jivoSdkComponentImpl, jivoChatFragmentModule);
    }

    /**
     * Hands back the provider itself rather than a use case instance, and unlike the repository
     * accessors it is not wrapped with c_2.c.
     */
    @Override
    public a_2 clearUseCaseProvider() {
      return clearUseCaseProvider;
    }

    @Override
    public a_2 clientIdRecoveryUseCase() {
      return recoveryClientIdUseCaseProvider;
    }

    /**
     * The repository accessors call get() on the wrapped providers and cast the result to the
     * declared return type.
     */
    @Override
    public ContactFormRepository contactFormRepository() {
      return (ContactFormRepository) provideContactFormRepositoryProvider.get();
    }

    @Override
    public HistoryRepository historyRepository() {
      return (HistoryRepository) provideHistoryRepositoryProvider.get();
    }

    @Override
    public a_2 historyUseCase() {
      return historyUseCaseProvider;
    }

    @Override
    public void inject(JivoChatButton jivoChatButton) {
      injectJivoChatButton(jivoChatButton);
    }

    /**
     * The parser provider's result is returned as Moshi, so a change to what ParseModule provides
     * must keep it a Moshi.
     */
    @Override
    public Moshi moshi() {
      return (Moshi) provideParserProvider.get();
    }

    /**
     * Gathers seven inputs when called: the module, parser, a newly built push handler,
     * schedulers, push API, and the profile and history repositories. Each call repeats this
     * assembly.
     */
    @Override
    public RemoteMessageHandler remoteMessageHandler() {
      return PushMessageHandlerModule_ProviderRemoteMessageHandlerFactory.providerRemoteMessageHandler(pushMessageHandlerModule, (Moshi) provideParserProvider.get(), pushMessageHandler(), (Schedulers) provideSchedulersProvider.get(), (PushApi) providePushApiProvider.get(), (ProfileRepository) provideProfileRepositoryProvider.get(), (HistoryRepository) provideHistoryRepositoryProvider.get());
    }

    @Override
    public SdkApi sdkApi() {
      return (SdkApi) provideSdkApiProvider.get();
    }

    @Override
    public SdkContext sdkContext() {
      return (SdkContext) provideSdkContextProvider.get();
    }

    /**
     * All three modules go through i_2.b. The service component then reads the provider fields
     * that this instance's initialize has already set.
     */
    @Override
    public WebSocketServiceComponent serviceComponent(WebSocketServiceModule module,
        StateModule stateModule2, SocketMessageHandlerModule socketMessageHandlerModule2) {
      i_2.b(module);
      i_2.b(stateModule2);
      i_2.b(socketMessageHandlerModule2);
      return new WebSocketServiceComponentImpl(jivoSdkComponentImpl, module, stateModule2, socketMessageHandlerModule2);
    }

    @Override
    public SharedStorage storage() {
      return (SharedStorage) provideSharedStorageProvider.get();
    }

    @Override
    public a_2 subscribePushTokenUseCaseProvider() {
      return subscribePushTokenUseCaseProvider;
    }

    @Override
    public TelemetryApi telemetryApi() {
      return (TelemetryApi) provideTelemetryApiProvider.get();
    }

    @Override
    public a_2 unsubscribePushTokenUseCaseProvider() {
      return unsubscribePushTokenUseCaseProvider;
    }

    /**
     * pushMessageHandlerModule is stored before initialize runs. After construction, every
     * provider field is set, which is what the child components and accessors rely on.
     */
    private JivoSdkComponentImpl(SdkModule sdkModuleParam, ParseModule parseModuleParam,
        NetworkModule networkModuleParam, DbModule dbModuleParam,
        PushMessageHandlerModule pushMessageHandlerModuleParam) {
      this.pushMessageHandlerModule = pushMessageHandlerModuleParam;
      initialize(sdkModuleParam, parseModuleParam, networkModuleParam, dbModuleParam, pushMessageHandlerModuleParam);
    }
  }

  // Child component for the web socket service. It builds message delegates keyed by message type,
  // service states keyed by class, and the service's dependencies, all drawn from the parent's
  // providers plus three service-level modules.
  private static final class WebSocketServiceComponentImpl implements WebSocketServiceComponent {
    private final WebSocketServiceComponentImpl webSocketServiceComponentImpl = this;

    /**
     * The parent instance. Every jivoSdkComponentImpl.* field read below depends on the parent's
     * initialize having already completed.
     */
    private final JivoSdkComponentImpl jivoSdkComponentImpl;

    /**
     * Like the parent, these fields are assigned only in initialize. The wrapped ones, such as the
     * socket handler, reconnect strategy and state factory, are wrapped per service component
     * instance.
     */
    private a_2 defaultSocketEndpointProvider;

    private a_2 deleteClientUseCaseProvider;

    private a_2 atomMeIdDelegateProvider;

    private a_2 atomMeUrlPathDelegateProvider;

    private a_2 statusMeUrlPathDelegateProvider;

    private a_2 atomMeHistoryDelegateProvider;

    private a_2 atomUserDelegateProvider;

    private a_2 atomUserNameDelegateProvider;

    private a_2 atomUserTitleDelegateProvider;

    private a_2 atomUserPhotoDelegateProvider;

    private a_2 atomUserTypingDelegateProvider;

    private a_2 atomMessageIdDelegateProvider;

    private a_2 atomMessageAckDelegateProvider;

    private a_2 textPlainDelegateProvider;

    private a_2 imageUniversalDelegateProvider;

    private a_2 imageJpegDelegateProvider;

    private a_2 imagePngDelegateProvider;

    private a_2 imageGifDelegateProvider;

    private a_2 videoUniversalDelegateProvider;

    private a_2 videoMp4DelegateProvider;

    private a_2 audioMpegDelegateProvider;

    private a_2 documentUniversalDelegateProvider;

    private a_2 documentZipDelegateProvider;

    private a_2 atomRateDelegateProvider;

    private a_2 mapOfStringAndSocketMessageDelegateProvider;

    private a_2 provideFallbackDelegateProvider;

    private a_2 provideMessageObfuscatorProvider;

    private a_2 provideSocketMessageHandlerProvider;

    private a_2 provideServiceStateContextProvider;

    private a_2 provideServiceProvider;

    private a_2 sdkConfigUseCaseProvider;

    private a_2 loadConfigStateProvider;

    private a_2 initialStateProvider;

    private a_2 connectingStateProvider;

    private a_2 connectedStateProvider;

    private a_2 provideReconnectStrategyProvider;

    private a_2 disconnectedStateProvider;

    private a_2 stoppedStateProvider;

    private a_2 errorStateProvider;

    private a_2 mapOfClassOfAndProviderOfServiceStateProvider;

    private a_2 provideServiceStateFactoryProvider;

    /**
     * Builds a new DeleteClientUseCase from the current instances of the parent's storage and ten
     * repositories. That covers the same set as the clear use case minus the chat-state and
     * profile repositories. It is called once per service injection.
     */
    private DeleteClientUseCase deleteClientUseCase() {
      return new DeleteClientUseCase((SharedStorage) jivoSdkComponentImpl.provideSharedStorageProvider.get(), (AgentRepository) jivoSdkComponentImpl.provideAgentRepositoryProvider.get(), (HistoryRepository) jivoSdkComponentImpl.provideHistoryRepositoryProvider.get(), (PaginationRepository) jivoSdkComponentImpl.providePaginationRepositoryProvider.get(), (SendMessageRepository) jivoSdkComponentImpl.provideSendMessageRepositoryProvider.get(), (TypingRepository) jivoSdkComponentImpl.provideTypingRepositoryProvider.get(), (UploadRepository) jivoSdkComponentImpl.provideUploadRepositoryProvider.get(), (PendingRepository) jivoSdkComponentImpl.providePendingRepositoryProvider.get(), (ContactFormRepository) jivoSdkComponentImpl.provideContactFormRepositoryProvider.get(), (RatingRepository) jivoSdkComponentImpl.provideRatingRepositoryProvider.get(), (LogsRepository) jivoSdkComponentImpl.provideLogsRepositoryProvider.get());
    }

    /**
     * Order rules here match the parent's. Each delegate and state is created before the map or
     * factory that takes it, and provideServiceProvider is assigned before
     * sdkConfigUseCaseProvider, which needs it.
     */
    private void initialize(final WebSocketServiceModule module, final StateModule stateModule2,
        final SocketMessageHandlerModule socketMessageHandlerModule2) {
      // The endpoint provider reads only shared storage. It is injected into the service as a
      // provider, not as an instance.
      this.defaultSocketEndpointProvider = DefaultSocketEndpointProvider_Factory.create(jivoSdkComponentImpl.provideSharedStorageProvider);
      // This provider version of the delete-client use case exists for AtomMeIdDelegate on the
      // next line. The service itself receives an instance from deleteClientUseCase().
      this.deleteClientUseCaseProvider = DeleteClientUseCase_Factory.create(jivoSdkComponentImpl.provideSharedStorageProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideSendMessageRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideUploadRepositoryProvider, jivoSdkComponentImpl.providePendingRepositoryProvider, jivoSdkComponentImpl.provideContactFormRepositoryProvider, jivoSdkComponentImpl.provideRatingRepositoryProvider, jivoSdkComponentImpl.provideLogsRepositoryProvider);
      // The me.id delegate combines profile data, push-token subscription, schedulers, storage and
      // client deletion. It is the only socket delegate that takes a use case as input.
      this.atomMeIdDelegateProvider = AtomMeIdDelegate_Factory.create(jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.subscribePushTokenUseCaseProvider, jivoSdkComponentImpl.provideSchedulersProvider, jivoSdkComponentImpl.provideSharedStorageProvider, deleteClientUseCaseProvider);
      this.atomMeUrlPathDelegateProvider = AtomMeUrlPathDelegate_Factory.create(jivoSdkComponentImpl.provideSharedStorageProvider);
      this.statusMeUrlPathDelegateProvider = StatusMeUrlPathDelegate_Factory.create(jivoSdkComponentImpl.provideSharedStorageProvider);
      this.atomMeHistoryDelegateProvider = AtomMeHistoryDelegate_Factory.create(jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider);
      // The four user delegates, for user, name, title and photo, all take only the wrapped agent
      // repository.
      this.atomUserDelegateProvider = AtomUserDelegate_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
      this.atomUserNameDelegateProvider = AtomUserNameDelegate_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
      this.atomUserTitleDelegateProvider = AtomUserTitleDelegate_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
      this.atomUserPhotoDelegateProvider = AtomUserPhotoDelegate_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
      this.atomUserTypingDelegateProvider = AtomUserTypingDelegate_Factory.create(jivoSdkComponentImpl.provideTypingRepositoryProvider);
      // Message id delegates need the history and send-message repositories, while ack delegates
      // need only history.
      this.atomMessageIdDelegateProvider = AtomMessageIdDelegate_Factory.create(jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.provideSendMessageRepositoryProvider);
      this.atomMessageAckDelegateProvider = AtomMessageAckDelegate_Factory.create(jivoSdkComponentImpl.provideHistoryRepositoryProvider);
      // The text, image, video, audio and document delegates all receive the same nine inputs in
      // the same order. A change to one of these factory signatures usually means repeating it
      // across all ten of them.
      this.textPlainDelegateProvider = TextPlainDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
      this.imageUniversalDelegateProvider = ImageUniversalDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
      this.imageJpegDelegateProvider = ImageJpegDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
      this.imagePngDelegateProvider = ImagePngDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
      this.imageGifDelegateProvider = ImageGifDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
      this.videoUniversalDelegateProvider = VideoUniversalDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
      this.videoMp4DelegateProvider = VideoMp4Delegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
      this.audioMpegDelegateProvider = AudioMpegDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
      this.documentUniversalDelegateProvider = DocumentUniversalDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
      this.documentZipDelegateProvider = DocumentZipDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
      this.atomRateDelegateProvider = AtomRateDelegate_Factory.create(jivoSdkComponentImpl.provideRatingRepositoryProvider);
      this.mapOfStringAndSocketMessageDelegateProvider = g_2.b(22).d("atom/me.id", atomMeIdDelegateProvider).d("atom/me.url.path", atomMeUrlPathDelegateProvider).d("status/me.url.path", statusMeUrlPathDelegateProvider).d("atom/me.history", atomMeHistoryDelegateProvider).d("atom/user", atomUserDelegateProvider).d("atom/user.name", atomUserNameDelegateProvider).d("atom/user.title", atomUserTitleDelegateProvider).d("atom/user.photo", atomUserPhotoDelegateProvider).d("atom/user.typing", atomUserTypingDelegateProvider).d("atom/message.id", atomMessageIdDelegateProvider).d("atom/message.ack", atomMessageAckDelegateProvider).d("text/plain", textPlainDelegateProvider).d("image/*", imageUniversalDelegateProvider).d("image/jpeg", imageJpegDelegateProvider).d("image/png", imagePngDelegateProvider).d("image/gif", imageGifDelegateProvider).d("video/*", videoUniversalDelegateProvider).d("video/mp4", videoMp4DelegateProvider).d("audio/mpeg", audioMpegDelegateProvider).d("application/*", documentUniversalDelegateProvider).d("application/zip", documentZipDelegateProvider).d("atom/chat.rate", atomRateDelegateProvider).b();
      // The fallback delegate is built from the parent's unsupported repository. It goes into the
      // message handler alongside the typed map.
      this.provideFallbackDelegateProvider = c_2.c(SocketMessageHandlerModule_ProvideFallbackDelegateFactory.create(socketMessageHandlerModule2, jivoSdkComponentImpl.provideUnsupportedRepositoryProvider));
      this.provideMessageObfuscatorProvider = SocketMessageHandlerModule_ProvideMessageObfuscatorFactory.create(socketMessageHandlerModule2, jivoSdkComponentImpl.provideParserProvider);
      this.provideSocketMessageHandlerProvider = c_2.c(SocketMessageHandlerModule_ProvideSocketMessageHandlerFactory.create(socketMessageHandlerModule2, mapOfStringAndSocketMessageDelegateProvider, provideFallbackDelegateProvider, jivoSdkComponentImpl.provideParserProvider, provideMessageObfuscatorProvider));
      // The state context and the service provider come only from the WebSocketServiceModule given
      // to serviceComponent. Every service state takes both of them.
      this.provideServiceStateContextProvider = c_2.c(WebSocketServiceModule_ProvideServiceStateContextFactory.create(module));
      this.provideServiceProvider = c_2.c(WebSocketServiceModule_ProvideServiceFactory.create(module));
      // The config use case combines the parent's storage, SDK API, upload and rating repositories
      // and logger with this component's service provider. LoadConfigState and InitialState share
      // it.
      this.sdkConfigUseCaseProvider = SdkConfigUseCase_Factory.create(jivoSdkComponentImpl.provideSchedulersProvider, jivoSdkComponentImpl.provideSharedStorageProvider, jivoSdkComponentImpl.provideSdkApiProvider, provideServiceProvider, jivoSdkComponentImpl.provideUploadRepositoryProvider, jivoSdkComponentImpl.provideRatingRepositoryProvider, jivoSdkComponentImpl.provideLoggerProvider);
      this.loadConfigStateProvider = LoadConfigState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, sdkConfigUseCaseProvider);
      this.initialStateProvider = InitialState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, jivoSdkComponentImpl.provideConnectionStateRepositoryProvider, sdkConfigUseCaseProvider);
      this.connectingStateProvider = ConnectingState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, jivoSdkComponentImpl.provideConnectionStateRepositoryProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.subscribePushTokenUseCaseProvider, jivoSdkComponentImpl.sendContactInfoUseCaseProvider, jivoSdkComponentImpl.sendCustomDataUseCaseProvider);
      this.connectedStateProvider = ConnectedState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, jivoSdkComponentImpl.provideParserProvider, jivoSdkComponentImpl.provideConnectionStateRepositoryProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider);
      // A single wrapped reconnect strategy is shared by DisconnectedState and ErrorState, so both
      // of them see the same strategy object whenever c_2.c returns one.
      this.provideReconnectStrategyProvider = c_2.c(DefaultReconnectStrategy_Factory.create());
      this.disconnectedStateProvider = DisconnectedState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, provideReconnectStrategyProvider, jivoSdkComponentImpl.provideConnectionStateRepositoryProvider);
      this.stoppedStateProvider = StoppedState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, jivoSdkComponentImpl.provideSdkContextProvider);
      this.errorStateProvider = ErrorState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, provideReconnectStrategyProvider, jivoSdkComponentImpl.provideConnectionStateRepositoryProvider);
      // Maps each state class to its provider. The 7 passed to h_2.b equals the seven .d entries,
      // and adding a state class means adding a .d entry here.
      this.mapOfClassOfAndProviderOfServiceStateProvider = h_2.b(7).d(LoadConfigState.class, loadConfigStateProvider).d(InitialState.class, initialStateProvider).d(ConnectingState.class, connectingStateProvider).d(ConnectedState.class, connectedStateProvider).d(DisconnectedState.class, disconnectedStateProvider).d(StoppedState.class, stoppedStateProvider).d(ErrorState.class, errorStateProvider).b();
      // The state factory wraps the class map through stateModule2. The service receives the
      // factory, not the individual states.
      this.provideServiceStateFactoryProvider = c_2.c(StateModule_ProvideServiceStateFactoryFactory.create(stateModule2, mapOfClassOfAndProviderOfServiceStateProvider));
    }

    /**
     * Injection reads most dependencies through get() at call time. The endpoint provider is
     * passed as a provider, and the delete-client use case is freshly constructed.
     */
    private JivoWebSocketService injectJivoWebSocketService(JivoWebSocketService instance) {
      JivoWebSocketService_MembersInjector.injectSocketEndpointProvider(instance, defaultSocketEndpointProvider);
      JivoWebSocketService_MembersInjector.injectSocketMessageHandler(instance, (SocketMessageHandler) provideSocketMessageHandlerProvider.get());
      JivoWebSocketService_MembersInjector.injectServiceStateFactory(instance, (ServiceStateFactory) provideServiceStateFactoryProvider.get());
      JivoWebSocketService_MembersInjector.injectMessageLogger(instance, (Logger) jivoSdkComponentImpl.provideLoggerProvider.get());
      JivoWebSocketService_MembersInjector.injectMessageTransmitter(instance, (Transmitter) jivoSdkComponentImpl.provideTransmitterProvider.get());
      JivoWebSocketService_MembersInjector.injectSdkContext(instance, (SdkContext) jivoSdkComponentImpl.provideSdkContextProvider.get());
      JivoWebSocketService_MembersInjector.injectContactFormRepository(instance, (ContactFormRepository) jivoSdkComponentImpl.provideContactFormRepositoryProvider.get());
      JivoWebSocketService_MembersInjector.injectChatStateRepository(instance, (ChatStateRepository) jivoSdkComponentImpl.provideChatStateRepositoryProvider.get());
      JivoWebSocketService_MembersInjector.injectDeleteClientUseCase(instance, deleteClientUseCase());
      return instance;
    }

    /**
     * The only entry point into this component's graph. It must be called after serviceComponent
     * has returned.
     */
    @Override
    public void inject(JivoWebSocketService service) {
      injectJivoWebSocketService(service);
    }

    /**
     * Stores the parent before initialize runs, because initialize dereferences
     * jivoSdkComponentImpl on its first statement.
     */
    private WebSocketServiceComponentImpl(JivoSdkComponentImpl jivoSdkComponentImpl,
        WebSocketServiceModule module, StateModule stateModule2,
        SocketMessageHandlerModule socketMessageHandlerModule2) {
      this.jivoSdkComponentImpl = jivoSdkComponentImpl;
      initialize(module, stateModule2, socketMessageHandlerModule2);
    }
  }

  // Per-fragment child component. It builds item view models and adapter delegates for each chat
  // entry kind, a chat adapter over them, and the chat view model, all from parent providers and
  // one fragment module.
  private static final class JivoChatComponentImpl implements JivoChatComponent {
    private final JivoChatComponentImpl jivoChatComponentImpl = this;

    /**
     * This parent reference must be set before initialize runs, because every statement in
     * initialize reads a parent provider through it.
     */
    private final JivoSdkComponentImpl jivoSdkComponentImpl;

    /**
     * Each provide*ItemDelegateProvider takes the fragment module and, for most entry kinds, the
     * matching item view model provider. Only the adapter provider is wrapped in this component.
     */
    private a_2 provideWelcomeMessageItemDelegateProvider;

    private a_2 uploadingFileItemViewModelProvider;

    private a_2 provideUploadingFileItemDelegateProvider;

    private a_2 uploadingImageItemViewModelProvider;

    private a_2 provideUploadingImageItemDelegateProvider;

    private a_2 clientTextItemViewModelProvider;

    private a_2 provideClientTextItemDelegateProvider;

    private a_2 clientFileItemViewModelProvider;

    private a_2 provideClientFileItemDelegateProvider;

    private a_2 clientImageItemViewModelProvider;

    private a_2 provideClientImageItemDelegateProvider;

    private a_2 agentTextItemViewModelProvider;

    private a_2 provideAgentTextItemDelegateProvider;

    private a_2 agentImageItemViewModelProvider;

    private a_2 provideAgentImageItemDelegateProvider;

    private a_2 agentFileItemViewModelProvider;

    private a_2 provideAgentFileItemDelegateProvider;

    private a_2 provideEventItemDelegateProvider;

    private a_2 provideOfflineMessageItemDelegateProvider;

    private a_2 contactFormItemViewModelProvider;

    private a_2 provideContactFormItemDelegateProvider;

    private a_2 provideUnsupportedItemDelegateProvider;

    private a_2 rateItemViewModelProvider;

    private a_2 provideRatingItemDelegateProvider;

    private a_2 setOfAdapterDelegateOfChatEntryProvider;

    private a_2 provideChatAdapterProvider;

    private a_2 jivoChatViewModelProvider;

    private void initialize(final JivoChatFragmentModule jivoChatFragmentModule) {
      // The welcome-message delegate needs no view model, only the parent's Markwon provider.
      this.provideWelcomeMessageItemDelegateProvider = JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory.create(jivoChatFragmentModule, jivoSdkComponentImpl.provideMarkwonProvider);
      // Uploading and client-text view models read only the agent repository. File and image view
      // models, for both client and agent, also read the media repository.
      this.uploadingFileItemViewModelProvider = UploadingFileItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
      this.provideUploadingFileItemDelegateProvider = JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory.create(jivoChatFragmentModule, uploadingFileItemViewModelProvider);
      this.uploadingImageItemViewModelProvider = UploadingImageItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
      this.provideUploadingImageItemDelegateProvider = JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory.create(jivoChatFragmentModule, uploadingImageItemViewModelProvider);
      this.clientTextItemViewModelProvider = ClientTextItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
      this.provideClientTextItemDelegateProvider = JivoChatFragmentModule_ProvideClientTextItemDelegateFactory.create(jivoChatFragmentModule, clientTextItemViewModelProvider);
      this.clientFileItemViewModelProvider = ClientFileItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideMediaRepositoryProvider);
      this.provideClientFileItemDelegateProvider = JivoChatFragmentModule_ProvideClientFileItemDelegateFactory.create(jivoChatFragmentModule, clientFileItemViewModelProvider);
      this.clientImageItemViewModelProvider = ClientImageItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideMediaRepositoryProvider);
      this.provideClientImageItemDelegateProvider = JivoChatFragmentModule_ProvideClientImageItemDelegateFactory.create(jivoChatFragmentModule, clientImageItemViewModelProvider);
      this.agentTextItemViewModelProvider = AgentTextItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
      // Agent text is the one item delegate that receives Markwon together with its view model
      // provider.
      this.provideAgentTextItemDelegateProvider = JivoChatFragmentModule_ProvideAgentTextItemDelegateFactory.create(jivoChatFragmentModule, agentTextItemViewModelProvider, jivoSdkComponentImpl.provideMarkwonProvider);
      this.agentImageItemViewModelProvider = AgentImageItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideMediaRepositoryProvider);
      this.provideAgentImageItemDelegateProvider = JivoChatFragmentModule_ProvideAgentImageItemDelegateFactory.create(jivoChatFragmentModule, agentImageItemViewModelProvider);
      this.agentFileItemViewModelProvider = AgentFileItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideMediaRepositoryProvider);
      this.provideAgentFileItemDelegateProvider = JivoChatFragmentModule_ProvideAgentFileItemDelegateFactory.create(jivoChatFragmentModule, agentFileItemViewModelProvider);
      // The event and unsupported item view model factories take no arguments. The offline-message
      // delegate on the next line takes only the module.
      this.provideEventItemDelegateProvider = JivoChatFragmentModule_ProvideEventItemDelegateFactory.create(jivoChatFragmentModule, EventItemViewModel_Factory.create());
      this.provideOfflineMessageItemDelegateProvider = JivoChatFragmentModule_ProvideOfflineMessageItemDelegateFactory.create(jivoChatFragmentModule);
      this.contactFormItemViewModelProvider = ContactFormItemViewModel_Factory.create(jivoSdkComponentImpl.provideSharedStorageProvider, jivoSdkComponentImpl.provideContactFormRepositoryProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider);
      this.provideContactFormItemDelegateProvider = JivoChatFragmentModule_ProvideContactFormItemDelegateFactory.create(jivoChatFragmentModule, contactFormItemViewModelProvider);
      this.provideUnsupportedItemDelegateProvider = JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory.create(jivoChatFragmentModule, UnsupportedItemViewModel_Factory.create());
      this.rateItemViewModelProvider = RateItemViewModel_Factory.create(jivoSdkComponentImpl.provideSharedStorageProvider, jivoSdkComponentImpl.provideRatingRepositoryProvider);
      this.provideRatingItemDelegateProvider = JivoChatFragmentModule_ProvideRatingItemDelegateFactory.create(jivoChatFragmentModule, rateItemViewModelProvider);
      // Collects the fourteen item delegate providers into one set for the adapter. l_2.a is given
      // 14 and 0, and 14 equals the number of .b calls that follow.
      this.setOfAdapterDelegateOfChatEntryProvider = l_2.a(14, 0).b(provideWelcomeMessageItemDelegateProvider).b(provideUploadingFileItemDelegateProvider).b(provideUploadingImageItemDelegateProvider).b(provideClientTextItemDelegateProvider).b(provideClientFileItemDelegateProvider).b(provideClientImageItemDelegateProvider).b(provideAgentTextItemDelegateProvider).b(provideAgentImageItemDelegateProvider).b(provideAgentFileItemDelegateProvider).b(provideEventItemDelegateProvider).b(provideOfflineMessageItemDelegateProvider).b(provideContactFormItemDelegateProvider).b(provideUnsupportedItemDelegateProvider).b(provideRatingItemDelegateProvider).c();
      // The chat adapter is built from the delegate set and wrapped per chat component, so two
      // chat components never share this provider.
      this.provideChatAdapterProvider = c_2.c(JivoChatFragmentModule_ProvideChatAdapterFactory.create(jivoChatFragmentModule, setOfAdapterDelegateOfChatEntryProvider));
      // The chat view model takes seventeen parent providers, covering repositories, transmitter,
      // storage and context. A new dependency has to be added to this call and also to its
      // factory.
      this.jivoChatViewModelProvider = JivoChatViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideConnectionStateRepositoryProvider, jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideSendMessageRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.provideLogsRepositoryProvider, jivoSdkComponentImpl.provideUploadRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider, jivoSdkComponentImpl.provideSdkContextProvider, jivoSdkComponentImpl.providePendingRepositoryProvider, jivoSdkComponentImpl.provideContactFormRepositoryProvider, jivoSdkComponentImpl.provideUnsupportedRepositoryProvider, jivoSdkComponentImpl.provideRatingRepositoryProvider);
    }

    /**
     * The fragment receives the adapter as a provider, so it controls when get() is called, and it
     * receives a new ViewModelFactory on each injection.
     */
    private JivoChatFragment injectJivoChatFragment(JivoChatFragment instance) {
      JivoChatFragment_MembersInjector.injectChatAdapterProvider(instance, provideChatAdapterProvider);
      JivoChatFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfJivoChatViewModel());
      return instance;
    }

    /**
     * Wraps jivoChatViewModelProvider without calling it, so creating the view model is left to
     * whoever uses the factory.
     */
    private ViewModelFactory<JivoChatViewModel> viewModelFactoryOfJivoChatViewModel() {
      return new ViewModelFactory<JivoChatViewModel>(jivoChatViewModelProvider);
    }

    /**
     * Must be called on a component returned by chatComponent. It is the only path by which the
     * fragment receives its adapter and view model factory.
     */
    @Override
    public void inject(JivoChatFragment jivoChatFragment) {
      injectJivoChatFragment(jivoChatFragment);
    }

    /**
     * Stores the parent first and then wires all per-chat providers in initialize.
     */
    private JivoChatComponentImpl(JivoSdkComponentImpl jivoSdkComponentImpl,
        JivoChatFragmentModule jivoChatFragmentModule) {
      this.jivoSdkComponentImpl = jivoSdkComponentImpl;

      initialize(jivoChatFragmentModule);


    }
  }
}
