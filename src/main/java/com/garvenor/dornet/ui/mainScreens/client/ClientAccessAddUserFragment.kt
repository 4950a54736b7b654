/*
 * Collects an employee's name, phone and access scope, validates them, and sends a new user record
 * through UserViewModel; the screen closes when the view model reports success. Vehicle groups are
 * read from the Paper store under "veh_groups". Group clicks from the adapter are written back
 * into that list, so onSaveClick can collect the selected group ids. A popup list switches between
 * access option 0, which shows the group container and needs at least one group, and option 1,
 * which hides it. View-model errors are turned into banner messages.
 */
package com.garvenor.dornet.ui.mainScreens.client

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerDialog
import app.options.VehicleOptionAdapter
import app.resources.ResourceIdsFifth
import app.ui.vehicle.VehGroupAdapter
import app.util.reportEvent
import app.util.setGone
import app.util.setVisible
import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.data.api.model.VehGroup
import com.garvenor.dornet.data.api.model.VehicleOption
import com.garvenor.dornet.ui.viewmodels.UserViewModel
import app.ui.binding.ProfileFormBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.paperdb.Paper
import app.dialog.AlertDialogFragment

/*
 * Form for adding an employee to the client's account and choosing the vehicle groups they can access.
 */
class ClientAccessAddUserFragment : HiltClientAccessAddUserFragment(),
    VehGroupAdapter.GroupClickCallback {

    /**
     * Holds the view binding only while the view exists; binding throws if it is used before
     * onCreateView or after onDestroyView.
     */
    private var _binding: ProfileFormBinding? = null
    private val viewModel: UserViewModel by viewModels()
    private val binding get() = _binding!!

    /**
     * Matches a digits-only phone: a 7 followed by exactly ten digits. For example, "+7 (912)
     * 345-67-89" filters to 79123456789 and passes, while a +375 number filtered to 375291234567
     * fails.
     */
    private val phonePattern = "^7\\d{10}$".toRegex()
    /**
     * Accepts two or three words of Cyrillic letters separated by single spaces, and nothing else.
     */
    private val namePattern = "^[А-Яа-яёЁ]+ [А-Яа-яёЁ]+( [А-Яа-яёЁ]+)?$".toRegex()

    private val types: ArrayList<String> = ArrayList()

    /**
     * Set by the mask listener to "7" plus the extracted digits when the mask is complete, and to
     * an empty string otherwise.
     */
    private var phone = ""

    private var selectedUser: User? = null

    /**
     * 0 means access by selected groups and 1 means full access; these ids match the options built
     * in toggleTypeList.
     */
    private var selectedOptionId = 0
    /**
     * Shared by onGroupClick, selectAllGroups and onSaveClick; the isSelected flags on these items
     * decide which group ids are sent.
     */
    private var vehGroups: ArrayList<VehGroup> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ProfileFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onError.observe(viewLifecycleOwner, ::handleErrorEvent)
        viewModel.onSuccessAdded.observe(viewLifecycleOwner, ::handleSuccessEvent)
        viewModel.onDataLoaded.observe(viewLifecycleOwner, ::handleDataLoadedEvent)

        // Falls back to an empty list when nothing is stored or the read yields null.
        vehGroups = Paper.book().read("veh_groups", ArrayList()) ?: ArrayList()

        // Candidate masks that the listener chooses between by the typed prefix; the bracketed
        // groups are digit slots.
        val format = listOf(
            "+375 ([00]) [000]-[00]-[00]",
            "+7 ([000]) [000]-[00]-[00]",
            "+8 ([000]) [000]-[00]-[00]",
            "+90 ([000]) [000]-[00]-[00]",
        )

        val pattern = "+"
        // Any formatted value containing +8 has it rewritten to +7, so "+8 (912" becomes "+7
        // (912".
        val listener = MaskedTextChangedListener.ValueListener { complete, extractedValue, formattedValue, tailPlaceholder ->
            if (formattedValue == "+8 (" || formattedValue == "+8 ")
                binding.phoneEditText.setText("+7 (")
            if (formattedValue.contains("+8") && !(formattedValue.trim().length < 2))
                binding.phoneEditText.setText(formattedValue.replace("+8", "+7"))
            // Stores the full number only when the mask is complete, putting 7 in front of the
            // extracted digits.
            phone = if (complete) "7${extractedValue}" else ""
        }
        val pls = MaskedTextChangedListener(pattern, format, binding.phoneEditText, listener)
        binding.phoneEditText.addTextChangedListener(pls)

        types.add(getString(ResourceIdsFifth.accessTypeByGroups))
        types.add(getString(ResourceIdsFifth.accessTypeFull))

        // Builds the group list right away from the stored groups, so it shows before any option
        // is chosen.
        setupGroupList(vehGroups)

        binding.cancelButton.setOnClickListener(::onSaveClick)
        setupTypeSelector()

        binding.iconImage.setOnClickListener(::onBackClick)
        binding.submitButton.setOnClickListener(::showDeleteConfirmation)
    }

    /**
     * Creates a fresh adapter on each call and feeds it the given groups. It also reattaches the
     * title label's click listener, which selects every group.
     */
    private fun setupGroupList(select: List<VehGroup>) {
        val adapter = VehGroupAdapter(requireContext(), this, true)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.titleLabel.setOnClickListener(::onAddUserClick)
        binding.listSecond.layoutManager = layoutManager
        binding.listSecond.adapter = adapter
        adapter.updateGroups(select)
    }

    private fun onAddUserClick(v: View) {
        selectAllGroups()
    }

    private fun handleErrorEvent(errorEvent: UserViewModel.UserViewModelCompanion.UserError) {
        showErrorMessage(errorEvent.message)
    }

    private fun handleSuccessEvent(success: UserViewModel.UserViewModelCompanion.UserAddSuccess) {
        onBackPressed()
    }

    private fun handleDataLoadedEvent(loaded: UserViewModel.UserViewModelCompanion.UsersLoaded) {
        onGroupsChanged(loaded.users)
    }

    private fun onSaveClick(v: View) {
        // Checks for empty fields first, so the pattern checks below only see non-empty input.
        if (binding.inputSecond.text.toString().isEmpty() || binding.phoneEditText.text.isNullOrEmpty()) {
            showMessage(getString(ResourceIdsFifth.errorEmptyFields))
            return
        }

        // Strips the mask characters so only digits are compared against phonePattern.
        val phone = binding.phoneEditText.text.toString().filter(Char::isDigit)

        if (!phonePattern.matches(phone)) {
            showMessage(resources.getString(ResourceIdsFifth.errorInvalidPhone))
            return
        }

        if (!namePattern.matches(binding.inputSecond.text.toString())) {
            showMessage(resources.getString(ResourceIdsFifth.errorInvalidName))
            return
        }

        val vehicleGroupIds = arrayListOf<Int>()
        vehGroups.forEach { group ->
            if (group.isSelected) vehicleGroupIds.add(group.groupId)
        }
        // Only access option 0 needs a group; with option 1, an empty group id list is accepted
        // and sent.
        if (vehicleGroupIds.isEmpty() && selectedOptionId == 0) {
            showMessage(resources.getString(ResourceIdsFifth.errorNoGroupsSelected))
            return
        }

        reportEvent("Add_employee")
        // Uses customer id 0 when none is stored.
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        // Sends the digits-only phone, the chosen option id and the selected group ids. The screen
        // closes once onSuccessAdded fires.
        viewModel.updateUser(
            com.garvenor.dornet.data.api.model.ongoing.User(
                customerId,
                binding.inputSecond.text.toString(),
                binding.phoneEditText.text.toString().filter(Char::isDigit).toString(),
                selectedOptionId,
                vehicleGroupIds,
            ),
        )
    }

    private fun onBackClick(v: View) {
        requireActivity().onBackPressed()
    }

    private fun showDeleteConfirmation(view: View) {
        val message = getString(ResourceIdsFifth.confirmDeleteUser)
        val alertDialogFragment =
            AlertDialogFragment.newInstance(
                message,
                object : AlertDialogFragment.ConfirmDialogListener {
                    override fun onConfirmed(boolean: Boolean) {
                        // Acts only on a positive confirmation and only when selectedUser is
                        // non-null, passing its id to loadDocs.
                        if (boolean) {
                            selectedUser?.let { viewModel.loadDocs(it.id) }
                        }
                    }
                },
            )
        alertDialogFragment.show(
            requireActivity().supportFragmentManager,
            AlertDialogFragment::class.java.simpleName,
        )
    }

    /**
     * Marks every stored group as selected, shows the group container and rebuilds the list so the
     * adapter shows the new flags.
     */
    private fun selectAllGroups() {
        for (group in vehGroups) {
            group.apply {
                isSelected = true
            }
        }
        binding.constraintColonna.setVisible()
        setupGroupList(vehGroups)
    }

    private fun setupTypeSelector() {
        // Starts with the by-groups label, which matches the default selectedOptionId of 0.
        binding.inputFirst.setText(getString(ResourceIdsFifth.accessTypeByGroups))

        binding.inputFirst.setOnClickListener(::toggleTypeList)
    }

    /**
     * Each time the list opens, a new option adapter and option list are built, so the selected
     * flag always follows the current selectedOptionId.
     */
    private fun toggleTypeList(v: View) {
        if (binding.typeList.visibility == View.VISIBLE) {
            binding.typeList.setGone()
        } else {
            binding.typeList.setVisible()
            val adapter = VehicleOptionAdapter(requireActivity(), object : VehicleOptionAdapter.OnOptionClickListener { override fun onOptionClick(option: VehicleOption) {
                // Picking the option that is already selected only closes the list. Picking a
                // different one resets the group list, stores the id and shows or hides the group
                // container.
                if (selectedOptionId != option.id) {
                    setupGroupList(vehGroups)
                    selectedOptionId = option.id
                    // Устанавливаем выбранный текст в поле ввода
                    binding.inputFirst.setText(option.label)

                    if (option.id == 0) binding.constraintColonna.setVisible()
                    else binding.constraintColonna.setGone()
                }
                binding.typeList.setGone()
            } })
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.typeList.layoutManager = layoutManager
            binding.typeList.adapter = adapter

            types.add(getString(ResourceIdsFifth.accessTypeByGroups))
            types.add(getString(ResourceIdsFifth.accessTypeFull))

            // Option ids 0 and 1 are the access-type values that onSaveClick sends.
            val list = listOf(
                VehicleOption(
                    id = 0,
                    label = getString(ResourceIdsFifth.accessTypeByGroups),
                    isSelected = selectedOptionId == 0
                ),
                VehicleOption(
                    id = 1,
                    label = getString(ResourceIdsFifth.accessTypeFull),
                    isSelected = selectedOptionId == 1
                )
            )
            adapter.submitList(list)
        }
    }

    fun onGroupsChanged(list: List<Any>) {
    }

    /**
     * Shows the text in a banner dialog on the parent fragment manager.
     */
    fun showMessage(message: String) {
        val dialog = BannerDialog.newInstance(message)
        dialog.show(parentFragmentManager, BannerDialog::class.java.simpleName)
    }

    fun onError(throwable: Throwable?) {
        Log.e("ClientAccessAddUserFragment", "${throwable?.message}")
        showMessage("${throwable?.message}")
    }

    fun showErrorMessage(message: Any?) {
        Log.e("ClientAccessAddUserFragment", "$message")
        try {
            // A non-String message throws here and is only logged by the catch. Known server texts
            // are mapped to localized messages, other non-empty text is shown as it is, and empty
            // text shows nothing.
            if ((message as String).contains("Телефон не указан"))
                showMessage(resources.getString(ResourceIdsFifth.errorPhoneNotSpecified))
            else if (message.contains("телефона уже существует"))
                showMessage(resources.getString(ResourceIdsFifth.errorPhoneExists))
            else if (message.isNotEmpty())
                showMessage(message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onBackPressed() {
        requireActivity().onBackPressed()
    }

    /**
     * Replaces the stored group with the adapter's instance that has the same groupId, so
     * onSaveClick reads that instance's isSelected state. An unknown id changes nothing.
     */
    override fun onGroupClick(vehGroup: VehGroup) {
        vehGroups.forEachIndexed { index, group ->
            if (group.groupId == vehGroup.groupId) {
                vehGroups[index] = vehGroup
            }
        }
    }

    companion object
}
