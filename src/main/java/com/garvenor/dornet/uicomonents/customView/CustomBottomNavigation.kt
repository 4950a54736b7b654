/*
 * Hosts four tabs and turns taps into navigation. In the default mode, selecting a tab
 * un-highlights the previous one, highlights the new one and navigates through the attached
 * NavController. In local mode it instead starts MainScreenActivity with the destination id and
 * archived flag as extras, leaving highlight and currentDestination unchanged. currentDestination
 * is the shared state deciding which tab is lit and whether a tap acts at all. Navigation is
 * skipped silently while no controller is set, though highlighting still changes, and deep links
 * to profile sub-screens are posted to the main looper.
 */
package com.garvenor.dornet.uicomonents.customView

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.navigation.NavController
import app.deeplink.DeepLinkTarget
import app.resources.NavActions
import app.resources.ResourceIds
import app.ui.binding.BottomNavigationBinding
import app.util.setGone
import app.util.setVisible
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity

class CustomBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setNavController is called; every navigate call is skipped while it is null.
     */
    private var navController: NavController? = null
    /**
     * Chooses between navigating inside the current activity and launching MainScreenActivity.
     */
    private var isLocalNavBar: Boolean = false
    /**
     * Read only when building the local-mode intent.
     */
    private var isArchived = false

    companion object {
        /**
         * labelRes is passed to navigate as a destination id only for main and bonus; chat and
         * profile go through global actions.
         */
        enum class Destination(val labelRes: Int) {
            MAIN_SCREEN(ResourceIds.mainScreenId),
            PROFILE_SCREEN(ResourceIds.profileScreenId),
            BONUS_SCREEN(ResourceIds.bonusScreenId),
            CHAT_SCREEN(ResourceIds.chatScreenId)
        }
    }

    private var _binding: BottomNavigationBinding? = null
    private val binding get() = _binding!!

    /**
     * Null until the first non-local selection; only selectDestination changes it.
     */
    var currentDestination: Destination? = null
        private set

    init {
        _binding = BottomNavigationBinding
            .inflate(LayoutInflater.from(context), this, true)

        binding.run {
            destinationHome.setOnClickListener { selectDestination(Destination.MAIN_SCREEN) }
            destinationProfile.setOnClickListener { selectDestination(Destination.PROFILE_SCREEN) }
            destinationBonus.setOnClickListener { selectDestination(Destination.BONUS_SCREEN) }
            destinationChat.setOnClickListener { selectDestination(Destination.CHAT_SCREEN) }
        }
    }

    private fun activateCurrentDestination() {
        // Does nothing while currentDestination is null.
        getDestination(currentDestination)?.activate()
    }

    private fun deactivateDestination(destination: BottomNavigationDestination) {
        destination.deactivate()
    }

    fun forceShowIndicator(destination: Destination) {
        getDestination(destination)!!.setGone()
    }

    fun showIndicator(destination: Destination) {
        // getDestination returns null only for a null argument, so the !! cannot throw for a
        // non-null Destination.
        getDestination(destination)!!.showIndicator()
    }

    fun selectDestination(destination: Destination) {
        // desId is used only in local mode; the in-activity branch navigates by action or
        // labelRes.
        val desId = when (destination) {
            Destination.MAIN_SCREEN -> ResourceIds.mainDestinationId
            Destination.PROFILE_SCREEN -> ResourceIds.profileDestinationId
            Destination.BONUS_SCREEN -> ResourceIds.bonusDestinationId
            Destination.CHAT_SCREEN -> ResourceIds.chatDestinationId
        }

        if (isLocalNavBar) {
            // Outside the main screen, reopen MainScreenActivity at the chosen destination
            context.startActivity(Intent(context, MainScreenActivity::class.java).apply {
                putExtra("extra_destination", desId)
                putExtra("extra_is_archived", isArchived)
                // CLEAR_TOP removes activities above an existing MainScreenActivity in the task,
                // and NO_ANIMATION suppresses the transition.
                flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            })
        } else {
            // Repeat taps are ignored: with PROFILE_SCREEN current, tapping it again neither
            // re-highlights nor navigates.
            if (destination != currentDestination) {
                // The old tab must be deactivated before currentDestination is overwritten, since
                // its value is lost afterwards.
                when (currentDestination) {
                    Destination.MAIN_SCREEN -> deactivateDestination(binding.destinationHome)
                    Destination.PROFILE_SCREEN -> deactivateDestination(binding.destinationProfile)
                    Destination.BONUS_SCREEN -> deactivateDestination(binding.destinationBonus)
                    Destination.CHAT_SCREEN -> deactivateDestination(binding.destinationChat)
                    null -> {}
                }

                currentDestination = destination
                activateCurrentDestination()

                if (destination == Destination.CHAT_SCREEN) {
                    navController?.navigate(NavActions.actionGlobalChatFragment())
                } else if (destination == Destination.PROFILE_SCREEN) {
                    navController?.navigate(NavActions.actionGlobalProfileFragment())
                } else {
                    navController?.navigate(destination.labelRes)
                }
            }
        }
    }

    fun handleDeepLink(deepLink: DeepLinkTarget) {
        // Only the four profile sub-options map to actions; any other target gives null and
        // nothing happens. The highlighted tab is not changed here.
        val action = when (deepLink) {
            is DeepLinkTarget.ProfileHistoryOption -> NavActions.actionToProfileHistory()
            is DeepLinkTarget.ProfileFavoritesOption -> NavActions.actionToProfileFavorites()
            is DeepLinkTarget.ProfileCarOption -> NavActions.actionToProfileCar()
            is DeepLinkTarget.ProfileReviewsOption -> NavActions.actionToProfileReviews()
            else -> null
        }

        action?.let {
            // Navigate on the next pass of the main looper
            Handler(Looper.getMainLooper()).post {
                navController?.navigate(it)
            }
        }
    }


    fun hideIndicator(destination: Destination) {
        getDestination(destination)!!.hideIndicator()
    }

    fun forceHideIndicator(destination: Destination) {
        getDestination(destination)!!.setVisible()
    }

    /**
     * Takes effect on the next local-mode intent.
     */
    fun setIsArchived(isArchived: Boolean) {
        this.isArchived = isArchived
    }

    fun setIsLocalNavBar(isLocal: Boolean) {
        isLocalNavBar = isLocal
    }

    fun setNavController(navController: NavController) {
        this.navController = navController
    }

    /**
     * Shared mapping from enum value to tab view, used for highlighting and indicators.
     */
    private fun getDestination(destination: Destination?) = when (destination) {
        Destination.MAIN_SCREEN -> binding.destinationHome
        Destination.PROFILE_SCREEN -> binding.destinationProfile
        Destination.BONUS_SCREEN -> binding.destinationBonus
        Destination.CHAT_SCREEN -> binding.destinationChat
        null -> null
    }
}
