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
import android.app.DatePickerDialog
import android.content.DialogInterface
import app.clientaccess.user.RequestActDialog
import app.ui.binding.FormScreenBinding5
import org.robolectric.shadows.ShadowDialog
import chatserver.ChatServer
import com.fensanix.sdk.Jivo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The client's tabs and the screens they open, tapped as a user does, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ClientScreensTest {
    private val c = ClientStandIn()
    private val home = c.open()
    private val tabs = (home.supportFragmentManager.findFragmentById(ResourceIds.fragment_container) as NavHostFragment)

    @After
    fun tearDown() = c.stop()

    private fun tab(): Fragment = tabs.childFragmentManager.fragments.first()

    /** Row [i] of [list], once it is laid out. */
    private fun row(list: RecyclerView, i: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Taps row [i] of [list] where the row listens for taps. */
    private fun tapRow(list: RecyclerView, i: Int) {
        fun tappable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }
        tappable(row(list, i))!!.performClick()
    }

    /** Opens the option [list] by tapping its [field] and picks row [i] of [count]. The layouts start their
     *  option lists shown (no visibility="gone"), so a first tap may only close the empty list. */
    private fun pick(field: View, list: RecyclerView, count: Int, i: Int) {
        while (list.adapter == null) field.performClick()
        c.until { list.adapter?.itemCount == count }
        tapRow(list, i)
    }

    /** Opens the screen the last tap started, as the host does. */
    private inline fun <reified T : Activity> started(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun confirm(fragments: FragmentManager) {
        c.until { fragments.fragments.any { it is AlertDialogFragment && it.view != null } }
        fragments.fragments.first { it is AlertDialogFragment }.requireView().findViewById<View>(R.id.alertYes).performClick()
    }

    @Test
    fun theChatTabHandsTheSignedInUserToTheChat() {
        val chat = ChatServer().start()
        System.setProperty(Jivo.BASE_URL_PROPERTY, chat.baseUrl)
        try {
            home.findViewById<View>(ResourceIds.navItemSix).performClick()
            c.until { chat.clients.values.singleOrNull()?.contact?.get("name") == "Кузнецов Олег" && tab().view?.findViewById<View>(R.id.jivoInput) != null }
            val contact = chat.clients.values.single().contact!!
            assertEquals(listOf("79161112233", "7001", "JIVO_WIDGET_ID"), listOf(contact["phone"], contact["description"], contact["widget_id"]))
        } finally {
            System.clearProperty(Jivo.BASE_URL_PROPERTY)
            chat.stop()
        }
    }

    @Test
    fun carsAreSearchedOpenedWithTheirTyreSchemaAndDeleted() {
        tabs.navController.navigate(ResourceIds.carsScreen)
        c.until { tab() is ClientCarsFragment && tab().view != null }
        val cars = FormScreenBinding.bind(tab().requireView())
        c.until { cars.list.adapter?.itemCount == 3 }
        cars.input.setText("А123")
        cars.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        c.until { cars.list.adapter?.itemCount == 1 }

        tapRow(cars.list, 0)
        val detail = started<CarDetailActivity>(home)
        val screen = TyreSchemaScreenBinding.bind(detail.getRootView())
        c.until { screen.textFour.text.toString() == "А123ВС77" }
        assertEquals(true, screen.tyreSchema.childCount > 0)

        screen.imageThree.performClick()
        confirm(detail.supportFragmentManager)
        c.until { c.server.state.vehicles.none { it["vehicle_id"].asInt == 801 } }
    }

    /** Taps the key that shows [key] under [root] (the plate keyboards' letters). */
    private fun tapKey(root: View, key: String) {
        fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == key && v.hasOnClickListeners()) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
    }

    @Test
    fun aVehicleIsAddedWithItsPlateTypedOnTheScreensKeyboards() {
        tabs.navController.navigate(ResourceIds.carsScreen)
        c.until { tab() is ClientCarsFragment && tab().view != null }
        FormScreenBinding.bind(tab().requireView()).icon.performClick()
        val add = started<AddVehicleActivity>(home)
        val form = PinEntryBinding.bind(add.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        val digits = DetailSummaryBinding.bind(form.numberPad.getChildAt(0)).run { listOf(text1, text2, text3, text4, text5, text6, text7, text8, text9, text10) }
        fun type(plate: String) = plate.forEach { if (it.isDigit()) digits[it - '0'].performClick() else tapKey(form.frameFirst, it.toString()) }
        c.until { form.inputSecond.hasOnClickListeners() } // the types have come
        type("Р555ОР77")
        pick(form.inputSecond, form.typeList, 3, 0)
        pick(form.inputFirst, form.tireList, 2, 0)
        form.actionButton.performClick()
        c.until { c.server.state.vehicles.any { it["reg_no"].asString == "Р555ОР77" && it["type_id"].asInt == 1 } }

        // the other countries' flags, each with its own plate input and keyboard
        for ((flag, plate) in form.keypadBinding.run { listOf(imageViewBy to "АВ12345", imageViewKz to "123ABC05", imageViewOther to "XY98765") }) {
            flag.performClick()
            c.until { !form.containerNumberPlate.isLayoutRequested } // laid out before the first key, as on a device
            type(plate)
            form.actionButton.performClick()
            c.until { c.server.state.vehicles.any { it["reg_no"].asString == plate } }
        }
    }

    @Test
    fun aCarIsMovedToAnotherGroupFromItsDetail() {
        c.until { Paper.book().contains("veh_groups") } // the detail lists the groups the home cached
        tabs.navController.navigate(ResourceIds.carsScreen)
        c.until { tab() is ClientCarsFragment && tab().view != null }
        val cars = FormScreenBinding.bind(tab().requireView())
        c.until { cars.list.adapter?.itemCount == 3 }
        tapRow(cars.list, 0)
        val detail = started<CarDetailActivity>(home)
        val screen = TyreSchemaScreenBinding.bind(detail.getRootView())
        c.until { screen.textFour.text.toString() == "А123ВС77" }

        pick(screen.searchInput, screen.vehGroupList, 2, 1)
        confirm(detail.supportFragmentManager)
        c.until { c.server.state.vehicles.first { it["vehicle_id"].asInt == 801 }["veh_group_id"].asInt == 2 }
    }

    @Test
    fun aVehicleGroupIsAddedOnTheGroupsScreen() {
        tabs.navController.navigate(ResourceIds.carsScreen)
        c.until { tab() is ClientCarsFragment && tab().view != null }
        FormScreenBinding.bind(tab().requireView()).section.performClick()
        val groups = started<com.garvenor.dornet.ui.client.cars.vehiclegroups.VehicleGroupsActivity>(home)
        val screen = ListScreenBinding5.bind(groups.getRootView())
        c.until { screen.recyclerView.adapter?.itemCount == 2 }

        screen.leadingIcon.performClick()
        c.until { groups.supportFragmentManager.fragments.any { it is app.clientaccess.user.VehicleGroupFragment && it.view != null } }
        val sheet = FormScreenBinding3.bind(groups.supportFragmentManager.fragments.first { it is app.clientaccess.user.VehicleGroupFragment }.requireView())
        sheet.inputField.setText("Тягачи")
        sheet.submitButton.performClick()
        c.until { screen.recyclerView.adapter?.itemCount == 3 }
    }

    /** The wash order is confirmed; the answer's dialog closes the detail. Confirmed again, the server refuses:
     *  the screen logs the error (it shows errors nowhere else) and no second answer comes. */
    @Test
    fun aWashOrderIsOpenedFromItsTileAndConfirmed() {
        val tiles = app.ui.binding.DashboardBinding.bind(tab().requireView()).secondaryList
        c.until { tiles.adapter?.itemCount == 7 }
        tapRow(tiles, 3)
        c.until { tab() is com.garvenor.dornet.ui.mainScreens.client.orders.ClientOrdersFragment && tab().view != null }
        val orders = ListBinding.bind(tab().requireView()).orderList
        c.until { orders.adapter?.itemCount == 2 }

        tapRow(orders, 0)
        val detail = started<OrderDetail>(home)
        val screen = OrderDetailBinding.bind(detail.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        c.until { screen.textOrderNumber.text.endsWith("3002") }
        screen.buttonSecondary.performClick()
        c.until { c.server.state.orders.first { it["order_id"].asInt == 3002 }["status"].asInt == 2 }
        c.until { detail.supportFragmentManager.fragments.any { it is MessageDialogFragment && it.view != null } }
        val answer = TripleTextBinding.bind(detail.supportFragmentManager.fragments.first { it is MessageDialogFragment }.requireView())
        assertEquals(detail.getString(ResourceIdsFifth.secondaryStatusByTypeId), answer.thirdText.text.toString())

        screen.buttonSecondary.performClick()
        c.until { ShadowLog.getLogsForTag("OrderDetailActivity").any { it.msg.contains("HTTP 400") } }
        assertEquals(1, detail.supportFragmentManager.fragments.count { it is MessageDialogFragment })
        answer.firstText.performClick()
        assertEquals(true, detail.isFinishing)
    }

    @Test
    fun anUnconfirmedTyreOrdersExtraServiceIsConfirmedFromItsDetail() {
        tabs.navController.navigate(R.id.clientOrdersFragment, android.os.Bundle().apply { putString("category", "t") })
        c.until { tab() is com.garvenor.dornet.ui.mainScreens.client.orders.ClientOrdersFragment && tab().view != null }
        ListBinding.bind(tab().requireView()).conststraintUnconfirmed.performClick()
        c.until { tab() is ClientUnconfirmedOrdersFragment && tab().view != null }
        val list = OrdersBinding.bind(tab().requireView()).orderConfirmList
        c.until { list.adapter?.itemCount == 1 }

        tapRow(list, 0)
        c.until { tab() is UnconfirmedOrderDetailsFragment && tab().view != null }
        val detail = DetailScreenBinding2.bind(tab().requireView())
        c.until { detail.heroText.text.endsWith("3101") }
        detail.primaryButton.performClick()
        c.until { home.supportFragmentManager.fragments.any { it is app.dialog.MessageDialogFragment } }
        assertEquals(2, c.server.state.orders.first { it["order_id"].asInt == 3101 }["additional_services"].asJsonArray[0].asJsonObject["status"].asInt)
    }

    /** The wash orders are filtered by the vehicle type picked on the filter screen; the screen opens again on it. */
    @Test
    fun washOrdersAreFilteredByAVehicleType() {
        tabs.navController.navigate(R.id.clientOrdersFragment, android.os.Bundle().apply { putString("category", "w") })
        c.until { tab() is ClientOrdersFragment && tab().view != null }
        val orders = ListBinding.bind(tab().requireView())
        c.until { orders.orderList.adapter?.itemCount == 2 }

        orders.imgFilter.performClick()
        val filter = started<FilterActivity>(home)
        val form = FormScreenBinding4.bind(filter.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        c.until { form.phoneInput.hasOnClickListeners() } // the types have come
        pick(form.phoneInput, form.typeList, 4, 3)
        form.saveButton.performClick()
        shadowOf(home).receiveResult(filter.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        c.until { orders.orderList.adapter?.itemCount == 1 }

        orders.imgFilter.performClick()
        val again = FormScreenBinding4.bind(started<FilterActivity>(home).findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        c.until { again.phoneInput.text.toString() == "Грузовик" }
    }

    @Test
    fun theMailOrdersTabOpensTheMailAddressesAndTheMailBoxes() {
        tabs.navController.navigate(R.id.clientOrdersFragment, android.os.Bundle().apply { putString("category", "m") })
        c.until { tab() is ClientOrdersFragment && tab().view != null }
        val orders = ListBinding.bind(tab().requireView())
        orders.firstCard.performClick()
        val addresses = RecyclerToolbarBinding.bind(started<MailAddressActivity>(home).findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        c.until { addresses.recyclerView.adapter?.itemCount == 1 }
        orders.secondCard.performClick()
        val boxes = ImageListBinding.bind(started<MailBoxesActvity>(home).findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        c.until { boxes.recyclerView.adapter?.itemCount == 1 }
    }

    @Test
    fun theLimitsOfAWashOrderAskOnlyForItsPhoneAndLimit() {
        tabs.navController.navigate(R.id.clientOrdersFragment, android.os.Bundle().apply { putString("category", "w") })
        c.until { tab() is com.garvenor.dornet.ui.mainScreens.client.orders.ClientOrdersFragment && tab().view != null }
        ListBinding.bind(tab().requireView()).actionButton.performClick()
        c.until { tab() is ClientLimitsFragment && tab().view != null }
        val limits = FormScreenBinding2.bind(tab().requireView())
        assertEquals(home.getString(ResourceIdsFifth.titleCategoryW), limits.titleText.text.toString())
        assertEquals(View.GONE, limits.phoneInputLayoutAdditional.visibility)
        assertEquals(home.getString(ResourceIdsFifth.limitHintCategoryW), limits.sixthInputLayout.hint.toString())
    }

    /** The access tab's users list, once it shows [count] users. */
    private fun users(count: Int): ListScreenBinding {
        c.until { tab() is ClientAccessFragment && tab().view != null }
        val users = ListScreenBinding.bind(tab().requireView())
        c.until { users.list.adapter?.itemCount == count }
        return users
    }

    /** The edit/delete sheet that row [i] of the users list opens. */
    private fun userSheet(users: ListScreenBinding, i: Int): AccountFormBinding {
        tapRow(users.list, i)
        val sheets = tab().childFragmentManager
        c.until { sheets.fragments.any { it is ClientAccessUserFragment && it.view != null } }
        return AccountFormBinding.bind(sheets.fragments.first { it is ClientAccessUserFragment }.requireView())
    }

    @Test
    fun aUserIsAddedEditedAndDeletedFromTheAccessTab() {
        c.until { Paper.book().contains("veh_groups") } // the home caches the groups a new user may get
        tabs.navController.navigate(ResourceIds.accessScreen)
        users(2).image.performClick()
        c.until { tab() is ClientAccessAddUserFragment && tab().view != null }
        val form = ProfileFormBinding.bind(tab().requireView())
        form.inputSecond.setText("Сидоров Пётр")
        form.phoneEditText.setText("+79163334455")
        form.titleLabel.performClick() // all groups
        form.cancelButton.performClick()
        c.until { c.server.state.clientUsers.any { it["name"].asString == "Сидоров Пётр" && it["phone"].asString == "79163334455" } }

        var sheet = userSheet(users(3), 1)
        assertEquals("Орлова Анна", sheet.passwordInput.text.toString())
        sheet.passwordInput.setText("Орлова Мария")
        sheet.cancelButton.performClick()
        c.until { c.server.state.clientUsers.any { it["id"].asInt == 7002 && it["name"].asString == "Орлова Мария" } }
        val list = users(3).list
        c.until { IconCardBinding.bind(row(list, 1)).descriptionText.text.toString() == "Орлова Мария" }

        sheet = userSheet(users(3), 1)
        sheet.lytButtons.performClick()
        confirm(home.supportFragmentManager)
        users(2)
        assertEquals(false, c.server.state.clientUsers.any { it["id"].asInt == 7002 })
    }

    @Test
    fun aReconciliationActIsRequestedFromTheActsAndTheServersRefusalShownOnItsEmail() {
        c.until { Paper.book().contains("contracts") } // the home caches the contracts an act is asked for
        tabs.navController.navigate(ResourceIds.docsScreen)
        c.until { tab() is ClientDocsFragment && tab().view != null }
        ThreeCardBinding.bind(tab().requireView()).firstCard.performClick()
        c.until { tab() is MyActsActivity && tab().view != null }
        val acts = ListScreenBinding2.bind(tab().requireView())
        c.until { acts.list.adapter?.itemCount == 1 }

        acts.button.performClick()
        val sheets = tab().childFragmentManager
        c.until { sheets.fragments.any { it is RequestActDialog && it.view != null } }
        val form = FormScreenBinding5.bind(sheets.fragments.first { it is RequestActDialog }.requireView())
        tapRow(form.recyclerView, 0)
        for (date in listOf(form.firstInput, form.secondInput)) { // today, as the pickers open
            date.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            c.until { date.text!!.isNotEmpty() }
        }
        form.thirdInput.setText("buh.translog.example")
        form.actionButton.performClick()
        c.until { form.thirdInput.error?.toString() == home.getString(ResourceIdsFifth.invalid_credentials) }

        form.thirdInput.setText("buh@translog.example")
        form.actionButton.performClick()
        c.until { home.supportFragmentManager.fragments.any { it is com.garvenor.dornet.ui.main.MessageDialogFragment } }
        val requested = c.server.state.customers.first { it["client_id"].asInt == 501 }["documents"].asJsonObject["reconcile_acts"].asJsonArray
        assertEquals("requested", requested.last().asJsonObject["state"].asString)
        acts.image.performClick() // reopened, the list holds the requested act (dated as the screen sorts them)
        docsCard { it.firstCard }
        c.until { ListScreenBinding2.bind(tab().requireView()).list.adapter?.itemCount == 2 }
    }

    private fun docsCard(card: (ThreeCardBinding) -> View) {
        c.until { tab() is ClientDocsFragment && tab().view != null }
        card(ThreeCardBinding.bind(tab().requireView())).performClick()
        c.until { tab() !is ClientDocsFragment && tab().view != null }
    }

    @Test
    fun theDocumentsAndPaymentsCardsListTheClientsActsAndPaymentsNewestFirstAndOpenTheirFiles() {
        tabs.navController.navigate(ResourceIds.docsScreen)
        docsCard { it.secondCard }
        val docs = RecyclerScreenBinding.bind((tab() as MyDocsActivity).requireView())
        c.until { docs.recyclerView.adapter?.itemCount == 2 }
        val november = CardSplitBinding.bind(row(docs.recyclerView, 0))
        assertEquals(home.getString(ResourceIdsFifth.actPeriod, "01.11.2026", "30.11.2026"), november.labelText.text.toString())
        november.root.performClick()
        assertEquals(View.VISIBLE, november.lytDocuments.visibility)
        ImageCardBinding.bind(november.lytDocuments.getChildAt(1)).iconFirst.performClick()
        assertEquals(c.server.baseUrl + "files/invoice-501-11.pdf", shadowOf(home).nextStartedActivity.dataString)

        docs.imageView.performClick()
        docsCard { it.thirdCard }
        val pays = DetailScreenBinding.bind((tab() as MyPaysActivity).requireView()).list
        c.until { pays.adapter?.itemCount == 2 }
        val rows = (0..1).map { ItemMediaCardBinding.bind(row(pays, it)) }
        assertEquals(listOf("10.11.2026", "05.11.2026"), rows.map { it.dateText.text.toString() })
        assertEquals(home.getString(R.string.pays_for_my_self, "98000.5"), rows[1].statusText.text.toString())
        rows[1].lytPay.performClick()
        assertEquals(c.server.baseUrl + "files/bill-1102.pdf", shadowOf(home).nextStartedActivity.dataString)
    }
}
