/*
 * Drives the main screen as a guest sees it under Robolectric, each test opening it through the
 * DriverHome held by the test instance and tapping views as a person would. A tap that should open
 * another screen is checked through the shadow's next started intent. Where the next screen
 * matters, it is built from that intent with Robolectric.buildActivity, so control passes from
 * tile to list, from card to chat, and from push to splash to home to bonus. Results that arrive
 * later are checked after idling the main looper or inside DriverHome.until. The chat test
 * restores its system property and stops its server in a finally block.
 */
package com.garvenor.dornet.ui.main

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.rating.RatingDialogFragment
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import chatserver.ChatServer
import com.jivosite.sdk.Jivo
import com.garvenor.dornet.ui.mainScreens.driver.JivoLogoutActivity
import androidx.core.view.allViews
import app.resources.ResourceIds
import app.ui.binding.InfoRowBinding
import app.resources.ResourceIdsFifth
import app.util.DateFormatter
import app.util.RatePreferences
import androidx.appcompat.widget.Toolbar
import com.garvenor.dornet.R
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.tap
import com.garvenor.dornet.ui.auth.signup.SignUpActivity
import com.garvenor.dornet.ui.bonus.BonusActivity
import com.garvenor.dornet.ui.bonus.loyalty.LoyaltyFormsActivity
import com.garvenor.dornet.ui.list.ListActivity
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome
import com.garvenor.dornet.ui.splash.SplashActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.gson.Gson
import com.onesignal.OneSignal
import org.json.JSONObject
import java.time.Duration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The guest home as the launcher opens it for a guest, against the road-service stand-in. */
@RunWith(RobolectricTestRunner::class)
class GuestHomeTest {
    /**
     * JUnit makes a new test-class instance for every test method, so each test gets its own
     * DriverHome, and tearDown closes it.
     */
    private val home = DriverHome()

    @After
    fun tearDown() = home.close()

    /**
     * Position 3 is the tile labelled with the parking string. Its holder is read straight after
     * open, so that position must already be laid out, or the !! throws.
     */
    @Test
    fun aTileOpensTheListOfItsCategory() {
        val activity = home.open(MainActivity::class.java)
        val tiles = activity.findViewById<RecyclerView>(ResourceIds.itemsRecycler)
        val tile = tiles.findViewHolderForAdapterPosition(3)!!.itemView
        // Any shown TextView inside the tile may carry the label. A reordered list fails here,
        // before the intent is checked.
        assertTrue(tile.allViews.any { it is TextView && it.isShown && it.text.toString() == activity.getString(ResourceIdsFifth.parkingLabel) })
        tap(tile)
        // nextStartedActivity takes the oldest started intent not yet read, so this is the intent
        // the tile's tap started.
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(ListActivity::class.java.name, list.component!!.className)
        assertEquals("parking", list.getStringExtra("extra-category"))
    }

