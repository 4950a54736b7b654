/*
 * Builds and wires the app's dependency graph as a hierarchy of Dagger and Hilt components. The
 * Builder creates the root AppComponentImpl. The root caches each shared object behind a memoizing
 * provider keyed by an integer id that its SwitchingProvider.get() turns into a constructor or
 * module call: the push stack, two OkHttp and Retrofit stacks, a Ktor-based ApiClient, the
 * database and its DAOs, mappers and a few repositories. Child scopes (service, activity-retained,
 * activity, fragment and view model) keep a reference to the root. They read its cached providers
 * or build new interactors and repositories on each call. Hilt reaches view models through
 * getHiltViewModelMap and getViewModelKeys, WorkManager reaches the two push workers through
 * getWorkerFactoryMap, and the older screens get presenters through the dagger-android map
 * installed by inject(Application). No object is built until some provider's get() runs, so build
 * order follows first use, not field order.
 */
package app.resources;

import app.request.RequestActUseCase;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkerParameters;

import app.api.ApiService;

import app.api.ApiClient;

import auth.AuthRepository;
import interactors.SignUpInteractor;

import app.giveaway.repo.GiveawayRepository;

import domain.BonusInteractor;

import com.garvenor.dornet.data.car.CarRepository;

import com.garvenor.dornet.domain.car.CarInteractor;

import app.data.repository.DataRepository;

import app.remote2.ClientRepositoryFacade;

import com.garvenor.dornet.domain.docs.DocsInteractor;

import app.clientaccess.user.ClientAccessUserFragment;
import app.clientaccess.user.InvoiceFragment;
import app.clientaccess.user.MainClientActivityInjector;
import app.clientaccess.user.RequestActDialog;
import app.clientaccess.user.VehicleGroupFragment;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.garvenor.dornet.Application;
import com.garvenor.dornet.Application_MembersInjector;
import app.cars.CarQueryService;
import app.dao.RoomDescriptionDao;
import app.detail.DetailRepositoryFacade;
import app.listeners.BasePresenter;
import com.garvenor.dornet.data.main.MainRepository;
import com.garvenor.dornet.domain.map.MapInteractor;
import com.garvenor.dornet.ui.map.MapPresenter;
import com.garvenor.dornet.utils.SharedPreferencesHelper;
import app.listeners.ListenerInjector;
import app.banner.BannerPresenter;
import com.garvenor.dornet.ui.profile.ProfileActivity;
import com.garvenor.dornet.ui.profile.edit.EditProfileActivity;
import com.garvenor.dornet.ui.bonus.BonusActivity;
import com.garvenor.dornet.ui.auth.signup.partners.detail.PartnerActivityDetail;
import app.presenter.HistoryServicePresenter;
import app.renleto.RenleToPresenter;
import app.repository2.PlaceRepository;
import app.servicedetail.ServiceDetailPresenter;
import com.garvenor.dornet.data.favourites.FavouriteRepository;
import com.garvenor.dornet.data.offer.OfferPointRepository;
import com.garvenor.dornet.data.tire.TireInfoRepository;
import com.garvenor.dornet.domain.favourites.FavouriteInteractor;
import com.garvenor.dornet.domain.offer.OfferPointInteractor;
import com.garvenor.dornet.domain.review.ReviewInteractor;
import com.garvenor.dornet.domain.tire.TireInfoInteractor;
import com.garvenor.dornet.ui.historyService.HistoryServiceActivity;
import com.garvenor.dornet.ui.offerpoint.OfferPointActivity;
import com.garvenor.dornet.ui.offerpoint.OfferPointPresenter;
import com.garvenor.dornet.ui.profile.favourites.MyFavouritesActivity;
import com.garvenor.dornet.ui.profile.favourites.MyFavouritesPresenter;
import com.garvenor.dornet.ui.profile.reviews.MyReviewsActivity;
import com.garvenor.dornet.ui.profile.reviews.MyReviewsPresenter;
import com.garvenor.dornet.ui.agreement.AgreementActivity;
import com.garvenor.dornet.ui.agreement.AgreementPresenter;
import com.garvenor.dornet.domain.agreement.AgreementInteractor;
import com.garvenor.dornet.base.AbstractBaseDialogFragment_MembersInjector;
import com.garvenor.dornet.data.detail.DetailRepository;
import com.garvenor.dornet.data.rating.RatingRepository;
import app.dao.PhotoDao;
import app.dao.ReviewDao;
import com.garvenor.dornet.domain.detail.DetailInteractor;
import com.garvenor.dornet.domain.rating.RatingInteractor;
import com.garvenor.dornet.ui.detail.claim.ClaimDialog;
import com.garvenor.dornet.ui.detail.claim.ClaimPresenter;
import com.garvenor.dornet.ui.detail.rating.RatingDialog;
import com.garvenor.dornet.ui.detail.rating.RatingPresenter;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import com.garvenor.dornet.data.database.AppDatabase;
import com.garvenor.dornet.deeplinks.DeepLinkActivity;
import com.garvenor.dornet.di.ApiModule;
import com.garvenor.dornet.di.DataModule;
import com.garvenor.dornet.di.NetworkModule2;
import com.garvenor.dornet.di.ProvideLoggingInterceptor;
import com.garvenor.dornet.di.ProvideRatePreferences;
import com.garvenor.dornet.di.ProvideApiServiceA;
import com.garvenor.dornet.di.ProvideApiServiceB;
import com.garvenor.dornet.di.ProvideHistoryRepository;
import com.garvenor.dornet.di.ProvideApiClient;
import com.garvenor.dornet.di.ProvideAppDatabase;
import com.garvenor.dornet.di.ProvideKtorClient;
import com.garvenor.dornet.di.ProvideGiveawayDao;
import com.garvenor.dornet.di.ProvideDescriptionDao;
import com.garvenor.dornet.di.ProvideActDocumentDao;
import com.garvenor.dornet.di.ProvidePhotoDao;
import com.garvenor.dornet.di.ProvidePushAckEventDao;
import com.garvenor.dornet.di.ProvideRoadDao;
import com.garvenor.dornet.di.ProvideReviewDao;
import com.garvenor.dornet.di.ProvideServiceDao;
import com.garvenor.dornet.di.ProvideRoadRepository;
import com.garvenor.dornet.di.ProvideGson;
import com.garvenor.dornet.di.ProvideHttpClient;
import com.garvenor.dornet.di.ProvideHttpClientAlt;
import com.garvenor.dornet.di.ProvideHttpClientFactory;
import com.garvenor.dornet.di.ProvideSbpPaymentRepository;
import com.garvenor.dornet.di.ProvidePushApi;
import com.garvenor.dornet.di.ProvideVersionInterceptor;
import com.garvenor.dornet.di.ProvideDriverRepository;
import com.garvenor.dornet.di.ProvideRetrofit;
import com.garvenor.dornet.di.ProvideRetrofitAlt;
import com.garvenor.dornet.di.ProvideHostInterceptor;
import com.garvenor.dornet.notification.PushService;
import com.garvenor.dornet.notification.push.PushAckWorker;
import com.garvenor.dornet.notification.push.PushClickActivity;
import com.garvenor.dornet.notification.push.PushClickActivityMembersInjector;
import com.garvenor.dornet.notification.push.PushApi;
import com.garvenor.dornet.notification.push.PushMessageHandler;
import com.garvenor.dornet.notification.push.PushRegisterWorker;
import com.garvenor.dornet.notification.push.PushRegistrar;
import com.garvenor.dornet.notification.push.PushStore;
import com.garvenor.dornet.ui.auth.signup.SignUpActivity;
import com.garvenor.dornet.ui.bonus.activebonus.ActiveBonusActivity;
import com.garvenor.dornet.ui.client.cars.add.AddVehicleActivity;
import com.garvenor.dornet.ui.client.cars.detail.CarDetailActivity;
import com.garvenor.dornet.ui.client.cars.detail.tireInfo.TireInfoActivity;
import com.garvenor.dornet.ui.client.cars.vehiclegroups.VehicleGroupsActivity;
import com.garvenor.dornet.ui.client.docs.acts.MyActsActivity;
import com.garvenor.dornet.ui.client.docs.mydocs.MyDocsActivity;
import com.garvenor.dornet.ui.client.docs.pays.MyPaysActivity;
import com.garvenor.dornet.ui.client.orders.OrderListActivity;
import com.garvenor.dornet.ui.client.orders.detail.OrderDetail;
import com.garvenor.dornet.ui.client.orders.filter.FilterActivity;
import com.garvenor.dornet.ui.client.orders.mail.MailAddressActivity;
import com.garvenor.dornet.ui.client.orders.mail.MailBoxesActvity;
import com.garvenor.dornet.ui.client.orders.uncomfirmed.UnConfirmedOrderListActivity;
import com.garvenor.dornet.ui.client.users.detail.UserDetail;
import com.garvenor.dornet.ui.detail.DetailActivity;
import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity;
import com.garvenor.dornet.ui.list.ListActivity;
import com.garvenor.dornet.ui.list.qr.QrActivity;
import com.garvenor.dornet.ui.main.MainActivity;
import com.garvenor.dornet.ui.mainScreens.client.ClientAccessAddUserFragment;
import com.garvenor.dornet.ui.mainScreens.client.MainClientActivity;
import com.garvenor.dornet.ui.mainScreens.client.orders.ClientOrdersFragment;
import com.garvenor.dornet.ui.mainScreens.client.orders.UnconfirmedOrderDetailsFragment;
import com.garvenor.dornet.ui.mainScreens.driver.ArchivedGiveawaysFragment;
import com.garvenor.dornet.ui.mainScreens.driver.BonusFragment;
import com.garvenor.dornet.ui.mainScreens.driver.JivoLogoutActivity;
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity;
import com.garvenor.dornet.ui.mainScreens.driver.ProfileFragment;
import com.garvenor.dornet.ui.mainScreens.driver.UserFragment;
import com.garvenor.dornet.ui.mainScreens.driver.profile.AutoActivity;
import com.garvenor.dornet.ui.mainScreens.driver.profile.CarInfoFragment;
import com.garvenor.dornet.ui.mainScreens.driver.profile.EditCarActivity;
import com.garvenor.dornet.ui.mainScreens.driver.profile.PersonalInfoFragment;
import com.garvenor.dornet.ui.mainScreens.driver.profile.ReviewsFragment;
import com.garvenor.dornet.ui.map.MapActivity;
import com.garvenor.dornet.ui.signin.AdvancedSignInFragment;
import com.garvenor.dornet.ui.signin.SignInActivityNew;
import com.garvenor.dornet.ui.signin.SignInChoiceFragment;
import com.garvenor.dornet.ui.signin.SignInFragment;
import com.garvenor.dornet.ui.signin.SignInLocalUser;
import com.garvenor.dornet.ui.signup.SignUpFragment;
import com.garvenor.dornet.ui.splash.SplashActivity;
import com.garvenor.dornet.ui.viewmodels.RequestViewModel;
import com.garvenor.dornet.ui.viewmodels.RequestViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.RequestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.RequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.BonusViewModel2;
import com.garvenor.dornet.ui.viewmodels.BonusViewModel2_HiltModules;
import com.garvenor.dornet.ui.viewmodels.BonusViewModel2_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.BonusViewModel2_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.BonusViewModel;
import com.garvenor.dornet.ui.viewmodels.BonusViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.BonusViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.BonusViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.CarsViewModel;
import com.garvenor.dornet.ui.viewmodels.CarsViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.CarsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.CarsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.ClientViewModel;
import com.garvenor.dornet.ui.viewmodels.ClientViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.ClientViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.ClientViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.DocsViewModel;
import com.garvenor.dornet.ui.viewmodels.DocsViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.DocsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.DocsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.FavouriteViewModel;
import com.garvenor.dornet.ui.viewmodels.FavouriteViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.FavouriteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.FavouriteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.FilterViewModel;
import com.garvenor.dornet.ui.viewmodels.FilterViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.FilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.FilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.HistoryViewModel;
import com.garvenor.dornet.ui.viewmodels.HistoryViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.ListViewModel;
import com.garvenor.dornet.ui.viewmodels.ListViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.ListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.ListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.MailViewModel;
import com.garvenor.dornet.ui.viewmodels.MailViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.MailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.MailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.MainViewModel;
import com.garvenor.dornet.ui.viewmodels.MainViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.MapViewModel;
import com.garvenor.dornet.ui.viewmodels.MapViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.MapViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.MapViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.OrderDetailViewModel;
import com.garvenor.dornet.ui.viewmodels.OrderDetailViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.OrderDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.OrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.OrdersViewModel;
import com.garvenor.dornet.ui.viewmodels.OrdersViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.OrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.OrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.QrViewModel;
import com.garvenor.dornet.ui.viewmodels.QrViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.QrViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.QrViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.ReviewViewModel;
import com.garvenor.dornet.ui.viewmodels.ReviewViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.ReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.ReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.SbpViewModel;
import com.garvenor.dornet.ui.viewmodels.SbpViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.SbpViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.SbpViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.AuthViewModel;
import com.garvenor.dornet.ui.viewmodels.AuthViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.SignUpViewModel;
import com.garvenor.dornet.ui.viewmodels.SignUpViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.SplashViewModel;
import com.garvenor.dornet.ui.viewmodels.SplashViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.CarViewModel;
import com.garvenor.dornet.ui.viewmodels.CarViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.CarViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.CarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.OrdersViewModel2;
import com.garvenor.dornet.ui.viewmodels.OrdersViewModel2_HiltModules;
import com.garvenor.dornet.ui.viewmodels.OrdersViewModel2_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.OrdersViewModel2_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.UserViewModel;
import com.garvenor.dornet.ui.viewmodels.UserViewModel_HiltModules;
import com.garvenor.dornet.ui.viewmodels.UserViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garvenor.dornet.ui.viewmodels.UserViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import app.dao.RoadDao;
import app.dao.ActDocumentDao;
import app.dao.PushAckEventDao;
import app.dao.GiveawayDao;

