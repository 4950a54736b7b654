/*
 * Supplies a fragment's arguments Bundle, failing at once when none were set.
 */
package com.garvenor.dornet.ui.mainScreens.driver.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment

private class ArgumentsProvider(
    val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        // Arguments are read on each call; when they are null, the exception message names the
        // fragment.
        return fragment.getArguments() ?: throw IllegalStateException(
            "Fragment ${fragment} has null arguments"
        )
    }
}
