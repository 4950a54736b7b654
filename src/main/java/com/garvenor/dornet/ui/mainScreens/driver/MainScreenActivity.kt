package com.garvenor.dornet.ui.mainScreens.driver

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.deeplink.DeepLinkHandler
import app.deeplink.DeepLinkHandler2
import app.deeplink.DeepLinkTarget
import app.deeplink.PendingLinkStore
import app.resources.ResourceIds
import app.ui.binding.MainNavBinding
import com.garvenor.dornet.R
import com.garvenor.dornet.notification.push.PushRegistrar
import com.garvenor.dornet.uicomonents.customView.CustomBottomNavigation.Companion.Destination
import deeplink.ActivityTracker
import javax.inject.Inject

/**
 * The driver's home shell: the driver navigation graph (home, bonus, profile, chat) under the bottom navigation.
 * Started after sign-in and sign-up and by the bottom navigation of other screens, with `extra_destination` (one of
 * the bottom navigation's destination ids) and `extra_is_archived`.
 */
class MainScreenActivity : HiltMainScreenActivity(), DeepLinkHandler {

    @Inject
    lateinit var pushRegistrar: PushRegistrar

    private lateinit var binding: MainNavBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainNavBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? NavHostFragment
            ?: NavHostFragment.create(R.xml.driver_navigation).also {
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, it)
                    .setPrimaryNavigationFragment(it).commitNow()
            }
        binding.navigation.setNavController(host.navController)
        binding.navigation.setIsArchived(intent.getBooleanExtra("extra_is_archived", false))
        destinationOf(intent.getIntExtra("extra_destination", 0))?.let { binding.navigation.selectDestination(it) }

        pushRegistrar.refreshNotificationState()
    }

    // As the client's home: the driver's links reach this screen while it is in front, and a link waiting from the
    // start opens when it shows.
    override fun onResume() {
        super.onResume()
        ActivityTracker.current = this
        PendingLinkStore.takePendingLink()?.let { DeepLinkHandler2.handleLink(it, isClient = true) }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (ActivityTracker.current == this) ActivityTracker.current = null
    }

    override fun handleDeepLink(deepLink: DeepLinkTarget) = binding.navigation.handleDeepLink(deepLink)

    private fun destinationOf(id: Int): Destination? = when (id) {
        ResourceIds.mainDestinationId -> Destination.MAIN_SCREEN
        ResourceIds.profileDestinationId -> Destination.PROFILE_SCREEN
        ResourceIds.bonusDestinationId -> Destination.BONUS_SCREEN
        ResourceIds.chatDestinationId -> Destination.CHAT_SCREEN
        else -> null
    }
}
