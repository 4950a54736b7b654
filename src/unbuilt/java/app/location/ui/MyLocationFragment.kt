package app.location.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.b_2
import app.listeners.BaseDialogFragment
import app.parkinglist.ListPresenter
import app.parkinglist.RoadDataCallback
import app.resources.ResourceIdsFifth
import app.ui.binding.RatingDetailBinding
import dialog.AlertDialogFragment
import permission.PermissionHelper
import za.r_2

/**Base fragment that handles the my-location button: checks location permissions and forwards the last known location.*/
abstract class MyLocationFragment : BaseDialogFragment<RoadDataCallback, ListPresenter, RatingDetailBinding>() {

    // Provides the last known device location
    abstract fun getLocationProvider(): LocationProvider
    abstract fun getLocationListener(): SignInLocalUserDirections?

    private fun bindContent(vb: RatingDetailBinding) {
        getMyLocationButton().setOnClickListener { view ->
            onMyLocationClicked(view)
        }
    }

    /**
     * The dialog appears only when both fine and coarse location are denied; either grant alone
     * goes straight to the location request.
     */
    private fun onMyLocationClicked(view: View) {
        // Check for ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION permissions.
        if (b_2.a(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && b_2.a(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // Show attention dialog for ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION permissions.
            showAttentionDialog(
                r_2.r(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            )
            // Without this return the location would be requested while no location permission is
            // held.
            return
        }

        // Use LocationProvider to request the last known location.
        getLocationProvider().requestLastLocation(requireContext()) { lastLocation ->
            handleLastLocation(lastLocation)
        }
    }

    /**
     * When getLocationListener returns null, the received location is silently dropped.
     */
    private fun handleLastLocation(lastLocation: LastLocation) {
        // Use SignInLocalUserDirections to send latitude and longitude values.
        getLocationListener()?.onLocation(lastLocation.latitude(), lastLocation.longitude())
    }

    // Function to show the attention dialog
    private fun showAttentionDialog(permissions: List<String>, permanentlyDenied: Boolean = false) {
        // Define the dialog message based on whether the permission is permanently denied
        val messageResId = if (!permanentlyDenied) {
            ResourceIdsFifth.attention_dialog_message
        } else {
            // Shown only when a caller passes permanentlyDenied as true; the click handler relies
            // on the default.
            ResourceIdsFifth.attention_dialog_force_enable_message
        }

        // Create the dialog and show it
        AlertDialogFragment.newInstance(
            message = getString(messageResId),
            listener = object: AlertDialogFragment.ConfirmDialogListener {
                override fun onConfirm(confirmed: Boolean) {
                    // Declining the dialog leaves permissions unrequested and does nothing else.
                    if (confirmed) {
                        PermissionHelper.requestPermissions(requireActivity(), permissions)
                    }
                }
            }
        ).show2(parentFragmentManager, "BaseMapFragment")
    }

    // The image view that acts as the my-location button
    open fun getMyLocationButton(): View {
        // Subclasses may override this to supply another button; the default needs the binding to
        // exist already.
        return requireBinding().imgMyLocation
    }

    /**general setups*/
    protected open fun setupBinding() {
        // Deferred to whenViewReady because getMyLocationButton reads the binding through
        // requireBinding.
        whenViewReady { vb ->
            bindContent(vb)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the view and its binding are set up before the
        // listener is attached.
        setupBinding()
    }

    companion object {

    }
}
