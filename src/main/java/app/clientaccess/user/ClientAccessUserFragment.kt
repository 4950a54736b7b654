/*
 * Shows an editable form for an employee account: a name, a phone number with a multi-country
 * input mask, an access type (limited to chosen vehicle groups or full), and a list of vehicle
 * groups cached in Paper storage. onViewCreated reads the cached groups, fills the form from a
 * "user" argument and wires the handlers. Save validates the form and sends it through
 * viewModel.addUser, and delete asks for confirmation before calling viewModel.loadDocs. The state
 * shared across handlers is selectedType and the isSelected flags on vehGroups, which the type
 * toggle, group clicks and select-all change and save reads.
 */
package app.clientaccess.user

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.BannerDialog
import app.ui.binding.AccountFormBinding
import app.dialog.AlertDialogFragment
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
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.paperdb.Paper
import java.io.Serializable

class ClientAccessUserFragment : Hilt_ClientAccessUserFragment(), VehGroupAdapter.GroupClickCallback {
    private var binding: AccountFormBinding? = null
    /**
     * Throws IllegalStateException while binding is null, that is, before onCreateView has run.
     */
    private val requireBinding get() = checkNotNull(binding)
    /**
     * Starts as a no-op, is replaced by setOnDismissListener, and runs in onCompleted just before
     * dismiss().
     */
    private var onDismiss: () -> Unit = {}
    private val viewModel: UserViewModel by viewModels()
    /**
     * Accepts exactly 11 digits starting with 7: "+7 (912) 345-67-89" gives "79123456789" and
     * passes, while a +375 number gives 12 digits starting with 3 and fails.
     */
    private val phonePattern = Regex("^7\\d{10}$")
    /**
     * Accepts two or three Cyrillic words separated by single spaces, so "Иван Петров" matches,
     * but a single word or Latin letters do not.
     */
    private val namePattern = Regex("^[А-Яа-яёЁ]+ [А-Яа-яёЁ]+( [А-Яа-яёЁ]+)?$")
    /**
     * Indexed by selectedType, so entry 0 is the groups label and entry 1 is the full-access
     * label.
     */
    private val typeLabels= arrayListOf<String>()
    /**
     * Set by the mask listener to "7" plus the extracted digits, but only when the mask is
     * completely filled; otherwise it is empty.
     */
    private var phone=""
    private var user:User?=null
    /**
     * The isSelected flags on these objects hold the current group selection that save reads.
     */
    private var vehGroups= kotlin.collections.ArrayList<VehGroup>()
    /**
     * 0 limits access to the selected groups and 1 grants full access, matching the VehicleOption
     * ids and user.fullAccess.
     */
    private var selectedType=0

    fun showMessageDialog(message:String){
        BannerDialog.Companion.newInstance(message).show(parentFragmentManager, BannerDialog::class.java.simpleName)
    }

    /**
     * Builds a new adapter and layout manager on every call, so the list re-renders from the
     * current isSelected flags; this fragment receives group clicks.
     */
    private fun setupVehAdapter(list:List<VehGroup>){
        val vehAdapter = VehGroupAdapter(requireContext(),this,true)
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
        requireBinding.secondList.layoutManager = manager
        requireBinding.secondList.adapter = vehAdapter
        vehAdapter.updateGroups(list)

    }

    /**
     * Marks each cached group whose groupId is in list. Ids with no matching group are ignored,
     * and groups that are already selected stay selected.
     */
    private fun initVehSelection(list:List<Int>){
        println("INIT VEH")
        for (vh in vehGroups){
            for (id in list){
                if (vh.groupId==id){
                    vh.isSelected=true
                }
            }
        }
        setVisible(requireBinding.constraintColonna)
        requireBinding.headerLabel.setOnClickListener(::onSelectAllClicked)
        setupVehAdapter(vehGroups)
    }

    private fun onSelectAllClicked(view: View){
        selectAllVehGroups()
    }

    private fun onErrorEvent(event: UserViewModel.UserViewModelCompanion.UserError) {
        showErrorMessage(event.message)
    }

    private fun onSuccessEvent(event: UserViewModel.UserViewModelCompanion.UserAddSuccess) {
        onCompleted()
    }

    private fun onDataLoadedEvent(event: UserViewModel.UserViewModelCompanion.UsersLoaded) {
        onVehGroupsChanged(event.users)
    }

