/*
 * Lets a driver enter a tractor plate and an optional trailer plate, picking the country from flag
 * icons or from intent extras. Each show*Plate method clears the old subscriptions, sets
 * countryCode, rebuilds both plate containers and puts a matching letter keyboard in the third
 * container. Number-pad and keyboard callbacks send each key to whichever plate input has focus.
 * The confirm button either saves raw numbers to default shared preferences for a local user, or
 * checks them against countryCode's patterns and calls viewModel.changeDriver. Any randomLiveData
 * emission opens the saved dialog, and its click returns the plates as the activity result.
 */
package com.garvenor.dornet.ui.mainScreens.driver.profile

import app.dialog.AlertDialogFragment
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.get
import app.banner.BannerDialog
import com.google.android.material.snackbar.Snackbar
import com.garvenor.dornet.R
import app.ui.binding.NumberPadScreenBinding
import com.garvenor.dornet.ui.main.MessageDialogFragment
import com.garvenor.dornet.ui.viewmodels.BonusViewModel2
import com.garvenor.dornet.uicomonents.NumberPad
import com.garvenor.dornet.uicomonents.keyboard.BelarusKeyboard
import keyboard.CyrillicKeyboardView
import com.garvenor.dornet.uicomonents.keyboard.LetterCallback
import keyboard.LatinKeyboardView
import app.plate.PlatePartsInputView
import app.plate.OtherPlateInputView
import app.plate.PlateInput
import app.plate.RussianPlateInputView
import app.plate.TrPlateInputView
import app.plate.TractorPlateInputView
import app.util.AppUtils
import app.util.setInvisible
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern

