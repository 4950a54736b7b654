/*
 * Lets the user enter a tractor plate and an optional trailer plate in a country-specific format,
 * then hands both back to the previous screen. setupViews picks a country from the navigation
 * arguments' countryCode, or else by matching the stored number against regexes, and calls one
 * show function. Each show function sets locale, clears disposables and rebuilds the tractor plate
 * in containerNumberPlate, the trailer plate in containerTractorPlate and the letter keyboard in
 * frameFirst. Keys from the number pad and keyboard reach onDigit, onSymbol and onClear, which
 * edit whichever plate view has focus. The done button posts both plates with locale as a fragment
 * result and navigates back.
 */
package com.garvenor.dornet.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.nav.args.SignInCarInfoFragmentArgs
import app.banner.BannerDialog
import com.garvenor.dornet.uicomonents.NumberPad
import app.ui.binding.KeypadProgressBinding
import io.reactivex.disposables.CompositeDisposable
import com.garvenor.dornet.uicomonents.keyboard.BelarusKeyboard
import keyboard.CyrillicKeyboardView
import keyboard.LatinKeyboardView
import com.garvenor.dornet.uicomonents.keyboard.LetterCallback
import app.listeners.ResultCallback
import app.plate.OtherPlateInputView
import app.plate.PlateInput
import app.plate.PlatePartsInputView
import app.plate.RussianPlateInputView
import app.plate.TractorPlateInputView
import app.plate.TrPlateInputView
import app.resources.DrawableIds
import app.resources.ResourceIdsFifth
import app.util.AppUtils
import app.util.setGone
import app.util.setInvisible
import java.util.regex.Pattern

/**
 * The three interfaces make this fragment the receiver of error callbacks, number-pad keys and
 * letter-keyboard keys. Key handlers assume a show function has already filled each container with
 * exactly one child at index 0.
 */
class SignInCarInfoFragment : Fragment(), ResultCallback, NumberPad.KeyCallback, LetterCallback {

    /**
     * carPlatePattern is read only by parsePlateNumber. For a plate written without a space, group
     * 1 is the body (one letter, three digits and up to two letters, or two letters and four
     * digits) and group 2 is a trailing region of up to three digits.
     */
    companion object {
        // Russian-style plate: letters/digits body followed by an optional region of up to three digits
        private val carPlatePattern = "^((?:[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425ABEKMHOPCTYX]\\d{3}[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425ABEKMHOPCTYX]{0,2})|(?:[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425ABEKMHOPCTYX]{2}\\d{4}))(\\d{0,3})\$".toRegex()
    }

    /**
     * Set in onCreateView and never reset. Every access uses !!, so any call that runs before the
     * view is inflated throws.
     */
    private var binding: KeypadProgressBinding? = null
    /**
     * Navigation arguments, despite the name. They supply tractorNum, trailerNum, countryCode and
     * isFromLocal, and are only read here.
     */
    private val viewModel: SignInCarInfoFragmentArgs by navArgs()
    /**
     * Holds the subscriptions to each plate view's symbolStream. It is cleared at the start of
     * every show function so replaced views stop reporting, and disposed in onDestroy. After that,
     * CompositeDisposable disposes anything added to it at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each show function overwrites this with "rus", "kz", "tr", "bel" or "other", and
     * onDoneClicked returns it as extra_locale. The initial value matters only until setupViews
     * runs its first show function.
     */
    private var locale = "rus"

    private val plate3x3Pattern: Pattern = Pattern.compile("^\\d{3}[A-Z]{3}(0[1-9]|1[0-9])$")
    /**
     * The 3x2 and 2x3 patterns are three or two digits, then two or three Latin capitals, then a
     * region from 01 to 19. showKzPlates uses them to choose where the tractor number's region
     * begins.
     */
    private val plate3x2Pattern: Pattern = Pattern.compile("^\\d{3}[A-Z]{2}(0[1-9]|1[0-9])$")
    private val plate2x3Pattern: Pattern = Pattern.compile("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])$")

