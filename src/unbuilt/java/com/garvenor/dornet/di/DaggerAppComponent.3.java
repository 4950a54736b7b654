/*
 * Builds the app's dependency graph by hand and uses it to fill fields of the Application and of
 * ten activity types. The Builder requires a Context and creates the root component, which holds
 * three shared providers for the Api, the DataMapper and the DataDao. Each nested subcomponent
 * wires one chain from those three providers: a repository, then an interactor, then a presenter.
 * Only the presenter is wrapped in DoubleCheck, so each subcomponent instance hands out one
 * presenter. Injecting an activity first sets its fragment injector from the root component and
 * then sets its presenter, and the presenter's first get() builds the whole chain.
 */
package com.garvenor.dornet.di;

import android.content.Context;
import com.garvenor.dornet.Application;
import com.garvenor.dornet.Application_MembersInjector;
import com.garvenor.dornet.base.AbstractBaseActivity_MembersInjector;
import com.garvenor.dornet.data.api.Api;
import com.garvenor.dornet.data.car.CarRepository;
import com.garvenor.dornet.data.car.CarRepository_Factory;
import com.garvenor.dornet.data.database.dao.DataDao;
import com.garvenor.dornet.data.database.mapper.DataMapper;
import com.garvenor.dornet.data.filter.FilterRepository;
import com.garvenor.dornet.data.filter.FilterRepository_Factory;
import com.garvenor.dornet.data.mail.MailRepository;
import com.garvenor.dornet.data.mail.MailRepository_Factory;
import com.garvenor.dornet.data.order.OrderListRepository;
import com.garvenor.dornet.data.order.OrderListRepository_Factory;
import com.garvenor.dornet.data.request.RequestRepository;
import com.garvenor.dornet.data.request.RequestRepository_Factory;
import com.garvenor.dornet.data.tire.TireInfoRepository;
import com.garvenor.dornet.data.tire.TireInfoRepository_Factory;
import com.garvenor.dornet.domain.car.CarInteractor;
import com.garvenor.dornet.domain.car.CarInteractor_Factory;
import com.garvenor.dornet.domain.filter.FilterInteractor;
import com.garvenor.dornet.domain.filter.FilterInteractor_Factory;
import com.garvenor.dornet.domain.mail.MailInteractor;
import com.garvenor.dornet.domain.mail.MailInteractor_Factory;
import com.garvenor.dornet.domain.orders.OrdersInteractor;
import com.garvenor.dornet.domain.orders.OrdersInteractor_Factory;
import com.garvenor.dornet.domain.request.RequestInteractor;
import com.garvenor.dornet.domain.request.RequestInteractor_Factory;
import com.garvenor.dornet.domain.tire.TireInfoInteractor;
import com.garvenor.dornet.domain.tire.TireInfoInteractor_Factory;
import com.garvenor.dornet.ui.client.cars.CarsPresenter;
import com.garvenor.dornet.ui.client.cars.CarsPresenter_Factory;
import com.garvenor.dornet.ui.client.cars.add.AddVehicleActivity;
import com.garvenor.dornet.ui.client.cars.detail.ServiceCarDetail;
import com.garvenor.dornet.ui.client.cars.detail.tireInfo.TireInfoActivity;
import com.garvenor.dornet.ui.client.cars.detail.tireInfo.TireInfoPresenter;
import com.garvenor.dornet.ui.client.cars.detail.tireInfo.TireInfoPresenter_Factory;
import com.garvenor.dornet.ui.client.cars.vehiclegroups.VehicleGroupActivity;
import com.garvenor.dornet.ui.client.cars.vehiclegroups.add.AddVehicleGroupActivity;
import com.garvenor.dornet.ui.client.docs.acts.requestact.RequestActActivity;
import com.garvenor.dornet.ui.client.docs.acts.requestact.RequestActPresenter;
import com.garvenor.dornet.ui.client.docs.acts.requestact.RequestActPresenter_Factory;
import com.garvenor.dornet.ui.client.orders.filter.FilterActivity;
import com.garvenor.dornet.ui.client.orders.filter.FilterPresenter;
import com.garvenor.dornet.ui.client.orders.filter.FilterPresenter_Factory;
import com.garvenor.dornet.ui.client.orders.mail.MailAddressActivity;
import com.garvenor.dornet.ui.client.orders.mail.MailBoxesActvity;
import com.garvenor.dornet.ui.client.orders.mail.MailPresenter;
import com.garvenor.dornet.ui.client.orders.mail.MailPresenter_Factory;
import com.garvenor.dornet.ui.client.orders.uncomfirmed.UnConfirmedOrderListActivity;
import com.garvenor.dornet.ui.client.orders.uncomfirmed.UnConfirmedOrderListPresenter;
import com.garvenor.dornet.ui.client.orders.uncomfirmed.UnConfirmedOrderListPresenter_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Its three provider fields are read when a subcomponent is constructed and passed
 * into that subcomponent's factories, so reassigning them later would not reach subcomponents
 * already built.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed as the second argument to every repository factory in this class.
   */
  private Provider<DataMapper> dataMapperProvider;
  /**
   * Passed as the first argument to every repository factory in this class.
   */
  private Provider<Api> provideApi$app_releaseProvider;
  /**
   * Passed as the third argument to all six repository factories (Request, Filter, Car, TireInfo,
   * OrderList and Mail).
   */
  private Provider<DataDao> provideReportDao$app_releaseProvider;
  private final DaggerAppComponent appComponent = this;

  @Override
  public void inject(Application application) {
    // Delegates and discards the returned instance, since the Application is modified in place.
    injectApplication(application);
  }

  /**
   * Sets the DispatchingAndroidInjector field on the given Application and returns that same
   * object.
   */
  private Application injectApplication(Application instance) {
    // The activities below also call dispatchingAndroidInjectorOfObject on the root for their
    // fragment injector, so Application and activities get it from the same root method.
    Application_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Collects the one required input, a Context. Each call to build() makes a separate component
   * with fresh module instances, so two build() calls give two independent graphs.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until context(...) is called, and build() checks for that.
     */
    private Context context;

    @Override
    public Builder context(Context context) {
      // A null Context is rejected here with a NullPointerException, so the error points at the
      // caller that passed it rather than at build().
      this.context = Preconditions.checkNotNull(context);
      return this;
    }


    @Override
    public AppComponent build() {
      // Throws IllegalStateException when context(...) was never called, because the field is
      // still null.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // ApiModule and DatabaseModule are created here with no arguments, so only the Context can
      // be supplied from outside.
      return new DaggerAppComponent(new ApiModule(), new DatabaseModule(), context);
    }
  }

  /**
   * Injector for RequestActActivity, owning a RequestRepository to RequestInteractor to
   * RequestActPresenter chain built on the root's three providers.
   */
  private static final class RequestActActivitySubcomponentImpl implements
      AppModule_RequestActivity.RequestActActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck: the first get() builds the presenter, and every later get() on this
     * subcomponent returns that same object.
     */
    private Provider<RequestActPresenter> requestActPresenterProvider;

    /**
     * Unscoped factory provider, like the repository provider below, so each get() makes a new
     * object. Only the DoubleCheck around the presenter limits the chain to one per subcomponent.
     */
    private Provider<RequestInteractor> requestInteractorProvider;

    private Provider<RequestRepository> requestRepositoryProvider;

    private final RequestActActivitySubcomponentImpl requestActActivitySubcomponentImpl = this;

    /**
     * The root whose shared providers and fragment injector this subcomponent reads.
     */
    private final DaggerAppComponent appComponent;

    private RequestActActivitySubcomponentImpl(DaggerAppComponent appComponentParam,
        RequestActActivity requestActActivityParam) {
      // The root must be stored before initialize runs, because initialize dereferences
      // appComponent. Swapping these two lines would throw a NullPointerException.
      this.appComponent = appComponentParam;
      initialize(requestActActivityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RequestActActivity requestActActivityParam) {
      // The nested assignments run innermost first: the repository provider is created and stored,
      // then the interactor provider that wraps it, then the presenter factory that DoubleCheck
      // wraps. Example: the first get() creates 1 repository, 1 interactor and 1 presenter, and a
      // second get() creates none and returns the cached presenter.
      this.requestActPresenterProvider = DoubleCheck.provider(
          RequestActPresenter_Factory.create(requestInteractorProvider = RequestInteractor_Factory.create(
              requestRepositoryProvider = RequestRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                  appComponent.dataMapperProvider, appComponent.provideReportDao$app_releaseProvider))));
    }

    @Override
    public void inject(RequestActActivity activity) {
      injectRequestActActivity(activity);
    }

    /**
     * Fills two fields declared on AbstractBaseActivity, so the activity receives them through its
     * base class and returns the same instance it was given.
     */
    private RequestActActivity injectRequestActActivity(RequestActActivity instance) {
      // The fragment injector is taken from the root component, not from anything this
      // subcomponent owns.
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // This get() is where the presenter chain is actually built. Injecting twice through one
      // subcomponent hands the activity the same presenter both times.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, requestActPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same shape as the request-act injector, but with FilterRepository, FilterInteractor and
   * FilterPresenter.
   */
  private static final class FilterActivitySubcomponentImpl implements
      AppModule_FilterActivity.FilterActivitySubcomponent {
    private Provider<FilterInteractor> filterInteractorProvider;

    private Provider<FilterPresenter> filterPresenterProvider;

    private Provider<FilterRepository> filterRepositoryProvider;

    private final FilterActivitySubcomponentImpl filterActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FilterActivitySubcomponentImpl(DaggerAppComponent appComponentParam,
        FilterActivity filterActivityParam) {
      this.appComponent = appComponentParam;
      initialize(filterActivityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FilterActivity filterActivityParam) {
      // FilterRepository_Factory receives the root's Api, DataMapper and DataDao providers in the
      // same order used by every other repository factory here.
      this.filterPresenterProvider = DoubleCheck.provider(
          FilterPresenter_Factory.create(filterInteractorProvider = FilterInteractor_Factory.create(
              filterRepositoryProvider = FilterRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                  appComponent.dataMapperProvider, appComponent.provideReportDao$app_releaseProvider))));
    }

    @Override
    public void inject(FilterActivity activity) {
      injectFilterActivity(activity);
    }

    private FilterActivity injectFilterActivity(FilterActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The first call on this subcomponent builds one FilterRepository, one FilterInteractor and
      // one FilterPresenter. Later calls reuse that presenter.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, filterPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Injects ServiceCarDetail with a CarsPresenter. The same CarRepository to CarInteractor to
   * CarsPresenter wiring is repeated in the AddVehicle, AddVehicleGroup and VehicleGroup
   * injectors, each with its own fields.
   */
  private static final class ServiceCarDetailSubcomponentImpl implements
      AppModule_ServiceCarActivity.ServiceCarDetailSubcomponent {
    private Provider<CarInteractor> carInteractorProvider;

    private Provider<CarRepository> carRepositoryProvider;

    private Provider<CarsPresenter> carsPresenterProvider;

    private final ServiceCarDetailSubcomponentImpl serviceCarDetailSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ServiceCarDetailSubcomponentImpl(DaggerAppComponent appComponentParam,
        ServiceCarDetail serviceCarDetailParam) {
      this.appComponent = appComponentParam;
      initialize(serviceCarDetailParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ServiceCarDetail serviceCarDetailParam) {
      // These providers are fields of this subcomponent, so the CarsPresenter cached here is never
      // the one cached by the other three car injectors. A change to this chain is not picked up
      // by them, because they repeat the same calls separately.
      this.carsPresenterProvider = DoubleCheck.provider(
          CarsPresenter_Factory.create(carInteractorProvider = CarInteractor_Factory.create(
              carRepositoryProvider = CarRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                  appComponent.dataMapperProvider, appComponent.provideReportDao$app_releaseProvider))));
    }

    @Override
    public void inject(ServiceCarDetail activity) {
      injectServiceCarDetail(activity);
    }

    private ServiceCarDetail injectServiceCarDetail(ServiceCarDetail instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // ServiceCarDetail gets a CarsPresenter in its presenter field even though its name differs
      // from the list screens that use the same presenter type.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, carsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Injector for TireInfoActivity, built on a TireInfoRepository to TireInfoInteractor to
   * TireInfoPresenter chain.
   */
  private static final class TireInfoActivitySubcomponentImpl implements
      AppModule_TireInfoActivity.TireInfoActivitySubcomponent {
    private Provider<TireInfoInteractor> tireInfoInteractorProvider;

    private Provider<TireInfoPresenter> tireInfoPresenterProvider;

    private Provider<TireInfoRepository> tireInfoRepositoryProvider;

    private final TireInfoActivitySubcomponentImpl tireInfoActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private TireInfoActivitySubcomponentImpl(DaggerAppComponent appComponentParam,
        TireInfoActivity tireInfoActivityParam) {
      this.appComponent = appComponentParam;
      initialize(tireInfoActivityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TireInfoActivity tireInfoActivityParam) {
      // The tire chain follows the same innermost-first order: repository provider, then
      // interactor provider, then the DoubleCheck-wrapped presenter.
      this.tireInfoPresenterProvider = DoubleCheck.provider(TireInfoPresenter_Factory
          .create(tireInfoInteractorProvider = TireInfoInteractor_Factory.create(
              tireInfoRepositoryProvider = TireInfoRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                  appComponent.dataMapperProvider, appComponent.provideReportDao$app_releaseProvider))));
    }

    @Override
    public void inject(TireInfoActivity activity) {
      injectTireInfoActivity(activity);
    }

    private TireInfoActivity injectTireInfoActivity(TireInfoActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // Sets the tire presenter after the fragment injector, as every injector in this class does.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, tireInfoPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Injector for UnConfirmedOrderListActivity. Its chain mixes names: OrderListRepository feeds
   * OrdersInteractor, which feeds UnConfirmedOrderListPresenter.
   */
  private static final class UnConfirmedOrderListActivitySubcomponentImpl implements
      AppModule_UnConfirmedActivity.UnConfirmedOrderListActivitySubcomponent {
    private Provider<OrderListRepository> orderListRepositoryProvider;

    private Provider<OrdersInteractor> ordersInteractorProvider;

    private Provider<UnConfirmedOrderListPresenter> unConfirmedOrderListPresenterProvider;

    private final UnConfirmedOrderListActivitySubcomponentImpl unConfirmedOrderListActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private UnConfirmedOrderListActivitySubcomponentImpl(DaggerAppComponent appComponentParam,
        UnConfirmedOrderListActivity unConfirmedOrderListActivityParam) {
      this.appComponent = appComponentParam;
      initialize(unConfirmedOrderListActivityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UnConfirmedOrderListActivity unConfirmedOrderListActivityParam) {
      // OrdersInteractor_Factory receives the order-list repository provider, and the presenter
      // factory receives the interactor provider. Each is stored in its field as it is passed
      // along.
      this.unConfirmedOrderListPresenterProvider = DoubleCheck.provider(
          UnConfirmedOrderListPresenter_Factory
              .create(ordersInteractorProvider = OrdersInteractor_Factory.create(
                  orderListRepositoryProvider = OrderListRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                      appComponent.dataMapperProvider, appComponent.provideReportDao$app_releaseProvider))));
    }

    @Override
    public void inject(UnConfirmedOrderListActivity activity) {
      injectUnConfirmedOrderListActivity(activity);
    }

    private UnConfirmedOrderListActivity injectUnConfirmedOrderListActivity(
        UnConfirmedOrderListActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The first call builds one OrderListRepository, one OrdersInteractor and one
      // UnConfirmedOrderListPresenter for this subcomponent.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, unConfirmedOrderListPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Injector for AddVehicleActivity, repeating the car chain with its own three provider fields.
   */
  private static final class AddVehicleActivitySubcomponentImpl implements
      AppModule_AddVehicleActivity.AddVehicleActivitySubcomponent {
    private Provider<CarInteractor> carInteractorProvider;

    private Provider<CarRepository> carRepositoryProvider;

    private Provider<CarsPresenter> carsPresenterProvider;

    private final AddVehicleActivitySubcomponentImpl addVehicleActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AddVehicleActivitySubcomponentImpl(DaggerAppComponent appComponentParam,
        AddVehicleActivity addVehicleActivityParam) {
      this.appComponent = appComponentParam;
      initialize(addVehicleActivityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddVehicleActivity addVehicleActivityParam) {
      // Builds a CarsPresenter chain of its own, separate from the ServiceCarDetail,
      // AddVehicleGroup and VehicleGroup injectors.
      this.carsPresenterProvider = DoubleCheck.provider(
          CarsPresenter_Factory.create(carInteractorProvider = CarInteractor_Factory.create(
              carRepositoryProvider = CarRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                  appComponent.dataMapperProvider, appComponent.provideReportDao$app_releaseProvider))));
    }

    @Override
    public void inject(AddVehicleActivity activity) {
      injectAddVehicleActivity(activity);
    }

    private AddVehicleActivity injectAddVehicleActivity(AddVehicleActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The presenter handed over here is cached per AddVehicleActivitySubcomponentImpl instance,
      // not across the car screens.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, carsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Injector for MailBoxesActvity. It and MailAddressActivitySubcomponentImpl each build a
   * separate MailPresenter chain, so these two injectors never hand out the same MailPresenter
   * object.
   */
  private static final class MailBoxesActvitySubcomponentImpl implements
      AppModule_MailBoxesActivity.MailBoxesActvitySubcomponent {
    private Provider<MailInteractor> mailInteractorProvider;

    private Provider<MailPresenter> mailPresenterProvider;

    private Provider<MailRepository> mailRepositoryProvider;

    private final MailBoxesActvitySubcomponentImpl mailBoxesActvitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private MailBoxesActvitySubcomponentImpl(DaggerAppComponent appComponentParam,
        MailBoxesActvity mailBoxesActvityParam) {
      this.appComponent = appComponentParam;
      initialize(mailBoxesActvityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MailBoxesActvity mailBoxesActvityParam) {
      // MailRepository_Factory takes the root's Api, DataMapper and DataDao providers, and
      // MailInteractor_Factory wraps the stored repository provider.
      this.mailPresenterProvider = DoubleCheck.provider(
          MailPresenter_Factory.create(mailInteractorProvider = MailInteractor_Factory.create(
              mailRepositoryProvider = MailRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                  appComponent.dataMapperProvider, appComponent.provideReportDao$app_releaseProvider))));
    }

    @Override
    public void inject(MailBoxesActvity activity) {
      injectMailBoxesActvity(activity);
    }

    private MailBoxesActvity injectMailBoxesActvity(MailBoxesActvity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The first call builds one MailRepository, one MailInteractor and one MailPresenter, and
      // later calls through this subcomponent reuse the presenter.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, mailPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Injector for MailAddressActivity, with the same mail chain as the mailbox injector but held in
   * its own fields.
   */
  private static final class MailAddressActivitySubcomponentImpl implements
      AppModule_MailAddressesActivity.MailAddressActivitySubcomponent {
    private Provider<MailInteractor> mailInteractorProvider;

    private Provider<MailPresenter> mailPresenterProvider;

    private Provider<MailRepository> mailRepositoryProvider;

    private final MailAddressActivitySubcomponentImpl mailAddressActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private MailAddressActivitySubcomponentImpl(DaggerAppComponent appComponentParam,
        MailAddressActivity mailAddressActivityParam) {
      this.appComponent = appComponentParam;
      initialize(mailAddressActivityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MailAddressActivity mailAddressActivityParam) {
      // Identical calls to the mailbox injector, yet a distinct DoubleCheck, so the address
      // screen's presenter is cached separately.
      this.mailPresenterProvider = DoubleCheck.provider(
          MailPresenter_Factory.create(mailInteractorProvider = MailInteractor_Factory.create(
              mailRepositoryProvider = MailRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                  appComponent.dataMapperProvider, appComponent.provideReportDao$app_releaseProvider))));
    }

    @Override
    public void inject(MailAddressActivity activity) {
      injectMailAddressActivity(activity);
    }

    private MailAddressActivity injectMailAddressActivity(MailAddressActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // Supplies the MailPresenter cached by this subcomponent. A MailPresenter from the mailbox
      // injector never arrives here.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, mailPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Injector for AddVehicleGroupActivity, again wiring CarRepository to CarInteractor to
   * CarsPresenter.
   */
  private static final class AddVehicleGroupActivitySubcomponentImpl implements
      AppModule_AddVehicleGroupsActivity.AddVehicleGroupActivitySubcomponent {
    private Provider<CarInteractor> carInteractorProvider;

    private Provider<CarRepository> carRepositoryProvider;

    private Provider<CarsPresenter> carsPresenterProvider;

    private final AddVehicleGroupActivitySubcomponentImpl addVehicleGroupActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AddVehicleGroupActivitySubcomponentImpl(DaggerAppComponent appComponentParam,
        AddVehicleGroupActivity addVehicleGroupActivityParam) {
      this.appComponent = appComponentParam;
      initialize(addVehicleGroupActivityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddVehicleGroupActivity addVehicleGroupActivityParam) {
      // Same innermost-first construction as the other car injectors, with the repository provider
      // stored first and the presenter wrapped last.
      this.carsPresenterProvider = DoubleCheck.provider(
          CarsPresenter_Factory.create(carInteractorProvider = CarInteractor_Factory.create(
              carRepositoryProvider = CarRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                  appComponent.dataMapperProvider, appComponent.provideReportDao$app_releaseProvider))));
    }

    @Override
    public void inject(AddVehicleGroupActivity activity) {
      injectAddVehicleGroupActivity(activity);
    }

    private AddVehicleGroupActivity injectAddVehicleGroupActivity(AddVehicleGroupActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // Sets this subcomponent's own cached CarsPresenter on the activity.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, carsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Injector for VehicleGroupActivity, the fourth car injector. It shares the root's three
   * providers but no presenter with the others.
   */
  private static final class VehicleGroupActivitySubcomponentImpl implements
      AppModule_VehicleGroupsActivity.VehicleGroupActivitySubcomponent {
    private Provider<CarInteractor> carInteractorProvider;

    private Provider<CarRepository> carRepositoryProvider;

    private Provider<CarsPresenter> carsPresenterProvider;

    private final VehicleGroupActivitySubcomponentImpl vehicleGroupActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private VehicleGroupActivitySubcomponentImpl(DaggerAppComponent appComponentParam,
        VehicleGroupActivity vehicleGroupActivityParam) {
      this.appComponent = appComponentParam;
      initialize(vehicleGroupActivityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VehicleGroupActivity vehicleGroupActivityParam) {
      // The root's providers are read here at construction time, so this chain uses whatever the
      // root fields hold when the subcomponent is created.
      this.carsPresenterProvider = DoubleCheck.provider(
          CarsPresenter_Factory.create(carInteractorProvider = CarInteractor_Factory.create(
              carRepositoryProvider = CarRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                  appComponent.dataMapperProvider, appComponent.provideReportDao$app_releaseProvider))));
    }

    @Override
    public void inject(VehicleGroupActivity activity) {
      injectVehicleGroupActivity(activity);
    }

    private VehicleGroupActivity injectVehicleGroupActivity(VehicleGroupActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The first call creates one CarRepository, one CarInteractor and one CarsPresenter, and a
      // second call through the same subcomponent creates nothing new.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, carsPresenterProvider.get());
      return instance;
    }
  }
}