class AutoActivity : DriverProfileBaseActivity(), NumberPad.KeyCallback,
 LetterCallback {

    /**
     * Assigned in onCreate before setupViews runs, and read by every other method, so none of them
     * may run before onCreate.
     */
    private lateinit var binding: NumberPadScreenBinding
    /**
     * Holds the symbolStream subscriptions of the plate views on screen. Each show*Plate method
     * clears it before building new views, so old views stop reporting, and onDestroy disposes it
     * for good.
     */
    private val disposables = CompositeDisposable()
    /**
     * One of "rus", "bel", "kz", "tr" or "other". It selects the patterns in isValidNumber and
     * isValidPlateForCountry and is returned by finishWithPlates. Every show*Plate method
     * overwrites it, so it always matches the layout last built.
     */
    private var  countryCode = "rus"
    private val viewModel: BonusViewModel2 by viewModels()

    /**
     * Shows the text in a BannerDialog, tagged with that class's simple name.
     */
    fun showMessageDialog(message: String) {
        val d = BannerDialog.newInstance(message)
        d.show(supportFragmentManager, BannerDialog::class.java.simpleName)
    }

    /**
     * Turns any error value into text with toString. A null error shows the text "null", following
     * Kotlin's Any?.toString.
     */
    fun showError(error: Any?) {
        showMessageDialog(

            error.toString()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before setupViews, which reads its views
        // and reads the plate containers by index.
        binding = NumberPadScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a network this only warns. Setup and the observers below still run.
        if (!AppUtils.isNetworkAvailable(this)) {
            showMessageDialog(
                getString(R.string.no_internet_connection)
            )
            }
        setupViews()
        // The value is cast with as, so this observer expects every resultLiveData value to be a
        // ResultState. Its message is shown in a snackbar.
        viewModel.resultLiveData.observe(this, {
            showSnackbar((it as BonusViewModel2.BonusState.ResultState).message.toString())
        })
        viewModel.onError.observe(this, {
            // Likewise expects ErrorState2 values and shows their message in a banner dialog.
            showError((it as BonusViewModel2.BonusState.ErrorState2).message)
        })
        // Any emission, whatever its value, opens the saved-plates dialog. That dialog leads to
        // finishWithPlates.
        viewModel.randomLiveData.observe(this, {
            showConfirmDialog()
        })

        // The Turkish flag is hidden, so the Turkish layout can only be reached through the "tr"
        // country extra or by number detection in setupViews. imageViewOther keeps its layout
        // visibility.
        binding.includedBinding.imageViewRus.visibility = View.VISIBLE
        binding.includedBinding.imageViewBy.visibility = View.VISIBLE
        binding.includedBinding.imageViewKz.visibility = View.VISIBLE
        binding.includedBinding.imageViewTr.visibility = View.GONE

    }


    override fun onDestroy() {
        // Disposed before super.onDestroy, so no plate view keeps reporting once the activity is
        // gone.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Picks the first layout and wires the flag, number-pad and confirm-button listeners. The
     * confirm listener reads whatever plate views exist when it is pressed, not the ones built
     * here.
     */
    private fun setupViews() {
        binding.image.setOnClickListener {
            onBackPressed()
        }

        // Prefill mode starts when the tractor-number extra is present, even if it is empty. The
        // trailer number may be absent and stays nullable.
        if (intent.getStringExtra("extra-tractor-number") != null) {
            val tractorNumber = intent.getStringExtra("extra-tractor-number") ?: ""
            val tractorRegion = intent.getStringExtra("extra-tractor-reg") ?: ""
            val trailerNumber = intent.getStringExtra("extra-trailer-number")
            val trailerRegion = intent.getStringExtra("extra-trailer-reg") ?: ""
            val country = intent.getStringExtra("extra-country-code")
            // An explicit country code wins over detection. A code outside the five listed runs no
            // show method, so no plate views are built by this branch.
            if (country != null && country.isNotEmpty()) {
                when (country) {
                    "bel" -> showBelPlate(true)

                    "rus" -> showRusPlate(true)

                    "kz" -> showKzPlate(true)

                    "tr" -> showTrPlate()

                    "other" -> showOtherPlate(true)
                }
            } else {
                // No country was passed, so guess it from the prefilled numbers.
                val ruPlate =
                    Pattern.compile("^[АВЕКМНОРСТУХ]\\d{3}(?<!000)[АВЕКМНОРСТУХ]{2} ?\\d{2,3}$")
                // Two alternatives. The ^ anchors only the first and the $ only the second, but
                // matches() needs the whole string anyway. Example: "АВ 1234-7" fits the first
                // alternative and "А1234В-7" fits the second.
                val belPlate =
                    Pattern.compile("^([АВЕІIКМНОРСТХ]{2} ?\\d{4}-?\\d)|([АВЕІIКМНОРСТХ]\\d{4}[АВЕІIКМНОРСТХ]-?\\d)$")
                // Two or three digits, two or three Latin capitals, an optional space, then one or
                // two digits. For example "123ABC 01" matches.
                val kzPlateNew =
                    Pattern.compile("^\\d{2,3}[A-Z]{2,3} ?\\d{1,2}$")
                // Spaces are required here. "34 AB 1234" matches, while "34AB1234" does not.
                val trPlate = Pattern.compile("^\\d{2} [A-Z]{1,2} \\d{3,4}$")
                // The tractor number and region are joined with no separator, for example "А123ВС"
                // + "77" = "А123ВС77", which the Russian pattern accepts. The trailer is used only
                // when both tractor parts are empty.
                var number = tractorNumber + tractorRegion
                if (number.isEmpty()) {
                    number = (trailerNumber ?: "") + trailerRegion
                }
                // The first matching pattern wins, with Russian checked first. An empty string
                // matches none of them and falls to the Russian layout. A non-empty string
                // matching none falls to "other".
                if (ruPlate.matcher(number).matches()) {
                    showRusPlate(true)
                } else if (belPlate.matcher(number).matches()) {
                    showBelPlate(true)
                } else if (kzPlateNew.matcher(number).matches()) {
                    showKzPlate(true)
                } else if (trPlate.matcher(number).matches()) {
                    showTrPlate()
                } else if (number.isEmpty()) {
                    showRusPlate(true)
                } else {
                    showOtherPlate(true)
                }
            }
            // The button is enabled whenever the tractor container holds a PlateInput, whatever
            // its text. The trailer check can only enable it too, never disable it.
            val first = (binding.containerNumberPlate[0] as? PlateInput)
            val second = (binding.containerTractorPlate[0] as? PlateInput)
            if (first != null) {
                binding.materialButton.isEnabled = true
            }
            if (second != null) {
                if (trailerNumber != null && !trailerNumber.isBlank()) {
                    binding.materialButton.isEnabled = true
                }
            }
        } else {
            // No prefill: the Russian layout with empty fields.
            showRusPlate()
        }

        // Flag taps call the show methods without prefill, so switching country drops typed text
        // and ignores the intent extras.
        binding.includedBinding.imageViewRus.setOnClickListener {
            showRusPlate()

        }
        binding.includedBinding.imageViewBy.setOnClickListener {
            showBelPlate()
        }
        binding.includedBinding.imageViewKz.setOnClickListener {
            showKzPlate()
        }
        binding.includedBinding.imageViewOther.setOnClickListener {
            showOtherPlate()
        }
        binding.includedBinding.imageViewTr.setOnClickListener {
            showTrPlate()
        }
        // Digits and delete from the number pad arrive in onDigit and onClear.
        binding.numberPad.setCallback(this)
        binding.materialButton.setOnClickListener {
            val confirmFragment = AlertDialogFragment.newInstance(
                resources.getString(R.string.confirm_plate_numbers),
                object : AlertDialogFragment.ConfirmDialogListener {
                    // The button opens a confirmation dialog before anything is saved or sent.
                    // Refusing it leaves the screen through onBackPressed.
                    override fun onConfirmed(positiveAction: Boolean) {
                        if (positiveAction) {
                            val first = (binding.containerNumberPlate[0] as? PlateInput)
                            val second = (binding.containerTractorPlate[0] as? PlateInput)
                            val firstInput = first?.plateNumber
                            // A blank trailer is turned into null, so it counts as "no trailer"
                            // below.
                            val secondInput =
                                if (second?.plateNumber.isNullOrBlank()) null else second?.plateNumber

                            val preferences = PreferenceManager.getDefaultSharedPreferences(
                                applicationContext
                            )

                            // Local users skip validation and the view model. The raw tractor text
                            // and the possibly-null trailer are written under the two keys, then
                            // the saved dialog opens and return ends the handler.
                            if (preferences.getBoolean("is_local_user", false)) {
                                preferences.edit().putString(
                                    "extra_tractor_number", firstInput
                                ).apply()

                                preferences.edit().putString(
                                    "extra_trailer_number", secondInput
                                ).apply()

                                showConfirmDialog()
                                return
                            }else{
                                // The tractor is always checked. The trailer is checked with the
                                // trailer patterns only when present, so a missing trailer counts
                                // as valid.
                                var isFirstNumValid = isValidNumber(firstInput ?: "")
                                var isSecondNumValid = true
                                if (secondInput != null && (secondInput.isEmpty()).not()) {
                                    isSecondNumValid = isValidPlateForCountry(secondInput ?: "")
                                }

                                if (isFirstNumValid && isSecondNumValid) {
                                    // A missing trailer is sent as an empty string.
                                    viewModel.changeDriver(firstInput ?: "", secondInput ?: "")
                                } else {
                                    // When both numbers fail, only the tractor message is shown.
                                    if (isFirstNumValid.not()){
                                        showMessageDialog("Некорректно введен номер тягача")
                                    }else{
                                        showMessageDialog("Некорректно введен номер прицепа")
                                    }
                                }
                            }

                        } else {
                            onBackPressed()
                        }
                    }
                })
            confirmFragment.show(supportFragmentManager, AlertDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Sink for every plate view's symbolStream. Null counts are filtered out by the callers before
     * it is called.
     */
    private fun onSymbolCountChanged(count: Int) {
    }

    private fun showKzPlate(isPrefill: Boolean = false) {
        // Same order in every show method: clear subscriptions, set the country, update the flags,
        // hide the validation error, then replace each container's child.
        disposables.clear()
        countryCode = "kz"
        val imageView = binding.includedBinding.imageViewKz
        highlightCountryFlag(imageView)
        binding.textViewValidationError.setInvisible()

        // With prefill, the four values come straight from the intent extras, missing ones
        // becoming empty. Without it, all four are empty.
        val cachedTractorNumber = if (isPrefill) intent.getStringExtra("extra-tractor-number") ?: "" else ""
        val cachedTractorNumberRegion = if (isPrefill) intent.getStringExtra("extra-tractor-reg") ?: "" else ""
        val cachedTrailerNumber = if (isPrefill) intent.getStringExtra("extra-trailer-number") ?: "" else ""
        val cachedTrailerNumberRegion = if (isPrefill) intent.getStringExtra("extra-trailer-reg") ?: "" else ""
        binding.containerNumberPlate.removeAllViews()
        binding.containerNumberPlate.apply {
            val view= PlatePartsInputView(this@AutoActivity)
            // Only the tractor field gets the mask. The trailer field below has its watcher
            // cleared and its hints reset instead.
            view.setMask(true)
            view.setNumberAndRegion(
                cachedTractorNumber, cachedTractorNumberRegion
            )
            // The empty error consumer drops stream errors here, rather than leaving RxJava to
            // report an unhandled error.
            disposables.add(view.symbolStream.subscribe({
                it?.let { count -> onSymbolCountChanged(count) }
            }, { }))
            addView(view)
        }
        binding.containerTractorPlate.removeAllViews()
        binding.containerTractorPlate.apply {
            val view= PlatePartsInputView(this@AutoActivity)
            view.setNumberAndRegion(
                cachedTrailerNumber, cachedTrailerNumberRegion
            )
            disposables.add(view.symbolStream.subscribe({
                it?.let { count -> onSymbolCountChanged(count) }
            }, { }))

            view.clearWatcher()
            view.resetHints()
            addView(view)
        }
        binding.thirdContainer.removeAllViews()
        binding.thirdContainer.apply {
            // Kazakh plates use the Latin keyboard, which calls back onSymbol.
            val keyboardView: View = LatinKeyboardView(this@AutoActivity)
            (keyboardView as LatinKeyboardView).setCallback(this@AutoActivity)
            addView(keyboardView)
        }
    }

    /**
     * Both fields use OtherPlateInputView, with the Latin keyboard. Only the trailer field has its
     * watcher cleared.
     */
    private fun showOtherPlate(isPrefill: Boolean = false) {
        disposables.clear()
        countryCode = "other"
        val cachedTractorNumber = if (isPrefill) intent.getStringExtra("extra-tractor-number") ?: "" else ""
        val cachedTractorNumberRegion = if (isPrefill) intent.getStringExtra("extra-tractor-reg") ?: "" else ""
        val cachedTrailerNumber = if (isPrefill) intent.getStringExtra("extra-trailer-number") ?: "" else ""
        val cachedTrailerNumberRegion = if (isPrefill) intent.getStringExtra("extra-trailer-reg") ?: "" else ""

        val imageView = binding.includedBinding.imageViewOther
        highlightCountryFlag(imageView)
        binding.containerNumberPlate.removeAllViews()
        binding.containerNumberPlate.apply {
            val keyboardView: View = OtherPlateInputView(this@AutoActivity)
            (keyboardView as OtherPlateInputView).setNumberAndRegion(
                cachedTractorNumber, cachedTractorNumberRegion
            )
            disposables.add(keyboardView.symbolStream.subscribe({
                it?.let { count -> onSymbolCountChanged(count) }
            }, { }))
            addView(keyboardView)
        }
        binding.containerTractorPlate.removeAllViews()
        binding.containerTractorPlate.apply {
            val keyboardView: View = OtherPlateInputView(this@AutoActivity)
            (keyboardView as OtherPlateInputView).setNumberAndRegion(
                cachedTrailerNumber, cachedTrailerNumberRegion
            )
            disposables.add(keyboardView.symbolStream.subscribe({
                it?.let { count -> onSymbolCountChanged(count) }
            }, { }))
            keyboardView.clearWatcher()
            addView(keyboardView)
        }
        binding.thirdContainer.removeAllViews()
        binding.thirdContainer.apply {
            val keyboardView: View = LatinKeyboardView(this@AutoActivity)
            (keyboardView as LatinKeyboardView).setCallback(this@AutoActivity)
            addView(keyboardView)
        }
    }

    /**
     * Takes no prefill flag, so both Turkish fields always start empty, even when opened from the
     * "tr" extra.
     */
    private fun showTrPlate() {
        disposables.clear()
        countryCode = "tr"
        val imageView = binding.includedBinding.imageViewTr
        // highlightCountryFlag has no branch for imageViewTr, so the flag images stay as they
        // were.
        highlightCountryFlag(imageView)
        binding.textViewValidationError.setInvisible()
        binding.containerNumberPlate.removeAllViews()
        binding.containerNumberPlate.apply {
            val keyboardView = TrPlateInputView(this@AutoActivity)
            disposables.add(keyboardView.symbolStream.subscribe({
                it?.let { count -> onSymbolCountChanged(count) }
            }, { }))
            addView(keyboardView)
        }
        binding.containerTractorPlate.removeAllViews()
        binding.containerTractorPlate.apply {
            val keyboardView = TrPlateInputView(this@AutoActivity)
            disposables.add(keyboardView.symbolStream.subscribe({
                it?.let { count -> onSymbolCountChanged(count) }
            }, { }))
            // As in the other layouts, only the trailer field has its watcher cleared.
            keyboardView.clearWatcher()
            addView(keyboardView)
        }
        binding.thirdContainer.removeAllViews()
        binding.thirdContainer.apply {
            val keyboardView: View = LatinKeyboardView(this@AutoActivity)
            (keyboardView as LatinKeyboardView).setCallback(this@AutoActivity)


            addView(keyboardView)
        }
    }

    /**
     * Compares view references. The chosen flag gets its selected drawable and the other three of
     * the Russian, Belarusian, Kazakh and other flags get their plain ones. A view matching no
     * branch changes nothing.
     */
    private fun highlightCountryFlag(imageView: ImageView) {
        if (imageView == binding.includedBinding.imageViewRus) {
            imageView.setImageResource(R.drawable.ic_flag_rus_selected)
            binding.includedBinding.imageViewKz.setImageResource(R.drawable.ic_flag_kz)
            binding.includedBinding.imageViewBy.setImageResource(R.drawable.ic_flag_by)
            binding.includedBinding.imageViewOther.setImageResource(R.drawable.ic_flag_other)
        } else if (imageView == binding.includedBinding.imageViewBy) {
            imageView.setImageResource(R.drawable.ic_flag_by_selected)
            binding.includedBinding.imageViewKz.setImageResource(R.drawable.ic_flag_kz)
            binding.includedBinding.imageViewRus.setImageResource(R.drawable.ic_flag_rus)
            binding.includedBinding.imageViewOther.setImageResource(R.drawable.ic_flag_other)
        } else if (imageView == binding.includedBinding.imageViewKz) {
            imageView.setImageResource(R.drawable.ic_flag_kz_selected)
            binding.includedBinding.imageViewRus.setImageResource(R.drawable.ic_flag_rus)
            binding.includedBinding.imageViewBy.setImageResource(R.drawable.ic_flag_by)
            binding.includedBinding.imageViewOther.setImageResource(R.drawable.ic_flag_other)
        } else if (imageView == binding.includedBinding.imageViewOther) {
            imageView.setImageResource(R.drawable.ic_flag_other_selected)
            binding.includedBinding.imageViewKz.setImageResource(R.drawable.ic_flag_kz)
            binding.includedBinding.imageViewBy.setImageResource(R.drawable.ic_flag_by)
            binding.includedBinding.imageViewRus.setImageResource(R.drawable.ic_flag_rus)
        }
    }

    /**
     * Both fields are TractorPlateInputView with the Belarus keyboard. The tractor field calls
     * updateWatcher before its text is set, and the trailer field is switched to trailer mode with
     * setIsTractor(false).
     */
    private fun showBelPlate(isPrefill: Boolean = false) {
        disposables.clear()
        countryCode = "bel"
        val imageView = binding.includedBinding.imageViewBy
        highlightCountryFlag(imageView)
        binding.textViewValidationError.setInvisible()
        val cachedTractorNumber = if (isPrefill) intent.getStringExtra("extra-tractor-number") ?: "" else ""
        val cachedTractorNumberRegion = if (isPrefill) intent.getStringExtra("extra-tractor-reg") ?: "" else ""
        val cachedTrailerNumber = if (isPrefill) intent.getStringExtra("extra-trailer-number") ?: "" else ""
        val cachedTrailerNumberRegion = if (isPrefill) intent.getStringExtra("extra-trailer-reg") ?: "" else ""

        binding.containerNumberPlate.removeAllViews()
        binding.containerNumberPlate.apply {
            val tractor = TractorPlateInputView(this@AutoActivity)
            tractor.updateWatcher()
            tractor.setNumberAndRegion(cachedTractorNumber, cachedTractorNumberRegion)

            disposables.add(tractor.symbolStream.subscribe({
                it?.let { count -> onSymbolCountChanged(count) }
            }, { }))
            addView(tractor)
        }
        binding.containerTractorPlate.removeAllViews()
        binding.containerTractorPlate.apply {

            val tractor = TractorPlateInputView(this@AutoActivity)
            tractor.setNumberAndRegion(cachedTrailerNumber, cachedTrailerNumberRegion)
            disposables.add(tractor.symbolStream.subscribe({
                it?.let { count -> onSymbolCountChanged(count) }
            }, { }))
            tractor.setIsTractor(false)
            addView(tractor)
        }
        binding.thirdContainer.removeAllViews()
        binding.thirdContainer.apply {
            val keyboardView: View = BelarusKeyboard(this@AutoActivity)
            (keyboardView as BelarusKeyboard).setCallback(this@AutoActivity)
            addView(keyboardView)
        }
    }

    /**
     * Both fields are RussianPlateInputView with the Cyrillic keyboard. The tractor field is
     * masked, while the trailer field is unmasked and has its hints reset.
     */
    private fun showRusPlate(isPrefill: Boolean=false) {
        disposables.clear()
        countryCode = "rus"
        binding.includedBinding.imageViewRus.let {
            highlightCountryFlag(it)
        }
        val cachedTractorNumber = if (isPrefill) intent.getStringExtra("extra-tractor-number") ?: "" else ""
        val cachedTractorNumberRegion = if (isPrefill) intent.getStringExtra("extra-tractor-reg") ?: "" else ""
        val cachedTrailerNumber = if (isPrefill) intent.getStringExtra("extra-trailer-number") ?: "" else ""
        val cachedTrailerNumberRegion = if (isPrefill) intent.getStringExtra("extra-trailer-reg") ?: "" else ""
        binding.textViewValidationError.setInvisible()
        binding.containerNumberPlate.removeAllViews()
        binding.containerNumberPlate.apply {
            val tractor = RussianPlateInputView(this@AutoActivity)
            tractor.setNumberAndRegion(
                cachedTractorNumber, cachedTractorNumberRegion
            )
            tractor.setMask(true)

            disposables.add(tractor.symbolStream.subscribe({
                it?.let { count -> onSymbolCountChanged(count) }
            }, { }))
            addView(tractor)
        }
        binding.containerTractorPlate.removeAllViews()
        binding.containerTractorPlate.apply {
            val keyboardView: View = RussianPlateInputView(this@AutoActivity)
            (keyboardView as RussianPlateInputView).setNumberAndRegion(
                cachedTrailerNumber, cachedTrailerNumberRegion
            )

            disposables.add(keyboardView.symbolStream.subscribe({
                it?.let { count -> onSymbolCountChanged(count) }
            }, { }))
            keyboardView.setMask(false)
            keyboardView.resetHints()
            addView(keyboardView)
        }
        binding.thirdContainer.removeAllViews()
        binding.thirdContainer.apply {
            val keyboardView: View = CyrillicKeyboardView(this@AutoActivity)
            (keyboardView as CyrillicKeyboardView).setCallback(this@AutoActivity)
            addView(keyboardView)
        }
    }

    /**
     * These class patterns are applied only after spaces and hyphens are removed. Cyrillic
     * letters, with two alternatives: letter, three digits, two letters and a two- or three-digit
     * region, as in "А123ВС77"; or two letters, four digits and a region, as in "АВ123477".
     */
    private val ruPlate =
        Pattern.compile("^([АВЕКМНОРСТУХ]{1}\\d{3}[АВЕКМНОРСТУХ]{2}\\d{2,3})|([АВЕКМНОРСТУХ]{2}\\d{4}\\d{2,3})$")

    /**
     * The same shapes with the Latin letters that look like the Cyrillic ones, so "A123BC77" typed
     * on a Latin keyboard also passes.
     */
    private val ruPlateAlt =
        Pattern.compile("^([ABEKMHOPCTYX]{1}\\d{3}[ABEKMHOPCTYX]{2}\\d{2,3})|([ABEKMHOPCTYX]{2}\\d{4}\\d{2,3})$")

    private val belPlate =
        Pattern.compile("^[АВЕКМНОРСТХABEIKMHOPCTX]{2}[0-9]{4}[0-9]$")

    /**
     * Used for the Belarus trailer: letter, four digits, letter, digit, as in "А1234В7".
     */
    private val belPlateAlt =
        Pattern.compile("^[АВЕКМНОРСТХABEIKMHOPCTX][0-9]{4}[АВЕКМНОРСТХABEIKMHOPCTX][0-9]$")

    /**
     * Three digits, three Latin letters, then a region from 01 to 19, as in "123ABC01". "123ABC00"
     * and "123ABC20" are both rejected.
     */
    private val kzPlate =
        Pattern.compile("^\\d{3}[A-Z]{3}(0[1-9]|1[0-9])$")

    /**
     * Three digits, two letters and a region, as in "123AB05".
     */
    private val kzPlateAlt =
        Pattern.compile("^\\d{3}[A-Z]{2}(0[1-9]|1[0-9])$")

    /**
     * Two digits, three letters and a region, as in "12ABC05".
     */
    private val kzPlateAltNew =
        Pattern.compile("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])$")

    private val kzPlateAlt2 =
        Pattern.compile("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])$")

    // Validates the tractor number for the selected country.
    fun isValidNumber(number: String): Boolean {
        // Spaces and hyphens are removed first, so "А 123 ВС-77" is checked as "А123ВС77".
        val cleanedNumber = number.replace(" ", "").replace("-", "")
        println("checking $cleanedNumber")
        // Only "rus", "bel", "kz" and "other" have branches. "tr" and any other code return false.
        val pattern: Boolean = when (countryCode) {
            "rus" -> {
                ruPlate.matcher(cleanedNumber).matches() || ruPlateAlt.matcher(
                    cleanedNumber
                ).matches()
            }

            "bel" -> {
                belPlate.matcher(cleanedNumber).matches()
            }

            "kz" -> {
                kzPlate.matcher(cleanedNumber).matches() || kzPlateAlt.matcher(
                    cleanedNumber
                ).matches() || kzPlateAltNew.matcher(cleanedNumber).matches()
            }

            "other" -> {

                // "other" accepts any Russian, Kazakh or Belarusian tractor shape, using belPlate
                // here.
                ruPlate.matcher(cleanedNumber).matches() ||
                        ruPlateAlt.matcher(cleanedNumber).matches() ||
                        kzPlate.matcher(cleanedNumber).matches() ||
                        kzPlateAlt.matcher(cleanedNumber).matches() ||
                        kzPlateAltNew.matcher(cleanedNumber).matches() ||
                        belPlate.matcher(cleanedNumber).matches()

            }

            else -> {
                false
            }
        }
        return pattern
    }

    // Validates the trailer number for the selected country.
    private fun isValidPlateForCountry(num: String): Boolean {
        // Same cleaning as isValidNumber. The caller only passes non-empty trailers.
        val cleanedNumber = num.replace(" ", "").replace("-", "")
        println("CHECKING $cleanedNumber ${cleanedNumber.isEmpty()}")
        val pattern: Boolean = when (countryCode) {
            "rus" -> {
                ruPlate.matcher(cleanedNumber).matches() || ruPlateAlt.matcher(
                    cleanedNumber
                ).matches()
            }

            "bel" -> {
                // The Belarus trailer uses belPlateAlt, not belPlate. So "АВ12347" passes as a
                // tractor but fails as a trailer.
                belPlateAlt.matcher(cleanedNumber).matches()
            }

            "kz" -> {
                kzPlate.matcher(cleanedNumber).matches() || kzPlateAlt.matcher(
                    cleanedNumber
                ).matches() || kzPlateAltNew.matcher(cleanedNumber).matches()
            }

            "other" -> {

                // "other" accepts the same union as the tractor check, except that belPlateAlt
                // takes the place of belPlate.
                ruPlate.matcher(cleanedNumber).matches() ||
                        ruPlateAlt.matcher(cleanedNumber).matches() ||
                        kzPlate.matcher(cleanedNumber).matches() ||
                        kzPlateAlt.matcher(cleanedNumber).matches() ||
                        kzPlateAltNew.matcher(cleanedNumber).matches() ||
                        belPlateAlt.matcher(cleanedNumber).matches()

            }

            else -> {
                false
            }
        }
        return pattern
    }


    /**
     * Deletes one character from the focused field. The tractor container is read at index 0
     * without a count check, while the trailer container is checked first. If both fields report
     * focus, both lose a character.
     */
    override fun onClear() {
        val first = (binding.containerNumberPlate[0] as? PlateInput)
        if (first != null && first.isFocused()) {
            first.deleteChar()
        }
        if (binding.containerTractorPlate.childCount != 0) {
            val second = (binding.containerTractorPlate[0] as? PlateInput)
            if (second != null && second.isFocused()) {
                second.deleteChar()
            }
        }
    }

    /**
     * The same focus routing as onClear, appending the digit instead.
     */
    override fun onDigit(value: Char) {
        val first = (binding.containerNumberPlate[0] as? PlateInput)
        if (first != null && first.isFocused()) {
            first.appendDigit(value)
        }
        if (binding.containerTractorPlate.childCount != 0) {
            val second = (binding.containerTractorPlate[0] as? PlateInput)
            if (second != null && second.isFocused()) {
                second.appendDigit(value)
            }
        }
    }


    fun showConfirmDialog() {
        // Without a "type" extra it returns silently, and a blank type also shows nothing. So a
        // local-user save without that extra does not finish the screen.
        val type = intent.getStringExtra("type") ?: return
        if (type.isNotBlank()) {
            val finishDialog = MessageDialogFragment()
            finishDialog.setTitle(resources.getString(R.string.plates_saved_title))
            finishDialog.setBody(
                resources.getString(R.string.plates_saved_message)
            )
            // Only this click finishes the activity with the plates.
            finishDialog.setOnClickListener {
                finishWithPlates()
            }
            finishDialog.show(supportFragmentManager, finishDialog.toString())
        }
    }

    /**
     * Reads the fields again at finish time, so the result holds their current text. A blank
     * trailer again becomes null.
     */
    private fun finishWithPlates() {
        val first = (binding.containerNumberPlate[0] as? PlateInput)
        val second = (binding.containerTractorPlate[0] as? PlateInput)
        val firstInput = first?.plateNumber
        val secondInput =
            if (second?.plateNumber.isNullOrBlank()) null else second?.plateNumber

        // The extras are written onto the launching intent, which is returned with result code 4
        // along with the current countryCode.
        intent.putExtra("tractor_num", firstInput)
        intent.putExtra("trailer_num", secondInput)
        intent.putExtra("extra-country-code", countryCode)
        setResult(4, intent)
        finish()
    }

    /**
     * Letters from all three keyboards go through appendDigit, routed by focus like onDigit.
     */
    override fun onSymbol(symbol: Char) {
        val first = (binding.containerNumberPlate[0] as? PlateInput)
        if (first != null && first.isFocused()) {
            first.appendDigit(symbol)
        }
        if (binding.containerTractorPlate.childCount != 0) {
            val second = (binding.containerTractorPlate[0] as? PlateInput)
            if (second != null && second.isFocused()) {
                second.appendDigit(symbol)
            }
        }
    }

    /**
     * Short snackbar anchored to contentLayout.
     */
    fun showSnackbar(message: String){
        Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_SHORT).show()
    }

    companion object

}
