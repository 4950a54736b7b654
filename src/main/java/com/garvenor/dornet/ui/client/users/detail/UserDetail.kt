/*
 * This screen creates, edits or deletes one user: name, phone and the vehicle groups the user may
 * reach. onCreate loads cached groups from Paper, attaches a phone mask listener that keeps a
 * normalized number in phone, and then checks for a "user" extra. With the extra it fills the form
 * and preselects that user's groups; without it, it lists every group for a new user. cancelButton
 * then runs saveUser or submitNewUser, which send an ongoing.User built from the form to the
 * UserPresenter. onSuccess closes the screen.
 */
package com.garvenor.dornet.ui.client.users.detail

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ProfileFormBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.data.api.model.VehGroup
import app.dialog.AlertDialogFragment
import io.paperdb.Paper
import app.resources.ResourceIdsFifth
import user.UserPresenter
import user.UserView
import app.util.gone
import app.util.visible
import app.ui.vehicle.VehGroupAdapter

class UserDetail : UserDetailActivityBase(), UserView, VehGroupAdapter.GroupClickCallback  {

    override fun getRootView(): View {
        return vb.root
    }

    override fun onSuccess() {
        onBackPressed()
    }

    private lateinit var vb: ProfileFormBinding

    /**
     * Set only when a "user" extra arrives; saveUser and UserDeleteListener dereference it with
     * !!, so they depend on the edit path.
     */
    private var user: User? = null
    /**
     * Sent unchanged on save; it comes from the edited user's fullAccess, or is 0 for a new user.
     */
    private var accessLevel = 0
    private var roleItems = ArrayList<String>()
    /**
     * Holds the normalized number written by the mask listener; an empty value means the mask
     * isn't satisfied.
     */
    private var phone = ""
    /**
     * The adapter and the save methods share these objects: the isSelected flags on them are what
     * saveUser and submitNewUser collect.
     */
    private var vehGroups: ArrayList<VehGroup> = ArrayList()

    override fun showUsers(list: MutableList<User>) {

    }

    /**
     * Replaces the entry with the same groupId with the object the adapter reports, so its
     * isSelected state is the one read at save time. An id not in the list changes nothing.
     */
    override fun onGroupClick(vehGroup: VehGroup) {
        vehGroups.forEachIndexed { index, vGrp ->
            if (vGrp.groupId == vehGroup.groupId) {
                vehGroups[index] = vehGroup
            }
        }
    }

    private fun setupSpinner() {
        ArrayAdapter(this,
            android.R.layout.simple_spinner_item, roleItems)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vb = ProfileFormBinding.inflate(layoutInflater)
        setContentView(vb.root)

        // Groups come from local Paper storage under "veh_groups", not from the presenter. A
        // missing key gives an empty list.
        vehGroups = Paper.book().read("veh_groups", ArrayList<VehGroup>()) ?: ArrayList()

        // The listener starts from the bare "+" format and switches to whichever of these masks
        // best fits the typed digits.
        val phoneMasks = listOf(
            "+375 ([00]) [000]-[00]-[00]",
            "+7 ([000]) [000]-[00]-[00]",
            "+8 ([000]) [000]-[00]-[00]",
            "+90 ([000]) [000]-[00]-[00]")
        val phoneEditText = vb.phoneEditText

        val mask = MaskedTextChangedListener(
                "+",
                phoneMasks,
                phoneEditText,
                object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(maskSatisfied: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String) {
                        // A leading +8 is replaced by +7
                        if(formattedValue == "+8 (" || formattedValue == "+8 ")
                            vb.phoneEditText.setText("+7 (")
                        // setText fires this watcher again with the +7 text, and that pass
                        // computes phone.
                        if(formattedValue.startsWith("+8") && formattedValue.trim().length >= 2)
                            vb.phoneEditText.setText(formattedValue.replace("+8", "+7"))
                        // Example: +7 with extractedValue 9001234567 gives phone 79001234567; +375
                        // and +90 keep their own code. An unsatisfied mask leaves phone empty,
                        // which blocks saving.
                        phone = if(!maskSatisfied) ""
                            else if(formattedValue.startsWith("+7") || formattedValue.startsWith("+8")) String.format("7%s", extractedValue)
                            else formattedValue.filter { it.isDigit() }
                    }
                })
        // The mask only applies once it is attached as a text watcher; building it alone does
        // nothing.
        vb.phoneEditText.addTextChangedListener(mask)

        // Index 0 is limited and index 1 full, the same order as fullAccess values 0 and 1.
        roleItems.add(getString(ResourceIdsFifth.limitedAccess))
        roleItems.add(getString(ResourceIdsFifth.fullAccess))