    /**
     * Checks run in order (empty fields, phone, name, groups), and each failure shows a banner and
     * returns. Full access may be saved with no groups, but group-limited access needs at least
     * one. The second addUser argument is the id of the user that is being edited.
     */
    private fun onSaveClicked(serializable: Serializable, view: View){
        if (binding!!.passwordInput.text.toString().isEmpty()|| binding!!.phoneEditText.text!!.isEmpty()){
            val message= getString(ResourceIdsFifth.error_empty_fields)
            showMessageDialog(message)
            return
        }
        // Drops the mask characters, e.g. "+7 (912) 345-67-89" becomes "79123456789".
        val phone = binding!!.phoneEditText.text!!.filter{it.isDigit()}.toString()
        if (!phonePattern.matches(phone)){
            val message= resources.getString(ResourceIdsFifth.error_invalid_phone)
            showMessageDialog(message)
            return
        }
        if (!namePattern.matches(binding!!.passwordInput.text.toString())){
            val message= resources.getString(ResourceIdsFifth.error_invalid_name)
            showMessageDialog(message)
            return
        }
        val vehGroupIds = arrayListOf<Int>()
        for (vh in vehGroups){
            if (vh.isSelected)
                vehGroupIds.add(vh.groupId)
        }
        if (selectedType==0&&vehGroupIds.isEmpty()){
            val message= resources.getString(ResourceIdsFifth.error_no_groups_selected)
            showMessageDialog(message)
            return
        }
        reportEvent("Add_employee")
        // Falls back to customer id 0 when none is stored.
        val customerId = Paper.book().read<Int>("customerId")?:0
        viewModel.addUser(com.garvenor.dornet.data.api.model.ongoing.User(customerId,
            binding!!.passwordInput.text.toString(),
            binding!!.phoneEditText.text!!.filter{it.isDigit()}.toString(),
            selectedType,vehGroupIds),(serializable as User).id)
    }

