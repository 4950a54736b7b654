package app.listeners

import android.app.Application
import android.os.Bundle
import android.view.View
import app.banner.BannerDialog
import app.resources.ResourceIdsFifth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.UnknownHostException

/** The base screen reports a network failure as a toast and server messages in its dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {

    class Screen : BaseActivity() {
        var attached: ResultCallback? = null
        private lateinit var root: View

        override fun getRootView(): View? = root

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            presenter = object : BasePresenter() {
                override fun execute(t: ResultCallback) {
                    super.execute(t)
                    attached = getFirstView()
                }
            }
            root = View(this)
            super.onCreate(savedInstanceState)
            setContentView(root)
        }
    }

    private fun start() = Robolectric.buildActivity(Screen::class.java).setup().get()

    @Test
    fun theScreenJoinsItsPresenter() {
        val screen = start()
        assertEquals(screen, screen.attached)
    }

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
