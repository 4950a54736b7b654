/*
 * Wires this Android app's object graph with Dagger. The top-level component holds providers for
 * the API client, DAOs and mappers. A per-DetailActivity subcomponent builds repositories,
 * interactors and presenters from those providers and injects the activity. For each child
 * fragment or dialog it hands out a factory, and that factory makes a small subcomponent that
 * keeps back-references to both parents. Those fragment subcomponents inject a presenter read from
 * the activity subcomponent's providers, so screens of one activity subcomponent share cached
 * presenters. Claim and rating dialogs instead get a presenter built fresh on each injection.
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
import com.garvenor.dornet.data.detail.DetailRepository_Factory;
import com.garvenor.dornet.data.list.ListRepository;
import com.garvenor.dornet.data.rating.RatingRepository;
import com.garvenor.dornet.domain.bonus.BonusInteractor;
import com.garvenor.dornet.domain.bonus.BonusInteractor_Factory;
import com.garvenor.dornet.domain.detail.DetailInteractor;
import com.garvenor.dornet.domain.detail.DetailInteractor_Factory;
import com.garvenor.dornet.domain.list.ListInteractor;
import com.garvenor.dornet.domain.list.ListInteractor_Factory;
import com.garvenor.dornet.domain.rating.RatingInteractor;
import com.garvenor.dornet.ui.bonus.canteen.CanteensPresenter;
import com.garvenor.dornet.ui.bonus.canteen.CanteensPresenter_Factory;
import com.garvenor.dornet.ui.bonus.canteen.ListFragment;
import com.garvenor.dornet.ui.bonus.canteen.MapCanteenFragment;
import com.garvenor.dornet.ui.detail.DetailActivity;
import com.garvenor.dornet.ui.detail.DetailPresenter;
import com.garvenor.dornet.ui.detail.DetailPresenter_Factory;
import com.garvenor.dornet.ui.detail.claim.ClaimDialog;
import com.garvenor.dornet.ui.detail.claim.ClaimPresenter;
import com.garvenor.dornet.ui.detail.rating.RatingDialog;
import com.garvenor.dornet.ui.detail.rating.RatingPresenter;
import com.garvenor.dornet.ui.list.ListPresenter;
import com.garvenor.dornet.ui.list.ListPresenter_Factory;
import com.garvenor.dornet.ui.list.mapfragment.MapFragment;
import com.garvenor.dornet.ui.listwithoutroads.listpoints.PointListFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Top-level component whose provider fields are shared by every subcomponent below. Nested classes
 * read these fields directly through the appComponent reference they are given, so the fields stay
 * package-private instead of being exposed through getters.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference handed to the static nested classes, which cannot reach the outer instance
   * implicitly.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * API provider read by the detail and bonus repository factories and by the rating dialog's
   * repository.
   */
  private Provider<Api> provideApi$app_releaseProvider;

  private Provider<PhotoMapper> photoMapperProvider;

  private Provider<ReviewMapper> reviewMapperProvider;

  private Provider<ServiceMapper> serviceMapperProvider;

  /**
   * Feeds only ListInteractor in the activity subcomponent, which in turn backs the shared
   * ListPresenter.
   */
  private Provider<ListRepository> provideListRepository$app_releaseProvider;

  private Provider<DescriptionDao> provideDescriptionDao$app_releaseProvider;

  private Provider<DescriptionMapper> descriptionMapperProvider;

  private Provider<PhotoDao> providePhotoDao$app_releaseProvider;

  private Provider<ReviewDao> provideReviewDao$app_releaseProvider;

  private Provider<ServiceDao> provideServiceDao$app_releaseProvider;

  /**
   * Shared DataDao provider passed to the detail, bonus and rating repositories alike, so all
   * three use the same DAO source.
   */
  private Provider<DataDao> provideReportDao$app_releaseProvider;

  private Provider<DataMapper> dataMapperProvider;

  private Provider<BonusDao> provideBonusDao$app_releaseProvider;

  private Provider<BonusMapper> bonusMapperProvider;

  /**
   * Factory for the canteen map fragment's subcomponent. Like every factory here, it carries both
   * parent references so the subcomponent it creates can read providers from either level.
   */
  private static final class AM_MCF_MapCanteenFragmentSubcomponentFactory implements ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl;

    private AM_MCF_MapCanteenFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        DetailActivitySubcomponentImpl detailActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.detailActivitySubcomponentImpl = detailActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent create(
        MapCanteenFragment arg0) {
      // Preconditions.checkNotNull throws NullPointerException on a null fragment, so no
      // subcomponent is ever built for null input; each factory below applies the same guard.
      Preconditions.checkNotNull(arg0);
      return new AM_MCF_MapCanteenFragmentSubcomponentImpl(appComponent, detailActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * This factory serves the canteen ListFragment imported from ui.bonus.canteen, not
   * com.garvenor.dornet.ui.list.listfragment.ListFragment. The two share a simple name but get
   * different presenters.
   */
  private static final class AM_LCF_ListFragmentSubcomponentFactory implements ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl;

    private AM_LCF_ListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        DetailActivitySubcomponentImpl detailActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.detailActivitySubcomponentImpl = detailActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_ListCanteenFragment.ListFragmentSubcomponent create(ListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AM_LCF_ListFragmentSubcomponentImpl(appComponent, detailActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Factory for the rating dialog; the subcomponent it makes builds its whole
   * repository-to-presenter chain per injection rather than using the activity's cached providers.
   */
  private static final class AM_RD_RatingDialogSubcomponentFactory implements ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl;

    private AM_RD_RatingDialogSubcomponentFactory(DaggerAppComponent appComponent,
        DetailActivitySubcomponentImpl detailActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.detailActivitySubcomponentImpl = detailActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_RatingDialog.RatingDialogSubcomponent create(RatingDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new AM_RD_RatingDialogSubcomponentImpl(appComponent, detailActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Factory for the claim dialog; its subcomponent builds a new ClaimPresenter but reuses the
   * activity subcomponent's detail interactor provider.
   */
  private static final class AM_CD_ClaimDialogSubcomponentFactory implements ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl;

    private AM_CD_ClaimDialogSubcomponentFactory(DaggerAppComponent appComponent,
        DetailActivitySubcomponentImpl detailActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.detailActivitySubcomponentImpl = detailActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_ClaimDialog.ClaimDialogSubcomponent create(ClaimDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new AM_CD_ClaimDialogSubcomponentImpl(appComponent, detailActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Factory for the plain list fragment, which takes its parameter fully qualified because the
   * simple name ListFragment already refers to the canteen fragment in this file.
   */
  private static final class AM_LF_ListFragmentSubcomponentFactory implements ActivityModule_ListFragment.ListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl;

    private AM_LF_ListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        DetailActivitySubcomponentImpl detailActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.detailActivitySubcomponentImpl = detailActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_ListFragment.ListFragmentSubcomponent create(
        com.garvenor.dornet.ui.list.listfragment.ListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AM_LF_ListFragmentSubcomponentImpl(appComponent, detailActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Factory for the point-list fragment; its subcomponent injects the same cached ListPresenter as
   * the map and list fragments.
   */
  private static final class AM_PF_PointListFragmentSubcomponentFactory implements ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl;

    private AM_PF_PointListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        DetailActivitySubcomponentImpl detailActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.detailActivitySubcomponentImpl = detailActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_PointlistFragment.PointListFragmentSubcomponent create(
        PointListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AM_PF_PointListFragmentSubcomponentImpl(appComponent, detailActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Factory for the map fragment, whose subcomponent also receives the activity-wide
   * ListPresenter.
   */
  private static final class AM_MF_MapFragmentSubcomponentFactory implements ActivityModule_MapFragment.MapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl;

    private AM_MF_MapFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        DetailActivitySubcomponentImpl detailActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.detailActivitySubcomponentImpl = detailActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_MapFragment.MapFragmentSubcomponent create(MapFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AM_MF_MapFragmentSubcomponentImpl(appComponent, detailActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Per-activity subcomponent: it owns the repository, interactor and presenter providers that all
   * of its fragment and dialog subcomponents read, so one instance defines the sharing scope for
   * cached presenters.
   */
  private static final class DetailActivitySubcomponentImpl implements AppModule_DetailActivity.DetailActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * Self-reference captured by the anonymous factory providers in initialize, since inside those
     * anonymous classes `this` would mean the provider itself.
     */
    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl = this;

    /**
     * Each factory provider below returns a new factory on every get(); nothing here caches the
     * factories themselves.
     */
    private Provider<ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory> ratingDialogSubcomponentFactoryProvider;

    private Provider<ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory> claimDialogSubcomponentFactoryProvider;

    private Provider<ActivityModule_ListFragment.ListFragmentSubcomponent.Factory> listFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory> pointListFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_MapFragment.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    private Provider<DetailRepository> detailRepositoryProvider;

    private Provider<DetailInteractor> detailInteractorProvider;

    private Provider<ListInteractor> listInteractorProvider;

    /**
     * Suffix 2 keeps this canteen list factory provider apart from
     * listFragmentSubcomponentFactoryProvider, because both fragment types share the simple name
     * ListFragment.
     */
    private Provider<ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory> listFragmentSubcomponentFactoryProvider2;

    private Provider<ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory> mapCanteenFragmentSubcomponentFactoryProvider;

    private Provider<BonusRepository> bonusRepositoryProvider;

    private Provider<BonusInteractor> bonusInteractorProvider;

    /**
     * Presenter providers are wrapped in DoubleCheck in initialize, so each holds a single
     * instance for the life of this subcomponent.
     */
    private Provider<CanteensPresenter> canteensPresenterProvider;

    private Provider<DetailPresenter> detailPresenterProvider;

    private Provider<ListPresenter> listPresenterProvider;

    /**
     * The activity argument is passed on to initialize, which does not read it; all state comes
     * from appComponent's providers.
     */
    private DetailActivitySubcomponentImpl(DaggerAppComponent appComponent,
        DetailActivity detailActivityArg0) {
      this.appComponent = appComponent;
      // Must run after appComponent is assigned, because initialize reads appComponent's provider
      // fields while building the repository factories.
      initialize(detailActivityArg0);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DetailActivity detailActivityArg0) {
      // Anonymous providers defer factory construction until get(), and read
      // detailActivitySubcomponentImpl then, which is already set because it is a field
      // initialized before the constructor body.
      this.ratingDialogSubcomponentFactoryProvider = new Provider<ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory>() {
        @Override
        public ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory get() {
          return new AM_RD_RatingDialogSubcomponentFactory(appComponent, detailActivitySubcomponentImpl);
        }
      };

      this.claimDialogSubcomponentFactoryProvider = new Provider<ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory>() {
        @Override
        public ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory get() {
          return new AM_CD_ClaimDialogSubcomponentFactory(appComponent, detailActivitySubcomponentImpl);
        }
      };

      this.listFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ListFragment.ListFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ListFragment.ListFragmentSubcomponent.Factory get() {
          return new AM_LF_ListFragmentSubcomponentFactory(appComponent, detailActivitySubcomponentImpl);
        }
      };

      this.pointListFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory get() {
          return new AM_PF_PointListFragmentSubcomponentFactory(appComponent, detailActivitySubcomponentImpl);
        }
      };

      this.mapFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_MapFragment.MapFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_MapFragment.MapFragmentSubcomponent.Factory get() {
          return new AM_MF_MapFragmentSubcomponentFactory(appComponent, detailActivitySubcomponentImpl);
        }
      };

      // Detail repository gets the API, three mappers for photos, reviews and services, and the
      // description, photo, review, service and data DAOs with their mappers, all from the
      // top-level component.
      this.detailRepositoryProvider = DetailRepository_Factory.create(appComponent.provideApi$app_releaseProvider, appComponent.photoMapperProvider, appComponent.reviewMapperProvider, appComponent.serviceMapperProvider, appComponent.provideDescriptionDao$app_releaseProvider, appComponent.descriptionMapperProvider, appComponent.providePhotoDao$app_releaseProvider, appComponent.provideReviewDao$app_releaseProvider, appComponent.provideServiceDao$app_releaseProvider, appComponent.provideReportDao$app_releaseProvider, appComponent.dataMapperProvider);
      // Not wrapped in DoubleCheck, so this subcomponent does not cache the interactor;
      // DetailPresenter caches the one it receives, while ClaimPresenter asks again on each claim
      // dialog injection.
      this.detailInteractorProvider = DetailInteractor_Factory.create(detailRepositoryProvider);
      // List interactor depends only on the top-level list repository provider, not on anything
      // built in this subcomponent.
      this.listInteractorProvider = ListInteractor_Factory.create(appComponent.provideListRepository$app_releaseProvider);
      // Canteen list factory provider; created after the list interactor, but it has no dependency
      // on it.
      this.listFragmentSubcomponentFactoryProvider2 = new Provider<ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory get() {
          return new AM_LCF_ListFragmentSubcomponentFactory(appComponent, detailActivitySubcomponentImpl);
        }
      };

      this.mapCanteenFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory get() {
          return new AM_MCF_MapCanteenFragmentSubcomponentFactory(appComponent, detailActivitySubcomponentImpl);
        }
      };

      // Bonus repository reuses the same API and data DAO/mapper providers as the detail
      // repository, plus the bonus DAO and mapper.
      this.bonusRepositoryProvider = BonusRepository_Factory.create(appComponent.provideApi$app_releaseProvider, appComponent.provideBonusDao$app_releaseProvider, appComponent.bonusMapperProvider, appComponent.provideReportDao$app_releaseProvider, appComponent.dataMapperProvider);
      this.bonusInteractorProvider = BonusInteractor_Factory.create(bonusRepositoryProvider);
      // DoubleCheck makes the first get() build the CanteensPresenter and later calls return that
      // same object, so the canteen list and canteen map fragments share one presenter.
      this.canteensPresenterProvider = DoubleCheck.provider(CanteensPresenter_Factory.create(bonusInteractorProvider));
      // Cached DetailPresenter injected into the activity; repeated injections of this
      // subcomponent yield the same presenter.
      this.detailPresenterProvider = DoubleCheck.provider(DetailPresenter_Factory.create(detailInteractorProvider));
      // One ListPresenter shared by the map, point-list and plain list fragments of this activity
      // subcomponent.
      this.listPresenterProvider = DoubleCheck.provider(ListPresenter_Factory.create(listInteractorProvider));
    }

    @Override
    public void inject(DetailActivity arg0) {
      injectDetailActivity(arg0);
    }

    private DetailActivity injectDetailActivity(DetailActivity instance) {
      // Sets the fragment injector from dispatchingAndroidInjectorOfObject() before the presenter,
      // using the base-activity members injector rather than the activity's own.
      AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      // Triggers the DoubleCheck on first call, which also runs detailInteractorProvider and
      // detailRepositoryProvider for the first time.
      AbstractBaseActivity_MembersInjector.injectPresenter(instance, detailPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Canteen map fragment subcomponent; it keeps the parent references and uses only the activity
   * subcomponent.
   */
  private static final class AM_MCF_MapCanteenFragmentSubcomponentImpl implements ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl;

    private final AM_MCF_MapCanteenFragmentSubcomponentImpl aM_MCF_MapCanteenFragmentSubcomponentImpl = this;

    /**
     * The fragment instance argument is accepted but not stored; injection works on the fragment
     * passed to inject.
     */
    private AM_MCF_MapCanteenFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        DetailActivitySubcomponentImpl detailActivitySubcomponentImpl,
        MapCanteenFragment instance) {
      this.appComponent = appComponent;
      this.detailActivitySubcomponentImpl = detailActivitySubcomponentImpl;

    }

    @Override
    public void inject(MapCanteenFragment arg0) {
      injectMapCanteenFragment(arg0);
    }

    private MapCanteenFragment injectMapCanteenFragment(MapCanteenFragment instance) {
      // Reads the activity subcomponent's cached CanteensPresenter, so this fragment and the
      // canteen list fragment receive the same object.
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, detailActivitySubcomponentImpl.canteensPresenterProvider.get());
      return instance;
    }
  }

  private static final class AM_LCF_ListFragmentSubcomponentImpl implements ActivityModule_ListCanteenFragment.ListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl;

    private final AM_LCF_ListFragmentSubcomponentImpl aM_LCF_ListFragmentSubcomponentImpl = this;

    private AM_LCF_ListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        DetailActivitySubcomponentImpl detailActivitySubcomponentImpl,
        ListFragment instance) {
      this.appComponent = appComponent;
      this.detailActivitySubcomponentImpl = detailActivitySubcomponentImpl;

    }

    @Override
    public void inject(ListFragment arg0) {
      injectListFragment(arg0);
    }

    private ListFragment injectListFragment(ListFragment instance) {
      // Same cached CanteensPresenter as the canteen map fragment, injected through the
      // dialog-fragment base injector.
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, detailActivitySubcomponentImpl.canteensPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Map fragment subcomponent; it carries no providers of its own.
   */
  private static final class AM_MF_MapFragmentSubcomponentImpl implements ActivityModule_MapFragment.MapFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl;

    private final AM_MF_MapFragmentSubcomponentImpl aM_MF_MapFragmentSubcomponentImpl = this;

    private AM_MF_MapFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        DetailActivitySubcomponentImpl detailActivitySubcomponentImpl,
        MapFragment instance) {
      this.appComponent = appComponent;
      this.detailActivitySubcomponentImpl = detailActivitySubcomponentImpl;

    }

    @Override
    public void inject(MapFragment arg0) {
      injectMapFragment(arg0);
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      // Uses listPresenterProvider, not the canteen presenter, so list-style and canteen-style
      // screens never share a presenter.
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, detailActivitySubcomponentImpl.listPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Point-list fragment subcomponent built by AM_PF_PointListFragmentSubcomponentFactory.
   */
  private static final class AM_PF_PointListFragmentSubcomponentImpl implements ActivityModule_PointlistFragment.PointListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl;

    private final AM_PF_PointListFragmentSubcomponentImpl aM_PF_PointListFragmentSubcomponentImpl = this;

    private AM_PF_PointListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        DetailActivitySubcomponentImpl detailActivitySubcomponentImpl,
        PointListFragment instance) {
      this.appComponent = appComponent;
      this.detailActivitySubcomponentImpl = detailActivitySubcomponentImpl;

    }

    @Override
    public void inject(PointListFragment arg0) {
      injectPointListFragment(arg0);
    }

    private PointListFragment injectPointListFragment(PointListFragment instance) {
      // Shares the activity-wide ListPresenter with the map and plain list fragments.
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, detailActivitySubcomponentImpl.listPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Serves com.garvenor.dornet.ui.list.listfragment.ListFragment, which is written out in full
   * to avoid a clash with the imported canteen ListFragment.
   */
  private static final class AM_LF_ListFragmentSubcomponentImpl implements ActivityModule_ListFragment.ListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl;

    private final AM_LF_ListFragmentSubcomponentImpl aM_LF_ListFragmentSubcomponentImpl = this;

    private AM_LF_ListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        DetailActivitySubcomponentImpl detailActivitySubcomponentImpl,
        com.garvenor.dornet.ui.list.listfragment.ListFragment instance) {
      this.appComponent = appComponent;
      this.detailActivitySubcomponentImpl = detailActivitySubcomponentImpl;

    }

    @Override
    public void inject(com.garvenor.dornet.ui.list.listfragment.ListFragment arg0) {
      injectListFragment(arg0);
    }

    private com.garvenor.dornet.ui.list.listfragment.ListFragment injectListFragment(
        com.garvenor.dornet.ui.list.listfragment.ListFragment instance) {
      // Injects the shared ListPresenter; the canteen ListFragment, by contrast, gets
      // CanteensPresenter.
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, detailActivitySubcomponentImpl.listPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Claim dialog subcomponent; unlike the fragment subcomponents, it constructs its presenter
   * instead of reading a cached one.
   */
  private static final class AM_CD_ClaimDialogSubcomponentImpl implements ActivityModule_ClaimDialog.ClaimDialogSubcomponent {
    private final DaggerAppComponent appComponent;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl;

    private final AM_CD_ClaimDialogSubcomponentImpl aM_CD_ClaimDialogSubcomponentImpl = this;

    private AM_CD_ClaimDialogSubcomponentImpl(DaggerAppComponent appComponent,
        DetailActivitySubcomponentImpl detailActivitySubcomponentImpl,
        ClaimDialog instance) {
      this.appComponent = appComponent;
      this.detailActivitySubcomponentImpl = detailActivitySubcomponentImpl;

    }

    /**
     * Builds a new ClaimPresenter on every call; since injectClaimDialog calls it once per inject,
     * each injected claim dialog gets its own presenter.
     */
    private ClaimPresenter claimPresenter() {
      // The interactor comes from the activity subcomponent's uncached provider rather than from
      // DetailPresenter, so claim and detail screens do not share a presenter.
      return new ClaimPresenter(detailActivitySubcomponentImpl.detailInteractorProvider.get());
    }

    @Override
    public void inject(ClaimDialog arg0) {
      injectClaimDialog(arg0);
    }

    private ClaimDialog injectClaimDialog(ClaimDialog instance) {
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, claimPresenter());
      return instance;
    }
  }

  /**
   * Rating dialog subcomponent; its three private methods form a chain from repository to
   * interactor to presenter, each built anew per call.
   */
  private static final class AM_RD_RatingDialogSubcomponentImpl implements ActivityModule_RatingDialog.RatingDialogSubcomponent {
    private final DaggerAppComponent appComponent;

    private final DetailActivitySubcomponentImpl detailActivitySubcomponentImpl;

    private final AM_RD_RatingDialogSubcomponentImpl aM_RD_RatingDialogSubcomponentImpl = this;

    private AM_RD_RatingDialogSubcomponentImpl(DaggerAppComponent appComponent,
        DetailActivitySubcomponentImpl detailActivitySubcomponentImpl,
        RatingDialog instance) {
      this.appComponent = appComponent;
      this.detailActivitySubcomponentImpl = detailActivitySubcomponentImpl;

    }

    /**
     * Takes only the API and data DAO instances from the top-level providers; no mapper is
     * involved in rating.
     */
    private RatingRepository ratingRepository() {
      // Calls get() on both top-level providers at injection time, so the dialog receives whatever
      // those providers return at that moment.
      return new RatingRepository(appComponent.provideApi$app_releaseProvider.get(), appComponent.provideReportDao$app_releaseProvider.get());
    }

    private RatingInteractor ratingInteractor() {
      return new RatingInteractor(ratingRepository());
    }

    /**
     * Each call builds a whole new repository and interactor under it, so two rating dialogs never
     * share state through this chain.
     */
    private RatingPresenter ratingPresenter() {
      return new RatingPresenter(ratingInteractor());
    }

    @Override
    public void inject(RatingDialog arg0) {
      injectRatingDialog(arg0);
    }

    private RatingDialog injectRatingDialog(RatingDialog instance) {
      // The presenter chain is created here, only when the dialog is injected, not when the
      // subcomponent is constructed.
      AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, ratingPresenter());
      return instance;
    }
  }
}
