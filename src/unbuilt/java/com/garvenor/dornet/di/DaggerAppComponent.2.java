/*
 * Builds the object graph that the app's screens and data layer draw on. A private initialize step
 * fills the provider fields: one per screen's subcomponent factory, and one per link in a chain
 * that runs from the HTTP client through the API, the Room database, its DAOs and mappers, up to
 * the repositories. Screen providers hand out a new factory bound to this component on every
 * request. Data-layer providers are wrapped in DoubleCheck, so each builds its object once and
 * returns that same object afterwards. A repository's provider holds its API, DAO and mapper
 * providers and asks them for values only when it is itself first asked. Every provider field is
 * null until initialize runs, and within initialize each provider is assigned before any provider
 * that takes it as an argument.
 */
package com.garvenor.dornet.di;

import android.content.Context;
import com.garvenor.dornet.data.database.mapper.BonusMapper;
import com.garvenor.dornet.data.database.mapper.BonusMapper_Factory;
import com.garvenor.dornet.data.database.mapper.DataMapper;
import com.garvenor.dornet.data.database.mapper.DataMapper_Factory;
import com.garvenor.dornet.data.database.mapper.DescriptionMapper;
import com.garvenor.dornet.data.database.mapper.DescriptionMapper_Factory;
import com.garvenor.dornet.data.database.mapper.PhotoMapper;
import com.garvenor.dornet.data.database.mapper.PhotoMapper_Factory;
import com.garvenor.dornet.data.database.mapper.ReviewMapper_Factory;
import com.garvenor.dornet.data.database.mapper.ServiceMapper_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding providers. Every screen subcomponent factory built here
 * receives this instance as its only constructor argument.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference that the anonymous Provider classes in initialize pass to each factory they
   * build. Field initializers run at construction, before any instance method, so this is never
   * null by the time initialize or a get() call reads it.
   */
  private final DaggerAppComponent appComponent = this;
  /**
   * Wraps the Context handed to initialize. Both the Room database provider and the
   * shared-preferences provider read from it, so it has to be assigned before either of them.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached BonusMapper. In initialize it is fed only to the auth repository provider, and it is
   * built the first time that repository is requested.
   */
  private Provider<BonusMapper> bonusMapperProvider;

  /**
   * Cached DataMapper passed to the auth, list and history repository providers. Because it is
   * wrapped in DoubleCheck, all three repositories receive the same mapper object.
   */
  private Provider<DataMapper> dataMapperProvider;

  /**
   * This field and the screen-factory fields below it each hold a provider whose get() returns a
   * screen subcomponent factory. The generic type is the Factory interface nested in the matching
   * AppModule holder.
   */
  private Provider<AppModule_DetailActivity.DetailActivitySubcomponent.Factory> detailActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  /**
   * Its type is nested in AppModule_MapActivity. Compare mapActivitySubcomponentFactoryProvider2,
   * whose type is nested in AppModule_MapClientActivity. Both inner interfaces share the name
   * MapActivitySubcomponent, so the field names differ only by the trailing 2.
   */
  private Provider<AppModule_MapActivity.MapActivitySubcomponent.Factory> mapActivitySubcomponentFactoryProvider;

  private Provider<AppModule_BonusActivity.BonusActivitySubcomponent.Factory> bonusActivitySubcomponentFactoryProvider;

  private Provider<AppModule_ActiveBonusActivity.ActiveBonusActivitySubcomponent.Factory> activeBonusActivitySubcomponentFactoryProvider;

  private Provider<AppModule_AutoActivity.AutoActivitySubcomponent.Factory> autoActivitySubcomponentFactoryProvider;

  private Provider<AppModule_AgreementActivity.AgreementActivitySubcomponent.Factory> agreementActivitySubcomponentFactoryProvider;

  private Provider<AppModule_ListActivity.ListActivitySubcomponent.Factory> listActivitySubcomponentFactoryProvider;

  private Provider<AppModule_ListWithoutRoadActivity.ListWithoutRouteActivitySubcomponent.Factory> listWithoutRouteActivitySubcomponentFactoryProvider;

  private Provider<AppModule_HistoryActivity.HistoryServiceActivitySubcomponent.Factory> historyServiceActivitySubcomponentFactoryProvider;

  private Provider<AppModule_HistroyDetailActivity.HistoryDetailActivitySubcomponent.Factory> historyDetailActivitySubcomponentFactoryProvider;

  private Provider<AppModule_OfferPointActivity.OfferPointActivitySubcomponent.Factory> offerPointActivitySubcomponentFactoryProvider;

  private Provider<AppModule_CanteensActivity.CanteensActivitySubcomponent.Factory> canteensActivitySubcomponentFactoryProvider;

  private Provider<AppModule_EditProfileActivity.EditProfileActivitySubcomponent.Factory> editProfileActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MyReviewActivity.MyReviewsActivitySubcomponent.Factory> myReviewsActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MyFavActivity.MyFavouritesActivitySubcomponent.Factory> myFavouritesActivitySubcomponentFactoryProvider;

  private Provider<AppModule_ClientActivity.ClientActivitySubcomponent.Factory> clientActivitySubcomponentFactoryProvider;

  private Provider<AppModule_ClientProfileActivity.ClientProfileActivitySubcomponent.Factory> clientProfileActivitySubcomponentFactoryProvider;

  private Provider<AppModule_DocsActivity.DocsActivitySubcomponent.Factory> docsActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MyDocsActivity.MyDocsActivitySubcomponent.Factory> myDocsActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MyPaysActivity.MyPaysActivitySubcomponent.Factory> myPaysActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MyActsActivity.MyActsActivitySubcomponent.Factory> myActsActivitySubcomponentFactoryProvider;

  private Provider<AppModule_OrderDetailActivity.OrderDetailSubcomponent.Factory> orderDetailSubcomponentFactoryProvider;

  private Provider<AppModule_CarActivity.CarsActivitySubcomponent.Factory> carsActivitySubcomponentFactoryProvider;

  private Provider<AppModule_CarDetailActivity.CarDetailActivitySubcomponent.Factory> carDetailActivitySubcomponentFactoryProvider;

  /**
   * This is the second map factory provider, distinct in type from the one declared earlier.
   * Mixing up the two fields would hand the wrong factory type to its consumer.
   */
  private Provider<AppModule_MapClientActivity.MapActivitySubcomponent.Factory> mapActivitySubcomponentFactoryProvider2;

  private Provider<AppModule_AddVehicleGroupsActivity.AddVehicleGroupActivitySubcomponent.Factory> addVehicleGroupActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MailAddressesActivity.MailAddressActivitySubcomponent.Factory> mailAddressActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MailBoxesActivity.MailBoxesActvitySubcomponent.Factory> mailBoxesActvitySubcomponentFactoryProvider;

  private Provider<AppModule_AddVehicleActivity.AddVehicleActivitySubcomponent.Factory> addVehicleActivitySubcomponentFactoryProvider;

  private Provider<AppModule_FilterActivity.FilterActivitySubcomponent.Factory> filterActivitySubcomponentFactoryProvider;

  private Provider<AppModule_SplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<AppModule_QrActivity.QrActivitySubcomponent.Factory> qrActivitySubcomponentFactoryProvider;

  private Provider<AppModule_SignUpActivity.SignUpActivitySubcomponent.Factory> signUpActivitySubcomponentFactoryProvider;

  private Provider<AppModule_SignInActivity.SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  private Provider<AppModule_ProfileActivity.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;

  private Provider<AppModule_PartnersActivity.PartnerActivityDetailSubcomponent.Factory> partnerActivityDetailSubcomponentFactoryProvider;

  private Provider<AppModule_OrderListActivity.OrderListActivitySubcomponent.Factory> orderListActivitySubcomponentFactoryProvider;

  private Provider<AppModule_UserListActivity.UserActivitySubcomponent.Factory> userActivitySubcomponentFactoryProvider;

  private Provider<AppModule_UserDetailActivity.UserDetailSubcomponent.Factory> userDetailSubcomponentFactoryProvider;

  private Provider<AppModule_VehicleGroupsActivity.VehicleGroupActivitySubcomponent.Factory> vehicleGroupActivitySubcomponentFactoryProvider;

  private Provider<AppModule_UnConfirmedActivity.UnConfirmedOrderListActivitySubcomponent.Factory> unConfirmedOrderListActivitySubcomponentFactoryProvider;

  private Provider<AppModule_TireInfoActivity.TireInfoActivitySubcomponent.Factory> tireInfoActivitySubcomponentFactoryProvider;

  private Provider<AppModule_ServiceCarActivity.ServiceCarDetailSubcomponent.Factory> serviceCarDetailSubcomponentFactoryProvider;

  /**
   * This is the last screen-factory field. Like every screen-factory field, it is assigned in
   * initialize from an anonymous Provider with no caching.
   */
  private Provider<AppModule_RequestActivity.RequestActActivitySubcomponent.Factory> requestActActivitySubcomponentFactoryProvider;

  /**
   * Cached PhotoMapper built from a no-argument factory. It needs no other provider, so its
   * position in initialize is free.
   */
  private Provider<PhotoMapper> photoMapperProvider;

  /**
   * Cached DescriptionMapper built with no inputs. As with the other mappers, DoubleCheck makes
   * every get() return the first instance built.
   */
  private Provider<DescriptionMapper> descriptionMapperProvider;

  /**
   * Fills every provider field in three steps: screen factories first, which depend on nothing but
   * appComponent; then the network and database chains; then the repositories. Only the wiring is
   * built here. No object is built until some get() is called.
   */
  private void initialize(ApiModule apiModuleParam, final DatabaseModule databaseModuleParam,
      Context contextParam) {
    // Each get() constructs a new DetailActivitySubcomponentFactory, so two requests yield two
    // distinct factory objects. Unlike the data providers further down, nothing wraps this
    // provider in a cache.
    this.detailActivitySubcomponentFactoryProvider =
        new Provider<AppModule_DetailActivity.DetailActivitySubcomponent.Factory>() {
          @Override
          public AppModule_DetailActivity.DetailActivitySubcomponent.Factory get() {
            return new DetailActivitySubcomponentFactory(appComponent);
          }
        };
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<AppModule_MainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public AppModule_MainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory(appComponent);
          }
        };
    // Builds AM_MA_MapActivitySubcomponentFactory for the AppModule_MapActivity interface. The
    // client map provider below uses the AM_MCA_ class, so the two prefixes keep the two
    // same-named inner interfaces apart.
    this.mapActivitySubcomponentFactoryProvider =
        new Provider<AppModule_MapActivity.MapActivitySubcomponent.Factory>() {
          @Override
          public AppModule_MapActivity.MapActivitySubcomponent.Factory get() {
            return new AM_MA_MapActivitySubcomponentFactory(appComponent);
          }
        };
    // Assignment order here does not follow the field declaration order. That is harmless, because
    // none of the screen providers takes another provider as input.
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<AppModule_SplashActivity.SplashActivitySubcomponent.Factory>() {
          @Override
          public AppModule_SplashActivity.SplashActivitySubcomponent.Factory get() {
            return new SplashActivitySubcomponentFactory(appComponent);
          }
        };
    this.bonusActivitySubcomponentFactoryProvider =
        new Provider<AppModule_BonusActivity.BonusActivitySubcomponent.Factory>() {
          @Override
          public AppModule_BonusActivity.BonusActivitySubcomponent.Factory get() {
            return new BonusActivitySubcomponentFactory(appComponent);
          }
        };
    this.activeBonusActivitySubcomponentFactoryProvider =
        new Provider<AppModule_ActiveBonusActivity.ActiveBonusActivitySubcomponent.Factory>() {
          @Override
          public AppModule_ActiveBonusActivity.ActiveBonusActivitySubcomponent.Factory get() {
            return new ActiveBonusActivitySubcomponentFactory(appComponent);
          }
        };
    this.qrActivitySubcomponentFactoryProvider =
        new Provider<AppModule_QrActivity.QrActivitySubcomponent.Factory>() {
          @Override
          public AppModule_QrActivity.QrActivitySubcomponent.Factory get() {
            return new QrActivitySubcomponentFactory(appComponent);
          }
        };
    this.autoActivitySubcomponentFactoryProvider =
        new Provider<AppModule_AutoActivity.AutoActivitySubcomponent.Factory>() {
          @Override
          public AppModule_AutoActivity.AutoActivitySubcomponent.Factory get() {
            return new AutoActivitySubcomponentFactory(appComponent);
          }
        };
    this.agreementActivitySubcomponentFactoryProvider =
        new Provider<AppModule_AgreementActivity.AgreementActivitySubcomponent.Factory>() {
          @Override
          public AppModule_AgreementActivity.AgreementActivitySubcomponent.Factory get() {
            return new AgreementActivitySubcomponentFactory(appComponent);
          }
        };
    this.listActivitySubcomponentFactoryProvider =
        new Provider<AppModule_ListActivity.ListActivitySubcomponent.Factory>() {
          @Override
          public AppModule_ListActivity.ListActivitySubcomponent.Factory get() {
            return new ListActivitySubcomponentFactory(appComponent);
          }
        };
    this.listWithoutRouteActivitySubcomponentFactoryProvider =
        new Provider<AppModule_ListWithoutRoadActivity.ListWithoutRouteActivitySubcomponent.Factory>() {
          @Override
          public AppModule_ListWithoutRoadActivity.ListWithoutRouteActivitySubcomponent.Factory get() {
            return new ListWithoutRouteActivitySubcomponentFactory(appComponent);
          }
        };
    // Like its neighbours, this provider returns a fresh factory on every get(), with appComponent
    // as its sole argument.
    this.signUpActivitySubcomponentFactoryProvider =
        new Provider<AppModule_SignUpActivity.SignUpActivitySubcomponent.Factory>() {
          @Override
          public AppModule_SignUpActivity.SignUpActivitySubcomponent.Factory get() {
            return new SignUpActivitySubcomponentFactory(appComponent);
          }
        };
    this.historyServiceActivitySubcomponentFactoryProvider =
        new Provider<AppModule_HistoryActivity.HistoryServiceActivitySubcomponent.Factory>() {
          @Override
          public AppModule_HistoryActivity.HistoryServiceActivitySubcomponent.Factory get() {
            return new HistoryServiceActivitySubcomponentFactory(appComponent);
          }
        };
    this.historyDetailActivitySubcomponentFactoryProvider =
        new Provider<AppModule_HistroyDetailActivity.HistoryDetailActivitySubcomponent.Factory>() {
          @Override
          public AppModule_HistroyDetailActivity.HistoryDetailActivitySubcomponent.Factory get() {
            return new HistoryDetailActivitySubcomponentFactory(appComponent);
          }
        };
    this.offerPointActivitySubcomponentFactoryProvider =
        new Provider<AppModule_OfferPointActivity.OfferPointActivitySubcomponent.Factory>() {
          @Override
          public AppModule_OfferPointActivity.OfferPointActivitySubcomponent.Factory get() {
            return new OfferPointActivitySubcomponentFactory(appComponent);
          }
        };
    // Each get() creates a fresh sign-in factory, the same pattern as every other screen provider.
    this.signInActivitySubcomponentFactoryProvider =
        new Provider<AppModule_SignInActivity.SignInActivitySubcomponent.Factory>() {
          @Override
          public AppModule_SignInActivity.SignInActivitySubcomponent.Factory get() {
            return new SignInActivitySubcomponentFactory(appComponent);
          }
        };
    this.canteensActivitySubcomponentFactoryProvider =
        new Provider<AppModule_CanteensActivity.CanteensActivitySubcomponent.Factory>() {
          @Override
          public AppModule_CanteensActivity.CanteensActivitySubcomponent.Factory get() {
            return new CanteensActivitySubcomponentFactory(appComponent);
          }
        };
    this.profileActivitySubcomponentFactoryProvider =
        new Provider<AppModule_ProfileActivity.ProfileActivitySubcomponent.Factory>() {
          @Override
          public AppModule_ProfileActivity.ProfileActivitySubcomponent.Factory get() {
            return new ProfileActivitySubcomponentFactory(appComponent);
          }
        };
    this.partnerActivityDetailSubcomponentFactoryProvider =
        new Provider<AppModule_PartnersActivity.PartnerActivityDetailSubcomponent.Factory>() {
          @Override
          public AppModule_PartnersActivity.PartnerActivityDetailSubcomponent.Factory get() {
            return new PartnerActivityDetailSubcomponentFactory(appComponent);
          }
        };
    this.editProfileActivitySubcomponentFactoryProvider =
        new Provider<AppModule_EditProfileActivity.EditProfileActivitySubcomponent.Factory>() {
          @Override
          public AppModule_EditProfileActivity.EditProfileActivitySubcomponent.Factory get() {
            return new EditProfileActivitySubcomponentFactory(appComponent);
          }
        };
    this.myReviewsActivitySubcomponentFactoryProvider =
        new Provider<AppModule_MyReviewActivity.MyReviewsActivitySubcomponent.Factory>() {
          @Override
          public AppModule_MyReviewActivity.MyReviewsActivitySubcomponent.Factory get() {
            return new MyReviewsActivitySubcomponentFactory(appComponent);
          }
        };
    this.myFavouritesActivitySubcomponentFactoryProvider =
        new Provider<AppModule_MyFavActivity.MyFavouritesActivitySubcomponent.Factory>() {
          @Override
          public AppModule_MyFavActivity.MyFavouritesActivitySubcomponent.Factory get() {
            return new MyFavouritesActivitySubcomponentFactory(appComponent);
          }
        };
    this.clientActivitySubcomponentFactoryProvider =
        new Provider<AppModule_ClientActivity.ClientActivitySubcomponent.Factory>() {
          @Override
          public AppModule_ClientActivity.ClientActivitySubcomponent.Factory get() {
            return new ClientActivitySubcomponentFactory(appComponent);
          }
        };
    this.clientProfileActivitySubcomponentFactoryProvider =
        new Provider<AppModule_ClientProfileActivity.ClientProfileActivitySubcomponent.Factory>() {
          @Override
          public AppModule_ClientProfileActivity.ClientProfileActivitySubcomponent.Factory get() {
            return new ClientProfileActivitySubcomponentFactory(appComponent);
          }
        };
    this.docsActivitySubcomponentFactoryProvider =
        new Provider<AppModule_DocsActivity.DocsActivitySubcomponent.Factory>() {
          @Override
          public AppModule_DocsActivity.DocsActivitySubcomponent.Factory get() {
            return new DocsActivitySubcomponentFactory(appComponent);
          }
        };
    this.myDocsActivitySubcomponentFactoryProvider =
        new Provider<AppModule_MyDocsActivity.MyDocsActivitySubcomponent.Factory>() {
          @Override
          public AppModule_MyDocsActivity.MyDocsActivitySubcomponent.Factory get() {
            return new MyDocsActivitySubcomponentFactory(appComponent);
          }
        };
    this.myPaysActivitySubcomponentFactoryProvider =
        new Provider<AppModule_MyPaysActivity.MyPaysActivitySubcomponent.Factory>() {
          @Override
          public AppModule_MyPaysActivity.MyPaysActivitySubcomponent.Factory get() {
            return new MyPaysActivitySubcomponentFactory(appComponent);
          }
        };
    this.myActsActivitySubcomponentFactoryProvider =
        new Provider<AppModule_MyActsActivity.MyActsActivitySubcomponent.Factory>() {
          @Override
          public AppModule_MyActsActivity.MyActsActivitySubcomponent.Factory get() {
            return new MyActsActivitySubcomponentFactory(appComponent);
          }
        };
    this.orderListActivitySubcomponentFactoryProvider =
        new Provider<AppModule_OrderListActivity.OrderListActivitySubcomponent.Factory>() {
          @Override
          public AppModule_OrderListActivity.OrderListActivitySubcomponent.Factory get() {
            return new OrderListActivitySubcomponentFactory(appComponent);
          }
        };
    this.orderDetailSubcomponentFactoryProvider =
        new Provider<AppModule_OrderDetailActivity.OrderDetailSubcomponent.Factory>() {
          @Override
          public AppModule_OrderDetailActivity.OrderDetailSubcomponent.Factory get() {
            return new OrderDetailSubcomponentFactory(appComponent);
          }
        };
    this.carsActivitySubcomponentFactoryProvider =
        new Provider<AppModule_CarActivity.CarsActivitySubcomponent.Factory>() {
          @Override
          public AppModule_CarActivity.CarsActivitySubcomponent.Factory get() {
            return new CarsActivitySubcomponentFactory(appComponent);
          }
        };
    this.carDetailActivitySubcomponentFactoryProvider =
        new Provider<AppModule_CarDetailActivity.CarDetailActivitySubcomponent.Factory>() {
          @Override
          public AppModule_CarDetailActivity.CarDetailActivitySubcomponent.Factory get() {
            return new CarDetailActivitySubcomponentFactory(appComponent);
          }
        };
    this.userActivitySubcomponentFactoryProvider =
        new Provider<AppModule_UserListActivity.UserActivitySubcomponent.Factory>() {
          @Override
          public AppModule_UserListActivity.UserActivitySubcomponent.Factory get() {
            return new UserActivitySubcomponentFactory(appComponent);
          }
        };
    this.userDetailSubcomponentFactoryProvider =
        new Provider<AppModule_UserDetailActivity.UserDetailSubcomponent.Factory>() {
          @Override
          public AppModule_UserDetailActivity.UserDetailSubcomponent.Factory get() {
            return new UserDetailSubcomponentFactory(appComponent);
          }
        };
    // Writes to the field with the 2 suffix. Its factory class,
    // AM_MCA_MapActivitySubcomponentFactory, implements the AppModule_MapClientActivity interface
    // rather than the AppModule_MapActivity one.
    this.mapActivitySubcomponentFactoryProvider2 =
        new Provider<AppModule_MapClientActivity.MapActivitySubcomponent.Factory>() {
          @Override
          public AppModule_MapClientActivity.MapActivitySubcomponent.Factory get() {
            return new AM_MCA_MapActivitySubcomponentFactory(appComponent);
          }
        };
    this.vehicleGroupActivitySubcomponentFactoryProvider =
        new Provider<AppModule_VehicleGroupsActivity.VehicleGroupActivitySubcomponent.Factory>() {
          @Override
          public AppModule_VehicleGroupsActivity.VehicleGroupActivitySubcomponent.Factory get() {
            return new VehicleGroupActivitySubcomponentFactory(appComponent);
          }
        };
    this.addVehicleGroupActivitySubcomponentFactoryProvider =
        new Provider<AppModule_AddVehicleGroupsActivity.AddVehicleGroupActivitySubcomponent.Factory>() {
          @Override
          public AppModule_AddVehicleGroupsActivity.AddVehicleGroupActivitySubcomponent.Factory get() {
            return new AddVehicleGroupActivitySubcomponentFactory(appComponent);
          }
        };
    this.mailAddressActivitySubcomponentFactoryProvider =
        new Provider<AppModule_MailAddressesActivity.MailAddressActivitySubcomponent.Factory>() {
          @Override
          public AppModule_MailAddressesActivity.MailAddressActivitySubcomponent.Factory get() {
            return new MailAddressActivitySubcomponentFactory(appComponent);
          }
        };
    this.mailBoxesActvitySubcomponentFactoryProvider =
        new Provider<AppModule_MailBoxesActivity.MailBoxesActvitySubcomponent.Factory>() {
          @Override
          public AppModule_MailBoxesActivity.MailBoxesActvitySubcomponent.Factory get() {
            return new MailBoxesActvitySubcomponentFactory(appComponent);
          }
        };
    this.addVehicleActivitySubcomponentFactoryProvider =
        new Provider<AppModule_AddVehicleActivity.AddVehicleActivitySubcomponent.Factory>() {
          @Override
          public AppModule_AddVehicleActivity.AddVehicleActivitySubcomponent.Factory get() {
            return new AddVehicleActivitySubcomponentFactory(appComponent);
          }
        };
    this.unConfirmedOrderListActivitySubcomponentFactoryProvider =
        new Provider<AppModule_UnConfirmedActivity.UnConfirmedOrderListActivitySubcomponent.Factory>() {
          @Override
          public AppModule_UnConfirmedActivity.UnConfirmedOrderListActivitySubcomponent.Factory get() {
            return new UnConfirmedOrderListActivitySubcomponentFactory(appComponent);
          }
        };
    this.tireInfoActivitySubcomponentFactoryProvider =
        new Provider<AppModule_TireInfoActivity.TireInfoActivitySubcomponent.Factory>() {
          @Override
          public AppModule_TireInfoActivity.TireInfoActivitySubcomponent.Factory get() {
            return new TireInfoActivitySubcomponentFactory(appComponent);
          }
        };
    this.serviceCarDetailSubcomponentFactoryProvider =
        new Provider<AppModule_ServiceCarActivity.ServiceCarDetailSubcomponent.Factory>() {
          @Override
          public AppModule_ServiceCarActivity.ServiceCarDetailSubcomponent.Factory get() {
            return new ServiceCarDetailSubcomponentFactory(appComponent);
          }
        };
    this.filterActivitySubcomponentFactoryProvider =
        new Provider<AppModule_FilterActivity.FilterActivitySubcomponent.Factory>() {
          @Override
          public AppModule_FilterActivity.FilterActivitySubcomponent.Factory get() {
            return new FilterActivitySubcomponentFactory(appComponent);
          }
        };
    // Final screen provider. Everything after this line builds the data layer, whose providers do
    // depend on one another, so from here on the order of assignment matters.
    this.requestActActivitySubcomponentFactoryProvider =
        new Provider<AppModule_RequestActivity.RequestActActivitySubcomponent.Factory>() {
          @Override
          public AppModule_RequestActivity.RequestActActivitySubcomponent.Factory get() {
            return new RequestActActivitySubcomponentFactory(appComponent);
          }
        };
    // Not wrapped in DoubleCheck, so each get() goes back to the module's factory and may produce
    // a new value. The OkHttp provider on the next line reads it.
    this.provideNetworkInterceptors$app_releaseProvider = ApiModule_ProvideNetworkInterceptors$app_releaseFactory.create(apiModuleParam);
    // create captures the interceptor field's value at this moment. Had this line come before the
    // one above, the OkHttp factory would hold null and would fail once the client is first built.
    this.provideOkHttpClient$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClient$app_releaseFactory.create(apiModuleParam, provideNetworkInterceptors$app_releaseProvider));
    // Cached Gson shared by Retrofit and by the shared-preferences provider, so both work with a
    // single Gson object.
    this.provideGson$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideGson$app_releaseFactory.create(apiModuleParam));
    // Needs both the OkHttp and Gson providers already assigned, which is why it follows both of
    // them.
    this.provideRetrofit$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideRetrofit$app_releaseFactory.create(apiModuleParam, provideOkHttpClient$app_releaseProvider, provideGson$app_releaseProvider));
    // Top of the network chain. Trace of the first get() on any repository: the API provider asks
    // Retrofit, Retrofit asks OkHttp and Gson, and OkHttp asks the interceptors. Each cached link
    // builds once and returns that object on later requests.
    this.provideApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideApi$app_releaseFactory.create(apiModuleParam, provideRetrofit$app_releaseProvider));
    // InstanceFactory returns the very Context passed to initialize on every get(), so no caching
    // wrapper is needed.
    this.contextProvider = InstanceFactory.create(contextParam);
    // Cached database, so every DAO provider below draws from one database object. It reads
    // contextProvider, which is assigned on the line above.
    this.provideRoomDatabase$app_releaseProvider = DoubleCheck.provider(DatabaseModule_ProvideRoomDatabase$app_releaseFactory.create(databaseModuleParam, contextProvider));
    // Cached report DAO shared by the auth, list and history repositories, so all three read
    // through the same DAO instance.
    this.provideReportDao$app_releaseProvider = DoubleCheck.provider(DatabaseModule_ProvideReportDao$app_releaseFactory.create(databaseModuleParam, provideRoomDatabase$app_releaseProvider));
    // DataMapper has no inputs, so it could sit anywhere before the repository providers that read
    // it.
    this.dataMapperProvider = DoubleCheck.provider(DataMapper_Factory.create());
    // Bonus DAO taken from the same cached database provider as the report DAO.
    this.provideBonusDao$app_releaseProvider = DoubleCheck.provider(DatabaseModule_ProvideBonusDao$app_releaseFactory.create(databaseModuleParam, provideRoomDatabase$app_releaseProvider));
    this.bonusMapperProvider = DoubleCheck.provider(BonusMapper_Factory.create());
    // Shared preferences need both the Context and the cached Gson, so this line depends on the
    // lines that assign those two providers.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(DatabaseModule_ProvideSharedPreferencesFactory.create(databaseModuleParam, contextProvider, provideGson$app_releaseProvider));
    // Takes the module plus six providers: API, report DAO, data mapper, bonus DAO, bonus mapper
    // and shared preferences. Each must already be assigned, which places this line after all of
    // them.
    this.provideAuthRepository$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideAuthRepository$app_releaseFactory.create(apiModuleParam, provideApi$app_releaseProvider, provideReportDao$app_releaseProvider, dataMapperProvider, provideBonusDao$app_releaseProvider, bonusMapperProvider, provideSharedPreferencesProvider));
    // Photo, review and service mappers take no inputs. Caching them means any later consumer gets
    // one shared instance of each.
    this.photoMapperProvider = DoubleCheck.provider(PhotoMapper_Factory.create());
    this.reviewMapperProvider = DoubleCheck.provider(ReviewMapper_Factory.create());
    this.serviceMapperProvider = DoubleCheck.provider(ServiceMapper_Factory.create());
    // Description DAO is drawn from the shared database provider, so it is built only after the
    // database exists.
    this.provideDescriptionDao$app_releaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDescriptionDao$app_releaseFactory.create(databaseModuleParam, provideRoomDatabase$app_releaseProvider));
    this.descriptionMapperProvider = DoubleCheck.provider(DescriptionMapper_Factory.create());
    // This DAO and the two assigned just after it reuse the same database provider. Each is cached
    // separately.
    this.providePhotoDao$app_releaseProvider = DoubleCheck.provider(DatabaseModule_ProvidePhotoDao$app_releaseFactory.create(databaseModuleParam, provideRoomDatabase$app_releaseProvider));
    this.provideReviewDao$app_releaseProvider = DoubleCheck.provider(DatabaseModule_ProvideReviewDao$app_releaseFactory.create(databaseModuleParam, provideRoomDatabase$app_releaseProvider));
    this.provideServiceDao$app_releaseProvider = DoubleCheck.provider(DatabaseModule_ProvideServiceDao$app_releaseFactory.create(databaseModuleParam, provideRoomDatabase$app_releaseProvider));
    // List repository wiring: the API, report DAO and data mapper. These are the same cached
    // providers the auth repository uses, so all of them share one instance of each.
    this.provideListRepository$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideListRepository$app_releaseFactory.create(apiModuleParam, provideApi$app_releaseProvider, provideReportDao$app_releaseProvider, dataMapperProvider));
    // History repository takes the same three providers as the list repository. The two
    // repositories are cached separately but share the API, DAO and mapper objects underneath.
    this.provideHistoryRepository$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideHistoryRepository$app_releaseFactory.create(apiModuleParam, provideApi$app_releaseProvider, provideReportDao$app_releaseProvider, dataMapperProvider));
  }

}
