package com.garvenor.dornet.ui.signin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.core.view.allViews
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import app.resources.ResourceIds
import app.ui.binding.CardSummaryBinding
import com.garvenor.dornet.R
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.ui.intro.IntroActivity
import com.garvenor.dornet.data.database.AppDatabase
import com.garvenor.dornet.ui.auth.signup.SignUpActivity
import com.garvenor.dornet.ui.main.MainActivity
import com.garvenor.dornet.ui.mainScreens.client.MainClientActivity
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import com.garvenor.dornet.ui.splash.SplashActivity
import com.garvenor.dornet.ui.signup.SignUpFragment
import com.garvenor.dornet.ui.viewmodels.AuthViewModel
import com.garvenor.dornet.ui.viewmodels.MainViewModel
import com.garvenor.dornet.ui.viewmodels.SignUpViewModel
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome.Companion.until
import io.paperdb.Paper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.RoadServer

/**
 * Sign-in of drivers and fleet clients as the program opens it: the launcher, the guest home's sign-in button, the
 * choice, the phone screen and the code screen, under the manifest's Application and its graph, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = RoadServer.start().also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }

    init {
        Paper.book().destroy() // Paper keeps its books across tests in one JVM
    }

    /** The screens opened: closed with the test, as the process ends on a device (a live one would still take answers meant for the next test). */
    private val opened = mutableListOf<AutoCloseable>()

    @After
    fun tearDown() {
        opened.forEach { it.close() }
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Opens the screen that [from] started, with the intent it started. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
    }

    private fun launch(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).also { opened += it }.setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    /** A guest's start past the intro: the launcher and the guest home. */
    private fun guestHome(): MainActivity {
        shadowOf(launch()).nextStartedActivity // the first launch shows the intro
        return next(launch(), MainActivity::class.java)
    }

    /** The guest home's sign-in link, then [button] of the choice. */
    private fun openSignIn(button: Int): SignInActivityNew {
        val home = guestHome()
        tap(home, ResourceIds.listDetailText)
        return next(home, SignInActivityNew::class.java).also { tap(it, button) }
    }

    private fun tap(screen: Activity, id: Int) = com.garvenor.dornet.tap(screen.findViewById(id))

    private fun type(screen: Activity, id: Int, text: String) {
        screen.findViewById<EditText>(id).setText(text)
        assertSeen(screen.findViewById(id))
    }

    private fun text(screen: Activity, id: Int): String = screen.findViewById<TextView>(id).also(::assertSeen).text.toString()

    /** Types [plate] on the plate keypad: its letters and the number pad's digits, each key reading what it types. */
    private fun typeOnKeypad(screen: Activity, plate: String) = plate.forEach { c ->
        com.garvenor.dornet.tap(screen.window.decorView.allViews.filterIsInstance<TextView>().first { it.isShown && it.hasOnClickListeners() && it.text.toString() == "$c" })
    }

    @Test
    fun theIntroAsksForLocationAndLeadsToTheSignInChoice() {
        val intro = next(launch(), IntroActivity::class.java)
        assertSeen(intro.findViewById(ResourceIds.image_button_icon))
        assertEquals(intro.getString(R.string.intro_title), text(intro, ResourceIds.image_button_title))
        assertEquals(intro.getString(R.string.intro_message), text(intro, ResourceIds.image_button_message))
        tap(intro, ResourceIds.image_button_action)
        assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(intro).lastRequestedPermission.requestedPermissions.single())
        val choice = next(intro, SignInActivityNew::class.java)
        assertEquals(listOf("Я водитель", "Я клиент"), listOf(R.id.driverButton, R.id.clientButton).map { text(choice, it) })
    }

    /** The driver's phone screen: the choice's driver button leads first to the local driver's screen, then on. */
    private fun driverPhoneScreen(): SignInActivityNew = openSignIn(R.id.driverButton).also { tap(it, R.id.signInButton) }

    @Test
    fun driverSignsInByPhoneAndTheServersCodeAndLandsOnTheDriverHome() {
        val screen = driverPhoneScreen()
        // A phone the server does not know: the phone screen shows the server's answer and stays.
        type(screen, ResourceIds.textInputEdittextInput, "+7 (999) 000-00-00")
        tap(screen, ResourceIds.positiveButton)
        until { screen.findViewById<TextView>(ResourceIds.textViewWarning).isShown }
        assertEquals("Водитель с таким номером не зарегистрирован", text(screen, ResourceIds.textViewWarning))

        type(screen, ResourceIds.textInputEdittextInput, "+7 (900) 123-45-67")
        tap(screen, ResourceIds.positiveButton)
        until { screen.findViewById<View>(ResourceIds.form_first_input) != null }
        assertEquals(screen.getString(R.string.smsSendErrorPreHint, "+7 (900) ***-**-67"), text(screen, ResourceIds.form_note_text))

        // The code screen compares what the driver types with the code the server sent; a wrong one stays.
        val code = server.state.smsOutbox["79001234567"]!!
        type(screen, ResourceIds.form_first_input, if (code == "1000") "1001" else "1000")
        assertEquals(screen.getString(R.string.incorrect_sms_code), text(screen, ResourceIds.form_error_text))
        assertNull(shadowOf(screen).nextStartedActivity)

        type(screen, ResourceIds.form_first_input, code)
        until { shadowOf(screen).peekNextStartedActivity() != null }
        next(screen, MainScreenActivity::class.java)
        val db = AppDatabase.build(app)
        assertEquals("Иван", db.roadDao().status.name)
        db.close()
    }

    @Test
    fun theCodeIsAskedAgainOverTheOtherChannel() {
        val screen = driverPhoneScreen()
        type(screen, ResourceIds.textInputEdittextInput, "+7 (900) 123-45-67")
        tap(screen, ResourceIds.positiveButton)
        until { screen.findViewById<View>(ResourceIds.form_first_input) != null }
        val first = server.state.smsOutbox["79001234567"]

        // The countdown of the first code runs out; the sheet offers the other channels.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        tap(screen, ResourceIds.form_first_label)
        val sheet = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<app.ui.signin.RetryOptionsFragment>().single()
        val telegram = sheet.requireView().findViewById<View>(ResourceIds.keypadButtonSeven)
        assertTrue(telegram.allViews.any { it is TextView && it.isShown && it.text.toString() == "Telegram" })
        com.garvenor.dornet.tap(telegram)
        until { server.state.smsOutbox["79001234567"] != first }
        until { ViewModelProvider(screen)[AuthViewModel::class.java].authorized.value != null }
        assertEquals(screen.getString(R.string.smsCodeFinishedHintMessage, "+7 (900) ***-**-67"), text(screen, ResourceIds.form_note_text))

        // The code screen now expects the new code.
        type(screen, ResourceIds.form_first_input, server.state.smsOutbox["79001234567"]!!)
        until { shadowOf(screen).peekNextStartedActivity() != null }
        next(screen, MainScreenActivity::class.java)
    }

    @Test
    fun aFleetClientSignsInWithTheCodeAndAWrongCodeShowsTheServersErrorAndStays() {
        val screen = openSignIn(R.id.clientButton)
        type(screen, ResourceIds.textInputEdittextInput, "+7 (916) 111-22-33")
        tap(screen, ResourceIds.positiveButton)
        until { screen.findViewById<View>(ResourceIds.form_first_input) != null }
        val code = server.state.smsOutbox["79161112233"]!!

        type(screen, ResourceIds.form_first_input, if (code == "1000") "1001" else "1000")
        until { screen.findViewById<TextView>(ResourceIds.form_error_text).text.toString() == "Неверный код" }
        assertSeen(screen.findViewById(ResourceIds.form_error_text))
        assertNull(shadowOf(screen).nextStartedActivity)
        assertTrue(Paper.book().read<String>("token").isNullOrEmpty())

        type(screen, ResourceIds.form_first_input, code)
        until { shadowOf(screen).peekNextStartedActivity() != null }
        next(screen, MainClientActivity::class.java)
        assertEquals("7001", Paper.book().read<String>("userId"))
    }

    /**
     * The phone screen's button with no phone typed: the server refuses it, on the client's screen under the field, on
     * the driver's in a notice (his path's errors come so); no code goes out and the phone screen stays.
     */
    @Test
    fun anEmptyPhoneIsRefused() {
        val client = openSignIn(R.id.clientButton)
        tap(client, ResourceIds.positiveButton)
        until { client.findViewById<View>(ResourceIds.textViewWarning).isShown }
        assertEquals("Не указано поле phone", text(client, ResourceIds.textViewWarning))

        val driver = driverPhoneScreen()
        tap(driver, ResourceIds.positiveButton)
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Не указано поле phone", ShadowToast.getTextOfLatestToast())
        assertTrue(server.state.smsOutbox.isEmpty())
        for (screen in listOf(client, driver)) {
            assertTrue(screen.findViewById<View>(ResourceIds.form_first_input) == null && shadowOf(screen).nextStartedActivity == null)
            assertTrue(screen.findViewById<View>(ResourceIds.positiveButton).isEnabled)
            assertSeen(screen.findViewById(ResourceIds.textInputEdittextInput))
        }
    }

    @Test
    fun aDriverSignsUpWithTheSmsCodeAndLandsOnTheDriverHome() {
        val home = guestHome()
        tap(home, ResourceIds.actionButton)
        val form = next(home, SignUpActivity::class.java)
        type(form, ResourceIds.extra_input, "Сидоров")
        type(form, ResourceIds.third_input, "+7 (900) 555-44-33")
        tap(form, ResourceIds.title_input) // the plate keypad, under its title
        assertEquals(form.getString(R.string.plates_title), text(form, ResourceIds.toolbarTitle))
        typeOnKeypad(form, "А123ВС77")
        tap(form, ResourceIds.secondaryButton)
        assertEquals("А123ВС77", text(form, ResourceIds.title_input))
        // a refused submit (no first name) shows its error and leaves the button to the fixed form
        tap(form, ResourceIds.second_action_button)
        assertEquals(form.getString(R.string.sign_up_name_error), text(form, ResourceIds.title_label))
        assertTrue(server.state.smsOutbox["79005554433"] == null && form.findViewById<View>(ResourceIds.second_action_button).isEnabled)
        type(form, ResourceIds.name_input, "Пётр")
        tap(form, ResourceIds.second_action_button)
        until { form.findViewById<View>(ResourceIds.extra_input_two).visibility == View.VISIBLE }
        val driverId = server.state.drivers.last().get("driver_id").asInt

        // The form acts only on a right code: a wrong one, once the server's refusal has come (the form hands it on a
        // second after it comes, so a later answer would take the place of the right code's), leaves the driver unsigned.
        val signUp = ViewModelProvider(form.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SignUpFragment>().single())[SignUpViewModel::class.java]
        val code = server.state.smsOutbox["79005554433"]!!
        type(form, ResourceIds.extra_input_two, if (code == "1000") "1001" else "1000")
        tap(form, ResourceIds.second_action_button)
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); signUp.activated.value != null }
        assertEquals(1, (signUp.activated.value as SignUpViewModel.SignUpEvent.ActivateSuccess).activateResponse.errorCode)
        assertNull(shadowOf(form).nextStartedActivity)

        type(form, ResourceIds.extra_input_two, code)
        tap(form, ResourceIds.second_action_button)
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); shadowOf(form).peekNextStartedActivity() != null }
        next(form, MainScreenActivity::class.java)
        assertTrue(server.state.drivers.last().get("activated").asBoolean)
        assertEquals("Пётр", server.state.driver(driverId.toString()).get("name").asString)
    }

    @Test
    fun aLocalDriverEntersByPlateAndLandsOnTheDriverHome() {
        val screen = openSignIn(R.id.driverButton)
        screen.findViewById<EditText>(R.id.tractorInput).run { assertEquals(screen.getString(R.string.hint_tractor_plate), hint); com.garvenor.dornet.tap(this) }
        shadowOf(Looper.getMainLooper()).idle()
        // the plate keypad: the Turkish flag among the countries', the tractor's and the trailer's plates each captioned so
        assertSeen(screen.findViewById(ResourceIds.fourthImage))
        assertEquals(listOf(R.string.hint_tractor_plate, R.string.hint_trailer_plate).map(screen::getString), listOf(R.id.tractorCaption, R.id.trailerCaption).map { text(screen, it) })
        typeOnKeypad(screen, "А123ВС77")
        tap(screen, ResourceIds.secondaryButton)
        assertEquals("А123ВС77", text(screen, R.id.tractorInput))
        tap(screen, R.id.confirmButton)
        // the local driver's home: the chat button takes the hotline's place
        val home = next(screen, MainScreenActivity::class.java)
        assertEquals(home.getString(R.string.btn_button_chat), text(home, ResourceIds.secondary_button))
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        assertTrue(preferences.getBoolean("is_local_user", false))
        assertEquals("А123ВС77", preferences.getString("extra_tractor_number", null))
        // once the server has answered, the home still shows a guest with his plate (its region apart) and the guest's tiles
        val model = ViewModelProvider(home)[MainViewModel::class.java]
        until { model.availabilityLiveData.value != null && model.vehicleExistsLiveData.value != null }
        assertEquals(listOf(home.getString(R.string.guest_user_name), "А123ВС", "77"), listOf(ResourceIds.title_text, ResourceIds.subtitle_text, ResourceIds.caption_text).map { text(home, it) })
        assertEquals(listOf("Кафе", "Душ", "Прачечная", "Стоянка", "Шиномонтаж", "Мойка", "Дворники", "Ремонт тентов", "Почта"),
            home.findViewById<View>(ResourceIds.main_list).allViews.filter { it.id == ResourceIds.label }.map { (it as TextView).also(::assertSeen).text.toString() }.toList())
        // his tractor is a fleet's: the home offers him the sign-up
        fun dialogs() = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<DialogFragment>()
        assertEquals(home.getString(R.string.sign_up_prompt), dialogs().single().requireView().findViewById<TextView>(R.id.alertMessage).also(::assertSeen).text.toString())
        com.garvenor.dornet.tap(dialogs().single().requireView().findViewById(R.id.alertYes))
        assertEquals(SignUpActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // the bonus tab welcomes him and the profile tab shows what needs no account, neither with an error
        tap(home, ResourceIds.navItemSix)
        assertEquals(home.getString(R.string.first_visit_dialog_title), CardSummaryBinding.bind(dialogs().single().requireView()).name.also(::assertSeen).text.toString())
        com.garvenor.dornet.tap(CardSummaryBinding.bind(dialogs().single().requireView()).title)
        tap(home, ResourceIds.navItemFour)
        assertSeen(home.findViewById(R.id.toCarInfo))
        assertTrue(!home.findViewById<View>(R.id.toProfile).isShown && dialogs().isEmpty())
    }
}
