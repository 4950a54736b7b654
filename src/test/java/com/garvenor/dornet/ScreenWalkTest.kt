/*
 * Walks real screens with synthetic touches at each control's centre, then waits for the effect: a
 * started activity, a changed navigation destination or a closed dialog. touch() first checks that
 * the view is seen and lies wholly on the 360 by 740 dp display. next() takes the matching started
 * intent and builds that activity, and touchTabs() waits for the navigation to move after each
 * tab. Everything a test opens is registered in closing and shut down after the test, before the
 * chat server stops.
 */
package com.garvenor.dornet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.resources.ResourceIdsFifth
import app.ui.binding.CardSummaryBinding
import chatserver.ChatServer
import com.garvenor.dornet.ui.intro.IntroActivity
import com.garvenor.dornet.ui.list.ListActivity
import com.garvenor.dornet.ui.main.MainActivity
import com.garvenor.dornet.ui.main.MessageDialogFragment
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome.Companion.until
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import com.garvenor.dornet.ui.signin.SignInActivityNew
import com.garvenor.dornet.ui.splash.SplashActivity
import com.garvenor.dornet.ui.viewmodels.ClientStandIn
import com.garvenor.dornet.ui.viewmodels.MainViewModel
import com.jivosite.sdk.Jivo
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The ways in from the launcher on a phone of 360 by 740 dp, walked by touch: each control touched is shown with a
 * size, lies on the screen, and a finger on its centre reaches it (the next screen starts, the tab turns, the dialog opens).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    /**
     * Each test instance starts its own chat server and publishes its URL through a system
     * property, which is cleared in tearDown.
     */
    private val chat = ChatServer().start().also { System.setProperty(Jivo.BASE_URL_PROPERTY, it.baseUrl) }
    private val closing = ArrayList<() -> Unit>()

    @After
    fun tearDown() {
        // The closers run in the order they were registered, before the chat server stops.
        closing.forEach { it() }
        System.clearProperty(Jivo.BASE_URL_PROPERTY)
        chat.stop()
    }

    /** A finger on [view]'s centre, down and up through its window's decor view, once the view is seen on the screen. */
    private fun touch(view: View) {
        assertSeen(view)
        // Used only in the failure message: the view's resource entry name, or its class name when
        // the id has no entry and the lookup throws.
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        val screen = IntArray(2).also(view::getLocationOnScreen)
        val metrics = view.resources.displayMetrics
        // Checks the whole view in pixels against the display. A view that is only partly on
        // screen fails.
        assertTrue("$name lies off the screen at ${screen.toList()} ${view.width}x${view.height}",
            screen[0] >= 0 && screen[1] >= 0 && screen[0] + view.width <= metrics.widthPixels && screen[1] + view.height <= metrics.heightPixels)
        // Window coordinates are used here, not screen coordinates, because the events are
        // dispatched through the window's root view.
        val window = IntArray(2).also(view::getLocationInWindow)
        val x = window[0] + view.width / 2f
        val y = window[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down and up share one timestamp and point, so the root view sees a tap at the
            // centre. Each event is recycled after dispatch.
            MotionEvent.obtain(time, time, action, x, y, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
        // Idling runs the work the click handlers post before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Drains the started intents until one targets the type. Intents for other activities are
        // skipped and lost, and the sequence ends at null.
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
        assertEquals("the touch started ${type.simpleName}", type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).also { s -> closing += { s.close() } }.setup().get()
    }

    /** The destination the screen's navigation shows now. */
    private fun FragmentActivity.shown(host: Int) = (supportFragmentManager.findFragmentById(host) as NavHostFragment).navController.currentDestination!!.id

    /** Touches each tab of the bottom navigation in turn: each turns the screen's navigation to another destination. */
    private fun FragmentActivity.touchTabs(host: Int, vararg tabs: Int) = tabs.forEach { tab ->
        val before = shown(host)
        touch(findViewById(tab))
        // Fails by timeout if the tab's destination was already the shown one.
        until { shown(host) != before }
    }

    @Test
    fun aGuestWalksFromTheLauncherThroughTheIntroAndTheSignInChoiceToAListOfPoints() {
        val home = DriverHome().also { d -> closing += { d.close() } }
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // Lets the splash's delayed start of the next screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val intro = next(splash, IntroActivity::class.java)
        touch(intro.findViewById(ResourceIds.image_button_action))
        val signIn = next(intro, SignInActivityNew::class.java)
        touch(signIn.findViewById(R.id.driverButton)) // a first driver: the local driver's screen
        assertEquals(ResourceIds.destinationSecond, signIn.shown(R.id.fragment_container))
        touch(signIn.findViewById<Toolbar>(R.id.toolbar).allViews.first { it is ImageButton }) // back: the guest home
        val guest = next(signIn, MainActivity::class.java)
        val tiles = guest.findViewById<RecyclerView>(ResourceIds.itemsRecycler)
        // The tile at position 3 has no view holder until the list has bound and laid it out.
        until { tiles.findViewHolderForAdapterPosition(3) != null }
        touch(tiles.findViewHolderForAdapterPosition(3)!!.itemView) // parking
        val list = next(guest, ListActivity::class.java)
        assertEquals("parking", list.intent.getStringExtra("extra-category"))
        touch(list.findViewById(R.id.buttonSwipe)) // the map turns to the list
        until { list.findViewById<TextView>(R.id.buttonSwipeText).text.toString() != list.getString(R.string.swipe_to_list) }
    }

    @Test
    fun aDriverTouchesTheTabsOfHisHomeAndAServiceHeHasNotGotOpensADialog() {
        val home = DriverHome().apply { signIn() }.also { d -> closing += { d.close() } }
        val activity = home.open(MainScreenActivity::class.java)
        val others = activity.findViewById<RecyclerView>(ResourceIds.secondary_list)
        val mail = activity.getString(ResourceIdsFifth.mailLabel)
        // Returns the one shown tile labelled with the mail text among the holders bound so far,
        // or null when there is none or more than one.
        fun tile() = (0 until (others.adapter?.itemCount ?: 0)).mapNotNull { others.findViewHolderForAdapterPosition(it)?.itemView }
            .singleOrNull { it.findViewById<TextView>(ResourceIds.label).run { isShown && text.toString() == mail } }
        // the stored driver, the server's and the availability each bind the tiles anew, in whichever order they come
        until { ViewModelProvider(activity)[MainViewModel::class.java].run { listOf(userLoadedLiveData, userLiveData, availabilityLiveData).all { it.value != null } } && tile() != null }
        // the first home's tour lies over it: each touch on a step moves on, the last one closes it
        fun step() = activity.window.decorView.allViews.firstOrNull { it.id == R.id.onboardingText }
        until { step() != null }
        // At most ten touches. The loop breaks as soon as no tour step is shown.
        for (i in 1..10) touch(step() ?: break)
        until { step() == null }
        touch(tile()!!)
        // The dialog may sit in the activity's fragment manager or in a child fragment's manager,
        // so both are searched.
        val dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<MessageDialogFragment>().single()
        touch(CardSummaryBinding.bind(dialog.requireView()).title)
        // Touching the dialog's title closes it; the test waits until no such dialog is left in
        // either manager.
        until { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.none { it is MessageDialogFragment } }
        activity.touchTabs(R.id.fragmentContainer, ResourceIds.navItemFour, ResourceIds.navItemSix, ResourceIds.navItemSeven, ResourceIds.navItemTwo)
    }

    @Test
    fun aFleetClientTouchesTheTabsOfHisHome() {
        // The client is stopped in tearDown, through closing.
        val client = ClientStandIn().also { c -> closing += { c.stop() } }
        val home = client.open()
        home.touchTabs(ResourceIds.fragment_container, ResourceIds.navItemThree, ResourceIds.navItemFour, ResourceIds.navItemFive, ResourceIds.navItemSix, ResourceIds.navItemOne)
    }
}
