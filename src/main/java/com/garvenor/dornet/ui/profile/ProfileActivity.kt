/*
 * Profile menu screen: each panel opens a related activity, and taps on the content frame ask for
 * confirmation before leaving the profile. An optional serialized UserModel extra decides what the
 * history panel does. With no extra, or when independetDriver is not 1, the history panel opens
 * HistoryServiceActivity; otherwise it asks the BannerPresenter to load a message. As a
 * FilterState, the screen receives showMessage calls and displays the title in a
 * MessageDialogFragment. Confirming exit resets a lottery flag, stops the banner presenter and
 * returns to MainActivity.
 */
package com.garvenor.dornet.ui.profile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import app.banner.BannerPresenter
import app.banner.FilterState
import app.dialog.AlertDialogFragment
import app.listeners.BaseActivity
import app.resources.ResourceIdsFifth
import app.ui.binding.LinearRootBinding
import util.ApiEnvironment
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.ui.auth.signup.partners.detail.PartnerActivityDetail
import com.garvenor.dornet.ui.bonus.BonusActivity
import com.garvenor.dornet.ui.historyService.HistoryServiceActivity
import com.garvenor.dornet.ui.main.MainActivity
import com.garvenor.dornet.ui.main.MessageDialogFragment
import com.garvenor.dornet.ui.profile.edit.EditProfileActivity
import com.garvenor.dornet.ui.profile.favourites.MyFavouritesActivity
import com.garvenor.dornet.ui.profile.reviews.MyReviewsActivity
import com.garvenor.dornet.ui.profile.theme.ThemeConfiguratorActivity

class ProfileActivity : BaseActivity(), FilterState {

    private lateinit var binding: LinearRootBinding
    private lateinit var userModel: UserModel

    override fun getRootView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LinearRootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {

        val profileTitle = binding.toolbar
        setupToolbar(profileTitle)
        binding.subtitleText.text = getString(ResourceIdsFifth.profileSubtitle)
        // The footer is the version label followed by a fixed version string. " ТЕСТ" is appended
        // only when ApiEnvironment.url exactly equals the development API URL; any other value
        // adds nothing.
        binding.footerText.text = getString(ResourceIdsFifth.versionLabel) + "4.0.0.22(40022)" + if(ApiEnvironment.url == "https://dev-api.service.example"){ " ТЕСТ" } else { "" }

        // userModel is assigned only when this extra is present. The history panel reads it when
        // it is set; without it the panel opens the history screen.
        if (intent.getSerializableExtra("user_model") != null) {
            // The extra is read a second time here. The cast throws ClassCastException if the
            // extra is present but is not a UserModel.
            userModel = intent.getSerializableExtra("user_model") as UserModel
            Log.i("userModel_extra: ", userModel.toString())
        }


        // This tap does not navigate; it only opens the exit confirmation.
        binding.contentFrame.setOnClickListener {
            showExitDialog(it)
        }

        binding.panelFive.setOnClickListener {
            openEditProfile(it)
        }
        binding.panelFour.setOnClickListener {
            openPartnerDetail(it)
        }
        binding.panelSix.setOnClickListener {
            openMyReviews(it)
        }
        binding.panelTwo.setOnClickListener {
            openMyFavourites(it)
        }

        binding.panelSeven.setOnClickListener {
            openThemeConfigurator(it)
        }
        binding.panelThree.setOnClickListener {
            onHistoryClick(it)
        }
        binding.panelOne.setOnClickListener {
            openBonus(it)
        }


    }


    private fun showExitDialog(it: View?) {
        Log.i(Companion.javaClass.simpleName, "exitProfile(): ")

        // The listener is a nested class that keeps a reference to this activity, so the confirm
        // handler can reach its presenter and start MainActivity.
        val confirmDialog: AlertDialogFragment = AlertDialogFragment.newInstance(
            this.resources.getString(ResourceIdsFifth.exitConfirmMessage),
            ExitConfirmListener(this)
        )
        confirmDialog.show(supportFragmentManager, AlertDialogFragment::class.java.simpleName)
    }


    private fun openEditProfile(it: View?) {
        val intent = Intent(this, EditProfileActivity::class.java)
        startActivity(intent)
    }
    private fun openPartnerDetail(it: View?) {
        val intent = Intent(this, PartnerActivityDetail::class.java)
        startActivity(intent)
    }
    private fun openMyReviews(it: View?) {
        val intent = Intent(this, MyReviewsActivity::class.java)
        startActivity(intent)
    }
    private fun openMyFavourites(it: View?) {
        val intent = Intent(this, MyFavouritesActivity::class.java)
        startActivity(intent)
    }
    private fun openThemeConfigurator(it: View?) {
        val intent = Intent(this, ThemeConfiguratorActivity::class.java)
        startActivity(intent)
    }
    private fun onHistoryClick(it: View?) {
        // isInitialized must be checked first: the || short-circuits, so independetDriver is never
        // read on an unassigned userModel, which would throw. With independetDriver = 1 the
        // message is loaded; with 0, or with no extra, the history screen opens.
        if(!::userModel.isInitialized || userModel.independetDriver != 1){
            val intent = Intent(this, HistoryServiceActivity::class.java)
            startActivity(intent)
        }else{
            (presenter as BannerPresenter).loadMessage()
        }
    }

    private fun openBonus(it: View?) {
        val intent = Intent(this, BonusActivity::class.java)
        startActivity(intent)
    }


    /**
     * Handles the answer from the exit confirmation dialog.
     */
    private class ExitConfirmListener(val activity: ProfileActivity) :
        AlertDialogFragment.ConfirmDialogListener {
        override fun onConfirmed(confirmed: Boolean) {
            // A negative answer does nothing and leaves the user on the profile.
            if (confirmed) {

                val prefs = activity.getSharedPreferences("lottery_prefs", MODE_PRIVATE)
                // apply() saves the reset in the background, and the navigation below does not
                // wait for it.
                prefs.edit().putBoolean("wasLotteryShown", false).apply()
                Log.i(ProfileActivity.Companion.javaClass.simpleName, "wasLotteryShown reset to false")
                (activity.presenter as BannerPresenter).stop()
                val intent = Intent(activity, MainActivity::class.java)
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
                // this one included, are finished instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // MainActivity receives "extra_from_intro" set to true on this exit path.
                intent.putExtra("extra_from_intro", true)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Shows the given title in a MessageDialogFragment over this screen.
     */
    override fun showMessage(title: String) {
        val dialog = MessageDialogFragment.newInstance(title)
        dialog.show(supportFragmentManager, MessageDialogFragment().toString())
    }

    fun onEmptyAction() {

    }

    companion object
}
