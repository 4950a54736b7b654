/*
 * Shows a button panel for moving the vehicle given by the tractorNum and trailerNum navigation
 * arguments. Photo buttons navigate to the camera screen. When the photo comes back as a fragment
 * result, a progress layout appears and the shared CarViewModel submits the numbers with the
 * photo. Its result and error streams then open a message dialog or an alert.
 */
package com.garvenor.dornet.ui.mainScreens.driver.profile.moveVehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ButtonPanelBinding
import app.util.reportEvent
import app.util.setGone
import app.util.setVisible
import com.garvenor.dornet.ui.main.MessageDialogFragment
import com.garvenor.dornet.ui.viewmodels.CarViewModel
import nav.MoveVehicleStsFragmentArgs
import nav.MoveVehicleStsDirections

class MoveVehicleStsFragment : Fragment() {

    // Shared with the activity so other screens see the same vehicle state
    private val viewModel: CarViewModel by viewModels(ownerProducer = {
        requireActivity()
    })


    /**
     * tractorNum and trailerNum feed both the title text and the submission; a null number is
     * submitted as an empty string.
     */
    private val navArgs: MoveVehicleStsFragmentArgs by navArgs()


    private var _binding: ButtonPanelBinding? = null
    /**
     * Only valid between onCreateView and the view's destruction; reading it while _binding is
     * null throws.
     */
    private val binding get() = _binding!!



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Photo taken on the camera screen comes back as a Base64 string
        setFragmentResultListener("extra_photo_base64") { key, bundle ->
            binding.progressLayout.setVisible()
            // The progress layout is made visible before the submit call, and the photo string
            // defaults to empty when the bundle lacks that key.
            viewModel.submitVehicle(navArgs.tractorNum ?: "", navArgs.trailerNum ?: "", bundle.getString("extra_photo_base64", ""))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ButtonPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.primaryButton.setOnClickListener {
            reportEvent("take_photo_STS")
            // The primary and secondary buttons log the same event and open the same destination.
            findNavController().navigate(MoveVehicleStsDirections.getAction())
        }
        binding.secondaryButton.setOnClickListener {
            reportEvent("take_photo_STS")
            findNavController().navigate(MoveVehicleStsDirections.getAction())
        }
        binding.tertiaryButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.primaryFrame.setOnClickListener {
            setupInfoLayout()
        }
        binding.trailingIcon.setOnClickListener {
            setupInfoLayout()
        }

        // With tractor "A1" and trailer "B2" the title reads "A1 B2"; with no trailer it ends in a
        // space.
        binding.titleText.text = "${navArgs.tractorNum} ${navArgs.trailerNum ?: ""}"

        // Tied to viewLifecycleOwner, so these observers stop once the view is destroyed.
        viewModel.result.observe(viewLifecycleOwner) { handleSuccessEvent(it as CarViewModel.CarEvent.Pending) }
        viewModel.onError.observe(viewLifecycleOwner) { handleErrorEvent(it as CarViewModel.CarEvent.Done) }
    }

    private fun handleSuccessEvent(event: CarViewModel.CarEvent.Pending) {
        MessageDialogFragment().show(childFragmentManager, null)
    }

    private fun handleErrorEvent(event: CarViewModel.CarEvent.Done) {
        val dialog = AlertDialog.Builder(requireActivity()).create()
        dialog.setMessage(event.toString())
        dialog.show()
    }

    /**
     * Each call shows the info layout and sets the secondary frame's listener, which hides it
     * again.
     */
    fun setupInfoLayout() {
        binding.infoLayout.setVisible()
        binding.secondaryFrame.setOnClickListener {
            binding.infoLayout.setGone()
        }
    }

    companion object
}
