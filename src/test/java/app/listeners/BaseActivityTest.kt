/*
 * Opens MainActivity through DriverHome and checks how the screen reports to the user. onError
 * shows a toast, while showErrorDialog and onSuccess show a BannerDialog that is found by its
 * class's simple name. Each call is followed by idling the main looper, because the dialog only
 * appears once posted work runs. The last test builds AgreementActivity on its own and waits for
 * its title to match the agreement text in the server seed.
 */
package app.listeners

import app.banner.BannerDialog
import app.resources.ResourceIdsFifth
import com.garvenor.dornet.ui.main.MainActivity
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome
import app.ui.binding.TripleTextBinding
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.ui.agreement.AgreementActivity
import app.ui.binding.HeaderBarBinding2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.UnknownHostException

/** The base screen's reports, on the guest home (a BaseActivity screen the launcher opens): a network failure as a
 * toast, server messages in its dialog. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    private val home = DriverHome()
    /**
     * Idling the main looper runs the screen's posted startup work before any test calls into it.
     */
    private val screen = home.open(MainActivity::class.java).also { ShadowLooper.idleMainLooper() }

    @After
    fun tearDown() = home.close()

    private fun dialog() = screen.supportFragmentManager.findFragmentByTag(BannerDialog::class.java.simpleName) as BannerDialog?

    /** What the dialog says, once it is seen. */
    private fun said() = TripleTextBinding.bind(dialog()!!.requireView()).thirdText.also(::assertSeen).text.toString()

    @Test
    fun aNetworkErrorShowsTheNetworkMessageAndAnOtherErrorNothing() {
        // The toast count is compared instead of the latest toast text, because an earlier toast
        // would still be reported as the latest one.
        val shown = ShadowToast.shownToastCount()
        screen.onError(IllegalStateException("bad"))
        assertEquals(shown, ShadowToast.shownToastCount())
        screen.onError(UnknownHostException("no host"))
        // Only the network failure, an UnknownHostException, produces a toast, and that toast
        // carries networkErrorMessage.
        assertEquals(screen.getString(ResourceIdsFifth.networkErrorMessage), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aServerErrorAndAResultOpenTheMessageDialog() {
        assertNull(dialog())
        screen.showErrorDialog()
        ShadowLooper.idleMainLooper()
        assertEquals(screen.getString(ResourceIdsFifth.errorDialogMessage), said())
        // dismissNow removes the first dialog synchronously, so the next said() reads the dialog
        // that onSuccess opens rather than the stale one.
        dialog()!!.dismissNow()

        screen.onSuccess("Готово")
        ShadowLooper.idleMainLooper()
        assertEquals("Готово", said())
    }

    @Test
    fun theAgreementScreenShowsTheAgreementItsPresenterLoads() {
        Robolectric.buildActivity(AgreementActivity::class.java).setup().use {
            val text = HeaderBarBinding2.bind(it.get().getRootView()!!).titleText
            // The presenter loads the agreement asynchronously, so the test waits until the title
            // has some text.
            DriverHome.until { text.text.isNotEmpty() }
            assertEquals(home.server.state.seed["agreement"].asString, text.also(::assertSeen).text.toString())
        }
    }
}