import app.roads.RoadRepository;

import data.repository.ServiceDataRepository;

import app.favourite.FavouritesLoader;

import driverui.MainScreenActivityInjector;
import driverui.UserFragmentInjector;

import com.garvenor.dornet.data.filter.FilterRepository;

import app.filter.FilterLookup;

import app.history.HistoryRepository2;


import java.util.Map;
import java.util.Set;


import app.interactor.ListInteractor;

import com.garvenor.dornet.data.mail.MailRepository;

import com.garvenor.dornet.domain.mail.MailInteractor;

import app.driver.DriverRepository;
import signin.SignInPresenter;

import interactor.MainInteractor;

import app.mapper.DriverServiceMapper;
import app.mapper.EntityMapper;
import app.mapper.GiveawayMapper;
import app.mapper.PhotoMapper;
import app.mapper.ReviewMapper;
import com.garvenor.dornet.data.database.mapper.DescriptionMapper;

import app.map2.MapFragment;

import app.map.MapClientFacade;

import app.payment.SbpPaymentRepository;

import io.ktor.client.HttpClient;

import okhttp3.OkHttpClient;

import com.garvenor.dornet.data.order.OrderDetailRepository;
import com.garvenor.dornet.data.order.OrderListRepository;
import com.garvenor.dornet.data.docs.DocsRepository;

import com.garvenor.dornet.domain.orders.OrderDetailInteractor;
import com.garvenor.dornet.domain.orders.OrdersInteractor;

import com.garvenor.dornet.data.qr.QrRepository;

import com.garvenor.dornet.domain.qr.QrInteractor;

import app.util.RatePreferences;

import app.review3.ReviewSource;

import app.push.ComponentProvider;
import pushservice.PushServices;


import app.rating.AppRatingPrompt;

import com.garvenor.dornet.data.api.Api;

import retrofit2.Retrofit;

import app.ui.signin.RetryOptionsFragment;

import app.reviews.ReviewRepository;


import app.auth.RepositoryFacade;


import com.garvenor.dornet.data.user.UserRepository;

import app.user.service.OngoingUserService;

/**
 * Outer holder: its only member outside the private nested classes is builder(). Every component
 * below is private and is reached only through that builder and the builders each component hands
 * out.
 */
public abstract class DaggerApplicationComponent {
    /**
     * Returns a new Builder on every call. Two builders share nothing, so building twice gives two
     * roots, each with its own database, HTTP clients and push singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only applicationContextModule has a setter. The other three module fields start null and
     * nothing else writes them, so build() always creates them with their no-argument
     * constructors.
     */
    public static final class Builder {
        private ApiModule apiModule;

        private ApplicationContextModule applicationContextModule;

        private DataModule dataModule;

        private NetworkModule2 networkModule;

        /**
         * checkNotNull throws NullPointerException at once on null, so a null module fails here
         * rather than at build(). A second call replaces the first module. The setter returns this
         * for chaining.
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * A defaulted module stays in the builder field after the first build(). A second build()
         * on the same builder reuses those module objects but returns a new root with empty
         * provider caches, so its singletons are separate from the first root's.
         */
        public FragmentComponent build() {
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            // Throws IllegalStateException if applicationContextModule(...) was never called. By
            // this point only the ApiModule default exists, and it builds nothing on its own.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule2();
            }
            // Constructing the root only stores the modules and creates provider wrappers, so this
            // call opens no database and makes no network client.
            return new AppComponentImpl(apiModule, applicationContextModule, dataModule, networkModule);
        }