    /**
     * Only a confirmed dialog calls loadDocs with the user's id; declining does nothing.
     */
    private fun onDeleteClicked(serializable: Serializable, view: View){
        val title = getString(ResourceIdsFifth.delete_user_title)
        val dialog = AlertDialogFragment.newInstance(title, object : AlertDialogFragment.ConfirmDialogListener {
            override fun onConfirmed(confirmed: Boolean) {
                if (confirmed){
                    reportEvent("delete_employee")
                    viewModel.loadDocs((serializable as User).id)
                }
            }
        })
        dialog.show(requireActivity().supportFragmentManager, AlertDialogFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed.
            onError.observe(viewLifecycleOwner, ::onErrorEvent)
            onSuccessAdded.observe(viewLifecycleOwner,::onSuccessEvent)
            onDataLoaded.observe(viewLifecycleOwner,::onDataLoadedEvent)
        }
        with(binding!!) {
            // Uses an empty list when the "veh_groups" key is missing.
            vehGroups= Paper.book().read("veh_groups",arrayListOf<VehGroup>())?: arrayListOf()
            val deviceList = listOf(
                "+375 ([00]) [000]-[00]-[00]",
                "+7 ([000]) [000]-[00]-[00]",
                "+8 ([000]) [000]-[00]-[00]",
                "+90 ([000]) [000]-[00]-[00]",
                )
            val apminputmask = MaskedTextChangedListener("+", deviceList, phoneEditText, object: MaskedTextChangedListener.ValueListener{
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String) {
                    // A leading +8 is rewritten to the +7 country code
                    if (formattedValue=="+8 ("||
                        formattedValue=="+8 "
                        ){
                        binding!!.phoneEditText.setText("+7 (")
                    }
                    // For example, "+8 (912" is rewritten to "+7 (912". setText fires this
                    // listener again, and the new text contains "+7", so no further rewrite
                    // happens.
                    if (formattedValue.contains("+8")&&formattedValue.trim().length>=2){
                        binding!!.phoneEditText.setText(formattedValue.replace("+8","+7"))
                    }
                    phone = if (maskFilled) String.format("7%s", extractedValue) else ""
                }
            })

            phoneEditText.addTextChangedListener(apminputmask)


            typeLabels.add(getString(ResourceIdsFifth.access_type_groups))
            typeLabels.add(getString(ResourceIdsFifth.access_type_full))
            setupVehAdapter(vehGroups)
            // The form is filled and the save/delete handlers are installed only when the argument
            // is a User; otherwise cancelButton and lytButtons get no listeners.
            val serializable = arguments?.getSerializable("user")
            if (serializable is User){
                // The signed-in id is stored as a string with a default of "0"; toInt throws on
                // any non-numeric value.
                val id = Paper.book().read("userId", "0")
                user=serializable
                lytButtons.visibility=View.VISIBLE
                // The signed-in user cannot edit or delete their own account
                if (user!!.id==id?.toInt()){
                    setGone(binding!!.lytButtons)
                    binding!!.passwordInput.isFocusable=false
                    binding!!.phoneEditText.isFocusable=false
                }
                phoneEditText.setText(user!!.phone.orEmpty())
                passwordInput.setText(user!!.name.orEmpty())
                selectedType=user!!.fullAccess
                setupVehAdapter(vehGroups)
                // Requires fullAccess to be 0 or 1, since any other value is out of range for
                // typeLabels.
                confirmInput.setText(typeLabels[selectedType])
                if (selectedType==1)
                    setGone(binding!!.constraintColonna)
                // Groups are preselected only for group-limited users, and a first entry of "*"
                // selects every cached group.
                if (user!!.vehGroups!=null&&user!!.fullAccess==0){
                    // "*" grants access to every vehicle group
                    if (user!!.vehGroups!!.firstOrNull()=="*"){
                        for (vh in vehGroups){
                            vh.isSelected=true
                        }
                        setupVehAdapter(vehGroups)
                    } else {
                        val selectedGroups = arrayListOf<Int>()
                        for (id in user!!.vehGroups!!){
                            // Every remaining entry must parse as an integer, or toInt throws.
                            selectedGroups.add(id.toInt())
                        }
                        initVehSelection(selectedGroups)
                    }
                }
                // In this layout, cancelButton triggers save and lytButtons triggers delete.
                cancelButton.setOnClickListener { onSaveClicked(serializable, it) }
                lytButtons.setOnClickListener {  onDeleteClicked(serializable, it) }

            }
            setupTypeToggle()
            logoImage.setOnClickListener{
                onBackClicked(it)
            }
        }

    }
    private fun onBackClicked(view: View) {
        dismiss()
    }
    private fun setupTypeToggle(){
        requireBinding.confirmInput.setOnClickListener(::onTypeToggleClicked)
    }

    private fun onTypeToggleClicked(view: View){
        // A click hides the option list when it is visible; otherwise it shows the list with a
        // fresh adapter.
        val flag = requireBinding.firstList.visibility == View.VISIBLE


        if (flag){
            setGone(requireBinding.firstList)
        } else {
            setVisible(requireBinding.firstList)
            val vehicleOptionAdapter = VehicleOptionAdapter(requireActivity(), object: VehicleOptionAdapter.OnOptionClickListener {
                override fun onOptionClick(option: VehicleOption) {
                    // Picking the current type only closes the list. Switching types keeps each
                    // group's isSelected flag, so returning to groups shows the earlier selection.
                    if (selectedType!=option.id) {
                        setupVehAdapter(vehGroups)
                        selectedType=option.id
                        requireBinding.confirmInput.setText(option.label)
                        if (option.id==0) {
                            setVisible(requireBinding.constraintColonna)
                            requireBinding.headerLabel.setOnClickListener { selectAllVehGroups() }
                        } else {
                            setGone(requireBinding.constraintColonna)
                        }
                    }
                    setGone(requireBinding.firstList)
                }
            })

            val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            requireBinding.firstList.layoutManager = manager

            requireBinding.firstList.adapter = vehicleOptionAdapter
            typeLabels.add(getString(ResourceIdsFifth.access_type_groups))
            typeLabels.add(getString(ResourceIdsFifth.access_type_full))
            // The option matching the current selectedType is marked as selected.
            vehicleOptionAdapter.submitList(
                listOf(
                    VehicleOption(0, getString(ResourceIdsFifth.access_type_groups), selectedType==0),
                    VehicleOption(1, getString(ResourceIdsFifth.access_type_full), selectedType==1)
                )
            )


        }
    }
    /**
     * Runs the caller's callback before closing, which is the path taken after a successful save.
     */
    fun onCompleted() {
        onDismiss()
        dismiss()
    }


    /**
     * Replaces the entry that has the same groupId with the adapter's object so that its
     * isSelected is read at save; if no entry matches, nothing changes.
     */
    override fun onGroupClick(vehGroup: VehGroup) {
        for (i in vehGroups.indices){
            if (vehGroups[i].groupId==vehGroup.groupId)
                vehGroups[i]=vehGroup
        }
    }

    fun onVehGroupsChanged(list: List<*>) {

    }

    /**
     * Selects every group, keeps the group section visible and rebuilds the list so all rows show
     * as checked.
     */
    private fun selectAllVehGroups(){
        for (i in vehGroups.indices){
            vehGroups[i].isSelected=true
        }
        println("SELECT ALL")
        setVisible(binding!!.constraintColonna)
        setupVehAdapter(vehGroups)
    }

    fun setOnDismissListener(onDismiss: () -> Unit){
        this.onDismiss=onDismiss
    }

    /**
     * Sets the binding that onViewCreated and every later handler depend on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccountFormBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Two known server phrases are mapped to the error_phone_missing and error_phone_exists
     * resources, and any other text is shown as is. A message that is not a String throws
     * ClassCastException, which is caught and printed, so no dialog appears.
     */
    fun showErrorMessage(message: Any?) {
        Log.e("ClientAccessAddUserFragment","${message}")
        try {
            if ((message as String).contains("Телефон не указан")){
                val message= resources.getString(ResourceIdsFifth.error_phone_missing)
                showMessageDialog(message)
            } else if ( (message as String).contains("телефона уже существует")){
                val phoneExistsMessage= resources.getString(ResourceIdsFifth.error_phone_exists)
                showMessageDialog(phoneExistsMessage)
            } else showMessageDialog((message as String))
        } catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Only logs the throwable's message and shows nothing to the user.
     */
    fun onError(throwable: Throwable?) {
        Log.e("ClientAccessEditUserFragment","${throwable?.message}")

    }

    companion object

}
