package com.garvenor.dornet.notification.push

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.dao.PushAckEventDao
import app.model.PushAckEventEntity
import com.garvenor.dornet.BuildConfig
import com.google.firebase.FirebaseApp
import java.time.Instant
import java.util.Locale

/**
 * The app's side of the push service: keeps the install's registration and its user binding in
 * step (through [PushRegisterWorker]) and queues delivery acknowledgements in the local database
 * for [PushAckWorker].
 */
class PushRegistrar(
    private val context: Context,
    private val store: PushStore,
    private val ackDao: PushAckEventDao,
) {

    /** Push works only where Firebase is set up for this app. */
    fun isConfigured(): Boolean = FirebaseApp.getApps(context).isNotEmpty()

    /** The registration made at every app start. */
    fun reregister() {
        register(coldStart = true)
        enqueueAcks()
    }

    fun register(coldStart: Boolean = false) {
        enqueueRegistration(
            Data.Builder().putString(PushRegisterWorker.KEY_ACTION, PushRegisterWorker.ACTION_REGISTER)
                .putBoolean(PushRegisterWorker.KEY_COLD_START, coldStart).build()
        )
    }

    /** Binds the signed-in driver or client to this install. */
    fun bindUser(userType: String, userId: Long, identityToken: String?) {
        store.setUser(userType, userId, identityToken)
        enqueueRegistration(action(PushRegisterWorker.ACTION_BIND))
    }

    /** Logout: the install stays registered, without a user. */
    fun unbindUser() {
        store.clearUser()
        enqueueRegistration(action(PushRegisterWorker.ACTION_UNBIND))
    }

    /** Registers again when the user turned the app's notifications on or off. */
    fun refreshNotificationState() {
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (store.notificationsEnabled != enabled) {
            store.notificationsEnabled = enabled
            register()
        }
    }

    /** Keeps the acknowledgement until [PushAckWorker] has sent it. */
    fun sendDeliveryAck(deliveryId: String, status: PushReceiptStatus) {
        ackDao.insert(PushAckEventEntity(deliveryId = deliveryId, type = status.wire, at = Instant.now().toString()))
        enqueueAcks()
    }

    fun buildAppIdentity(): InstallRefRequest = InstallRefRequest(store.getOrCreateInstallId(), context.packageName)

    fun buildDeviceInfo(token: String, coldStart: Boolean): RegisterDeviceRequest = RegisterDeviceRequest(
        installId = store.getOrCreateInstallId(),
        appBundle = context.packageName,
        platform = "android",
        token = token,
        notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled(),
        appVersion = BuildConfig.VERSION_NAME,
        appBuild = BuildConfig.VERSION_CODE,
        deviceModel = Build.MODEL,
        osVersion = Build.VERSION.RELEASE,
        locale = Locale.getDefault().toLanguageTag(),
        isColdStart = coldStart,
        currentUser = store.userInfo,
    )

    private fun action(action: String): Data = Data.Builder().putString(PushRegisterWorker.KEY_ACTION, action).build()

    // One chain, so a bind or unbind runs after the registration queued before it.
    private fun enqueueRegistration(input: Data) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            "push_register", ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequest.Builder(PushRegisterWorker::class.java).setInputData(input).build()
        )
    }

    private fun enqueueAcks() {
        WorkManager.getInstance(context).enqueueUniqueWork(
            "push_ack", ExistingWorkPolicy.APPEND_OR_REPLACE, OneTimeWorkRequest.Builder(PushAckWorker::class.java).build()
        )
    }
}
