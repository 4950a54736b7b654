/*
 * Wires the app's screens to their dependencies through one application-wide component and a child
 * component per screen. The top-level object holds shared providers for the API client, DAOs and
 * mappers. A per-screen factory first rejects a null screen, then builds a child component that
 * reads those shared providers. The child chains repository, interactor and presenter providers
 * and then injects into the screen. The child components take the shared providers when they are
 * built, so the shared fields must be filled before any factory's create runs.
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
import com.garvenor.dornet.data.detail.DetailRepository;
import com.garvenor.dornet.domain.bonus.BonusInteractor;
import com.garvenor.dornet.domain.bonus.BonusInteractor_Factory;
import com.garvenor.dornet.domain.detail.DetailInteractor;
import com.garvenor.dornet.domain.list.ListInteractor;
import com.garvenor.dornet.ui.agreement.AgreementActivity;
import com.garvenor.dornet.ui.auth.auto.AutoActivity;
import com.garvenor.dornet.ui.auth.signin.SignInActivity;
import com.garvenor.dornet.ui.auth.signup.SignUpActivity;
import com.garvenor.dornet.ui.auth.signup.partners.detail.PartnerActivityDetail;
import com.garvenor.dornet.ui.bonus.BonusActivity;
import com.garvenor.dornet.ui.bonus.BonusPresenter;
import com.garvenor.dornet.ui.bonus.BonusPresenter_Factory;
import com.garvenor.dornet.ui.bonus.activebonus.ActiveBonusActivity;
import com.garvenor.dornet.ui.bonus.canteen.CanteensActivity;
import com.garvenor.dornet.ui.bonus.canteen.CanteensPresenter;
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
import com.garvenor.dornet.ui.detail.DetailPresenter;
import com.garvenor.dornet.ui.detail.claim.ClaimDialog;
import com.garvenor.dornet.ui.detail.rating.RatingDialog;
import com.garvenor.dornet.ui.historyService.HistoryServiceActivity;
import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity;
import com.garvenor.dornet.ui.list.ListActivity;
import com.garvenor.dornet.ui.list.ListPresenter;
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

public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by every child component: passed as a provider into BonusRepository_Factory and read
   * directly by the detail screen's repository.
   */
  private Provider<Api> provideApi$app_releaseProvider;

  private Provider<BonusMapper> bonusMapperProvider;

  private Provider<BonusDao> provideBonusDao$app_releaseProvider;

  private Provider<DataMapper> dataMapperProvider;

  /**
   * Passed as a DataDao provider to both the bonus repository chain and the detail repository,
   * together with dataMapperProvider.
   */
  private Provider<DataDao> provideReportDao$app_releaseProvider;

  /**
   * Self-reference handed to the static nested factories and child components, which cannot reach
   * the outer instance implicitly.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Child component created once per BonusActivity by BonusActivitySubcomponentFactory. It owns
   * the bonus presenter chain and uses the parent's shared providers.
   */
  private static final class BonusActivitySubcomponentImpl
      implements AppModule_BonusActivity.BonusActivitySubcomponent {
    /**
     * Cached through DoubleCheck in initialize, so every get on this child component returns the
     * same presenter.
     */
    private Provider<BonusPresenter> bonusPresenterProvider;

    /**
     * Not wrapped in DoubleCheck, so unlike the presenter it is not cached by this child
     * component.
     */
    private Provider<BonusInteractor> bonusInteractorProvider;

    private Provider<BonusRepository> bonusRepositoryProvider;

    private final BonusActivitySubcomponentImpl bonusActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The component must be assigned before initialize runs, because initialize reads the parent's
     * provider fields through it. In the reverse order it would dereference a null appComponent.
     */
    private BonusActivitySubcomponentImpl(DaggerAppComponent appComponent,
        BonusActivity bonusActivityArg) {
      this.appComponent = appComponent;
      initialize(bonusActivityArg);
    }

    private void initialize(final BonusActivity bonusActivityArg) {
      // Only Provider objects are captured here, not values. Nothing is built until the presenter
      // is first requested, and then the API, DAO and mapper instances are drawn from the parent's
      // providers.
      this.bonusRepositoryProvider = BonusRepository_Factory.create(appComponent.provideApi$app_releaseProvider, appComponent.provideBonusDao$app_releaseProvider, appComponent.bonusMapperProvider, appComponent.provideReportDao$app_releaseProvider, appComponent.dataMapperProvider);
      // The interactor provider depends on the repository provider, so asking for an interactor
      // pulls a repository through the chain above.
      this.bonusInteractorProvider = BonusInteractor_Factory.create(bonusRepositoryProvider);
      // The first get builds presenter, then interactor, then repository. Later gets return that
      // same presenter for as long as this child component lives.
      this.bonusPresenterProvider = DoubleCheck.provider(BonusPresenter_Factory.create(bonusInteractorProvider));
    }

    @Override
    public void inject(BonusActivity arg0) {
      injectBonusActivity(arg0);
    }

    /**
     * Fills the two members the base activity declares and returns the same instance it was given.
     */
    private BonusActivity injectBonusActivity(BonusActivity instance) {
      // The fragment injector comes from the parent component, so fragments inside BonusActivity
      // are resolved through the app-level injector map.
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // On the first injection this get creates the whole presenter chain. Each later call returns
      // the cached presenter.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, bonusPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child component for DetailActivity. Besides the detail chain, it holds factory providers for
   * the dialogs and fragments that are resolved through its own injector map.
   */
  private static final class DetailActivitySubcomponentImpl
      implements AppModule_DetailActivity.DetailActivitySubcomponent {
    /**
     * Presenter, interactor and repository providers for the detail screen itself.
     */
    private Provider<DetailPresenter> detailPresenterProvider;

    private Provider<DetailInteractor> detailInteractorProvider;

    private Provider<DetailRepository> detailRepositoryProvider;

    /**
     * List and canteen presenters and their interactors and repositories are also held here, for
     * the fragments this child component can inject.
     */
    private Provider<ListPresenter> listPresenterProvider;

    private Provider<CanteensPresenter> canteensPresenterProvider;

    private Provider<ListInteractor> listInteractorProvider;

    private Provider<BonusRepository> bonusRepositoryProvider;

    private Provider<BonusInteractor> bonusInteractorProvider;

    /**
     * These seven factory providers are the local entries that
     * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf adds on top of the parent's activity
     * factories.
     */
    private Provider<ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory> claimDialogSubcomponentFactoryProvider;

    private Provider<ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory> ratingDialogSubcomponentFactoryProvider;

    private Provider<ActivityModule_ListFragment.ListFragmentSubcomponent.Factory> listFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory> pointListFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_MapFragment.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    /**
     * The suffix 2 separates two distinct ListFragment classes. The map below binds
     * ui.list.listfragment.ListFragment to listFragmentSubcomponentFactoryProvider and the canteen
     * ListFragment to this one.
     */
    private Provider<ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory> listFragmentSubcomponentFactoryProvider2;

    private Provider<ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory> mapCanteenFragmentSubcomponentFactoryProvider;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * As in the bonus child component, appComponent must be set before initialize uses it.
     */
    private DetailActivitySubcomponentImpl(DaggerAppComponent appComponent,
        DetailActivity detailActivityArg) {
      this.appComponent = appComponent;
      initialize(detailActivityArg);
    }

    /**
     * Builds a fresh class-to-factory map on every call. The presize of 52 equals the 45
     * parent-level activity entries plus the 7 local dialog and fragment entries. Adding or
     * removing a put should keep that figure in step. Two MapActivity classes appear, ui.map and
     * ui.client.map, and they stay separate because keys are Class objects, not simple names.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(52).put(MainActivity.class, appComponent.mainActivitySubcomponentFactoryProvider).put(com.garvenor.dornet.ui.map.MapActivity.class, appComponent.mapActivitySubcomponentFactoryProvider).put(SplashActivity.class, appComponent.splashActivitySubcomponentFactoryProvider).put(DetailActivity.class, appComponent.detailActivitySubcomponentFactoryProvider).put(BonusActivity.class, appComponent.bonusActivitySubcomponentFactoryProvider).put(ActiveBonusActivity.class, appComponent.activeBonusActivitySubcomponentFactoryProvider).put(QrActivity.class, appComponent.qrActivitySubcomponentFactoryProvider).put(AutoActivity.class, appComponent.autoActivitySubcomponentFactoryProvider).put(AgreementActivity.class, appComponent.agreementActivitySubcomponentFactoryProvider).put(ListActivity.class, appComponent.listActivitySubcomponentFactoryProvider).put(ListWithoutRouteActivity.class, appComponent.listWithoutRouteActivitySubcomponentFactoryProvider).put(SignUpActivity.class, appComponent.signUpActivitySubcomponentFactoryProvider).put(HistoryServiceActivity.class, appComponent.historyServiceActivitySubcomponentFactoryProvider).put(HistoryDetailActivity.class, appComponent.historyDetailActivitySubcomponentFactoryProvider).put(OfferPointActivity.class, appComponent.offerPointActivitySubcomponentFactoryProvider).put(SignInActivity.class, appComponent.signInActivitySubcomponentFactoryProvider).put(CanteensActivity.class, appComponent.canteensActivitySubcomponentFactoryProvider).put(ProfileActivity.class, appComponent.profileActivitySubcomponentFactoryProvider).put(PartnerActivityDetail.class, appComponent.partnerActivityDetailSubcomponentFactoryProvider).put(EditProfileActivity.class, appComponent.editProfileActivitySubcomponentFactoryProvider).put(MyReviewsActivity.class, appComponent.myReviewsActivitySubcomponentFactoryProvider).put(MyFavouritesActivity.class, appComponent.myFavouritesActivitySubcomponentFactoryProvider).put(ClientActivity.class, appComponent.clientActivitySubcomponentFactoryProvider).put(ClientProfileActivity.class, appComponent.clientProfileActivitySubcomponentFactoryProvider).put(DocsActivity.class, appComponent.docsActivitySubcomponentFactoryProvider).put(MyDocsActivity.class, appComponent.myDocsActivitySubcomponentFactoryProvider).put(MyPaysActivity.class, appComponent.myPaysActivitySubcomponentFactoryProvider).put(MyActsActivity.class, appComponent.myActsActivitySubcomponentFactoryProvider).put(OrderListActivity.class, appComponent.orderListActivitySubcomponentFactoryProvider).put(OrderDetail.class, appComponent.orderDetailSubcomponentFactoryProvider).put(CarsActivity.class, appComponent.carsActivitySubcomponentFactoryProvider).put(CarDetailActivity.class, appComponent.carDetailActivitySubcomponentFactoryProvider).put(UserActivity.class, appComponent.userActivitySubcomponentFactoryProvider).put(UserDetail.class, appComponent.userDetailSubcomponentFactoryProvider).put(MapActivity.class, appComponent.mapActivitySubcomponentFactoryProvider2).put(VehicleGroupActivity.class, appComponent.vehicleGroupActivitySubcomponentFactoryProvider).put(AddVehicleGroupActivity.class, appComponent.addVehicleGroupActivitySubcomponentFactoryProvider).put(MailAddressActivity.class, appComponent.mailAddressActivitySubcomponentFactoryProvider).put(MailBoxesActvity.class, appComponent.mailBoxesActvitySubcomponentFactoryProvider).put(AddVehicleActivity.class, appComponent.addVehicleActivitySubcomponentFactoryProvider).put(UnConfirmedOrderListActivity.class, appComponent.unConfirmedOrderListActivitySubcomponentFactoryProvider).put(TireInfoActivity.class, appComponent.tireInfoActivitySubcomponentFactoryProvider).put(ServiceCarDetail.class, appComponent.serviceCarDetailSubcomponentFactoryProvider).put(FilterActivity.class, appComponent.filterActivitySubcomponentFactoryProvider).put(RequestActActivity.class, appComponent.requestActActivitySubcomponentFactoryProvider).put(RatingDialog.class, ratingDialogSubcomponentFactoryProvider).put(ClaimDialog.class, claimDialogSubcomponentFactoryProvider).put(com.garvenor.dornet.ui.list.listfragment.ListFragment.class, listFragmentSubcomponentFactoryProvider).put(PointListFragment.class, pointListFragmentSubcomponentFactoryProvider).put(MapFragment.class, mapFragmentSubcomponentFactoryProvider).put(ListFragment.class, listFragmentSubcomponentFactoryProvider2).put(MapCanteenFragment.class, mapCanteenFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Wraps the map above in a new DispatchingAndroidInjector on each call, with an empty
     * string-keyed map. Injecting an object whose class has no entry makes the dispatching
     * injector throw instead of doing nothing.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Builds a new repository on every call from eleven values taken from the parent's providers
     * at that moment. Nothing here caches it.
     */
    private DetailRepository detailRepository() {
      return new DetailRepository(appComponent.provideApi$app_releaseProvider.get(), appComponent.photoMapperProvider.get(), appComponent.reviewMapperProvider.get(), appComponent.serviceMapperProvider.get(), appComponent.provideDescriptionDao$app_releaseProvider.get(), appComponent.descriptionMapperProvider.get(), appComponent.providePhotoDao$app_releaseProvider.get(), appComponent.provideReviewDao$app_releaseProvider.get(), appComponent.provideServiceDao$app_releaseProvider.get(), appComponent.provideReportDao$app_releaseProvider.get(), appComponent.dataMapperProvider.get());
    }

    /**
     * Each call also makes a new repository through detailRepository, so two interactors from this
     * method never share one.
     */
    private DetailInteractor detailInteractor() {
      return new DetailInteractor(detailRepository());
    }
  }

  /**
   * Factory the parent uses to start a detail child component for a given screen instance.
   */
  private static final class DetailActivitySubcomponentFactory
      implements AppModule_DetailActivity.DetailActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DetailActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_DetailActivity.DetailActivitySubcomponent create(DetailActivity detailActivity) {
      // Fails fast with a NullPointerException on a null screen, before any child component or
      // provider chain is built.
      Preconditions.checkNotNull(detailActivity);
      // Each create makes a new child component, so each DetailActivity instance gets its own set
      // of providers.
      return new DetailActivitySubcomponentImpl(appComponent, detailActivity);
    }
  }

  /**
   * Same pattern for BonusActivity: check the argument, then build a child component bound to the
   * parent.
   */
  private static final class BonusActivitySubcomponentFactory
      implements AppModule_BonusActivity.BonusActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BonusActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_BonusActivity.BonusActivitySubcomponent create(BonusActivity bonusActivity) {
      Preconditions.checkNotNull(bonusActivity);
      // Because a new child component comes from each call, the DoubleCheck-cached BonusPresenter
      // is shared within one BonusActivity instance, not across instances.
      return new BonusActivitySubcomponentImpl(appComponent, bonusActivity);
    }
  }

  /**
   * Factory for the active-bonus screen, following the same null check and construction as the
   * factories above.
   */
  private static final class ActiveBonusActivitySubcomponentFactory
      implements AppModule_ActiveBonusActivity.ActiveBonusActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ActiveBonusActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_ActiveBonusActivity.ActiveBonusActivitySubcomponent create(ActiveBonusActivity activeBonusActivity) {
      // A null screen is rejected here, before the child component's constructor runs.
      Preconditions.checkNotNull(activeBonusActivity);
      return new ActiveBonusActivitySubcomponentImpl(appComponent, activeBonusActivity);
    }
  }

  /**
   * Factory for QrActivity. It keeps the parent reference so the child can read the shared
   * providers.
   */
  private static final class QrActivitySubcomponentFactory
      implements AppModule_QrActivity.QrActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private QrActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_QrActivity.QrActivitySubcomponent create(QrActivity qrActivity) {
      // Rejects a null QrActivity before building its child component.
      Preconditions.checkNotNull(qrActivity);
      return new QrActivitySubcomponentImpl(appComponent, qrActivity);
    }
  }

  /**
   * Factory for AutoActivity with the same create contract: non-null argument, new child component
   * per call.
   */
  private static final class AutoActivitySubcomponentFactory
      implements AppModule_AutoActivity.AutoActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AutoActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_AutoActivity.AutoActivitySubcomponent create(AutoActivity autoActivity) {
      // Throws on a null argument, so no child component exists for a missing screen.
      Preconditions.checkNotNull(autoActivity);
      return new AutoActivitySubcomponentImpl(appComponent, autoActivity);
    }
  }

  /**
   * Factory for AgreementActivity. The child it returns is tied to the parent captured at
   * construction.
   */
  private static final class AgreementActivitySubcomponentFactory
      implements AppModule_AgreementActivity.AgreementActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AgreementActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_AgreementActivity.AgreementActivitySubcomponent create(AgreementActivity agreementActivity) {
      // Same precondition as the other factories: a null screen is refused.
      Preconditions.checkNotNull(agreementActivity);
      return new AgreementActivitySubcomponentImpl(appComponent, agreementActivity);
    }
  }

  /**
   * Factory for ListActivity. Each create yields an independent child component.
   */
  private static final class ListActivitySubcomponentFactory
      implements AppModule_ListActivity.ListActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_ListActivity.ListActivitySubcomponent create(ListActivity listActivity) {
      // The null check comes before construction, so a null argument never reaches the child
      // component.
      Preconditions.checkNotNull(listActivity);
      return new ListActivitySubcomponentImpl(appComponent, listActivity);
    }
  }

  /**
   * Factory for ListWithoutRouteActivity, implementing the nested Factory interface declared under
   * AppModule_ListWithoutRoadActivity.
   */
  private static final class ListWithoutRouteActivitySubcomponentFactory
      implements AppModule_ListWithoutRoadActivity.ListWithoutRouteActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ListWithoutRouteActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_ListWithoutRoadActivity.ListWithoutRouteActivitySubcomponent create(ListWithoutRouteActivity listWithoutRouteActivity) {
      // Rejects a null screen.
      Preconditions.checkNotNull(listWithoutRouteActivity);
      // A new child component per call, bound to the shared parent, so the parent's providers must
      // already be set when this runs.
      return new ListWithoutRouteActivitySubcomponentImpl(appComponent, listWithoutRouteActivity);
    }
  }
}
