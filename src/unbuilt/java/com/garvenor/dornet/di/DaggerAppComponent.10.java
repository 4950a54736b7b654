/*
 * Wires the app's object graph with Dagger. DaggerAppComponent holds app-wide providers, and
 * ListActivitySubcomponentImpl builds the graph for one ListActivity. When inject runs, the
 * subcomponent gives the activity a ListPresenter and a DispatchingAndroidInjector. That
 * injector's class-keyed map has 45 entries from the component and 7 fragment and dialog factories
 * owned by the subcomponent. Each of those 7 factories keeps the component and the owning
 * subcomponent, and for a non-null instance builds a subcomponent bound to that ListActivity
 * graph. The component's providers must be set before a ListActivitySubcomponentImpl is built,
 * because initialize reads them at once.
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
 * Application-level component. Its provider fields below are private, but
 * ListActivitySubcomponentImpl reads them directly, which Java allows because that class is nested
 * inside this one.
 */
public final class DaggerAppComponent implements AppComponent {
    private final DaggerAppComponent appComponent = this;

    /**
     * First BonusRepository_Factory argument. ListActivitySubcomponentImpl.initialize copies this
     * reference when the subcomponent is built, so the field must already hold its provider by
     * then; reassigning it later would not reach an existing subcomponent.
     */
    private Provider<Api> provideApi$app_releaseProvider;

    /**
     * Sole input of ListInteractor_Factory in initialize, read immediately there, so it too must
     * be set before any ListActivitySubcomponentImpl is created.
     */
    private Provider<ListRepository> provideListRepository$app_releaseProvider;

    /**
     * Second BonusRepository_Factory argument, supplying the BonusDao.
     */
    private Provider<BonusDao> provideBonusDao$app_releaseProvider;

    /**
     * Third BonusRepository_Factory argument. The order api, bonus DAO, bonus mapper, data DAO,
     * data mapper is positional and must match the factory's parameters.
     */
    private Provider<BonusMapper> bonusMapperProvider;

    /**
     * Typed as a DataDao provider whatever its name says; it is the fourth BonusRepository_Factory
     * argument.
     */
    private Provider<DataDao> provideReportDao$app_releaseProvider;

    /**
     * Fifth and last BonusRepository_Factory argument.
     */
    private Provider<DataMapper> dataMapperProvider;


    /**
     * Creates MapCanteenFragment subcomponents tied to one ListActivity graph. It carries only the
     * component and the owning subcomponent, and mapCanteenFragmentSubcomponentFactoryProvider
     * returns a new instance on every get, so any state kept here would not last between lookups.
     */
    private static final class AM_MCF2_MapCanteenFragmentSubcomponentFactory
            implements ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        /**
         * Owning ListActivity subcomponent, passed unchanged to every subcomponent this factory
         * creates.
         */
        private final ListActivitySubcomponentImpl listActivitySubcomponentImpl;

