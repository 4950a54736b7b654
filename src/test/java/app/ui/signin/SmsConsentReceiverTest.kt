/*
 * Feeds SmsConsentReceiver hand-built broadcasts and records what it passes to its callback. Only
 * a broadcast with the SMS_RETRIEVED action and a SUCCESS status should reach the callback, and it
 * should carry the consent intent taken from the extras.
 */
package app.ui.signin

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** SMS autofill: the code screen gets the consent screen of a retrieved SMS, and nothing on a timeout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmsConsentReceiverTest {

    /**
     * Builds the broadcast the way SmsRetriever delivers it: a Status and the consent intent in
     * the extras.
     */
    private fun retrieved(status: Int, consent: Intent?) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
        putParcelable(SmsRetriever.EXTRA_STATUS, Status(status))
        putParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
    })

    @Test
    fun retrievedSmsHandsOnItsConsentScreenAndATimeoutNothing() {
        val opened = mutableListOf<Intent>()
        val receiver = SmsConsentReceiver { opened.add(it) }
        val consent = Intent("consent")

        receiver.onReceive(RuntimeEnvironment.getApplication(), retrieved(CommonStatusCodes.TIMEOUT, consent))
        // The extras here are a valid success, but the action is not SMS_RETRIEVED, so the
        // receiver must ignore the broadcast.
        receiver.onReceive(RuntimeEnvironment.getApplication(), Intent("other").putExtras(retrieved(CommonStatusCodes.SUCCESS, consent)))
        assertEquals(0, opened.size)

        receiver.onReceive(RuntimeEnvironment.getApplication(), retrieved(CommonStatusCodes.SUCCESS, consent))
        // assertSame checks that the callback gets the very consent intent from the extras, not an
        // equal one.
        assertSame(consent, opened.single())
    }
}