        // The extra decides the mode: present means edit an existing user, absent means create
        // one.
        if (intent.getSerializableExtra("user") != null) {
            user = intent.getSerializableExtra("user") as? User
            // Stored as a String with default "0" and parsed with toInt before it is compared to
            // the Int user id.
            val userId = Paper.book().read<String>("userId", "0")
            // The signed-in user can't edit or delete themselves here
            if (user?.id == userId?.toInt()) {
                vb.lytButtons.gone()
                vb.inputSecond.setFocusable(false)
                vb.phoneEditText.setFocusable(false)
            }
            vb.labelFirst.text = getString(ResourceIdsFifth.editUserTitle)
            // This text also passes through the mask listener, which fills phone if the stored
            // number fits a mask.
            vb.phoneEditText.setText(if (user?.phone != null) user?.phone else "")
            vb.inputSecond.setText(if (user?.name != null) user?.name else "")
            // submitButton opens the delete dialog below, so it is only shown when editing.
            vb.submitButton.visibility = View.VISIBLE

            accessLevel = if (user?.fullAccess != null) user?.fullAccess as Int else 0
            if (user?.vehGroups != null) {
                // Groups are preselected only for limited users. For a full-access user the group
                // list isn't set up on this path.
                if (user!!.fullAccess == 0){
                    // "*" stands for all vehicle groups
                    if (user?.vehGroups?.firstOrNull() == "*") {
                        vehGroups.forEach { grp -> grp.isSelected = true }
                        setupVehGroupList(vehGroups)
                    } else {
                        val selectedGroupIds = ArrayList<Int>()
                        // Each id string is parsed with toInt, so every entry must be numeric.
                        if (user?.vehGroups != null) { for (g in user?.vehGroups!!) { selectedGroupIds.add(g.toInt()) } }
                        selectGroups(selectedGroupIds)
                    }
                }
            }

            // In edit mode this button saves changes to the existing user.
            vb.cancelButton.setOnClickListener { view -> saveUser(view) }
        } else {
            setupVehGroupList(vehGroups)
            // With no extra, the same button creates a new user.
            vb.cancelButton.setOnClickListener { view -> submitNewUser(view) }
        }

        setupSpinner()

        vb.iconImage.setOnClickListener { v -> onBackClick(v) }
        vb.submitButton.setOnClickListener { v -> onDeleteClick(v) }
    }

    /**
     * Marks each cached group whose groupId appears in groupIds and leaves the others as loaded.
     * It then shows the group section and rebuilds the list. For example, ids [2, 5] against
     * groups 1, 2 and 3 select only group 2; 5 matches nothing.
     */
    private fun selectGroups(groupIds: ArrayList<Int>) {
        vehGroups.forEachIndexed { index, vehGroup ->
            val grp: VehGroup = vehGroup
            groupIds.forEach {
                if(grp.groupId == it){
                    grp.isSelected = true
                }
            }
        }

        vb.constraintColonna.visible()
        setupVehGroupList(vehGroups)
    }

    /**
     * A new adapter and layout manager replace any previous ones. This activity is passed as the
     * GroupClickCallback, so taps return to onGroupClick.
     */
    private fun setupVehGroupList(vehGroups: ArrayList<VehGroup>) {
        val adapter = VehGroupAdapter(this, this, true)
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        vb.listSecond.layoutManager = mLayoutManager
        vb.listSecond.adapter = adapter
        adapter.updateGroups(vehGroups)
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun saveUser(v: View) {
        // The name must be non-empty and phone must hold a value from a satisfied mask; otherwise
        // a dialog asks for the required fields and nothing is sent.
        if ((vb.inputSecond.text.toString().length == 0) || (phone.isEmpty()) ) {
            val msg = getString(ResourceIdsFifth.fillRequiredFields)
            showMessageDialog(msg)
            return
        }

        // Collects the ids of the groups flagged as selected, in list order.
        val selectedGroupIds = ArrayList<Int>()
        vehGroups.forEach {
            if (it.isSelected) { selectedGroupIds.add(it.groupId) }
        }
        val presenter = presenter as UserPresenter
        // customerId falls back to 0 when Paper holds no value.
        val user = com.garvenor.dornet.data.api.model.ongoing.User(
            Paper.book().read<Int>("customerId") ?: 0,
            vb.inputSecond.text.toString(),
            phone,
            accessLevel,
            selectedGroupIds)
        // The form data goes with the id of the user passed in; this.user is non-null only in edit
        // mode, where this method is wired.
        presenter.updateUser(user, this.user!!.id)
    }

    private fun submitNewUser(v: View) {
        if ((vb.inputSecond.text.toString().length == 0) || (phone.isEmpty()) ) {
            val msg = getString(ResourceIdsFifth.fillRequiredFields)
            showMessageDialog(msg)
            return
        }

        val selectedGroupIds = ArrayList<Int>()
        vehGroups.forEach {
            if (it.isSelected) { selectedGroupIds.add(it.groupId) }
        }

        val presenter = presenter as UserPresenter
        val user = com.garvenor.dornet.data.api.model.ongoing.User(
            Paper.book().read<Int>("customerId") ?: 0,
            vb.inputSecond.text.toString(),
            phone,
            accessLevel,
            selectedGroupIds)
        // Unlike saveUser, no existing id is sent.
        presenter.createUser(user)
    }

    /**
     * A nested, not inner, class, so it holds the activity explicitly and reaches its private user
     * through it. The delete runs only when the dialog reports confirmation.
     */
    class UserDeleteListener(private val detail: UserDetail) : AlertDialogFragment.ConfirmDialogListener {
        override fun onConfirmed(isConfirmed: Boolean) {
            if (isConfirmed) {
                val presenter = detail.presenter as UserPresenter
                presenter.deleteUser(detail.user!!.id)
            }
        }
    }

    /**
     * Asks for confirmation first; UserDeleteListener performs the delete.
     */
    private fun onDeleteClick(v: View?) {
        val message = getString(ResourceIdsFifth.deleteUserQuestion)
        val dialog = AlertDialogFragment.newInstance(message, UserDeleteListener(this))
        dialog.show(supportFragmentManager, AlertDialogFragment::class.java.simpleName)
    }

    companion object
}
