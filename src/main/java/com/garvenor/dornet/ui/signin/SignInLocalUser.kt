/*
 * Lets a driver enter a tractor registration number and an optional trailer number, check both
 * against country-specific patterns, and save them as a local sign-in. The locale that picks the
 * patterns starts as "rus" and is replaced, together with both field values, when the car-info
 * screen returns a result under "extra_trailer". Tapping either field goes to that screen through
 * openCarInfo. Confirm clears old errors, validates, writes the numbers and flags to default
 * shared preferences, then starts MainScreenActivity and finishes the host activity.
 */
package com.garvenor.dornet.ui.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.edit
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.garvenor.dornet.R
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import app.ui.binding.FragmentSignInLocalUserBinding
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import app.util.reportEvent
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import java.util.regex.Pattern

class SignInLocalUser : SignInLocalUserBaseFragment() {

    /**
     * Set in onCreateView and read only through getBinding, so any view access before inflation
     * fails.
     */
    private var binding: FragmentSignInLocalUserBinding? = null
    /**
     * Selects the pattern set in isValidNumber and matchesLocalePattern; it is one of "rus", "kz",
     * "bel" or "other", and any other value rejects every number.
     */
    private var locale: String = "rus"

    /**
     * One letter, three digits, two letters, then two or three digits; or two letters, four
     * digits, then two or three digits. Because matcher().matches() is used, the whole input must
     * fit either way.
     */
    private val CYRILLIC_PATTERN: Pattern =
        Pattern.compile(
            "^([\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425]{1}\\d{3}[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425]{2}\\d{2,3})|([\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425]{2}\\d{4}\\d{2,3})$",
        )
    /**
     * The same layout using the Latin letters in the class, so "A123BC77" matches the first
     * alternative: one letter, 123, BC, 77.
     */
    private val LATIN_PATTERN: Pattern =
        Pattern.compile(
            "^([ABEKMHOPCT\u0423X]{1}\\d{3}[ABEKMHOPCT\u0423X]{2}\\d{2,3})|([ABEKMHOPCT\u0423X]{2}\\d{4}\\d{2,3})$",
        )

    /**
     * Two letters and then five digits, used for tractor numbers under "bel" after hyphens are
     * removed; "AB1234-5" becomes "AB12345" and matches.
     */
    private val PATTERN_BELARUS: Pattern =
        Pattern.compile(
            "^[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425ABEIKMHOPCTX]{2}[0-9]{4}[0-9]$",
        )

    /**
     * One letter, four digits, one letter, one digit; it checks trailer numbers under "bel" and
     * "other".
     */
    private val PATTERN_OTHER: Pattern =
        Pattern.compile(
            "^[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425ABEIKMHOPCTX][0-9]{4}[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425ABEIKMHOPCTX][0-9]$",
        )
    // A) 000 AAA 01–19
    private val PATTERN_KZ_A: Pattern = Pattern.compile("^\\d{3}[A-Z]{3}(0[1-9]|1[0-9])$")

    // B) 000 AA 01–19
    private val PATTERN_KZ_B: Pattern = Pattern.compile("^\\d{3}[A-Z]{2}(0[1-9]|1[0-9])$")

    // C) 00 AAA 01–19
    private val PATTERN_KZ_C: Pattern = Pattern.compile("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])$")

