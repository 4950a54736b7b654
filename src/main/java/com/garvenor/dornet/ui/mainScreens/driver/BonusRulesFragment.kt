/*
 * Shows a static screen from CardOptionsBinding whose action button leaves it through the
 * activity's back handling.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.CardOptionsBinding

class BonusRulesFragment : Fragment() {
    /**
     * Assigned in onCreateView and read with !! afterwards, so it is only usable once the view has
     * been created.
     */
    private var binding: CardOptionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardOptionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.buttonAction.setOnClickListener(::navigateBack)
    }

    private fun navigateBack(view: View) {
        requireActivity().onBackPressed()
    }
}
