/*
 * Drives the profile tab of the driver home as a signed-in driver under Robolectric. Each test
 * taps from the bottom navigation into one profile screen, then checks what the screen shows, what
 * it stores in preferences and what reaches the server. JUnit makes a new instance for every test,
 * so the fields build a fresh signed-in home, open the main screen and wait for the driver model
 * before the test body runs. Robolectric does not run the screens the profile starts, so tests
 * drain the activity's queue of started intents, build each target with Robolectric.buildActivity
 * and, where a result matters, hand it back with receiveResult. Waiting is done with
 * DriverHome.until and by idling the main looper, not with sleeps.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.allViews
import androidx.core.view.get
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerDialog
import app.dialog.AlertDialogFragment
import app.resources.ResourceIds
import app.ui.binding.CardGridBinding
import app.ui.binding.CardSummaryBinding
import app.ui.binding.DetailSummaryBinding
import app.ui.binding.EditFormBinding2
import app.ui.binding.NumberPadScreenBinding
import app.ui.binding.TripleTextBinding
import app.ui.binding.DetailScreenBinding3
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.internal.GoogleLocationManagerService
import com.google.android.material.textfield.TextInputLayout
import com.garvenor.dornet.PlayServicesDevice
import com.garvenor.dornet.R
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.data.api.model.HistoryService
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity
import com.garvenor.dornet.ui.main.MainActivity
import com.garvenor.dornet.ui.main.MessageDialogFragment
import com.garvenor.dornet.ui.mainScreens.driver.profile.AutoActivity
import androidx.lifecycle.ViewModelProvider
import com.garvenor.dornet.ui.viewmodels.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile tab of the driver home and the screens it opens, for a signed-in driver. */
@RunWith(RobolectricTestRunner::class)
class DriverProfileTest {
    /**
     * Signs in before the activity opens, so the main screen starts as a driver's; each test
     * instance gets its own home, so no sign-in state carries over.
     */
    private val home = DriverHome().apply { signIn() }
    // the profile's screens read the driver the home stores once the server's has come (the stored one shows first)
    private val activity = home.open(MainScreenActivity::class.java)
        .also { DriverHome.until { ViewModelProvider(it)[MainViewModel::class.java].userLiveData.value != null } }
    /**
     * The navigation host inside fragmentContainer; the current destination is read through its
     * childFragmentManager.primaryNavigationFragment. The cast throws if that container holds
     * anything else.
     */
    private val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

    /**
     * Closes what the home opened after each test, whether the test passed or failed.
     */
    @After
    fun tearDown() = home.close()

    /**
     * Looks the view up in the main activity only; views of screens built separately, such as the
     * editor or the detail, go through the View overload.
     */
    private fun tap(id: Int) = tap(activity.findViewById<View>(id))

    /**
     * Qualified on purpose: inside the class an unqualified tap(view) resolves to this member and
     * would call itself without end.
     */
    private fun tap(view: View) = com.garvenor.dornet.tap(view)

    /** The confirmation the screen shows. */
    private fun dialog() = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        .plus(host.childFragmentManager.fragments).filterIsInstance<DialogFragment>().single().requireView()

    /** Answers yes in the confirmation the screen shows. */
    private fun confirm() = tap(dialog().findViewById<View>(R.id.alertYes))

    /**
     * Each nextStartedActivity call removes one intent, and the sequence ends at the first null,
     * so this returns the first intent aimed at MainActivity, or null; intents queued before it
     * are consumed.
     */
    private fun startedHome() = generateSequence { shadowOf(activity).nextStartedActivity }
        .firstOrNull { it.component?.className == MainActivity::class.java.name }

    @Test
    fun theProfileShowsTheDriverAndLogoutSignsHimOut() {
        // The fourth navigation item opens the profile tab, the starting point of every test.
        tap(ResourceIds.navItemFour)
        // Polls until the full name appears, since the profile's data arrives asynchronously.
        DriverHome.until { activity.findViewById<TextView>(R.id.userName).text.toString() == "Иван Петров" }
        assertSeen(activity.findViewById(R.id.userName))
        tap(R.id.exitButton)
        // dialog() looks under both the shown destination and the host, and fails unless exactly
        // one dialog is there.
        confirm()
        assertEquals(MainActivity::class.java.name, startedHome()?.component?.className)
        // The defaults make a missing key fail: sign-out must write false for is_signed and reset
        // driver_id to "0".
        assertFalse(home.preferences.getBoolean("is_signed", true))
        assertEquals("0", home.preferences.getString("driver_id", null))
    }

