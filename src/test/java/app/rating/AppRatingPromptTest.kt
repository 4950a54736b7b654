package app.rating

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.util.DateFormatter
import app.util.RatePreferences
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import java.util.concurrent.TimeUnit

/** The rate prompt waits its day count after the first launch and stops once answered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRatingPromptTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val host = Robolectric.buildActivity(Host::class.java).setup().get()
    private val prefs = RatePreferences(host, Gson())
    private val prompt = AppRatingPrompt(prefs).apply { setContext(host) }

    private fun daysAgo(days: Long) = DateFormatter.formatDate(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)))

    private fun shown(): Boolean {
        prompt.show()
        ShadowLooper.idleMainLooper()
        return host.supportFragmentManager.findFragmentByTag(RatingDialogFragment::class.java.name) != null
    }

    @Test
    fun theFirstLaunchOnlyStartsTheCount() {
        assertFalse(shown())
        assertEquals(DateFormatter.formatDate(Date()), prefs.rateStatus)
    }

    @Test
    fun thePromptComesAfterThreeDays() {
        prefs.setRateStatus(daysAgo(2))
        assertFalse(shown())
        prefs.setRateStatus(daysAgo(4))
        assertTrue(shown())
    }

    @Test
    fun anAnsweredPromptNeverComesBack() {
        prefs.setRateStatus("app_was_rated")
        assertFalse(shown())
    }
}