        private Builder() {
        }
    }

    /**
     * The singleton scope, one per build(). Every Provider field wraps a SwitchingProvider id in
     * DoubleCheck or SingleCheck. The child components hold this object and call get() on these
     * fields directly, which is how an object is shared across every scope.
     */
    private static final class AppComponentImpl extends FragmentComponent {
        /**
         * Id 2: the OkHttpClient from NetworkModule2, read only by the push API at id 1. It is
         * separate from the two clients built from ApiModule at ids 10 and 14.
         */
        Provider pushHttpClientProvider;

        /**
         * Id 1: the push API. The two worker factories read it each time they create a worker.
         */
        Provider pushApiProvider;

        /**
         * Id 4: the one database instance per root. Every DAO id and detailInteractor() open their
         * DAOs on it, so the first DAO request anywhere builds the database.
         */
        Provider appDatabaseProvider;

        /**
         * Id 3: the push acknowledgement DAO. PushRegistrar and PushAckWorker both read it, so
         * they work on the same DAO object.
         */
        Provider pushDaoProvider;

        /**
         * Id 5: one PushStore per root. It needs only the application context.
         */
        Provider pushStoreProvider;

        /**
         * Id 6: one PushRegistrar per root. Its first get() also builds ids 5, 3 and 4.
         */
        Provider pushRegistrarProvider;

        /**
         * Id 0: the PushAckWorker factory. getWorkerFactoryMap() stores this provider object
         * itself, not its value.
         */
        Provider pushAckWorkerFactoryProvider;

        /**
         * Id 7: the PushRegisterWorker factory. It is registered next to id 0 in the worker map.
         */
        Provider pushRegisterWorkerFactoryProvider;

        /**
         * Id 10: the first OkHttpClient. Retrofit id 9 and, through it, ApiService A and every Api
         * from legacyApi() use this client.
         */
        Provider httpClientAltProvider;

        /**
         * Id 11: one Gson per root. It is shared by both Retrofit instances, RatePreferences, the
         * history repository, the sign-in and map SharedPreferencesHelpers and several view-model
         * repositories.
         */
        Provider gsonProvider;

        /**
         * Id 9: the first Retrofit. It is read by ApiService A (id 8) and by legacyApi() on every
         * call.
         */
        Provider retrofitAltProvider;

        /**
         * Id 8: ApiService A. Most repositories here that take an ApiService take this one.
         */
        Provider apiServiceAProvider;

        /**
         * Id 14: the second OkHttpClient. Through Retrofit id 13 and ApiService B (id 12), only
         * GiveawayRepository reaches this stack in the code here.
         */
        Provider httpClientProvider;

        Provider retrofitProvider;

        Provider apiServiceBProvider;

        /**
         * Id 15: the giveaway DAO. DriverRepository and each GiveawayRepository share it.
         */
        Provider giveawayDaoProvider;

        Provider giveawayMapperProvider;

        /**
         * Id 17: the shared RoadDao. Every repository below that takes a RoadDao receives this
         * one, across all scopes.
         */
        Provider daoProvider;

        /**
         * Id 18: one EntityMapper per root, passed next to the RoadDao in most repository
         * constructors here.
         */
        Provider entityMapperProvider;

        /**
         * Id 20: the Ktor HttpClient. Only ApiClient at id 19 reads it.
         */
        Provider ktorClientProvider;

        /**
         * Id 19: one ApiClient per root. DriverRepository, the history and road repositories, the
         * Sbp repository and several view-model repositories share it.
         */
        Provider apiClientProvider;

        /**
         * Id 22: one RatePreferences per root. DriverRepository, data.Repository and each
         * AppRatingPrompt read it.
         */
        Provider ratePreferencesProvider;

        /**
         * Id 21: DriverRepository. Every AuthRepository, SignUpInteractor, MainInteractor,
         * BannerPresenter and SignInPresenter built here wraps this same instance.
         */
        Provider driverRepositoryProvider;

        Provider photoMapperProvider;

        Provider reviewMapperProvider;

        Provider driverServiceMapperProvider;

        /**
         * Ids 26 to 30 are the point-detail DAOs and mapper. DetailActivity reads all of them,
         * while detailInteractor() reads ids 28 to 30 and gets its description DAO and mapper
         * another way.
         */
        Provider descriptionDaoProvider;

        Provider descriptionMapperProvider;

        Provider photoDaoProvider;

        Provider reviewDaoProvider;

        Provider serviceDaoProvider;

        /**
         * Id 31: the history repository singleton. HistoryServicePresenter and every
         * HistoryViewModel share it.
         */
        Provider historyRepositoryProvider;

        /**
         * Id 33: the road repository singleton behind every ListInteractor. Ids jump from 31 to
         * 33: no field uses 32, and get() has no case 32.
         */
        Provider roadRepositoryProvider;

        Provider documentDaoProvider;

        /**
         * Id 35: one Sbp payment repository. Every SbpViewModel receives it directly as its use
         * case.
         */
        Provider sbpPaymentRepositoryProvider;

        /**
         * Id 36: the PushMessageHandler. Only ReceiverComponentImpl reads it, when a PushService
         * is injected.
         */
        Provider pushMessageHandlerProvider;

        /**
         * The same object as this. It is handed to each SwitchingProvider so that get() can read
         * sibling provider fields and modules at the time it runs.
         */
        private final AppComponentImpl self = this;

        /**
         * The four modules are kept because SwitchingProvider cases call module provide methods
         * with them on each first get(). They are final and set before any provider exists.
         */
        private final NetworkModule2 networkModule;

        private final DataModule dataModule;

        private final ApplicationContextModule applicationContextModule;

        private final ApiModule apiModule;

        /**
         * Order matters only in that the modules are stored before the providers that read them
         * are created. No get() runs here, so constructor order cannot trigger an object build.
         */
        AppComponentImpl(ApiModule apiModuleParam, ApplicationContextModule applicationContextModuleParam,
                DataModule dataModuleParam, NetworkModule2 networkModuleParam) {
            this.networkModule = networkModuleParam;
            this.dataModule = dataModuleParam;
            this.applicationContextModule = applicationContextModuleParam;
            this.apiModule = apiModuleParam;
            // Both initialize methods only assign fields. No provider is read during
            // initialization, so any assignment can move between the two methods without changing
            // what gets built.
            initializeFirst(apiModuleParam, applicationContextModuleParam, dataModuleParam, networkModuleParam);
            initializeSecond(apiModuleParam, applicationContextModuleParam, dataModuleParam, networkModuleParam);
        }

        /**
         * DoubleCheck caches the first result behind a lock, so each id wrapped in it is built at
         * most once per root even when several threads ask at once.
         */
        private void initializeFirst(final ApiModule apiModuleParam,
                final ApplicationContextModule applicationContextModuleParam,
                final DataModule dataModuleParam, final NetworkModule2 networkModuleParam) {
            // These assignments do not follow dependency order. pushApiProvider (id 1) reads
            // pushHttpClientProvider (id 2) only when get() runs, so a field may be assigned after
            // the provider that will use it. Each id must equal its case label in
            // SwitchingProvider.get(). Reusing an id makes two fields build the same kind of
            // object, each cached separately. An id without a case throws AssertionError on first
            // use.
            this.pushHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(self, 2));
            this.pushApiProvider = DoubleCheck.provider(new SwitchingProvider(self, 1));
            this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(self, 4));
            this.pushDaoProvider = DoubleCheck.provider(new SwitchingProvider(self, 3));
            this.pushStoreProvider = DoubleCheck.provider(new SwitchingProvider(self, 5));
            this.pushRegistrarProvider = DoubleCheck.provider(new SwitchingProvider(self, 6));
            // Ids 0 and 7 use SingleCheck, which caches without a lock, so racing first calls may
            // create the factory more than once. Each factory object holds no state of its own and
            // reads the root's providers when it creates a worker, so any copy behaves the same.
            this.pushAckWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider(self, 0));
            this.pushRegisterWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider(self, 7));
            // First HTTP chain: client 10 and Gson 11 feed Retrofit 9, which feeds ApiService A at
            // id 8. The fields are assigned before the providers that read them, although the
            // order would not matter.
            this.httpClientAltProvider = DoubleCheck.provider(new SwitchingProvider(self, 10));
            this.gsonProvider = DoubleCheck.provider(new SwitchingProvider(self, 11));
            this.retrofitAltProvider = DoubleCheck.provider(new SwitchingProvider(self, 9));
            this.apiServiceAProvider = DoubleCheck.provider(new SwitchingProvider(self, 8));
            // Second HTTP chain: client 14 and the same Gson 11 feed Retrofit 13, which feeds
            // ApiService B at id 12.
            this.httpClientProvider = DoubleCheck.provider(new SwitchingProvider(self, 14));
            this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(self, 13));
            this.apiServiceBProvider = DoubleCheck.provider(new SwitchingProvider(self, 12));
            // Ids 15 to 18 hold the giveaway DAO, its mapper, the RoadDao and EntityMapper. Each
            // DAO here opens on database id 4 on its first get().
            this.giveawayDaoProvider = DoubleCheck.provider(new SwitchingProvider(self, 15));
            this.giveawayMapperProvider = DoubleCheck.provider(new SwitchingProvider(self, 16));
            this.daoProvider = DoubleCheck.provider(new SwitchingProvider(self, 17));
            this.entityMapperProvider = DoubleCheck.provider(new SwitchingProvider(self, 18));
            // apiClientProvider (id 19) depends on ktorClientProvider (id 20), which is
            // built from apiModule alone and neither depends on the two Retrofit chains above.
            this.ktorClientProvider = DoubleCheck.provider(new SwitchingProvider(self, 20));
            this.apiClientProvider = DoubleCheck.provider(new SwitchingProvider(self, 19));
            this.ratePreferencesProvider = DoubleCheck.provider(new SwitchingProvider(self, 22));
            // This is the widest singleton in the graph. Its first use builds the first HTTP
            // stack, the shared RoadDao, both mappers, GiveawayDao, RatePreferences, ApiClient and
            // PushRegistrar, and through them the database.
            this.driverRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 21));
            // Id 23 builds the PhotoMapper and id 24 the ReviewMapper, each created with no
            // arguments. DetailActivity and detailInteractor() both receive these cached
            // instances.
            this.photoMapperProvider = DoubleCheck.provider(new SwitchingProvider(self, 23));
            this.reviewMapperProvider = DoubleCheck.provider(new SwitchingProvider(self, 24));
        }

        /**
         * Second batch of field assignments. Only provider wrappers are created here.
         */
        private void initializeSecond(final ApiModule apiModuleParam,
                final ApplicationContextModule applicationContextModuleParam,
                final DataModule dataModuleParam, final NetworkModule2 networkModuleParam) {
            // Id 25 holds the DriverServiceMapper. Ids 26, 28, 29 and 30 open DAOs on database id
            // 4, and id 27 creates a DescriptionMapper.
            this.driverServiceMapperProvider = DoubleCheck.provider(new SwitchingProvider(self, 25));
            this.descriptionDaoProvider = DoubleCheck.provider(new SwitchingProvider(self, 26));
            this.descriptionMapperProvider = DoubleCheck.provider(new SwitchingProvider(self, 27));
            this.photoDaoProvider = DoubleCheck.provider(new SwitchingProvider(self, 28));
            this.reviewDaoProvider = DoubleCheck.provider(new SwitchingProvider(self, 29));
            this.serviceDaoProvider = DoubleCheck.provider(new SwitchingProvider(self, 30));
            this.historyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 31));
            this.roadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 33));
            this.documentDaoProvider = DoubleCheck.provider(new SwitchingProvider(self, 34));
            // Reading this provider builds only ids 19 and 20, so SbpViewModel's first creation
            // builds no OkHttp or Retrofit object.
            this.sbpPaymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 35));
            // Reading this provider builds PushRegistrar, PushStore, the push DAO and the
            // database, if they do not exist yet.
            this.pushMessageHandlerProvider = DoubleCheck.provider(new SwitchingProvider(self, 36));
        }

        /**
         * Returns a new builder on each call. The caller must set the Service before build(), or
         * build() throws IllegalStateException.
         */
        @Override
        public app.resources.ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilder(self);
        }

        /**
         * Each call wraps the worker map in a new HiltWorkerFactory. The factory providers inside
         * are the root's cached fields, so every HiltWorkerFactory returned here shares the same
         * two worker factories.
         */
        @Override
        public HiltWorkerFactory getDeliveryStore() {
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(getWorkerFactoryMap());
        }

        /**
         * The application hands the older screens (AbstractBaseDialogFragment) their presenters
         * through dagger-android, as the older graph's ActivityModule did: the point detail's claim
         * and rating dialogs.
         */
        @Override
        public void inject(Application application) {
            // Keys are screen classes. Each value is a provider of a factory that ignores its
            // argument and returns an injector, and that injector builds a new presenter each time
            // it runs, so no two screen instances share a presenter. ProfileActivity,
            // EditProfileActivity, BonusActivity and PartnerActivityDetail each get a new
            // BannerPresenter, but all four wrap the same DriverRepository and PushRegistrar
            // singletons. AgreementActivity gets a new MainRepository and SharedPreferencesHelper
            // for each injection. ImmutableMap.Builder.build() throws IllegalArgumentException if
            // a class is added twice.
            Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> olderScreens = ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builder()
                    .put(ClaimDialog.class, () -> (AndroidInjector.Factory<ClaimDialog>) dialog -> instance ->
                            AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, new ClaimPresenter(detailInteractor())))
                    .put(RatingDialog.class, () -> (AndroidInjector.Factory<RatingDialog>) dialog -> instance ->
                            AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, new RatingPresenter(
                                    new RatingInteractor(new RatingRepository(legacyApi(), (RoadDao) daoProvider.get())))))
                    .put(HistoryServiceActivity.class, () -> (AndroidInjector.Factory<HistoryServiceActivity>) screen -> instance ->
                            ListenerInjector.injectListener(instance, new HistoryServicePresenter((HistoryRepository2) historyRepositoryProvider.get())))
                    .put(MyFavouritesActivity.class, () -> (AndroidInjector.Factory<MyFavouritesActivity>) screen -> instance ->
                            ListenerInjector.injectListener(instance, new MyFavouritesPresenter(new FavouriteInteractor(new FavouriteRepository(legacyApi(),
                                    (EntityMapper) entityMapperProvider.get(), (RoadDao) daoProvider.get())))))
                    .put(MyReviewsActivity.class, () -> (AndroidInjector.Factory<MyReviewsActivity>) screen -> instance ->
                            ListenerInjector.injectListener(instance, new MyReviewsPresenter(new ReviewInteractor(new com.garvenor.dornet.data.review.ReviewRepository(
                                    legacyApi(), (RoadDao) daoProvider.get(), (EntityMapper) entityMapperProvider.get())))))
                    .put(OfferPointActivity.class, () -> (AndroidInjector.Factory<OfferPointActivity>) screen -> instance ->
                            ListenerInjector.injectListener(instance, new OfferPointPresenter(new OfferPointInteractor(new OfferPointRepository(legacyApi(),
                                    (EntityMapper) entityMapperProvider.get(), (RoadDao) daoProvider.get())))))
                    .put(ProfileActivity.class, () -> (AndroidInjector.Factory<ProfileActivity>) screen -> instance ->
                            ListenerInjector.injectListener(instance, bannerPresenter()))
                    .put(EditProfileActivity.class, () -> (AndroidInjector.Factory<EditProfileActivity>) screen -> instance ->
                            ListenerInjector.injectListener(instance, bannerPresenter()))
                    .put(BonusActivity.class, () -> (AndroidInjector.Factory<BonusActivity>) screen -> instance ->
                            ListenerInjector.injectListener(instance, bannerPresenter()))
                    .put(PartnerActivityDetail.class, () -> (AndroidInjector.Factory<PartnerActivityDetail>) screen -> instance ->
                            ListenerInjector.injectListener(instance, bannerPresenter()))
                    .put(AgreementActivity.class, () -> (AndroidInjector.Factory<AgreementActivity>) screen -> instance ->
                            ListenerInjector.injectListener(instance, new AgreementPresenter(new AgreementInteractor(new MainRepository(legacyApi(),
                                    (EntityMapper) entityMapperProvider.get(), (RoadDao) daoProvider.get(),
                                    new SharedPreferencesHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                                            (Gson) gsonProvider.get()))))))
                    .build();
            // The string-keyed map is empty, so the dispatching injector finds factories only by
            // class. Asking it to inject a class that is not a key in olderScreens makes
            // DispatchingAndroidInjector throw IllegalArgumentException.
            Application_MembersInjector.injectDispatchingAndroidInjector(application,
                    DispatchingAndroidInjector_Factory.newInstance(olderScreens, ImmutableMap.of()));
        }

        /** The driver's banner, message and data on the profile screens and the bonus screen. */
        BannerPresenter bannerPresenter() {
            // New presenter on every call. The first call anywhere builds DriverRepository's full
            // chain, which is ids 4, 8 to 11 and 15 to 22, plus PushRegistrar and its store and
            // DAO.
            return new BannerPresenter((DriverRepository) driverRepositoryProvider.get(), (PushRegistrar) pushRegistrarProvider.get());
        }

        /** A new chain for each claim dialog, as the older graph built it. */
        DetailInteractor detailInteractor() {
            // Unlike DetailActivity's PlaceRepository, this chain takes its description DAO
            // straight from the database object and a new DescriptionMapper, not ids 26 and 27.
            // The photo, review and service DAOs and the three mappers are the cached ones, and
            // each call returns a new DetailRepository and DetailInteractor.
            return new DetailInteractor(new DetailRepository(legacyApi(), (PhotoMapper) photoMapperProvider.get(),
                    (ReviewMapper) reviewMapperProvider.get(), (DriverServiceMapper) driverServiceMapperProvider.get(),
                    ((AppDatabase) appDatabaseProvider.get()).descriptionDao(), new DescriptionMapper(),
                    (PhotoDao) photoDaoProvider.get(), (ReviewDao) reviewDaoProvider.get(),
                    (app.dao.ServiceDao) serviceDaoProvider.get(), (RoadDao) daoProvider.get(), (EntityMapper) entityMapperProvider.get()));
        }

        @Override
        public PushRegistrar getRegistrar() {
            // Returns the same PushRegistrar that the workers, PushMessageHandler,
            // DriverRepository, DataRepository and several activities receive. The first call
            // builds the store, the push DAO and the database.
            return (PushRegistrar) pushRegistrarProvider.get();
        }

        @Override
        public Set getDisableFragmentGetContextFix() {
            // The set is empty, so no value is supplied for this Hilt option and Hilt uses its
            // default.
            return ImmutableSet.of();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Returns a new builder per call. Each retained component built from it has its own
            // ActivityRetainedLifecycle but shares this root.
            return new ActivityRetainedComponentBuilder(self);
        }

        /**
         * Not cached: every caller gets a new ListInteractor around the one shared DataService.
         * Case 32 calls this once and keeps the result inside the cached factory.
         * ListViewModel calls it once per view model.
         */
        ListInteractor locationUseCase() {
            // Each call returns a new ListInteractor. Reading id 33 on first use builds ApiService
            // A's chain, the RoadDao, EntityMapper and ApiClient if they do not exist yet.
            return new ListInteractor((RoadRepository) roadRepositoryProvider.get());
        }

        /**
         * The older Retrofit interface on the first stack's Retrofit; the repositories of the
         * client's filters, mail, users and the service QR call it.
         */
        Api legacyApi() {
            // Calls Retrofit.create on every use, so each repository built below gets its own Api
            // proxy. All those proxies share Retrofit 9 and OkHttpClient 10.
            return ((Retrofit) retrofitAltProvider.get()).create(Api.class);
        }

        Map getWorkerFactoryMap() {
            // Keys must equal the fully qualified names of the worker classes, because the worker
            // factory finds a factory by the class name WorkManager passes in. If a worker class
            // is renamed or moved without updating its key here, the two no longer match.
            return ImmutableMap.of("com.garvenor.dornet.notification.push.PushAckWorker", pushAckWorkerFactoryProvider,
                    "com.garvenor.dornet.notification.push.PushRegisterWorker", pushRegisterWorkerFactoryProvider);
        }

        /**
         * One class serves every root id. get() switches on the id fixed at construction and reads
         * other objects through the root's fields, so every dependency comes from the shared
         * caches. It caches nothing itself; the DoubleCheck or SingleCheck wrapper does.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;

            /**
             * Must match one case label in get(). The value is fixed for the life of this
             * provider.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImplParam, int idParam) {
                this.appComponentImpl = appComponentImplParam;
                this.id = idParam;
            }

            @Override
            public Object get() {
                switch (id) {
                    // The factory is cached, but create() runs once per job and builds a new
                    // PushAckWorker each time. Each worker is given the shared push API, DAO,
                    // store and registrar.
                    case 0:
                        return new WorkerAssistedFactory() {
                            @Override
                            public PushAckWorker create(Context context, WorkerParameters workerParameters) {
                                return new PushAckWorker(context, workerParameters,
                                        (PushApi) appComponentImpl.pushApiProvider.get(),
                                        (PushAckEventDao) appComponentImpl.pushDaoProvider.get(),
                                        (PushStore) appComponentImpl.pushStoreProvider.get(),
                                        (PushRegistrar) appComponentImpl.pushRegistrarProvider.get());
                            }
                        };
                    // Builds the push API on the NetworkModule2 client from id 2, not on either
                    // ApiModule client.
                    case 1:
                        return ProvidePushApi.providePushApi(appComponentImpl.networkModule,
                                (OkHttpClient) appComponentImpl.pushHttpClientProvider.get());
                    case 2:
                        return ProvideHttpClient.provideHttpClient(appComponentImpl.networkModule);
                    // Opens the push DAO on database id 4. The first request for it builds the
                    // database.
                    case 3:
                        return ProvidePushAckEventDao.providePushAckEventDao(appComponentImpl.dataModule,
                                (AppDatabase) appComponentImpl.appDatabaseProvider.get());
                    // Needs only the application context, taken from applicationContextModule on
                    // every build.
                    case 4:
                        return ProvideAppDatabase.provideAppDatabase(appComponentImpl.dataModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    // PushRegistrar (case 6), both workers and PushMessageHandler all receive
                    // this same PushStore instance.
                    case 5:
                        return new PushStore(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    // Reading pushStoreProvider and pushDaoProvider here builds ids 5, 3 and 4 if
                    // they do not exist yet.
                    case 6:
                        return new PushRegistrar(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
                                (PushStore) appComponentImpl.pushStoreProvider.get(),
                                (PushAckEventDao) appComponentImpl.pushDaoProvider.get());
                    // Unlike PushAckWorker, this worker takes no push DAO but gets a new
                    // ComponentProvider for every job.
                    case 7:
                        // Like case 0, the cached factory builds a new worker per job.
                        return new WorkerAssistedFactory() {
                            @Override
                            public PushRegisterWorker create(Context context, WorkerParameters workerParameters) {
                                return new PushRegisterWorker(context, workerParameters,
                                        (PushApi) appComponentImpl.pushApiProvider.get(),
                                        (PushStore) appComponentImpl.pushStoreProvider.get(),
                                        (PushRegistrar) appComponentImpl.pushRegistrarProvider.get(),
                                        new ComponentProvider());
                            }
                        };
                    // Cases 8 and 12 both yield type ApiService. Consumers that take both, such as
                    // GiveawayRepository, tell them apart only by argument position, so swapping the
                    // two arguments still compiles.
                    case 8:
                        return ProvideApiServiceA.provideApiServiceA(appComponentImpl.apiModule,
                                (Retrofit) appComponentImpl.retrofitAltProvider.get());
                    // Takes Gson from id 11, the same instance case 13 uses, so both Retrofit
                    // stacks convert JSON with one Gson object.
                    case 9:
                        return ProvideRetrofitAlt.provideRetrofitAlt(appComponentImpl.apiModule,
                                (OkHttpClient) appComponentImpl.httpClientAltProvider.get(),
                                (Gson) appComponentImpl.gsonProvider.get());
                    // The three interceptors are requested from apiModule on every call, not
                    // through a root provider, so this component caches no interceptor. The
                    // argument order here is the order the module method declares.
                    case 10:
                        return ProvideHttpClientAlt.provideHttpClientAlt(appComponentImpl.apiModule,
                                ProvideLoggingInterceptor.provideLoggingInterceptor(appComponentImpl.apiModule),
                                ProvideVersionInterceptor.provideVersionInterceptor(appComponentImpl.apiModule),
                                ProvideHostInterceptor.provideHostInterceptor(appComponentImpl.apiModule));
                    case 11:
                        return ProvideGson.provideGson(appComponentImpl.apiModule);
                    // Same Api interface type as case 8, but on Retrofit 13 instead of Retrofit 9.
                    case 12:
                        return ProvideApiServiceB.provideApiServiceB(appComponentImpl.apiModule,
                                (Retrofit) appComponentImpl.retrofitProvider.get());
                    case 13:
                        return ProvideRetrofit.provideRetrofit(appComponentImpl.apiModule,
                                (OkHttpClient) appComponentImpl.httpClientProvider.get(),
                                (Gson) appComponentImpl.gsonProvider.get());
                    // Same three interceptors, in the same order, as case 10, but a different
                    // ApiModule method builds the client.
                    case 14:
                        return ProvideHttpClientFactory.provideHttpClientFactory(appComponentImpl.apiModule,
                                ProvideLoggingInterceptor.provideLoggingInterceptor(appComponentImpl.apiModule),
                                ProvideVersionInterceptor.provideVersionInterceptor(appComponentImpl.apiModule),
                                ProvideHostInterceptor.provideHostInterceptor(appComponentImpl.apiModule));
                    // Ids 15, 17, 26, 28, 29, 30 and 34 each open their DAO on database id 4
                    // through a dataModule method.
                    case 15:
                        return ProvideGiveawayDao.provideGiveawayDao(appComponentImpl.dataModule,
                                (AppDatabase) appComponentImpl.appDatabaseProvider.get());
                    // Ids 16, 18, 23, 24, 25 and 27 create mappers with no arguments. The cache
                    // makes each one a single shared instance per root.
                    case 16:
                        return new GiveawayMapper();
                    case 17:
                        return ProvideRoadDao.provideRoadDao(appComponentImpl.dataModule,
                                (AppDatabase) appComponentImpl.appDatabaseProvider.get());
                    case 18:
                        return new EntityMapper();
                    // Builds ApiClient on the Ktor client of case 20, not on an OkHttp client.
                    case 19:
                        return ProvideApiClient.provideApiClient(appComponentImpl.apiModule,
                                (HttpClient) appComponentImpl.ktorClientProvider.get());
                    case 20:
                        return ProvideKtorClient.provideKtorClient(appComponentImpl.apiModule);
                    // The ApiService passed here is A, from the first stack, so DriverRepository
                    // never receives ApiService B. The argument order must follow
                    // provideDriverRepository's parameters.
                    case 21:
                        return ProvideDriverRepository.provideDriverRepository(appComponentImpl.apiModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
                                (ApiService) appComponentImpl.apiServiceAProvider.get(),
                                (RoadDao) appComponentImpl.daoProvider.get(),
                                (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                                (GiveawayDao) appComponentImpl.giveawayDaoProvider.get(),
                                (GiveawayMapper) appComponentImpl.giveawayMapperProvider.get(),
                                (RatePreferences) appComponentImpl.ratePreferencesProvider.get(),
                                (ApiClient) appComponentImpl.apiClientProvider.get(),
                                (PushRegistrar) appComponentImpl.pushRegistrarProvider.get());
                    // This single RatePreferences instance is shared by MainRepository, every
                    // data.Repository and every AppRatingPrompt.
                    case 22:
                        // Needs only the context and Gson, so its first use builds id 11 but no
                        // HTTP client or database.
                        return ProvideRatePreferences.provideRatePreferences(appComponentImpl.dataModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
                                (Gson) appComponentImpl.gsonProvider.get());
                    case 23:
                        return new PhotoMapper();
                    case 24:
                        return new ReviewMapper();
                    case 25:
                        return new DriverServiceMapper();
                    // This cached description DAO is the one DetailActivity gets.
                    // detailInteractor() calls descriptionDao() on the database instead.
                    case 26:
                        return ProvideDescriptionDao.provideDescriptionDao(appComponentImpl.dataModule,
                                (AppDatabase) appComponentImpl.appDatabaseProvider.get());
                    case 27:
                        return new DescriptionMapper();
                    case 28:
                        return ProvidePhotoDao.providePhotoDao(appComponentImpl.dataModule,
                                (AppDatabase) appComponentImpl.appDatabaseProvider.get());
                    case 29:
                        return ProvideReviewDao.provideReviewDao(appComponentImpl.dataModule,
                                (AppDatabase) appComponentImpl.appDatabaseProvider.get());
                    case 30:
                        return ProvideServiceDao.provideServiceDao(appComponentImpl.dataModule,
                                (AppDatabase) appComponentImpl.appDatabaseProvider.get());
                    // The history repository is a singleton, unlike most repositories built in the
                    // view-model and activity components. Every HistoryInteractor wraps this same
                    // instance.
                    case 31:
                        // Takes ApiService A, RoadDao, EntityMapper, Gson, context and ApiClient,
                        // in the order provideHistoryRepository declares.
                        return ProvideHistoryRepository.provideHistoryRepository(appComponentImpl.apiModule,
                                (ApiService) appComponentImpl.apiServiceAProvider.get(),
                                (RoadDao) appComponentImpl.daoProvider.get(),
                                (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                                (Gson) appComponentImpl.gsonProvider.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
                                (ApiClient) appComponentImpl.apiClientProvider.get());
                    // Takes the same kinds of objects as case 31, minus Gson, but puts the context
                    // last. Each provide method fixes its own order.
                    case 33:
                        return ProvideRoadRepository.provideRoadRepository(appComponentImpl.apiModule,
                                (ApiService) appComponentImpl.apiServiceAProvider.get(),
                                (RoadDao) appComponentImpl.daoProvider.get(),
                                (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                                (ApiClient) appComponentImpl.apiClientProvider.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    // Opens the act document DAO on database id 4.
                    case 34:
                        return ProvideActDocumentDao.provideActDocumentDao(appComponentImpl.dataModule,
                                (AppDatabase) appComponentImpl.appDatabaseProvider.get());
                    // Depends only on ApiClient, so its first get() builds ids 19 and 20 and
                    // nothing else.
                    case 35:
                        return ProvideSbpPaymentRepository.provideSbpPaymentRepository(appComponentImpl.apiModule,
                                (ApiClient) appComponentImpl.apiClientProvider.get());
                    // Shares PushRegistrar and PushStore with the workers and activities, so push
                    // state written by one is seen by the others through these objects.
                    case 36:
                        return new PushMessageHandler(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
                                (PushRegistrar) appComponentImpl.pushRegistrarProvider.get(),
                                (PushStore) appComponentImpl.pushStoreProvider.get());
                    // Reached by any id with no case, 32 included. The AssertionError carries the
                    // id, which points to the field that was created with it.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Service-scoped child made by ServiceComponentBuilder. Each injection reads the root's
     * PushMessageHandler singleton, so every PushService instance gets the same handler.
     */
    private static final class ReceiverComponentImpl extends ReceiverComponent {
        private final ReceiverComponentImpl self = this;

        /**
         * The only state kept. Every injection goes back to the root's providers.
         */
        private final AppComponentImpl appComponentImpl;

        ReceiverComponentImpl(AppComponentImpl appComponentImplParam, Service serviceParam) {
            this.appComponentImpl = appComponentImplParam;
        }

        /**
         * Sets the singleton PushMessageHandler on the service and returns the same service
         * object.
         */
        private PushService injectPushService2(PushService pushServiceParam) {
            // The first injection builds the handler and, through it, PushRegistrar, PushStore,
            // the push DAO and the database.
            PushServices.injectPushService(pushServiceParam,
                    (PushMessageHandler) appComponentImpl.pushMessageHandlerProvider.get());
            return pushServiceParam;
        }

        /**
         * Delegates to injectPushService2 and ignores its return value.
         */
        @Override
        public void injectPushService(PushService pushServiceParam) {
            injectPushService2(pushServiceParam);
        }
    }

    /**
     * One per retained activity scope, made by ActivityRetainedComponentBuilder. It caches one
     * ActivityRetainedLifecycle and gives out activity builders that carry both the root and this
     * object.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityComponent {
        /**
         * Id 0 in this class's own SwitchingProvider. The ids here are separate from the root's
         * ids.
         */
        Provider provideActivityRetainedLifecycleProvider;

        private final ActivityRetainedComponentImpl self = this;

        private final AppComponentImpl appComponentImpl;

        ActivityRetainedComponentImpl(AppComponentImpl appComponentImplParam,
                SavedStateHandleHolder savedStateHandleHolderParam) {
            this.appComponentImpl = appComponentImplParam;
            initialize(savedStateHandleHolderParam);
        }

        /**
         * Wrapping in DoubleCheck makes getActivityRetainedLifecycle() return the same lifecycle
         * object for the life of this component.
         */
        private void initialize(SavedStateHandleHolder savedStateHandleHolderParam) {
            this.provideActivityRetainedLifecycleProvider =
                    DoubleCheck.provider(new SwitchingProvider(appComponentImpl, self, 0));
        }

        /**
         * The first call creates the lifecycle, and later calls return the cached one.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
        }

        @Override
        public app.resources.ActivityComponentBuilder activityComponentBuilder() {
            // Returns a new builder per call. Every activity component built from it shares this
            // retained component and the root.
            return new ActivityComponentBuilder(appComponentImpl, self);
        }

        /**
         * Has only id 0. It keeps the root and retained component, but get() reads neither.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl retainedComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImplParam,
                    ActivityRetainedComponentImpl retainedComponentImplParam, int idParam) {
                this.appComponentImpl = appComponentImplParam;
                this.retainedComponentImpl = retainedComponentImplParam;
                this.id = idParam;
            }

            @Override
            public Object get() {
                // Any id other than 0 throws AssertionError with that id.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Hilt's lifecycle module builds the object. The DoubleCheck in initialize caches
                // it.
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                        .provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * One per view model when Hilt builds it through ViewModelComponentBuilder. Hilt then reads
     * one provider from getHiltViewModelMap. ActivityComponentImpl.useCases() also creates
     * instances only to call the use-case methods below.
     */
    private static final class ViewModelComponentImpl extends ViewComponent {
        /**
         * Field order does not follow the ids. The id passed in initialize decides what each field
         * builds; this field is id 23, which builds UserViewModel.
         */
        Provider usersViewModelProvider;

        Provider actRequestViewModelProvider;

        Provider activeBonusViewModelProvider;

        Provider bonusViewModelProvider;

        Provider carsViewModelProvider;

        Provider clientAuthViewModelProvider;

        Provider clientDocsViewModelProvider;

        Provider docsViewModelProvider;

        Provider filterViewModelProvider;

        Provider historyViewModelProvider;

        Provider locationViewModelProvider;

        Provider mailViewModelProvider;

        Provider mainViewModelProvider;

        Provider mapViewModelProvider;

        Provider orderDetailViewModelProvider;

        Provider ordersViewModelProvider;

        Provider paysViewModelProvider;

        Provider profileViewModelProvider;

        Provider pushViewModelProvider;

        Provider signInViewModelProvider;

        Provider signUpViewModelProvider;

        Provider splashViewModelProvider;

        Provider transportViewModelProvider;

        Provider unconfirmedOrdersViewModelProvider;

        private final ViewModelComponentImpl self = this;

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl retainedComponentImpl;

        ViewModelComponentImpl(AppComponentImpl appComponentImplParam,
                ActivityRetainedComponentImpl retainedComponentImplParam, SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle viewModelLifecycleParam) {
            this.appComponentImpl = appComponentImplParam;
            this.retainedComponentImpl = retainedComponentImplParam;
            initialize(savedStateHandleParam, viewModelLifecycleParam);
        }

        /**
         * These providers are not wrapped in DoubleCheck, so each get() builds a new view model
         * and a new use-case chain. Ids 0 to 23 must stay in step with the cases in
         * SwitchingProvider.get().
         */
        private void initialize(SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
            this.actRequestViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 0);
            this.activeBonusViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 1);
            this.bonusViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 2);
            this.carsViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 3);
            this.clientAuthViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 4);
            this.clientDocsViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 5);
            this.docsViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 6);
            this.filterViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 7);
            this.historyViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 8);
            this.locationViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 9);
            this.mailViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 10);
            this.mainViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 11);
            this.mapViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 12);
            this.orderDetailViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 13);
            this.ordersViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 14);
            this.paysViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 15);
            this.profileViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 16);
            this.pushViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 17);
            this.signInViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 18);
            this.signUpViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 19);
            this.splashViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 20);
            this.transportViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 21);
            this.unconfirmedOrdersViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 22);
            this.usersViewModelProvider = new SwitchingProvider(appComponentImpl, retainedComponentImpl, self, 23);
        }

        /**
         * New QrInteractor around a new QrRepository per call. Used by QrViewModel at id 15.
         */
        QrInteractor paysUseCase() {
            return new QrInteractor(paysRepository());
        }

        /**
         * Gets its own Api proxy from legacyApi() on the first HTTP stack.
         */
        QrRepository paysRepository() {
            return new QrRepository(appComponentImpl.legacyApi());
        }

        /**
         * Used by RequestViewModel at id 0. Each call builds a new TransactionRepository from
         * app.remote.
         */
        RequestActUseCase actRequestUseCase() {
            return new RequestActUseCase(actRequestRepository());
        }

        /**
         * Reads ApiService A, EntityMapper and RoadDao from the root. Nothing here is cached
         * except those three.
         */
        app.remote.TransactionRepository actRequestRepository() {
            return new app.remote.TransactionRepository((ApiService) appComponentImpl.apiServiceAProvider.get(),
                    (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get());
        }

        /**
         * New ReviewSource per call, for ReviewViewModel at id 16.
         */
        ReviewSource profileUseCase() {
            return new ReviewSource(profileRepository());
        }

        /**
         * The ReviewRepository in app.reviews, not the data.review class that MyReviewsActivity
         * gets. It takes ApiService A, RoadDao, EntityMapper, Gson, ApiClient and context.
         */
        ReviewRepository profileRepository() {
            return new ReviewRepository((ApiService) appComponentImpl.apiServiceAProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get(),
                    (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (Gson) appComponentImpl.gsonProvider.get(),
                    (ApiClient) appComponentImpl.apiClientProvider.get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
        }

        /**
         * Returns the root singleton itself, not a wrapper, so every SbpViewModel holds the same
         * repository.
         */
        SbpPaymentRepository pushUseCase() {
            return (SbpPaymentRepository) appComponentImpl.sbpPaymentRepositoryProvider.get();
        }

        /**
         * Returns a new AuthRepository from the auth package per call. FragmentComponentImpl's
         * sign-in presenter uses app.auth.AuthRepository, a different class over the same
         * DriverRepository.
         */
        AuthRepository signInUseCase() {
            // AuthRepository, SignUpInteractor and MainInteractor all wrap the one MainRepository
            // singleton rather than a repository of their own.
            return new AuthRepository((DriverRepository) appComponentImpl.driverRepositoryProvider.get());
        }

        /**
         * New SignUpInteractor per call over the root's DriverRepository. Used by SignUpViewModel
         * at id 19.
         */
        SignUpInteractor signUpUseCase() {
            return new SignUpInteractor((DriverRepository) appComponentImpl.driverRepositoryProvider.get());
        }

        /**
         * Reads only RoadDao and RatePreferences, so the splash view model builds no HTTP client,
         * though RoadDao builds the database.
         */
        RepositoryFacade splashUseCase() {
            // Builds a new data.Repository on each call.
            return new RepositoryFacade(stationsRepository());
        }

        /**
         * New OngoingUserService per call. UserViewModel at id 23 and UserDetail's presenter use
         * it.
         */
        OngoingUserService usersUseCase() {
            return new OngoingUserService(usersRepository());
        }

        /**
         * The repository gets its own Api proxy from legacyApi(), plus the shared EntityMapper and
         * RoadDao.
         */
        UserRepository usersRepository() {
            return new UserRepository(appComponentImpl.legacyApi(),
                    (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get());
        }

        /**
         * Keys are view-model class names and values are this component's providers. Field names
         * do not match the classes: FavouriteViewModel maps to docsViewModelProvider, QrViewModel
         * to paysViewModelProvider and SbpViewModel to pushViewModelProvider. The pairing holds
         * because each provider's id builds the class its key names. For example, the
         * FavouriteViewModel key finds id 6, which builds FavouriteViewModel over
         * FavouritesLoader.
         */
        @Override
        public Map getHiltViewModelMap() {
            // builderWithExpectedSize(24) only presizes the builder. build() throws
            // IllegalArgumentException if a key class is added twice.
            return LazyClassKeyMap.of(ImmutableMap.<String, Provider>builderWithExpectedSize(24)
                    .put(RequestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                            actRequestViewModelProvider)
                    .put(BonusViewModel2_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                            activeBonusViewModelProvider)
                    .put(BonusViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, bonusViewModelProvider)
                    .put(CarsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, carsViewModelProvider)
                    .put(ClientViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                            clientAuthViewModelProvider)
                    .put(DocsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                            clientDocsViewModelProvider)
                    .put(FavouriteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, docsViewModelProvider)
                    .put(FilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, filterViewModelProvider)
                    .put(HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, historyViewModelProvider)
                    .put(ListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                            locationViewModelProvider)
                    .put(MailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mailViewModelProvider)
                    .put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainViewModelProvider)
                    .put(MapViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mapViewModelProvider)
                    .put(OrderDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                            orderDetailViewModelProvider)
                    .put(OrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ordersViewModelProvider)
                    .put(QrViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, paysViewModelProvider)
                    .put(ReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, profileViewModelProvider)
                    .put(SbpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, pushViewModelProvider)
                    .put(AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, signInViewModelProvider)
                    .put(SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, signUpViewModelProvider)
                    .put(SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, splashViewModelProvider)
                    .put(CarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                            transportViewModelProvider)
                    .put(OrdersViewModel2_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                            unconfirmedOrdersViewModelProvider)
                    .put(UserViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, usersViewModelProvider)
                    .build());
        }

        /**
         * The map is empty: no view model here is created with assisted arguments.
         */
        @Override
        public Map getHiltViewModelAssistedMap() {
            return ImmutableMap.of();
        }

        /**
         * Each call builds a new BonusInteractor and GiveawayRepository.
         */
        BonusInteractor bonusUseCase() {
            return new BonusInteractor(bonusRepository());
        }

        /**
         * Reads both HTTP stacks, the giveaway and road DAOs, both mappers and ApiClient. Its
         * first call builds ids 4 and 8 through 20 if none exist yet.
         */
        GiveawayRepository bonusRepository() {
            return new GiveawayRepository((ApiService) appComponentImpl.apiServiceAProvider.get(),
                    (ApiService) appComponentImpl.apiServiceBProvider.get(),
                    (GiveawayDao) appComponentImpl.giveawayDaoProvider.get(),
                    (GiveawayMapper) appComponentImpl.giveawayMapperProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get(),
                    (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (ApiClient) appComponentImpl.apiClientProvider.get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
        }

        /**
         * Called by both CarsViewModel (id 3) and CarViewModel (id 21) and by two activity
         * presenters. Each caller gets its own interactor and repository.
         */
        CarInteractor carsUseCase() {
            return new CarInteractor(carsRepository());
        }

        /**
         * Built on a new Api proxy from legacyApi(), with the shared EntityMapper and RoadDao.
         */
        CarRepository carsRepository() {
            return new CarRepository(appComponentImpl.legacyApi(),
                    (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get());
        }

        /**
         * New facade per call, for ClientViewModel at id 4.
         */
        ClientRepositoryFacade clientAuthUseCase() {
            return new ClientRepositoryFacade(clientAuthRepository());
        }

        /**
         * The DataRepository in app.data.repository, not the repository.DataRepository used for
         * the map. It receives ApiClient but no ApiService or Api, plus Gson, context and the
         * shared PushRegistrar.
         */
        DataRepository clientAuthRepository() {
            return new DataRepository((EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get(),
                    (ApiClient) appComponentImpl.apiClientProvider.get(),
                    (Gson) appComponentImpl.gsonProvider.get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
                    (PushRegistrar) appComponentImpl.pushRegistrarProvider.get());
        }

        /**
         * New DocsInteractor per call, for DocsViewModel at id 5.
         */
        DocsInteractor clientDocsUseCase() {
            return new DocsInteractor(clientDocsRepository());
        }

        /**
         * Takes a new Api proxy from legacyApi() plus the shared EntityMapper and RoadDao.
         */
        DocsRepository clientDocsRepository() {
            return new DocsRepository(appComponentImpl.legacyApi(),
                    (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get());
        }

        /**
         * Feeds FavouriteViewModel through id 6, with a new FavouritesLoader and repository per
         * call.
         */
        FavouritesLoader docsUseCase() {
            return new FavouritesLoader(docsRepository());
        }

        /**
         * Takes ApiService A, EntityMapper, RoadDao, ApiClient and context.
         */
        ServiceDataRepository docsRepository() {
            return new ServiceDataRepository((ApiService) appComponentImpl.apiServiceAProvider.get(),
                    (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get(),
                    (ApiClient) appComponentImpl.apiClientProvider.get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
        }

        /**
         * New FilterLookup per call, for FilterViewModel at id 7.
         */
        FilterLookup filterUseCase() {
            return new FilterLookup(filterRepository());
        }

        /**
         * Takes a new Api proxy from legacyApi() plus the shared EntityMapper and RoadDao.
         */
        FilterRepository filterRepository() {
            return new FilterRepository(appComponentImpl.legacyApi(),
                    (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get());
        }

        /**
         * The value is returned with no wrapper, so HistoryViewModel holds the root repository
         * directly, and every HistoryViewModel shares it with HistoryServicePresenter.
         */
        HistoryRepository2 historyUseCase() {
            // The root's single history repository; no repository is built per call here.
            return (HistoryRepository2) appComponentImpl.historyRepositoryProvider.get();
        }

        /**
         * New MailInteractor per call, for MailViewModel at id 10.
         */
        MailInteractor mailUseCase() {
            return new MailInteractor(mailRepository());
        }

        /**
         * Takes a new Api proxy from legacyApi() plus the shared EntityMapper and RoadDao.
         */
        MailRepository mailRepository() {
            return new MailRepository(appComponentImpl.legacyApi(),
                    (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get());
        }

        /**
         * New MainInteractor per call over the root's DriverRepository. MainViewModel at id 11
         * also gets the shared PushRegistrar.
         */
        MainInteractor mainUseCase() {
            return new MainInteractor((DriverRepository) appComponentImpl.driverRepositoryProvider.get());
        }

        /**
         * Called only from splashUseCase(). A new data.Repository is built around the shared
         * RoadDao and RatePreferences.
         */
        data.Repository stationsRepository() {
            return new data.Repository((RoadDao) appComponentImpl.daoProvider.get(),
                    (RatePreferences) appComponentImpl.ratePreferencesProvider.get());
        }

        /**
         * New MapClientFacade per call, for MapViewModel at id 12.
         */
        MapClientFacade mapUseCase() {
            return new MapClientFacade(mapRepository());
        }

        /**
         * The repository.DataRepository class, distinct from app.data.repository.DataRepository.
         * It takes ApiService A, EntityMapper, RoadDao and context.
         */
        repository.DataRepository mapRepository() {
            return new repository.DataRepository((ApiService) appComponentImpl.apiServiceAProvider.get(),
                    (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
        }

        /**
         * New OrderDetailInteractor per call, for OrderDetailViewModel at id 13.
         */
        OrderDetailInteractor orderDetailUseCase() {
            return new OrderDetailInteractor(orderDetailRepository());
        }

        /**
         * Takes a new Api proxy from legacyApi() plus the shared EntityMapper and RoadDao.
         */
        OrderDetailRepository orderDetailRepository() {
            return new OrderDetailRepository(appComponentImpl.legacyApi(),
                    (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get());
        }

        /**
         * A new repository per call. OrdersViewModel, OrdersViewModel2 and the two order-list
         * activities each get their own.
         */
        OrderListRepository ordersRepository() {
            return new OrderListRepository(appComponentImpl.legacyApi(),
                    (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get());
        }

        /**
         * Shared by ids 14 and 22 and by two activity injections. Each call wraps its own new
         * OrderListRepository.
         */
        OrdersInteractor ordersUseCase() {
            return new OrdersInteractor(ordersRepository());
        }

        /**
         * Builds one view model per get() from the id it was created with. HistoryViewModel (8)
         * and SbpViewModel (17) get a root singleton as their use case, and ClientViewModel (4)
         * and MainViewModel (11) also get the shared PushRegistrar. Every other argument is built
         * fresh.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl retainedComponentImpl;

            private final ViewModelComponentImpl viewModelComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImplParam,
                    ActivityRetainedComponentImpl retainedComponentImplParam,
                    ViewModelComponentImpl viewModelComponentImplParam, int idParam) {
                this.appComponentImpl = appComponentImplParam;
                this.retainedComponentImpl = retainedComponentImplParam;
                this.viewModelComponentImpl = viewModelComponentImplParam;
                this.id = idParam;
            }

            @Override
            public Object get() {
                // Each case calls its use-case method anew, so two view models of the same class
                // never share an interactor.
                switch (id) {
                    case 0:
                        return new RequestViewModel(viewModelComponentImpl.actRequestUseCase());
                    // BonusViewModel2 and BonusViewModel each call bonusUseCase(), so each
                    // gets its own BonusInteractor and GiveawayRepository.
                    case 1:
                        return new BonusViewModel2(viewModelComponentImpl.bonusUseCase());
                    case 2:
                        return new BonusViewModel(viewModelComponentImpl.bonusUseCase());
                    // Ids 3 and 21 both call carsUseCase(), so CarsViewModel and CarViewModel each
                    // get a separate CarInteractor and CarRepository.
                    case 3:
                        return new CarsViewModel(viewModelComponentImpl.carsUseCase());
                    // The second argument is the root's PushRegistrar, the same object the
                    // activities and push workers use.
                    case 4:
                        return new ClientViewModel(viewModelComponentImpl.clientAuthUseCase(),
                                (PushRegistrar) appComponentImpl.pushRegistrarProvider.get());
                    case 5:
                        return new DocsViewModel(viewModelComponentImpl.clientDocsUseCase());
                    case 6:
                        return new FavouriteViewModel(viewModelComponentImpl.docsUseCase());
                    case 7:
                        return new FilterViewModel(viewModelComponentImpl.filterUseCase());
                    case 8:
                        return new HistoryViewModel(viewModelComponentImpl.historyUseCase());
                    // Uses the root's locationUseCase() rather than a method of this component. It
                    // shares the one road repository (DataService) with the rest of the graph.
                    case 9:
                        return new ListViewModel(appComponentImpl.locationUseCase());
                    case 10:
                        return new MailViewModel(viewModelComponentImpl.mailUseCase());
                    // MainInteractor wraps the root DriverRepository, so this view model and every
                    // AuthViewModel and SignUpViewModel work on one repository.
                    case 11:
                        return new MainViewModel(viewModelComponentImpl.mainUseCase(),
                                (PushRegistrar) appComponentImpl.pushRegistrarProvider.get());
                    case 12:
                        return new MapViewModel(viewModelComponentImpl.mapUseCase());
                    case 13:
                        return new OrderDetailViewModel(viewModelComponentImpl.orderDetailUseCase());
                    // Ids 14 and 22 each call ordersUseCase(), so OrdersViewModel and
                    // OrdersViewModel2 hold separate repositories.
                    case 14:
                        return new OrdersViewModel(viewModelComponentImpl.ordersUseCase());
                    case 15:
                        return new QrViewModel(viewModelComponentImpl.paysUseCase());
                    case 16:
                        return new ReviewViewModel(viewModelComponentImpl.profileUseCase());
                    // Receives the root's Sbp payment repository directly, not a new wrapper.
                    case 17:
                        return new SbpViewModel(viewModelComponentImpl.pushUseCase());
                    case 18:
                        return new AuthViewModel(viewModelComponentImpl.signInUseCase());
                    case 19:
                        return new SignUpViewModel(viewModelComponentImpl.signUpUseCase());
                    case 20:
                        return new SplashViewModel(viewModelComponentImpl.splashUseCase());
                    // Same builder as id 3, but a different view-model class.
                    case 21:
                        return new CarViewModel(viewModelComponentImpl.carsUseCase());
                    case 22:
                        return new OrdersViewModel2(viewModelComponentImpl.ordersUseCase());
                    case 23:
                        return new UserViewModel(viewModelComponentImpl.usersUseCase());
                    // Ids 0 to 23 each have a case. Any other id throws AssertionError carrying
                    // the id.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Many builder methods here repeat those in ViewModelComponentImpl: bonus, cars, users,
     * orders, stations, act request and main. A change to one of those constructors has to be made
     * in both places. For AuthRepository it must also be made in FragmentComponentImpl.
     */
    private static final class ActivityComponentImpl extends AppComponent {
        /**
         * Passed to FragmentComponentBuilder so that fragment components can reach
         * appRatingPrompt() and this activity's view-model factory.
         */
        private final ActivityComponentImpl self = this;

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl retainedComponentImpl;

        /**
         * One per activity. It keeps only the root and the retained component.
         */
        ActivityComponentImpl(AppComponentImpl appComponentImplParam,
                ActivityRetainedComponentImpl retainedComponentImplParam, Activity activityParam) {
            this.appComponentImpl = appComponentImplParam;
            this.retainedComponentImpl = retainedComponentImplParam;
        }

        /**
         * Sets the root's PushRegistrar on the activity and returns the same activity object.
         */
        private MainClientActivity injectMainClientActivity(MainClientActivity activity) {
            MainClientActivityInjector.injectPushHandler(activity,
                    (PushRegistrar) appComponentImpl.pushRegistrarProvider.get());
            return activity;
        }

        /**
         * Sets the same PushRegistrar on MainScreenActivity that the client activity and push
         * workers use.
         */
        private MainScreenActivity injectMainScreenActivity2(MainScreenActivity activity) {
            MainScreenActivityInjector.injectPushRegistrar(activity,
                    (PushRegistrar) appComponentImpl.pushRegistrarProvider.get());
            return activity;
        }

        /**
         * Sets the registrar on PushClickActivity, the same registrar the push workers use.
         */
        private PushClickActivity injectPushClickActivity(PushClickActivity activity) {
            PushClickActivityMembersInjector.injectRegistrar(activity,
                    (PushRegistrar) appComponentImpl.pushRegistrarProvider.get());
            return activity;
        }

        /**
         * useCases() builds a new ViewModelComponentImpl per call, so this presenter gets its own
         * OrdersInteractor and OrderListRepository. app.order2.OrdersViewModel is a different
         * class from the Hilt OrdersViewModel at id 14.
         */
        @Override
        public void injectOrderListActivity(OrderListActivity activity) {
            ListenerInjector.injectListener(activity, new app.order2.OrdersViewModel(useCases().ordersUseCase()));
        }

        /**
         * Sets appRater by direct field assignment, so that field must stay accessible from this
         * class. The banner presenter is new for each injection but wraps the shared
         * DriverRepository and PushRegistrar.
         */
        @Override
        public void injectMainActivity(MainActivity activity) {
            activity.appRater = appRatingPrompt();
            ListenerInjector.injectListener(activity, appComponentImpl.bannerPresenter());
        }

        @Override
        public void injectActivity(MainClientActivity activity) {
            injectMainClientActivity(activity);
        }

        @Override
        public void injectClientMapActivity(com.garvenor.dornet.ui.client.map.MapActivity activity) {
        }

        @Override
        public void injectDeepLinkActivity(DeepLinkActivity activity) {
        }

        /**
         * A new empty BasePresenter subclass is created per injection; it overrides nothing.
         */
        @Override
        public void injectHistoryDetailActivity(HistoryDetailActivity activity) {
            ListenerInjector.injectListener(activity, new BasePresenter() {
            });
        }

        /**
         * New builder per call. The fragment component it builds shares this activity component,
         * the retained component and the root.
         */
        @Override
        public app.resources.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(appComponentImpl, retainedComponentImpl, self);
        }

        /**
         * Creates a new prompt per injection around the shared RatePreferences.
         */
        AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt((RatePreferences) appComponentImpl.ratePreferencesProvider.get());
        }

        /**
         * Must list the same 24 view-model classes as getHiltViewModelMap, since Hilt checks a
         * class here before it takes that class's provider from the view-model map. A class added
         * to one map and not the other fails when that view model is requested.
         */
        public Map getViewModelKeys() {
            // Each value comes from that view model's KeyModule.provide(). The keys are class
            // names, and LazyClassKeyMap resolves them to classes.
            return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(24)
                    .put(RequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            RequestViewModel_HiltModules.KeyModule.provide())
                    .put(BonusViewModel2_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            BonusViewModel2_HiltModules.KeyModule.provide())
                    .put(BonusViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            BonusViewModel_HiltModules.KeyModule.provide())
                    .put(CarsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            CarsViewModel_HiltModules.KeyModule.provide())
                    .put(ClientViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            ClientViewModel_HiltModules.KeyModule.provide())
                    .put(DocsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            DocsViewModel_HiltModules.KeyModule.provide())
                    .put(FavouriteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            FavouriteViewModel_HiltModules.KeyModule.provide())
                    .put(FilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            FilterViewModel_HiltModules.KeyModule.provide())
                    .put(HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            HistoryViewModel_HiltModules.KeyModule.provide())
                    .put(ListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            ListViewModel_HiltModules.KeyModule.provide())
                    .put(MailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            MailViewModel_HiltModules.KeyModule.provide())
                    .put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            MainViewModel_HiltModules.KeyModule.provide())
                    .put(MapViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            MapViewModel_HiltModules.KeyModule.provide())
                    .put(OrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            OrderDetailViewModel_HiltModules.KeyModule.provide())
                    .put(OrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            OrdersViewModel_HiltModules.KeyModule.provide())
                    .put(QrViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            QrViewModel_HiltModules.KeyModule.provide())
                    .put(ReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            ReviewViewModel_HiltModules.KeyModule.provide())
                    .put(SbpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            SbpViewModel_HiltModules.KeyModule.provide())
                    .put(AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            AuthViewModel_HiltModules.KeyModule.provide())
                    .put(SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            SignUpViewModel_HiltModules.KeyModule.provide())
                    .put(SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            SplashViewModel_HiltModules.KeyModule.provide())
                    .put(CarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            CarViewModel_HiltModules.KeyModule.provide())
                    .put(OrdersViewModel2_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            OrdersViewModel2_HiltModules.KeyModule.provide())
                    .put(UserViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                            UserViewModel_HiltModules.KeyModule.provide())
                    .build());
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a new key map and a new ViewModelComponentBuilder on each call. Hilt's
            // factory uses the builder to make a ViewModelComponentImpl for each view model, with
            // that view model's SavedStateHandle and lifecycle.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    new ViewModelComponentBuilder(appComponentImpl, retainedComponentImpl));
        }

        @Override
        public void injectOrderDetail(OrderDetail detail) {
        }

        @Override
        public void injectUnConfirmedOrderListActivity(UnConfirmedOrderListActivity activity) {
            // The listener is an app.presenter.ErrorListener over its own new OrdersInteractor.
            ListenerInjector.injectListener(activity, new app.presenter.ErrorListener(useCases().ordersUseCase()));
        }

        @Override
        public void injectUserDetail(UserDetail detail) {
            // Each injection builds a new UserPresenter over a new OngoingUserService and
            // UserRepository.
            ListenerInjector.injectListener(detail, new user.UserPresenter(useCases().usersUseCase()));
        }

        @Override
        public void injectFilterActivity(FilterActivity activity) {
        }

        @Override
        public void injectVehicleGroupsActivity(VehicleGroupsActivity activity) {
            // VehicleGroupsActivity and CarDetailActivity both get a VehiclePresenter, each over
            // its own new CarInteractor chain.
            ListenerInjector.injectListener(activity, new app.vehicle.VehiclePresenter(useCases().carsUseCase()));
        }

        @Override
        public void injectQrActivity(QrActivity activity) {
        }

        @Override
        public void injectPushClick(PushClickActivity activity) {
            injectPushClickActivity(activity);
        }

        @Override
        public void injectCarDetailActivity(CarDetailActivity activity) {
            // Same chain as injectVehicleGroupsActivity, built again for this activity.
            ListenerInjector.injectListener(activity, new app.vehicle.VehiclePresenter(useCases().carsUseCase()));
        }

        /** The client's use cases, built as its view models take them, for the client screens' presenters. */
        ViewModelComponentImpl useCases() {
            // Bypasses ViewModelComponentBuilder, so the null handle and lifecycle are never
            // checked. Its constructor creates 24 unused view-model providers on each call. Only
            // the use-case methods are called on the result, and they read nothing but the root,
            // so a use-case method that came to need the handle or lifecycle would get null
            // through this path.
            return new ViewModelComponentImpl(appComponentImpl, retainedComponentImpl, null, null);
        }

        @Override
        public void injectActiveBonusActivity(ActiveBonusActivity activity) {
            // Builds GiveawayRepository with the same arguments, in the same order, as
            // ViewModelComponentImpl.bonusRepository(). A change to that constructor has to be
            // made in both places.
            ListenerInjector.injectListener(activity, new bonus.ui.BonusPresenter(new GiveawayRepository(
                    (ApiService) appComponentImpl.apiServiceAProvider.get(), (ApiService) appComponentImpl.apiServiceBProvider.get(),
                    (GiveawayDao) appComponentImpl.giveawayDaoProvider.get(), (GiveawayMapper) appComponentImpl.giveawayMapperProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get(), (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (ApiClient) appComponentImpl.apiClientProvider.get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule))));
        }

        @Override
        public void inject(SignInActivityNew activity) {
        }

        @Override
        public void injectJivoLogoutActivity(JivoLogoutActivity activity) {
        }

        @Override
        public void injectAddVehicleActivity(AddVehicleActivity activity) {
        }

        @Override
        public void inject(AutoActivity activity) {
        }

        @Override
        public void injectListActivity(ListActivity activity) {
        }

        @Override
        public void injectDetailActivity(DetailActivity activity) {
            // A short local name for the root, used by the long constructor call below.
            AppComponentImpl app = appComponentImpl;
            // Unlike detailInteractor(), every DAO and mapper here is a cached root instance,
            // including the description DAO (id 26) and DescriptionMapper (id 27). PlaceRepository
            // also takes ApiService A and ApiClient, and every injection builds a new presenter,
            // facade and repository.
            ListenerInjector.injectListener(activity, new ServiceDetailPresenter(new DetailRepositoryFacade(new PlaceRepository(
                    (ApiService) app.apiServiceAProvider.get(), (PhotoMapper) app.photoMapperProvider.get(),
                    (ReviewMapper) app.reviewMapperProvider.get(), (DriverServiceMapper) app.driverServiceMapperProvider.get(),
                    (RoomDescriptionDao) app.descriptionDaoProvider.get(), (DescriptionMapper) app.descriptionMapperProvider.get(),
                    (PhotoDao) app.photoDaoProvider.get(), (ReviewDao) app.reviewDaoProvider.get(),
                    (app.dao.ServiceDao) app.serviceDaoProvider.get(), (RoadDao) app.daoProvider.get(),
                    (EntityMapper) app.entityMapperProvider.get(), (ApiClient) app.apiClientProvider.get()))));
        }

        @Override
        public void injectSignUpActivity(SignUpActivity activity) {
        }

        @Override
        public void injectMainScreenActivity(MainScreenActivity activity) {
            injectMainScreenActivity2(activity);
        }

        @Override
        public void inject(EditCarActivity activity) {
        }

        @Override
        public void injectMapActivity(MapActivity activity) {
            // Builds the same MainRepository chain as AgreementActivity's entry in
            // inject(Application), with a new SharedPreferencesHelper over the shared Gson.
            ListenerInjector.injectListener(activity, new MapPresenter(new MapInteractor(new MainRepository(appComponentImpl.legacyApi(),
                    (EntityMapper) appComponentImpl.entityMapperProvider.get(), (RoadDao) appComponentImpl.daoProvider.get(),
                    new SharedPreferencesHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
                            (Gson) appComponentImpl.gsonProvider.get())))));
        }

        @Override
        public void showTireInfo(TireInfoActivity activity) {
            // Each injection builds a new chain: presenter, CarQueryService, interactor and
            // TireInfoRepository, the last on its own Api proxy.
            ListenerInjector.injectListener(activity, new RenleToPresenter(new CarQueryService(new TireInfoInteractor(new TireInfoRepository(
                    appComponentImpl.legacyApi(), (EntityMapper) appComponentImpl.entityMapperProvider.get(),
                    (RoadDao) appComponentImpl.daoProvider.get())))));
        }

        @Override
        public void injectSplashActivity(SplashActivity activity) {
        }

        @Override
        public void injectMailBoxesActivity(MailBoxesActvity actvity) {
        }

        @Override
        public void injectMailAddressActivity(MailAddressActivity activity) {
        }
    }

    /**
     * One per fragment. It borrows the activity component's rating prompt and view-model factory,
     * so a fragment and its activity resolve view models from the same key set.
     */
    private static final class FragmentComponentImpl extends ServiceComponent {
        private final FragmentComponentImpl self = this;

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl retainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        /**
         * The fragment argument is not kept. Only the three parent components are stored.
         */
        FragmentComponentImpl(AppComponentImpl appComponentImplParam,
                ActivityRetainedComponentImpl retainedComponentImplParam,
                ActivityComponentImpl activityComponentImplParam, Fragment fragmentParam) {
            this.appComponentImpl = appComponentImplParam;
            this.retainedComponentImpl = retainedComponentImplParam;
            this.activityComponentImpl = activityComponentImplParam;
        }

        /** The phone and code screens' presenter, on the driver's repository. */
        private SignInPresenter signInPresenter() {
            // New presenter and app.auth.AuthRepository per call, both over the root's
            // DriverRepository.
            return new SignInPresenter(new app.auth.AuthRepository((DriverRepository) appComponentImpl.driverRepositoryProvider.get()));
        }

        private UserFragment injectUserFragment2(UserFragment fragment) {
            // Each UserFragment gets a new AppRatingPrompt from its activity component, wrapping
            // the shared RatePreferences.
            UserFragmentInjector.injectRatingPrompt(fragment, activityComponentImpl.appRatingPrompt());
            return fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, which builds a new factory with the same 24
            // view-model keys.
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectMyPays(MyPaysActivity activity) {
        }

        @Override
        public void inject(CarInfoFragment fragment) {
        }

        @Override
        public void inject(SignInLocalUser user) {
        }

        @Override
        public void inject(SignInFragment fragment) {
            // SignInFragment and AdvancedSignInFragment each call signInPresenter(), so they never
            // share a presenter.
            fragment.setPresenter(signInPresenter());
        }

        @Override
        public void injectMyActs(MyActsActivity activity) {
        }

        @Override
        public void injectBonusFragment(BonusFragment fragment) {
        }

        @Override
        public void injectUnconfirmedOrderDetailsFragment(UnconfirmedOrderDetailsFragment fragment) {
        }

        @Override
        public void injectAddUserFragment(ClientAccessAddUserFragment fragment) {
        }

        @Override
        public void injectVehicleGroupFragment(VehicleGroupFragment fragment) {
        }

        @Override
        public void injectInvoiceFragment(InvoiceFragment fragment) {
        }

        @Override
        public void inject(ReviewsFragment fragment) {
        }

        @Override
        public void injectUserFragment(UserFragment fragment) {
            injectUserFragment2(fragment);
        }

        @Override
        public void inject(PersonalInfoFragment fragment) {
        }

        @Override
        public void inject(RetryOptionsFragment fragment) {
        }

        @Override
        public void injectProfileFragment(ProfileFragment fragment) {
        }

        @Override
        public void injectRequestActDialog(RequestActDialog dialog) {
        }

        @Override
        public void injectMapFragment(MapFragment fragment) {
        }

        @Override
        public void inject(AdvancedSignInFragment fragment) {
            // Gets its own new SignInPresenter, built the same way as SignInFragment's.
            fragment.setPresenter(signInPresenter());
        }

        @Override
        public void injectClientAccessUserFragment(ClientAccessUserFragment fragment) {
        }

        @Override
        public void inject(SignInChoiceFragment fragment) {
        }

        @Override
        public void injectMyDocs(MyDocsActivity activity) {
        }

        @Override
        public void injectArchivedGiveawaysFragment(ArchivedGiveawaysFragment fragment) {
        }

        @Override
        public void injectSignUpFragment(SignUpFragment fragment) {
        }

        @Override
        public void injectClientOrdersFragment(ClientOrdersFragment fragment) {
        }

    }

    /**
     * Builds ReceiverComponentImpl. The Service must be set before build().
     */
    private static final class ServiceComponentBuilder
            implements app.resources.ServiceComponentBuilder {
        private Service service;

        private final AppComponentImpl appComponentImpl;

        @Override
        public ReceiverComponent build() {
            // Throws IllegalStateException when service(...) was not called. A null Service is
            // rejected earlier by checkNotNull in the setter.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ReceiverComponentImpl(appComponentImpl, service);
        }

        @Override
        public ServiceComponentBuilder service(Service serviceParam) {
            // checkNotNull throws NullPointerException on null. A later call replaces the earlier
            // Service.
            this.service = Preconditions.checkNotNull(serviceParam);
            return this;
        }

        private ServiceComponentBuilder(AppComponentImpl appComponentImplParam) {
            this.appComponentImpl = appComponentImplParam;
        }
    }

    /**
     * Holds the two values Hilt supplies for each view model. Both are required before build().
     */
    private static final class ViewModelComponentBuilder
            implements app.resources.ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl retainedComponentImpl;

        @Override
        public ViewComponent build() {
            // Either check throws IllegalStateException if its setter was not called. The
            // resulting ViewModelComponentImpl shares the root and the retained component given to
            // this builder.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponentImpl, retainedComponentImpl, savedStateHandle,
                    viewModelLifecycle);
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandleParam) {
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandleParam);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycleParam) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycleParam);
            return this;
        }

        private ViewModelComponentBuilder(AppComponentImpl appComponentImplParam,
                ActivityRetainedComponentImpl retainedComponentImplParam) {
            this.appComponentImpl = appComponentImplParam;
            this.retainedComponentImpl = retainedComponentImplParam;
        }
    }

    /**
     * Builds FragmentComponentImpl and carries the activity component the fragment needs for its
     * rating prompt and view-model factory.
     */
    private static final class FragmentComponentBuilder
            implements app.resources.FragmentComponentBuilder {
        private Fragment fragment;

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl retainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        @Override
        public ServiceComponent build() {
            // Throws IllegalStateException when fragment(...) was not called. Repeated build()
            // calls give separate fragment components.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, retainedComponentImpl, activityComponentImpl, fragment);
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragmentParam) {
            this.fragment = Preconditions.checkNotNull(fragmentParam);
            return this;
        }

        private FragmentComponentBuilder(AppComponentImpl appComponentImplParam,
                ActivityRetainedComponentImpl retainedComponentImplParam,
                ActivityComponentImpl activityComponentImplParam) {
            this.appComponentImpl = appComponentImplParam;
            this.retainedComponentImpl = retainedComponentImplParam;
            this.activityComponentImpl = activityComponentImplParam;
        }
    }

    /**
     * Builds ActivityComponentImpl for one activity. The activity must be set first.
     */
    private static final class ActivityComponentBuilder
            implements app.resources.ActivityComponentBuilder {
        private Activity activity;

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl retainedComponentImpl;

        @Override
        public ActivityComponentBuilder activity(Activity activityParam) {
            this.activity = Preconditions.checkNotNull(activityParam);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException when activity(...) was not called. Each build() returns
            // a new activity component over the same retained component.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponentImpl, retainedComponentImpl, activity);
        }

        private ActivityComponentBuilder(AppComponentImpl appComponentImplParam,
                ActivityRetainedComponentImpl retainedComponentImplParam) {
            this.appComponentImpl = appComponentImplParam;
            this.retainedComponentImpl = retainedComponentImplParam;
        }
    }

    /**
     * Builds ActivityRetainedComponentImpl. The SavedStateHandleHolder must be set first.
     */
    private static final class ActivityRetainedComponentBuilder
            implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;

        private final AppComponentImpl appComponentImpl;

        @Override
        public ActivityComponent build() {
            // Throws IllegalStateException when savedStateHandleHolder(...) was not called. Each
            // build() gives a new retained component with its own lifecycle.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolderParam) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolderParam);
            return this;
        }

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImplParam) {
            this.appComponentImpl = appComponentImplParam;
        }
    }
}
