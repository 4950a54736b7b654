/*
 * Wires Dagger injection for the app's activities. The root component holds providers for the data
 * access object, the API, the data mapper, the auth repository and shared preferences. Each
 * activity type has a factory that rejects a null activity and builds a subcomponent for it. A
 * subcomponent's constructor runs initialize, which chains providers from repository to interactor
 * to presenter. Its inject method then writes a fragment injector and a presenter into the
 * activity. Presenters are wrapped in DoubleCheck, so one subcomponent hands out a single
 * presenter however often inject runs.
 */
package com.garvenor.dornet.di;
import com.garvenor.dornet.base.AbstractBaseActivity_MembersInjector;
import com.garvenor.dornet.data.api.Api;
import com.garvenor.dornet.data.auth.AuthRepository;
import com.garvenor.dornet.data.database.dao.DataDao;
import com.garvenor.dornet.data.database.mapper.DataMapper;
import com.garvenor.dornet.data.main.MainRepository;
import com.garvenor.dornet.data.main.MainRepository_Factory;
import com.garvenor.dornet.domain.main.MainInteractor;
import com.garvenor.dornet.domain.main.MainInteractor_Factory;
import com.garvenor.dornet.domain.map.MapInteractor;
import com.garvenor.dornet.domain.map.MapInteractor_Factory;
import com.garvenor.dornet.domain.splash.SplashInteractor;
import com.garvenor.dornet.domain.splash.SplashInteractor_Factory;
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
import com.garvenor.dornet.ui.main.MainActivity;
import com.garvenor.dornet.ui.main.MainActivity_MembersInjector;
import com.garvenor.dornet.ui.main.MainPresenter;
import com.garvenor.dornet.ui.main.MainPresenter_Factory;
import com.garvenor.dornet.ui.rate.AppRater;
import com.garvenor.dornet.ui.splash.SplashActivity;
import com.garvenor.dornet.ui.splash.SplashPresenter;
import com.garvenor.dornet.ui.splash.SplashPresenter_Factory;
import com.garvenor.dornet.utils.SharedPreferencesHelper;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component: the subcomponents below receive this instance and read its provider fields
 * directly, so every shared dependency they use comes from these five fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider of DataDao; MainRepository_Factory.create takes it as the third argument, after the
   * API and mapper providers, and the order is positional, so it must match that factory's
   * signature.
   */
  private Provider<DataDao> provideReportDao$app_releaseProvider;
  /**
   * Provider of Api; the first argument to every MainRepository_Factory.create call in the
   * subcomponents.
   */
  private Provider<Api> provideApi$app_releaseProvider;
  /**
   * Provider of DataMapper; the second MainRepository_Factory argument.
   */
  private Provider<DataMapper> dataMapperProvider;
  /**
   * Read only by the main-activity subcomponent, whose interactor depends on AuthRepository
   * directly; the splash and map chains go through MainRepository instead.
   */
  private Provider<AuthRepository> provideAuthRepository$app_releaseProvider;
  /**
   * Shared-preferences provider; it feeds MainRepository as its fourth argument and feeds each
   * AppRater built by the main-activity subcomponent.
   */
  private Provider<SharedPreferencesHelper> provideSharedPreferencesProvider;
  private final DaggerAppComponent appComponent = this;

  /**
   * Graph for one SplashActivity: the presenter depends on SplashInteractor, which depends on a
   * MainRepository built from the four outer providers.
   */
  private static final class SplashActivitySubcomponentImpl
      implements AppModule_SplashActivity.SplashActivitySubcomponent {
    private Provider<SplashInteractor> splashInteractorProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    /**
     * Memoized by DoubleCheck, so repeated get() calls on this subcomponent return one presenter.
     */
    private Provider<SplashPresenter> splashPresenterProvider;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * Providers are built eagerly here, once per subcomponent, so they are ready before inject is
     * called.
     */
    private SplashActivitySubcomponentImpl(
        DaggerAppComponent appComponent, SplashActivity splashActivity) {
      this.appComponent = appComponent;

      initialize(splashActivity);
    }

    /**
     * Order matters: each create call receives the field's current value, so building the
     * interactor before mainRepositoryProvider is assigned would hand its factory a null provider.
     * The outer fields must also be set before this runs.
     */
    private void initialize(final SplashActivity splashActivity) {
      this.mainRepositoryProvider =
          MainRepository_Factory.create(
              appComponent.provideApi$app_releaseProvider,
              appComponent.dataMapperProvider,
              appComponent.provideReportDao$app_releaseProvider,
              appComponent.provideSharedPreferencesProvider);
      this.splashInteractorProvider =
          SplashInteractor_Factory.create(mainRepositoryProvider);
      // The first get() builds the presenter, pulling one interactor and one repository from the
      // unscoped factories; later get() calls return that same presenter.
      this.splashPresenterProvider =
          DoubleCheck.provider(SplashPresenter_Factory.create(splashInteractorProvider));
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * The fragment injector is written first, then the presenter; the returned instance is the
     * same object passed in.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      // Resolves the memoized presenter, so a second inject on this subcomponent reuses the first
      // presenter rather than building a new one.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, splashPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same wiring as the splash subcomponent, but for com.garvenor.dornet.ui.map.MapActivity rather
   * than the imported client MapActivity. It creates its own MainRepository provider, so no
   * repository instance is shared with the splash graph.
   */
  private static final class AM_MA_MapActivitySubcomponentImpl
      implements AppModule_MapActivity.MapActivitySubcomponent {
    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<com.garvenor.dornet.ui.map.MapPresenter> mapPresenterProvider;

    private final AM_MA_MapActivitySubcomponentImpl aM_MA_MapActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AM_MA_MapActivitySubcomponentImpl(
        DaggerAppComponent appComponent,
        com.garvenor.dornet.ui.map.MapActivity mapActivity) {
      this.appComponent = appComponent;

      initialize(mapActivity);
    }

    /**
     * The repository provider must be assigned before MapInteractor_Factory.create reads it, for
     * the same reason as in the splash initialize.
     */
    private void initialize(final com.garvenor.dornet.ui.map.MapActivity mapActivity) {
      this.mainRepositoryProvider =
          MainRepository_Factory.create(
              appComponent.provideApi$app_releaseProvider,
              appComponent.dataMapperProvider,
              appComponent.provideReportDao$app_releaseProvider,
              appComponent.provideSharedPreferencesProvider);
      this.mapInteractorProvider = MapInteractor_Factory.create(mainRepositoryProvider);
      // The DoubleCheck wrapper makes the map presenter a single instance per subcomponent.
      this.mapPresenterProvider =
          DoubleCheck.provider(
              com.garvenor.dornet.ui.map.MapPresenter_Factory.create(mapInteractorProvider));
    }

    @Override
    public void inject(com.garvenor.dornet.ui.map.MapActivity mapActivity) {
      injectMapActivity(mapActivity);
    }

    /**
     * Only the two base-class fields are injected here; unlike the main activity, no extra member
     * injector runs.
     */
    private com.garvenor.dornet.ui.map.MapActivity injectMapActivity(
        com.garvenor.dornet.ui.map.MapActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, mapPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Graph for MainActivity: the presenter depends on MainInteractor, which takes AuthRepository
   * straight from the root rather than going through MainRepository. It is also the only
   * subcomponent here that injects an AppRater.
   */
  private static final class MainActivitySubcomponentImpl
      implements AppModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainInteractor> mainInteractorProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private MainActivitySubcomponentImpl(
        DaggerAppComponent appComponent, MainActivity mainActivity) {
      this.appComponent = appComponent;

      initialize(mainActivity);
    }

    /**
     * Builds a fresh AppRater on every call from the current shared-preferences instance with no
     * caching, so each inject gives the activity a new rater even though the presenter is reused.
     */
    private AppRater appRater() {
      return new AppRater(appComponent.provideSharedPreferencesProvider.get());
    }

    /**
     * The interactor factory captures the outer auth provider at this point, so
     * provideAuthRepository$app_releaseProvider must already hold a value when the subcomponent is
     * built.
     */
    private void initialize(final MainActivity mainActivity) {
      this.mainInteractorProvider = MainInteractor_Factory.create(appComponent.provideAuthRepository$app_releaseProvider);
      this.mainPresenterProvider =
          DoubleCheck.provider(MainPresenter_Factory.create(mainInteractorProvider));
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Base-class fields are injected first, then MainActivity's own appRater field, matching the
     * order of the class hierarchy.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, mainPresenterProvider.get());
      // appRater() is called here, not held as a provider, so each inject call creates a separate
      // AppRater instance.
      MainActivity_MembersInjector.injectAppRater(instance, appRater());
      return instance;
    }
  }

  /**
   * Each factory below follows one pattern: keep the root component, reject a null activity, and
   * build that activity's subcomponent with the root passed through.
   */
  private static final class RequestActActivitySubcomponentFactory
      implements AppModule_RequestActivity.RequestActActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RequestActActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_RequestActivity.RequestActActivitySubcomponent create(
        RequestActActivity requestActActivity) {
      // checkNotNull throws NullPointerException for a null activity, so no subcomponent is ever
      // built around a missing instance.
      Preconditions.checkNotNull(requestActActivity);
      // A new subcomponent is built per create call, so its providers and any memoized presenter
      // belong to that activity instance alone.
      return new RequestActActivitySubcomponentImpl(appComponent, requestActActivity);
    }
  }

  /**
   * Builds subcomponents for FilterActivity, declared under AppModule_FilterActivity.
   */
  private static final class FilterActivitySubcomponentFactory
      implements AppModule_FilterActivity.FilterActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FilterActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_FilterActivity.FilterActivitySubcomponent create(
        FilterActivity filterActivity) {
      Preconditions.checkNotNull(filterActivity);
      return new FilterActivitySubcomponentImpl(appComponent, filterActivity);
    }
  }

  /**
   * Builds subcomponents for ServiceCarDetail, declared under AppModule_ServiceCarActivity; the
   * create parameter is named carDetail but has type ServiceCarDetail, not CarDetailActivity.
   */
  private static final class ServiceCarDetailSubcomponentFactory
      implements AppModule_ServiceCarActivity.ServiceCarDetailSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ServiceCarDetailSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_ServiceCarActivity.ServiceCarDetailSubcomponent create(
        ServiceCarDetail carDetail) {
      Preconditions.checkNotNull(carDetail);
      return new ServiceCarDetailSubcomponentImpl(appComponent, carDetail);
    }
  }

  /**
   * Builds subcomponents for TireInfoActivity, declared under AppModule_TireInfoActivity.
   */
  private static final class TireInfoActivitySubcomponentFactory
      implements AppModule_TireInfoActivity.TireInfoActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TireInfoActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_TireInfoActivity.TireInfoActivitySubcomponent create(
        TireInfoActivity tireInfoActivity) {
      Preconditions.checkNotNull(tireInfoActivity);
      return new TireInfoActivitySubcomponentImpl(appComponent, tireInfoActivity);
    }
  }

  /**
   * Builds subcomponents for UnConfirmedOrderListActivity, declared under
   * AppModule_UnConfirmedActivity.
   */
  private static final class UnConfirmedOrderListActivitySubcomponentFactory
      implements AppModule_UnConfirmedActivity.UnConfirmedOrderListActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UnConfirmedOrderListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_UnConfirmedActivity.UnConfirmedOrderListActivitySubcomponent create(
        UnConfirmedOrderListActivity unConfirmedOrderListActivity) {
      Preconditions.checkNotNull(unConfirmedOrderListActivity);
      return new UnConfirmedOrderListActivitySubcomponentImpl(
          appComponent, unConfirmedOrderListActivity);
    }
  }

  /**
   * Builds subcomponents for AddVehicleActivity, declared under AppModule_AddVehicleActivity; the
   * parameter name addCarActivity refers to the same type.
   */
  private static final class AddVehicleActivitySubcomponentFactory
      implements AppModule_AddVehicleActivity.AddVehicleActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AddVehicleActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_AddVehicleActivity.AddVehicleActivitySubcomponent create(
        AddVehicleActivity addCarActivity) {
      Preconditions.checkNotNull(addCarActivity);
      return new AddVehicleActivitySubcomponentImpl(appComponent, addCarActivity);
    }
  }

  /**
   * The type is spelled MailBoxesActvity here and in its module interface,
   * AppModule_MailBoxesActivity, so a rename must touch both spellings consistently.
   */
  private static final class MailBoxesActvitySubcomponentFactory
      implements AppModule_MailBoxesActivity.MailBoxesActvitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MailBoxesActvitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_MailBoxesActivity.MailBoxesActvitySubcomponent create(
        MailBoxesActvity mailBoxesActvity) {
      Preconditions.checkNotNull(mailBoxesActvity);
      return new MailBoxesActvitySubcomponentImpl(appComponent, mailBoxesActvity);
    }
  }

  /**
   * Builds subcomponents for MailAddressActivity, declared under AppModule_MailAddressesActivity.
   */
  private static final class MailAddressActivitySubcomponentFactory
      implements AppModule_MailAddressesActivity.MailAddressActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MailAddressActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_MailAddressesActivity.MailAddressActivitySubcomponent create(
        MailAddressActivity mailAddressActivity) {
      Preconditions.checkNotNull(mailAddressActivity);
      return new MailAddressActivitySubcomponentImpl(appComponent, mailAddressActivity);
    }
  }

  /**
   * Builds subcomponents for AddVehicleGroupActivity, declared under
   * AppModule_AddVehicleGroupsActivity.
   */
  private static final class AddVehicleGroupActivitySubcomponentFactory
      implements AppModule_AddVehicleGroupsActivity.AddVehicleGroupActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AddVehicleGroupActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_AddVehicleGroupsActivity.AddVehicleGroupActivitySubcomponent create(
        AddVehicleGroupActivity addVehicleGroupActivity) {
      Preconditions.checkNotNull(addVehicleGroupActivity);
      return new AddVehicleGroupActivitySubcomponentImpl(appComponent, addVehicleGroupActivity);
    }
  }

  /**
   * Builds subcomponents for VehicleGroupActivity, declared under AppModule_VehicleGroupsActivity.
   */
  private static final class VehicleGroupActivitySubcomponentFactory
      implements AppModule_VehicleGroupsActivity.VehicleGroupActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private VehicleGroupActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_VehicleGroupsActivity.VehicleGroupActivitySubcomponent create(
        VehicleGroupActivity vehicleGroupActivity) {
      Preconditions.checkNotNull(vehicleGroupActivity);
      return new VehicleGroupActivitySubcomponentImpl(appComponent, vehicleGroupActivity);
    }
  }

  /**
   * Handles the imported com.garvenor.dornet.ui.client.map.MapActivity; the AM_MA_ factory further
   * down handles the other MapActivity class, and the two cannot be swapped because their create
   * parameters have different types.
   */
  private static final class AM_MCA_MapActivitySubcomponentFactory
      implements AppModule_MapClientActivity.MapActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AM_MCA_MapActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_MapClientActivity.MapActivitySubcomponent create(MapActivity mapActivity) {
      Preconditions.checkNotNull(mapActivity);
      return new AM_MCA_MapActivitySubcomponentImpl(appComponent, mapActivity);
    }
  }

  /**
   * Builds subcomponents for UserDetail, declared under AppModule_UserDetailActivity.
   */
  private static final class UserDetailSubcomponentFactory
      implements AppModule_UserDetailActivity.UserDetailSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UserDetailSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_UserDetailActivity.UserDetailSubcomponent create(UserDetail userDetail) {
      Preconditions.checkNotNull(userDetail);
      return new UserDetailSubcomponentImpl(appComponent, userDetail);
    }
  }

  /**
   * Builds subcomponents for UserActivity, declared under AppModule_UserListActivity.
   */
  private static final class UserActivitySubcomponentFactory
      implements AppModule_UserListActivity.UserActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UserActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_UserListActivity.UserActivitySubcomponent create(UserActivity userActivity) {
      Preconditions.checkNotNull(userActivity);
      return new UserActivitySubcomponentImpl(appComponent, userActivity);
    }
  }

  /**
   * Builds subcomponents for CarDetailActivity, declared under AppModule_CarDetailActivity; it is
   * distinct from the ServiceCarDetail factory above.
   */
  private static final class CarDetailActivitySubcomponentFactory
      implements AppModule_CarDetailActivity.CarDetailActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CarDetailActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_CarDetailActivity.CarDetailActivitySubcomponent create(
        CarDetailActivity carDetailActivity) {
      Preconditions.checkNotNull(carDetailActivity);
      return new CarDetailActivitySubcomponentImpl(appComponent, carDetailActivity);
    }
  }

  /**
   * Builds subcomponents for CarsActivity, declared under AppModule_CarActivity.
   */
  private static final class CarsActivitySubcomponentFactory
      implements AppModule_CarActivity.CarsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CarsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_CarActivity.CarsActivitySubcomponent create(CarsActivity carsActivity) {
      Preconditions.checkNotNull(carsActivity);
      return new CarsActivitySubcomponentImpl(appComponent, carsActivity);
    }
  }

  /**
   * Builds subcomponents for OrderDetail, declared under AppModule_OrderDetailActivity.
   */
  private static final class OrderDetailSubcomponentFactory
      implements AppModule_OrderDetailActivity.OrderDetailSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OrderDetailSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_OrderDetailActivity.OrderDetailSubcomponent create(OrderDetail orderDetail) {
      Preconditions.checkNotNull(orderDetail);
      return new OrderDetailSubcomponentImpl(appComponent, orderDetail);
    }
  }

  /**
   * Builds subcomponents for OrderListActivity, declared under AppModule_OrderListActivity.
   */
  private static final class OrderListActivitySubcomponentFactory
      implements AppModule_OrderListActivity.OrderListActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OrderListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_OrderListActivity.OrderListActivitySubcomponent create(
        OrderListActivity orderListActivity) {
      Preconditions.checkNotNull(orderListActivity);
      return new OrderListActivitySubcomponentImpl(appComponent, orderListActivity);
    }
  }

  /**
   * Builds subcomponents for MyActsActivity, declared under AppModule_MyActsActivity.
   */
  private static final class MyActsActivitySubcomponentFactory
      implements AppModule_MyActsActivity.MyActsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MyActsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_MyActsActivity.MyActsActivitySubcomponent create(
        MyActsActivity myActsActivity) {
      Preconditions.checkNotNull(myActsActivity);
      return new MyActsActivitySubcomponentImpl(appComponent, myActsActivity);
    }
  }

  /**
   * Builds subcomponents for MyPaysActivity, declared under AppModule_MyPaysActivity.
   */
  private static final class MyPaysActivitySubcomponentFactory
      implements AppModule_MyPaysActivity.MyPaysActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MyPaysActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_MyPaysActivity.MyPaysActivitySubcomponent create(
        MyPaysActivity myPaysActivity) {
      Preconditions.checkNotNull(myPaysActivity);
      return new MyPaysActivitySubcomponentImpl(appComponent, myPaysActivity);
    }
  }

  /**
   * Builds subcomponents for MyDocsActivity, declared under AppModule_MyDocsActivity.
   */
  private static final class MyDocsActivitySubcomponentFactory
      implements AppModule_MyDocsActivity.MyDocsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MyDocsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_MyDocsActivity.MyDocsActivitySubcomponent create(
        MyDocsActivity myDocsActivity) {
      Preconditions.checkNotNull(myDocsActivity);
      return new MyDocsActivitySubcomponentImpl(appComponent, myDocsActivity);
    }
  }

  /**
   * Builds subcomponents for DocsActivity, declared under AppModule_DocsActivity.
   */
  private static final class DocsActivitySubcomponentFactory
      implements AppModule_DocsActivity.DocsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DocsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_DocsActivity.DocsActivitySubcomponent create(DocsActivity docsActivity) {
      Preconditions.checkNotNull(docsActivity);
      return new DocsActivitySubcomponentImpl(appComponent, docsActivity);
    }
  }

  /**
   * Builds subcomponents for ClientProfileActivity, declared under
   * AppModule_ClientProfileActivity.
   */
  private static final class ClientProfileActivitySubcomponentFactory
      implements AppModule_ClientProfileActivity.ClientProfileActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ClientProfileActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_ClientProfileActivity.ClientProfileActivitySubcomponent create(
        ClientProfileActivity clientProfileActivity) {
      Preconditions.checkNotNull(clientProfileActivity);
      return new ClientProfileActivitySubcomponentImpl(appComponent, clientProfileActivity);
    }
  }

  /**
   * Builds the main-activity subcomponent shown above.
   */
  private static final class MainActivitySubcomponentFactory
      implements AppModule_MainActivity.MainActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MainActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_MainActivity.MainActivitySubcomponent create(MainActivity mainActivity) {
      Preconditions.checkNotNull(mainActivity);
      // Each call constructs a new subcomponent whose constructor immediately runs initialize, so
      // the outer auth provider is read at this moment, and each MainActivity passed in gets its
      // own memoized presenter.
      return new MainActivitySubcomponentImpl(appComponent, mainActivity);
    }
  }

  /**
   * Creates AM_MA_MapActivitySubcomponentImpl for com.garvenor.dornet.ui.map.MapActivity, named in
   * full because the simple name MapActivity is imported for the client map class.
   */
  private static final class AM_MA_MapActivitySubcomponentFactory
      implements AppModule_MapActivity.MapActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AM_MA_MapActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_MapActivity.MapActivitySubcomponent create(com.garvenor.dornet.ui.map.MapActivity mapActivity) {
      Preconditions.checkNotNull(mapActivity);
      // Construction runs initialize right away, so the root's API, mapper, DAO and preferences
      // providers must be set before this factory is used.
      return new AM_MA_MapActivitySubcomponentImpl(appComponent, mapActivity);
    }
  }

  /**
   * Creates the splash subcomponent shown at the top of the class.
   */
  private static final class SplashActivitySubcomponentFactory
      implements AppModule_SplashActivity.SplashActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SplashActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_SplashActivity.SplashActivitySubcomponent create(SplashActivity splashActivity) {
      Preconditions.checkNotNull(splashActivity);
      // Like the map factory, this reads the four outer repository providers during construction,
      // so they must already be assigned when create is called.
      return new SplashActivitySubcomponentImpl(appComponent, splashActivity);
    }
  }
}