    @Test
    fun aGuestsListOffersTheSignUpUnderItsPoints() {
        val activity = home.open(MainActivity::class.java)
        // The list is built from the intent the tile started, so it gets the same extras the host
        // would pass.
        tap(activity.findViewById<RecyclerView>(ResourceIds.itemsRecycler).findViewHolderForAdapterPosition(3)!!.itemView)
        val list = Robolectric.buildActivity(ListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        tap(list.findViewById(R.id.buttonSwipe))
        // Moves the main looper's clock forward a second, so that delayed work the swipe posted
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        repeat(2) { list.findViewById<android.view.View>(R.id.listViewPager).computeScroll() } // the frames that end the swipe
        val panel = list.findViewById<android.view.ViewGroup>(R.id.layoutBottom)
        // The prompt must be the panel's first child and must pass assertSeen before its text is
        // compared.
        assertEquals(list.getString(R.string.sign_up_prompt), (panel.getChildAt(0) as TextView).also(::assertSeen).text.toString())
        tap(panel)
        val signUp = shadowOf(list).nextStartedActivity
        // A pair compares the target class and the extra-type value in one assertion, so a
        // mismatch shows both.
        assertEquals(SignUpActivity::class.java.name to "extra-type-sign-up", signUp.component!!.className to signUp.getStringExtra("extra-type"))
    }

    @Test
    fun theHotlineDialsTheServersNumber() {
        // The shadow package manager must report telephony and resolve exactly this ACTION_DIAL
        // intent. Both are set before open, so they hold whenever the screen queries them.
        val packages = shadowOf(home.app.packageManager)
        packages.setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val dial = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "88005553535", null))
        packages.addResolveInfoForIntent(dial, ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        val activity = home.open(MainActivity::class.java)
        // The tap comes only once the card has a click listener, since before that nothing would
        // handle it.
        DriverHome.until { shadowOf(activity.findViewById<android.view.View>(ResourceIds.secondaryCard)).onClickListener != null }
        tap(activity.findViewById(ResourceIds.secondaryCard))
        val dialed = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dialed.action)
        // The data URI is compared as a string, so the tel scheme and every digit must match.
        assertEquals("tel:88005553535", dialed.data.toString())
    }

    @Test
    fun theRatePromptShowsThreeDaysAfterTheFirstLaunchUntilItIsDeclined() {
        val rating = RatePreferences(home.app, Gson())
        // One day is 86,400,000 ms, so daysAgo(4) formats the current time minus 345,600,000 ms.
        fun daysAgo(days: Long) = DateFormatter.formatDate(Date(System.currentTimeMillis() - days * 86_400_000L))
        // Each call opens a fresh screen and idles the looper, so a committed dialog can be found
        // by its class-name tag.
        fun prompt(): RatingDialogFragment? {
            val activity = home.open(MainActivity::class.java)
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.findFragmentByTag(RatingDialogFragment::class.java.name) as RatingDialogFragment?
        }
        // the first launch only starts the count
        assertNull(prompt())
        // The first launch stores today's formatted date as the start of the count.
        assertEquals(DateFormatter.formatDate(Date()), rating.rateStatus)
        // Two days back is under the three-day mark, so no dialog shows.
        rating.setRateStatus(daysAgo(2))
        assertNull(prompt())
        // Four days back is over the mark, so the dialog must show.
        rating.setRateStatus(daysAgo(4))
        // The dialog's view is bound with InfoRowBinding. Its three texts must read the three
        // answers in this order, each one seen.
        val answers = InfoRowBinding.bind(prompt()!!.requireView())
        assertEquals(listOf("Оценить", "Позже", "Больше не спрашивать"),
            listOf(answers.unitText, answers.labelText, answers.valueText).map { assertSeen(it); it.text.toString() })
        tap(answers.valueText) // "no, thanks"
        // After the decline, a fresh open finds no rating dialog.
        assertNull(prompt())
    }

    @Test
    fun theLoyaltyBannerOpensTheFormWithTheGuestsDeviceId() {
        val activity = home.open(MainActivity::class.java)
        tap(activity.findViewById(ResourceIds.topLayout))
        val form = shadowOf(activity).nextStartedActivity
        assertEquals(LoyaltyFormsActivity::class.java.name, form.component!!.className)
        // The expected id comes from the same AppUtils.getDeviceId call on the app context.
        assertEquals(app.util.AppUtils.getDeviceId(home.app), form.getStringExtra("driver_id"))
    }

    @Test
    fun theLoyaltyBannersCloseHidesItOnceTheServerClosedItForTheGuestsDevice() {
        val activity = home.open(MainActivity::class.java)
        tap(activity.findViewById(ResourceIds.bannerLayout))
        // Only after the top layout is GONE is the server state checked, which must list this
        // device among the closed banners.
        DriverHome.until { activity.findViewById<android.view.View>(ResourceIds.topLayout).visibility == android.view.View.GONE }
        assertTrue(app.util.AppUtils.getDeviceId(home.app) in home.server.state.closedBanners)
    }

    @Test
    fun after25HoursAwayTheHomeStartsAgainFromTheSplash() {
        // setup() runs create, start and resume, so the first pause below has a resumed screen to
        // pause.
        val controller = Robolectric.buildActivity(MainActivity::class.java, home.launch()).setup()
        // the screen keeps the wall-clock time of its pause; the time away is set back as the host's clock would pass it
        val pausedAt = MainActivity::class.java.getDeclaredField("lastPauseTime").apply { isAccessible = true }
        fun awayFor(hours: Long) {
            controller.pause()
            // Moves the recorded pause time back by the given hours, read and written through
            // reflection, so that resume sees that much time away without any change to the clock.
            pausedAt.setLong(controller.get(), pausedAt.getLong(controller.get()) - Duration.ofHours(hours).toMillis())
            controller.resume()
        }
        // Pausing again records a fresh time, so each call measures only its own hours.
        awayFor(24)
        // After 24 hours away, nothing is started.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        // After 25 hours, the splash starts and the home finishes, so the limit lies between these
        // two values.
        awayFor(25)
        assertEquals(SplashActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun anUpdateFromTheStoreDownloadsAndInstallsFromTheSnackbar() {
        // no Play Store here: the screen's manager, made on its first use, is the app-update library's own fake
        val store = FakeAppUpdateManager(home.app).apply { setUpdateAvailable(2) }
        val controller = Robolectric.buildActivity(MainActivity::class.java, home.launch())
        // A Kotlin "by lazy" property keeps its Lazy in the field named appUpdateManager$delegate.
        // Setting lazyOf(store) there before setup() means the screen's first read gets the fake.
        MainActivity::class.java.getDeclaredField("appUpdateManager\$delegate").apply { isAccessible = true }.set(controller.get(), lazyOf(store))
        val activity = controller.setup().get()
        // Once the looper is idle, the fake must show its confirmation dialog for a flexible
        // update.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.isConfirmationDialogVisible)
        assertEquals(AppUpdateType.FLEXIBLE, store.typeForUpdateInProgress)

        // These calls take the fake through the user accepting, the download starting and the
        // download completing.
        store.userAcceptsUpdate(); store.downloadStarts(); store.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(ResourceIdsFifth.updateDownloaded),
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).also(::assertSeen).text.toString())
        // The snackbar action must lead to the fake's install splash, which it shows when the
        // update is completed.
        tap(activity.findViewById(com.google.android.material.R.id.snackbar_action))
        assertTrue(store.isInstallSplashScreenVisible)
    }

    @Test
    fun anOpenBonusPushOpensTheBonusScreenWhoseMenuChangesTheProfile() {
        home.launch() // past the first launch's intro
        // The intent the opened push leads to is read from the application's shadow, not from an
        // activity's.
        OneSignal.openNotification(JSONObject().put("userType", "driver").put("type", "openBonus"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(home.app).nextStartedActivity).setup().get()
        // Moves the looper a second forward before the splash's next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The home is built from the splash's intent. With no tap, the first intent it starts must
        // be the bonus screen.
        val guestHome = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val bonus = shadowOf(guestHome).nextStartedActivity
        assertEquals(BonusActivity::class.java.name, bonus.component!!.className)

        val screen = Robolectric.buildActivity(BonusActivity::class.java, bonus).setup().get()
        listOf(ResourceIds.toolbarTitle, ResourceIds.firstEmptyText).forEach { assertSeen(screen.findViewById(it)) }
        // The menu item is looked up as a TextView under the toolbar by its action id.
        val change = screen.findViewById<Toolbar>(ResourceIds.toolbar).findViewById<TextView>(R.id.action_change_profile)
        assertEquals(screen.getString(R.string.action_change_profile), change.also(::assertSeen).text.toString())
        tap(change)
        val signUp = shadowOf(screen).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, signUp.component!!.className)
        // The change-profile action opens the same sign-up screen as the list's panel, told apart
        // only by extra-type.
        assertEquals("extra-type-change-profile", signUp.getStringExtra("extra-type"))
    }

    @Test
    fun theChatCardOpensTheChatWhereTheGuestsMessageIsAnswered() {
        // The chat SDK reads its base URL from this system property. The finally block clears it
        // and stops the server, so later tests don't inherit either.
        val chat = ChatServer().start().also { System.setProperty(Jivo.BASE_URL_PROPERTY, it.baseUrl) }
        try {
            val activity = home.open(MainActivity::class.java)
            // The tap waits until the primary card has a click listener.
            DriverHome.until { shadowOf(activity.findViewById<android.view.View>(ResourceIds.primaryCard)).onClickListener != null }
            tap(activity.findViewById(ResourceIds.primaryCard))
            val screen = Robolectric.buildActivity(JivoLogoutActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            screen.findViewById<EditText>(R.id.jivoInput).also(::assertSeen).setText("Привет!")
            tap(screen.findViewById(R.id.jivoSend))
            // The cast assumes every child of the messages layout is a TextView. The reply must
            // show up among them.
            DriverHome.until { screen.findViewById<LinearLayout>(R.id.jivoMessages).children.any { (it as TextView).text == "Здравствуйте! Чем можем помочь?" } }
        } finally {
            System.clearProperty(Jivo.BASE_URL_PROPERTY)
            chat.stop()
        }
    }
}