    /**
     * Builds Kazakh plate views. With isPlateInput true the stored numbers are split into number
     * and region and prefilled. With false, as after a flag tap, both plates start empty.
     */
    private fun showKzPlates(isPlateInput: Boolean) {
        locale = "kz"
        disposables.clear()
        highlightFlag(binding!!.keypadBinding.imageViewKz)

        binding!!.textViewValidationError.setInvisible()
        val tractorNumber: String
        // The split index is 5 when the tractor number matches 3x2 or 2x3, otherwise 6. For
        // example, "123AB01" gives 5, so "123AB" and "01". "123ABC01" matches neither, gives 6,
        // and splits into "123ABC" and "01".
        var end = 5
        tractorNumber = when {
            isPlateInput -> viewModel.tractorNum
            else -> ""
        }
        if (plate3x2Pattern.matcher(tractorNumber).matches() ||
            plate2x3Pattern.matcher(tractorNumber).matches()
        ) {
            end = 5
        } else {
            end = 6
        }

        // substring throws when the number is shorter than end, e.g. "12AB" with end 6. The catch
        // then keeps the whole number as the first part.
        val tractorNumberFirst: String = try {
            if (tractorNumber.isNotEmpty()) {
                tractorNumber.substring(0, end)
            } else {
                tractorNumber
            }
        } catch (e: Exception) {
            if (tractorNumber.isNotEmpty()) {
                tractorNumber
            } else {
                ""
            }
        }

        // In the same short case the region becomes empty rather than failing.
        val tractorNumberSecond: String = try {
            if (tractorNumber.isNotEmpty()) {
                tractorNumber.substring(end, tractorNumber.length)
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }

        val trailerNumber: String
        trailerNumber = when {
            isPlateInput -> viewModel.trailerNum
            else -> ""
        }

        // The trailer splits at 5 for two digits and three letters followed by either a 01–19
        // region or a single digit 1–9, e.g. "12ABC5" becomes "12ABC" and "5". Every other trailer
        // number splits at 6.
        if (Regex("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])$").matches(trailerNumber)
            || Regex("^\\d{2}[A-Z]{3}[1-9]$").matches(trailerNumber)
        ) {
            end = 5
        } else {
            end = 6
        }

        // take returns the whole string when it is shorter than end, so short trailer numbers stay
        // intact in the first part.
        val trailerFirst: String = try {
            if (trailerNumber.isNotEmpty()) {
                trailerNumber.take(end)
            } else {
                ""
            }
        } catch (e: Exception) {
            if (trailerNumber.isNotEmpty()) {
                trailerNumber
            } else {
                ""
            }
        }

        val trailerSecond: String = try {
            if (trailerNumber.isNotEmpty()) {
                trailerNumber.substring(end, trailerNumber.length)
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }

        // removeAllViews comes before addView so that index 0 of each container is always the
        // freshly built view that the key handlers and onDoneClicked read.
        binding!!.containerTractorPlate.removeAllViews()
        binding!!.containerTractorPlate.apply {
            addView(PlatePartsInputView(requireActivity()).apply {
                clearWatcher()
                setNumberAndRegion(trailerFirst, trailerSecond)
                // Each rebuild adds new subscriptions to disposables. Those of the previous views
                // are released when the show function starts.
                disposables.add(
                    this.symbolStream.subscribe(
                        {
                            // Every non-null length emitted by the view is forwarded. The empty
                            // error consumer keeps an error on the stream from reaching RxJava's
                            // global handler.
                            it?.let { length -> this@SignInCarInfoFragment.onInputLengthChanged(length) }
                        },
                        {

                        }
                    )
                )
                resetHints()
            })
        }

        binding!!.containerNumberPlate.removeAllViews()
        binding!!.containerNumberPlate.apply {
            addView(PlatePartsInputView(requireActivity()).apply {
                // setMask(true) is applied only to the tractor plate, and only here and in
                // showRusPlates.
                setMask(true)
                setNumberAndRegion(tractorNumberFirst, tractorNumberSecond)
                disposables.add(
                    this.symbolStream.subscribe(
                        {
                            it?.let { length -> this@SignInCarInfoFragment.onInputLengthChanged(length) }
                        },
                        {

                        }
                    )
                )
            })
        }

        // The keyboard is recreated with this fragment as callback, so its letters arrive in
        // onSymbol.
        binding!!.frameFirst.removeAllViews()
        binding!!.frameFirst.apply {
            addView(LatinKeyboardView(requireActivity()).apply {
                setCallback(this@SignInCarInfoFragment)
            })
        }
    }

    /**
     * Builds free-form plate views. Stored numbers are split on spaces, and only the first two
     * parts are used as number and region.
     */
    private fun showOtherPlates(isPlateInput: Boolean) {
        locale = "other"
        disposables.clear()
        val tractorNumberFirst: String
        val tractorNumberSecond: String
        val trailerFirst: String
        val trailerSecond: String
        tractorNumberFirst = when {
            // For example, "AB 1234" gives "AB" and "1234". "AB1234" gives "AB1234" and an empty
            // region. "12 AB 345" gives "12" and "AB", with "345" dropped.
            isPlateInput -> viewModel.tractorNum.split(" ").getOrNull(0) ?: ""
            else -> ""
        }
        tractorNumberSecond = when {
            isPlateInput -> viewModel.tractorNum.split(" ").getOrNull(1) ?: ""
            else -> ""
        }
        trailerFirst = when {
            isPlateInput -> viewModel.trailerNum.split(" ").getOrNull(0) ?: ""
            else -> ""
        }
        trailerSecond = when {
            isPlateInput -> viewModel.trailerNum.split(" ").getOrNull(1) ?: ""
            else -> ""
        }

        highlightFlag(binding!!.keypadBinding.imageViewOther)
        binding!!.containerTractorPlate.removeAllViews()
        binding!!.containerTractorPlate.apply {
            addView(OtherPlateInputView(requireActivity()).apply {
                setNumberAndRegion(trailerFirst, trailerSecond)
                disposables.add(
                    this.symbolStream.subscribe(
                        {
                            it?.let { length -> this@SignInCarInfoFragment.onInputLengthChanged(length) }
                        },
                        {

                        }
                    )
                )
                clearWatcher()
            })
        }

        binding!!.containerNumberPlate.removeAllViews()
        binding!!.containerNumberPlate.apply {
            addView(OtherPlateInputView(requireActivity()).apply {
                setNumberAndRegion(tractorNumberFirst, tractorNumberSecond)
                disposables.add(
                    this.symbolStream.subscribe(
                        {
                            it?.let { length -> this@SignInCarInfoFragment.onInputLengthChanged(length) }
                        },
                        {

                        }
                    )
                )
            })
        }

        binding!!.frameFirst.removeAllViews()
        binding!!.frameFirst.apply {
            addView(LatinKeyboardView(requireActivity()).apply {
                setCallback(this@SignInCarInfoFragment)
            })
        }
    }


    /**
     * Builds Russian plate views, splitting stored numbers with parsePlateNumber. This is the only
     * locale that gets the Cyrillic keyboard.
     */
    private fun showRusPlates(isPlateInput: Boolean) {
        locale = "rus"
        disposables.clear()
        highlightFlag(binding!!.keypadBinding.imageViewRus)
        val (tractorNumberFirst, tractorNumberSecond) = if (isPlateInput) {
            parsePlateNumber(viewModel.tractorNum)
        } else {
            "" to ""
        }

        val (trailerFirst, trailerSecond) = if (isPlateInput) {
            parsePlateNumber(viewModel.trailerNum)
        } else {
            "" to ""
        }

        binding!!.textViewValidationError.setInvisible()
        binding!!.containerTractorPlate.removeAllViews()
        binding!!.containerTractorPlate.apply {
            addView(RussianPlateInputView(requireActivity()).apply {
                setNumberAndRegion(trailerFirst ?: "", trailerSecond ?: "")
                disposables.add(
                    this.symbolStream.subscribe(
                        {
                            it?.let { length -> this@SignInCarInfoFragment.onInputLengthChanged(length) }
                        },
                        {

                        }
                    )
                )
                resetHints()
                clearWatcher()
            })
        }

        binding!!.containerNumberPlate.removeAllViews()
        binding!!.containerNumberPlate.apply {
            addView(RussianPlateInputView(requireActivity()).apply {
                setNumberAndRegion(tractorNumberFirst, tractorNumberSecond)
                // Here the mask is set after the number is filled in, while showKzPlates sets it
                // before.
                setMask(true)
                disposables.add(
                    this.symbolStream.subscribe(
                        {
                            it?.let { length -> this@SignInCarInfoFragment.onInputLengthChanged(length) }
                        },
                        {

                        }
                    )
                )
            })
        }

        binding!!.frameFirst.removeAllViews()
        binding!!.frameFirst.apply {
            addView(CyrillicKeyboardView(requireActivity()).apply {
                setCallback(this@SignInCarInfoFragment)
            })
        }
    }

    /**
     * Builds Turkish plate views without reading the stored numbers. Both plates start empty
     * whether this runs from setupViews or from a flag tap.
     */
    private fun showTrPlates() {
        locale = "tr"
        disposables.clear()
        highlightFlag(binding!!.keypadBinding.imageViewTr)
        binding!!.textViewValidationError.setInvisible()
        binding!!.containerTractorPlate.removeAllViews()
        binding!!.containerTractorPlate.apply {
            addView(TrPlateInputView(requireActivity()).apply {
                disposables.add(
                    this.symbolStream.subscribe(
                        {
                            it?.let { length -> this@SignInCarInfoFragment.onInputLengthChanged(length) }
                        },
                        {

                        }
                    )
                )
                clearWatcher()
            })
        }

        binding!!.containerNumberPlate.removeAllViews()
        binding!!.containerNumberPlate.apply {
            addView(TrPlateInputView(requireActivity()).apply {
                disposables.add(
                    this.symbolStream.subscribe(
                        {
                            it?.let { length -> this@SignInCarInfoFragment.onInputLengthChanged(length) }
                        },
                        {

                        }
                    )
                )
            })
        }
        binding!!.frameFirst.removeAllViews()
        binding!!.frameFirst.apply {
            addView(LatinKeyboardView(requireActivity()).apply {
                setCallback(this@SignInCarInfoFragment)
            })
        }
    }

    /**
     * Builds Belarusian plate views. Stored numbers are split on spaces into at most two used
     * parts, as in showOtherPlates, and letters come from BelarusKeyboard.
     */
    private fun showBelPlates(isPlateInput: Boolean) {
        locale = "bel"
        disposables.clear()
        highlightFlag(binding!!.keypadBinding.imageViewBy)
        binding!!.textViewValidationError.setInvisible()
        val tractorNumberFirst: String
        val tractorNumberSecond: String
        val trailerFirst: String
        val trailerSecond: String
        tractorNumberFirst = when {
            isPlateInput -> viewModel.tractorNum.split(" ").getOrNull(0) ?: ""
            else -> ""
        }
        tractorNumberSecond = when {
            isPlateInput -> viewModel.tractorNum.split(" ").getOrNull(1) ?: ""
            else -> ""
        }
        trailerFirst = when {
            isPlateInput -> viewModel.trailerNum.split(" ").getOrNull(0) ?: ""
            else -> ""
        }
        trailerSecond = when {
            isPlateInput -> viewModel.trailerNum.split(" ").getOrNull(1) ?: ""
            else -> ""
        }


        binding!!.containerTractorPlate.removeAllViews()
        binding!!.containerTractorPlate.apply {
            addView(TractorPlateInputView(requireActivity()).apply {
                setNumberAndRegion(trailerFirst, trailerSecond)
                disposables.add(
                    this.symbolStream.subscribe(
                        {
                            it?.let { length -> this@SignInCarInfoFragment.onInputLengthChanged(length) }
                        },
                        {

                        }
                    )
                )
                resetHints()
            })
        }

        binding!!.containerNumberPlate.removeAllViews()
        binding!!.containerNumberPlate.apply {
            addView(TractorPlateInputView(requireActivity()).apply {
                clearWatcher()
                setNumberAndRegion(tractorNumberFirst, tractorNumberSecond)
                disposables.add(
                    this.symbolStream.subscribe(
                        {
                            it?.let { length -> this@SignInCarInfoFragment.onInputLengthChanged(length) }
                        },
                        {

                        }
                    )
                )
            })
        }

        binding!!.frameFirst.removeAllViews()
        binding!!.frameFirst.apply {
            addView(BelarusKeyboard(requireActivity()).apply {
                setCallback(this@SignInCarInfoFragment)
            })
        }
    }

    /**
     * Returns the number and region of a plate. Empty input gives two empty strings, and a space
     * splits at the first space. Otherwise carPlatePattern is applied: "A123BC777" yields "A123BC"
     * and "777". A plate that fails the pattern is returned whole with an empty region.
     */
    private fun parsePlateNumber(plate: String): Pair<String, String> = when {
        plate.isEmpty() -> "" to ""
        " " in plate -> plate.substringBefore(" ") to plate.substringAfter(" ")
        else -> {
            val result = carPlatePattern.find(plate)
            result?.groupValues?.let { it[1] to it[2] } ?: plate to ""
        }
    }

    private fun onInputLengthChanged(length: Int) {

    }

    /**
     * Shows the message in a banner dialog on the parent fragment manager, tagged with the
     * dialog's class name.
     */
    fun showErrorDialog(message: String) {
        BannerDialog.newInstance(message)
            .show(parentFragmentManager, BannerDialog::class.java.simpleName)
    }

    /**
     * A null error or a null message is shown as the text "null", because toString is called on
     * the nullable value.
     */
    override fun onError(error: Throwable?) {
        showErrorDialog(error?.message.toString())
    }

    override fun onSuccess(result: Any?) {
    }

    /**
     * Runs once per view creation. It chooses and builds the plate layout, sets the done button's
     * enabled state, and then wires flags, number pad and buttons.
     */
    private fun setupViews() = with(binding!!) {
        // Launches with isFromLocal hide the toolbar. Its back icon's listener is still attached
        // below.
        if (viewModel.isFromLocal) {
            toolbar.setGone()
        }
        iconImage.setOnClickListener(this@SignInCarInfoFragment::onBackClicked)

        val tractorNumber = viewModel.tractorNum
        val trailerNumber = viewModel.trailerNum
        val country = viewModel.countryCode

        // A known countryCode maps directly to its show function. Any other value, including an
        // empty one, falls through to detection from the stored plate text.
        when (country) {
            "kz" -> {
                showKzPlates(isPlateInput = true)
            }
            "tr" -> {
                showTrPlates()
            }
            "bel" -> {
                showBelPlates(isPlateInput = true)
            }
            "rus" -> {
                showRusPlates(isPlateInput = true)
            }
            "other" -> {
                showOtherPlates(isPlateInput = true)
            }
            else -> {
                // These patterns are checked in order and the first match wins. Russian is tried
                // first, then Belarusian, then the two Kazakh forms, and the second Kazakh form
                // opens the Turkish view.
                val regexRus = Pattern.compile("^[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425]\\d{3}(?<!000)[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425]{2} ?\\d{2,3}\$")
                val regexBel = Pattern.compile("^([\u0410\u0412\u0415\u0406I\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425]{2} ?\\d{4}-?\\d)|([\u0410\u0412\u0415\u0406I\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425]\\d{4}[\u0410\u0412\u0415\u0406I\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425]-?\\d)\$")
                val regexKz1 = Pattern.compile("^\\d{2,3}[A-Z]{2,3} ?\\d{1,2}\$")
                val regexKz2 = Pattern.compile("^\\d{2} [A-Z]{1,2} \\d{3,4}\$")
                // Only the tractor number is examined, unless it is empty, in which case the
                // trailer number decides.
                var plateNumber = tractorNumber
                if (plateNumber.length == 0) {
                    plateNumber = trailerNumber
                }
                // Example: "123AB01" fails the Russian and Belarusian patterns and matches
                // regexKz1, so Kazakh plates are shown. "01 A 123" matches only regexKz2 and opens
                // showTrPlates.
                if (regexRus.matcher(plateNumber).matches()) {
                    showRusPlates(isPlateInput = true)
                } else if (regexBel.matcher(plateNumber).matches()) {
                    showBelPlates(isPlateInput = true)
                } else if (regexKz1.matcher(plateNumber).matches()) {
                    showKzPlates(isPlateInput = true)
                } else if (regexKz2.matcher(plateNumber).matches()) {
                    showTrPlates()
                } else {
                    // With no stored number at all the Russian layout is the default. A non-empty
                    // number that matches nothing opens the free-form layout.
                    if (plateNumber.isEmpty()) {
                        showRusPlates(isPlateInput = true)
                    } else {
                        showOtherPlates(isPlateInput = true)
                    }
                }

            }
        }

        // The get operator throws IndexOutOfBoundsException on an empty container. Every branch
        // above adds one child to each, so index 0 exists here.
        val tractor = containerNumberPlate[0] as? PlateInput
        val trailer = containerTractorPlate[0] as? PlateInput

        // The button is enabled whenever the tractor view implements PlateInput. The trailer check
        // can only enable it again and never disables it.
        tractor?.let {
            secondaryButton.isEnabled = true
        }
        trailer?.let {
            if (trailerNumber.isNotBlank()) {
                secondaryButton.isEnabled = true
            }
        }

        // Flag taps call the show functions with isPlateInput false, so switching country discards
        // what was typed and starts with empty plates.
        keypadBinding.imageViewRus.setOnClickListener(this@SignInCarInfoFragment::onRusClicked)
        keypadBinding.imageViewBy.setOnClickListener(this@SignInCarInfoFragment::onBelClicked)
        keypadBinding.imageViewKz.setOnClickListener(this@SignInCarInfoFragment::onKzClicked)
        keypadBinding.imageViewTr.setOnClickListener(this@SignInCarInfoFragment::onTrClicked)
        keypadBinding.imageViewOther.setOnClickListener(this@SignInCarInfoFragment::onOtherClicked)
        numberPad.setCallback(this@SignInCarInfoFragment)
        secondaryButton.setOnClickListener(this@SignInCarInfoFragment::onDoneClicked)
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onRusClicked(view: View) {
        showRusPlates(isPlateInput = false)
    }

    private fun onBelClicked(view: View) {
        showBelPlates(isPlateInput = false)
    }

    private fun onKzClicked(view: View) {
        showKzPlates(isPlateInput = false)
    }

    private fun onTrClicked(view: View) {
        showTrPlates()
    }

    private fun onOtherClicked(view: View) {
        showOtherPlates(isPlateInput = false)
    }

    /**
     * Reads both plates. A blank or missing trailer is returned as null, while the tractor value
     * is passed as read, including null when the view is not a PlateInput.
     */
    private fun onDoneClicked(view: View) {
        val tractor = (binding!!.containerNumberPlate[0] as? PlateInput)?.plateNumber
        val trailerPlate = binding!!.containerTractorPlate[0] as? PlateInput
        val trailerNumber = trailerPlate?.plateNumber
        val trailer = if (trailerNumber != null && trailerNumber.isNotBlank()) {
            trailerPlate?.plateNumber
        } else {
            null
        }
        val bundle = bundleOf(
            "extra_locale" to locale,
            "extra_tractor" to tractor,
            "extra_trailer" to trailer,
        )
        // The request key is "extra_trailer", so a listener must register under that key. It
        // receives locale, tractor and trailer in the bundle.
        setFragmentResult("extra_trailer", bundle)
        // The result is queued before leaving, and FragmentManager delivers it to the listener
        // once it is started.
        requireActivity().onBackPressed()
    }

    /**
     * Views are compared by reference. The chosen flag gets its selected image and the other three
     * of Russia, Belarus, Kazakhstan and other get their default images.
     */
    private fun highlightFlag(view: ImageView) {
        if (view == binding!!.keypadBinding.imageViewRus) {
            view.setImageResource(DrawableIds.flagRusSelected)
            binding!!.keypadBinding.imageViewKz.setImageResource(DrawableIds.flagKzDefault)
            binding!!.keypadBinding.imageViewBy.setImageResource(DrawableIds.flagByDefault)
            binding!!.keypadBinding.imageViewOther.setImageResource(DrawableIds.flagOtherDefault)
        } else if (view == binding!!.keypadBinding.imageViewBy) {
            view.setImageResource(DrawableIds.flagBySelected)
            binding!!.keypadBinding.imageViewKz.setImageResource(DrawableIds.flagKzDefault)
            binding!!.keypadBinding.imageViewRus.setImageResource(DrawableIds.flagRusDefault)
            binding!!.keypadBinding.imageViewOther.setImageResource(DrawableIds.flagOtherDefault)
        } else if (view == binding!!.keypadBinding.imageViewKz) {
            view.setImageResource(DrawableIds.flagKzSelected)
            binding!!.keypadBinding.imageViewRus.setImageResource(DrawableIds.flagRusDefault)
            binding!!.keypadBinding.imageViewBy.setImageResource(DrawableIds.flagByDefault)
            binding!!.keypadBinding.imageViewOther.setImageResource(DrawableIds.flagOtherDefault)
        } else if (view == binding!!.keypadBinding.imageViewOther) {
            view.setImageResource(DrawableIds.flagOtherSelected)
            binding!!.keypadBinding.imageViewKz.setImageResource(DrawableIds.flagKzDefault)
            binding!!.keypadBinding.imageViewBy.setImageResource(DrawableIds.flagByDefault)
            binding!!.keypadBinding.imageViewRus.setImageResource(DrawableIds.flagRusDefault)
        } else if (view == binding!!.keypadBinding.imageViewTr) {
            // the Turkish flag leaves all images unchanged
        }
    }

    /**
     * A digit goes to each plate that reports focus, tractor first. The tractor container is not
     * checked for children and relies on a show function having run.
     */
    override fun onDigit(digit: Char) {
        val firstPlate = binding!!.containerNumberPlate[0] as? PlateInput
        firstPlate?.let {
            if (it.isFocused()) {
                firstPlate.appendDigit(digit)
            }
        }

        if(binding!!.containerTractorPlate.childCount!=0){
            val secondPlate = binding!!.containerTractorPlate[0] as? PlateInput
            secondPlate?.let {
                if (it.isFocused()) {
                    secondPlate.appendDigit(digit)
                }
            }
        }

    }

    /**
     * Letters are passed through appendDigit as well, so each plate view decides how a letter is
     * accepted.
     */
    override fun onSymbol(letter: Char) {
        val firstPlate = binding!!.containerNumberPlate[0] as? PlateInput
        firstPlate?.let {
            if (it.isFocused()) {
                firstPlate.appendDigit(letter)
            }
        }

        if(binding!!.containerTractorPlate.childCount!=0){
            val secondPlate = binding!!.containerTractorPlate[0] as? PlateInput
            secondPlate?.let {
                if (it.isFocused()) {
                    secondPlate.appendDigit(letter)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching to the container, and the fragment framework
        // adds the returned root itself.
        binding = KeypadProgressBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The plate subscriptions still held from the last show function are released here, at
     * fragment destroy rather than view destroy.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a network connection a banner is shown, but setup still continues.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            showErrorDialog(getString(ResourceIdsFifth.noConnectionMessage))
        }
        setupViews()
    }

    /**
     * Deletes one character from each plate that reports focus, with the same container
     * assumptions as onDigit.
     */
    override fun onClear() {
        val firstPlate = binding!!.containerNumberPlate[0] as? PlateInput
        firstPlate?.let {
            if (it.isFocused()) {
                firstPlate.deleteChar()
            }
        }

        if(binding!!.containerTractorPlate.childCount!=0){
            val secondPlate = binding!!.containerTractorPlate[0] as? PlateInput
            secondPlate?.let {
                if (it.isFocused()) {
                    secondPlate.deleteChar()
                }
            }
        }
    }
}