    @Test
    fun theChosenThemeModeIsStoredAndAppliedOnTheNextStart() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toModeSettings)
        // the option that reads night
        assertEquals(activity.getString(R.string.theme_night), activity.findViewById<View>(ResourceIds.layoutLeft).allViews.filterIsInstance<TextView>().single().also(::assertSeen).text.toString())
        // Picks night; the choice reaches preferences asynchronously, hence the wait below.
        tap(ResourceIds.layoutLeft)
        DriverHome.until { home.preferences.getString("theme_mode", null) == "night" }
        // Starting the app again must read theme_mode back and set the process-wide default night
        // mode from it.
        home.launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theAutoModeTakesTheFixWhereTheGeocoderFindsNoAddress() {
        // The location service reads its fix from this property as latitude,longitude; finally
        // clears it so later tests in the same JVM do not inherit it.
        System.setProperty(GoogleLocationManagerService.PROPERTY, "55.7558,37.6173")
        try {
            // Play services go on the application before the auto option asks for a fix.
            PlayServicesDevice.install(activity.application)
            shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            tap(ResourceIds.navItemFour)
            tap(R.id.toModeSettings)
            // The centre option is the auto mode, as the stored "auto" below shows.
            tap(ResourceIds.layoutCenter)
            // the screen's own request of the last fix is answered before this one; the host's geocoder finds no address
            val fix = LocationServices.getFusedLocationProviderClient(activity).lastLocation
            DriverHome.until { fix.isComplete }
            // Even with no address, auto must settle on a concrete day or night mode; which of the
            // two is left open.
            DriverHome.until { AppCompatDelegate.getDefaultNightMode() in listOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES) }
            // What is stored is the choice, auto, not the mode applied.
            assertEquals("auto", home.preferences.getString("theme_mode", null))
        } finally {
            System.clearProperty(GoogleLocationManagerService.PROPERTY)
        }
    }

    @Test
    fun anAccountRemovalRequestReachesTheServerAndSignsTheDriverOut() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toProfile)
        // the form labels each of the driver's fields
        DriverHome.until { activity.findViewById<TextView>(ResourceIds.email_input).text.toString() == "Иван" }
        // Pairs each layout's hint with its field's text, in the form's order; editText!! fails if
        // a layout has no field.
        assertEquals(listOf("Имя" to "Иван", "Отчество" to "Сергеевич", "Фамилия" to "Петров", "Телефон" to "+7 (900) 123-45-67"),
            listOf(ResourceIds.email_layout, ResourceIds.password_layout, ResourceIds.name_layout, ResourceIds.phone_layout)
                .map { activity.findViewById<TextInputLayout>(it).also(::assertSeen).run { hint.toString() to editText!!.text.toString() } })
        // The form's title asks for the account's removal and opens a confirmation for an action
        // that cannot be undone.
        tap(ResourceIds.form_title)
        assertEquals(activity.getString(R.string.alert_cannot_undo), dialog().findViewById<TextView>(R.id.alertDescription).also(::assertSeen).text.toString())
        confirm()
        // Both must hold: the server has recorded a removal for this driver id, and the app has
        // cleared is_signed (default true, so a missing key keeps the wait going).
        DriverHome.until { 58922 in home.server.state.removalRequests && !home.preferences.getBoolean("is_signed", true) }
        // After sign-out the app opens the guest's MainActivity.
        assertEquals(MainActivity::class.java.name, startedHome()?.component?.className)
    }

    @Test
    fun theCarInfosEditorRefusesABadTrailerAndSavesTheNewPlatesToTheServer() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toCarInfo)
        // Waits for the plates to load; each field holds more than the plate, hence contains().
        DriverHome.until { activity.findViewById<TextView>(R.id.carInfoTractor).text.contains("А123ВС77") }
        assertTrue(activity.findViewById<TextView>(R.id.carInfoTrailer).also(::assertSeen).text.contains("ВЕ123477"))
        tap(R.id.carInfoEdit)
        // The editor is only queued as an intent; first() throws if no AutoActivity intent is
        // there.
        val intent = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == AutoActivity::class.java.name }
        // Robolectric does not run started activities, so the editor is built from the same intent
        // and setup() takes it to resumed and visible.
        val edit = Robolectric.buildActivity(AutoActivity::class.java, intent).setup().get()
        // Binds the editor's layout from the content frame's first child, the root the binding
        // expects.
        val screen = NumberPadScreenBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // the editor's title, its way back and the tractor's and the trailer's plates captioned so
        assertEquals(listOf(R.string.plates_title, R.string.hint_tractor_plate, R.string.hint_trailer_plate).map(edit::getString),
            listOf(ResourceIds.toolbarTitle, R.id.tractorCaption, R.id.trailerCaption).map { edit.findViewById<TextView>(it).also(::assertSeen).text.toString() })
        assertSeen(screen.image)
        val pad = DetailSummaryBinding.bind(screen.numberPad.getChildAt(0))
        // Indexed by digit: digits[0] is the key that reads 0, as the check in type() asserts.
        val digits = pad.run { listOf(text1, text2, text3, text4, text5, text6, text7, text8, text9, text10) }
        // Digits come from the number pad; letters come from the first TextView in thirdContainer
        // that reads the letter, and first() fails if there is none.
        fun type(keys: String) = keys.forEach {
            // each key reads the digit or letter it types
            tap(if (it.isDigit()) digits[it - '0'].also { d -> assertEquals("$it", d.text.toString()) }
                else screen.thirdContainer.allViews.first { v -> v is TextView && v.text.toString() == "$it" })
        }
        // Submits, answers yes in the newest AlertDialogFragment and returns the editor's
        // fragments, so the caller can find what the save showed.
        fun save(): List<Fragment> {
            tap(screen.materialButton)
            tap(edit.supportFragmentManager.fragments.last { it is AlertDialogFragment }.requireView().findViewById<View>(R.id.alertYes))
            return edit.supportFragmentManager.fragments
        }
        // the driver taps the end of the trailer's plate and takes a digit off: its mask (two letters, four digits) leaves no region
        EditFormBinding2.bind(screen.containerTractorPlate[0].let { (it as ViewGroup).getChildAt(0) }).emailInput.also(::assertSeen).run { setSelection(length()) }
        // pad.image is the delete key.
        tap(pad.image)
        // A refused save shows exactly one banner; single() fails otherwise.
        val refused = save().filterIsInstance<BannerDialog>().single()
        assertEquals("Некорректно введен номер прицепа", TripleTextBinding.bind(refused.requireView()).thirdText.also(::assertSeen).text.toString())

        // One deletion above and seven here make eight, the length of the trailer plate shown at
        // the start, so the field is empty before the new plate is typed.
        repeat(7) { tap(pad.image) }
        type("ЕК432178")
        save()
        // Polls the server's record of this driver until its trailer field holds the new plate.
        DriverHome.until { home.server.state.driver("58922")["trailer_number"].asString == "ЕК432178" }
        // Waits for the success message's view, not just its fragment, before tapping it.
        DriverHome.until { edit.supportFragmentManager.fragments.any { it is MessageDialogFragment && it.view != null } }
        // Tapping the message's title closes it and finishes the editor.
        tap(CardSummaryBinding.bind(edit.supportFragmentManager.fragments.first { it is MessageDialogFragment }.requireView()).title)
        assertTrue(edit.isFinishing)
        // Hands the editor's result code and intent back to the profile, as the system would on
        // return, so the profile can show the new plate.
        shadowOf(activity).receiveResult(intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertTrue(activity.findViewById<TextView>(R.id.carInfoTrailer).also(::assertSeen).text.contains("ЕК432178"))
        // The tractor plate was never typed, so the server must keep it.
        assertEquals("А123ВС77", home.server.state.driver("58922")["tractor_number"].asString)
    }

    @Test
    fun moveVehicleAsksForTheStsPhotoAndExplainsIt() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toCarInfo)
        DriverHome.until { activity.findViewById<TextView>(R.id.carInfoTrailer).text.contains("ВЕ123477") }
        tap(R.id.carInfoMove)
        // The panel title joins the tractor and trailer plates with one space.
        assertEquals("А123ВС77 ВЕ123477", activity.findViewById<TextView>(R.id.panel_title_text).also(::assertSeen).text.toString())
        assertEquals(activity.getString(R.string.move_sts_photo), activity.findViewById<TextView>(ResourceIds.primary_button).also(::assertSeen).text.toString())
        // "Что такое СТС?" opens the explanation; its close hides it
        tap(R.id.primary_frame)
        assertSeen(activity.findViewById(R.id.tertiary_frame))
        tap(R.id.secondary_frame)
        // isShown is false once the view or any ancestor is not visible.
        assertFalse(activity.findViewById<View>(R.id.tertiary_frame).isShown)
        // the photo button opens the camera, whose shutter shows
        tap(ResourceIds.primary_button)
        assertSeen(activity.findViewById(ResourceIds.floatingButton))
    }

    @Test
    fun theOrderHistoryListsTheServersOrdersAndOpensTheOneTapped() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toOrders)
        val list = activity.findViewById<RecyclerView>(R.id.item_list)
        // Waits until the adapter has items; the count is 0 while no adapter is set.
        DriverHome.until { (list.adapter?.itemCount ?: 0) > 0 }
        // Idling lets the RecyclerView lay out its rows; until then
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle()
        val wash = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Мойка грузовиков «Чистый рейс»", wash.findViewById<TextView>(ResourceIds.note).also(::assertSeen).text.toString())
        tap(wash.findViewById<View>(ResourceIds.container))
        // Skips intents without the order extra; first() throws if none has it.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.hasExtra("selected_history") }
        // The extra is a Serializable HistoryService whose id must match the tapped row's order.
        assertEquals(9001, (opened.getSerializableExtra("selected_history") as HistoryService).orderId)

        // the visit: its service's row and the services done
        val visit = DetailScreenBinding3.bind(Robolectric.buildActivity(HistoryDetailActivity::class.java, opened).setup().get().getRootView())
        assertEquals(activity.getString(R.string.service_w), visit.statusText.also(::assertSeen).text.toString())
        // Index 0 of compoundDrawablesRelative is the start drawable, an icon beside the status
        // text.
        assertNotNull(visit.statusText.compoundDrawablesRelative[0])
        // The services arrive asynchronously; exactly one row is expected.
        DriverHome.until { visit.listServices.childCount == 1 }
        assertSeen(visit.listServices.getChildAt(0)) // the services done, under the visit's captioned values
    }

    @Test
    fun theFavouritesListTheServersPointsOfTheDriver() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toFavorites)
        val list = activity.findViewById<RecyclerView>(ResourceIds.recyclerView)
        DriverHome.until { (list.adapter?.itemCount ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        // mapNotNull skips positions whose rows are not laid out, so only rows on screen are read;
        // each must show its rating card and its name.
        val names = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView
            ?.also { row -> assertSeen(row.findViewById(ResourceIds.rating_card)) }?.findViewById<TextView>(ResourceIds.date_text)?.also(::assertSeen)?.text?.toString() }
        // containsAll leaves the order and any further rows open; the list's toString() is the
        // failure message.
        assertTrue(names.toString(), names.containsAll(listOf("Стоянка «Валдай»", "Мойка грузовиков «Чистый рейс»")))
    }

    @Test
    fun aFavouritesTabWithoutPointsTappedAgainShowsAllTheFavourites() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toFavorites)
        val list = activity.findViewById<RecyclerView>(ResourceIds.recyclerView)
        DriverHome.until { (list.adapter?.itemCount ?: 0) > 0 }
        // Binds the favourites destination's own view, which holds the category cards, the
        // empty-state text and the list.
        val favourites = CardGridBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        tap(favourites.card9) // the tyre services: the driver keeps none
        assertSeen(favourites.text1)
        tap(favourites.card9) // tapped again, the filter is off
        assertSeen(list)
        assertFalse(favourites.text1.isShown)
    }

    @Test
    fun aFavouriteRemovedAndAddedBackInItsDetailIsNotDroppedFromTheFavourites() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toFavorites)
        val list = activity.findViewById<RecyclerView>(ResourceIds.recyclerView)
        // Waits for the first row itself, not just a count, since the row is tapped next.
        DriverHome.until { list.findViewHolderForAdapterPosition(0) != null }
        // Depth-first: the view itself if it has a click listener, else the first such descendant
        // in child order, else null.
        fun tappable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }
        // The row's clickable part may sit below the row's root, hence the search.
        tap(tappable(list.findViewHolderForAdapterPosition(0)!!.itemView)!!)
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == DetailActivity::class.java.name }
        val detail = Robolectric.buildActivity(DetailActivity::class.java, opened).setup().get()
        val favourite = detail.findViewById<Button>(R.id.detailFavourite)
        // The point starts among the favourites, so the button offers removal.
        assertEquals(detail.getString(R.string.detail_favourite_remove), favourite.also(::assertSeen).text.toString())
        tap(favourite)
        // The second tap adds the point back, and the label must return to removal.
        tap(favourite)
        assertEquals(detail.getString(R.string.detail_favourite_remove), favourite.text.toString())
        assertNotEquals(Activity.RESULT_OK, shadowOf(detail).resultCode) // the list drops a point on OK
    }

    @Test
    fun theReviewsListTheDriversReviewsFromTheServer() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toReviews)
        val list = activity.findViewById<RecyclerView>(ResourceIds.listStatusRecycler)
        DriverHome.until { (list.adapter?.itemCount ?: 0) > 0 }
        // Idling lays out the rows so the first holder exists.
        shadowOf(Looper.getMainLooper()).idle()
        // The first row shows the review's text.
        assertEquals("Быстро и чисто.", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(ResourceIds.rating_value_text).also(::assertSeen).text.toString())
    }
}
