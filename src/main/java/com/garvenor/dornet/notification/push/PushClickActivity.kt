/*
 * Reads the two extras named by the companion constants from the launching intent. The ack is sent
 * before navigation, and the activity finishes right after it starts the next screen.
 */
package com.garvenor.dornet.notification.push

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.garvenor.dornet.deeplinks.DeepLinkActivity
import com.garvenor.dornet.ui.splash.SplashActivity
import javax.inject.Inject

/**
 * Тап по системному push-уведомлению: отмечает доставку как OPENED, открывает
 * deep-link (или сплэш, если ссылки нет) и сразу закрывается.
 */
class PushClickActivity : BasePushClickActivity() {

    @Inject lateinit var registrar: PushRegistrar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or blank delivery id skips the ack, but navigation still happens.
        intent.getStringExtra(EXTRA_DELIVERY_ID)?.takeIf { it.isNotBlank() }?.let {
            registrar.sendDeliveryAck(it, PushReceiptStatus.OPENED)
        }
        val launch = intent.getStringExtra(EXTRA_LAUNCH_URL)
        // A null or blank launch URL falls back to the splash screen. Otherwise the URL is parsed
        // into the intent data.
        val next = if (launch.isNullOrBlank()) {
            Intent(this, SplashActivity::class.java)
        } else {
            Intent(this, DeepLinkActivity::class.java).setData(Uri.parse(launch))
        }
        // CLEAR_TOP closes any activities above an existing instance of the target in its task.
        next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(next)
        finish()
    }

    companion object {
        const val EXTRA_DELIVERY_ID = "extra_push_delivery_id"
        const val EXTRA_LAUNCH_URL = "extra_push_launch_url"
    }
}
