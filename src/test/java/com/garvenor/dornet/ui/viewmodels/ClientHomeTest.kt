/*
 * Drives the fleet client's home screen end to end through ClientStandIn, with a signed-in
 * director and an in-process server. Each test opens the home from the launcher, reads views
 * through the generated bindings and taps them, then waits with c.until, which runs the main
 * looper until a condition holds or 10 s pass. tab() finds the fragment currently shown in the
 * navigation host, and sheet() finds the invoice bottom sheet inside it. View-model results are
 * read through c.posted, which returns only a value it has not already handed out. tearDown closes
 * the opened homes, deletes the stored session keys and stops the server.
 */
package com.garvenor.dornet.ui.viewmodels

import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.dialog.AlertDialogFragment
import app.resources.ResourceIds
import app.ui.binding.DashboardBinding
import app.ui.binding.DetailCardBinding
import app.ui.binding.DetailScrollBinding
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.R
import com.garvenor.dornet.notification.push.PushStore
import com.garvenor.dornet.ui.main.MainActivity
import com.garvenor.dornet.ui.mainScreens.client.ClientProfileFragment
import com.garvenor.dornet.ui.mainScreens.client.MainClientActivity
import com.garvenor.dornet.ui.mainScreens.client.SbpFragment
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import app.clientaccess.user.InvoiceFragment
import app.ui.binding.DetailFormBinding2
import com.garvenor.dornet.tap

