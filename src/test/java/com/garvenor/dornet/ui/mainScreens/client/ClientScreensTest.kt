/*
 * Exercises the client's home and the screens that its tabs and tiles open, under Robolectric,
 * with ClientStandIn opened for each test instance and stopped after each test. Tests tap views
 * found through view bindings. They then check the next started intent, or the fragment now shown
 * in the navigation host, and look for the effect in c.server.state. Screens that a tap starts are
 * built from the recorded intent by started(), and rows are reached through row() and tapRow(), so
 * a tap lands on the view that listens. A condition that only holds later goes to c.until before
 * anything reads or asserts on it.
 */
package com.garvenor.dornet.ui.mainScreens.client

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AlertDialogFragment
import app.resources.ResourceIds
import app.ui.binding.DetailSummaryBinding
import app.ui.binding.FormScreenBinding
import app.ui.binding.FormScreenBinding3
import app.ui.binding.ListScreenBinding5
import app.ui.binding.FormScreenBinding2
import app.resources.ResourceIdsFifth
import com.garvenor.dornet.ui.mainScreens.client.orders.ClientLimitsFragment
import app.ui.binding.OrdersBinding
import app.ui.binding.DetailScreenBinding2
import com.garvenor.dornet.ui.mainScreens.client.orders.ClientUnconfirmedOrdersFragment
import com.garvenor.dornet.ui.mainScreens.client.orders.UnconfirmedOrderDetailsFragment
import app.ui.binding.PinEntryBinding
import app.ui.binding.SearchFieldBinding
import app.ui.binding.ToolbarFrameBinding
import com.garvenor.dornet.ui.client.cars.add.AddVehicleActivity
import app.ui.binding.ListBinding
import app.ui.binding.OrderDetailBinding
import app.ui.binding.TripleTextBinding
import app.ui.binding.FormScreenBinding4
import app.ui.binding.RecyclerToolbarBinding
import app.ui.binding.ImageListBinding
import com.garvenor.dornet.ui.client.orders.filter.FilterActivity
import com.garvenor.dornet.ui.client.orders.mail.MailAddressActivity
import com.garvenor.dornet.ui.client.orders.mail.MailBoxesActvity
import com.garvenor.dornet.ui.mainScreens.client.orders.ClientOrdersFragment
import app.dialog.MessageDialogFragment
import org.robolectric.shadows.ShadowLog
import app.ui.binding.TyreSchemaScreenBinding
import com.garvenor.dornet.R
import com.garvenor.dornet.ui.client.cars.detail.CarDetailActivity
import com.garvenor.dornet.ui.client.orders.detail.OrderDetail
import com.garvenor.dornet.ui.viewmodels.ClientStandIn
import app.ui.binding.ListScreenBinding
import app.ui.binding.ListScreenBinding2
import app.ui.binding.ThreeCardBinding
import com.garvenor.dornet.ui.client.docs.acts.MyActsActivity
import com.garvenor.dornet.ui.client.docs.mydocs.MyDocsActivity
import com.garvenor.dornet.ui.client.docs.pays.MyPaysActivity
import app.ui.binding.RecyclerScreenBinding
import app.ui.binding.DetailScreenBinding
import app.ui.binding.CardSplitBinding
import app.ui.binding.ImageCardBinding
import app.ui.binding.ItemMediaCardBinding
import app.ui.binding.ProfileFormBinding
import app.ui.binding.AccountFormBinding
import app.ui.binding.IconCardBinding
import app.clientaccess.user.ClientAccessUserFragment
import io.paperdb.Paper
import org.robolectric.shadows.ShadowToast
import android.app.DatePickerDialog
import android.content.DialogInterface
import app.clientaccess.user.RequestActDialog
import app.ui.binding.FormScreenBinding5
import org.robolectric.shadows.ShadowDialog
import chatserver.ChatServer
import com.jivosite.sdk.Jivo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.tap

