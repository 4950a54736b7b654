/*
 * Dagger module that declares seven injectable fragments and dialogs through
 * ContributesAndroidInjector. For each one, Dagger generates a subcomponent scoped with
 * FragmentScope that includes FragmentModule. These injector factories let
 * AndroidSupportInjection.inject in those classes find their bindings.
 */
package com.zensalio.retailnavigator.di.activity

import com.zensalio.retailnavigator.di.fragment.FragmentModule
import com.zensalio.retailnavigator.di.fragment.FragmentScope
import com.garvenor.dornet.ui.bonus.canteen.ListFragment
import com.garvenor.dornet.ui.bonus.canteen.MapCanteenFragment
import com.garvenor.dornet.ui.detail.claim.ClaimDialog
import com.garvenor.dornet.ui.detail.rating.RatingDialog
import com.garvenor.dornet.ui.list.listfragment.ListFragment as RetailListFragment
import com.garvenor.dornet.ui.list.mapfragment.MapFragment
import com.garvenor.dornet.ui.listwithoutroads.listpoints.PointListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ActivityModule {

    @Suppress("unused")
    @FragmentScope
    @ContributesAndroidInjector(modules = [FragmentModule::class])
    fun listCanteenFragment(): ListFragment

    @Suppress("unused")
    @FragmentScope
    @ContributesAndroidInjector(modules = [FragmentModule::class])
    fun mapCanteenFragment(): MapCanteenFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [FragmentModule::class])
    fun mapFragment(): MapFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [FragmentModule::class])
    fun claimDialog(): ClaimDialog

    /**
     * Two classes are named ListFragment, so this one is imported under an alias to tell them
     * apart.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [FragmentModule::class])
    fun listFragment(): RetailListFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [FragmentModule::class])
    fun pointlistFragment(): PointListFragment


    @FragmentScope
    @ContributesAndroidInjector(modules = [FragmentModule::class])
    fun ratingDialog(): RatingDialog

}