        /**
         * Private, but callable from the anonymous providers in
         * ListActivitySubcomponentImpl.initialize because all of them are nested in
         * DaggerAppComponent.
         */
        private AM_MCF2_MapCanteenFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                ListActivitySubcomponentImpl listActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.listActivitySubcomponentImpl = listActivitySubcomponentImpl;
        }

        @Override
        public ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent create(MapCanteenFragment arg0) {
            // Throws NullPointerException for a null fragment before anything is built, so no
            // subcomponent is created without its instance.
            Preconditions.checkNotNull(arg0);
            return new AM_MCF2_MapCanteenFragmentSubcomponentImpl(appComponent, listActivitySubcomponentImpl, arg0);
        }
    }

    /**
     * Factory for the canteen ListFragment from ui.bonus.canteen, not the list screen's
     * ListFragment handled by AM_LF2_ListFragmentSubcomponentFactory. The two share a simple name
     * and are told apart only by package and by the module interface each factory implements.
     */
    private static final class AM_LCF2_ListFragmentSubcomponentFactory
            implements ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final ListActivitySubcomponentImpl listActivitySubcomponentImpl;

        private AM_LCF2_ListFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                ListActivitySubcomponentImpl listActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.listActivitySubcomponentImpl = listActivitySubcomponentImpl;
        }

        @Override
        public ActivityModule_ListCanteenFragment.ListFragmentSubcomponent create(ListFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new AM_LCF2_ListFragmentSubcomponentImpl(
                    appComponent, listActivitySubcomponentImpl, arg0);
        }
    }

    /**
     * Factory for MapFragment subcomponents. It has the same shape as the other six factories: two
     * references in, a non-null check, then a new subcomponent holding the fragment.
     */
    private static final class AM_MF2_MapFragmentSubcomponentFactory
            implements ActivityModule_MapFragment.MapFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final ListActivitySubcomponentImpl listActivitySubcomponentImpl;

        private AM_MF2_MapFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                ListActivitySubcomponentImpl listActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.listActivitySubcomponentImpl = listActivitySubcomponentImpl;
        }

        @Override
        public ActivityModule_MapFragment.MapFragmentSubcomponent create(MapFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new AM_MF2_MapFragmentSubcomponentImpl(appComponent, listActivitySubcomponentImpl, arg0);
        }
    }

    /**
     * Builds RatingDialog subcomponents. Dialogs go through the same class-keyed lookup as
     * fragments, under the RatingDialog.class entry in the subcomponent's map.
     */
    private static final class AM_RD2_RatingDialogSubcomponentFactory
            implements ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final ListActivitySubcomponentImpl listActivitySubcomponentImpl;

        private AM_RD2_RatingDialogSubcomponentFactory(
                DaggerAppComponent appComponent,
                ListActivitySubcomponentImpl listActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.listActivitySubcomponentImpl = listActivitySubcomponentImpl;
        }

        @Override
        public ActivityModule_RatingDialog.RatingDialogSubcomponent create(RatingDialog arg0) {
            Preconditions.checkNotNull(arg0);
            return new AM_RD2_RatingDialogSubcomponentImpl(appComponent, listActivitySubcomponentImpl, arg0);
        }
    }

    /**
     * ClaimDialog counterpart of the rating factory, reached through the ClaimDialog.class entry.
     */
    private static final class AM_CD2_ClaimDialogSubcomponentFactory
            implements ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final ListActivitySubcomponentImpl listActivitySubcomponentImpl;

        private AM_CD2_ClaimDialogSubcomponentFactory(
                DaggerAppComponent appComponent,
                ListActivitySubcomponentImpl listActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.listActivitySubcomponentImpl = listActivitySubcomponentImpl;
        }

        @Override
        public ActivityModule_ClaimDialog.ClaimDialogSubcomponent create(ClaimDialog arg0) {
            Preconditions.checkNotNull(arg0);
            return new AM_CD2_ClaimDialogSubcomponentImpl(appComponent, listActivitySubcomponentImpl, arg0);
        }
    }

    /**
     * Factory for the list screen's own ListFragment from ui.list.listfragment.
     */
    private static final class AM_LF2_ListFragmentSubcomponentFactory
            implements ActivityModule_ListFragment.ListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final ListActivitySubcomponentImpl listActivitySubcomponentImpl;

        private AM_LF2_ListFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                ListActivitySubcomponentImpl listActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.listActivitySubcomponentImpl = listActivitySubcomponentImpl;
        }

        /**
         * The parameter type is written in full because the short name ListFragment is imported
         * for the canteen fragment. Using the short name here would pick the canteen class, and
         * the method would no longer match the interface it overrides.
         */
        @Override
        public ActivityModule_ListFragment.ListFragmentSubcomponent create(
                com.garvenor.dornet.ui.list.listfragment.ListFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new AM_LF2_ListFragmentSubcomponentImpl(appComponent, listActivitySubcomponentImpl, arg0);
        }
    }

    /**
     * Factory for PointListFragment subcomponents. It hangs off the ListActivity graph even though
     * PointListFragment lives in the listwithoutroads package.
     */
    private static final class AM_PF2_PointListFragmentSubcomponentFactory
            implements ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final ListActivitySubcomponentImpl listActivitySubcomponentImpl;

        private AM_PF2_PointListFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                ListActivitySubcomponentImpl listActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.listActivitySubcomponentImpl = listActivitySubcomponentImpl;
        }

        @Override
        public ActivityModule_PointlistFragment.PointListFragmentSubcomponent create(PointListFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new AM_PF2_PointListFragmentSubcomponentImpl(appComponent, listActivitySubcomponentImpl, arg0);
        }
    }

    /**
     * Graph for a single ListActivity instance. It holds the list and canteen presenter chains and
     * the seven fragment and dialog factory providers, and injects the activity through inject.
     */
    private static final class ListActivitySubcomponentImpl implements
            AppModule_ListActivity.ListActivitySubcomponent {
        private final DaggerAppComponent appComponent;

        /**
         * Self-reference captured by the anonymous providers in initialize, so every factory they
         * create points back to this exact subcomponent.
         */
        private final ListActivitySubcomponentImpl listActivitySubcomponentImpl = this;

        /**
         * Scoped through DoubleCheck, so every get on one subcomponent returns the same
         * ListPresenter, and a second inject through the same subcomponent reuses it.
         */
        private Provider<ListPresenter> listPresenterProvider;

        /**
         * Unscoped: each get builds a new BonusRepository from the component's five providers.
         */
        private Provider<BonusRepository> bonusRepositoryProvider;

        /**
         * Also unscoped, so each BonusInteractor is built over a fresh repository.
         */
        private Provider<BonusInteractor> bonusInteractorProvider;

        /**
         * Scoped like listPresenterProvider, so the chain beneath it runs once per subcomponent:
         * the first get builds the interactor and repository, and later gets return the same
         * presenter.
         */
        private Provider<CanteensPresenter> canteensPresenterProvider;

        /**
         * Unscoped: each get builds a ListInteractor over the component's list repository
         * provider.
         */
        private Provider<ListInteractor> listInteractorProvider;

        /**
         * Each of the seven factory provider fields returns a new factory on every get instead of
         * caching one. This costs little because a factory stores only two references.
         */
        private Provider<ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory>
                ratingDialogSubcomponentFactoryProvider;

        private Provider<ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory>
                claimDialogSubcomponentFactoryProvider;

        private Provider<com.zensalio.retailnavigator.di.activity.ActivityModule_ListFragment.ListFragmentSubcomponent
                .Factory>
                listFragmentSubcomponentFactoryProvider;

        private Provider<ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory>
                pointListFragmentSubcomponentFactoryProvider;

        private Provider<ActivityModule_MapFragment.MapFragmentSubcomponent.Factory>
                mapFragmentSubcomponentFactoryProvider;

        /**
         * The 2 suffix separates the canteen ListFragment factory provider from
         * listFragmentSubcomponentFactoryProvider above, since both module interfaces name their
         * subcomponent ListFragmentSubcomponent.
         */
        private Provider<ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory>
                listFragmentSubcomponentFactoryProvider2;

        private Provider<ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory>
                mapCanteenFragmentSubcomponentFactoryProvider;

        /**
         * appComponent is assigned before initialize because initialize dereferences it at once to
         * read the list and bonus providers; swapping the two lines would throw
         * NullPointerException there.
         */
        private ListActivitySubcomponentImpl(DaggerAppComponent appComponent, ListActivity arg0) {
            this.appComponent = appComponent;
            initialize(arg0);
        }


        /**
         * Order matters for the presenter chains. Each Factory.create receives the provider
         * reference held at that moment, so listInteractorProvider must exist before
         * listPresenterProvider, and repository, interactor and presenter must come in that order,
         * or a null is passed down. The anonymous providers defer their work to get, so their
         * order among themselves does not matter.
         */
        private void initialize(final ListActivity arg0) {
            // get reads appComponent and listActivitySubcomponentImpl only when called, which is
            // after construction, so both are set by then.
            this.ratingDialogSubcomponentFactoryProvider =
                    new Provider<ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory>() {
                        @Override
                        public ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory get() {
                            return new AM_RD2_RatingDialogSubcomponentFactory(
                                    appComponent, listActivitySubcomponentImpl);
                        }
                    };
            this.claimDialogSubcomponentFactoryProvider =
                    new Provider<ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory>() {
                        @Override
                        public ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory get() {
                            return new AM_CD2_ClaimDialogSubcomponentFactory(
                                    appComponent, listActivitySubcomponentImpl);
                        }
                    };
            this.listFragmentSubcomponentFactoryProvider = new Provider<com.zensalio.retailnavigator.di.activity
                    .ActivityModule_ListFragment.ListFragmentSubcomponent.Factory>() {
                @Override
                public com.zensalio.retailnavigator.di.activity.ActivityModule_ListFragment.ListFragmentSubcomponent
                .Factory
                get() {
                    return new AM_LF2_ListFragmentSubcomponentFactory(appComponent, listActivitySubcomponentImpl);
                }
            };
            this.pointListFragmentSubcomponentFactoryProvider =
                    new Provider<ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory>() {
                        @Override
                        public ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory get() {
                            return new AM_PF2_PointListFragmentSubcomponentFactory(
                                    appComponent, listActivitySubcomponentImpl);
                        }
                    };
            this.mapFragmentSubcomponentFactoryProvider =
                    new Provider<ActivityModule_MapFragment.MapFragmentSubcomponent.Factory>() {
                        @Override
                        public ActivityModule_MapFragment.MapFragmentSubcomponent.Factory get() {
                            return new AM_MF2_MapFragmentSubcomponentFactory(
                                    appComponent, listActivitySubcomponentImpl);
                        }
                    };
            this.listFragmentSubcomponentFactoryProvider2 =
                    new Provider<ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory>() {
                        @Override
                        public ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory get() {
                            return new AM_LCF2_ListFragmentSubcomponentFactory(
                                    appComponent, listActivitySubcomponentImpl);
                        }
                    };
            this.mapCanteenFragmentSubcomponentFactoryProvider =
                    new Provider<ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory>() {
                        @Override
                        public ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory get() {
                            return new AM_MCF2_MapCanteenFragmentSubcomponentFactory(
                                    appComponent, listActivitySubcomponentImpl);
                        }
                    };
            // Built on the component's list repository provider. It is unscoped, so each get
            // yields a fresh interactor.
            this.listInteractorProvider =
                    ListInteractor_Factory.create(appComponent.provideListRepository$app_releaseProvider);
            // DoubleCheck wraps the factory, so ListPresenter_Factory, and with it a new
            // interactor, is used only on the first get.
            this.listPresenterProvider =
                    DoubleCheck.provider(ListPresenter_Factory.create(listInteractorProvider));
            // The arguments are positional and must follow the repository factory's parameter
            // order. Two DAO and mapper pairs are passed, with the bonus pair first.
            this.bonusRepositoryProvider = BonusRepository_Factory
                    .create(appComponent.provideApi$app_releaseProvider,
                            appComponent.provideBonusDao$app_releaseProvider,
                            appComponent.bonusMapperProvider,
                            appComponent.provideReportDao$app_releaseProvider,
                            appComponent.dataMapperProvider);
            // Built on the unscoped repository provider. With the DoubleCheck on the next line,
            // the one CanteensPresenter per subcomponent holds one interactor over one repository.
            this.bonusInteractorProvider = BonusInteractor_Factory.create(bonusRepositoryProvider);
            this.canteensPresenterProvider =
                    DoubleCheck.provider(CanteensPresenter_Factory.create(bonusInteractorProvider));
        }

        /**
         * Entry point of the AndroidInjector contract. The instance that injectListActivity
         * returns is not used.
         */
        @Override
        public void inject(ListActivity arg0) {
            injectListActivity(arg0);
        }

        /**
         * Each call builds a new dispatcher over a freshly built 52-entry map. The second,
         * string-keyed map is empty, so lookups go by class only, and a fragment or dialog whose
         * class is not a key cannot be injected through this dispatcher.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        /**
         * Sets the fragment injector first and then the presenter. The injector carries the seven
         * local factory providers, so fragments and dialogs injected through it are bound to this
         * subcomponent.
         */
        private ListActivity injectListActivity(ListActivity instance) {
            AbstractBaseActivity_MembersInjector
                    .injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
            // Because of DoubleCheck, repeated injection through the same subcomponent hands over
            // the same ListPresenter each time.
            AbstractBaseActivity_MembersInjector
                    .injectPresenter(instance, listPresenterProvider.get());
            return instance;
        }

        /**
         * Keys every screen class the dispatcher can serve. Activity entries use the component's
         * providers, while the seven fragment and dialog entries use this subcomponent's own
         * providers, which ties them to this ListActivity graph.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // 52 is the entry count: 45 component-level keys plus the 7 local ones. Two
            // MapActivity classes (ui.map and ui.client.map) and two ListFragment classes are
            // separate keys with separate providers. The raw (Provider) casts are needed because
            // Java generics are invariant: a provider of one specific factory type is not a
            // Provider<AndroidInjector.Factory<?>>. The raw cast compiles, and its type argument
            // is not checked at runtime.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(52)
                    .put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider)
                    .put(com.garvenor.dornet.ui.map.MapActivity.class,
                            (Provider) appComponent.mapActivitySubcomponentFactoryProvider)
                    .put(SplashActivity.class,
                            (Provider) appComponent.splashActivitySubcomponentFactoryProvider)
                    .put(DetailActivity.class,
                            (Provider) appComponent.detailActivitySubcomponentFactoryProvider)
                    .put(BonusActivity.class,
                            (Provider) appComponent.bonusActivitySubcomponentFactoryProvider)
                    .put(ActiveBonusActivity.class,
                            (Provider) appComponent.activeBonusActivitySubcomponentFactoryProvider)
                    .put(QrActivity.class, (Provider) appComponent.qrActivitySubcomponentFactoryProvider)
                    .put(AutoActivity.class, (Provider) appComponent.autoActivitySubcomponentFactoryProvider)
                    .put(AgreementActivity.class,
                            (Provider) appComponent.agreementActivitySubcomponentFactoryProvider)
                    .put(ListActivity.class, (Provider) appComponent.listActivitySubcomponentFactoryProvider)
                    .put(ListWithoutRouteActivity.class,
                            (Provider) appComponent.listWithoutRouteActivitySubcomponentFactoryProvider)
                    .put(SignUpActivity.class,
                            (Provider) appComponent.signUpActivitySubcomponentFactoryProvider)
                    .put(HistoryServiceActivity.class,
                            (Provider) appComponent.historyServiceActivitySubcomponentFactoryProvider)
                    .put(HistoryDetailActivity.class,
                            (Provider) appComponent.historyDetailActivitySubcomponentFactoryProvider)
                    .put(OfferPointActivity.class,
                            (Provider) appComponent.offerPointActivitySubcomponentFactoryProvider)
                    .put(SignInActivity.class,
                            (Provider) appComponent.signInActivitySubcomponentFactoryProvider)
                    .put(CanteensActivity.class,
                            (Provider) appComponent.canteensActivitySubcomponentFactoryProvider)
                    .put(ProfileActivity.class,
                            (Provider) appComponent.profileActivitySubcomponentFactoryProvider)
                    .put(PartnerActivityDetail.class,
                            (Provider) appComponent.partnerActivityDetailSubcomponentFactoryProvider)
                    .put(EditProfileActivity.class,
                            (Provider) appComponent.editProfileActivitySubcomponentFactoryProvider)
                    .put(MyReviewsActivity.class,
                            (Provider) appComponent.myReviewsActivitySubcomponentFactoryProvider)
                    .put(MyFavouritesActivity.class,
                            (Provider) appComponent.myFavouritesActivitySubcomponentFactoryProvider)
                    .put(ClientActivity.class,
                            (Provider) appComponent.clientActivitySubcomponentFactoryProvider)
                    .put(ClientProfileActivity.class,
                            (Provider) appComponent.clientProfileActivitySubcomponentFactoryProvider)
                    .put(DocsActivity.class,
                            (Provider) appComponent.docsActivitySubcomponentFactoryProvider)
                    .put(MyDocsActivity.class,
                            (Provider) appComponent.myDocsActivitySubcomponentFactoryProvider)
                    .put(MyPaysActivity.class,
                            (Provider) appComponent.myPaysActivitySubcomponentFactoryProvider)
                    .put(MyActsActivity.class,
                            (Provider) appComponent.myActsActivitySubcomponentFactoryProvider)
                    .put(OrderListActivity.class,
                            (Provider) appComponent.orderListActivitySubcomponentFactoryProvider)
                    .put(OrderDetail.class, (Provider) appComponent.orderDetailSubcomponentFactoryProvider)
                    .put(CarsActivity.class, (Provider) appComponent.carsActivitySubcomponentFactoryProvider)
                    .put(CarDetailActivity.class,
                            (Provider) appComponent.carDetailActivitySubcomponentFactoryProvider)
                    .put(UserActivity.class, (Provider) appComponent.userActivitySubcomponentFactoryProvider)
                    .put(UserDetail.class, (Provider) appComponent.userDetailSubcomponentFactoryProvider)
                    .put(MapActivity.class,
                            (Provider) appComponent.mapActivitySubcomponentFactoryProvider2)
                    .put(VehicleGroupActivity.class,
                            (Provider) appComponent.vehicleGroupActivitySubcomponentFactoryProvider)
                    .put(AddVehicleGroupActivity.class,
                            (Provider) appComponent.addVehicleGroupActivitySubcomponentFactoryProvider)
                    .put(MailAddressActivity.class,
                            (Provider) appComponent.mailAddressActivitySubcomponentFactoryProvider)
                    .put(MailBoxesActvity.class,
                            (Provider) appComponent.mailBoxesActvitySubcomponentFactoryProvider)
                    .put(AddVehicleActivity.class,
                            (Provider) appComponent.addVehicleActivitySubcomponentFactoryProvider)
                    .put(UnConfirmedOrderListActivity.class,
                            (Provider) appComponent.unConfirmedOrderListActivitySubcomponentFactoryProvider)
                    .put(TireInfoActivity.class,
                            (Provider) appComponent.tireInfoActivitySubcomponentFactoryProvider)
                    .put(ServiceCarDetail.class,
                            (Provider) appComponent.serviceCarDetailSubcomponentFactoryProvider)
                    .put(FilterActivity.class,
                            (Provider) appComponent.filterActivitySubcomponentFactoryProvider)
                    .put(RequestActActivity.class,
                            (Provider) appComponent.requestActActivitySubcomponentFactoryProvider)
                    .put(RatingDialog.class,
                            (Provider) ratingDialogSubcomponentFactoryProvider)
                    .put(ClaimDialog.class,
                            (Provider) claimDialogSubcomponentFactoryProvider)
                    .put(com.garvenor.dornet.ui.list.listfragment.ListFragment.class,
                            (Provider) listFragmentSubcomponentFactoryProvider)
                    .put(PointListFragment.class,
                            (Provider) pointListFragmentSubcomponentFactoryProvider)
                    .put(MapFragment.class,
                            (Provider) mapFragmentSubcomponentFactoryProvider)
                    .put(ListFragment.class,
                            (Provider) listFragmentSubcomponentFactoryProvider2)
                    .put(MapCanteenFragment.class,
                            (Provider) mapCanteenFragmentSubcomponentFactoryProvider)
                    .build();
        }
    }
}
