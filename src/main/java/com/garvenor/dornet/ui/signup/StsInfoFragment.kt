/*
 * Screen shown before the camera step, with take and retake photo buttons, a refuse button that
 * returns to the main screen, and an info panel. onViewCreated attaches each tap to a handler.
 * Both photo handlers report the same event and call navigateToCamera, which tries a directions
 * action first and falls back to a global action if that throws. showInfoLayout shows frameThree
 * and makes frameTwo the tap target that hides it again.
 */
package com.garvenor.dornet.ui.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.nav.args.StsInfoDirections
import app.nav.args.StsInfoFragmentArgs
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import app.ui.binding.FrameRootBinding
import app.resources.NavActions
import app.util.reportEvent
import app.util.setGone
import app.util.setVisible

class StsInfoFragment : Fragment() {

    private var _binding: FrameRootBinding? = null
    private val binding: FrameRootBinding get() = _binding!!
    private val viewModel: StsInfoFragmentArgs by navArgs()

    private fun onTakePhotoClick(v: View) {
        reportEvent("take_photo_STS")
        navigateToCamera()
    }

    private fun onShowInfoClick(v: View) {
        showInfoLayout()
    }

    private fun onRefuseClick(v: View) {
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainScreenActivity in
        // the task; finishing this activity keeps the back button from returning here.
        val intent = Intent(requireActivity(), MainScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        reportEvent("refusal_photo_STS")
        startActivity(intent)
        requireActivity().finish()
    }

    private fun onInfoButtonClick(v: View) {
        showInfoLayout()
    }

    private fun onInfoLayoutClick(view: View) {
        // Only hides the panel; the frameTwo listener stays attached, so further taps simply hide
        // it again.
        binding.frameThree.setGone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrameRootBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonOne.setOnClickListener { v -> onTakePhotoClick(v) }
        binding.buttonTwo.setOnClickListener { v -> onRetakePhotoClick(v) }
        // Both frameOne and iconTwo open the same info panel.
        binding.frameOne.setOnClickListener { v -> onShowInfoClick(v) }
        binding.buttonThree.setOnClickListener { v -> onRefuseClick(v) }
        binding.iconTwo.setOnClickListener { v -> onInfoButtonClick(v) }
    }

    private fun onRetakePhotoClick(v: View) {
        reportEvent("take_photo_STS")
        navigateToCamera()
    }

    fun navigateToCamera() {
        try {
            // navigate throws when the action cannot be reached from the current destination; the
            // fallback global action can still throw on its own.
            findNavController().navigate(StsInfoDirections.toStsInfo())
        } catch (e: Exception) {
            // Запасной маршрут через глобальное действие
            findNavController().navigate(NavActions.actionGlobalCameraFragment3())
        }
    }

    fun showInfoLayout() {
        binding.frameThree.setVisible()
        // The close listener is attached only once the panel is shown; calling this again just
        // replaces the listener.
        binding.frameTwo.setOnClickListener { v -> onInfoLayoutClick(v) }
    }
}
