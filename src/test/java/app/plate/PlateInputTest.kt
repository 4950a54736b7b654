/*
 * Builds each plate input view in a bare AppCompat host and checks plateNumber after setNumber,
 * setNumberAndRegion, appendDigit and deleteChar. Input that does not fit the plate's pattern
 * leaves plateNumber empty. Valid input comes back in the view's own format; for a Belarus tractor
 * plate, that format adds a space and a hyphen.
 */
package app.plate

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The plate inputs take a valid plate of their country, mask it, and refuse what does not fit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlateInputTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, because AppCompat needs a Theme.AppCompat
            // theme and the plain test Application supplies none.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * There is one host per test instance. Each helper sets its view as the content, replacing
     * whatever was there before.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    private fun belarus(tractor: Boolean) = TractorPlateInputView(host).also {
        host.setContentView(it)
        it.setIsTractor(tractor)
    }

    @Test
    fun aBelarusTractorPlateIsMaskedAndValid() {
        val input = belarus(true)
        // The seven characters are masked into groups: "АВ12345" becomes "АВ 1234-5".
        input.setNumber("АВ12345")
        assertEquals("АВ 1234-5", input.plateNumber)
    }

    @Test
    fun aBelarusTrailerPlateIsMaskedAndValid() {
        val input = belarus(false)
        input.setNumber("А1234В5")
        assertEquals("А1234В5", input.plateNumber)
    }

    @Test
    fun aBelarusPlateRefusesWhatDoesNotFit() {
        val trailer = belarus(false)
        // Four digits are too short for the trailer pattern, so nothing is kept.
        trailer.setNumber("1234")
        assertEquals("", trailer.plateNumber)
        val tractor = belarus(true)
        // Latin letters do not fit the tractor pattern.
        tractor.setNumber("ZZ12345")
        assertEquals("", tractor.plateNumber)
    }

    @Test
    fun aKazakhRegionTakesOnlyTwoDigits() {
        val input = PlatePartsInputView(host).also { host.setContentView(it) }
        input.setMask(true)
        // The region keeps only two digits: "015" gives "01" and the 5 is dropped. deleteChar then
        // removes the region's last digit.
        input.setNumber("123ABCX015")
        assertEquals("123ABC01", input.plateNumber)
        input.deleteChar()
        assertEquals("123ABC0", input.plateNumber)
    }

    @Test
    fun aRussianTruckPlateIsMaskedAndValid() {
        val input = RussianPlateInputView(host).also { host.setContentView(it) }
        input.setMask(true)
        input.setNumber("А123ВС777")
        assertEquals("А123ВС777", input.plateNumber)
    }

    @Test
    fun aRussianPlateRefusesLatinLettersAndALongRegion() {
        val input = RussianPlateInputView(host).also { host.setContentView(it) }
        input.setMask(false)
        input.setNumber("ZZ1234")
        assertEquals("", input.plateNumber)
        // Both parts are cleared before the next input, so nothing from the refused plate is left
        // behind.
        input.setNumberAndRegion("", "")
        input.setNumber("АВ123477")
        // The region holds at most three digits: 77 plus one 7 gives 777, and the second appended
        // 7 is not added.
        input.appendDigit('7')
        input.appendDigit('7')
        assertEquals("АВ1234777", input.plateNumber)
    }

    @Test
    fun anOtherPlateKeepsNumberAndRegionApart() {
        val input = OtherPlateInputView(host).also { host.setContentView(it) }
        input.setNumberAndRegion("AB1234", "")
        assertEquals("AB1234", input.plateNumber)
        // An empty region adds nothing. A non-empty region is joined to the number with a single
        // space.
        input.setNumberAndRegion("AB1234", "01")
        assertEquals("AB1234 01", input.plateNumber)
    }
}
