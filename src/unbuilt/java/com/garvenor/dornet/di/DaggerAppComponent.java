/*
 * Implements AppComponent as the app's dependency graph. A builder takes the Android Context,
 * build() pairs it with new ApiModule and DatabaseModule instances, and the constructor hands all
 * three to initialize. The graph keeps one Provider field per binding, covering preferences,
 * networking, database DAOs, mappers and repositories, plus one subcomponent factory per activity.
 * The activity factory providers are gathered into a class-keyed map that feeds a
 * DispatchingAndroidInjector, which chooses an injector for an activity by its runtime class. The
 * context must be set before build(), and the provider fields must be assigned before any map is
 * built from them.
 */
package com.garvenor.dornet.di;

import android.content.Context;
import com.google.gson.Gson;
import com.garvenor.dornet.data.api.Api;
import com.garvenor.dornet.data.auth.AuthRepository;
import com.garvenor.dornet.data.database.AppDatabase;
import com.garvenor.dornet.data.database.dao.BonusDao;
import com.garvenor.dornet.data.database.dao.DataDao;
import com.garvenor.dornet.data.database.dao.DescriptionDao;
import com.garvenor.dornet.data.database.dao.PhotoDao;
import com.garvenor.dornet.data.database.dao.ReviewDao;
import com.garvenor.dornet.data.database.dao.ServiceDao;
import com.garvenor.dornet.data.database.mapper.BonusMapper;
import com.garvenor.dornet.data.database.mapper.DataMapper;
import com.garvenor.dornet.data.database.mapper.DescriptionMapper;
import com.garvenor.dornet.data.database.mapper.PhotoMapper;
import com.garvenor.dornet.data.database.mapper.ReviewMapper;
import com.garvenor.dornet.data.database.mapper.ServiceMapper;
import com.garvenor.dornet.data.history.HistoryRepository;
import com.garvenor.dornet.data.list.ListRepository;
import com.garvenor.dornet.ui.agreement.AgreementActivity;
import com.garvenor.dornet.ui.auth.auto.AutoActivity;
import com.garvenor.dornet.ui.auth.signin.SignInActivity;
import com.garvenor.dornet.ui.auth.signup.SignUpActivity;
import com.garvenor.dornet.ui.auth.signup.partners.detail.PartnerActivityDetail;
import com.garvenor.dornet.ui.bonus.BonusActivity;
import com.garvenor.dornet.ui.bonus.activebonus.ActiveBonusActivity;
import com.garvenor.dornet.ui.bonus.canteen.CanteensActivity;
import com.garvenor.dornet.ui.client.ClientActivity;
import com.garvenor.dornet.ui.client.cars.CarsActivity;
import com.garvenor.dornet.ui.client.cars.add.AddVehicleActivity;
import com.garvenor.dornet.ui.client.cars.detail.CarDetailActivity;
import com.garvenor.dornet.ui.client.cars.detail.ServiceCarDetail;
import com.garvenor.dornet.ui.client.cars.detail.tireInfo.TireInfoActivity;
import com.garvenor.dornet.ui.client.cars.vehiclegroups.VehicleGroupActivity;
import com.garvenor.dornet.ui.client.cars.vehiclegroups.add.AddVehicleGroupActivity;
import com.garvenor.dornet.ui.client.docs.DocsActivity;
import com.garvenor.dornet.ui.client.docs.acts.MyActsActivity;
import com.garvenor.dornet.ui.client.docs.acts.requestact.RequestActActivity;
import com.garvenor.dornet.ui.client.docs.mydocs.MyDocsActivity;
import com.garvenor.dornet.ui.client.docs.pays.MyPaysActivity;
import com.garvenor.dornet.ui.client.map.MapActivity;
import com.garvenor.dornet.ui.client.orders.OrderListActivity;
import com.garvenor.dornet.ui.client.orders.detail.OrderDetail;
import com.garvenor.dornet.ui.client.orders.filter.FilterActivity;
import com.garvenor.dornet.ui.client.orders.mail.MailAddressActivity;
import com.garvenor.dornet.ui.client.orders.mail.MailBoxesActvity;
import com.garvenor.dornet.ui.client.orders.uncomfirmed.UnConfirmedOrderListActivity;
import com.garvenor.dornet.ui.client.profile.ClientProfileActivity;
import com.garvenor.dornet.ui.client.users.UserActivity;
import com.garvenor.dornet.ui.client.users.detail.UserDetail;
import com.garvenor.dornet.ui.detail.DetailActivity;
import com.garvenor.dornet.ui.historyService.HistoryServiceActivity;
import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity;
import com.garvenor.dornet.ui.list.ListActivity;
import com.garvenor.dornet.ui.list.qr.QrActivity;
import com.garvenor.dornet.ui.listwithoutroads.ListWithoutRouteActivity;
import com.garvenor.dornet.ui.main.MainActivity;
import com.garvenor.dornet.ui.offerpoint.OfferPointActivity;
import com.garvenor.dornet.ui.profile.ProfileActivity;
import com.garvenor.dornet.ui.profile.edit.EditProfileActivity;
import com.garvenor.dornet.ui.profile.favourites.MyFavouritesActivity;
import com.garvenor.dornet.ui.profile.reviews.MyReviewsActivity;
import com.garvenor.dornet.ui.splash.SplashActivity;
import com.garvenor.dornet.utils.SharedPreferencesHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The unchecked and rawtypes suppressions cover the raw (Provider) casts in the map builder below.
 * Without them, each of those puts would raise a warning.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent implements AppComponent {
  // Collects the one required input, the Context. The class is private, so callers reach it only
  // through builder(), typed as AppComponent.Builder.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until context() is called, and build() refuses to run while it is still null.
     */
    private Context context;

    @Override
    public DaggerAppComponent.Builder context(Context context) {
      // checkNotNull throws NullPointerException at once on a null context, so the failure shows
      // up at this call rather than later in build(). Returning this lets calls chain, as in
      // builder().context(ctx).build().
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Context if context() was never called. Each build()
      // creates fresh module instances, so two build() calls on one builder yield two separate
      // graphs that share only the same Context object.
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new DaggerAppComponent(new ApiModule(), new DatabaseModule(), context);
    }
  }

  private final DaggerAppComponent appComponent = this;

  // One Provider field per binding. Consumers call get() on these, so a value is produced when it
  // is asked for rather than when the component is constructed. The fields are not final because
  // they are assigned inside initialize rather than directly in the constructor body.
  private Provider<SharedPreferencesHelper> provideSharedPreferencesProvider;

  private Provider<Api> provideApi$app_releaseProvider;

  private Provider<AuthRepository> provideAuthRepository$app_releaseProvider;

  private Provider<AppDatabase> provideRoomDatabase$app_releaseProvider;

  private Provider<DataMapper> dataMapperProvider;

  private Provider<PhotoMapper> photoMapperProvider;

  private Provider<ReviewMapper> reviewMapperProvider;

  private Provider<BonusMapper> bonusMapperProvider;

  private Provider<ServiceMapper> serviceMapperProvider;

  private Provider<DescriptionMapper> descriptionMapperProvider;

  private Provider<HistoryRepository> provideHistoryRepository$app_releaseProvider;

  private Provider<ListRepository> provideListRepository$app_releaseProvider;

  // One provider per activity subcomponent factory. Each is stored under its activity's class in
  // the map built below, so adding an activity means adding both a field here and a matching put
  // there.
  private Provider<AppModule_DetailActivity.DetailActivitySubcomponent.Factory> detailActivitySubcomponentFactoryProvider;

  private Provider<AppModule_ListActivity.ListActivitySubcomponent.Factory> listActivitySubcomponentFactoryProvider;

  private Provider<AppModule_OfferPointActivity.OfferPointActivitySubcomponent.Factory> offerPointActivitySubcomponentFactoryProvider;

  private Provider<AppModule_OrderDetailActivity.OrderDetailSubcomponent.Factory> orderDetailSubcomponentFactoryProvider;

  private Provider<AppModule_EditProfileActivity.EditProfileActivitySubcomponent.Factory> editProfileActivitySubcomponentFactoryProvider;

  private Provider<AppModule_CarDetailActivity.CarDetailActivitySubcomponent.Factory> carDetailActivitySubcomponentFactoryProvider;

  private Provider<AppModule_TireInfoActivity.TireInfoActivitySubcomponent.Factory> tireInfoActivitySubcomponentFactoryProvider;

  private Provider<AppModule_ServiceCarActivity.ServiceCarDetailSubcomponent.Factory> serviceCarDetailSubcomponentFactoryProvider;

  private Provider<AppModule_RequestActivity.RequestActActivitySubcomponent.Factory> requestActActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MapActivity.MapActivitySubcomponent.Factory> mapActivitySubcomponentFactoryProvider;

  // This second map factory serves com.garvenor.dornet.ui.client.map.MapActivity. The field
  // without the 2 serves com.garvenor.dornet.ui.map.MapActivity. The two activities share a
  // simple name, so check which class each entry keys on.
  private Provider<AppModule_MapClientActivity.MapActivitySubcomponent.Factory> mapActivitySubcomponentFactoryProvider2;

  private Provider<AppModule_AddVehicleGroupsActivity.AddVehicleGroupActivitySubcomponent.Factory> addVehicleGroupActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MailAddressesActivity.MailAddressActivitySubcomponent.Factory> mailAddressActivitySubcomponentFactoryProvider;

  private Provider<AppModule_AddVehicleActivity.AddVehicleActivitySubcomponent.Factory> addVehicleActivitySubcomponentFactoryProvider;

  private Provider<AppModule_UnConfirmedActivity.UnConfirmedOrderListActivitySubcomponent.Factory> unConfirmedOrderListActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<AppModule_SplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<AppModule_BonusActivity.BonusActivitySubcomponent.Factory> bonusActivitySubcomponentFactoryProvider;

  private Provider<AppModule_ActiveBonusActivity.ActiveBonusActivitySubcomponent.Factory> activeBonusActivitySubcomponentFactoryProvider;

  private Provider<AppModule_QrActivity.QrActivitySubcomponent.Factory> qrActivitySubcomponentFactoryProvider;

  private Provider<AppModule_AutoActivity.AutoActivitySubcomponent.Factory> autoActivitySubcomponentFactoryProvider;

  private Provider<AppModule_AgreementActivity.AgreementActivitySubcomponent.Factory> agreementActivitySubcomponentFactoryProvider;

  private Provider<AppModule_ListWithoutRoadActivity.ListWithoutRouteActivitySubcomponent.Factory> listWithoutRouteActivitySubcomponentFactoryProvider;

  private Provider<AppModule_SignUpActivity.SignUpActivitySubcomponent.Factory> signUpActivitySubcomponentFactoryProvider;

  private Provider<AppModule_HistoryActivity.HistoryServiceActivitySubcomponent.Factory> historyServiceActivitySubcomponentFactoryProvider;

  private Provider<AppModule_HistroyDetailActivity.HistoryDetailActivitySubcomponent.Factory> historyDetailActivitySubcomponentFactoryProvider;

  private Provider<AppModule_SignInActivity.SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  private Provider<AppModule_CanteensActivity.CanteensActivitySubcomponent.Factory> canteensActivitySubcomponentFactoryProvider;

  private Provider<AppModule_ProfileActivity.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;

  private Provider<AppModule_PartnersActivity.PartnerActivityDetailSubcomponent.Factory> partnerActivityDetailSubcomponentFactoryProvider;

  private Provider<AppModule_MyReviewActivity.MyReviewsActivitySubcomponent.Factory> myReviewsActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MyFavActivity.MyFavouritesActivitySubcomponent.Factory> myFavouritesActivitySubcomponentFactoryProvider;

  private Provider<AppModule_ClientActivity.ClientActivitySubcomponent.Factory> clientActivitySubcomponentFactoryProvider;

  private Provider<AppModule_ClientProfileActivity.ClientProfileActivitySubcomponent.Factory> clientProfileActivitySubcomponentFactoryProvider;

  private Provider<AppModule_DocsActivity.DocsActivitySubcomponent.Factory> docsActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MyDocsActivity.MyDocsActivitySubcomponent.Factory> myDocsActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MyPaysActivity.MyPaysActivitySubcomponent.Factory> myPaysActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MyActsActivity.MyActsActivitySubcomponent.Factory> myActsActivitySubcomponentFactoryProvider;

  private Provider<AppModule_OrderListActivity.OrderListActivitySubcomponent.Factory> orderListActivitySubcomponentFactoryProvider;

  private Provider<AppModule_CarActivity.CarsActivitySubcomponent.Factory> carsActivitySubcomponentFactoryProvider;

  private Provider<AppModule_UserListActivity.UserActivitySubcomponent.Factory> userActivitySubcomponentFactoryProvider;

  private Provider<AppModule_UserDetailActivity.UserDetailSubcomponent.Factory> userDetailSubcomponentFactoryProvider;

  private Provider<AppModule_VehicleGroupsActivity.VehicleGroupActivitySubcomponent.Factory> vehicleGroupActivitySubcomponentFactoryProvider;

  private Provider<AppModule_MailBoxesActivity.MailBoxesActvitySubcomponent.Factory> mailBoxesActvitySubcomponentFactoryProvider;

  private Provider<AppModule_FilterActivity.FilterActivitySubcomponent.Factory> filterActivitySubcomponentFactoryProvider;

  private Provider<Context> contextProvider;

  private Provider<Gson> provideGson$app_releaseProvider;

  private Provider<HttpLoggingInterceptor> provideNetworkInterceptors$app_releaseProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_releaseProvider;

  private Provider<Retrofit> provideRetrofit$app_releaseProvider;

  private Provider<ServiceDao> provideServiceDao$app_releaseProvider;

  private Provider<ReviewDao> provideReviewDao$app_releaseProvider;

  private Provider<PhotoDao> providePhotoDao$app_releaseProvider;

  // This provider is named provideReportDao$app_releaseProvider but supplies DataDao. Go by the
  // type parameter, not the name, when looking for the provider of a given DAO.
  private Provider<DataDao> provideReportDao$app_releaseProvider;

  private Provider<DescriptionDao> provideDescriptionDao$app_releaseProvider;

  private Provider<BonusDao> provideBonusDao$app_releaseProvider;

  // Private, so the only way to create a component is through builder(). The modules come from
  // Builder.build and the context from Builder.context, and all setup happens in a single
  // initialize call.
  private DaggerAppComponent(ApiModule apiModuleParam, DatabaseModule databaseModuleParam,
      Context contextParam) {
    initialize(apiModuleParam, databaseModuleParam, contextParam);
  }

  // Entry point for building the graph. It returns a new Builder on every call, so no context or
  // modules carry over from an earlier build.
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  // Builds a new map on every call, keyed by activity class, with a provider of that activity's
  // injector factory as each value. The providers are stored without being called, so no
  // subcomponent factory is created until a lookup calls get() on its entry.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The 45 passed to newMapBuilder is the expected size and matches the 45 puts that follow, so
    // keep it in step when adding or removing an activity. The raw (Provider) casts are needed
    // because Java generics are invariant: a Provider of one specific subcomponent Factory is not
    // a Provider<AndroidInjector.Factory<?>>. All keys are distinct classes.
    // com.garvenor.dornet.ui.map.MapActivity is written in full, while the bare MapActivity is the
    // imported client one.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(45).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(com.garvenor.dornet.ui.map.MapActivity.class, (Provider) mapActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(DetailActivity.class, (Provider) detailActivitySubcomponentFactoryProvider).put(BonusActivity.class, (Provider) bonusActivitySubcomponentFactoryProvider).put(ActiveBonusActivity.class, (Provider) activeBonusActivitySubcomponentFactoryProvider).put(QrActivity.class, (Provider) qrActivitySubcomponentFactoryProvider).put(AutoActivity.class, (Provider) autoActivitySubcomponentFactoryProvider).put(AgreementActivity.class, (Provider) agreementActivitySubcomponentFactoryProvider).put(ListActivity.class, (Provider) listActivitySubcomponentFactoryProvider).put(ListWithoutRouteActivity.class, (Provider) listWithoutRouteActivitySubcomponentFactoryProvider).put(SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider).put(HistoryServiceActivity.class, (Provider) historyServiceActivitySubcomponentFactoryProvider).put(HistoryDetailActivity.class, (Provider) historyDetailActivitySubcomponentFactoryProvider).put(OfferPointActivity.class, (Provider) offerPointActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(CanteensActivity.class, (Provider) canteensActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(PartnerActivityDetail.class, (Provider) partnerActivityDetailSubcomponentFactoryProvider).put(EditProfileActivity.class, (Provider) editProfileActivitySubcomponentFactoryProvider).put(MyReviewsActivity.class, (Provider) myReviewsActivitySubcomponentFactoryProvider).put(MyFavouritesActivity.class, (Provider) myFavouritesActivitySubcomponentFactoryProvider).put(ClientActivity.class, (Provider) clientActivitySubcomponentFactoryProvider).put(ClientProfileActivity.class, (Provider) clientProfileActivitySubcomponentFactoryProvider).put(DocsActivity.class, (Provider) docsActivitySubcomponentFactoryProvider).put(MyDocsActivity.class, (Provider) myDocsActivitySubcomponentFactoryProvider).put(MyPaysActivity.class, (Provider) myPaysActivitySubcomponentFactoryProvider).put(MyActsActivity.class, (Provider) myActsActivitySubcomponentFactoryProvider).put(OrderListActivity.class, (Provider) orderListActivitySubcomponentFactoryProvider).put(OrderDetail.class, (Provider) orderDetailSubcomponentFactoryProvider).put(CarsActivity.class, (Provider) carsActivitySubcomponentFactoryProvider).put(CarDetailActivity.class, (Provider) carDetailActivitySubcomponentFactoryProvider).put(UserActivity.class, (Provider) userActivitySubcomponentFactoryProvider).put(UserDetail.class, (Provider) userDetailSubcomponentFactoryProvider).put(MapActivity.class, (Provider) mapActivitySubcomponentFactoryProvider2).put(VehicleGroupActivity.class, (Provider) vehicleGroupActivitySubcomponentFactoryProvider).put(AddVehicleGroupActivity.class, (Provider) addVehicleGroupActivitySubcomponentFactoryProvider).put(MailAddressActivity.class, (Provider) mailAddressActivitySubcomponentFactoryProvider).put(MailBoxesActvity.class, (Provider) mailBoxesActvitySubcomponentFactoryProvider).put(AddVehicleActivity.class, (Provider) addVehicleActivitySubcomponentFactoryProvider).put(UnConfirmedOrderListActivity.class, (Provider) unConfirmedOrderListActivitySubcomponentFactoryProvider).put(TireInfoActivity.class, (Provider) tireInfoActivitySubcomponentFactoryProvider).put(ServiceCarDetail.class, (Provider) serviceCarDetailSubcomponentFactoryProvider).put(FilterActivity.class, (Provider) filterActivitySubcomponentFactoryProvider).put(RequestActActivity.class, (Provider) requestActActivitySubcomponentFactoryProvider).build();
  }

  // Wraps the class-keyed map in a DispatchingAndroidInjector. When asked to inject an instance,
  // it looks up that instance's class, calls the stored provider to get a factory, and applies the
  // resulting injector to the instance. If a class has no entry, inject throws
  // IllegalArgumentException, so an activity that is missing from the map fails at injection time.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second argument is the string-keyed injector map. It is empty because every entry in
    // this component is keyed by class, so every lookup goes through the map built above.
    return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }
}
