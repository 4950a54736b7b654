/*
 * Screen fragment whose navigation arguments are exposed as OnboardingArgs.
 */
package com.garvenor.dornet.ui.mainScreens.driver.onboarding

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import args.OnboardingArgs

class OnboardingFragment : Fragment() {
    /**
     * navArgs reads the arguments Bundle lazily on first access, not at construction.
     */
    private val viewModel by navArgs<OnboardingArgs>()
    companion object {

    }
}
