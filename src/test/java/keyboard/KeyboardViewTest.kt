package keyboard

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.get
import app.plate.PlateInput
import app.ui.binding.DetailSummaryBinding
import app.ui.binding.EditFormBinding2
import app.ui.binding.NumberPadScreenBinding
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.tap
import com.garvenor.dornet.ui.mainScreens.driver.profile.AutoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The plate editor's letter keyboards: each key, shown and reading its letter, puts that letter in the plate. */
@RunWith(RobolectricTestRunner::class)
class KeyboardViewTest {

    @Test
    fun eachKeyTypesTheLetterItReadsOnTheRussianAndTheOtherCountriesKeyboards() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AutoActivity::class.java).putExtra("extra-tractor-number", "")
        val edit = Robolectric.buildActivity(AutoActivity::class.java, intent).setup().get()
        val screen = NumberPadScreenBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val delete = DetailSummaryBinding.bind(screen.numberPad.getChildAt(0)).image
        for ((flag, letters) in listOf(screen.includedBinding.imageViewRus to "АВЕКМНОРСТУХ", screen.includedBinding.imageViewOther to ('A'..'Z').joinToString(""))) {
            tap(flag)
            val plate = screen.containerNumberPlate[0] as PlateInput
            EditFormBinding2.bind((plate as ViewGroup)[0]).emailInput.also(::assertSeen).requestFocus() // the tractor's plate, as a touch gives it
            val keys = screen.thirdContainer.allViews.filterIsInstance<TextView>().filter { it.hasOnClickListeners() }.toList()
            assertEquals(letters, keys.map { it.text.toString() }.sorted().joinToString(""))
            for (key in keys) {
                tap(key)
                assertEquals(key.text.toString(), plate.plateNumber)
                tap(delete)
            }
        }
    }
}
