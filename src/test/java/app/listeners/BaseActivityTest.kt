package app.listeners

import android.content.Intent
import app.banner.BannerDialog
import app.resources.ResourceIdsFifth
import com.garvenor.dornet.ui.offerpoint.OfferPointActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.UnknownHostException

/** The base screen, as a screen of the program has it (offer a point: OfferPointActivityTest sends through its
 * presenter): a network failure reported as a toast, server messages in its dialog. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    /** Offer a point, opened as the list opens it. */
    private fun start() = Robolectric.buildActivity(OfferPointActivity::class.java, Intent().putExtra("type", "w")).setup().get()

    @Test
    fun aNetworkErrorShowsTheNetworkMessage() {
        val screen = start()
        screen.onError(UnknownHostException("no host"))
        assertEquals(screen.getString(ResourceIdsFifth.networkErrorMessage), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anOtherErrorShowsNoToast() {
        val screen = start()
        screen.onError(IllegalStateException("bad"))
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun aServerErrorAndAResultOpenTheMessageDialog() {
        val screen = start()
        screen.showErrorDialog()
        ShadowLooper.idleMainLooper()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag(BannerDialog::class.java.simpleName))

        val other = start()
        other.onSuccess("Готово")
        ShadowLooper.idleMainLooper()
        val dialog = other.supportFragmentManager.findFragmentByTag(BannerDialog::class.java.simpleName) as BannerDialog
        assertEquals("Готово", dialog.requireArguments().getString("extra-title"))
    }
}