    // D) 00 AAA 01–19
    private val PATTERN_KZ_D: Pattern = Pattern.compile("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])$")

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the result from the car-info screen reaches this fragment when
        // it comes back, even after its view has been recreated.
        setFragmentResultListener("extra_trailer") { key, bundle ->
            onResultReceived(key, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSignInLocalUserBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    private fun onTractorClick(it: View?) {
        openCarInfo()
    }

    private fun onTractorFieldClick(view: View?) {
        openCarInfo()
    }

    /**
     * Leaves local entry for the normal sign-in screen and passes the user type as a navigation
     * argument.
     */
    private fun onSignInClick(view: View) {
        val action =
            SignInLocalUserDirections.actionSignInLocalUserToSignInFragment().apply {
                userType = "driver"
            }
        findNavController().navigate(action)
    }

    private fun onConfirmClick(view: View) {
        // Hides errors from the previous attempt so that only the failures of this attempt show.
        clearErrors()
        if (validateInput()) {
            // Spaces are stripped because the patterns contain no spaces.
            val tractorNumber = getBinding().tractorInput.text.toString().replace(" ", "")
            val trailerNumber = getBinding().trailerInput.text.toString().replace(" ", "")
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
            // Four separate edit blocks write the signed-in flag, both numbers and the local-user
            // flag; each block applies on its own.
            sharedPreferences.edit {
                putBoolean("is_signed", true)
            }
            sharedPreferences.edit {
                // Under "bel" hyphens are also removed from the stored tractor number, matching
                // how isValidNumber checks it.
                putString("extra_tractor_number", if (locale=="bel") tractorNumber.replace("-","") else tractorNumber)
            }
            sharedPreferences.edit {
                putString("extra_trailer_number", trailerNumber)
            }
            sharedPreferences.edit {
                putBoolean("is_local_user", true)
            }
            reportEvent("enter_gos_number")
            val intent =
                Intent(
                    requireActivity(),
                    MainScreenActivity::class.java,
                )
            // Clearing the top and then finishing this activity means Back does not return to
            // sign-in; overridePendingTransition(0, 0) turns off the switch animation.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            requireActivity().overridePendingTransition(0, 0)
            requireActivity().finish()
        }
    }

    private fun validateInput(): Boolean {
        // All three checks always run, so the tractor and trailer errors can show together; the
        // result is false if any check fails.
        var isValid = true
        if (getBinding().tractorInput.text.toString().isEmpty()) {
            getBinding().regNumErrors.setVisible()
            getBinding().tractorInputError.text = resources.getString(R.string.sign_in_registration_tractor_number_empty_error)
            getBinding().tractorInputError.setVisible()
            isValid = false
        }
        // This runs only for a non-empty tractor number, so an empty field shows only the
        // empty-field message.
        if (getBinding().tractorInput.text.toString().isNotEmpty() && !isValidNumber(getBinding().tractorInput.text.toString().replace(" ", ""))) {
            getBinding().regNumErrors.setVisible()
            getBinding().tractorInputError.text = resources.getString(R.string.sign_in_registration_number_invalid_error)
            getBinding().tractorInputError.setVisible()
            isValid = false
        }
        // An empty trailer is accepted; only a non-empty one is checked, using the trailer rules
        // in matchesLocalePattern.
        if (getBinding().trailerInput.text.toString()
                .isNotEmpty() && !matchesLocalePattern(getBinding().trailerInput.text.toString().replace(" ", ""))
        ) {
            getBinding().regNumErrors.setVisible()
            getBinding().trailerInputError.text = resources.getString(R.string.sign_in_registration_trailer_invalid_error)
            getBinding().trailerInputError.setVisible()
            isValid = false
        }
        println("isValid $isValid")
        return isValid
    }

    private fun onResultReceived(
        key: String,
        bundle: Bundle,
    ) {
        // Missing keys fall back to empty strings and to "rus", so a result without a locale
        // resets the patterns to the Russian set.
        val tractorNumber = bundle.getString("extra_tractor", "")
        val trailerNumber = bundle.getString("extra_trailer", "")
        locale = bundle.getString("extra_locale", "rus")
        getBinding().tractorInput.text = SpannableStringBuilder(tractorNumber)
        getBinding().trailerInput.setText(trailerNumber)
    }

    /**
     * The group container is removed from layout, while the two message views stay invisible and
     * keep their space.
     */
    private fun clearErrors() {
        getBinding().regNumErrors.setGone()
        getBinding().tractorInputError.setInvisible()
        getBinding().trailerInputError.setInvisible()
    }

    private fun openCarInfo() {
        // The raw field text, spaces included, is passed on, and setFromLocal(true) marks that the
        // screen was opened from local entry.
        val action =
            SignInLocalUserDirections.actionSignInLocalUserToSignInCarInfoFragment2(
                getBinding().tractorInput.text.toString(),
                getBinding().trailerInput.text.toString(),
            ).apply {
                setFromLocal(true)
            }
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            getBinding().root.windowToken,
            0,
        )
        findNavController().navigate(action)
    }

    private fun getBinding(): FragmentSignInLocalUserBinding = binding!!

    private fun setUpViews() {
        // Both fields route their taps to openCarInfo, so a tap opens the car-info screen.
        getBinding().tractorInput.setOnClickListener {
            onTractorFieldClick(it)
        }

        getBinding().trailerInput.setOnClickListener {
            onTractorClick(it)
        }

        val fixed = PredefinedSlots.hardcodedSlot(' ')
        val mask =
            MaskImpl.createTerminated(
                arrayOf(
                    PredefinedSlots.any(),
                    PredefinedSlots.digit(),
                    PredefinedSlots.digit(),
                    PredefinedSlots.digit(),
                    PredefinedSlots.any(),
                    PredefinedSlots.any(),
                    fixed.withTags(Slot.TAG_DECORATION),
                    PredefinedSlots.digit(),
                    PredefinedSlots.digit(),
                    PredefinedSlots.digit(),
                ),
            ).apply {
                setForbidInputWhenFilled(true)
            }
        MaskFormatWatcher(mask)

        getBinding().tractorInput.apply {
            // AllCaps is added to the existing filters rather than replacing them, so typed
            // letters become uppercase; every pattern here accepts only capital letters.
            filters = filters + InputFilter.AllCaps()
        }

        val maskTrailer =
            MaskImpl.createTerminated(
                arrayOf(
                    PredefinedSlots.any(),
                    PredefinedSlots.any(),
                    PredefinedSlots.digit(),
                    PredefinedSlots.digit(),
                    PredefinedSlots.digit(),
                    PredefinedSlots.digit(),
                    PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
                    PredefinedSlots.digit(),
                    PredefinedSlots.digit(),
                    PredefinedSlots.digit(),
                ),
            ).apply {
                setForbidInputWhenFilled(true)
            }
        MaskFormatWatcher(maskTrailer)

        getBinding().trailerInput.apply {
            filters = filters + InputFilter.AllCaps()
        }

        getBinding().signInButton.setOnClickListener { onSignInClick(it) }
        getBinding().confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * Checks tractor numbers. "kz" accepts any of the three KZ layouts, for example "123ABC05" via
     * layout A. "other" tries the Russian, KZ and Belarus patterns in turn, but there hyphens are
     * not removed before the Belarus check.
     */
    fun isValidNumber(number: String): Boolean {
        println("checking $number")
        when(locale){
            "rus" -> {
                return CYRILLIC_PATTERN.matcher(number).matches() || LATIN_PATTERN.matcher(number).matches()
            }
            "kz" -> {
                return PATTERN_KZ_A.matcher(number).matches() || PATTERN_KZ_B.matcher(number).matches() || PATTERN_KZ_C.matcher(number).matches()
            }
            "bel" -> {
                return PATTERN_BELARUS.matcher(number.replace("-","")).matches()
            }
            "other" -> {
                return CYRILLIC_PATTERN.matcher(number).matches() || LATIN_PATTERN.matcher(number).matches()
                        || PATTERN_KZ_A.matcher(number).matches() || PATTERN_KZ_B.matcher(number).matches() || PATTERN_KZ_C.matcher(number).matches() || PATTERN_BELARUS.matcher(number).matches()
            }
            else -> {
                return false
            }
        }

    }

    /**
     * Mirrors isValidNumber for trailers, except that "bel" and "other" use PATTERN_OTHER in place
     * of PATTERN_BELARUS. Under "bel", "A1234B5" passes here but would fail as a tractor number.
     */
    private fun matchesLocalePattern(input: String): Boolean {
        println("CHECKING $input")
        when(locale){
            "rus" -> {
                return CYRILLIC_PATTERN.matcher(input).matches() || LATIN_PATTERN.matcher(input).matches()
            }
            "kz" -> {
                return PATTERN_KZ_A.matcher(input).matches() || PATTERN_KZ_B.matcher(input).matches() || PATTERN_KZ_C.matcher(input).matches()
            }
            "bel" -> {
                return PATTERN_OTHER.matcher(input.replace("-","")).matches()
            }
            "other" -> {
                return CYRILLIC_PATTERN.matcher(input).matches() || LATIN_PATTERN.matcher(input).matches()
                        || PATTERN_KZ_A.matcher(input).matches() || PATTERN_KZ_B.matcher(input).matches() || PATTERN_KZ_C.matcher(input).matches() || PATTERN_OTHER.matcher(input).matches()
            }
            else -> {
                return false
            }
        }
    }
}
