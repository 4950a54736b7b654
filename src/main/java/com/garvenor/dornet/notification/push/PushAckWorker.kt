package com.garvenor.dornet.notification.push

import android.content.Context
import android.util.Log
import androidx.work.WorkerParameters
import androidx.work.Worker
import app.dao.PushAckEventDao
import app.model.PushAckEventEntity
import java.io.IOException

/**
 * Отправляет очередь накопленных ack-событий в push-service пачками по [BATCH_SIZE].
 *
 * Исход отправки [SendResult]: success → удалить пачку, сразу взять следующую;
 * drop (4xx, кроме 429) → удалить пачку, ретраить нечего; retry (сеть/5xx/429) →
 * оставить пачку, `Result.retry()` (не более [MAX_ATTEMPTS] попыток — затем
 * `Result.failure()`).
 */
class PushAckWorker(context: Context,
                    params: WorkerParameters,
                    private val api: PushApi,
                    private val ackDao: PushAckEventDao,
                    private val store: PushStore,
                    private val registrar: PushRegistrar
) : Worker(context, params) {

    override fun doWork(): Result {
        // Пока регистрация не настроена, ack отправлять некуда — не тратим попытки.
        if (!registrar.isConfigured()) return Result.success()
        // Each Success or Drop deletes its batch, so the next loadBatch returns newer events; the
        // loop ends only on an empty queue or on Retry.
        while (true) {
            val batch = ackDao.loadBatch(BATCH_SIZE)
            if (batch.isEmpty()) return Result.success()
            when (val result = sendBatch(batch)) {
                SendResult.Success ->
                    // Пачка принята — удаляем отправленные события.
                    ackDao.deleteByIds(batch.map { it.ackId })
                is SendResult.Drop -> {
                    // Повтор не поможет, иначе очередь не рассосётся. Сбрасываем пачку.
                    Log.e(TAG, "push-service отклонил батч ack (${result.code}): " +
                            "${result.detail}; удаляем ${batch.size} событий")
                    ackDao.deleteByIds(batch.map { it.ackId })
                }
                SendResult.Retry -> {
                    // runAttemptCount is 0 on the first run, so Retry is returned for counts 0..7
                    // and failure for count 8; the events stay in the DAO either way.
                    if (runAttemptCount < MAX_ATTEMPTS) return Result.retry()
                    return Result.failure()
                }
            }
        }
    }

    private fun sendBatch(batch: List<PushAckEventEntity>): SendResult {
        return try {
            val response = api.sendEvent(
                IngestEventsRequest(
                    installId = store.getOrCreateInstallId(),
                    events = batch.map { AckEventRequest(it.deliveryId, it.type, it.at) }
                )
            ).execute()
            // The response body is cut to 500 characters before it goes into Drop for logging.
            toResult(response.code(), response.body()?.string()?.take(500))
        } catch (e: IOException) {
            Log.w(TAG, "Сеть недоступна, ack подождут: ${e.message}")
            // Only IOException becomes Retry; any other exception escapes doWork.
            SendResult.Retry
        }
    }

    sealed class SendResult {
        object Success : SendResult()
        data class Drop(val code: Int, val detail: String?) : SendResult()
        object Retry : SendResult()
    }

    companion object {
        private const val TAG = "PushAckWorker"
        private const val MAX_ATTEMPTS = 8

        /** Максимальный размер пачки ack-событий. */
        const val BATCH_SIZE = 500

        /** HTTP-код → исход отправки. */
        fun toResult(code: Int, detail: String?): SendResult = when {
            code in 200..299 -> SendResult.Success
            // Example: 503 or 429 gives Retry, 404 or 302 gives Drop, 204 gives Success.
            code == 429 || code >= 500 -> SendResult.Retry
            else -> SendResult.Drop(code, detail)
        }
    }
}
