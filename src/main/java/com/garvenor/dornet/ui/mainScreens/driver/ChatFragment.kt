/*
 * Hosts the Jivo chat UI as a child fragment inside a toolbar frame and passes it the current
 * user's details. On view creation it asks the activity-scoped MainViewModel to fetch the user and
 * observes the loaded event. Each event sets the Jivo contact info and custom fields. Separately,
 * it places a JivoChatFragment into content_frame.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.jivosite.sdk.Jivo
import com.jivosite.sdk.model.pojo.CustomData
import com.jivosite.sdk.support.builders.ContactInfo
import com.jivosite.sdk.ui.chat.JivoChatFragment
import com.garvenor.dornet.R
import com.garvenor.dornet.ui.viewmodels.MainViewModel
import app.ui.binding.ToolbarFrameBinding


class ChatFragment : Fragment() {

    private var binding: ToolbarFrameBinding? = null
    private val viewModel: MainViewModel by viewModels({ requireActivity() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // container!! throws if the fragment is inflated without a parent container.
        binding = ToolbarFrameBinding.inflate(inflater, container!!, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result comes back through userLoadedLiveData below, not as a return value.
        viewModel.fetchUser("")

        viewModel.userLoadedLiveData.observe(viewLifecycleOwner) { event ->
            configureJivo(event as MainViewModel.Event.UserLoaded)
        }

        try {
            // This runs on every view creation. If the transaction throws, the exception is
            // printed and swallowed, and the screen is left without the chat.
            childFragmentManager.beginTransaction().replace(R.id.content_frame, JivoChatFragment())
                .commit()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun configureJivo(event: MainViewModel.Event.UserLoaded) {
        val user = event.userModel
        println("Chat user: $user")

        // A null name part becomes the text "null", so a missing fathername gives "Surname Name
        // null". Phone falls back to an empty string and driverId to null.
        val info = ContactInfo(
            "${user?.surname} ${user?.name} ${user?.fathername}",
            "",
            user?.phone ?: "",
            user?.driverId?.toString()
        )
        Jivo.setContactInfo(info)
        // Two custom fields carry the tractor and trailer plate numbers. Either value is null when
        // the user or the number is missing.
        Jivo.setCustomData(
            listOf(
                CustomData(
                    user?.tractorNumber,
                    "Гос. номер тягача", "", "Gos_nomer"
                ),
                CustomData(
                    user?.trailerNumber,
                    "Гос. номер прицепа", "", "Gos_nomer_pricepa"
                )
            )
        )
    }

    companion object
}
