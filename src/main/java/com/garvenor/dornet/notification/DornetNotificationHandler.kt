/*
 * Handles a tap on a OneSignal notification by opening the splash screen as a fresh task, after
 * copying routing data from the notification's additional JSON into intent extras. A customer-user
 * payload carries an order id and an order type. Any other payload carries a type, an id unless
 * the type is openBonus, and an auth flag. The extra keys live in the companion object so the
 * receiving screen can read them back by the same names.
 */
package com.garvenor.dornet.notification

import android.content.Context
import android.content.Intent
import android.util.Log

import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.garvenor.dornet.ui.splash.SplashActivity

import org.json.JSONException
import org.json.JSONObject

class DornetNotificationHandler(mContext: Context) : OneSignal.OSNotificationOpenedHandler {
    private val mContext: Context
    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        Log.i("notification:", result.toString())
        if (result != null) {
            result.action?.type
        }
        val notification: OSNotification? = result?.getNotification()
        var data: JSONObject? = null
        if (notification != null) {
            data = notification.getAdditionalData()
        }
        val mainIntent = Intent(mContext, SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops any existing back stack, so the app starts over
        // at the splash screen. NEW_TASK is also required when mContext is not an Activity.
        mainIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (data != null) {
            data.apply {
                // A missing key or a wrong type makes getString or getInt throw JSONException. The
                // catch only logs it, and the intent still starts with whatever extras were put
                // before the failure. For example, a payload without userType starts the splash
                // screen with no extras.
                try {
                    if (getString("userType") == "customerUser") {
                        mainIntent.putExtra(ORDER_ID,getInt("orderId"))
                        mainIntent.putExtra(ORDER_TYPE,getString("orderType"))
                    } else {
                        if (data.has("type")) {
                            val type = getString("type")
                            type?.let { notifType ->
                                if (!notifType.equals("openBonus")) {
                                    if (data.has("id")) {
                                        getString("id")?.let { id ->
                                            mainIntent.putExtra(EXTRA_NOTIFICATION_ID, id)
                                        }
                                    }
                                }
                                mainIntent.putExtra("is_user_auth", true)
                                mainIntent.putExtra(EXTRA_NOTIFICATION_TYPE, notifType)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.message?.let { Log.i("ex: ", it) }
                }
            }
        }
        mContext.startActivity(mainIntent)

    }

    init {
        this.mContext = mContext
    }

    companion object {
        val EXTRA_NOTIFICATION_TYPE: String = "extra_notification_type"
        val EXTRA_NOTIFICATION_ID: String = "extra_notification_id"
        val ORDER_ID: String = "extra_order_id"
        val ORDER_TYPE: String = "extra_order_type"
    }
}
