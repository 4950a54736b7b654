/*
 * Builds a form screen whose title, hints and visible fields depend on a category string from the
 * navigation arguments, and reads phone numbers through masked inputs. onCreateView inflates the
 * binding. onViewCreated then shows the confirmation label for selectedId, wires the back icon and
 * the confirmation field, adjusts the layout for the category and attaches two mask watchers.
 * Tapping the confirmation field opens a list built by toggleOptionList. Clicking an entry goes
 * through OptionListener, which writes selectedId and the field text back into the fragment and
 * hides the list.
 */
package com.garvenor.dornet.ui.mainScreens.client.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.navargs.ClientLimitsFragmentArgs
import app.options.VehicleOptionAdapter
import app.resources.ResourceIdsFifth
import app.ui.binding.FormScreenBinding2
import app.util.setGone
import app.util.setVisible
import com.garvenor.dornet.data.api.model.VehicleOption
import com.redmadrobot.inputmask.MaskedTextChangedListener

class ClientLimitsFragment : Fragment(){
    /**
     * Set in onCreateView and null before it, so every view access below depends on that call
     * having run.
     */
    private var binding: FormScreenBinding2?=null
    /**
     * Throws if read while binding is still null.
     */
    private val requireBinding get() = binding!!
    /**
     * Index of the chosen confirmation option, 0 or 1. It indexes optionLabels, and it is compared
     * with VehicleOption ids in OptionListener and in toggleOptionList.
     */
    private var selectedId = 0
    private var phone = ""
    private var additionalPhone = ""
    /**
     * Only the category argument is read from these navigation arguments.
     */
    private val viewModel: ClientLimitsFragmentArgs by navArgs()
    /**
     * The label read at index selectedId must already be in this list, so both labels are added
     * before the first read.
     */
    private val optionLabels = mutableListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FormScreenBinding2.inflate(inflater, container, false)
        return requireBinding.root
    }


    /**
     * A nested, not inner, class, so it gets the fragment passed in and reaches its private
     * members through that reference.
     */
    class OptionListener(
        private val fragment: ClientLimitsFragment,
    ) : VehicleOptionAdapter.OnOptionClickListener{
        override fun onOptionClick(option: VehicleOption) {
            // The text is rewritten only when the choice changes. Picking the current option again
            // leaves the field alone, but the list still closes.
            if (fragment.selectedId!=option.id){
                fragment.selectedId = option.id
                fragment.requireBinding.firstEditText.setText(option.label)
            }
            fragment.requireBinding.confirmationList.setGone()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        optionLabels.add(getString(ResourceIdsFifth.confirmationOptionFirst))
        optionLabels.add(getString(ResourceIdsFifth.confirmationOptionSecond))
        // With the starting selectedId of 0, the field shows the first option's label.
        requireBinding.firstEditText.setText(optionLabels[selectedId])
        requireBinding.firstEditText.setOnClickListener {
            toggleOptionList(it)
        }
        val category =viewModel.category
        requireBinding.iconImage.setOnClickListener {
            goBack(it)
        }
        // "w" and "r" keep one phone field and one limit field. "s" keeps all three limits but no
        // additional phone. "t" keeps both phones and hides the limit block. "e" keeps only the
        // phone. "p" keeps only the limits. Because the when has no else branch, any other string
        // also leaves the inflated layout unchanged.
        when(category){
            "w"->{
                requireBinding.titleText.setText(resources.getString(ResourceIdsFifth.titleCategoryW))
                requireBinding.phoneInputLayout.setHint(resources.getString(ResourceIdsFifth.phoneHintCategoryW))
                requireBinding.sixthInputLayout.setHint(resources.getString(ResourceIdsFifth.limitHintCategoryW))
                requireBinding.phoneInputLayoutAdditional.setGone()
                requireBinding.limitInputLayout2.setGone()
                requireBinding.limitInputLayout3.setGone()
            }
            "r"->{
                requireBinding.titleText.setText(resources.getString(ResourceIdsFifth.titleCategoryR))
                requireBinding.phoneInputLayout.setHint(resources.getString(ResourceIdsFifth.phoneHintCategoryR))
                requireBinding.sixthInputLayout.setHint(resources.getString(ResourceIdsFifth.limitHintCategoryR))
                requireBinding.phoneInputLayoutAdditional.setGone()
                requireBinding.limitInputLayout2.setGone()
                requireBinding.limitInputLayout3.setGone()
            }
            "s"->{
                requireBinding.titleText.setText(resources.getString(ResourceIdsFifth.titleCategoryS))
                requireBinding.phoneInputLayout.setHint(resources.getString(ResourceIdsFifth.phoneHintCategoryS))
                requireBinding.sixthInputLayout.setHint(resources.getString(ResourceIdsFifth.limitHintCategoryS))
                requireBinding.limitInputLayout2.setHint(resources.getString(ResourceIdsFifth.limit2HintCategoryS))
                requireBinding.limitInputLayout3.setHint(resources.getString(ResourceIdsFifth.limit3HintCategoryS))
                requireBinding.phoneInputLayoutAdditional.setGone()
            }
            "t"->{
                requireBinding.titleText.setText(resources.getString(ResourceIdsFifth.titleCategoryT))
                requireBinding.phoneInputLayout.setHint(resources.getString(ResourceIdsFifth.phoneHintCategoryT))
                requireBinding.phoneInputLayoutAdditional.setHint(resources.getString(ResourceIdsFifth.additionalPhoneHintCategoryT))
                requireBinding.limitLayout.setGone()
            }
            "e"->{
                requireBinding.phoneInputLayout.setHint(resources.getString(ResourceIdsFifth.phoneHintCategoryE))
                requireBinding.confirmationLayout.setGone()
                requireBinding.limitLayout.setGone()
            }
            "p"->{
                requireBinding.confirmationLayout.setGone()
                requireBinding.phoneInputLayout.setGone()
                requireBinding.phoneInputLayoutAdditional.setGone()
                requireBinding.sixthInputLayout.setHint(resources.getString(ResourceIdsFifth.limitHintCategoryP))
                requireBinding.limitInputLayout2.setHint(resources.getString(ResourceIdsFifth.limit2HintCategoryP))
                requireBinding.limitInputLayout3.setHint(resources.getString(ResourceIdsFifth.limit3HintCategoryP))
            }
            // these categories keep the default layout
            "m"->{}
            "store"->{}
        }
        // The "+" first argument of MaskedTextChangedListener is its primary format. These entries
        // are affine masks that the library chooses among as the user types, so the country prefix
        // decides the digit layout.
        val phoneList = listOf(
            "+375 ([00]) [000]-[00]-[00]",
            "+7 ([000]) [000]-[00]-[00]",
            "+8 ([000]) [000]-[00]-[00]",
            "+90 ([000]) [000]-[00]-[00]",
        )

        val phoneEditText = requireBinding.phoneEditText
        val phoneWatcher = MaskedTextChangedListener("+", phoneList, phoneEditText,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String) {
                    // A leading 8 is turned into the +7 form. A bare "+8 (" or "+8 " resets the
                    // field to "+7 (". The next check rewrites longer text, so "+8 (912" becomes
                    // "+7 (912". Each setText fires this listener again with text starting "+7",
                    // which matches neither check.
                    if(formattedValue == "+8 (" || formattedValue =="+8 "){
                        requireBinding.phoneEditText.setText("+7 (")
                    }
                    if(formattedValue.startsWith("+8")&&formattedValue.trim().length>=2){
                        requireBinding.phoneEditText.setText(formattedValue.replace("+8","+7"))
                    }
                    // The stored number is the matched mask's country code (7 for +7 and +8)
                    // followed by the extracted value; until the mask is filled it stays empty.
                    phone = if (maskFilled) {
                        String.format("%s%s", countryCode(formattedValue), extractedValue)
                    } else {
                        ""
                    }
                }
            })
        // Building the listener does not attach it. It masks only once it is registered here as
        // the field's text watcher.
        requireBinding.phoneEditText.addTextChangedListener(phoneWatcher)
        // The additional number uses the same masks, so both fields accept the same countries.
        val additionalPhoneList = listOf(
            "+375 ([00]) [000]-[00]-[00]",
            "+7 ([000]) [000]-[00]-[00]",
            "+8 ([000]) [000]-[00]-[00]",
            "+90 ([000]) [000]-[00]-[00]",
        )

        val additionalPhoneEditText = requireBinding.phoneEditTextAdditional
        val additionalPhoneWatcher = MaskedTextChangedListener("+", additionalPhoneList, additionalPhoneEditText,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String) {
                    // Same +8 to +7 rewrite as the main field, applied to the additional field.
                    if(formattedValue == "+8 (" || formattedValue =="+8 "){
                        requireBinding.phoneEditTextAdditional.setText("+7 (")
                    }
                    if(formattedValue.startsWith("+8")&&formattedValue.trim().length>=2){
                        requireBinding.phoneEditTextAdditional.setText(formattedValue.replace("+8","+7"))
                    }
                    // Same rule as the main phone: country code plus the extracted value once the
                    // mask is filled, else empty.
                    additionalPhone = if (maskFilled) {
                        String.format("%s%s", countryCode(formattedValue), extractedValue)
                    } else {
                        ""
                    }
                }
            })
        requireBinding.phoneEditTextAdditional.addTextChangedListener(additionalPhoneWatcher)
    }

    /**
     * A visible list is hidden. Otherwise the list is shown and gets a fresh layout manager and
     * adapter on every opening, so the highlighted entry always reflects the current selectedId.
     */
    private fun toggleOptionList(view: View) {
        if (requireBinding.confirmationList.visibility == View.VISIBLE) {
            requireBinding.confirmationList.setGone()
        } else {
            requireBinding.confirmationList.setVisible()
            val args = requireActivity()
            // Passing the fragment lets a click update selectedId and the confirmation text
            // directly.
            val clickListener = OptionListener(this@ClientLimitsFragment)
            val optionAdapter = VehicleOptionAdapter(args, clickListener)
            val context = requireContext()
            val orientation = LinearLayoutManager.VERTICAL
            val layManager = LinearLayoutManager(context, orientation, false)
            requireBinding.confirmationList.layoutManager = layManager
            requireBinding.confirmationList.adapter =optionAdapter

            optionLabels.add(getString(ResourceIdsFifth.confirmationOptionFirst))
            optionLabels.add(getString(ResourceIdsFifth.confirmationOptionSecond))
            // The third argument is true only for the entry whose id equals selectedId. With
            // selectedId 1, the second option is marked.
            val options = listOf(VehicleOption(0,getString(ResourceIdsFifth.confirmationOptionFirst),selectedId == 0), VehicleOption(1,getString(
                ResourceIdsFifth.confirmationOptionSecond),selectedId==1),)
            optionAdapter.submitList(options)
        }
    }
    private fun goBack(view: View) {
        // The back icon behaves like the system back action of the hosting activity.
        requireActivity().onBackPressed()
    }
    /**
     * Maps the formatted text to the digits stored before the extracted value. For example, "+375
     * (29) ..." gives "375" and "+90 ..." gives "90". Anything else gives "7", which covers "+7"
     * and any "+8" text not yet rewritten.
     */
    private fun countryCode(formattedValue: String) = when {
        formattedValue.startsWith("+375") -> "375"
        formattedValue.startsWith("+90") -> "90"
        else -> "7"
    }
}
