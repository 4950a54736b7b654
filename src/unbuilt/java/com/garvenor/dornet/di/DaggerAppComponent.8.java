/*
 * Builds the object graph that fills activities with their presenters and fragment injectors. The
 * outer component keeps app-wide providers for the API, DAOs, mappers and repositories, and each
 * nested subcomponent serves one activity injection by stacking interactor and presenter providers
 * on top of those. A subcomponent is built with its parent, runs initialize to set up its
 * providers, and only then may inject be called, because injection reads those providers.
 * SignUpActivity gets the app component's fragment injector, while ListWithoutRouteActivity gets
 * its own injector that also knows its fragment and dialog factories.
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
import com.garvenor.dornet.data.auth.AuthRepository;
import com.garvenor.dornet.data.bonus.BonusRepository;
import com.garvenor.dornet.data.bonus.BonusRepository_Factory;
import com.garvenor.dornet.data.database.dao.BonusDao;
import com.garvenor.dornet.data.database.dao.DataDao;
import com.garvenor.dornet.data.database.mapper.BonusMapper;
import com.garvenor.dornet.data.database.mapper.DataMapper;
import com.garvenor.dornet.data.list.ListRepository;
import com.garvenor.dornet.domain.auth.SignUpInteractor;
import com.garvenor.dornet.domain.auth.SignUpInteractor_Factory;
import com.garvenor.dornet.domain.bonus.BonusInteractor;
import com.garvenor.dornet.domain.bonus.BonusInteractor_Factory;
import com.garvenor.dornet.domain.list.ListInteractor;
import com.garvenor.dornet.domain.list.ListInteractor_Factory;
import com.garvenor.dornet.ui.agreement.AgreementActivity;
import com.garvenor.dornet.ui.auth.auto.AutoActivity;
import com.garvenor.dornet.ui.auth.signin.SignInActivity;
import com.garvenor.dornet.ui.auth.signup.SignUpActivity;
import com.garvenor.dornet.ui.auth.signup.SignUpPresenter;
import com.garvenor.dornet.ui.auth.signup.SignUpPresenter_Factory;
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

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * App-wide providers that the nested subcomponents read when they build their chains. A
   * subcomponent's initialize copies the provider reference it finds at that moment into a
   * factory, so these fields must be set before any subcomponent is constructed; a later
   * reassignment would not reach factories already built.
   */
  private Provider<BonusMapper> bonusMapperProvider;

  private Provider<DataMapper> dataMapperProvider;

  private Provider<Api> provideApi$app_releaseProvider;

  private Provider<AuthRepository> provideAuthRepository$app_releaseProvider;

  private Provider<BonusDao> provideBonusDao$app_releaseProvider;

  private Provider<ListRepository> provideListRepository$app_releaseProvider;

  /**
   * Supplies the DataDao that BonusRepository receives as its fourth argument, next to
   * dataMapperProvider.
   */
  private Provider<DataDao> provideReportDao$app_releaseProvider;

  private final DaggerAppComponent appComponent = this;

  /**
   * One graph per SignUpActivity injection: a presenter provider stacked on an interactor provider
   * that draws on the app's auth repository provider.
   */
  private static final class SignUpActivitySubcomponentImpl
      implements AppModule_SignUpActivity.SignUpActivitySubcomponent {
    /**
     * Not wrapped in DoubleCheck, so each get makes a new interactor. In practice it is asked once
     * per subcomponent, when the cached presenter is first created.
     */
    private Provider<SignUpInteractor> signUpInteractorProvider;

    private Provider<SignUpPresenter> signUpPresenterProvider;

    private final SignUpActivitySubcomponentImpl signUpActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The parent reference must be stored before initialize runs, because initialize reads
     * provideAuthRepository$app_releaseProvider through appComponent. Reversing the two lines
     * would throw a NullPointerException.
     */
    private SignUpActivitySubcomponentImpl(DaggerAppComponent appComponent, SignUpActivity activityParam) {
      this.appComponent = appComponent;
      initialize(activityParam);
    }

    private void initialize(final SignUpActivity activityParam) {
      // The inner assignment stores the interactor provider and passes it to the presenter factory
      // in one expression. DoubleCheck memoizes the result: the first get creates SignUpPresenter,
      // and every later get on this subcomponent returns that same instance.
      this.signUpPresenterProvider = DoubleCheck.provider(SignUpPresenter_Factory.create(this.signUpInteractorProvider = SignUpInteractor_Factory.create(appComponent.provideAuthRepository$app_releaseProvider)));
    }

    /**
     * Entry point for the activity. It delegates so that the member writes stay in one place.
     */
    @Override
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    /**
     * Writes the two members that AbstractBaseActivity_MembersInjector handles and returns the
     * same instance it received.
     */
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      // The injector comes from the app component, so fragments attached to SignUpActivity are
      // resolved against the app-level map rather than a subcomponent-specific one.
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, signUpPresenterProvider.get());
      return instance;
    }
  }

  /**
   * One graph per ListWithoutRouteActivity injection. It holds two presenter chains, list and
   * canteens, plus six factory providers for the dialogs and fragments this activity hosts, each
   * tied to this subcomponent as parent.
   */
  private static final class ListWithoutRouteActivitySubcomponentImpl
      implements AppModule_ListWithoutRoadActivity.ListWithoutRouteActivitySubcomponent {
    private Provider<BonusInteractor> bonusInteractorProvider;

    private Provider<BonusRepository> bonusRepositoryProvider;

    /**
     * Built in initialize but not written into the activity, which receives listPresenterProvider.
     * It stays reachable from the child subcomponents, which are handed this instance.
     */
    private Provider<CanteensPresenter> canteensPresenterProvider;

    /**
     * The factory providers below are filled by anonymous Provider classes in initialize and are
     * null until it runs.
     */
    private Provider<ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory> claimDialogSubcomponentFactoryProvider;

    private Provider<ActivityModule_ListFragment.ListFragmentSubcomponent.Factory> listFragmentSubcomponentFactoryProvider;

    /**
     * The 2 suffix keeps this apart from listFragmentSubcomponentFactoryProvider. This one serves
     * the ListFragment in ui.bonus.canteen, the other the one in ui.list.listfragment.
     */
    private Provider<ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory> listFragmentSubcomponentFactoryProvider2;

    private Provider<ListInteractor> listInteractorProvider;

    private Provider<ListPresenter> listPresenterProvider;

    private Provider<ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory> mapCanteenFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_MapFragment.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory> pointListFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory> ratingDialogSubcomponentFactoryProvider;

    /**
     * Passed to every child factory as its parent, so dialog and fragment subcomponents can reach
     * this activity's providers.
     */
    private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * As in SignUpActivitySubcomponentImpl, appComponent is assigned first because initialize
     * reads its provider fields.
     */
    private ListWithoutRouteActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ListWithoutRouteActivity activityParam) {
      this.appComponent = appComponent;
      initialize(activityParam);
    }

    // Activity factories come from the app component, fragment and dialog factories from this subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The capacity of 52 matches the entries: 45 activity classes from the app component plus 7
      // dialog and fragment classes from this subcomponent. Keys are Class objects, so the two
      // ListFragment types and the two MapActivity types sit under separate keys even though their
      // simple names match. The fields are read at call time, so calling this before initialize
      // would store null providers for the last seven keys.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(52)
          .put(MainActivity.class, appComponent.mainActivitySubcomponentFactoryProvider)
          .put(com.garvenor.dornet.ui.map.MapActivity.class, appComponent.mapActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, appComponent.splashActivitySubcomponentFactoryProvider)
          .put(DetailActivity.class, appComponent.detailActivitySubcomponentFactoryProvider)
          .put(BonusActivity.class, appComponent.bonusActivitySubcomponentFactoryProvider)
          .put(ActiveBonusActivity.class, appComponent.activeBonusActivitySubcomponentFactoryProvider)
          .put(QrActivity.class, appComponent.qrActivitySubcomponentFactoryProvider)
          .put(AutoActivity.class, appComponent.autoActivitySubcomponentFactoryProvider)
          .put(AgreementActivity.class, appComponent.agreementActivitySubcomponentFactoryProvider)
          .put(ListActivity.class, appComponent.listActivitySubcomponentFactoryProvider)
          .put(ListWithoutRouteActivity.class, appComponent.listWithoutRouteActivitySubcomponentFactoryProvider)
          .put(SignUpActivity.class, appComponent.signUpActivitySubcomponentFactoryProvider)
          .put(HistoryServiceActivity.class, appComponent.historyServiceActivitySubcomponentFactoryProvider)
          .put(HistoryDetailActivity.class, appComponent.historyDetailActivitySubcomponentFactoryProvider)
          .put(OfferPointActivity.class, appComponent.offerPointActivitySubcomponentFactoryProvider)
          .put(SignInActivity.class, appComponent.signInActivitySubcomponentFactoryProvider)
          .put(CanteensActivity.class, appComponent.canteensActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, appComponent.profileActivitySubcomponentFactoryProvider)
          .put(PartnerActivityDetail.class, appComponent.partnerActivityDetailSubcomponentFactoryProvider)
          .put(EditProfileActivity.class, appComponent.editProfileActivitySubcomponentFactoryProvider)
          .put(MyReviewsActivity.class, appComponent.myReviewsActivitySubcomponentFactoryProvider)
          .put(MyFavouritesActivity.class, appComponent.myFavouritesActivitySubcomponentFactoryProvider)
          .put(ClientActivity.class, appComponent.clientActivitySubcomponentFactoryProvider)
          .put(ClientProfileActivity.class, appComponent.clientProfileActivitySubcomponentFactoryProvider)
          .put(DocsActivity.class, appComponent.docsActivitySubcomponentFactoryProvider)
          .put(MyDocsActivity.class, appComponent.myDocsActivitySubcomponentFactoryProvider)
          .put(MyPaysActivity.class, appComponent.myPaysActivitySubcomponentFactoryProvider)
          .put(MyActsActivity.class, appComponent.myActsActivitySubcomponentFactoryProvider)
          .put(OrderListActivity.class, appComponent.orderListActivitySubcomponentFactoryProvider)
          .put(OrderDetail.class, appComponent.orderDetailSubcomponentFactoryProvider)
          .put(CarsActivity.class, appComponent.carsActivitySubcomponentFactoryProvider)
          .put(CarDetailActivity.class, appComponent.carDetailActivitySubcomponentFactoryProvider)
          .put(UserActivity.class, appComponent.userActivitySubcomponentFactoryProvider)
          .put(UserDetail.class, appComponent.userDetailSubcomponentFactoryProvider)
          .put(MapActivity.class, appComponent.mapActivitySubcomponentFactoryProvider2)
          .put(VehicleGroupActivity.class, appComponent.vehicleGroupActivitySubcomponentFactoryProvider)
          .put(AddVehicleGroupActivity.class, appComponent.addVehicleGroupActivitySubcomponentFactoryProvider)
          .put(MailAddressActivity.class, appComponent.mailAddressActivitySubcomponentFactoryProvider)
          .put(MailBoxesActvity.class, appComponent.mailBoxesActvitySubcomponentFactoryProvider)
          .put(AddVehicleActivity.class, appComponent.addVehicleActivitySubcomponentFactoryProvider)
          .put(UnConfirmedOrderListActivity.class, appComponent.unConfirmedOrderListActivitySubcomponentFactoryProvider)
          .put(TireInfoActivity.class, appComponent.tireInfoActivitySubcomponentFactoryProvider)
          .put(ServiceCarDetail.class, appComponent.serviceCarDetailSubcomponentFactoryProvider)
          .put(FilterActivity.class, appComponent.filterActivitySubcomponentFactoryProvider)
          .put(RequestActActivity.class, appComponent.requestActActivitySubcomponentFactoryProvider)
          .put(RatingDialog.class, ratingDialogSubcomponentFactoryProvider)
          .put(ClaimDialog.class, claimDialogSubcomponentFactoryProvider)
          .put(com.garvenor.dornet.ui.list.listfragment.ListFragment.class, listFragmentSubcomponentFactoryProvider)
          .put(PointListFragment.class, pointListFragmentSubcomponentFactoryProvider)
          .put(MapFragment.class, mapFragmentSubcomponentFactoryProvider)
          .put(ListFragment.class, listFragmentSubcomponentFactoryProvider2)
          .put(MapCanteenFragment.class, mapCanteenFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds a new injector, with a freshly built map, on every call. The second, empty map means
     * no factories are registered by class name, so a fragment or dialog whose class is not a key
     * in the first map cannot be injected through this injector.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * The six factory providers are lazy. Nothing is constructed until a fragment or dialog asks
     * for injection, and each get then returns a new factory bound to the app component and this
     * subcomponent. The presenter chains follow and do not depend on the factories, so their
     * relative order is free.
     */
    private void initialize(final ListWithoutRouteActivity activityParam) {
      this.ratingDialogSubcomponentFactoryProvider = new Provider<ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory>() {
        @Override
        public ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory get() {
          // Each child factory takes both the root component and this subcomponent, so the child
          // subcomponent it creates can draw on app-wide bindings as well as this activity's.
          return new AM_RD3_RatingDialogSubcomponentFactory(ListWithoutRouteActivitySubcomponentImpl.this.appComponent, ListWithoutRouteActivitySubcomponentImpl.this.listWithoutRouteActivitySubcomponentImpl);
        }
      };
      this.claimDialogSubcomponentFactoryProvider = new Provider<ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory>() {
        @Override
        public ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory get() {
          return new AM_CD3_ClaimDialogSubcomponentFactory(ListWithoutRouteActivitySubcomponentImpl.this.appComponent, ListWithoutRouteActivitySubcomponentImpl.this.listWithoutRouteActivitySubcomponentImpl);
        }
      };
      this.listFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ListFragment.ListFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ListFragment.ListFragmentSubcomponent.Factory get() {
          return new AM_LF3_ListFragmentSubcomponentFactory(ListWithoutRouteActivitySubcomponentImpl.this.appComponent, ListWithoutRouteActivitySubcomponentImpl.this.listWithoutRouteActivitySubcomponentImpl);
        }
      };
      this.pointListFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory get() {
          return new AM_PF3_PointListFragmentSubcomponentFactory(ListWithoutRouteActivitySubcomponentImpl.this.appComponent, ListWithoutRouteActivitySubcomponentImpl.this.listWithoutRouteActivitySubcomponentImpl);
        }
      };
      this.mapFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_MapFragment.MapFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_MapFragment.MapFragmentSubcomponent.Factory get() {
          return new AM_MF3_MapFragmentSubcomponentFactory(ListWithoutRouteActivitySubcomponentImpl.this.appComponent, ListWithoutRouteActivitySubcomponentImpl.this.listWithoutRouteActivitySubcomponentImpl);
        }
      };
      this.listFragmentSubcomponentFactoryProvider2 = new Provider<ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory get() {
          return new AM_LCF3_ListFragmentSubcomponentFactory(ListWithoutRouteActivitySubcomponentImpl.this.appComponent, ListWithoutRouteActivitySubcomponentImpl.this.listWithoutRouteActivitySubcomponentImpl);
        }
      };
      this.mapCanteenFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory get() {
          return new AM_MCF3_MapCanteenFragmentSubcomponentFactory(ListWithoutRouteActivitySubcomponentImpl.this.appComponent, ListWithoutRouteActivitySubcomponentImpl.this.listWithoutRouteActivitySubcomponentImpl);
        }
      };
      // The chain runs ListPresenter from ListInteractor from the app's list repository. Only the
      // presenter is memoized, so repeated gets within this subcomponent return one ListPresenter,
      // while a new subcomponent for another activity instance gets its own.
      this.listPresenterProvider = DoubleCheck.provider(ListPresenter_Factory.create(this.listInteractorProvider = ListInteractor_Factory.create(appComponent.provideListRepository$app_releaseProvider)));
      // BonusRepository_Factory receives five app providers in a fixed order: API, bonus DAO,
      // bonus mapper, report DAO and data mapper. The argument order must match that factory's
      // parameters. BonusRepository and BonusInteractor are unscoped, so only CanteensPresenter is
      // cached.
      this.canteensPresenterProvider = DoubleCheck.provider(CanteensPresenter_Factory.create(this.bonusInteractorProvider = BonusInteractor_Factory.create(this.bonusRepositoryProvider = BonusRepository_Factory.create(appComponent.provideApi$app_releaseProvider, appComponent.provideBonusDao$app_releaseProvider, appComponent.bonusMapperProvider, appComponent.provideReportDao$app_releaseProvider, appComponent.dataMapperProvider))));
    }

    /**
     * Entry point for the activity. It delegates to the method that writes the members.
     */
    @Override
    public void inject(ListWithoutRouteActivity activity) {
      injectListWithoutRouteActivity(activity);
    }

    /**
     * Unlike the sign-up path, the fragment injector here comes from this subcomponent. Fragments
     * and dialogs hosted in ListWithoutRouteActivity therefore resolve against its own factories
     * as well as the app-level activity factories.
     */
    private ListWithoutRouteActivity injectListWithoutRouteActivity(ListWithoutRouteActivity instance) {
      // A new DispatchingAndroidInjector is built for each injection. It must run after
      // initialize, which has already happened by the time the constructor returns.
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      // The DoubleCheck-wrapped provider returns the same ListPresenter for every get on this
      // subcomponent.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, listPresenterProvider.get());
      return instance;
    }
  }
}
