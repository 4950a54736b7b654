package permissions

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garvenor.dornet.R

/** Asks the client for the permissions the app works with (location for the map, notifications for pushes). */
class PermissionsDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.permissions_dialog_message)
            .setPositiveButton(R.string.permissions_dialog_allow) { _, _ ->
                requireActivity().requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS), 0
                )
            }
            .setNegativeButton(R.string.permissions_dialog_later, null)
            .create()
}