/** The client's tabs and the screens they open, tapped as a user does, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ClientScreensTest {
    private val c = ClientStandIn()
    private val home = c.open()
    /**
     * Fields initialise in order for every test, so tabs is read from the home that c.open() just
     * returned, cast to NavHostFragment.
     */
    private val tabs = (home.supportFragmentManager.findFragmentById(ResourceIds.fragment_container) as NavHostFragment)

    @After
    fun tearDown() = c.stop()

    /**
     * The shown tab is taken as the first child fragment of the host. first() throws while the
     * host has none.
     */
    private fun tab(): Fragment = tabs.childFragmentManager.fragments.first()

    /** Row [i] of [list], once the screen has laid it out. */
    private fun row(list: RecyclerView, i: Int): View {
        // A holder exists only after position i has been bound and laid out, so the condition is
        // checked before the !!.
        c.until { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Taps row [i] of [list] where the row listens for taps. */
    private fun tapRow(list: RecyclerView, i: Int) {
        // A depth-first search: it returns the row itself when it has a click listener, or else
        // the first descendant in child order that has one.
        fun tappable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }
        // The !! fails the test when no view in the row listens for taps.
        tap(tappable(row(list, i))!!)
    }

    /** Opens the option [list] by tapping its [field] and picks row [i] of [count]. The layouts start their
     *  option lists shown (no visibility="gone"), so a first tap may only close the empty list. */
    private fun pick(field: android.widget.TextView, list: RecyclerView, count: Int, i: Int) {
        // The field is tapped until the list has an adapter, since a first tap may only hide the
        // empty list.
        while (list.adapter == null) tap(field)
        // Waiting for exactly count items keeps the tap off a list that is only partly filled.
        c.until { list.adapter?.itemCount == count }
        tapRow(list, i)
    }

    /** Opens the screen the last tap started, as the host does. */
    private inline fun <reified T : Activity> started(from: Activity): T {
        // nextStartedActivity takes the oldest unread started intent, so started() must follow the
        // tap that started the screen, with no other read in between.
        val intent = shadowOf(from).nextStartedActivity
        // The reified T lets the expected class name be checked before the screen is built.
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The orders that the home's service tile [i] opens (0 tyres, 3 washes, 4 mail), tapped as a person does. */
    private fun orders(i: Int): ListBinding {
        val tiles = app.ui.binding.DashboardBinding.bind(tab().requireView()).secondaryList
        // All seven tiles must be there before a tap. Index 6 opens the evacuation orders used
        // further down.
        c.until { tiles.adapter?.itemCount == 7 }
        tapRow(tiles, i)
        // The tile moves the host to ClientOrdersFragment, whose view must exist before it is
        // bound.
        c.until { tab() is ClientOrdersFragment && tab().view != null }
        return ListBinding.bind(tab().requireView())
    }

    /** What [view] reads, once a person can see it. */
    private fun read(view: android.widget.TextView): String = view.also(::assertSeen).text.toString()

    private fun confirm(fragments: FragmentManager) {
        // The dialog is sought among the given manager's fragments, so callers pass the manager of
        // whichever activity shows it.
        c.until { fragments.fragments.any { it is AlertDialogFragment && it.view != null } }
        // Taps the alertYes button of the first AlertDialogFragment in that manager.
        tap(fragments.fragments.first { it is AlertDialogFragment }.requireView().findViewById<View>(R.id.alertYes))
    }

    @Test
    fun theChatTabHandsTheSignedInUserToTheChat() {
        // The chat SDK's base URL points at this server before the tab opens. The finally block
        // clears the property and stops the server.
        val chat = ChatServer().start()
        System.setProperty(Jivo.BASE_URL_PROPERTY, chat.baseUrl)
        try {
            tap(home.findViewById<View>(ResourceIds.navItemSix))
            // Waits until exactly one chat client has connected with the signed-in user's name as
            // its contact, and the chat input exists in the tab.
            c.until { chat.clients.values.singleOrNull()?.contact?.get("name") == "Кузнецов Олег" && tab().view?.findViewById<View>(R.id.jivoInput) != null }
            assertEquals(home.getString(R.string.nav_chat), ToolbarFrameBinding.bind(tab().requireView()).titleText.also(::assertSeen).text.toString())
            val contact = chat.clients.values.single().contact!!
            // The phone, the description and the widget id sent to the chat are compared as one
            // list.
            assertEquals(listOf("79161112233", "7001", "JIVO_WIDGET_ID"), listOf(contact["phone"], contact["description"], contact["widget_id"]))
        } finally {
            System.clearProperty(Jivo.BASE_URL_PROPERTY)
            chat.stop()
        }
    }

    @Test
    fun carsAreSearchedOpenedWithTheirTyreSchemaAndDeleted() {
        tap(home.findViewById<View>(ResourceIds.navItemThree)) // the cars tab
        c.until { tab() is ClientCarsFragment && tab().view != null }
        val cars = FormScreenBinding.bind(tab().requireView())
        // Three cars are shown before the search and one after it. The search runs from the
        // keyboard's search action, not from the typing alone.
        c.until { cars.list.adapter?.itemCount == 3 }
        cars.input.also(::assertSeen).setText("А123")
        cars.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        c.until { cars.list.adapter?.itemCount == 1 }

        tapRow(cars.list, 0)
        // The first row is the searched car, so the detail opens on its plate.
        val detail = started<CarDetailActivity>(home)
        val screen = TyreSchemaScreenBinding.bind(detail.getRootView())
        c.until { screen.textFour.text.toString() == "А123ВС77" }
        // the schema draws the car's four tyres, each shown
        c.until { tyres(screen.tyreSchema).mapNotNull { it.getTireId() }.sorted() == listOf("8011", "8012", "8013", "8014") }
        tyres(screen.tyreSchema).forEach(::assertSeen)
        c.until { screen.cardTwo.hasOnClickListeners() } // its orders have come
        tap(screen.cardTwo) // the tyre fitting card folds its orders
        // Once folded, the tyre fitting orders list is GONE.
        assertEquals(View.GONE, screen.recyclerTire.visibility)
        val tyre = tyres(screen.tyreSchema).first()
        // Tapping the first drawn tyre must open TireInfoActivity with that tyre as the parcelable
        // "tire" extra, matched by id.
        tap(tyre)
        val history = shadowOf(detail).nextStartedActivity
        assertEquals(com.garvenor.dornet.ui.client.cars.detail.tireInfo.TireInfoActivity::class.java.name, history.component!!.className)
        assertEquals(tyre.getTireId(), history.getParcelableExtra<com.garvenor.dornet.data.api.model.TireVehicle>("tire")!!.id)

        // imageThree starts the delete. After confirm(), vehicle 801 must be gone from the
        // server's list.
        tap(screen.imageThree)
        confirm(detail.supportFragmentManager)
        c.until { c.server.state.vehicles.none { it["vehicle_id"].asInt == 801 } }
    }

    /** The tyres the schema under [root] draws. */
    private fun tyres(root: View): List<app.tires.TireView> = if (root is app.tires.TireView) listOf(root)
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tyres(g.getChildAt(it)) } }.orEmpty()

    /** Taps the key that shows [key] under [root] (the plate keyboards' letters). */
    private fun tapKey(root: View, key: String) {
        // Finds the first TextView, depth-first, that shows key and has a click listener. A
        // matching text without a listener is passed over, so a caption can't stand in for a key.
        fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == key && v.hasOnClickListeners()) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        tap(find(root)!!)
    }

    @Test
    fun aVehicleIsAddedWithItsPlateTypedOnTheScreensKeyboards() {
        tap(home.findViewById<View>(ResourceIds.navItemThree)) // the cars tab
        c.until { tab() is ClientCarsFragment && tab().view != null }
        // The cars tab's icon starts AddVehicleActivity.
        tap(FormScreenBinding.bind(tab().requireView()).icon)
        val add = started<AddVehicleActivity>(home)
        // The form is the content view's first child, bound with PinEntryBinding.
        val form = PinEntryBinding.bind(add.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // The digit keys are text1 to text10 of the pad's first child, and type() indexes them by
        // digit value. For example, '5' - '0' is 5, which taps digits[5], that is text6.
        val digits = DetailSummaryBinding.bind(form.numberPad.getChildAt(0)).run { listOf(text1, text2, text3, text4, text5, text6, text7, text8, text9, text10) }
        // Digits go to the pad, and every other character is found by its text in frameFirst
        // through tapKey.
        fun type(plate: String) = plate.forEach { if (it.isDigit()) tap(digits[it - '0']) else tapKey(form.frameFirst, it.toString()) }
        c.until { form.inputSecond.hasOnClickListeners() } // the types have come
        type("Р555")
        // Picks row 0 of three vehicle types and row 0 of two tyre options. The saved vehicle is
        // then expected with type_id 1.
        pick(form.inputSecond, form.typeList, 3, 0)
        pick(form.inputFirst, form.tireList, 2, 0)
        assertEquals(add.getString(R.string.cars_add), form.actionButton.text.toString())
        tap(form.actionButton) // an unfinished plate is refused on the screen
        assertSeen(form.txtError)
        // The rest of the plate completes the full plate that the server must receive.
        type("ОР77")
        tap(form.actionButton)
        c.until { c.server.state.vehicles.any { it["reg_no"].asString == "Р555ОР77" && it["type_id"].asInt == 1 } }

        // the other countries' flags, each with its own plate input and keyboard
        for ((flag, plate) in form.keypadBinding.run { listOf(imageViewBy to "АВ12345", imageViewKz to "123ABC05", imageViewOther to "XY98765") }) {
            // Each flag switches to its own plate input and keyboard before its plate is typed.
            tap(flag)
            c.until { !form.containerNumberPlate.isLayoutRequested } // laid out before the first key, as on a device
            if (flag === form.keypadBinding.imageViewBy) // the Belarus plate's caption over its field
                assertEquals(add.getString(R.string.search_truck_plate_number), SearchFieldBinding.bind((form.containerNumberPlate.getChildAt(0) as android.view.ViewGroup).getChildAt(0)).text2.also(::assertSeen).text.toString())
            type(plate)
            tap(form.actionButton)
            // Every flag's plate must reach the server exactly as typed.
            c.until { c.server.state.vehicles.any { it["reg_no"].asString == plate } }
        }
    }

    @Test
    fun aCarIsMovedToAnotherGroupFromItsDetail() {
        c.until { Paper.book().contains("veh_groups") } // the detail lists the groups the home cached
        tap(home.findViewById<View>(ResourceIds.navItemThree)) // the cars tab
        c.until { tab() is ClientCarsFragment && tab().view != null }
        val cars = FormScreenBinding.bind(tab().requireView())
        c.until { cars.list.adapter?.itemCount == 3 }
        tapRow(cars.list, 0)
        val detail = started<CarDetailActivity>(home)
        val screen = TyreSchemaScreenBinding.bind(detail.getRootView())
        c.until { screen.textFour.text.toString() == "А123ВС77" }

        // Picks the second of the two groups in the search field's list. After confirmation,
        // vehicle 801 must carry group id 2.
        pick(screen.searchInput, screen.vehGroupList, 2, 1)
        confirm(detail.supportFragmentManager)
        c.until { c.server.state.vehicles.first { it["vehicle_id"].asInt == 801 }["veh_group_id"].asInt == 2 }
    }

    @Test
    fun aVehicleGroupIsAddedOnTheGroupsScreen() {
        tap(home.findViewById<View>(ResourceIds.navItemThree)) // the cars tab
        c.until { tab() is ClientCarsFragment && tab().view != null }
        // The cars tab's section view opens the groups screen, which lists two groups.
        tap(FormScreenBinding.bind(tab().requireView()).section)
        val groups = started<com.garvenor.dornet.ui.client.cars.vehiclegroups.VehicleGroupsActivity>(home)
        val screen = ListScreenBinding5.bind(groups.getRootView())
        c.until { screen.recyclerView.adapter?.itemCount == 2 }

        // leadingIcon opens the VehicleGroupFragment sheet in the groups activity's own fragment
        // manager.
        tap(screen.leadingIcon)
        c.until { groups.supportFragmentManager.fragments.any { it is app.clientaccess.user.VehicleGroupFragment && it.view != null } }
        val sheet = FormScreenBinding3.bind(groups.supportFragmentManager.fragments.first { it is app.clientaccess.user.VehicleGroupFragment }.requireView())
        sheet.inputField.also(::assertSeen).setText("Тягачи")
        tap(sheet.submitButton)
        // A third row in the list shows that the new group came back from the server.
        c.until { screen.recyclerView.adapter?.itemCount == 3 }
    }

    /** The wash order is confirmed; the answer's dialog closes the detail. Confirmed again, the server refuses:
     *  the screen logs the error and shows it in a second dialog. */
    @Test
    fun aWashOrderIsOpenedFromItsTileAndConfirmed() {
        // Tile 3 holds the wash orders, two of them.
        val orders = orders(3).orderList
        c.until { orders.adapter?.itemCount == 2 }

        tapRow(orders, 0)
        val detail = started<OrderDetail>(home)
        val screen = OrderDetailBinding.bind(detail.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // The detail is ready once the order number ends in 3002.
        c.until { screen.textOrderNumber.text.endsWith("3002") }
        assertEquals("Ожидает подтверждения", read(screen.textStatus))
        // The confirm action may sit on either button. single() fails unless exactly one of them
        // reads button_confirm.
        val confirmButton = listOf(screen.buttonPrimary, screen.buttonSecondary).single { it.text.toString() == detail.getString(R.string.button_confirm) }
        tap(confirmButton)
        // Confirming sets order 3002's status to 2 in the server state.
        c.until { c.server.state.orders.first { it["order_id"].asInt == 3002 }["status"].asInt == 2 }
        c.until { detail.supportFragmentManager.fragments.any { it is MessageDialogFragment && it.view != null } }
        val answer = TripleTextBinding.bind(detail.supportFragmentManager.fragments.first { it is MessageDialogFragment }.requireView())
        assertEquals(detail.getString(ResourceIdsFifth.secondaryStatusByTypeId), read(answer.thirdText))

        // The same button is tapped a second time on the same order.
        tap(confirmButton)
        c.until { ShadowLog.getLogsForTag("OrderDetailActivity").any { it.msg.contains("HTTP 400") } }
        c.until { detail.supportFragmentManager.fragments.count { it is MessageDialogFragment && it.view != null } == 2 }
        val refusal = TripleTextBinding.bind(detail.supportFragmentManager.fragments.last { it is MessageDialogFragment }.requireView())
        assertTrue(read(refusal.thirdText).contains("HTTP 400"))
        // firstText on the first answer dialog closes the dialog, and with it the detail finishes.
        tap(answer.firstText)
        assertEquals(true, detail.isFinishing)
    }

    @Test
    fun anUnconfirmedTyreOrdersExtraServiceIsConfirmedFromItsDetail() {
        // The unconfirmed block on the tyre orders leads to ClientUnconfirmedOrdersFragment, which
        // holds one order.
        tap(orders(0).conststraintUnconfirmed)
        c.until { tab() is ClientUnconfirmedOrdersFragment && tab().view != null }
        val list = OrdersBinding.bind(tab().requireView()).orderConfirmList
        c.until { list.adapter?.itemCount == 1 }

        tapRow(list, 0)
        c.until { tab() is UnconfirmedOrderDetailsFragment && tab().view != null }
        val detail = DetailScreenBinding2.bind(tab().requireView())
        // The detail is ready once its title ends with order 3101.
        c.until { detail.heroText.text.endsWith("3101") }
        assertEquals("Ожидает подтверждения", read(detail.countText))
        tapRow(detail.photoList, 0) // its photo opens in the viewer
        // The viewer gets a one-item list_of_urls extra, built from the server's base URL and the
        // photo's path.
        assertEquals(listOf(c.server.baseUrl + "files/order-3101-1.png"), shadowOf(home).nextStartedActivity.getStringArrayListExtra("list_of_urls"))
        // As in the wash detail, only one of the two buttons reads button_confirm.
        tap(listOf(detail.primaryButton, detail.secondaryButton).single { it.text.toString() == home.getString(R.string.button_confirm) })
        c.until { home.supportFragmentManager.fragments.any { it is app.dialog.MessageDialogFragment } }
        // The order's first additional service must end up with status 2.
        assertEquals(2, c.server.state.orders.first { it["order_id"].asInt == 3101 }["additional_services"].asJsonArray[0].asJsonObject["status"].asInt)
    }

    /** The wash orders are filtered by the vehicle type picked on the filter screen; the screen opens again on it. */
    @Test
    fun washOrdersAreFilteredByAVehicleType() {
        val orders = orders(3)
        c.until { orders.orderList.adapter?.itemCount == 2 }

        tap(orders.imgFilter)
        val filter = started<FilterActivity>(home)
        val form = FormScreenBinding4.bind(filter.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        c.until { form.phoneInput.hasOnClickListeners() } // the types have come
        // The filter lists four vehicle types, and row 3 is picked.
        pick(form.phoneInput, form.typeList, 4, 3)
        tap(form.saveButton)
        // The host is not handed this result by Robolectric, so the filter's result code and
        // intent are passed back to home by hand, keyed by the intent that started it.
        shadowOf(home).receiveResult(filter.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        c.until { orders.orderList.adapter?.itemCount == 1 }

        tap(orders.imgFilter)
        val again = FormScreenBinding4.bind(started<FilterActivity>(home).findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // Reopened, the filter shows the chosen type again, so the choice carries over between
        // openings.
        c.until { again.phoneInput.text.toString() == "Грузовик" }
    }

    @Test
    fun theMailOrdersTabOpensTheMailAddressesAndTheMailBoxes() {
        val orders = orders(4)
        // firstCard opens the addresses and secondCard opens the mail boxes. Each lists one entry
        // from the server.
        tap(orders.firstCard)
        val addresses = RecyclerToolbarBinding.bind(started<MailAddressActivity>(home).findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        c.until { addresses.recyclerView.adapter?.itemCount == 1 }
        tap(orders.secondCard)
        val boxes = ImageListBinding.bind(started<MailBoxesActvity>(home).findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        c.until { boxes.recyclerView.adapter?.itemCount == 1 }
    }

    /** A session the server no longer knows: the mail boxes stop loading and say what the server answered. */
    @Test
    fun theMailBoxesTheServerRefusesStopLoadingAndSaySo() {
        val orders = orders(4)
        // The stored token is replaced before the boxes open, so their requests carry this value.
        Paper.book().write("token", "ended")
        tap(orders.secondCard)
        val boxes = ImageListBinding.bind(started<MailBoxesActvity>(home).findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // A toast holding 401 marks the refusal, and the progress bar must already be GONE by
        // then.
        c.until { ShadowToast.getTextOfLatestToast()?.contains("401") == true }
        assertEquals(View.GONE, boxes.progressBar.visibility)
    }

    @Test
    fun theLimitsOfAWashOrderAskOnlyForItsPhoneAndLimit() {
        // The wash orders' action button opens the limits form.
        tap(orders(3).actionButton)
        c.until { tab() is ClientLimitsFragment && tab().view != null }
        val limits = FormScreenBinding2.bind(tab().requireView())
        assertEquals(home.getString(ResourceIdsFifth.titleCategoryW), read(limits.titleText))
        // The additional phone field is GONE, and the sixth field carries the wash category's
        // limit hint.
        assertEquals(View.GONE, limits.phoneInputLayoutAdditional.visibility)
        assertEquals(home.getString(ResourceIdsFifth.limitHintCategoryW), limits.sixthInputLayout.also(::assertSeen).hint.toString())
    }

    /** The access tab's users list, once it shows [count] users. */
    /** The evacuation orders' 'Заказать эвакуатор' opens the tow order's page for the client's phone and company. */
    @Test
    fun theEvacuationOrdersOpenTheTowOrderPageForTheClient() {
        val orders = orders(6)
        // The button is read only once the view model has a phone, which the page's cookie below
        // must carry.
        c.until { c.model<com.garvenor.dornet.ui.viewmodels.ClientViewModel>(home).phone.isNotEmpty() }
        assertEquals("Заказать эвакуатор", read(orders.buttonEvacuationMakeOrder))
        tap(orders.buttonEvacuationMakeOrder)
        val page = started<com.garvenor.dornet.ui.webview.EvacuationWebView>(home)
        // The URL is the last one the shadow WebView was asked to load.
        val url = shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl
        assertEquals("https://api.example/app/portal/evacuation/tow-order", url)
        // The CookieManager must hold the phone and the client id for that URL, in one cookie
        // string.
        assertEquals("phone=79161112233; client_id=501", android.webkit.CookieManager.getInstance().getCookie(url))
    }

    private fun users(count: Int): ListScreenBinding {
        // Waits for the access fragment and for exactly count rows, so callers can read or tap any
        // row below count.
        c.until { tab() is ClientAccessFragment && tab().view != null }
        val users = ListScreenBinding.bind(tab().requireView())
        c.until { users.list.adapter?.itemCount == count }
        return users
    }

    /** The edit/delete sheet that row [i] of the users list opens. */
    private fun userSheet(users: ListScreenBinding, i: Int): AccountFormBinding {
        // The row's tap opens ClientAccessUserFragment in the tab's child fragment manager, not
        // the activity's.
        tapRow(users.list, i)
        val sheets = tab().childFragmentManager
        c.until { sheets.fragments.any { it is ClientAccessUserFragment && it.view != null } }
        return AccountFormBinding.bind(sheets.fragments.first { it is ClientAccessUserFragment }.requireView())
    }

    @Test
    fun aUserIsAddedEditedAndDeletedFromTheAccessTab() {
        c.until { Paper.book().contains("veh_groups") } // the home caches the groups a new user may get
        tap(home.findViewById<View>(ResourceIds.navItemFive)) // the access tab
        // The users list's image opens the add-user form.
        tap(users(2).image)
        c.until { tab() is ClientAccessAddUserFragment && tab().view != null }
        val form = ProfileFormBinding.bind(tab().requireView())
        form.inputSecond.also(::assertSeen).setText("Сидоров Пётр")
        form.phoneEditText.also(::assertSeen).setText("+79163334455")
        assertEquals(View.GONE, form.submitButton.visibility) // no user to delete yet
        tap(form.titleLabel) // all groups
        // In this form, the cancelButton binding holds the save action, as its text shows.
        assertEquals(home.getString(R.string.button_save), form.cancelButton.text.toString())
        tap(form.cancelButton)
        // A phone typed with a plus must reach the server as digits only.
        c.until { c.server.state.clientUsers.any { it["name"].asString == "Сидоров Пётр" && it["phone"].asString == "79163334455" } }

        // Row 1 of three is user 7002, whose name field is passwordInput in this binding.
        var sheet = userSheet(users(3), 1)
        assertEquals("Орлова Анна", read(sheet.passwordInput))
        sheet.passwordInput.setText("Орлова Мария")
        assertEquals(home.getString(R.string.button_save), sheet.cancelButton.text.toString())
        tap(sheet.cancelButton)
        // The server must keep id 7002 with the new name.
        c.until { c.server.state.clientUsers.any { it["id"].asInt == 7002 && it["name"].asString == "Орлова Мария" } }
        val list = users(3).list
        // The list shows the edit once row 1's description text changes.
        c.until { IconCardBinding.bind(row(list, 1)).descriptionText.text.toString() == "Орлова Мария" }
        assertSeen(IconCardBinding.bind(row(list, 1)).descriptionText)

        sheet = userSheet(users(3), 1)
        // In this sheet, lytButtons is the delete button, as its text shows.
        assertEquals(home.getString(R.string.button_delete), sheet.lytButtons.text.toString())
        tap(sheet.lytButtons)
        // The delete confirmation sits in the home's fragment manager, not the tab's.
        confirm(home.supportFragmentManager)
        // users(2) waits until the list is back to two rows.
        users(2)
        assertEquals(false, c.server.state.clientUsers.any { it["id"].asInt == 7002 })
        // the signed-in director can't delete himself: his sheet has no delete button
        assertEquals(false, userSheet(users(2), 0).lytButtons.isShown)
    }

    /** A staff member with access to groups but none given yet opens his sheet as any other. */
    @Test
    fun aGroupUserWithNoGroupOpensHisSheet() {
        // User 7002 gets an empty veh_groups array in the server state. The sheet must still open
        // on the user's name.
        c.server.state.clientUsers.first { it["id"].asInt == 7002 }.add("veh_groups", com.google.gson.JsonArray())
        c.until { Paper.book().contains("veh_groups") }
        tap(home.findViewById<View>(ResourceIds.navItemFive)) // the access tab
        assertEquals("Орлова Анна", read(userSheet(users(2), 1).passwordInput))
    }

    @Test
    fun aReconciliationActIsRequestedFromTheActsAndTheServersRefusalShownOnItsEmail() {
        c.until { Paper.book().contains("contracts") } // the home caches the contracts an act is asked for
        tap(home.findViewById<View>(ResourceIds.navItemFour)) // the documents tab
        c.until { tab() is ClientDocsFragment && tab().view != null }
        // The documents tab's first card leads to the acts screen.
        tap(ThreeCardBinding.bind(tab().requireView()).firstCard)
        c.until { tab() is MyActsActivity && tab().view != null }
        val acts = ListScreenBinding2.bind(tab().requireView())
        c.until { acts.list.adapter?.itemCount == 1 }
        val act = app.ui.binding.CardDetailBinding2.bind(row(acts.list, 0))
        tap(act.detailsLayout) // its period unfolds the details
        assertSeen(act.statusText)
        tap(act.headerLayout)
        // The header opens the act's file, and the intent's data must end with that file's name.
        assertEquals(true, shadowOf(home).nextStartedActivity.dataString!!.endsWith("reconcile-501-q3.pdf"))

        tap(acts.button)
        val sheets = tab().childFragmentManager
        c.until { sheets.fragments.any { it is RequestActDialog && it.view != null } }
        val form = FormScreenBinding5.bind(sheets.fragments.first { it is RequestActDialog }.requireView())
        // Row 0 of the request form's list is chosen before the dates.
        tapRow(form.recyclerView, 0)
        for (date in listOf(form.firstInput, form.secondInput)) { // today, as the pickers open
            tap(date)
            // Accepting each DatePickerDialog with its positive button keeps the date the picker
            // opened on.
            tap((ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE))
            c.until { date.text!!.isNotEmpty() }
        }
        form.thirdInput.also(::assertSeen).setText("buh.translog.example")
        tap(form.actionButton)
        // An address without @ must set the field's error to the invalid_credentials string, and
        // no request is expected then.
        c.until { form.thirdInput.error?.toString() == home.getString(ResourceIdsFifth.invalid_credentials) }

        form.thirdInput.setText("buh@translog.example")
        tap(form.actionButton)
        c.until { home.supportFragmentManager.fragments.any { it is com.garvenor.dornet.ui.main.MessageDialogFragment } }
        // The request is added to client 501's reconcile_acts with state "requested" as the last
        // entry.
        val requested = c.server.state.customers.first { it["client_id"].asInt == 501 }["documents"].asJsonObject["reconcile_acts"].asJsonArray
        assertEquals("requested", requested.last().asJsonObject["state"].asString)
        tap(acts.image) // reopened, the list holds the requested act (dated as the screen sorts them)
        docsCard { it.firstCard }
        // Two acts are now listed: the one before and the requested one.
        c.until { ListScreenBinding2.bind(tab().requireView()).list.adapter?.itemCount == 2 }
    }

    /**
     * Waits for the documents tab, taps the card that the lambda picks, then waits until another
     * fragment with a view has replaced the tab.
     */
    private fun docsCard(card: (ThreeCardBinding) -> View) {
        c.until { tab() is ClientDocsFragment && tab().view != null }
        tap(card(ThreeCardBinding.bind(tab().requireView())))
        c.until { tab() !is ClientDocsFragment && tab().view != null }
    }

    @Test
    fun theDocumentsAndPaymentsCardsListTheClientsActsAndPaymentsNewestFirstAndOpenTheirFiles() {
        tap(home.findViewById<View>(ResourceIds.navItemFour)) // the documents tab
        docsCard { it.secondCard }
        val docs = RecyclerScreenBinding.bind((tab() as MyDocsActivity).requireView())
        c.until { docs.recyclerView.adapter?.itemCount == 2 }
        // Row 0 holds the newest period. Its label is actPeriod formatted with the period's first
        // and last day.
        val november = CardSplitBinding.bind(row(docs.recyclerView, 0))
        assertEquals(home.getString(ResourceIdsFifth.actPeriod, "01.11.2026", "30.11.2026"), read(november.labelText))
        // Tapping the row unfolds its documents block.
        tap(november.root)
        assertEquals(View.VISIBLE, november.lytDocuments.visibility)
        // The unfolded block's second child is the invoice, and its icon opens the invoice file
        // from the server's base URL.
        tap(ImageCardBinding.bind(november.lytDocuments.getChildAt(1)).iconFirst)
        assertEquals(c.server.baseUrl + "files/invoice-501-11.pdf", shadowOf(home).nextStartedActivity.dataString)

        // imageView leaves the docs screen for the documents tab, ready for the next card.
        tap(docs.imageView)
        docsCard { it.thirdCard }
        val pays = DetailScreenBinding.bind((tab() as MyPaysActivity).requireView()).list
        c.until { pays.adapter?.itemCount == 2 }
        val rows = (0..1).map { ItemMediaCardBinding.bind(row(pays, it)) }
        // Payments are newest first, so the later date leads.
        assertEquals(listOf("10.11.2026", "05.11.2026"), rows.map { read(it.dateText) })
        // The older payment's status is pays_for_my_self, filled with its amount as a string.
        assertEquals(home.getString(R.string.pays_for_my_self, "98000.5"), read(rows[1].statusText))
        // Tapping that payment's lytPay opens its bill file from the server's base URL.
        tap(rows[1].lytPay)
        assertEquals(c.server.baseUrl + "files/bill-1102.pdf", shadowOf(home).nextStartedActivity.dataString)
    }
}
