/*
 * Hosts the chat screen: once the host activity's ClientViewModel reports a loaded profile, it
 * builds a Jivo ContactInfo from that user and puts a JivoChatFragment into the fragment_container
 * of the inflated toolbar frame. The data path runs from the activity-scoped profile LiveData,
 * through openChat, to the Jivo SDK and then the child fragment manager.
 */
package com.garvenor.dornet.ui.mainScreens.client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import com.jivosite.sdk.Jivo
import com.jivosite.sdk.support.builders.ContactInfo
import com.jivosite.sdk.ui.chat.JivoChatFragment
import com.garvenor.dornet.ui.viewmodels.ClientViewModel
import com.garvenor.dornet.ui.viewmodels.ClientViewModel.Companion.ProfileLoaded
import app.ui.binding.ToolbarFrameBinding
import resources.R

class ClientChatFragment : Fragment() {

    private var _binding: ToolbarFrameBinding? = null
    /**
     * Non-null view of _binding, which onCreateView assigns; reading it before that throws.
     */
    private val binding get() = _binding!!

    // Scoped to the host activity so the profile state is shared with it.
    private val chatViewModel: ClientViewModel by viewModels(ownerProducer = { getActivityOwner() })

    private fun getActivityOwner(): ViewModelStoreOwner {
        return requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ToolbarFrameBinding.inflate(inflater, container!!, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so every profile value delivered while the view exists
        // sets the contact info again and replaces the chat fragment again.
        chatViewModel.profile.observe(viewLifecycleOwner) { loader ->
            openChat(loader as ProfileLoaded)
        }
    }

    private fun openChat(loaded: ProfileLoaded) {
        val user = loaded.user

        // A missing user or field becomes an empty string, but the id stays null when the user or
        // its id is absent.
        val name = user?.name.orEmpty()
        val phone = user?.phone.orEmpty()
        val email = ""
        val id = user?.id?.toString()

        val contactInfo = ContactInfo(
            name,
            email,
            phone,
            id,
        )

        // The contact info is passed to Jivo before the chat fragment is added.
        Jivo.setContactInfo(contactInfo)

        // An exception from the transaction is printed and not rethrown.
        try {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, JivoChatFragment())
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private companion object
}
