/*
 * Shows a choice between a client and a driver path before sign-in. Each button sends the user to
 * the sign-in screen with a user type argument. A driver may instead go to a local user screen,
 * depending on an intent extra and a stored "is_first_login" flag. Once onDestroy has run, that
 * flag is stored as false, so later driver taps go straight to sign-in.
 */
package com.garvenor.dornet.ui.signin

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garvenor.dornet.ui.viewmodels.SplashViewModel
import app.ui.binding.FragmentSignInChoiceBinding

class SignInChoiceFragment: SignInChoiceBaseFragment() {

    private var _binding: FragmentSignInChoiceBinding? = null
    private val binding get() = _binding!!

    private val viewModel by viewModels<SplashViewModel>()

    companion object {
        private fun onClientClick(fragment: SignInChoiceFragment, view: View) {
            fragment.navigateToSignIn("client")
        }

        private fun onDriverClick(fragment: SignInChoiceFragment, preferences: SharedPreferences, view: View) {
            // A missing extra gives null, which counts as not "LOCAL".
            val originPoint = fragment.requireActivity().intent.getStringExtra("extra_origin_point")
            // First-time drivers not coming from the local flow go to the local user screen
            if (originPoint != "LOCAL" && preferences.getBoolean("is_first_login", true)) {
                fragment.navigateToLocalUser()
                return
            }
            fragment.navigateToSignIn("driver")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignInChoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing the flag here means it stays true for the whole first visit, however often the
        // driver button is tapped. apply writes it asynchronously.
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        val editor = preferences!!.edit()
        editor.putBoolean("is_first_login", false)
        editor.apply()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The driver click lambda captures this preferences instance, so it reads the flag at tap
        // time.
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)

        binding.clientButton.setOnClickListener { view ->
            onClientClick(this, view)
        }

        binding.driverButton.setOnClickListener { view ->
            onDriverClick(this, preferences, view)
        }
    }

    fun navigateToLocalUser() {
        val action = SignInChoiceFragmentDirections.actionToGenericDestination()
        findNavController().navigate(action)
    }

    fun navigateToSignIn(userType: String) {
        // The user type is passed as a navigation argument for the sign-in fragment to read.
        val action = SignInChoiceFragmentDirections.actionToSignInFragment()
        action.setUserType(userType)
        findNavController().navigate(action)
    }
}
