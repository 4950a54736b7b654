/*
 * Lets the user type a vehicle plate number, plus an optional second plate, in one of five country
 * formats, and returns the result to the caller. Each select method resets the disposables
 * container, stores countryCode, highlights one flag and greys the rest. It then replaces the
 * single view in containerNumberPlate, containerTractorPlate and firstContainer with that
 * country's plate inputs and keyboard, wiring each plate's symbolStream through K. Key presses
 * from the number pad and keyboard views come back through onDigit, onClear and onCharInputAlt and
 * go to whichever plate reports focus. When the caller passed a type extra, the done button joins
 * the plate numbers and returns them with countryCode as result 4.
 */
package com.garvenor.dornet.ui.auth.auto

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.z_2
import androidx.core.content.ContextCompat
import androidx.core.view.get
import app.listeners.BaseActivity
import app.listeners.ResultCallback
import com.garvenor.dornet.Application
import com.garvenor.dornet.uicomonents.NumberPad
import app.ui.binding.NumberPadScreenBinding
import fa.b_2
import keyboard.CyrillicKeyboardView
import keyboard.LatinKeyboardView
import keyboard.ListFragment
import keyboard.TokenMasker
import plate.OtherPlateInputView
import app.plate.PlateInput
import app.plate.PlatePartsInputView
import plate.RussiaPlateInputView
import app.plate.TractorPlateInputView
import plate.TurkeyPlateInputView
import app.resources.DrawableIds
import app.resources.ResourceIdsFifth
import app.util.AppUtils
import util.setInvisible
import java.util.regex.Pattern

class AutoActivity : BaseActivity(), ResultCallback, NumberPad.KeyCallback, ListFragment {

    /**
     * Inflated in onCreate. Every other method reads its views through it, so none of them may run
     * before onCreate assigns it.
     */
    private lateinit var vb: NumberPadScreenBinding
    /**
     * Holds the current country's plate stream registrations. resetPlateSubscriptions replaces it
     * on every country switch, and onDestroy disposes whichever instance is current.
     */
    private var disposables = b_2()
    /**
     * Takes one of "rus", "bel", "kz", "tr" or "other", the same strings initFromIntent accepts in
     * extra-country-code, so a code returned by onDoneClick can be passed back in to restore the
     * same country.
     */
    private var countryCode = "rus"

    /**
     * Hands BaseActivity the inflated root view; it is only valid after onCreate has assigned vb.
     */
    override val rootView2: View
        get() = vb.root

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = NumberPadScreenBinding.inflate(layoutInflater)
        setContentView(vb.getRoot())

