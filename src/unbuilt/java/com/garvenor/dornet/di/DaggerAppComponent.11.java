/*
 * Builds the app's object graph and hands presenters to its screens. The outer component holds
 * providers for the network Api, the database DAOs, the entity mappers and a
 * SharedPreferencesHelper. The nested subcomponents read those providers through their
 * appComponent reference. Fragment and dialog subcomponents belong to a
 * ListActivitySubcomponentImpl parent: the fragments take a presenter from the parent's providers,
 * while the claim and rating dialogs build a new repository, interactor and presenter chain on
 * every injection. Activity subcomponents build their provider chain once, in initialize called
 * from the constructor, and memoize only the presenter. Each public inject call routes to a
 * private method that sets fields through the base-class members injectors.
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
import com.garvenor.dornet.data.bonus.BonusRepository;
import com.garvenor.dornet.data.bonus.BonusRepository_Factory;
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
import com.garvenor.dornet.data.detail.DetailRepository;
import com.garvenor.dornet.data.main.MainRepository;
import com.garvenor.dornet.data.main.MainRepository_Factory;
import com.garvenor.dornet.data.qr.QrRepository;
import com.garvenor.dornet.data.qr.QrRepository_Factory;
import com.garvenor.dornet.data.rating.RatingRepository;
import com.garvenor.dornet.domain.agreement.AgreementInteractor;
import com.garvenor.dornet.domain.agreement.AgreementInteractor_Factory;
import com.garvenor.dornet.domain.bonus.BonusInteractor;
import com.garvenor.dornet.domain.bonus.BonusInteractor_Factory;
import com.garvenor.dornet.domain.detail.DetailInteractor;
import com.garvenor.dornet.domain.qr.QrInteractor;
import com.garvenor.dornet.domain.qr.QrInteractor_Factory;
import com.garvenor.dornet.domain.rating.RatingInteractor;
import com.garvenor.dornet.ui.agreement.AgreementActivity;
import com.garvenor.dornet.ui.agreement.AgreementPresenter;
import com.garvenor.dornet.ui.agreement.AgreementPresenter_Factory;
import com.garvenor.dornet.ui.auth.auto.AutoActivity;
import com.garvenor.dornet.ui.auth.auto.AutoPresenter;
import com.garvenor.dornet.ui.auth.auto.AutoPresenter_Factory;
import com.garvenor.dornet.ui.bonus.activebonus.ActiveBonusActivity;
import com.garvenor.dornet.ui.bonus.activebonus.ActiveBonusPresenter;
import com.garvenor.dornet.ui.bonus.activebonus.ActiveBonusPresenter_Factory;
import com.garvenor.dornet.ui.bonus.canteen.ListFragment;
import com.garvenor.dornet.ui.bonus.canteen.MapCanteenFragment;
import com.garvenor.dornet.ui.detail.claim.ClaimDialog;
import com.garvenor.dornet.ui.detail.claim.ClaimPresenter;
import com.garvenor.dornet.ui.detail.rating.RatingDialog;
import com.garvenor.dornet.ui.detail.rating.RatingPresenter;
import com.garvenor.dornet.ui.list.mapfragment.MapFragment;
import com.garvenor.dornet.ui.list.qr.QrActivity;
import com.garvenor.dornet.ui.list.qr.QrPresenter;
import com.garvenor.dornet.ui.list.qr.QrPresenter_Factory;
import com.garvenor.dornet.ui.listwithoutroads.listpoints.PointListFragment;
import com.garvenor.dornet.utils.SharedPreferencesHelper;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Top-level component whose provider fields feed every nested subcomponent; a subcomponent never
 * copies a dependency but calls get() on these fields at the moment it builds something.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Mapper, DAO, Api and preferences providers are shared by all nested subcomponents, so whether
   * two screens receive the same mapper or DAO object is decided by the Provider stored in each
   * field, not by the subcomponents.
   */
  private Provider<BonusMapper> bonusMapperProvider;

  private Provider<DataMapper> dataMapperProvider;

  private Provider<DescriptionMapper> descriptionMapperProvider;

  private Provider<PhotoMapper> photoMapperProvider;

  private Provider<Api> provideApi$app_releaseProvider;

  private Provider<BonusDao> provideBonusDao$app_releaseProvider;

  private Provider<DescriptionDao> provideDescriptionDao$app_releaseProvider;

  private Provider<PhotoDao> providePhotoDao$app_releaseProvider;

  /**
   * Despite the report name this field supplies the DataDao type; the claim, rating, agreement and
   * both bonus chains pass it where a DataDao is expected.
   */
  private Provider<DataDao> provideReportDao$app_releaseProvider;

  private Provider<ReviewDao> provideReviewDao$app_releaseProvider;

  private Provider<ServiceDao> provideServiceDao$app_releaseProvider;

  /**
   * Read by the agreement chain, as the fourth argument of MainRepository_Factory.create.
   */
  private Provider<SharedPreferencesHelper> provideSharedPreferencesProvider;

  private Provider<ReviewMapper> reviewMapperProvider;

  private Provider<ServiceMapper> serviceMapperProvider;

  /**
   * Static nested classes have no implicit outer instance, so this reference is passed explicitly
   * to each subcomponent constructor and read through its appComponent field.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Injects a MapCanteenFragment with whatever the parent list-activity subcomponent's
   * canteensPresenterProvider yields; it builds no dependencies of its own.
   */
  private static final class AM_MCF2_MapCanteenFragmentSubcomponentImpl implements ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent {
    private final AM_MCF2_MapCanteenFragmentSubcomponentImpl aM_MCF2_MapCanteenFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ListActivitySubcomponentImpl listActivitySubcomponentImpl;

    /**
     * The fragment argument is accepted but not stored; only the outer component and the parent
     * subcomponent are kept for later inject calls.
     */
    private AM_MCF2_MapCanteenFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ListActivitySubcomponentImpl listActivitySubcomponentImpl,
        MapCanteenFragment mapFragment) {
      this.appComponent = appComponent;
      this.listActivitySubcomponentImpl = listActivitySubcomponentImpl;
    }

    @Override
    public void inject(MapCanteenFragment fragment) {
      injectMapCanteenFragment(fragment);
    }

    /**
     * Uses the dialog-fragment members injector for this fragment. Each call makes a fresh get()
     * on the parent's provider, so whether several fragments share one presenter depends on how
     * that provider is scoped.
     */
    private MapCanteenFragment injectMapCanteenFragment(MapCanteenFragment instance) {
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, listActivitySubcomponentImpl.canteensPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Handles the canteen ListFragment, the imported one; it draws from the same
   * canteensPresenterProvider as the map canteen fragment.
   */
  private static final class AM_LCF2_ListFragmentSubcomponentImpl implements ActivityModule_ListCanteenFragment.ListFragmentSubcomponent {
    private final AM_LCF2_ListFragmentSubcomponentImpl aM_LCF2_ListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ListActivitySubcomponentImpl listActivitySubcomponentImpl;

    private AM_LCF2_ListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ListActivitySubcomponentImpl listActivitySubcomponentImpl, ListFragment listFragment) {
      this.appComponent = appComponent;
      this.listActivitySubcomponentImpl = listActivitySubcomponentImpl;
    }

    @Override
    public void inject(ListFragment fragment) {
      injectListFragment(fragment);
    }

    private ListFragment injectListFragment(ListFragment instance) {
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, listActivitySubcomponentImpl.canteensPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Injects MapFragment from the parent's listPresenterProvider, the same source used by the
   * point-list fragment and the list-package ListFragment.
   */
  private static final class AM_MF2_MapFragmentSubcomponentImpl implements ActivityModule_MapFragment.MapFragmentSubcomponent {
    private final AM_MF2_MapFragmentSubcomponentImpl aM_MF2_MapFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ListActivitySubcomponentImpl listActivitySubcomponentImpl;

    private AM_MF2_MapFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ListActivitySubcomponentImpl listActivitySubcomponentImpl, MapFragment mapFragment) {
      this.appComponent = appComponent;
      this.listActivitySubcomponentImpl = listActivitySubcomponentImpl;
    }

    @Override
    public void inject(MapFragment fragment) {
      injectMapFragment(fragment);
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, listActivitySubcomponentImpl.listPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Injects PointListFragment from the parent's listPresenterProvider, like MapFragment.
   */
  private static final class AM_PF2_PointListFragmentSubcomponentImpl implements ActivityModule_PointlistFragment.PointListFragmentSubcomponent {
    private final AM_PF2_PointListFragmentSubcomponentImpl aM_PF2_PointListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ListActivitySubcomponentImpl listActivitySubcomponentImpl;

    private AM_PF2_PointListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ListActivitySubcomponentImpl listActivitySubcomponentImpl, PointListFragment pointListFragment) {
      this.appComponent = appComponent;
      this.listActivitySubcomponentImpl = listActivitySubcomponentImpl;
    }

    @Override
    public void inject(PointListFragment fragment) {
      injectPointListFragment(fragment);
    }

    private PointListFragment injectPointListFragment(PointListFragment instance) {
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, listActivitySubcomponentImpl.listPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Handles the second ListFragment, from the list.listfragment package. Its name collides with
   * the imported canteen ListFragment, so the type is written fully qualified throughout this
   * class.
   */
  private static final class AM_LF2_ListFragmentSubcomponentImpl implements ActivityModule_ListFragment.ListFragmentSubcomponent {
    private final AM_LF2_ListFragmentSubcomponentImpl aM_LF2_ListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ListActivitySubcomponentImpl listActivitySubcomponentImpl;

    private AM_LF2_ListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ListActivitySubcomponentImpl listActivitySubcomponentImpl,
        com.garvenor.dornet.ui.list.listfragment.ListFragment listFragment) {
      this.appComponent = appComponent;
      this.listActivitySubcomponentImpl = listActivitySubcomponentImpl;
    }

    @Override
    public void inject(com.garvenor.dornet.ui.list.listfragment.ListFragment fragment) {
      injectListFragment(fragment);
    }

    private com.garvenor.dornet.ui.list.listfragment.ListFragment injectListFragment(
        com.garvenor.dornet.ui.list.listfragment.ListFragment instance) {
      // Takes its presenter from listPresenterProvider, not canteensPresenterProvider as the
      // same-named canteen fragment does.
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, listActivitySubcomponentImpl.listPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Unlike the fragment subcomponents, this one ignores the parent's presenter providers and
   * builds its whole presenter chain from the outer component's providers.
   */
  private static final class AM_CD2_ClaimDialogSubcomponentImpl implements ActivityModule_ClaimDialog.ClaimDialogSubcomponent {
    private final AM_CD2_ClaimDialogSubcomponentImpl aM_CD2_ClaimDialogSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ListActivitySubcomponentImpl listActivitySubcomponentImpl;

    private AM_CD2_ClaimDialogSubcomponentImpl(DaggerAppComponent appComponent,
        ListActivitySubcomponentImpl listActivitySubcomponentImpl, ClaimDialog claimDialog) {
      this.appComponent = appComponent;
      this.listActivitySubcomponentImpl = listActivitySubcomponentImpl;
    }

    /**
     * Builds a new DetailRepository on each call from eleven outer providers. The arguments are
     * positional and must follow the constructor order: Api, then the photo, review and service
     * mappers, then the description DAO and mapper, then the photo, review, service and report
     * DAOs, and last the data mapper.
     */
    private DetailRepository detailRepository() {
      return new DetailRepository(appComponent.provideApi$app_releaseProvider.get(), appComponent.photoMapperProvider.get(), appComponent.reviewMapperProvider.get(), appComponent.serviceMapperProvider.get(), appComponent.provideDescriptionDao$app_releaseProvider.get(), appComponent.descriptionMapperProvider.get(), appComponent.providePhotoDao$app_releaseProvider.get(), appComponent.provideReviewDao$app_releaseProvider.get(), appComponent.provideServiceDao$app_releaseProvider.get(), appComponent.provideReportDao$app_releaseProvider.get(), appComponent.dataMapperProvider.get());
    }

    /**
     * Calls detailRepository() every time, so an interactor never shares its repository with
     * another injection.
     */
    private DetailInteractor detailInteractor() {
      return new DetailInteractor(detailRepository());
    }

    private ClaimPresenter claimPresenter() {
      return new ClaimPresenter(detailInteractor());
    }

    @Override
    public void inject(ClaimDialog claimDialog) {
      injectClaimDialog(claimDialog);
    }

    /**
     * Nothing is cached in this subcomponent. Injecting the same dialog twice sets a second,
     * separate ClaimPresenter, repository and interactor.
     */
    private ClaimDialog injectClaimDialog(ClaimDialog instance) {
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, claimPresenter());
      return instance;
    }
  }

  /**
   * Rating dialog chain: repository, then interactor, then presenter, all built fresh per
   * injection like the claim dialog.
   */
  private static final class AM_RD2_RatingDialogSubcomponentImpl implements ActivityModule_RatingDialog.RatingDialogSubcomponent {
    private final AM_RD2_RatingDialogSubcomponentImpl aM_RD2_RatingDialogSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ListActivitySubcomponentImpl listActivitySubcomponentImpl;

    private AM_RD2_RatingDialogSubcomponentImpl(DaggerAppComponent appComponent,
        ListActivitySubcomponentImpl listActivitySubcomponentImpl, RatingDialog ratingDialog) {
      this.appComponent = appComponent;
      this.listActivitySubcomponentImpl = listActivitySubcomponentImpl;
    }

    /**
     * Needs only the Api and the DataDao from the report-DAO provider, fetched with get() at
     * construction time.
     */
    private RatingRepository ratingRepository() {
      return new RatingRepository(appComponent.provideApi$app_releaseProvider.get(), appComponent.provideReportDao$app_releaseProvider.get());
    }

    private RatingInteractor ratingInteractor() {
      return new RatingInteractor(ratingRepository());
    }

    private RatingPresenter ratingPresenter() {
      return new RatingPresenter(ratingInteractor());
    }

    @Override
    public void inject(RatingDialog ratingDialog) {
      injectRatingDialog(ratingDialog);
    }

    /**
     * A new RatingPresenter chain is built for each inject call, so two rating dialogs never share
     * a presenter from this subcomponent.
     */
    private RatingDialog injectRatingDialog(RatingDialog instance) {
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, ratingPresenter());
      return instance;
    }
  }

  /**
   * One instance serves one AgreementActivity, and its presenter is memoized for the lifetime of
   * this subcomponent.
   */
  private static final class AgreementActivitySubcomponentImpl implements AppModule_AgreementActivity.AgreementActivitySubcomponent {
    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<AgreementInteractor> agreementInteractorProvider;

    private Provider<AgreementPresenter> agreementPresenterProvider;

    private final AgreementActivitySubcomponentImpl agreementActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * initialize has to run here, before any inject call, because the three provider fields start
     * null and injectAgreementActivity dereferences agreementPresenterProvider.
     */
    private AgreementActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AgreementActivity activity) {
      this.appComponent = appComponent;

      initialize(activity);
    }

    /**
     * The order of the three assignments matters. Each factory captures the provider field
     * assigned on the line above, so moving a line upward would make the next factory capture
     * null.
     */
    private void initialize(final AgreementActivity activity) {
      // Passes the outer providers themselves, not their values, so the Api, mapper, DAO and
      // preferences are fetched only when a MainRepository is actually built.
      this.mainRepositoryProvider = MainRepository_Factory.create(appComponent.provideApi$app_releaseProvider, appComponent.dataMapperProvider, appComponent.provideReportDao$app_releaseProvider, appComponent.provideSharedPreferencesProvider);
      this.agreementInteractorProvider = AgreementInteractor_Factory.create(mainRepositoryProvider);
      // Only the presenter is wrapped in DoubleCheck, which stores the result of the first get()
      // under double-checked locking and returns it afterwards. Repeated injections through this
      // subcomponent therefore receive the same AgreementPresenter, while the repository and
      // interactor stay unscoped.
      this.agreementPresenterProvider = DoubleCheck.provider(AgreementPresenter_Factory.create(agreementInteractorProvider));
    }

    @Override
    public void inject(AgreementActivity activity) {
      injectAgreementActivity(activity);
    }

    /**
     * Sets the fragment injector before the presenter. The fragment injector is fetched from the
     * outer component on every call; the presenter comes from the memoized provider.
     */
    private AgreementActivity injectAgreementActivity(AgreementActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, agreementPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same structure as the agreement subcomponent, but its chain runs through the bonus repository
   * and interactor into AutoPresenter.
   */
  private static final class AutoActivitySubcomponentImpl implements AppModule_AutoActivity.AutoActivitySubcomponent {
    private Provider<BonusRepository> bonusRepositoryProvider;

    private Provider<BonusInteractor> bonusInteractorProvider;

    private Provider<AutoPresenter> autoPresenterProvider;

    private final AutoActivitySubcomponentImpl autoActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AutoActivitySubcomponentImpl(DaggerAppComponent appComponent, AutoActivity activity) {
      this.appComponent = appComponent;

      initialize(activity);
    }

    private void initialize(final AutoActivity activity) {
      // This BonusRepository provider belongs to this subcomponent alone.
      // ActiveBonusActivitySubcomponentImpl builds its own from the same five outer providers, so
      // the two screens do not share a repository provider.
      this.bonusRepositoryProvider = BonusRepository_Factory.create(appComponent.provideApi$app_releaseProvider, appComponent.provideBonusDao$app_releaseProvider, appComponent.bonusMapperProvider, appComponent.provideReportDao$app_releaseProvider, appComponent.dataMapperProvider);
      this.bonusInteractorProvider = BonusInteractor_Factory.create(bonusRepositoryProvider);
      // DoubleCheck makes every get() after the first return the same AutoPresenter for this
      // subcomponent.
      this.autoPresenterProvider = DoubleCheck.provider(AutoPresenter_Factory.create(bonusInteractorProvider));
    }

    @Override
    public void inject(AutoActivity activity) {
      injectAutoActivity(activity);
    }

    private AutoActivity injectAutoActivity(AutoActivity instance) {
      // The fragment injector must come from the outer component because this subcomponent holds
      // no fragment-injection state of its own.
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, autoPresenterProvider.get());
      return instance;
    }
  }

  /**
   * QR screen chain; unlike the other activity chains, its repository takes no database or mapper
   * dependencies.
   */
  private static final class QrActivitySubcomponentImpl implements AppModule_QrActivity.QrActivitySubcomponent {
    private Provider<QrRepository> qrRepositoryProvider;

    private Provider<QrInteractor> qrInteractorProvider;

    private Provider<QrPresenter> qrPresenterProvider;

    private final QrActivitySubcomponentImpl qrActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private QrActivitySubcomponentImpl(DaggerAppComponent appComponent, QrActivity activity) {
      this.appComponent = appComponent;

      initialize(activity);
    }

    private void initialize(final QrActivity activity) {
      // QrRepository_Factory receives only the Api provider.
      this.qrRepositoryProvider = QrRepository_Factory.create(appComponent.provideApi$app_releaseProvider);
      this.qrInteractorProvider = QrInteractor_Factory.create(qrRepositoryProvider);
      // Memoized like the other activity presenters, so one QrPresenter serves every injection
      // through this subcomponent.
      this.qrPresenterProvider = DoubleCheck.provider(QrPresenter_Factory.create(qrInteractorProvider));
    }

    @Override
    public void inject(QrActivity activity) {
      injectQrActivity(activity);
    }

    private QrActivity injectQrActivity(QrActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, qrPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Mirrors AutoActivitySubcomponentImpl with identical repository and interactor wiring; only the
   * presenter type differs.
   */
  private static final class ActiveBonusActivitySubcomponentImpl implements AppModule_ActiveBonusActivity.ActiveBonusActivitySubcomponent {
    private Provider<BonusRepository> bonusRepositoryProvider;

    private Provider<BonusInteractor> bonusInteractorProvider;

    private Provider<ActiveBonusPresenter> activeBonusPresenterProvider;

    private final ActiveBonusActivitySubcomponentImpl activeBonusActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ActiveBonusActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ActiveBonusActivity activity) {
      this.appComponent = appComponent;

      initialize(activity);
    }

    private void initialize(final ActiveBonusActivity activity) {
      // Uses the same five arguments in the same order as the auto-activity chain: Api, bonus DAO,
      // bonus mapper, report DAO, data mapper.
      this.bonusRepositoryProvider = BonusRepository_Factory.create(appComponent.provideApi$app_releaseProvider, appComponent.provideBonusDao$app_releaseProvider, appComponent.bonusMapperProvider, appComponent.provideReportDao$app_releaseProvider, appComponent.dataMapperProvider);
      this.bonusInteractorProvider = BonusInteractor_Factory.create(bonusRepositoryProvider);
      // Wrapping in DoubleCheck keeps one ActiveBonusPresenter per subcomponent instance. The
      // unscoped bonus interactor and repository under it are built through that single presenter
      // creation.
      this.activeBonusPresenterProvider = DoubleCheck.provider(ActiveBonusPresenter_Factory.create(bonusInteractorProvider));
    }

    @Override
    public void inject(ActiveBonusActivity activity) {
      injectActiveBonusActivity(activity);
    }

    /**
     * Returns the same instance it was given, after setting the fragment injector first and the
     * memoized presenter second.
     */
    private ActiveBonusActivity injectActiveBonusActivity(ActiveBonusActivity instance) {
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, activeBonusPresenterProvider.get());
      return instance;
    }
  }
}
