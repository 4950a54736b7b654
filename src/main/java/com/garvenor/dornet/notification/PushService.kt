/*
 * Receives Firebase push callbacks. Each message goes to Jivo first and reaches pushMessageHandler
 * only if Jivo does not claim it, and a new token is passed to both. pushMessageHandler is an
 * injected lateinit field, so it must be set before any callback runs.
 */
package com.garvenor.dornet.notification

import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.jivosite.sdk.Jivo
import com.garvenor.dornet.notification.push.MaskUtils
import com.garvenor.dornet.notification.push.PushMessageHandler
import javax.inject.Inject
import app.push.PushMessagingService

class PushService : PushMessagingService() {

    private companion object {}

    /**
     * Хендлер push-сообщений и токенов платформы push-service.
     */
    @Inject
    lateinit var pushMessageHandler: PushMessageHandler

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Jivo обрабатываем первым.
        if (Jivo.handleRemoteMessage(message)) return
        // push-service — только сообщения с меткой `_dlv`.
        val handled = pushMessageHandler.handleMessage(message.data)
        // A false result only leaves a debug log; nothing else is done with the message.
        if (!handled) {
            Log.d("PushService", "Сообщение без _dlv — не push-service, пропускаем")
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Only a masked form of the token is written to the log.
        Log.i("PushService", "onNewToken ${MaskUtils.maskSuffix(token)}")
        Jivo.updatePushToken(token)
        pushMessageHandler.onNewToken(token)
    }
}
