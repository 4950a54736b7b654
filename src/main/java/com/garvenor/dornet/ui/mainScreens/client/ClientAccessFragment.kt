/*
 * Shows the client's users in a list that is backed by a view model scoped to the hosting
 * activity. Observers for errors, successful adds and loaded data are registered in onViewCreated,
 * and onResume then calls loadUsers. Its result comes back through onDataLoaded to showUsers,
 * which fills the RecyclerView and the count footer. Clicking a user opens an edit dialog, and
 * dismissing it reloads the list. The add button navigates to the add screen, and coming back
 * resumes the fragment, which loads the list again.
 */
package com.garvenor.dornet.ui.mainScreens.client

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerDialog
import clientaccess.ClientAccessFragmentDirections
import app.clientaccess.user.ClientAccessUserFragment
import app.ui.binding.ListScreenBinding
import resources.R
import app.util.AppUtils
import app.util.reportEvent
import app.util.setVisible
import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.ui.client.users.UserAdapter
import com.garvenor.dornet.ui.client.users.UserAdapter.UserClickListener
import com.garvenor.dornet.ui.main.MessageDialogFragment
import com.garvenor.dornet.ui.viewmodels.UserViewModel
import com.garvenor.dornet.ui.viewmodels.UserViewModel.UserViewModelCompanion.UserAddSuccess
import com.garvenor.dornet.ui.viewmodels.UserViewModel.UserViewModelCompanion.UserError
import com.garvenor.dornet.ui.viewmodels.UserViewModel.UserViewModelCompanion.UsersLoaded

class ClientAccessFragment : Fragment(), UserClickListener {
    /**
     * The owner is the activity, so the view model and its LiveData outlive this fragment's view.
     */
    private val viewModel: UserViewModel by viewModels(ownerProducer = { activityStoreOwner })
    private var binding: ListScreenBinding? = null

    private val activityStoreOwner: ViewModelStoreOwner
        get() = requireActivity()

    /**
     * This is a non-null accessor that throws if it is read before onCreateView assigns binding.
     */
    private val _binding: ListScreenBinding
        get() = binding!!

    /**
     * For an empty list only the progress bar is hidden, and the list and footer keep their
     * current visibility. Otherwise a new adapter and layout manager are built on each call.
     */
    fun showUsers(users: List<User>) {
        _binding.progress.visibility = View.GONE

        if (users.isNotEmpty()) {
            _binding.list.visibility = View.VISIBLE

            val userAdapter = UserAdapter(requireActivity(), this)
            val layoutManager = LinearLayoutManager(
                requireActivity(),
                RecyclerView.VERTICAL,
                false
            )
            val footer = _binding.userCountLayout
            setVisible(footer)
            val footerText = _binding.footerText
            // The footer shows the raw count, so three users display as "3".
            footerText.text = users.size.toString()
            _binding.list.layoutManager = layoutManager
            _binding.list.adapter = userAdapter
            // toMutableList hands the adapter a new list rather than the caller's instance.
            userAdapter.setUsers(users.toMutableList())
        }
    }

    fun showLoading() {
        TODO("Not yet implemented")
    }

    fun onError(throwable: Throwable?) {
        // A null throwable, or one with no message, is logged as the text "null".
        Log.e(FRAGMENT_TAG, throwable?.message.toString())
    }

    fun logError(o: Any?) {
        Log.e(FRAGMENT_TAG, o.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume also refreshes the list after returning from the add screen. The
        // observers are already registered by then, because onViewCreated runs before onResume.
        viewModel.loadUsers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and not
        // stacked when the view is recreated.
        viewModel.onError.observe(
            viewLifecycleOwner
        ) { event: UserError -> this.handleErrorEvent(event) }
        viewModel.onSuccessAdded.observe(
            viewLifecycleOwner
        ) { event: UserAddSuccess -> this.showSuccessDialog(event) }
        viewModel.onDataLoaded.observe(
            viewLifecycleOwner
        ) { event: UsersLoaded -> this.handleDataLoaded(event) }
        // When offline, only a banner is shown, and the add button is still bound below.
        if (!AppUtils.isNetworkConnected(requireActivity().applicationContext)) {
            // Show network error message
            val errorMessage = resources.getString(R.string.d_internet_connection_alert_body)
            showMessageDialog(errorMessage)
        }
        bindAddButton()
    }

    override fun onUserClick(user: User) {
        val userFragment = ClientAccessUserFragment()
        val bundle = Bundle()
        // The edit dialog reads the user from this "user" key as a Serializable.
        bundle.putSerializable("user", user)

        userFragment.arguments = bundle

        // Reloading on dismiss makes edits made in the dialog appear in the list.
        userFragment.setOnDismissListener { reloadUsers() }

        userFragment.show(childFragmentManager,"ClientAccessEditUserFragment")

    }

    private fun bindAddButton() {
        _binding.image.setOnClickListener { button: View? ->
            // Analytics
            reportEvent("click_Add_employee")
            findNavController().navigate(ClientAccessFragmentDirections.actionClientAccessFragmentToClientAccessAddUserFragment())
        }
    }

    private fun reloadUsers() {
        viewModel.loadUsers()
    }

    private fun handleErrorEvent(error: UserError) {
        logError(error.message)
    }

    private fun showSuccessDialog(event: UserAddSuccess?) {
        val dialog = MessageDialogFragment()
        // A null event throws here because of the !! operator.
        dialog.setTitle(getString(event!!.messageResId))
        dialog.setBody(EMPTY_STRING)
        // This dialog uses the activity's fragment manager, while the banner uses
        // parentFragmentManager.
        dialog.show(requireActivity().supportFragmentManager, dialog.toString())
    }

    private fun handleDataLoaded(event: UsersLoaded) {
        showUsers(event.users)
    }

    fun showMessageDialog(message: String) {
        val dialog: DialogFragment = BannerDialog.Companion.newInstance(message)
        dialog.show(parentFragmentManager, BannerDialog::class.java.simpleName)
    }

    companion object {
        private const val FRAGMENT_TAG = "ClientAccessFragment"
        private const val EMPTY_STRING = ""
    }
}
