package com.garvenor.dornet.notification.push

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.push.ComponentProvider
import app.push.TokenResponse
import app.push.awaitResult
import java.io.IOException

/**
 * Регистрирует устройство в push-service.
 *
 * Тип работы задаёт ключ inputData [KEY_ACTION]:
 *  - [ACTION_REGISTER] — регистрация/обновление устройства (основной сценарий).
 *  - [ACTION_BIND] — привязка пользователя к уже зарегистрированной установке.
 *  - [ACTION_UNBIND] — отвязка пользователя от установки при logout.
 *  - [ACTION_DEACTIVATE] — деактивация установки.
 * Временные ошибки (нет сети, 5xx, 429) повторяются через `Result.retry()`,
 * пока не исчерпаны [MAX_ATTEMPTS] попыток.
 */
class PushRegisterWorker(
    context: Context,
    params: WorkerParameters,
    private val api: PushApi,
    private val store: PushStore,
    private val registrar: PushRegistrar,
    private val tokenProvider: ComponentProvider,
) : Worker(context, params) {

    override fun doWork(): Result {
        // Success, not failure, so WorkManager neither retries nor reports an error while push is
        // not configured.
        if (!registrar.isConfigured()) return Result.success() // без конфигурации — тихий no-op
        return when (inputData.getString(KEY_ACTION)) {
            ACTION_BIND -> bindDevice()
            ACTION_REGISTER -> registerDevice(inputData.getBoolean(KEY_COLD_START, false))
            ACTION_UNBIND -> unbindDevice()
            // If the reason key is absent, "unregistered" is sent.
            ACTION_DEACTIVATE -> deactivateDevice(inputData.getString(KEY_REASON) ?: "unregistered")
            else -> {
                Log.w(TAG, "Неизвестное действие: ${inputData.getString(KEY_ACTION)}")
                // A missing or unknown action is permanent: failure, with no retry.
                Result.failure()
            }
        }
    }

    /**
     * Привязка пользователя к уже зарегистрированной установке.
     * При отсутствии пользователя — тихо ничего не делаем.
     */
    private fun bindDevice(): Result {
        val user = store.userInfo
        if (user == null) {
            Log.i(TAG, "bind пропущен: нет пользователя или identityToken")
            // Success, so binding without a user does not use up retry attempts.
            return Result.success()
        }
        val identity = registrar.buildAppIdentity()
        val result = executeRequest(
            api.bindDevice(
                BindDeviceRequest(
                    installId = identity.installId,
                    appBundle = identity.appBundle,
                    userType = user.userType,
                    externalUserId = user.externalUserId,
                    identityToken = user.identityToken,
                )
            )
        )
        return when (result) {
            SendResult.Success -> Result.success()
            is SendResult.ClientError -> {
                // 401 — identityToken невалиден: сбрасываем его, повтор не поможет.
                if (result.code == 401) store.clearIdentityToken()
                // Any other 4xx also fails. Only 401 also clears the stored identityToken.
                Result.failure()
            }
            SendResult.RetryLater -> scheduleRetry("bind")
        }
    }

    private fun registerDevice(coldStart: Boolean): Result {
        // Токен берём из хранилища, иначе запрашиваем у провайдера; без токена — повтор позже.
        val token = store.token ?: fetchPushToken() ?: return scheduleRetry("токен ещё не получен")
        val body = registrar.buildDeviceInfo(token, coldStart)
        Log.i(
            TAG,
            "Регистрация ${body.installId} token=${MaskUtils.maskSuffix(token)} " +
                "coldStart=$coldStart user=${body.currentUser?.userType}"
        )
        val result = executeRequest(api.registerDevice(body))
        return when (result) {
            SendResult.Success -> Result.success()
            is SendResult.ClientError -> {
                // 401 при наличии пользователя: считаем identityToken протухшим, сбрасываем подпись
                // и повторяем регистрацию уже без пользователя.
                if (result.code == 401 && body.currentUser != null) {
                    Log.w(TAG, "401 на identityToken — сбрасываем подпись и регистрируем установку без пользователя")
                    store.clearIdentityToken()
                    // The fallback is sent once, in the same run, with currentUser stripped from
                    // this request. A ClientError here fails without checking the code again.
                    val retry = executeRequest(
                        api.registerDevice(body.copy(currentUser = null))
                    )
                    when (retry) {
                        SendResult.Success -> Result.success()
                        SendResult.RetryLater -> scheduleRetry("повторная регистрация")
                        is SendResult.ClientError -> Result.failure()
                    }
                } else {
                    // Прочие 4xx — ретраи не помогут.
                    Result.failure()
                }
            }
            SendResult.RetryLater -> scheduleRetry("регистрация")
        }
    }

    private fun deactivateDevice(reason: String): Result {
        val identity = registrar.buildAppIdentity()
        val result = executeRequest(
            api.deactivateDevice(
                DeactivateDeviceRequest(
                    installId = identity.installId,
                    appBundle = identity.appBundle,
                    reason = reason,
                )
            )
        )
        return when (result) {
            SendResult.Success -> Result.success()
            SendResult.RetryLater -> scheduleRetry("deactivate")
            // 4xx — ретраи не помогут.
            is SendResult.ClientError -> Result.failure()
        }
    }

    /**
     * Отвязка пользователя от текущей установки при logout.
     */
    private fun unbindDevice(): Result {
        val identity = registrar.buildAppIdentity()
        val result = executeRequest(api.unbindDevice(identity))
        return when (result) {
            SendResult.Success -> Result.success()
            SendResult.RetryLater -> scheduleRetry("unbind")
            // 4xx — ретраи не помогут.
            is SendResult.ClientError -> Result.failure()
        }
    }

    /**
     * Исполняет Retrofit [call] с классификацией результата. IOException (нет сети/таймаут) =
     * [SendResult.RetryLater]; HTTP 5xx / 429 — тоже ретрай (временно); остальные коды — failure.
     */
    private fun executeRequest(call: retrofit2.Call<*>): SendResult {
        return try {
            val response = call.execute()
            when (val result = classifyStatus(response.code())) {
                SendResult.Success -> result
                SendResult.RetryLater -> {
                    Log.w(TAG, "push-service ответил ${response.code()}, повторим позже")
                    result
                }

                is SendResult.ClientError -> {
                    // The error body is read only for logging and is cut to 500 characters.
                    val errorBody = response.errorBody()?.string()?.take(500)
                    Log.e(TAG, "push-service отклонил запрос: ${response.code()} $errorBody")
                    result
                }
            }
        } catch (e: IOException) {
            Log.w(TAG, "Сеть недоступна: ${e.message}")
            // Only IOException becomes RetryLater. Any other exception leaves doWork uncaught.
            SendResult.RetryLater
        }
    }

    /** Запрашивает push-токен у провайдера и сохраняет непустой токен в хранилище. */
    private fun fetchPushToken(): String? {
        // Any exception, a failed cast included, yields null. A blank token is never stored.
        return try {
            (tokenProvider.callbacks.awaitResult() as TokenResponse).token
                .takeIf { it.isNotBlank() }?.also { store.setToken(it) }
        } catch (e: Exception) {
            Log.w(TAG, "Не удалось получить push-токен: ${e.message}")
            null
        }
    }

    /** Повторяет работу WorkManager (retry), пока не исчерпаны [MAX_ATTEMPTS], иначе failure. */
    private fun scheduleRetry(reason: String): Result {
        // runAttemptCount is 0 on the first run. With MAX_ATTEMPTS = 6, counts 0..5 retry and
        // count 6 fails, so the work runs at most 7 times.
        return if (runAttemptCount < MAX_ATTEMPTS) Result.retry() else {
            Log.e(TAG, "$reason: исчерпаны попытки ($MAX_ATTEMPTS)")
            Result.failure()
        }
    }

    /** Исход одного HTTP-вызова push-service. */
    sealed class SendResult {
        object Success : SendResult()
        object RetryLater : SendResult()

        /** 4xx кроме 429: ретраи не помогут. */
        data class ClientError(val code: Int) : SendResult()
    }

    companion object {
        private const val TAG = "PushRegisterWorker"
        private const val MAX_ATTEMPTS = 6

        const val KEY_ACTION = "action"
        const val KEY_REASON = "reason"
        const val KEY_COLD_START = "cold_start"

        /** Полная регистрация/обновление устройства (основной сценарий). */
        const val ACTION_REGISTER = "register"

        /**
         * Отвязка пользователя от установки при logout.
         * В отличие от [ACTION_DEACTIVATE], снимается только привязка к пользователю.
         */
        const val ACTION_UNBIND = "unbind"

        /** Деактивация установки. */
        const val ACTION_DEACTIVATE = "deactivate"

        /** Привязка пользователя к уже зарегистрированной установке. */
        const val ACTION_BIND = "bind"

        /**
         * Классифицирует HTTP-код push-service в исход [SendResult]:
         * 2xx — успех; 5xx и 429 — временная ошибка (ретрай через WorkManager);
         * остальные коды — постоянная ошибка, ретрай не поможет.
         */
        internal fun classifyStatus(code: Int): SendResult {
            return when {
                code in 200..299 -> SendResult.Success
                // Boundary cases: 429 and any code from 500 up (e.g. 503) retry. Everything
                // outside 200..299 that is left becomes ClientError, so 304 or 404 ends in
                // failure.
                code == 429 || code >= 500 -> SendResult.RetryLater
                else -> SendResult.ClientError(code)
            }
        }
    }
}
