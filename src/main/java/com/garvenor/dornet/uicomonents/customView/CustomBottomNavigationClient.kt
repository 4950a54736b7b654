/*
 * A custom LinearLayout that inflates a bar of five destination views, turns taps on them into
 * Screen values and passes those to a NavController. navigateTo handles both taps and outside
 * calls. It ignores a repeat of currentDestination, updates the newly chosen destination view and
 * then the previous one, records the new screen, and navigates. CHAT_SCREEN navigates with a
 * generated action and every other screen with its resource id. handleDeepLink sends deep-link
 * targets to order and document actions without going through navigateTo. Every navigate call uses
 * a null-safe call, so nothing navigates until setNavController has been called, although the bar
 * state still changes.
 */
package com.garvenor.dornet.uicomonents.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.navigation.NavController
import app.deeplink.DeepLinkTarget
import app.resources.OrderActions
import app.resources.ResourceIds
import app.ui.binding.BottomNavigationWideBinding
import app.util.setGone

class CustomBottomNavigationClient @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr:Int = 0
) :LinearLayout(context, attrs, defStyleAttr){


    companion object {
        /**
         * Each constant holds the destination id that navigateTo passes to navigate, except
         * CHAT_SCREEN, whose id is never read because it navigates with its own action.
         */
        enum class Screen(val labelRes: Int) {
            MAIN_SCREEN(ResourceIds.homeDestination),
            CARS_SCREEN(ResourceIds.carsDestination),
            DOCS_SCREEN(ResourceIds.docsDestination),
            ACCESS_SCREEN(ResourceIds.accessDestination),
            CHAT_SCREEN(ResourceIds.chatDestination)
        }
    }
    private lateinit var binding: BottomNavigationWideBinding
    /**
     * Stays null until the first accepted navigateTo call and only changes there, so it always
     * holds the last screen that navigateTo accepted.
     */
    var currentDestination: Screen? = null
        private set



    /**
     * Null until setNavController is called; each navigate call goes through ?., so navigation is
     * silently skipped before then.
     */
    private var navController: NavController? = null





    /**
     * Inflation runs in the constructor so that the lateinit binding exists before any listener or
     * public method reads it.
     */
    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = BottomNavigationWideBinding
            .inflate(LayoutInflater.from(context), this, true)

        // Every tap goes through navigateTo, so tapping the destination that is already current
        // does nothing.
        binding.destinationHome.setOnClickListener {
            navigateTo(Screen.MAIN_SCREEN)
        }
        binding.destinationCars.setOnClickListener {
            navigateTo(Screen.CARS_SCREEN)
        }
        binding.destinationDocs.setOnClickListener {
            navigateTo(Screen.DOCS_SCREEN)
        }
        binding.destinationAccess.setOnClickListener {
            navigateTo(Screen.ACCESS_SCREEN)
        }
        binding.destinationChat.setOnClickListener {
            navigateTo(Screen.CHAT_SCREEN)
        }
    }


    private fun selectDestination(destination: BottomNavigationDestination) {
        destination.deactivate()
    }

    /**
     * Reads currentDestination while it still holds the previous screen, so navigateTo must call
     * this before reassigning it; on the first navigation it is null and no view changes.
     */
    private fun deselectCurrent() {
        when (currentDestination) {
            Screen.MAIN_SCREEN -> {
                binding.destinationHome.activate()
            }

            Screen.CARS_SCREEN -> {
                binding.destinationCars.activate()
            }

            Screen.DOCS_SCREEN -> {
                binding.destinationDocs.activate()
            }

            Screen.ACCESS_SCREEN -> {
                binding.destinationAccess.activate()
            }

            Screen.CHAT_SCREEN -> {
                binding.destinationChat.activate()
            }

            null -> {

            }
        }

    }


    // Maps a deep-link service type to the short category code used by the orders screen.
    private fun toShortCode(value: String): String {
        // Any value not listed passes through unchanged, so for example "towing" stays "towing".
        return when (value) {
            "repair" -> "r"
            "wash" -> "w"
            "parking" -> "p"
            "tire" -> "t"
            "shop" -> "s"
            "alignment" -> "v"
            "inspection" -> "t"
            "mail" -> "m"
            "store" -> "store"
            else -> value
        }
    }


    fun navigateTo(destination: Screen) {
        // Repeated requests for the same screen cause no view updates and no second navigation.
        if (destination != currentDestination) {
            when (destination) {
                Screen.MAIN_SCREEN -> selectDestination(binding.destinationHome)
                Screen.CARS_SCREEN -> selectDestination(binding.destinationCars)
                Screen.DOCS_SCREEN -> selectDestination(binding.destinationDocs)
                Screen.ACCESS_SCREEN -> selectDestination(binding.destinationAccess)
                Screen.CHAT_SCREEN -> selectDestination(binding.destinationChat)
            }
            // Called after the new destination's view is updated but before currentDestination
            // changes, so it acts on the old screen.
            deselectCurrent()
            currentDestination = destination

            if (destination == Screen.CHAT_SCREEN) {
                val action = OrderActions.actionGlobalClientChatFragment()
                navController?.navigate(action)
            } else {
                // For example, CARS_SCREEN navigates to ResourceIds.carsDestination.
                navController?.navigate(destination.labelRes)
            }
        }
    }

    /**
     * Calls setGone on the view that matches the given screen and changes neither
     * currentDestination nor navigation.
     */
    fun showDestination(destination: Screen) {
        when (destination) {
            Screen.MAIN_SCREEN -> {
                binding.destinationHome.setGone()
            }
            Screen.CARS_SCREEN -> {
                binding.destinationCars.setGone()
            }
            Screen.DOCS_SCREEN -> {
                binding.destinationDocs.setGone()
            }
            Screen.ACCESS_SCREEN -> {
                binding.destinationAccess.setGone()
            }
            Screen.CHAT_SCREEN -> {
                binding.destinationChat.setGone()
            }
        }
    }

    fun setNavController(navController: NavController) {
        this.navController = navController
    }


    /**
     * Navigates directly, so currentDestination and the bar views keep their state; any target
     * other than the three handled kinds is ignored.
     */
    fun handleDeepLink(deepLink: DeepLinkTarget) {
        when (deepLink) {
            is DeepLinkTarget.ClientOption -> {
                // For example, a ClientOption of type "wash" opens the orders screen with category
                // "w".
                val category = toShortCode(deepLink.type)
                val destination =
                    OrderActions.actionGlobalClientOrdersFragment(
                        category
                    )

                navController?.navigate(destination)
            }
            is DeepLinkTarget.OrderOption -> {
                val destination =
                    OrderActions.actionGlobalUnconfirmedOrderDetailsFragment(
                        deepLink.category
                    ).apply {
                        // The id is converted with toInt before it is stored on the action.
                        setOrderId(deepLink.id.toInt())
                    }
                navController?.navigate(destination)
            }
            is DeepLinkTarget.DocsOption -> {
                // Types 1 to 3 each have their own action; any other number, such as 0 or 7, opens
                // the default docs action.
                val destination = when(deepLink.type) {
                    1 -> {
                        OrderActions.actionGlobalDocsTypeOne()
                    }
                    2 -> {
                        OrderActions.actionGlobalDocsTypeTwo()
                    }
                    3 -> {
                        OrderActions.actionGlobalDocsTypeThree()
                    }
                    else -> {
                        OrderActions.actionGlobalDocsDefault()
                    }
                }

                navController?.navigate(destination)
             }
            else -> {}
        }
    }



}
