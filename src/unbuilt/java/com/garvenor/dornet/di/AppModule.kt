/*
 * Registers the activities that dagger.android injects. For each method annotated with
 * @ContributesAndroidInjector, Dagger generates a subcomponent for the returned activity type,
 * scoped to @ActivityScope and a child of the component that installs this module. Only the list,
 * list-without-route, detail and canteens screens add ActivityModule bindings to their
 * subcomponent, and the rest see only the parent graph. Including AndroidSupportInjectionModule
 * supplies the injector maps that these subcomponents are collected into. No code calls these
 * methods: Dagger reads only their return types at compile time.
 */
package com.garvenor.dornet.di

import com.zensalio.retailnavigator.di.activity.ActivityModule
import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.ui.agreement.AgreementActivity
import com.garvenor.dornet.ui.auth.auto.AutoActivity
import com.garvenor.dornet.ui.auth.signin.SignInActivity
import com.garvenor.dornet.ui.auth.signup.SignUpActivity
import com.garvenor.dornet.ui.auth.signup.partners.detail.PartnerActivityDetail
import com.garvenor.dornet.ui.bonus.BonusActivity
import com.garvenor.dornet.ui.bonus.activebonus.ActiveBonusActivity
import com.garvenor.dornet.ui.bonus.canteen.CanteensActivity
import com.garvenor.dornet.ui.client.ClientActivity
import com.garvenor.dornet.ui.client.cars.CarsActivity
import com.garvenor.dornet.ui.client.cars.add.AddVehicleActivity
import com.garvenor.dornet.ui.client.cars.detail.CarDetailActivity
import com.garvenor.dornet.ui.client.cars.detail.ServiceCarDetail
import com.garvenor.dornet.ui.client.cars.detail.tireInfo.TireInfoActivity
import com.garvenor.dornet.ui.client.cars.vehiclegroups.VehicleGroupActivity
import com.garvenor.dornet.ui.client.cars.vehiclegroups.add.AddVehicleGroupActivity
import com.garvenor.dornet.ui.client.docs.DocsActivity
import com.garvenor.dornet.ui.client.docs.acts.MyActsActivity
import com.garvenor.dornet.ui.client.docs.acts.requestact.RequestActActivity
import com.garvenor.dornet.ui.client.docs.mydocs.MyDocsActivity
import com.garvenor.dornet.ui.client.docs.pays.MyPaysActivity
import com.garvenor.dornet.ui.client.orders.OrderListActivity
import com.garvenor.dornet.ui.client.orders.detail.OrderDetail
import com.garvenor.dornet.ui.client.orders.filter.FilterActivity
import com.garvenor.dornet.ui.client.orders.mail.MailAddressActivity
import com.garvenor.dornet.ui.client.orders.mail.MailBoxesActvity
import com.garvenor.dornet.ui.client.orders.uncomfirmed.UnConfirmedOrderListActivity
import com.garvenor.dornet.ui.client.profile.ClientProfileActivity
import com.garvenor.dornet.ui.client.users.UserActivity
import com.garvenor.dornet.ui.client.users.detail.UserDetail
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.historyService.HistoryServiceActivity
import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity
import com.garvenor.dornet.ui.list.ListActivity
import com.garvenor.dornet.ui.list.qr.QrActivity
import com.garvenor.dornet.ui.listwithoutroads.ListWithoutRouteActivity
import com.garvenor.dornet.ui.main.MainActivity
import com.garvenor.dornet.ui.map.MapActivity
import com.garvenor.dornet.ui.offerpoint.OfferPointActivity
import com.garvenor.dornet.ui.profile.ProfileActivity
import com.garvenor.dornet.ui.profile.edit.EditProfileActivity
import com.garvenor.dornet.ui.profile.favourites.MyFavouritesActivity
import com.garvenor.dornet.ui.profile.reviews.MyReviewsActivity
import com.garvenor.dornet.ui.splash.SplashActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

/**
 * The module is an interface because it holds only abstract declarations for Dagger to process and
 * has no bindings of its own to implement.
 */
@Module(includes = [AndroidSupportInjectionModule::class])
interface AppModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun splashActivity(): SplashActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun signInActivity(): SignInActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun signUpActivity(): SignUpActivity

    /**
     * ActivityModule's bindings exist only inside this screen's subcomponent, and Kotlin allows
     * the trailing comma in the array.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ActivityModule::class,])
    fun listActivity(): ListActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ActivityModule::class,])
    fun listWithoutRoadActivity(): ListWithoutRouteActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ActivityModule::class,])
    fun detailActivity(): DetailActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ActivityModule::class,])
    fun canteensActivity(): CanteensActivity

    /**
     * An empty modules list means the subcomponent adds nothing of its own, so every dependency
     * comes from the parent component's bindings.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun mainActivity(): MainActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun mapActivity(): MapActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun qrActivity(): QrActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun historyActivity(): HistoryServiceActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun profileActivity(): ProfileActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun carActivity(): CarsActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun addVehicleActivity(): AddVehicleActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun carDetailActivity(): CarDetailActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun bonusActivity(): BonusActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun docsActivity(): DocsActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun autoActivity(): AutoActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun agreementActivity(): AgreementActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun myReviewActivity(): MyReviewsActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun myFavActivity(): MyFavouritesActivity

    /**
     * The method name is only a label; the binding is keyed by HistoryDetailActivity, so renaming
     * the method changes nothing at runtime.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun histroyDetailActivity(): HistoryDetailActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun editProfileActivity(): EditProfileActivity

    /**
     * Declaring the same activity type twice, here or in another module of the component, would
     * create a duplicate key and fail the Dagger build.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun partnersActivity(): PartnerActivityDetail

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun activeBonusActivity(): ActiveBonusActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun tireInfoActivity(): TireInfoActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun serviceCarActivity(): ServiceCarDetail

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun myDocsActivity(): MyDocsActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun requestActivity(): RequestActActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun myPaysActivity(): MyPaysActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun myActsActivity(): MyActsActivity

    /**
     * OrderDetail, like ServiceCarDetail and UserDetail, has no Activity suffix, but the
     * annotation accepts only Android framework types such as activities as return types.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun orderDetailActivity(): OrderDetail

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun orderListActivity(): OrderListActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun unConfirmedActivity(): UnConfirmedOrderListActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun filterActivity(): FilterActivity

    /**
     * MailBoxesActvity is bound under that exact class name, so renaming the class means changing
     * this entry too.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun mailBoxesActivity(): MailBoxesActvity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun mailAddressesActivity(): MailAddressActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun offerPointActivity(): OfferPointActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun vehicleGroupsActivity(): VehicleGroupActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun addVehicleGroupsActivity(): AddVehicleGroupActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun clientActivity(): ClientActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun clientProfileActivity(): ClientProfileActivity

    /**
     * Two activities share the simple name MapActivity, and the imported one is the ui.map screen,
     * so the client map is written with its full package name and binds a separate key.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun mapClientActivity(): com.garvenor.dornet.ui.client.map.MapActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun userListActivity(): UserActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [])
    fun userDetailActivity(): UserDetail
}
