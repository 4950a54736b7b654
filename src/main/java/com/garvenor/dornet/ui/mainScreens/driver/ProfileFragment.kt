/*
 * Driver profile screen that shows the user's name and a version label, and offers menu rows that
 * each log an analytics event and then open a sub-screen. The user data comes from the
 * activity-scoped view model: onResume asks it to fetch the user, and the userLiveData observer
 * writes the name into the header. The default shared preferences are shared state: the
 * "is_local_user" flag is read when the view is created to hide account rows, and it is cleared on
 * logout. Logout runs from a confirm dialog, which clears stored preferences, resets the theme and
 * session, and restarts MainActivity in a fresh task. The view binding may only be used between
 * onCreateView and onDestroyView.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.banner.FilterState
import app.ui.binding.FragmentProfileBinding
import com.garvenor.dornet.Application
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.ui.main.MainActivity
import com.garvenor.dornet.ui.main.MessageDialogFragment
import com.garvenor.dornet.ui.profile.ProfileActivity
import com.garvenor.dornet.ui.viewmodels.MainViewModel
import app.dialog.AlertDialogFragment
import navigation.ProfileFragmentDirections
import app.resources.ResourceIdsFifth
import util.ApiEnvironment
import app.util.reportEvent
import app.util.setGone

class ProfileFragment : HiltProfileFragment(),
    FilterState {

    companion object{
        /**
         * Each value maps to exactly one navigation action in navigateTo, and that when must cover
         * every value, so adding a value needs a new branch there.
         */
        enum class Section { PERSONAL_INFO, FAVORITES, CAR_INFO, MODE_SETTINGS, ORDERS_HISTORY, REVIEWS }
    }

    private var _binding: FragmentProfileBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Set only in updateUserHeader, so reading it before the first UserRefreshed event throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userModel: UserModel

    // Scoped to the hosting activity
    private val viewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // destroyed views.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults to false when the key is absent. When true, the name, avatar button and the
        // personal data, orders, reviews and favorites rows are hidden, while car info, mode
        // settings and exit stay visible.
        val isLocalUser = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
            .getBoolean("is_local_user", false)
        if(isLocalUser){
            setGone(binding.userName)
            setGone(binding.imageButtonUser)
            setGone(binding.toProfile)
            setGone(binding.toOrders)
            setGone(binding.toReviews)
            setGone(binding.toFavorites)
        }

        setupUi()
    }

    private fun setupUi() {
        val url = ApiEnvironment.url
        // The suffix is added only when the URL equals this exact string, and any other
        // environment gets an empty suffix.
        val environmentSuffix = if (url == "https://dev-api.service.example") " ТЕСТ" else ""

        binding.versionText.text = "${getString(ResourceIdsFifth.appVersion)}4.0.0.22(40022)$environmentSuffix"
        // Tied to viewLifecycleOwner, so updates stop at onDestroyView, before the binding is
        // cleared.
        viewModel.userLiveData.observe(viewLifecycleOwner) { state ->
            updateUserHeader(state as MainViewModel.Event.UserRefreshed)
        }
        binding.exitButton.setOnClickListener {
            showExitDialog()
        }

        // Every row follows the same order: it reports its named event first and then navigates.
        binding.toCarInfo.setOnClickListener {
            reportEvent("Automobile_profile")
            navigateTo(Section.CAR_INFO)
        }
        binding.toReviews.setOnClickListener {
            reportEvent("My_reviews")
            navigateTo(Section.REVIEWS)
        }
        binding.toFavorites.setOnClickListener {
            reportEvent("Featured_Points")
            navigateTo(Section.FAVORITES)
        }
        binding.toModeSettings.setOnClickListener {
            reportEvent("Dark_theme")
            navigateTo(Section.MODE_SETTINGS)
        }
        binding.toOrders.setOnClickListener {
            reportEvent("order_history")
            navigateTo(Section.ORDERS_HISTORY)
        }
        binding.toProfile.setOnClickListener {
            reportEvent("personal_data")
            navigateTo(Section.PERSONAL_INFO)
        }
    }

    /**
     * The name and surname are joined by one space, for example "Ann" and "Lee" give "Ann Lee".
     */
    private fun updateUserHeader(state: MainViewModel.Event.UserRefreshed) {
        userModel = state.userModel
        val name = userModel.name
        binding.userName.text = "$name ${userModel.surname}"
    }

    private fun showExitDialog() {
        // The click is reported before the dialog appears, so it is counted even if the user then
        // cancels.
        reportEvent("Click_to_exit")
        Log.i(
            ProfileActivity.javaClass.simpleName,
            "exitProfile(): "
        )
        val message = resources.getString(ResourceIdsFifth.exitConfirmation)
        val dialog =
            AlertDialogFragment.newInstance(
                message,
                object : AlertDialogFragment.ConfirmDialogListener {
                    override fun onConfirmed(confirmed: Boolean) {
                        // Only a true confirmation logs out, and false leaves every stored value
                        // unchanged.
                        if (confirmed) {
                            val prefs: SharedPreferences =
                                PreferenceManager.getDefaultSharedPreferences(
                                    requireActivity().applicationContext
                                )
                            Log.i(
                                ProfileActivity.javaClass.simpleName,
                                "wasLotteryShown reset to false"
                            )
                            // commit() writes synchronously, so these values are stored before the
                            // activity restart below.
                            prefs.edit().putBoolean("is_signed", false).commit()
                            prefs.edit().putBoolean("is_local_user", false)
                                .commit()
                            prefs.edit().putBoolean("is_local_banner_clicked", false)
                                .commit()
                            prefs.edit().putString("extra_tractor_number", null).commit()
                            prefs.edit().putString("extra_tractor_number", null).commit()
                            // The driver id is overwritten with the string "0" instead of being
                            // removed.
                            prefs.edit().putString("driver_id", "0")
                                .commit()

                            // After the theme is set to "auto", the night mode follows the current
                            // system configuration. An undefined night mode matches neither branch
                            // and leaves the default mode unchanged.
                            Application.singleton.setThemeMode("auto")
                            when (requireActivity().applicationContext.resources.configuration.uiMode and
                                    Configuration.UI_MODE_NIGHT_MASK) {
                                Configuration.UI_MODE_NIGHT_YES ->  AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                                Configuration.UI_MODE_NIGHT_NO ->  AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                            }
                            reportEvent("exit")
                            // The session is reset before the new MainActivity starts.
                            viewModel.resetSession()
                            startActivity(Intent(
                                requireActivity(), MainActivity::class.java
                            ).apply {
                                // CLEAR_TASK together with NEW_TASK finishes every activity in the
                                // current task, so Back cannot return to the profile screen.
                                addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                                putExtra("extra_from_intro", true)
                            }
                            )
                        }
                    }
                }
            )
        // The dialog is attached to the parent fragment manager and tagged with the dialog class
        // name.
        dialog.show(parentFragmentManager, AlertDialogFragment::class.java.simpleName)
    }

    private fun navigateTo(section: Section) {
        val action = when (section) {
            Section.PERSONAL_INFO -> ProfileFragmentDirections.toPersonalInfo()
            Section.FAVORITES -> ProfileFragmentDirections.toFavorites()
            Section.CAR_INFO -> ProfileFragmentDirections.toCarInfo()
            Section.MODE_SETTINGS -> ProfileFragmentDirections.toModeSettings()
            Section.ORDERS_HISTORY -> ProfileFragmentDirections.toOrdersHistory()
            Section.REVIEWS -> ProfileFragmentDirections.toReviews()
        }

        // The action comes from the generated directions, so each target has to exist in the
        // navigation graph.
        findNavController().navigate(action)
    }

    fun onLog(result: Any?) {
        // A null result is logged as the text "null".
        Log.e("ProfileFragment", result.toString())
    }

    override fun onError(error: Throwable?) {
        // A null error is logged as the text "null".
        Log.e("ProfileFragment", error.toString())
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, with an empty string argument, so the header refreshes
        // when the user comes back from a sub-screen. The result arrives through the userLiveData
        // observer.
        viewModel.fetchUser("")
    }

    fun showMessageDialog(message: String) {
        // Shows the given text in a MessageDialogFragment on the parent fragment manager, using
        // the toString of a separately created instance as its tag.
        MessageDialogFragment.newInstance(message).show(parentFragmentManager,
            MessageDialogFragment().toString()
        )
    }

    fun onDismiss() {
    }

}
