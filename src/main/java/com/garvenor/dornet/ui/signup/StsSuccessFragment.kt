/*
 * Final screen of the photo flow. Its single button reports a success event and returns to
 * MainScreenActivity, and the listener is attached directly on the fresh binding in onCreateView.
 */
package com.garvenor.dornet.ui.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import app.ui.binding.ButtonToolbarBinding
import app.util.reportEvent

class StsSuccessFragment : Fragment() {

    private var _binding: ButtonToolbarBinding? = null
    private val binding: ButtonToolbarBinding get() = _binding!!

    private fun onDoneClick(v: View) {
        // CLEAR_TOP removes the signup screens above an existing MainScreenActivity, and finish
        // removes this activity too, so back cannot return here.
        val intent = Intent(requireActivity(), MainScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        reportEvent("successful_photo_STS")
        startActivity(intent)
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ButtonToolbarBinding.inflate(inflater, container, false)
        binding.button.setOnClickListener { v -> onDoneClick(v) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
