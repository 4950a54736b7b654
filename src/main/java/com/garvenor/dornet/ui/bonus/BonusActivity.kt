/*
 * Shows a bonus list screen with a toolbar and a menu, and reloads the banner message on each
 * resume while refreshing is enabled. The change-profile menu item opens SignUpActivity in
 * profile-change mode. When a screen returns RESULT_OK with a BonusType under "bonus", this screen
 * opens ActiveBonusActivity in activation mode for that bonus. All other results go to the base
 * class.
 */
package com.garvenor.dornet.ui.bonus

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.banner.BannerPresenter
import app.listeners.BaseActivity
import app.listeners.ResultCallback
import app.resources.R
import app.ui.binding.ListScreenBinding6
import com.garvenor.dornet.data.api.model.BonusType
import com.garvenor.dornet.ui.auth.signup.SignUpActivity
import com.garvenor.dornet.ui.bonus.activebonus.ActiveBonusActivity

class BonusActivity : BaseActivity(), ResultCallback {
    private lateinit var vb: ListScreenBinding6

    companion object {
        private var TAG = BonusActivity::class.java.toString()
    }

    /**
     * Starts true. While it is true, every onResume asks the banner presenter to load its message
     * again.
     */
    private var shouldRefresh: Boolean = true

    private fun setupToolbar() {
        val toolbar = vb.toolbar
        // Hands the bound toolbar to the one-argument setupToolbar overload, a different method
        // from this one.
        setupToolbar(toolbar)
    }

    override fun getRootView(): View {
        return vb.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ListScreenBinding6.inflate(layoutInflater)
        setContentView(vb.root)
        setupToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.bonus_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_change_profile) {
            val intent = Intent(this, SignUpActivity::class.java)
            // Marks the sign-up screen as opened for a profile change. It is started with
            // startActivity, so no result comes back from it.
            intent.putExtra("extra-type", "extra-type-change-profile")
            startActivity(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // The driver's bonus message, loaded again each time the screen comes back.
        if (shouldRefresh) getPresenter<BannerPresenter>().loadMessage()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only non-OK results reach super. A RESULT_OK with null data is silently ignored.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Precondition: an OK result must carry a BonusType under "bonus", because the
                // non-null cast throws on a missing or different extra.
                val bonusType = data.getSerializableExtra("bonus") as BonusType
                Log.i("checkResult", bonusType.toString())

                val intent = Intent(this, ActiveBonusActivity::class.java)
                // With "extra-activate" set to true, ActiveBonusActivity sends this BonusType to
                // its presenter for activation instead of reading "extra-unused-bonus".
                intent.putExtra("extra-activate", true)
                intent.putExtra("extra-bonus", bonusType)
                startActivity(intent)
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
