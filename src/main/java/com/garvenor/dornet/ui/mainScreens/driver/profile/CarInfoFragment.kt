/*
 * Shows the driver's tractor and trailer plates and keeps the last pair shown in two fields, which
 * the edit and move buttons pass on. The plates come from the default preferences for a local
 * user, or else from the activity's MainViewModel after fetchUser. The plate editor's answer
 * replaces them later. Every source goes through showPlates, so the fields and the text always
 * change together.
 */
package com.garvenor.dornet.ui.mainScreens.driver.profile

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garvenor.dornet.R
import com.garvenor.dornet.ui.viewmodels.MainViewModel

/**
 * The profile's car: the driver's tractor and trailer plates (a local driver's from the preferences). Edit opens
 * the plate editor, which answers with result code 4 and the saved plates; move opens the STS step with them.
 */
class CarInfoFragment : CarInfoBaseFragment() {

    /**
     * Scoped to the activity, so this fragment shares the MainViewModel instance that the other
     * screens of the activity use.
     */
    private val viewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Both plates stay null until showPlates first runs, and a button pressed before then sends
     * nulls.
     */
    private var tractorNum: String? = null
    private var trailerNum: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_car_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        if (prefs.getBoolean("is_local_user", false)) {
            showPlates(prefs.getString("extra_tractor_number", null), prefs.getString("extra_trailer_number", null))
        } else {
            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Events of
            // any type other than UserLoaded are ignored.
            viewModel.userLoadedLiveData.observe(viewLifecycleOwner) { event ->
                (event as? MainViewModel.Event.UserLoaded)?.let { showPlates(it.userModel.tractorNumber, it.userModel.trailerNumber) }
            }
            viewModel.fetchUser("car_info")
        }
        view.findViewById<View>(R.id.carInfoEdit).setOnClickListener {
            // A null tractor plate is sent as "", but a null trailer plate is sent as null.
            startActivityForResult(
                Intent(requireContext(), AutoActivity::class.java)
                    .putExtra("extra-tractor-number", tractorNum ?: "")
                    .putExtra("extra-trailer-number", trailerNum)
                    .putExtra("type", "profile"), EDIT_PLATES
            )
        }
        view.findViewById<View>(R.id.carInfoMove).setOnClickListener {
            findNavController().navigate(R.id.moveVehicleStsFragment, bundleOf("tractor_num" to tractorNum, "trailer_num" to trailerNum))
        }
    }

    @Deprecated("The plate editor answers through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 4: the request code is EDIT_PLATES and the result code is the
        // editor's success. Any other answer leaves the plates unchanged.
        if (requestCode == EDIT_PLATES && resultCode == 4 && data != null) {
            showPlates(data.getStringExtra("tractor_num"), data.getStringExtra("trailer_num"))
        }
    }

    private fun showPlates(tractor: String?, trailer: String?) {
        tractorNum = tractor
        trailerNum = trailer
        // The fields are set before this check, so without a view the buttons still get the new
        // plates. A null plate is shown as "".
        val root = view ?: return
        root.findViewById<TextView>(R.id.carInfoTractor).text = getString(R.string.car_info_tractor, tractor ?: "")
        root.findViewById<TextView>(R.id.carInfoTrailer).text = getString(R.string.car_info_trailer, trailer ?: "")
    }

    companion object {
        private const val EDIT_PLATES = 4
    }
}
