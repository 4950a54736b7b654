/*
 * Turns an incoming data payload into a system notification after queuing its delivery receipt,
 * and stores a refreshed token before asking the registrar to register again. A payload without a
 * delivery id is left untouched and reported with false. Otherwise the delivery id keys the
 * receipt and the click intent's extras, and its hash serves as both the notification id and the
 * PendingIntent request code.
 */
package com.garvenor.dornet.notification.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.garvenor.dornet.R

/**
 * Messages of the push service (marked with the delivery id `_dlv`) and FCM tokens: a message is
 * acknowledged as delivered and shown; tapping it opens [PushClickActivity] with its launch URL.
 */
class PushMessageHandler(
    private val context: Context,
    private val registrar: PushRegistrar,
    private val store: PushStore,
) {

    fun handleMessage(data: Map<String, String>): Boolean {
        val deliveryId = data[KEY_DELIVERY_ID] ?: return false
        // The receipt is queued before anything is shown, so a DELIVERED receipt stays stored even
        // if posting the notification fails.
        registrar.sendDeliveryAck(deliveryId, PushReceiptStatus.DELIVERED)
        val manager = context.getSystemService(NotificationManager::class.java)
        // Channels exist only from Android O. Creating a channel whose id already exists is
        // harmless, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // The target is named by string, so it must match PushClickActivity's full class name.
        val click = Intent().setComponent(ComponentName(context, CLICK_ACTIVITY))
            .putExtra(EXTRA_DELIVERY_ID, deliveryId)
            .putExtra(EXTRA_LAUNCH_URL, data[KEY_URL])
        // Taking the delivery id's hash as the request code keeps one notification's click extras
        // from overwriting another's, and FLAG_UPDATE_CURRENT refreshes the extras when the same
        // id arrives again. Two ids with the same hash share one PendingIntent.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(data[KEY_TITLE])
            .setContentText(data[KEY_BODY])
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, deliveryId.hashCode(), click, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .build()
        // Because the id is the same hash, a repeated delivery id replaces its earlier
        // notification instead of adding another.
        manager.notify(deliveryId.hashCode(), notification)
        return true
    }

    /**
     * Every new token queues a plain registration, one that is not marked as a cold start, on the
     * registrar's work chain.
     */
    fun onNewToken(token: String) {
        store.setToken(token)
        registrar.register()
    }

    companion object {
        /**
         * Payload keys. The title, body and url may be missing, which gives a null title, text or
         * launch URL extra.
         */
        const val KEY_DELIVERY_ID = "_dlv"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_URL = "url"
        const val CHANNEL_ID = "push"

        // PushClickActivity's name and extras (see that class).
        const val CLICK_ACTIVITY = "com.garvenor.dornet.notification.push.PushClickActivity"
        const val EXTRA_DELIVERY_ID = "extra_push_delivery_id"
        const val EXTRA_LAUNCH_URL = "extra_push_launch_url"
    }
}
