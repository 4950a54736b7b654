/*
 * Builds the app's object graph with Dagger. The outer component holds providers for the API
 * client, DAOs, mappers and repositories. Each nested class is a subcomponent for one screen: it
 * reads those providers through its appComponent reference, builds a presenter and sets it on the
 * screen passed to inject. The activity subcomponents build their provider chains once in
 * initialize, which the constructor calls, and memoize the presenter with DoubleCheck. The
 * fragment subcomponents take presenters from the canteens activity subcomponent they are created
 * with, while the claim and rating dialogs build repository, interactor and presenter again on
 * every inject.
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
import com.garvenor.dornet.base.AbstractBaseDialogFragment_MembersInjector;
import com.garvenor.dornet.data.api.Api;
import com.garvenor.dornet.data.auth.AuthRepository;
import com.garvenor.dornet.data.database.dao.DataDao;
import com.garvenor.dornet.data.database.dao.DescriptionDao;
import com.garvenor.dornet.data.database.dao.PhotoDao;
import com.garvenor.dornet.data.database.dao.ReviewDao;
import com.garvenor.dornet.data.database.dao.ServiceDao;
import com.garvenor.dornet.data.database.mapper.DataMapper;
import com.garvenor.dornet.data.database.mapper.DescriptionMapper;
import com.garvenor.dornet.data.database.mapper.PhotoMapper;
import com.garvenor.dornet.data.database.mapper.ReviewMapper;
import com.garvenor.dornet.data.database.mapper.ServiceMapper;
import com.garvenor.dornet.data.detail.DetailRepository;
import com.garvenor.dornet.data.history.HistoryRepository;
import com.garvenor.dornet.data.offer.OfferPointRepository;
import com.garvenor.dornet.data.offer.OfferPointRepository_Factory;
import com.garvenor.dornet.data.rating.RatingRepository;
import com.garvenor.dornet.domain.auth.SignInInteractor;
import com.garvenor.dornet.domain.auth.SignInInteractor_Factory;
import com.garvenor.dornet.domain.detail.DetailInteractor;
import com.garvenor.dornet.domain.history.HistoryInteractor;
import com.garvenor.dornet.domain.history.HistoryInteractor_Factory;
import com.garvenor.dornet.domain.offer.OfferPointInteractor;
import com.garvenor.dornet.domain.offer.OfferPointInteractor_Factory;
import com.garvenor.dornet.domain.rating.RatingInteractor;
import com.garvenor.dornet.ui.auth.signin.SignInActivity;
import com.garvenor.dornet.ui.auth.signin.SignInPresenter;
import com.garvenor.dornet.ui.auth.signin.SignInPresenter_Factory;
import com.garvenor.dornet.ui.bonus.canteen.ListFragment;
import com.garvenor.dornet.ui.bonus.canteen.MapCanteenFragment;
import com.garvenor.dornet.ui.detail.claim.ClaimDialog;
import com.garvenor.dornet.ui.detail.claim.ClaimPresenter;
import com.garvenor.dornet.ui.detail.rating.RatingDialog;
import com.garvenor.dornet.ui.detail.rating.RatingPresenter;
import com.garvenor.dornet.ui.historyService.HistoryServiceActivity;
import com.garvenor.dornet.ui.historyService.HistoryServicePresenter;
import com.garvenor.dornet.ui.historyService.HistoryServicePresenter_Factory;
import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity;
import com.garvenor.dornet.ui.list.mapfragment.MapFragment;
import com.garvenor.dornet.ui.listwithoutroads.listpoints.PointListFragment;
import com.garvenor.dornet.ui.offerpoint.OfferPointActivity;
import com.garvenor.dornet.ui.offerpoint.OfferPointPresenter;
import com.garvenor.dornet.ui.offerpoint.OfferPointPresenter_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The nested subcomponents read the private Provider fields below directly, which Java allows for
 * nested classes. Renaming or retyping a field means updating every subcomponent that calls get()
 * on it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The claim dialog's DetailRepository, the rating dialog's RatingRepository and
   * OfferPointRepository_Factory all read this provider.
   */
  private Provider<Api> provideApi$app_releaseProvider;

  /**
   * This provider and the photo, review and description DAO providers are read only by the claim
   * dialog's detailRepository().
   */
  private Provider<ServiceDao> provideServiceDao$app_releaseProvider;

  private Provider<PhotoDao> providePhotoDao$app_releaseProvider;

  private Provider<ReviewDao> provideReviewDao$app_releaseProvider;

  /**
   * It supplies the DataDao handed to DetailRepository, RatingRepository and
   * OfferPointRepository_Factory; the field name does not match the type it provides.
   */
  private Provider<DataDao> provideReportDao$app_releaseProvider;

  /**
   * DataMapper goes both to DetailRepository and, as a provider, to OfferPointRepository_Factory.
   */
  private Provider<DataMapper> dataMapperProvider;

  /**
   * It is used only by the two history activity subcomponents, each of which wraps it in its own
   * HistoryInteractor_Factory.
   */
  private Provider<HistoryRepository> provideHistoryRepository$app_releaseProvider;

  private Provider<ServiceMapper> serviceMapperProvider;

  /**
   * Only the sign-in subcomponent reads this provider, to build SignInInteractor.
   */
  private Provider<AuthRepository> provideAuthRepository$app_releaseProvider;

  private Provider<DescriptionDao> provideDescriptionDao$app_releaseProvider;

  /**
   * This provider, together with the service, review and description mapper providers, is read
   * only by the claim dialog's detailRepository().
   */
  private Provider<PhotoMapper> photoMapperProvider;

  private Provider<ReviewMapper> reviewMapperProvider;

  private Provider<DescriptionMapper> descriptionMapperProvider;

  private final DaggerAppComponent appComponent = this;

  /**
   * It keeps no providers of its own. The presenter comes from the canteensPresenterProvider of
   * the canteens activity subcomponent it was created with, so whether fragments share one
   * presenter depends on how that provider is built.
   */
  private static final class AM_MCF4_MapCanteenFragmentSubcomponentImpl implements ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent {
    private final AM_MCF4_MapCanteenFragmentSubcomponentImpl aM_MCF4_MapCanteenFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    /**
     * The constructor only stores the two parent references that injectMapCanteenFragment reads
     * later.
     */
    private AM_MCF4_MapCanteenFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl, MapCanteenFragment target) {
      this.appComponent = appComponent;

      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;

    }

    @Override
    public void inject(MapCanteenFragment arg0) {
      injectMapCanteenFragment(arg0);
    }

    private MapCanteenFragment injectMapCanteenFragment(MapCanteenFragment instance) {
      // get() runs at inject time, not at construction, so the fragment receives whatever the
      // canteens provider yields at that moment.
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, canteensActivitySubcomponentImpl.canteensPresenterProvider.get());
      return instance;
    }
  }

  /**
   * It follows the same pattern as the map canteen fragment, for the ListFragment of the canteen
   * package, and likewise reads canteensPresenterProvider.
   */
  private static final class AM_LCF4_ListFragmentSubcomponentImpl implements ActivityModule_ListCanteenFragment.ListFragmentSubcomponent {
    private final AM_LCF4_ListFragmentSubcomponentImpl aM_LCF4_ListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_LCF4_ListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl, ListFragment target) {
      this.appComponent = appComponent;

      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;

    }

    @Override
    public void inject(ListFragment arg0) {
      injectListFragment(arg0);
    }

    private ListFragment injectListFragment(ListFragment instance) {
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, canteensActivitySubcomponentImpl.canteensPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Unlike the two canteen fragments, MapFragment receives its presenter from
   * listPresenterProvider of the canteens activity subcomponent.
   */
  private static final class AM_MF4_MapFragmentSubcomponentImpl implements ActivityModule_MapFragment.MapFragmentSubcomponent {
    private final AM_MF4_MapFragmentSubcomponentImpl aM_MF4_MapFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_MF4_MapFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl, MapFragment target) {
      this.appComponent = appComponent;

      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;

    }

    @Override
    public void inject(MapFragment arg0) {
      injectMapFragment(arg0);
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, canteensActivitySubcomponentImpl.listPresenterProvider.get());
      return instance;
    }
  }

  /**
   * PointListFragment also draws on listPresenterProvider, as do MapFragment and the ListFragment
   * of the list package.
   */
  private static final class AM_PF4_PointListFragmentSubcomponentImpl implements ActivityModule_PointlistFragment.PointListFragmentSubcomponent {
    private final AM_PF4_PointListFragmentSubcomponentImpl aM_PF4_PointListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_PF4_PointListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl, PointListFragment target) {
      this.appComponent = appComponent;

      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;

    }

    @Override
    public void inject(PointListFragment arg0) {
      injectPointListFragment(arg0);
    }

    private PointListFragment injectPointListFragment(PointListFragment instance) {
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, canteensActivitySubcomponentImpl.listPresenterProvider.get());
      return instance;
    }
  }

  /**
   * It handles com.garvenor.dornet.ui.list.listfragment.ListFragment, a different class from the
   * canteen ListFragment imported at the top. The fully qualified name keeps the two apart here.
   */
  private static final class AM_LF4_ListFragmentSubcomponentImpl implements ActivityModule_ListFragment.ListFragmentSubcomponent {
    private final AM_LF4_ListFragmentSubcomponentImpl aM_LF4_ListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_LF4_ListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl,
        com.garvenor.dornet.ui.list.listfragment.ListFragment target) {
      this.appComponent = appComponent;

      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;

    }

    @Override
    public void inject(com.garvenor.dornet.ui.list.listfragment.ListFragment arg0) {
      injectListFragment(arg0);
    }

    private com.garvenor.dornet.ui.list.listfragment.ListFragment injectListFragment(
        com.garvenor.dornet.ui.list.listfragment.ListFragment instance) {
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, canteensActivitySubcomponentImpl.listPresenterProvider.get());
      return instance;
    }
  }

  /**
   * It holds no providers. Every inject builds a new ClaimPresenter, DetailInteractor and
   * DetailRepository.
   */
  private static final class AM_CD4_ClaimDialogSubcomponentImpl implements ActivityModule_ClaimDialog.ClaimDialogSubcomponent {
    private final AM_CD4_ClaimDialogSubcomponentImpl aM_CD4_ClaimDialogSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_CD4_ClaimDialogSubcomponentImpl(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl, ClaimDialog target) {
      this.appComponent = appComponent;

      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;

    }

    /**
     * It pulls eleven collaborators from the outer component's providers on each call. Whether any
     * of them are shared between calls depends on how those providers are built.
     */
    private DetailRepository detailRepository() {
      return new DetailRepository(appComponent.provideApi$app_releaseProvider.get(), appComponent.photoMapperProvider.get(), appComponent.reviewMapperProvider.get(), appComponent.serviceMapperProvider.get(), appComponent.provideDescriptionDao$app_releaseProvider.get(), appComponent.descriptionMapperProvider.get(), appComponent.providePhotoDao$app_releaseProvider.get(), appComponent.provideReviewDao$app_releaseProvider.get(), appComponent.provideServiceDao$app_releaseProvider.get(), appComponent.provideReportDao$app_releaseProvider.get(), appComponent.dataMapperProvider.get());
    }

    private DetailInteractor detailInteractor() {
      return new DetailInteractor(detailRepository());
    }

    /**
     * Each call runs the chain claimPresenter, detailInteractor, detailRepository, so nothing is
     * cached between injections.
     */
    private ClaimPresenter claimPresenter() {
      return new ClaimPresenter(detailInteractor());
    }

    @Override
    public void inject(ClaimDialog arg0) {
      injectClaimDialog(arg0);
    }

    private ClaimDialog injectClaimDialog(ClaimDialog instance) {
      // claimPresenter() runs here, so the whole chain is built only when inject is called.
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, claimPresenter());
      return instance;
    }
  }

  /**
   * It follows the same build-on-inject pattern as the claim dialog. The difference is that
   * RatingRepository needs only the API and the DataDao.
   */
  private static final class AM_RD4_RatingDialogSubcomponentImpl implements ActivityModule_RatingDialog.RatingDialogSubcomponent {
    private final AM_RD4_RatingDialogSubcomponentImpl aM_RD4_RatingDialogSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_RD4_RatingDialogSubcomponentImpl(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl, RatingDialog target) {
      this.appComponent = appComponent;

      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;

    }

    private RatingRepository ratingRepository() {
      return new RatingRepository(appComponent.provideApi$app_releaseProvider.get(), appComponent.provideReportDao$app_releaseProvider.get());
    }

    private RatingInteractor ratingInteractor() {
      return new RatingInteractor(ratingRepository());
    }

    private RatingPresenter ratingPresenter() {
      // Each call builds a new RatingPresenter over a new RatingInteractor and RatingRepository.
      return new RatingPresenter(ratingInteractor());
    }

    @Override
    public void inject(RatingDialog arg0) {
      injectRatingDialog(arg0);
    }

    private RatingDialog injectRatingDialog(RatingDialog instance) {
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, ratingPresenter());
      return instance;
    }
  }

  /**
   * The presenter provider is wrapped in DoubleCheck, so repeated get() calls on this subcomponent
   * return one SignInPresenter. The interactor factory underneath is not wrapped.
   */
  private static final class SignInActivitySubcomponentImpl implements AppModule_SignInActivity.SignInActivitySubcomponent {
    private Provider<SignInInteractor> signInInteractorProvider;

    private Provider<SignInPresenter> signInPresenterProvider;

    private final SignInActivitySubcomponentImpl signInActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SignInActivitySubcomponentImpl(DaggerAppComponent appComponent, SignInActivity target) {
      this.appComponent = appComponent;

      // initialize must run in the constructor because inject reads signInPresenterProvider. If
      // the field were unset, inject would throw NullPointerException.
      initialize(target);
    }

    private void initialize(SignInActivity target) {
      // This line must come before the next one because SignInPresenter_Factory.create captures
      // the provider reference it is given. Swapping them would hand it null.
      this.signInInteractorProvider = SignInInteractor_Factory.create(appComponent.provideAuthRepository$app_releaseProvider);
      this.signInPresenterProvider = DoubleCheck.provider(SignInPresenter_Factory.create(signInInteractorProvider));
    }

    @Override
    public void inject(SignInActivity arg0) {
      injectSignInActivity(arg0);
    }

    private SignInActivity injectSignInActivity(SignInActivity instance) {
      // The fragment injector is fetched from the outer component on every inject. The presenter
      // comes from this subcomponent's memoized provider.
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, signInPresenterProvider.get());
      return instance;
    }
  }

  /**
   * It builds a chain of three links: a repository factory over the API, DataMapper and DataDao
   * providers, an interactor factory over that, and a DoubleCheck presenter provider on top.
   */
  private static final class OfferPointActivitySubcomponentImpl implements AppModule_OfferPointActivity.OfferPointActivitySubcomponent {
    private Provider<OfferPointRepository> offerPointRepositoryProvider;

    private Provider<OfferPointInteractor> offerPointInteractorProvider;

    private Provider<OfferPointPresenter> offerPointPresenterProvider;

    private final OfferPointActivitySubcomponentImpl offerPointActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private OfferPointActivitySubcomponentImpl(DaggerAppComponent appComponent,
        OfferPointActivity target) {
      this.appComponent = appComponent;

      initialize(target);
    }

    private void initialize(OfferPointActivity target) {
      // Each factory captures the provider assigned on the line before it. The repository must
      // therefore be assigned first, then the interactor, then the presenter.
      this.offerPointRepositoryProvider = OfferPointRepository_Factory.create(appComponent.provideApi$app_releaseProvider, appComponent.dataMapperProvider, appComponent.provideReportDao$app_releaseProvider);
      this.offerPointInteractorProvider = OfferPointInteractor_Factory.create(offerPointRepositoryProvider);
      this.offerPointPresenterProvider = DoubleCheck.provider(OfferPointPresenter_Factory.create(offerPointInteractorProvider));
    }

    @Override
    public void inject(OfferPointActivity arg0) {
      injectOfferPointActivity(arg0);
    }

    private OfferPointActivity injectOfferPointActivity(OfferPointActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The first get() creates the presenter, and through it one interactor and one repository.
      // Later get() calls on this subcomponent return that same presenter.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, offerPointPresenterProvider.get());
      return instance;
    }
  }

  /**
   * HistoryDetailActivity is given a HistoryServicePresenter, the same presenter type that
   * HistoryServiceActivity uses, built from the same history repository provider.
   */
  private static final class HistoryDetailActivitySubcomponentImpl implements AppModule_HistroyDetailActivity.HistoryDetailActivitySubcomponent {
    private Provider<HistoryInteractor> historyInteractorProvider;

    private Provider<HistoryServicePresenter> historyServicePresenterProvider;

    private final HistoryDetailActivitySubcomponentImpl historyDetailActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private HistoryDetailActivitySubcomponentImpl(DaggerAppComponent appComponent,
        HistoryDetailActivity target) {
      this.appComponent = appComponent;

      initialize(target);
    }

    private void initialize(HistoryDetailActivity target) {
      this.historyInteractorProvider = HistoryInteractor_Factory.create(appComponent.provideHistoryRepository$app_releaseProvider);
      // This DoubleCheck belongs to this subcomponent alone, so the detail activity and the
      // service activity each memoize their own presenter instead of sharing one.
      this.historyServicePresenterProvider = DoubleCheck.provider(HistoryServicePresenter_Factory.create(historyInteractorProvider));
    }

    @Override
    public void inject(HistoryDetailActivity arg0) {
      injectHistoryDetailActivity(arg0);
    }

    private HistoryDetailActivity injectHistoryDetailActivity(HistoryDetailActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // historyServicePresenterProvider is set in initialize, which the constructor has already
      // run, so it is never null here.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, historyServicePresenterProvider.get());
      return instance;
    }
  }

  /**
   * It matches HistoryDetailActivitySubcomponentImpl line for line except for the activity type.
   */
  private static final class HistoryServiceActivitySubcomponentImpl implements AppModule_HistoryActivity.HistoryServiceActivitySubcomponent {
    private Provider<HistoryInteractor> historyInteractorProvider;

    private Provider<HistoryServicePresenter> historyServicePresenterProvider;

    private final HistoryServiceActivitySubcomponentImpl historyServiceActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private HistoryServiceActivitySubcomponentImpl(DaggerAppComponent appComponent,
        HistoryServiceActivity target) {
      this.appComponent = appComponent;

      initialize(target);
    }

    private void initialize(HistoryServiceActivity target) {
      // Each subcomponent wraps the outer history repository provider in a new
      // HistoryInteractor_Factory. Only the presenter above it is memoized.
      this.historyInteractorProvider = HistoryInteractor_Factory.create(appComponent.provideHistoryRepository$app_releaseProvider);
      this.historyServicePresenterProvider = DoubleCheck.provider(HistoryServicePresenter_Factory.create(historyInteractorProvider));
    }

    @Override
    public void inject(HistoryServiceActivity arg0) {
      injectHistoryServiceActivity(arg0);
    }

    private HistoryServiceActivity injectHistoryServiceActivity(HistoryServiceActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The first get() on this subcomponent creates the presenter, and later injects through the
      // same subcomponent reuse it.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, historyServicePresenterProvider.get());
      return instance;
    }
  }
}
