/*
 * Hosts a client screen that forces light mode, inflates its layout and asks its ClientPresenter
 * for profile info on creation. It asks again whenever a local "MY_APP_UPDATED" broadcast arrives.
 * On every resume it reads the stored "full_access" value into restricted and requests company
 * info.
 */
package com.garvenor.dornet.ui.client

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.listeners.BaseActivity
import app.listeners.ResultCallback
import app.ui.binding.MainScreenBinding
import io.paperdb.Paper

class ClientActivity : BaseActivity(), ResultCallback {
    companion object {
        private var tag = ClientActivity::class.java.simpleName
    }
    
    private lateinit var binding: MainScreenBinding
    private var restricted = false
    private var items = ArrayList<Any>()

    /**
     * Registered in onCreate and unregistered in onDestroy, so profile refreshes arrive only while
     * the activity exists.
     */
    private val appUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "MY_APP_UPDATED") {
                getPresenter<ClientPresenter>().getProfileInfo()
            }
        }
    }

    private fun bindRootView() {
        binding = MainScreenBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
    }

    private fun checkFullAccess() {
        // An absent key falls back to the default, which is not "1", so it marks the screen
        // restricted just as any other value does.
        if (Paper.book().read("full_access", "") != "1") {
            restricted = true
        }
        getPresenter<ClientPresenter>().getCompanyInfo()
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // 1 is MODE_NIGHT_NO, so this activity's delegate matches the global setting; both are set
        // before super.onCreate so the first inflation is already light.
        delegate.localNightMode = 1
        super.onCreate(savedInstanceState)
        bindRootView()
        LocalBroadcastManager.getInstance(this).registerReceiver(appUpdateReceiver, IntentFilter("MY_APP_UPDATED"))
        getPresenter<ClientPresenter>().getProfileInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appUpdateReceiver)
    }

    override fun onResume() {
        super.onResume()
        checkFullAccess()
    }
}
