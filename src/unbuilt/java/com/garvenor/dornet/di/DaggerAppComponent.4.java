/*
 * Wires presenters into the app's screens. A root Dagger component holds shared providers for the
 * API client, the data mapper, the DAO and the auth repository. One nested subcomponent per screen
 * builds a provider chain from those root providers, such as repository to interactor to
 * presenter. Each subcomponent reads the root's providers once when it is constructed and composes
 * factories without creating any object. The presenter is built on the first injection and cached,
 * and injection sets the base activity's fragment injector from the root and its presenter from
 * that cache.
 */
package com.garvenor.dornet.di;
import com.garvenor.dornet.base.AbstractBaseActivity_MembersInjector;
import com.garvenor.dornet.data.api.Api;
import com.garvenor.dornet.data.auth.AuthRepository;
import com.garvenor.dornet.data.car.CarRepository;
import com.garvenor.dornet.data.car.CarRepository_Factory;
import com.garvenor.dornet.data.database.dao.DataDao;
import com.garvenor.dornet.data.database.mapper.DataMapper;
import com.garvenor.dornet.data.docs.DocsRepository;
import com.garvenor.dornet.data.docs.DocsRepository_Factory;
import com.garvenor.dornet.data.map.MapClientRepository;
import com.garvenor.dornet.data.map.MapClientRepository_Factory;
import com.garvenor.dornet.data.order.OrderDetailRepository;
import com.garvenor.dornet.data.order.OrderDetailRepository_Factory;
import com.garvenor.dornet.data.order.OrderListRepository;
import com.garvenor.dornet.data.order.OrderListRepository_Factory;
import com.garvenor.dornet.data.user.UserRepository;
import com.garvenor.dornet.data.user.UserRepository_Factory;
import com.garvenor.dornet.domain.car.CarInteractor;
import com.garvenor.dornet.domain.car.CarInteractor_Factory;
import com.garvenor.dornet.domain.docs.DocsInteractor;
import com.garvenor.dornet.domain.docs.DocsInteractor_Factory;
import com.garvenor.dornet.domain.main.MainInteractor;
import com.garvenor.dornet.domain.main.MainInteractor_Factory;
import com.garvenor.dornet.domain.mapclient.MapClientInteractor;
import com.garvenor.dornet.domain.mapclient.MapClientInteractor_Factory;
import com.garvenor.dornet.domain.orders.OrderDetailInteractor;
import com.garvenor.dornet.domain.orders.OrderDetailInteractor_Factory;
import com.garvenor.dornet.domain.orders.OrdersInteractor;
import com.garvenor.dornet.domain.orders.OrdersInteractor_Factory;
import com.garvenor.dornet.domain.user.UserInteractor;
import com.garvenor.dornet.domain.user.UserInteractor_Factory;
import com.garvenor.dornet.ui.client.cars.CarsActivity;
import com.garvenor.dornet.ui.client.cars.CarsPresenter;
import com.garvenor.dornet.ui.client.cars.CarsPresenter_Factory;
import com.garvenor.dornet.ui.client.cars.detail.CarDetailActivity;
import com.garvenor.dornet.ui.client.docs.DocsActivity;
import com.garvenor.dornet.ui.client.docs.DocsPresenter;
import com.garvenor.dornet.ui.client.docs.DocsPresenter_Factory;
import com.garvenor.dornet.ui.client.docs.acts.MyActsActivity;
import com.garvenor.dornet.ui.client.docs.mydocs.MyDocsActivity;
import com.garvenor.dornet.ui.client.docs.pays.MyPaysActivity;
import com.garvenor.dornet.ui.client.map.MapActivity;
import com.garvenor.dornet.ui.client.map.MapPresenter;
import com.garvenor.dornet.ui.client.map.MapPresenter_Factory;
import com.garvenor.dornet.ui.client.orders.OrderListActivity;
import com.garvenor.dornet.ui.client.orders.OrderListPresenter;
import com.garvenor.dornet.ui.client.orders.OrderListPresenter_Factory;
import com.garvenor.dornet.ui.client.orders.detail.OrderDetail;
import com.garvenor.dornet.ui.client.orders.detail.OrderDetailPresenter;
import com.garvenor.dornet.ui.client.orders.detail.OrderDetailPresenter_Factory;
import com.garvenor.dornet.ui.client.users.UserActivity;
import com.garvenor.dornet.ui.client.users.UserPresenter;
import com.garvenor.dornet.ui.client.users.UserPresenter_Factory;
import com.garvenor.dornet.ui.client.users.detail.UserDetail;
import com.garvenor.dornet.ui.main.MainPresenter;
import com.garvenor.dornet.ui.main.MainPresenter_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root component. The four provider fields below, plus dispatchingAndroidInjectorOfObject(), are
 * all that the nested subcomponents read from it. That method is called again on every injection
 * rather than being cached in a subcomponent.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * Passed as the first argument to each repository factory here: map, user, car, order list,
   * order detail and docs. Each subcomponent captures this reference when it is constructed.
   */
  private Provider<Api> provideApi$app_releaseProvider;

  /**
   * Second argument of each repository factory. The same provider object is handed to every
   * subcomponent, so whatever scoping it has applies across all screens.
   */
  private Provider<DataMapper> dataMapperProvider;

  /**
   * Typed as DataDao and passed as the third argument to each repository factory, whichever screen
   * the repository serves.
   */
  private Provider<DataDao> provideReportDao$app_releaseProvider;

  /**
   * Read only by DocsActivitySubcomponentImpl, which builds MainInteractor directly from it
   * instead of from an API, mapper and DAO chain.
   */
  private Provider<AuthRepository> provideAuthRepository$app_releaseProvider;

  /**
   * Subcomponent for MapActivity. Each instance owns its own provider chain, so the MapPresenter
   * cached here is never shared with another subcomponent instance.
   */
  private static final class AM_MCA_MapActivitySubcomponentImpl
      implements AppModule_MapClientActivity.MapActivitySubcomponent {
    private final AM_MCA_MapActivitySubcomponentImpl aM_MCA_MapActivitySubcomponentImpl = this;

    /**
     * Parent reference, used during initialize to read the shared providers and on each injection
     * to fetch the fragment injector.
     */
    private final DaggerAppComponent appComponent;

    private Provider<MapClientRepository> mapClientRepositoryProvider;

    private Provider<MapClientInteractor> mapClientInteractorProvider;

    private Provider<MapPresenter> mapPresenterProvider;

    /**
     * The constructor runs initialize at once, so the parent's provider fields must already be
     * assigned. Their values are captured into the factories at this moment, and a later
     * reassignment in the parent would not reach this subcomponent.
     */
    private AM_MCA_MapActivitySubcomponentImpl(
        DaggerAppComponent appComponent, MapActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MapActivity activity) {
      // Factory create only stores the three providers. No repository exists until a get() reaches
      // it through the interactor.
      this.mapClientRepositoryProvider =
          MapClientRepository_Factory.create(
              appComponent.provideApi$app_releaseProvider,
              appComponent.dataMapperProvider,
              appComponent.provideReportDao$app_releaseProvider);
      // Unscoped: every get() on this provider would build a new interactor with a new repository.
      // In practice it is asked only once, when the cached presenter is first built.
      this.mapClientInteractorProvider =
          MapClientInteractor_Factory.create(mapClientRepositoryProvider);
      // DoubleCheck makes the first get() build the presenter and later calls return that same
      // instance, with locking so concurrent first calls still yield one object. Example:
      // injecting two MapActivity instances through this one subcomponent gives both the same
      // presenter, interactor and repository.
      this.mapPresenterProvider =
          DoubleCheck.provider(MapPresenter_Factory.create(mapClientInteractorProvider));
    }

    @Override
    public void inject(MapActivity activity) {
      injectMapActivity(activity);
    }

    private MapActivity injectMapActivity(MapActivity instance) {
      // The fragment injector is set before the presenter, and the parent is asked for it anew on
      // each injection.
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      // Forces the lazy chain. On the first call this builds the repository, then the interactor,
      // then the presenter; later calls only read the cache.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, mapPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for UserActivity. It produces a UserPresenter of the same type as
   * UserDetailSubcomponentImpl but never the same instance, because each subcomponent builds its
   * own chain.
   */
  private static final class UserActivitySubcomponentImpl
      implements AppModule_UserListActivity.UserActivitySubcomponent {
    private final UserActivitySubcomponentImpl userActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserInteractor> userInteractorProvider;

    private Provider<UserPresenter> userPresenterProvider;

    /**
     * Same ordering rule as the map subcomponent: the root's providers must be ready before
     * construction, because initialize reads them immediately.
     */
    private UserActivitySubcomponentImpl(DaggerAppComponent appComponent, UserActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserActivity activity) {
      // Same three root providers in the same argument order as the map chain; only the repository
      // type differs.
      this.userRepositoryProvider =
          UserRepository_Factory.create(
              appComponent.provideApi$app_releaseProvider,
              appComponent.dataMapperProvider,
              appComponent.provideReportDao$app_releaseProvider);
      this.userInteractorProvider = UserInteractor_Factory.create(userRepositoryProvider);
      // Scoped to this subcomponent instance only. A second UserActivitySubcomponentImpl would
      // build a separate presenter with its own interactor and repository.
      this.userPresenterProvider =
          DoubleCheck.provider(UserPresenter_Factory.create(userInteractorProvider));
    }

    @Override
    public void inject(UserActivity activity) {
      injectUserActivity(activity);
    }

    private UserActivity injectUserActivity(UserActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      // Calling get() here triggers the first and only build of the user chain for this
      // subcomponent.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, userPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Wiring identical to UserActivitySubcomponentImpl, but bound to UserDetail. The list screen and
   * the detail screen therefore receive distinct UserPresenter objects and hold no presenter state
   * in common.
   */
  private static final class UserDetailSubcomponentImpl
      implements AppModule_UserDetailActivity.UserDetailSubcomponent {
    private final UserDetailSubcomponentImpl userDetailSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserInteractor> userInteractorProvider;

    private Provider<UserPresenter> userPresenterProvider;

    /**
     * The parent must have its providers assigned before this runs, since initialize copies them
     * straight into the repository factory.
     */
    private UserDetailSubcomponentImpl(DaggerAppComponent appComponent, UserDetail activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserDetail activity) {
      this.userRepositoryProvider =
          UserRepository_Factory.create(
              appComponent.provideApi$app_releaseProvider,
              appComponent.dataMapperProvider,
              appComponent.provideReportDao$app_releaseProvider);
      this.userInteractorProvider = UserInteractor_Factory.create(userRepositoryProvider);
      // Cached per subcomponent, as in the list subcomponent. Repeated injections through this
      // instance reuse one presenter.
      this.userPresenterProvider =
          DoubleCheck.provider(UserPresenter_Factory.create(userInteractorProvider));
    }

    @Override
    public void inject(UserDetail activity) {
      injectUserDetail(activity);
    }

    private UserDetail injectUserDetail(UserDetail instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The presenter is resolved after the fragment injector is set, and its creation happens
      // lazily at this point.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, userPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for CarsActivity, built on the car repository, car interactor and cars presenter
   * chain.
   */
  private static final class CarsActivitySubcomponentImpl
      implements AppModule_CarActivity.CarsActivitySubcomponent {
    private final CarsActivitySubcomponentImpl carsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<CarRepository> carRepositoryProvider;

    private Provider<CarInteractor> carInteractorProvider;

    private Provider<CarsPresenter> carsPresenterProvider;

    private CarsActivitySubcomponentImpl(
        DaggerAppComponent appComponent, CarsActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CarsActivity activity) {
      // The car repository receives the same three root providers as every other repository in
      // this component.
      this.carRepositoryProvider =
          CarRepository_Factory.create(
              appComponent.provideApi$app_releaseProvider,
              appComponent.dataMapperProvider,
              appComponent.provideReportDao$app_releaseProvider);
      this.carInteractorProvider = CarInteractor_Factory.create(carRepositoryProvider);
      // Only the presenter is cached. The repository and interactor providers stay unscoped, but
      // they are reached once, through this cache.
      this.carsPresenterProvider =
          DoubleCheck.provider(CarsPresenter_Factory.create(carInteractorProvider));
    }

    @Override
    public void inject(CarsActivity activity) {
      injectCarsActivity(activity);
    }

    private CarsActivity injectCarsActivity(CarsActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The first call builds the full car chain; later injections through this subcomponent get
      // the same CarsPresenter.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, carsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * CarDetailActivity is injected with CarsPresenter, the same presenter type as the list screen,
   * but from its own chain and cache.
   */
  private static final class CarDetailActivitySubcomponentImpl
      implements AppModule_CarDetailActivity.CarDetailActivitySubcomponent {
    private final CarDetailActivitySubcomponentImpl carDetailActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<CarRepository> carRepositoryProvider;

    private Provider<CarInteractor> carInteractorProvider;

    private Provider<CarsPresenter> carsPresenterProvider;

    /**
     * The same construction-time read of the parent's providers applies here.
     */
    private CarDetailActivitySubcomponentImpl(
        DaggerAppComponent appComponent, CarDetailActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CarDetailActivity activity) {
      this.carRepositoryProvider =
          CarRepository_Factory.create(
              appComponent.provideApi$app_releaseProvider,
              appComponent.dataMapperProvider,
              appComponent.provideReportDao$app_releaseProvider);
      this.carInteractorProvider = CarInteractor_Factory.create(carRepositoryProvider);
      // A separate DoubleCheck from CarsActivitySubcomponentImpl. Example: one cars subcomponent
      // and one detail subcomponent give two presenters, two interactors and two repositories.
      this.carsPresenterProvider =
          DoubleCheck.provider(CarsPresenter_Factory.create(carInteractorProvider));
    }

    @Override
    public void inject(CarDetailActivity activity) {
      injectCarDetailActivity(activity);
    }

    private CarDetailActivity injectCarDetailActivity(CarDetailActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The first injection builds the detail screen's car chain; the fragment injector is set
      // before it.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, carsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for OrderListActivity. It pairs OrderListRepository with OrdersInteractor, while
   * the order detail subcomponent uses separate repository and interactor types.
   */
  private static final class OrderListActivitySubcomponentImpl
      implements AppModule_OrderListActivity.OrderListActivitySubcomponent {
    private final OrderListActivitySubcomponentImpl orderListActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<OrderListRepository> orderListRepositoryProvider;

    private Provider<OrdersInteractor> ordersInteractorProvider;

    private Provider<OrderListPresenter> orderListPresenterProvider;

    private OrderListActivitySubcomponentImpl(
        DaggerAppComponent appComponent, OrderListActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OrderListActivity activity) {
      // The order list repository is built from the same three root providers, in the same order
      // as the other repositories.
      this.orderListRepositoryProvider =
          OrderListRepository_Factory.create(
              appComponent.provideApi$app_releaseProvider,
              appComponent.dataMapperProvider,
              appComponent.provideReportDao$app_releaseProvider);
      // OrdersInteractor wraps only the list repository, so nothing here reaches
      // OrderDetailRepository.
      this.ordersInteractorProvider = OrdersInteractor_Factory.create(orderListRepositoryProvider);
      // Caches OrderListPresenter for the life of this subcomponent instance.
      this.orderListPresenterProvider =
          DoubleCheck.provider(OrderListPresenter_Factory.create(ordersInteractorProvider));
    }

    @Override
    public void inject(OrderListActivity activity) {
      injectOrderListActivity(activity);
    }

    private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      // Resolving the presenter here is what first creates the order list repository and
      // interactor.
      AbstractBaseActivity_MembersInjector.injectPresenter(
          instance, orderListPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the OrderDetail activity, with its own repository, interactor and presenter
   * chain.
   */
  private static final class OrderDetailSubcomponentImpl
      implements AppModule_OrderDetailActivity.OrderDetailSubcomponent {
    private final OrderDetailSubcomponentImpl orderDetailSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<OrderDetailRepository> orderDetailRepositoryProvider;

    private Provider<OrderDetailInteractor> orderDetailInteractorProvider;

    private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

    /**
     * Construction reads the parent's providers at once through initialize, so they must already
     * be set.
     */
    private OrderDetailSubcomponentImpl(
        DaggerAppComponent appComponent, OrderDetail activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OrderDetail activity) {
      // The detail repository takes the same API, mapper and DAO providers as the list repository,
      // but it is a distinct type and a distinct instance.
      this.orderDetailRepositoryProvider =
          OrderDetailRepository_Factory.create(
              appComponent.provideApi$app_releaseProvider,
              appComponent.dataMapperProvider,
              appComponent.provideReportDao$app_releaseProvider);
      this.orderDetailInteractorProvider =
          OrderDetailInteractor_Factory.create(orderDetailRepositoryProvider);
      // Caches one OrderDetailPresenter per subcomponent instance.
      this.orderDetailPresenterProvider =
          DoubleCheck.provider(OrderDetailPresenter_Factory.create(orderDetailInteractorProvider));
    }

    @Override
    public void inject(OrderDetail activity) {
      injectOrderDetail(activity);
    }

    private OrderDetail injectOrderDetail(OrderDetail instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The first call builds the detail chain; later injections through this instance reuse the
      // cached presenter.
      AbstractBaseActivity_MembersInjector.injectPresenter(
          instance, orderDetailPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for DocsActivity. Unlike the other screens, it injects MainPresenter, built from
   * the root's auth repository provider with no repository chain of its own.
   */
  private static final class DocsActivitySubcomponentImpl
      implements AppModule_DocsActivity.DocsActivitySubcomponent {
    private final DocsActivitySubcomponentImpl docsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * There is no repository provider field here, because the interactor takes the root's auth
     * provider directly.
     */
    private Provider<MainInteractor> mainInteractorProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private DocsActivitySubcomponentImpl(
        DaggerAppComponent appComponent, DocsActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DocsActivity activity) {
      // The only reader of the root's auth provider. Its lifetime is whatever the root gives it,
      // whereas the repositories in other subcomponents are created per subcomponent.
      this.mainInteractorProvider =
          MainInteractor_Factory.create(appComponent.provideAuthRepository$app_releaseProvider);
      // MainPresenter is cached per subcomponent instance in the same way as the other presenters.
      this.mainPresenterProvider =
          DoubleCheck.provider(MainPresenter_Factory.create(mainInteractorProvider));
    }

    @Override
    public void inject(DocsActivity activity) {
      injectDocsActivity(activity);
    }

    private DocsActivity injectDocsActivity(DocsActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The first call builds MainInteractor and MainPresenter; the auth repository itself comes
      // from the root provider.
      AbstractBaseActivity_MembersInjector.injectPresenter(
          instance, mainPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for MyDocsActivity. It is one of three that share the DocsRepository,
   * DocsInteractor and DocsPresenter wiring, and each of the three keeps its own cache.
   */
  private static final class MyDocsActivitySubcomponentImpl
      implements AppModule_MyDocsActivity.MyDocsActivitySubcomponent {
    private final MyDocsActivitySubcomponentImpl myDocsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DocsRepository> docsRepositoryProvider;

    private Provider<DocsInteractor> docsInteractorProvider;

    private Provider<DocsPresenter> docsPresenterProvider;

    private MyDocsActivitySubcomponentImpl(
        DaggerAppComponent appComponent, MyDocsActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyDocsActivity activity) {
      // The docs repository receives the same three root providers that the map, user, car and
      // order repositories receive.
      this.docsRepositoryProvider =
          DocsRepository_Factory.create(
              appComponent.provideApi$app_releaseProvider,
              appComponent.dataMapperProvider,
              appComponent.provideReportDao$app_releaseProvider);
      this.docsInteractorProvider = DocsInteractor_Factory.create(docsRepositoryProvider);
      // Scoped to this subcomponent only. The acts and pays subcomponents never see this
      // DocsPresenter instance.
      this.docsPresenterProvider =
          DoubleCheck.provider(DocsPresenter_Factory.create(docsInteractorProvider));
    }

    @Override
    public void inject(MyDocsActivity activity) {
      injectMyDocsActivity(activity);
    }

    private MyDocsActivity injectMyDocsActivity(MyDocsActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The first injection builds the docs chain for this subcomponent.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, docsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for MyActsActivity. Its wiring matches MyDocsActivitySubcomponentImpl, but it is
   * bound to a different activity type.
   */
  private static final class MyActsActivitySubcomponentImpl
      implements AppModule_MyActsActivity.MyActsActivitySubcomponent {
    private final MyActsActivitySubcomponentImpl myActsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DocsRepository> docsRepositoryProvider;

    private Provider<DocsInteractor> docsInteractorProvider;

    private Provider<DocsPresenter> docsPresenterProvider;

    private MyActsActivitySubcomponentImpl(
        DaggerAppComponent appComponent, MyActsActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyActsActivity activity) {
      // A separate DocsRepository chain from the one in the my-docs subcomponent, created lazily
      // through the presenter.
      this.docsRepositoryProvider =
          DocsRepository_Factory.create(
              appComponent.provideApi$app_releaseProvider,
              appComponent.dataMapperProvider,
              appComponent.provideReportDao$app_releaseProvider);
      this.docsInteractorProvider = DocsInteractor_Factory.create(docsRepositoryProvider);
      // A separate DoubleCheck from the my-docs subcomponent. Example: creating one each of the
      // my-docs, acts and pays subcomponents yields three DocsPresenter instances.
      this.docsPresenterProvider =
          DoubleCheck.provider(DocsPresenter_Factory.create(docsInteractorProvider));
    }

    @Override
    public void inject(MyActsActivity activity) {
      injectMyActsActivity(activity);
    }

    private MyActsActivity injectMyActsActivity(MyActsActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The presenter is resolved after the fragment injector, which builds the chain on the first
      // call.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, docsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for MyPaysActivity. It is the third user of the DocsRepository, DocsInteractor
   * and DocsPresenter wiring and keeps its own chain.
   */
  private static final class MyPaysActivitySubcomponentImpl
      implements AppModule_MyPaysActivity.MyPaysActivitySubcomponent {
    private final MyPaysActivitySubcomponentImpl myPaysActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DocsRepository> docsRepositoryProvider;

    private Provider<DocsInteractor> docsInteractorProvider;

    private Provider<DocsPresenter> docsPresenterProvider;

    /**
     * As with the other subcomponents, construction reads the parent's providers immediately, so
     * the root must be initialised first.
     */
    private MyPaysActivitySubcomponentImpl(
        DaggerAppComponent appComponent, MyPaysActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyPaysActivity activity) {
      // The docs repository takes the same three root providers as every other repository factory
      // here.
      this.docsRepositoryProvider =
          DocsRepository_Factory.create(
              appComponent.provideApi$app_releaseProvider,
              appComponent.dataMapperProvider,
              appComponent.provideReportDao$app_releaseProvider);
      this.docsInteractorProvider = DocsInteractor_Factory.create(docsRepositoryProvider);
      // Caches one DocsPresenter for this subcomponent instance, independent of the my-docs and
      // acts caches.
      this.docsPresenterProvider =
          DoubleCheck.provider(DocsPresenter_Factory.create(docsInteractorProvider));
    }

    @Override
    public void inject(MyPaysActivity activity) {
      injectMyPaysActivity(activity);
    }

    private MyPaysActivity injectMyPaysActivity(MyPaysActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The first call builds repository, interactor and presenter in that order; repeated
      // injections through this instance reuse the presenter.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, docsPresenterProvider.get());
      return instance;
    }
  }
}
