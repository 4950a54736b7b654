/*
 * Wires dependency injection for the app. The root component owns shared providers for the API,
 * DAOs, mappers and list repository, and a per-activity subcomponent injects a CanteensActivity.
 * When inject runs, the subcomponent gives the activity two things: a dispatching injector built
 * from a map of 52 injector-factory providers, and a presenter memoized for the life of the
 * subcomponent. Of those 52 providers, 45 are read from the root component and 7 are for the
 * dialogs and fragments the activity hosts. The presenter is built by a chain of factories that
 * starts from the root's API, bonus DAO, bonus mapper, report DAO and data mapper providers and
 * passes through BonusRepository and BonusInteractor. The root providers must already be set when
 * the subcomponent is constructed, because its initialize reads them at once.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityModule_ClaimDialog;
import com.zensalio.retailnavigator.di.activity.ActivityModule_ListCanteenFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_ListFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_MapCanteenFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_MapFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_PointlistFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_RatingDialog;
import com.garvenor.dornet.base.AbstractBaseActivity_MembersInjector;
import com.garvenor.dornet.data.api.Api;
import com.garvenor.dornet.data.bonus.BonusRepository;
import com.garvenor.dornet.data.bonus.BonusRepository_Factory;
import com.garvenor.dornet.data.database.dao.BonusDao;
import com.garvenor.dornet.data.database.dao.DataDao;
import com.garvenor.dornet.data.database.mapper.BonusMapper;
import com.garvenor.dornet.data.database.mapper.DataMapper;
import com.garvenor.dornet.data.list.ListRepository;
import com.garvenor.dornet.domain.bonus.BonusInteractor;
import com.garvenor.dornet.domain.bonus.BonusInteractor_Factory;
import com.garvenor.dornet.domain.list.ListInteractor;
import com.garvenor.dornet.domain.list.ListInteractor_Factory;
import com.garvenor.dornet.ui.agreement.AgreementActivity;
import com.garvenor.dornet.ui.auth.auto.AutoActivity;
import com.garvenor.dornet.ui.auth.signin.SignInActivity;
import com.garvenor.dornet.ui.auth.signup.SignUpActivity;
import com.garvenor.dornet.ui.auth.signup.partners.detail.PartnerActivityDetail;
import com.garvenor.dornet.ui.bonus.BonusActivity;
import com.garvenor.dornet.ui.bonus.activebonus.ActiveBonusActivity;
import com.garvenor.dornet.ui.bonus.canteen.CanteensActivity;
import com.garvenor.dornet.ui.bonus.canteen.CanteensPresenter;
import com.garvenor.dornet.ui.bonus.canteen.CanteensPresenter_Factory;
import com.garvenor.dornet.ui.bonus.canteen.ListFragment;
import com.garvenor.dornet.ui.bonus.canteen.MapCanteenFragment;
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
import com.garvenor.dornet.ui.detail.claim.ClaimDialog;
import com.garvenor.dornet.ui.detail.rating.RatingDialog;
import com.garvenor.dornet.ui.historyService.HistoryServiceActivity;
import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity;
import com.garvenor.dornet.ui.list.ListActivity;
import com.garvenor.dornet.ui.list.ListPresenter;
import com.garvenor.dornet.ui.list.ListPresenter_Factory;
import com.garvenor.dornet.ui.list.mapfragment.MapFragment;
import com.garvenor.dornet.ui.list.qr.QrActivity;
import com.garvenor.dornet.ui.listwithoutroads.ListWithoutRouteActivity;
import com.garvenor.dornet.ui.listwithoutroads.listpoints.PointListFragment;
import com.garvenor.dornet.ui.main.MainActivity;
import com.garvenor.dornet.ui.offerpoint.OfferPointActivity;
import com.garvenor.dornet.ui.profile.ProfileActivity;
import com.garvenor.dornet.ui.profile.edit.EditProfileActivity;
import com.garvenor.dornet.ui.profile.favourites.MyFavouritesActivity;
import com.garvenor.dornet.ui.profile.reviews.MyReviewsActivity;
import com.garvenor.dornet.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its nested classes are static, so they reach these private provider fields
 * through the appComponent reference they are handed, not through an implicit outer instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference, so code in this class passes the root to nested classes through the same kind
   * of field they use among themselves.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Together with the bonus DAO, bonus mapper, report DAO and data mapper providers below, this
   * feeds BonusRepository_Factory in each CanteensActivity subcomponent. All five must be assigned
   * before such a subcomponent is built.
   */
  private Provider<Api> provideApi$app_releaseProvider;

  private Provider<BonusDao> provideBonusDao$app_releaseProvider;

  private Provider<BonusMapper> bonusMapperProvider;

  private Provider<DataDao> provideReportDao$app_releaseProvider;

  private Provider<DataMapper> dataMapperProvider;

  private Provider<ListRepository> provideListRepository$app_releaseProvider;

  /**
   * Builds subcomponents for the canteen ListFragment in ui.bonus.canteen. It is one of two
   * list-fragment factories; the other serves the ListFragment in ui.list.listfragment.
   */
  private static final class AM_LCF4_ListFragmentSubcomponentFactory implements ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    /**
     * Private and created only by the activity subcomponent's provider, which hands over both
     * parent levels so the child can reach bindings of the root and of this activity.
     */
    private AM_LCF4_ListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_ListCanteenFragment.ListFragmentSubcomponent create(ListFragment instance) {
      // A null fragment fails here with NullPointerException before any child subcomponent is
      // built.
      Preconditions.checkNotNull(instance);
      return new AM_LCF4_ListFragmentSubcomponentImpl(appComponent, canteensActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Builds subcomponents for the MapFragment from ui.list.mapfragment, not for MapCanteenFragment,
   * which has its own factory provider.
   */
  private static final class AM_MF4_MapFragmentSubcomponentFactory implements ActivityModule_MapFragment.MapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_MF4_MapFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_MapFragment.MapFragmentSubcomponent create(MapFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AM_MF4_MapFragmentSubcomponentImpl(appComponent, canteensActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Builds subcomponents for PointListFragment, which is registered under PointListFragment.class
   * in the injector map below.
   */
  private static final class AM_PF4_PointListFragmentSubcomponentFactory implements ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_PF4_PointListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_PointlistFragment.PointListFragmentSubcomponent create(PointListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AM_PF4_PointListFragmentSubcomponentImpl(appComponent, canteensActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Activity-level subcomponent, one per CanteensActivity passed to the root's factory. It owns
   * providers for the dialogs and fragments the activity hosts and a presenter scoped to this
   * instance.
   */
  private static final class CanteensActivitySubcomponentImpl implements AppModule_CanteensActivity.CanteensActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * Self-reference passed into every child factory so children see this exact subcomponent and,
     * through it, its memoized presenter.
     */
    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl = this;

    /**
     * Each factory provider below returns a new factory object on every get; nothing in this class
     * caches them.
     */
    private Provider<ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory> ratingDialogSubcomponentFactoryProvider;

    private Provider<ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory> claimDialogSubcomponentFactoryProvider;

    private Provider<ActivityModule_ListFragment.ListFragmentSubcomponent.Factory> listFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory> pointListFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_MapFragment.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory> listFragmentSubcomponentFactoryProvider2;

    private Provider<ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory> mapCanteenFragmentSubcomponentFactoryProvider;

    /**
     * Unscoped, so each get yields a new repository; the presenter provider's memoization is what
     * keeps the chain from running more than once.
     */
    private Provider<BonusRepository> bonusRepositoryProvider;

    private Provider<BonusInteractor> bonusInteractorProvider;

    /**
     * Wrapped in DoubleCheck during initialize, so every get on this subcomponent returns the same
     * CanteensPresenter.
     */
    private Provider<CanteensPresenter> canteensPresenterProvider;

    private Provider<ListInteractor> listInteractorProvider;

    private Provider<ListPresenter> listPresenterProvider;

    /**
     * Construction runs initialize at once, so every provider field is set before inject can be
     * called.
     */
    private CanteensActivitySubcomponentImpl(DaggerAppComponent appComponent,
        CanteensActivity canteensActivityParam) {
      this.appComponent = appComponent;

      initialize(canteensActivityParam);

    }

    // Injector factories keyed by the activity, fragment or dialog class they inject.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Holds 52 entries. The first 45 are activity factories read from the root component, and
      // the last 7 come from this subcomponent for RatingDialog, ClaimDialog and five fragments.
      // Keys are Class objects, so the two ListFragment classes and the two MapActivity classes
      // stay distinct by package. The raw Provider casts let differently typed factory providers
      // share one value type. The map is rebuilt on every call.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(52).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(com.garvenor.dornet.ui.map.MapActivity.class, (Provider) appComponent.mapActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(DetailActivity.class, (Provider) appComponent.detailActivitySubcomponentFactoryProvider).put(BonusActivity.class, (Provider) appComponent.bonusActivitySubcomponentFactoryProvider).put(ActiveBonusActivity.class, (Provider) appComponent.activeBonusActivitySubcomponentFactoryProvider).put(QrActivity.class, (Provider) appComponent.qrActivitySubcomponentFactoryProvider).put(AutoActivity.class, (Provider) appComponent.autoActivitySubcomponentFactoryProvider).put(AgreementActivity.class, (Provider) appComponent.agreementActivitySubcomponentFactoryProvider).put(ListActivity.class, (Provider) appComponent.listActivitySubcomponentFactoryProvider).put(ListWithoutRouteActivity.class, (Provider) appComponent.listWithoutRouteActivitySubcomponentFactoryProvider).put(SignUpActivity.class, (Provider) appComponent.signUpActivitySubcomponentFactoryProvider).put(HistoryServiceActivity.class, (Provider) appComponent.historyServiceActivitySubcomponentFactoryProvider).put(HistoryDetailActivity.class, (Provider) appComponent.historyDetailActivitySubcomponentFactoryProvider).put(OfferPointActivity.class, (Provider) appComponent.offerPointActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) appComponent.signInActivitySubcomponentFactoryProvider).put(CanteensActivity.class, (Provider) appComponent.canteensActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) appComponent.profileActivitySubcomponentFactoryProvider).put(PartnerActivityDetail.class, (Provider) appComponent.partnerActivityDetailSubcomponentFactoryProvider).put(EditProfileActivity.class, (Provider) appComponent.editProfileActivitySubcomponentFactoryProvider).put(MyReviewsActivity.class, (Provider) appComponent.myReviewsActivitySubcomponentFactoryProvider).put(MyFavouritesActivity.class, (Provider) appComponent.myFavouritesActivitySubcomponentFactoryProvider).put(ClientActivity.class, (Provider) appComponent.clientActivitySubcomponentFactoryProvider).put(ClientProfileActivity.class, (Provider) appComponent.clientProfileActivitySubcomponentFactoryProvider).put(DocsActivity.class, (Provider) appComponent.docsActivitySubcomponentFactoryProvider).put(MyDocsActivity.class, (Provider) appComponent.myDocsActivitySubcomponentFactoryProvider).put(MyPaysActivity.class, (Provider) appComponent.myPaysActivitySubcomponentFactoryProvider).put(MyActsActivity.class, (Provider) appComponent.myActsActivitySubcomponentFactoryProvider).put(OrderListActivity.class, (Provider) appComponent.orderListActivitySubcomponentFactoryProvider).put(OrderDetail.class, (Provider) appComponent.orderDetailSubcomponentFactoryProvider).put(CarsActivity.class, (Provider) appComponent.carsActivitySubcomponentFactoryProvider).put(CarDetailActivity.class, (Provider) appComponent.carDetailActivitySubcomponentFactoryProvider).put(UserActivity.class, (Provider) appComponent.userActivitySubcomponentFactoryProvider).put(UserDetail.class, (Provider) appComponent.userDetailSubcomponentFactoryProvider).put(MapActivity.class, (Provider) appComponent.mapActivitySubcomponentFactoryProvider2).put(VehicleGroupActivity.class, (Provider) appComponent.vehicleGroupActivitySubcomponentFactoryProvider).put(AddVehicleGroupActivity.class, (Provider) appComponent.addVehicleGroupActivitySubcomponentFactoryProvider).put(MailAddressActivity.class, (Provider) appComponent.mailAddressActivitySubcomponentFactoryProvider).put(MailBoxesActvity.class, (Provider) appComponent.mailBoxesActvitySubcomponentFactoryProvider).put(AddVehicleActivity.class, (Provider) appComponent.addVehicleActivitySubcomponentFactoryProvider).put(UnConfirmedOrderListActivity.class, (Provider) appComponent.unConfirmedOrderListActivitySubcomponentFactoryProvider).put(TireInfoActivity.class, (Provider) appComponent.tireInfoActivitySubcomponentFactoryProvider).put(ServiceCarDetail.class, (Provider) appComponent.serviceCarDetailSubcomponentFactoryProvider).put(FilterActivity.class, (Provider) appComponent.filterActivitySubcomponentFactoryProvider).put(RequestActActivity.class, (Provider) appComponent.requestActActivitySubcomponentFactoryProvider).put(RatingDialog.class, (Provider) ratingDialogSubcomponentFactoryProvider).put(ClaimDialog.class, (Provider) claimDialogSubcomponentFactoryProvider).put(com.garvenor.dornet.ui.list.listfragment.ListFragment.class, (Provider) listFragmentSubcomponentFactoryProvider).put(PointListFragment.class, (Provider) pointListFragmentSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mapFragmentSubcomponentFactoryProvider).put(ListFragment.class, (Provider) listFragmentSubcomponentFactoryProvider2).put(MapCanteenFragment.class, (Provider) mapCanteenFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Returns a new dispatcher each time. It is called once per inject, so each injected activity
     * receives its own instance over a newly built map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second argument is the string-keyed map. It is left empty because every binding here
      // is keyed by class.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Order matters here because each factory create stores the provider object passed in at that
     * moment. bonusRepositoryProvider must be assigned before bonusInteractorProvider, and that
     * before the presenter provider; otherwise a null would be captured and fail only when get is
     * called.
     */
    private void initialize(final CanteensActivity canteensActivityParam) {
      // These anonymous providers defer creating each child factory until get is called. Each call
      // returns a fresh factory that holds the root and this subcomponent.
      this.ratingDialogSubcomponentFactoryProvider = new Provider<ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory>() {
        @Override
        public ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory get() {
          return new AM_RD4_RatingDialogSubcomponentFactory(appComponent, canteensActivitySubcomponentImpl);
        }
      };
      this.claimDialogSubcomponentFactoryProvider = new Provider<ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory>() {
        @Override
        public ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory get() {
          return new AM_CD4_ClaimDialogSubcomponentFactory(appComponent, canteensActivitySubcomponentImpl);
        }
      };
      this.listFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ListFragment.ListFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ListFragment.ListFragmentSubcomponent.Factory get() {
          return new AM_LF4_ListFragmentSubcomponentFactory(appComponent, canteensActivitySubcomponentImpl);
        }
      };
      this.pointListFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory get() {
          return new AM_PF4_PointListFragmentSubcomponentFactory(appComponent, canteensActivitySubcomponentImpl);
        }
      };
      this.mapFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_MapFragment.MapFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_MapFragment.MapFragmentSubcomponent.Factory get() {
          return new AM_MF4_MapFragmentSubcomponentFactory(appComponent, canteensActivitySubcomponentImpl);
        }
      };
      // The suffix 2 separates the canteen ListFragment factory from
      // listFragmentSubcomponentFactoryProvider, which serves the ListFragment in
      // ui.list.listfragment; both end up in the map under their own class keys.
      this.listFragmentSubcomponentFactoryProvider2 = new Provider<ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory get() {
          return new AM_LCF4_ListFragmentSubcomponentFactory(appComponent, canteensActivitySubcomponentImpl);
        }
      };
      this.mapCanteenFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory get() {
          return new AM_MCF4_MapCanteenFragmentSubcomponentFactory(appComponent, canteensActivitySubcomponentImpl);
        }
      };
      // Reads five root provider fields now, not lazily. A root field still null at this point
      // would be stored as null and surface only when the repository is first requested.
      this.bonusRepositoryProvider = BonusRepository_Factory.create(appComponent.provideApi$app_releaseProvider, appComponent.provideBonusDao$app_releaseProvider, appComponent.bonusMapperProvider, appComponent.provideReportDao$app_releaseProvider, appComponent.dataMapperProvider);
      // Also unscoped: each get wraps a newly created repository in a newly created interactor.
      this.bonusInteractorProvider = BonusInteractor_Factory.create(bonusRepositoryProvider);
      // DoubleCheck memoizes the first result, so the repository and interactor chain above runs
      // once per subcomponent even though those links are unscoped. For example, injecting two
      // times through the same subcomponent hands both calls the same presenter.
      this.canteensPresenterProvider = DoubleCheck.provider(CanteensPresenter_Factory.create(bonusInteractorProvider));
      this.listInteractorProvider = ListInteractor_Factory.create(appComponent.provideListRepository$app_releaseProvider);
      this.listPresenterProvider = DoubleCheck.provider(ListPresenter_Factory.create(listInteractorProvider));
    }

    /**
     * Entry point called with the activity to populate; members are written straight onto it, so
     * it must be non-null.
     */
    @Override
    public void inject(CanteensActivity activity) {
      injectCanteensActivity(activity);
    }

    private CanteensActivity injectCanteensActivity(CanteensActivity instance) {
      // Stores a dispatcher in the activity's fragment injector member. A lookup by a hosted
      // fragment's or dialog's class then picks the matching factory provider from the 52-entry
      // map.
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      // The first get on the DoubleCheck provider builds the presenter through the bonus chain,
      // and later calls return that cached object.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, canteensPresenterProvider.get());
      // inject ignores this return value; the activity is populated in place.
      return instance;
    }
  }
}
