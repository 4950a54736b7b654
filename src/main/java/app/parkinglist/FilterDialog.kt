/*
 * Shows a dialog for editing a ParkingFilter. It first sets three parking-mode buttons and three
 * amenity checkboxes from the current filter. Clicking a row changes the chosen mode. Apply builds
 * a new ParkingFilter from the widget states, passes it to onApply and closes the dialog. Closing
 * with the icon or a touch outside drops the edits without calling onApply.
 */
package app.parkinglist

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.widget.CompoundButton
import app.resources.R
import app.ui.binding.FilterOptionsBinding

object FilterDialog {

    fun show(activity: Activity, current: ParkingFilter, onApply: (ParkingFilter) -> Unit) {
        val dialog = Dialog(activity, R.style.FilterDialog)
        dialog.setCanceledOnTouchOutside(true)

        val binding = FilterOptionsBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        // Makes the dialog span the full window width while its height follows the content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Only one mode stays checked because checkOnly clears every button in this list except
        // the chosen one.
        val radios = listOf(binding.radioParksAll, binding.radioParksTrals, binding.radioParksRefs)
        when (current.parksMode) {
            ParkingFilter.ParksMode.ALL   -> checkOnly(radios, binding.radioParksAll)
            ParkingFilter.ParksMode.TRALS -> checkOnly(radios, binding.radioParksTrals)
            ParkingFilter.ParksMode.REFS  -> checkOnly(radios, binding.radioParksRefs)
        }

        // Each row selects a mode when clicked: groupOne selects all, groupThree selects trals and
        // groupTwo selects refs.
        binding.groupOne.setOnClickListener { _ -> checkOnly(radios, binding.radioParksAll) }
        binding.groupThree.setOnClickListener { _ -> checkOnly(radios, binding.radioParksTrals) }
        binding.groupTwo.setOnClickListener { _ -> checkOnly(radios, binding.radioParksRefs) }

        // The checkboxes map to amenities as One to cafe, Three to shower and Two to hotel, and
        // the apply handler reads them back the same way.
        binding.checkBoxOne.isChecked   = current.cafe
        binding.checkBoxThree.isChecked = current.shower
        binding.checkBoxTwo.isChecked   = current.hotel

        binding.applyButton.setOnClickListener { _ ->
            val mode = when {
                binding.radioParksTrals.isChecked -> ParkingFilter.ParksMode.TRALS
                binding.radioParksRefs.isChecked  -> ParkingFilter.ParksMode.REFS
                else                              -> ParkingFilter.ParksMode.ALL
            }
            onApply(ParkingFilter(
                parksMode = mode,
                cafe      = binding.checkBoxOne.isChecked,
                shower    = binding.checkBoxThree.isChecked,
                hotel     = binding.checkBoxTwo.isChecked
            ))
            dialog.dismiss()
        }

        binding.icon.setOnClickListener { _ -> dialog.dismiss() }

        dialog.show()
    }

    /**
     * Sets each button to unchecked except chosen, which is found by equality. If chosen is not in
     * all, every button ends up unchecked.
     */
    private fun checkOnly(all: List<CompoundButton>, chosen: CompoundButton) {
        for (rb in all) rb.isChecked = (rb == chosen)
    }
}