        // Connectivity is checked once at start. The dialog only informs the user; setup carries
        // on either way.
        if(!AppUtils.isOnline(this)){
            val text = getString(ResourceIdsFifth.networkErrorMessage)
            showMessageDialog(text)
        }
        // Swaps in the night flag drawables before initFromIntent runs, so the first selection
        // applies its colour filters to these images.
        if (Application.getInstance().themeMode == "night") {
            vb.includedBinding.imageViewRus.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    DrawableIds.flagRusNight
                )
            )
            vb.includedBinding.imageViewBy.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    DrawableIds.flagByNight
                )
            )
            vb.includedBinding.imageViewKz.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    DrawableIds.flagKzNight
                )
            )
            vb.includedBinding.imageViewTr.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    DrawableIds.flagTrNight
                )
            )
            vb.includedBinding.imageViewOther.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    DrawableIds.flagOtherNight
                )
            )
        }

        // Picks the country, prefills the plates from the extras and installs all click and keypad
        // listeners.
        initFromIntent()

        vb.includedBinding.imageViewRus.visibility = View.VISIBLE
        vb.includedBinding.imageViewBy.visibility = View.VISIBLE
        vb.includedBinding.imageViewKz.visibility = View.VISIBLE
        // The Turkey flag is hidden, so Turkey can be reached only through extra-country-code "tr"
        // or through plate detection, never by tapping.
        vb.includedBinding.imageViewTr.visibility = View.GONE
        if (Application.getInstance().themeMode != "night") {
            // In the day theme only the other flag gets an explicit drawable here, after
            // initFromIntent has already applied the flag colour filters.
            vb.includedBinding.imageViewOther.setImageResource(DrawableIds.flagOther)
        }

        // With no tractor number extra, Russia becomes the selected country and both plates start
        // empty.
        if (intent.getStringExtra("extra-tractor-number") == null) {
            selectRussia()
        }

    }

    override fun onDestroy() {
        // Disposes the container currently held, which holds the registrations of whichever
        // country was selected last.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Reads three extras. extra-tractor-number fills the first plate, extra-trailer-number fills
     * the second, and extra-country-code picks the country, either directly or by matching the
     * first number against the country patterns. It then sets the flag, keypad and done listeners.
     */
    private fun initFromIntent() {
        vb.image.setOnClickListener { view: View -> onBackClick(this, view) }

        // The presence of extra-tractor-number alone switches on prefill mode. Without it, Russia
        // is selected and nothing is filled in.
        if (intent.getStringExtra("extra-tractor-number") != null) {
            val number = intent.getStringExtra("extra-tractor-number")
                .toString()
            val trailerNumber =
                intent.getStringExtra("extra-trailer-number")

            val c_code = intent.getStringExtra("extra-country-code")
            // A non-empty code outside the five known strings matches no branch, so no select
            // method runs on this path.
            if (c_code != null && c_code.length > 0) {
                when(c_code) {
                    "rus" -> selectRussia()
                    "bel" -> selectBelarus()
                    "kz" -> selectKazakhstan()
                    "tr" -> selectTurkey()
                    "other" -> selectOther()
                }
            } else {
                // No country given: detect it from the plate format
                val russianTruckPattern =
                    Pattern.compile("^[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425]\\d{3}(?<!000)[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425]{2}\\d{2,3}")
                // Belarus format: four digits, then two letters from a fixed set, then one digit.
                val belarusTruckPattern =
                    Pattern.compile("^\\d{4}[\u0410\u0412\u0415I\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425]{2}\\d$")
                // Kazakhstan format: three digits, three Latin capitals, two digits. For example
                // "123ABC45" matches, while "123abc45" fails and falls through to other.
                val kazakhstanTruckPattern = Pattern.compile("^\\d{3}[A-Z]{3}\\d{2}$")
                // Turkey format needs single spaces between the groups. "34 AB 1234" matches, but
                // "34AB1234" falls through to other.
                val turkeyTruckPattern = Pattern.compile("^\\d{2} [A-Z]{1,2} \\d{3,4}$")
                // Patterns are tried in order and the first match wins. The Russian format is one
                // letter from a fixed set, three digits that the lookbehind forbids to be 000, two
                // more letters from the set, then two or three digits. matches() must cover the
                // whole string, so that pattern needs no closing $.
                when {
                    russianTruckPattern.matcher(number).matches() -> {
                        selectRussia()
                    }
                    belarusTruckPattern.matcher(number).matches() -> {
                        selectBelarus()
                    }
                    kazakhstanTruckPattern.matcher(number).matches() -> {
                        selectKazakhstan()
                    }
                    turkeyTruckPattern.matcher(number).matches() -> {
                        selectTurkey()
                    }
                    else -> {
                        // A number in no known format selects other, and that plate view receives
                        // the raw string unchanged.
                        selectOther()
                    }
                }
            }

            // Plates are looked up only after selection, because each select method replaces the
            // containers' children. Reading them earlier would yield the discarded views.
            val truckPlate =
                vb.containerNumberPlate.get(0) as? PlateInput
            val trailerPlate =
                vb.containerTractorPlate.get(0) as? PlateInput
            if (truckPlate != null) {
                truckPlate.setNumber(number)
                // A prefilled first plate enables the done button without any typing.
                vb.materialButton.setEnabled(true)
            }
            // A missing or blank trailer number leaves the second plate empty.
            if (trailerPlate != null && trailerNumber != null && !trailerNumber.isBlank()) {
                trailerPlate.setNumber(trailerNumber)
                vb.materialButton.setEnabled(true)
            }
        } else {
            selectRussia()
        }

        // Tapping a flag rebuilds both plate views from scratch, so any typed or prefilled numbers
        // are dropped on each switch.
        vb.includedBinding.imageViewRus.setOnClickListener { view: View -> onRusClick(this, view) }
        vb.includedBinding.imageViewBy.setOnClickListener { view: View -> onBelClick(this, view) }
        vb.includedBinding.imageViewKz.setOnClickListener { view: View -> onKzClick(this, view) }
        vb.includedBinding.imageViewTr.setOnClickListener { view: View -> onTrClick(this, view) }
        vb.includedBinding.imageViewOther.setOnClickListener { view: View -> onOtherClick(this, view) }
        // The number pad reports digits and deletions back through onDigit and onClear.
        vb.numberPad.setCallback(this)
        vb.materialButton
            .setOnClickListener { view: View -> onDoneClick(vb, this, view) }
    }

    private fun onNumberSelected(number: Int) {}

    /**
     * Runs first in every select method. The registrations made for the plate views about to be
     * removed stay with the disposed container, and the new ones go into a fresh b_2.
     */
    private fun resetPlateSubscriptions() {
        disposables.dispose()
        disposables = b_2()
    }

    /**
     * Russia uses a masked RussiaPlateInputView first and a RussiaPlateInputView in partial plate
     * mode second, with the Cyrillic keyboard.
     */
    private fun selectRussia() {
        resetPlateSubscriptions()
        countryCode = "rus"
        setFlagSelected(vb.includedBinding.imageViewRus)
        setFlagDimmed(vb.includedBinding.imageViewBy)
        setFlagDimmed(vb.includedBinding.imageViewKz)
        setFlagDimmed(vb.includedBinding.imageViewTr)
        setFlagDimmed(vb.includedBinding.imageViewOther)
        // Hides any validation message left over from the previous country; each select method
        // does the same.
        setInvisible(vb.textViewValidationError)

        // Clearing before adding leaves exactly one child, which onDigit, onClear and onDoneClick
        // rely on when they read index 0.
        vb.containerNumberPlate.removeAllViews()
        vb.containerNumberPlate.addView(
            RussiaPlateInputView(this)
                .apply {
                    mask = true
                    disposables.c(symbolStream.K({ integer: Int? ->
                        onRusSymbol(
                            this@AutoActivity,
                            integer
                        )
                    },
                        { throwable: Throwable ->
                            onRusError(
                                throwable
                            )
                        }))
                })

        vb.containerTractorPlate.removeAllViews()
        vb.containerTractorPlate.addView(
            RussiaPlateInputView(this)
                .apply {
                    disposables.c(symbolStream.K({ integer: Int? ->
                        onRusPlateSymbol(
                            this@AutoActivity,
                            integer
                        )
                    },
                        { throwable: Throwable ->
                            onRusPlateError(
                                throwable
                            )
                        }))
                    setPartialPlateMode()
                    setupInput()
                })
        vb.firstContainer.removeAllViews()
        vb.firstContainer.addView(CyrillicKeyboardView(this).apply {
            setCallback(this@AutoActivity)
        })
    }

    /**
     * Belarus puts TractorPlateInputView in both slots. The first calls setupInput before its
     * stream is wired; the second calls resetHints after. A TokenMasker fills the keyboard slot
     * with this activity as its callback.
     */
    private fun selectBelarus() {
        resetPlateSubscriptions()
        countryCode = "bel"
        setFlagSelected(vb.includedBinding.imageViewBy)
        setFlagDimmed(vb.includedBinding.imageViewRus)
        setFlagDimmed(vb.includedBinding.imageViewKz)
        setFlagDimmed(vb.includedBinding.imageViewTr)
        setFlagDimmed(vb.includedBinding.imageViewOther)
        setInvisible(vb.textViewValidationError)

        vb.containerNumberPlate.removeAllViews()
        vb.containerNumberPlate.addView(
            TractorPlateInputView(this)
                .apply {
                    setupInput()
                    disposables.c(symbolStream.K({ integer: Int? ->
                        onBelarusSymbol(
                            this@AutoActivity,
                            integer
                        )
                    },
                        { throwable: Throwable ->
                            onBelarusError(
                                throwable
                            )
                        }))
                })

        vb.containerTractorPlate.removeAllViews()
        vb.containerTractorPlate.addView(
            TractorPlateInputView(this)
                .apply {
                    // The second Belarus plate is wired to onKzSymbol and onKzError, which forward
                    // exactly like every other symbol handler.
                    disposables.c(symbolStream.K({ integer: Int? ->
                        onKzSymbol(
                            this@AutoActivity,
                            integer
                        )
                    },
                        { throwable: Throwable -> onKzError(throwable) }))
                    resetHints()
                })

        vb.firstContainer.removeAllViews()
        vb.firstContainer.addView(TokenMasker(this).apply {
            setCallback(this@AutoActivity)
        })
    }

    /**
     * Kazakhstan uses a masked PlatePartsInputView first and a partial-mode PlatePartsInputView
     * second, with the Latin keyboard.
     */
    private fun selectKazakhstan() {
        resetPlateSubscriptions()
        countryCode = "kz"

        setFlagSelected(vb.includedBinding.imageViewKz)
        setFlagDimmed(vb.includedBinding.imageViewRus)
        setFlagDimmed(vb.includedBinding.imageViewBy)
        setFlagDimmed(vb.includedBinding.imageViewTr)
        setFlagDimmed(vb.includedBinding.imageViewOther)
        setInvisible(vb.textViewValidationError)

        vb.containerNumberPlate.removeAllViews()
        vb.containerNumberPlate.addView(
            PlatePartsInputView(this)
                .apply {
                    mask = true
                    disposables.c(symbolStream.K({ integer: Int? ->
                        onKzPlateSymbol(
                            this@AutoActivity,
                            integer
                        )
                    },
                        { throwable: Throwable ->
                            onKzPlateError(
                                throwable
                            )
                        }))
                })

        vb.containerTractorPlate.removeAllViews()
        vb.containerTractorPlate.addView(
            PlatePartsInputView(this)
                .apply {
                    // The second Kazakhstan plate is wired to onBelarusPlateSymbol and
                    // onOtherError.
                    disposables.c(symbolStream.K({ integer: Int? ->
                        onBelarusPlateSymbol(
                            this@AutoActivity,
                            integer
                        )
                    },
                        { throwable: Throwable ->
                            onOtherError(
                                throwable
                            )
                        }))
                    setPartialPlateMode()
                    setupInput()
                })

        vb.firstContainer.removeAllViews()
        vb.firstContainer.addView(LatinKeyboardView(this).apply {
            setCallback(this@AutoActivity)
        })

    }

    /**
     * Turkey uses TurkeyPlateInputView in both slots, with only the second in full plate mode, and
     * the Latin keyboard.
     */
    private fun selectTurkey() {
        resetPlateSubscriptions()
        countryCode = "tr"
        setFlagSelected(vb.includedBinding.imageViewTr)
        setFlagDimmed(vb.includedBinding.imageViewRus)
        setFlagDimmed(vb.includedBinding.imageViewKz)
        setFlagDimmed(vb.includedBinding.imageViewBy)
        setFlagDimmed(vb.includedBinding.imageViewOther)
        setInvisible(vb.textViewValidationError)

        vb.containerNumberPlate.removeAllViews()
        vb.containerNumberPlate.addView(TurkeyPlateInputView(this)
            .apply {
                // The first Turkey plate feeds onTrailerSymbol and the second feeds
                // onTractorSymbol, the reverse of what the container names suggest. Both handlers
                // forward the same way.
                disposables.c(symbolStream.K({ integer: Int? ->
                    onTrailerSymbol(
                        this@AutoActivity,
                        integer
                    )
                },
                    { throwable: Throwable ->
                        onTrailerSymbolError(
                            throwable
                        )
                    }))
            })
        vb.containerTractorPlate.removeAllViews()
        vb.containerTractorPlate.addView(TurkeyPlateInputView(this)
            .apply {
                disposables.c(symbolStream.K({ integer: Int? ->
                    onTractorSymbol(
                        this@AutoActivity,
                        integer
                    )
                },
                    { throwable: Throwable ->
                        onTractorSymbolError(
                            throwable
                        )
                    }))
                setFullPlateMode()
            })

        vb.firstContainer.removeAllViews()
        vb.firstContainer.addView(LatinKeyboardView(this).apply {
            setCallback(this@AutoActivity)
        })

    }

    /**
     * Other uses OtherPlateInputView in both slots, the second in full plate mode, with the Latin
     * keyboard.
     */
    private fun selectOther() {
        resetPlateSubscriptions()
        countryCode = "other"

        setFlagSelected(vb.includedBinding.imageViewOther)
        setFlagDimmed(vb.includedBinding.imageViewRus)
        setFlagDimmed(vb.includedBinding.imageViewKz)
        setFlagDimmed(vb.includedBinding.imageViewBy)
        setFlagDimmed(vb.includedBinding.imageViewTr)
        setInvisible(vb.textViewValidationError)

        vb.containerNumberPlate.removeAllViews()
        vb.containerNumberPlate.addView(
            OtherPlateInputView(this)
                .apply {
                    disposables.c(
                        symbolStream.K(
                            { integer: Int? -> onOtherSymbol(this@AutoActivity, integer) },
                            { throwable: Throwable -> onOtherSymbolError(throwable) })
                    )
                })

        vb.containerTractorPlate.removeAllViews()
        vb.containerTractorPlate.addView(
            OtherPlateInputView(this)
                .apply {
                    disposables.c(
                        symbolStream.K(
                            { integer: Int? -> onOtherPlateSymbol(this@AutoActivity, integer) },
                            { throwable: Throwable -> onOtherPlateError(throwable) })
                    )
                    setFullPlateMode()
                })

        vb.firstContainer.removeAllViews()
        vb.firstContainer.addView(LatinKeyboardView(this).apply {
            setCallback(this@AutoActivity)
        })
    }

    /**
     * Routes the digit to each plate that reports focus. The first container is read without a
     * child-count check because every select method leaves one view there. The second is checked
     * and treated as null when empty. A child that is not a PlateInput is skipped through as?.
     */
    override fun onDigit(c: Char) {
        val truckPlate =
            vb.containerNumberPlate.get(0) as? PlateInput
        if (truckPlate != null && truckPlate.isFocused()) {
            truckPlate.appendDigit(c)
        }

        val trailerPlate =
            if (vb.containerTractorPlate.childCount != 0) vb.containerTractorPlate
                .get(0) as? PlateInput else null
        if (trailerPlate != null && trailerPlate.isFocused()) {
            trailerPlate.appendDigit(c)
        }
    }

    /**
     * Deletion follows the same focus routing as onDigit, removing one character from each focused
     * plate.
     */
    override fun onClear() {
        val truckPlate =
            vb.containerNumberPlate.get(0) as? PlateInput
        if (truckPlate != null && truckPlate.isFocused()) {
            truckPlate.deleteChar()
        }

        val trailerPlate =
            if (vb.containerTractorPlate
                    .getChildCount() != 0
            ) vb.containerTractorPlate.get(0) as? PlateInput else null
        if (trailerPlate != null && trailerPlate.isFocused()) {
            trailerPlate.deleteChar()
        }
    }

    /**
     * Letters from the keyboard views also go through appendDigit, so PlateInput takes digits and
     * letters through the same call.
     */
    override fun onCharInputAlt(c: Char) {
        val truckPlate =
            vb.containerNumberPlate.get(0) as? PlateInput
        if (truckPlate != null && truckPlate.isFocused()) {
            truckPlate.appendDigit(c)
        }

        val trailerPlate =
            if (vb.containerTractorPlate.childCount != 0) vb.containerTractorPlate
                .get(0) as? PlateInput else null
        if (trailerPlate != null && trailerPlate.isFocused()) {
            trailerPlate.appendDigit(c)
        }
    }

    /**
     * The click helpers take the activity as a parameter. Since they are only called from
     * listeners set in initFromIntent, it is always this instance.
     */
    private fun onBackClick(activity: AutoActivity, view: View) {
        activity.onBackPressed()
    }

    private fun onRusClick(activity: AutoActivity, view: View) {
        activity.selectRussia()
    }

    private fun onBelClick(activity: AutoActivity, view: View) {
        activity.selectBelarus()
    }

    private fun onKzClick(activity: AutoActivity, view: View) {
        activity.selectKazakhstan()
    }

    private fun onTrClick(activity: AutoActivity, view: View) {
        activity.selectTurkey()
    }

    private fun onOtherClick(activity: AutoActivity, view: View) {
        activity.selectOther()
    }

    /**
     * Builds the result number from the first plate, and adds "_" plus the second plate when that
     * one is non-blank. For example "123ABC45" with "67XY89" gives "123ABC45_67XY89", while an
     * empty second plate leaves just "123ABC45".
     */
    private fun onDoneClick(binding: NumberPadScreenBinding, activity: AutoActivity, view: View) {
        val truckPlate =
            binding.containerNumberPlate.get(0) as? PlateInput
        val trailerPlate =
            binding.containerTractorPlate.get(0) as? PlateInput

        var number =
            truckPlate?.getPlateNumber()

        val trailerNumber = trailerPlate?.getPlateNumber()
        if (trailerNumber != null && !trailerNumber.isBlank()) {
            number =
                truckPlate?.getPlateNumber()
                    .toString() + "_" + trailerPlate?.getPlateNumber()
        }

        // Only a non-blank type extra produces a result. The number and country code are written
        // into the activity's own incoming intent, which is returned with result code 4, so the
        // caller also gets back every extra it sent.
        val type = activity.intent.getStringExtra("type")
        if (type != null && !type.isBlank()) {
            activity.intent.putExtra("extra-number", number)
            activity.intent.putExtra("extra-country-code", activity.countryCode)
            activity.setResult(4, activity.intent)
            activity.finish()
        } else if (truckPlate != null && truckPlate.getPlateNumber() != null &&
            trailerPlate != null && trailerPlate.getPlateNumber() != null
        ) {
            z_2.a(activity.getDialogHost())
            throw NullPointerException()
        }

    }

    /**
     * Each symbol handler drops null values and passes the rest to onNumberSelected, so the
     * handlers differ only in which plate view they are attached to.
     */
    private fun onRusSymbol(activity: AutoActivity, symbol: Int?) {
        if (symbol != null) {
            activity.onNumberSelected(symbol)
        }
    }

    private fun onRusError(throwable: Throwable) {}

    private fun onRusPlateSymbol(activity: AutoActivity, symbol: Int?) {
        if (symbol != null) {
            activity.onNumberSelected(symbol)
        }
    }

    private fun onRusPlateError(throwable: Throwable) {}

    private fun onBelarusSymbol(activity: AutoActivity, symbol: Int?) {
        if (symbol != null) {
            activity.onNumberSelected(symbol)
        }
    }

    private fun onBelarusError(throwable: Throwable) {}

    private fun onKzSymbol(activity: AutoActivity, symbol: Int?) {
        if (symbol != null) {
            activity.onNumberSelected(symbol)
        }
    }

    private fun onKzError(throwable: Throwable) {}

    private fun onKzPlateSymbol(activity: AutoActivity, symbol: Int?) {
        if (symbol != null) {
            activity.onNumberSelected(symbol)
        }
    }

    private fun onKzPlateError(throwable: Throwable) {}

    /**
     * Although named for Belarus, this handler is attached to the second Kazakhstan plate.
     */
    private fun onBelarusPlateSymbol(activity: AutoActivity, symbol: Int?) {
        if (symbol != null) {
            activity.onNumberSelected(symbol)
        }
    }

    private fun onOtherSymbol(activity: AutoActivity, symbol: Int?) {
        if (symbol != null) {
            activity.onNumberSelected(symbol)
        }
    }

    private fun onOtherSymbolError(throwable: Throwable) {}

    private fun onOtherPlateSymbol(activity: AutoActivity, symbol: Int?) {
        if (symbol != null) {
            activity.onNumberSelected(symbol)
        }
    }

    private fun onOtherPlateError(throwable: Throwable) {}

    private fun onOtherError(throwable: Throwable) {}

    /**
     * Attached to the first Turkey plate.
     */
    private fun onTrailerSymbol(activity: AutoActivity, symbol: Int?) {
        if (symbol != null) {
            activity.onNumberSelected(symbol)
        }
    }

    private fun onTrailerSymbolError(throwable: Throwable) {}

    /**
     * Attached to the second Turkey plate.
     */
    private fun onTractorSymbol(activity: AutoActivity, symbol: Int?) {
        if (symbol != null) {
            activity.onNumberSelected(symbol)
        }
    }

    private fun onTractorSymbolError(throwable: Throwable) {}

    /**
     * A saturation of 1 gives the identity matrix, so the selected flag keeps its full colours.
     */
    private fun setFlagSelected(flagImageView: ImageView) {
        val matrix = ColorMatrix()
        matrix.setSaturation(1f)
        flagImageView.colorFilter = ColorMatrixColorFilter(matrix)
    }

    /**
     * A saturation of 0 renders the flag in grey. Each select method greys the four flags it does
     * not select, so at most one flag is shown in colour.
     */
    private fun setFlagDimmed(flagImageView: ImageView) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        flagImageView.colorFilter = ColorMatrixColorFilter(matrix)
    }

    companion object
}
