/*
 * Receives SMS Retriever broadcasts and passes the consent intent to the callback given at
 * construction when the status is SUCCESS. A TIMEOUT is only logged. Other status codes, other
 * actions and intents without extras are ignored.
 */
package app.ui.signin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsConsentReceiver(
    private val onConsentIntent: (Intent) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            if (extras != null) {
                // The non-null cast throws if EXTRA_STATUS is missing or is not a Status.
                val smsRetrieverStatus = extras.get(SmsRetriever.EXTRA_STATUS) as Status

                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Получить случай намерения согласия, прежде чем получить SMS-сообщение.
                        extras.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            ?.let { intentConsent ->
                                onConsentIntent(intentConsent)
                            }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        // Время ожидания истекло
                        Log.d("SMS", "Timeout")
                    }
                }
            }
        }
    }
}