/** Client home (company, balances, counters, invoice, SBP QR), profile and logout, through the home the start opens. */
@RunWith(RobolectricTestRunner::class)
class ClientHomeTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server and a fresh
     * sign-in stored in Paper.
     */
    private val c = ClientStandIn()

    @After
    fun tearDown() = c.stop()

    /**
     * This is the NavHostFragment's first child, the destination currently shown; first() throws
     * if none has been added yet.
     */
    private fun MainClientActivity.tab(): Fragment =
        (supportFragmentManager.findFragmentById(ResourceIds.fragment_container) as NavHostFragment).childFragmentManager.fragments.first()


    /** The invoice sheet on the home once it is shown: the form, or with [download] the one offering the issued invoice. */
    private fun sheet(home: MainClientActivity, download: Boolean): InvoiceFragment {
        val sheets = home.tab().childFragmentManager
        // A sheet counts only once its view exists; the presence of an invoice_url argument
        // separates the download sheet from the form.
        fun shown(f: Fragment) = f is InvoiceFragment && f.view != null && (f.arguments?.containsKey("invoice_url") == true) == download
        // This waits for the sheet because it is added asynchronously after the tap.
        c.until { sheets.fragments.any(::shown) }
        return sheets.fragments.first(::shown) as InvoiceFragment
    }

    @Test
    fun companyBalancesCountersAndInvoice() {
        val home = c.open()
        val tab = DashboardBinding.bind(home.tab().requireView())
        // The company title is bound only after the server answers, so the balance and counter are
        // read after it.
        c.until { tab.titleOne.text.toString() == "ООО «ТрансЛогистик»" }
        assertTrue(tab.textSingularAccountBalance.also(::assertSeen).text.contains("125"))
        c.until { c.model<OrdersViewModel>(home).onCountW.value?.count == 1 }

        // the invoice is issued on the sheet the home's button opens, and the sheet then offers it for download
        tap(tab.buttonAccountMoney)
        val form = DetailFormBinding2.bind(sheet(home, false).requireView())
        // setText on the form's input enters the invoice sum; the next tap opens the contract
        // list.
        form.searchInput.also(::assertSeen).setText("15000")
        tap(form.secondInput)
        // The contract list binds its rows asynchronously; position 0 is the first contract.
        c.until { form.itemList.findViewHolderForAdapterPosition(0) != null }
        tap(form.itemList.findViewHolderForAdapterPosition(0)!!.itemView)
        // Once a contract is picked, the form's button reads invoice_issue.
        assertEquals(home.getString(R.string.invoice_issue), form.editButton.text.toString())
        tap(form.editButton)
        // Issuing replaces the form with a sheet that carries invoice_url; on that sheet
        // deleteButton is the download action.
        val download = DetailFormBinding2.bind(sheet(home, true).requireView()).deleteButton
        assertEquals(home.getString(R.string.invoice_download), download.text.toString())
        tap(download)
        // Tapping download starts an activity whose data is the invoice's .pdf address.
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.endsWith(".pdf"))

        val client = c.model<ClientViewModel>(home)
        // Contract 9 is not one the server knows for this customer, so an error is posted.
        client.createInvoice(9, "15000")
        assertEquals("Договор не найден", c.posted<ClientViewModel.Companion.ErrorMessage>(client.onError).message)
    }

    @Test
    fun anSbpPaymentShowsTheQrOfItsLinkOnTheSbpScreen() {
        val home = c.open()
        val tab = DashboardBinding.bind(home.tab().requireView())
        c.until { tab.titleOne.text.toString() == "ООО «ТрансЛогистик»" }
        // the invoice sheet's SBP form: a sum of 3500 on the first contract
        tap(tab.buttonAccountMoney)
        val form = DetailFormBinding2.bind(sheet(home, false).requireView())
        // primaryButton switches the sheet to the SBP form before the sum is entered.
        tap(form.primaryButton)
        form.searchInput.also(::assertSeen).setText("3500")
        tap(form.secondInput)
        c.until { form.itemList.findViewHolderForAdapterPosition(0) != null }
        tap(form.itemList.findViewHolderForAdapterPosition(0)!!.itemView)
        // With the SBP form filled in, closeButton submits the payment, and the home then
        // navigates to SbpFragment.
        tap(form.closeButton)

        // The wait covers both the navigation and the bitmap being set, since the QR arrives after
        // the payment answer.
        c.until { home.tab() is SbpFragment && DetailScrollBinding.bind(home.tab().requireView()).image2.drawable != null }
        val qr = DetailScrollBinding.bind(home.tab().requireView()).image2.also(::assertSeen)
        // the picture decoded from the answer: the stand-in's QR of the payment's link (256 px), not a placeholder
        assertEquals(256 to 256, (qr.drawable as BitmapDrawable).bitmap.let { it.width to it.height })
        // The link carries the entered sum, so it ends with sum=3500.
        assertTrue((c.model<SbpViewModel>(home).qrCode.value as SbpViewModel.Companion.QrCodeReady).link.endsWith("sum=3500"))
        val pay = DetailScrollBinding.bind(home.tab().requireView()).secondaryButton
        assertEquals(home.getString(R.string.sbp_open_bank), pay.text.toString())
        tap(pay)
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.endsWith("sum=3500"))
    }

    @Test
    fun profileBindsPushAndLogoutClearsTheSession() {
        val home = c.open()
        c.until { c.model<ClientViewModel>(home).profile.value != null }
        assertEquals("Кузнецов Олег", (c.model<ClientViewModel>(home).profile.value as ClientViewModel.Companion.ProfileLoaded).user.name)
        // 7001 is the userId ClientStandIn stores, so push registration binds the signed-in
        // director.
        c.until { PushStore(RuntimeEnvironment.getApplication()).userInfo?.externalUserId == 7001L }

        tap(DashboardBinding.bind(home.tab().requireView()).cardClientAccounts)
        c.until { home.tab() is ClientProfileFragment && home.tab().view != null }
        // the name and phone are saved by 'Сохранить'
        assertEquals(home.getString(R.string.button_save), DetailCardBinding.bind(home.tab().requireView()).secondaryButton.also(::assertSeen).text.toString())
        val exit = DetailCardBinding.bind(home.tab().requireView()).primaryButton
        assertEquals(home.getString(R.string.button_exit), exit.text.toString())
        tap(exit)
        // The manager is captured before logout so the dialog can still be found after the tab
        // changes.
        val tabs = home.tab().parentFragmentManager
        c.until { tabs.fragments.any { it is AlertDialogFragment && it.view != null } }
        tap(tabs.fragments.first { it is AlertDialogFragment }.requireView().findViewById<View>(R.id.alertYes))
        // peekNextStartedActivity leaves the intent in place, so the check can be repeated on each
        // poll.
        c.until { shadowOf(home).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertNull(Paper.book().read<String>("token"))
        // Logout clears the push user info asynchronously, so this waits instead of asserting
        // once.
        c.until { PushStore(RuntimeEnvironment.getApplication()).userInfo == null }
    }

    @Test
    fun aUserWithoutFullAccessKeepsOnlyTheGroupsGivenToHim() {
        val client = c.model<ClientViewModel>(c.open())
        // The ids of the vehicle groups last stored in Paper, or null when none are stored.
        fun groups() = Paper.book().read<List<com.garvenor.dornet.data.api.model.VehGroup>>("veh_groups")?.map { it.groupId }
        // each answer is logged as it is stored; the home asks for its director's groups (all of them) too, once or again:
        // ask for [user]'s, one ask an answer, until his is the one stored last
        fun storedFor(user: com.garvenor.dornet.data.api.model.User, expected: (List<Int>?) -> Boolean) = c.until {
            // Each fetch is followed by a "docsResponse: " log line, so a rising count shows that
            // an answer was stored.
            val answered = ShadowLog.getLogsForTag("docsResponse: ").size
            // The outer until repeats the fetch because the home's own request for the director's
            // groups may be stored after this one.
            client.fetchVehicleGroups(user)
            c.until { ShadowLog.getLogsForTag("docsResponse: ").size > answered }
            expected(groups())
        }
        // The first user, given only group "1", must end with just that group stored.
        storedFor(com.garvenor.dornet.data.api.model.User(0, 7002, "Орлова Анна", "79162223344", listOf("1"), null)) { it == listOf(1) }
        // The second user's empty list does not limit him; both of the customer's groups are
        // stored.
        storedFor(com.garvenor.dornet.data.api.model.User(1, 7001, "Кузнецов Олег", "79161112233", emptyList(), null)) { it?.size == 2 }
    }

    @Test
    fun mapShowsThePointsOfOneCategory() {
        val map = c.model<MapViewModel>(c.open())
        map.loadReturnedPoints()
        val parkings = c.posted<MapViewModel.MapState.PointsState>(map.points).points
        // The returned points are 11 and 12, in that order.
        assertEquals(listOf("11", "12"), parkings.map { it.id })

        map.loadPointsByType("w")
        // Loading by type "w" must post only points of category "w".
        assertTrue(c.posted<MapViewModel.MapState.PointsState>(map.points).points.all { it.category == "w" })
    }
}
