/*
 * Wires the app's object graph with Dagger. The root component holds providers for the API, the
 * DAOs and the mappers, and nested subcomponents inject presenters into fragments and dialogs.
 * Fragment subcomponents take their presenter from a provider held by their parent activity
 * subcomponent, so every fragment under one activity draws from the same ListPresenter or
 * CanteensPresenter provider. Claim and rating dialog subcomponents instead build a repository, an
 * interactor and a presenter with new on each injection, and take only the lower-level pieces from
 * the root's providers.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityModule_ClaimDialog;
import com.zensalio.retailnavigator.di.activity.ActivityModule_ListCanteenFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_ListFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_MapCanteenFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_MapFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_PointlistFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_RatingDialog;
import com.garvenor.dornet.base.AbstractBaseDialogFragment_MembersInjector;
import com.garvenor.dornet.data.api.Api;
import com.garvenor.dornet.data.bonus.BonusRepository;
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
import com.garvenor.dornet.data.rating.RatingRepository;
import com.garvenor.dornet.domain.bonus.BonusInteractor;
import com.garvenor.dornet.domain.detail.DetailInteractor;
import com.garvenor.dornet.domain.list.ListInteractor;
import com.garvenor.dornet.domain.rating.RatingInteractor;
import com.garvenor.dornet.ui.bonus.canteen.CanteensPresenter;
import com.garvenor.dornet.ui.bonus.canteen.ListFragment;
import com.garvenor.dornet.ui.bonus.canteen.MapCanteenFragment;
import com.garvenor.dornet.ui.detail.claim.ClaimDialog;
import com.garvenor.dornet.ui.detail.claim.ClaimPresenter;
import com.garvenor.dornet.ui.detail.rating.RatingDialog;
import com.garvenor.dornet.ui.detail.rating.RatingPresenter;
import com.garvenor.dornet.ui.list.ListActivity;
import com.garvenor.dornet.ui.list.ListPresenter;
import com.garvenor.dornet.ui.list.mapfragment.MapFragment;
import com.garvenor.dornet.ui.listwithoutroads.listpoints.PointListFragment;

import javax.inject.Provider;

/**
 * Root component. Its provider fields are private, but the nested classes below read them directly
 * through their appComponent reference, which Java allows for nested classes.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Mapper providers. DetailRepository receives the description, photo, review and service
     * mappers from these fields.
     */
    private Provider<DescriptionMapper> descriptionMapperProvider;
    private Provider<PhotoMapper> photoMapperProvider;
    private Provider<ReviewMapper> reviewMapperProvider;
    private Provider<ServiceMapper> serviceMapperProvider;
    /**
     * Supplies the Api to both DetailRepository and RatingRepository.
     */
    private Provider<Api> provideApi$app_releaseProvider;
    /**
     * DAO providers, passed positionally into DetailRepository together with the mappers above.
     */
    private Provider<DescriptionDao> provideDescriptionDao$app_releaseProvider;
    private Provider<PhotoDao> providePhotoDao$app_releaseProvider;
    private Provider<ReviewDao> provideReviewDao$app_releaseProvider;
    private Provider<ServiceDao> provideServiceDao$app_releaseProvider;
    /**
     * Typed as DataDao despite its name. It is the only DAO that RatingRepository receives, and
     * DetailRepository also takes it.
     */
    private Provider<DataDao> provideReportDao$app_releaseProvider;
    /**
     * Last argument of DetailRepository's constructor.
     */
    private Provider<DataMapper> dataMapperProvider;
    /**
     * Refers to the component itself, the same kind of root reference that each subcomponent
     * stores in its own appComponent field.
     */
    private final DaggerAppComponent appComponent = this;

    /**
     * Subcomponent for ListActivity. It keeps the activity's presenter and interactor providers
     * and the factories for its child fragment and dialog subcomponents.
     */
    private static final class ListActivitySubcomponentImpl implements AppModule_ListActivity.ListActivitySubcomponent {

        /**
         * Activity-level presenter providers. Child fragment subcomponents call get() on a
         * provider like this instead of building their own presenter.
         */
        private Provider<ListPresenter> listPresenterProvider;
        private Provider<BonusInteractor> bonusInteractorProvider;
        private Provider<BonusRepository> bonusRepositoryProvider;
        private Provider<ListInteractor> listInteractorProvider;
        /**
         * Factories for the child fragment and dialog subcomponents, one field per child type.
         */
        private Provider<ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory> pointListFragmentSubcomponentFactoryProvider;
        private Provider<ActivityModule_ListFragment.ListFragmentSubcomponent.Factory> listFragmentSubcomponentFactoryProvider;
        private Provider<ActivityModule_MapFragment.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;
        private Provider<CanteensPresenter> canteensPresenterProvider;
        private Provider<ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory> mapCanteenFragmentSubcomponentFactoryProvider;
        /**
         * The suffix 2 is needed because ActivityModule_ListFragment and
         * ActivityModule_ListCanteenFragment both declare a nested type named
         * ListFragmentSubcomponent, so both fields would otherwise share one name.
         */
        private Provider<ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory> listFragmentSubcomponentFactoryProvider2;
        private Provider<ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory> claimDialogSubcomponentFactoryProvider;
        private Provider<ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory> ratingDialogSubcomponentFactoryProvider;
        private final ListActivitySubcomponentImpl listActivitySubcomponentImpl = this;
        private final DaggerAppComponent appComponent;

        /**
         * appComponent is assigned before initialize(activity) runs, so that step can already see
         * the root component.
         */
        private ListActivitySubcomponentImpl(DaggerAppComponent appComponent, ListActivity activity) {
            this.appComponent = appComponent;
            initialize(activity);
        }
    }

    /**
     * Injects a PointListFragment with the ListPresenter from its parent activity subcomponent.
     */
    private static final class AM_PF3_PointListFragmentSubcomponentImpl implements ActivityModule_PointlistFragment.PointListFragmentSubcomponent {
        private final DaggerAppComponent appComponent;
        private final AM_PF3_PointListFragmentSubcomponentImpl aM_PF3_PointListFragmentSubcomponentImpl = this;
        private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl;

        /**
         * The fragment argument is not stored. Only the root and parent references are kept,
         * because injection needs just the parent's provider.
         */
        private AM_PF3_PointListFragmentSubcomponentImpl(DaggerAppComponent appComponent, ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl, PointListFragment fragment) {
            this.appComponent = appComponent;
            this.listWithoutRouteActivitySubcomponentImpl = listWithoutRouteActivitySubcomponentImpl;
        }

        @Override
        public void inject(PointListFragment fragment) {
            // The returned instance is discarded, because the fragment is changed in place.
            injectPointListFragment(fragment);
        }

        private PointListFragment injectPointListFragment(PointListFragment instance) {
            // get() is called at injection time, not at construction. Whether two fragments
            // receive the same presenter depends on how the parent's listPresenterProvider was
            // built.
            AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, listWithoutRouteActivitySubcomponentImpl.listPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Injects the route list fragment from ui.list.listfragment with the parent's ListPresenter.
     */
    private static final class AM_LF3_ListFragmentSubcomponentImpl implements ActivityModule_ListFragment.ListFragmentSubcomponent {
        private final DaggerAppComponent appComponent;
        private final AM_LF3_ListFragmentSubcomponentImpl aM_LF3_ListFragmentSubcomponentImpl = this;
        private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl;

        /**
         * Fully qualified because the imported name ListFragment refers to the canteen fragment in
         * ui.bonus.canteen.
         */
        private AM_LF3_ListFragmentSubcomponentImpl(DaggerAppComponent appComponent, ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl, com.garvenor.dornet.ui.list.listfragment.ListFragment fragment) {
            this.appComponent = appComponent;
            this.listWithoutRouteActivitySubcomponentImpl = listWithoutRouteActivitySubcomponentImpl;
        }

        @Override
        public void inject(com.garvenor.dornet.ui.list.listfragment.ListFragment fragment) {
            injectListFragment(fragment);
        }

        private com.garvenor.dornet.ui.list.listfragment.ListFragment injectListFragment(com.garvenor.dornet.ui.list.listfragment.ListFragment instance) {
            // Same ListPresenter provider as the point list and map fragments.
            AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, listWithoutRouteActivitySubcomponentImpl.listPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Injects a MapFragment with the parent's ListPresenter.
     */
    private static final class AM_MF3_MapFragmentSubcomponentImpl implements ActivityModule_MapFragment.MapFragmentSubcomponent {
        private final DaggerAppComponent appComponent;
        private final AM_MF3_MapFragmentSubcomponentImpl aM_MF3_MapFragmentSubcomponentImpl = this;
        private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl;

        private AM_MF3_MapFragmentSubcomponentImpl(DaggerAppComponent appComponent, ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl, MapFragment fragment) {
            this.appComponent = appComponent;
            this.listWithoutRouteActivitySubcomponentImpl = listWithoutRouteActivitySubcomponentImpl;
        }

        @Override
        public void inject(MapFragment fragment) {
            injectMapFragment(fragment);
        }

        private MapFragment injectMapFragment(MapFragment instance) {
            // This presenter comes from the same provider as the list-based fragments, so map and
            // list views under one activity are fed from one source.
            AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, listWithoutRouteActivitySubcomponentImpl.listPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Injects the canteen map fragment. Unlike the route fragments, it receives a
     * CanteensPresenter.
     */
    private static final class AM_MCF3_MapCanteenFragmentSubcomponentImpl implements ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent {
        private final DaggerAppComponent appComponent;
        private final AM_MCF3_MapCanteenFragmentSubcomponentImpl aM_MCF3_MapCanteenFragmentSubcomponentImpl = this;
        private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl;

        private AM_MCF3_MapCanteenFragmentSubcomponentImpl(DaggerAppComponent appComponent, ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl, MapCanteenFragment fragment) {
            this.appComponent = appComponent;
            this.listWithoutRouteActivitySubcomponentImpl = listWithoutRouteActivitySubcomponentImpl;
        }

        @Override
        public void inject(MapCanteenFragment fragment) {
            injectMapCanteenFragment(fragment);
        }

        private MapCanteenFragment injectMapCanteenFragment(MapCanteenFragment instance) {
            // Reads canteensPresenterProvider rather than listPresenterProvider. That provider is
            // what separates the canteen screens from the route screens.
            AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, listWithoutRouteActivitySubcomponentImpl.canteensPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Injects the canteen list fragment, which is the imported ListFragment from ui.bonus.canteen.
     */
    private static final class AM_LCF3_ListFragmentSubcomponentImpl implements ActivityModule_ListCanteenFragment.ListFragmentSubcomponent {
        private final DaggerAppComponent appComponent;
        private final AM_LCF3_ListFragmentSubcomponentImpl aM_LCF3_ListFragmentSubcomponentImpl = this;
        private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl;

        private AM_LCF3_ListFragmentSubcomponentImpl(DaggerAppComponent appComponent, ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl, ListFragment fragment) {
            this.appComponent = appComponent;
            this.listWithoutRouteActivitySubcomponentImpl = listWithoutRouteActivitySubcomponentImpl;
        }

        @Override
        public void inject(ListFragment fragment) {
            injectListFragment(fragment);
        }

        private ListFragment injectListFragment(ListFragment instance) {
            // Same CanteensPresenter provider as the canteen map fragment.
            AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, listWithoutRouteActivitySubcomponentImpl.canteensPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Injects a ClaimDialog with a presenter built from scratch, not one taken from the parent
     * activity subcomponent.
     */
    private static final class AM_CD3_ClaimDialogSubcomponentImpl implements ActivityModule_ClaimDialog.ClaimDialogSubcomponent {
        private final DaggerAppComponent appComponent;
        private final AM_CD3_ClaimDialogSubcomponentImpl aM_CD3_ClaimDialogSubcomponentImpl = this;
        private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl;

        /**
         * The parent reference is kept but not read in this class. All dependencies come from the
         * root's providers.
         */
        private AM_CD3_ClaimDialogSubcomponentImpl(DaggerAppComponent appComponent, ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl, ClaimDialog dialog) {
            this.appComponent = appComponent;
            this.listWithoutRouteActivitySubcomponentImpl = listWithoutRouteActivitySubcomponentImpl;
        }

        @Override
        public void inject(ClaimDialog dialog) {
            injectClaimDialog(dialog);
        }

        /**
         * Creates a new DetailRepository on every call, from eleven root providers passed in
         * constructor order. Every argument has a distinct type, so a swapped position fails to
         * compile instead of wiring the wrong object.
         */
        private DetailRepository detailRepository() {
            return new DetailRepository(appComponent.provideApi$app_releaseProvider.get(), appComponent.photoMapperProvider.get(), appComponent.reviewMapperProvider.get(), appComponent.serviceMapperProvider.get(), appComponent.provideDescriptionDao$app_releaseProvider.get(), appComponent.descriptionMapperProvider.get(), appComponent.providePhotoDao$app_releaseProvider.get(), appComponent.provideReviewDao$app_releaseProvider.get(), appComponent.provideServiceDao$app_releaseProvider.get(), appComponent.provideReportDao$app_releaseProvider.get(), appComponent.dataMapperProvider.get());
        }

        /**
         * Each call also calls detailRepository(), so every interactor wraps its own repository.
         */
        private DetailInteractor detailInteractor() {
            return new DetailInteractor(detailRepository());
        }

        /**
         * Last step of the chain: ClaimPresenter to DetailInteractor to DetailRepository.
         */
        private ClaimPresenter claimPresenter() {
            return new ClaimPresenter(detailInteractor());
        }

        private ClaimDialog injectClaimDialog(ClaimDialog instance) {
            // For example, injecting one ClaimDialog runs claimPresenter(), then
            // detailInteractor(), then detailRepository(), creating three new objects. A second
            // dialog gets three different ones, and only the provider-supplied API, DAOs and
            // mappers can be shared.
            AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, claimPresenter());
            return instance;
        }
    }

    /**
     * Injects a RatingDialog with a freshly built RatingPresenter, following the same pattern as
     * the claim dialog.
     */
    private static final class AM_RD3_RatingDialogSubcomponentImpl implements ActivityModule_RatingDialog.RatingDialogSubcomponent {
        private final DaggerAppComponent appComponent;
        private final AM_RD3_RatingDialogSubcomponentImpl aM_RD3_RatingDialogSubcomponentImpl = this;
        private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl;

        private AM_RD3_RatingDialogSubcomponentImpl(DaggerAppComponent appComponent, ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl, RatingDialog dialog) {
            this.appComponent = appComponent;
            this.listWithoutRouteActivitySubcomponentImpl = listWithoutRouteActivitySubcomponentImpl;
        }

        @Override
        public void inject(RatingDialog dialog) {
            injectRatingDialog(dialog);
        }

        private RatingRepository ratingRepository() {
            // Needs only the Api and the DataDao from the root, unlike DetailRepository's eleven
            // dependencies.
            return new RatingRepository(appComponent.provideApi$app_releaseProvider.get(), appComponent.provideReportDao$app_releaseProvider.get());
        }

        private RatingInteractor ratingInteractor() {
            // A new repository per interactor, so nothing is shared between rating dialogs above
            // the provider level.
            return new RatingInteractor(ratingRepository());
        }

        private RatingPresenter ratingPresenter() {
            return new RatingPresenter(ratingInteractor());
        }

        private RatingDialog injectRatingDialog(RatingDialog instance) {
            // Each injection builds the chain once: one RatingRepository, one RatingInteractor and
            // one RatingPresenter for this dialog instance.
            AbstractBaseDialogFragment_MembersInjector.injectPresenter(instance, ratingPresenter());
            return instance;
        }
    }
}
