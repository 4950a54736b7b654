/*
 * Passes a notification payload to `OneSignal.openNotification` and checks what the handler
 * registered by the Application does with it. The handler must start `SplashActivity` with the
 * payload's `type` and `id` as extras. The payload's `userType` is sent but not checked.
 */
package com.garvenor.dornet.notification

import com.garvenor.dornet.ui.splash.SplashActivity
import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A OneSignal notification opened goes to the handler the manifest's Application registers, which opens the start. */
@RunWith(RobolectricTestRunner::class)
class DornetNotificationHandlerTest {
    @Test
    fun anOpenedNotificationStartsTheSplashWithItsTypeAndId() {
        OneSignal.openNotification(JSONObject().put("userType", "driver").put("type", "openDetail").put("id", "17"))

        // Read from the application's shadow, because the start comes from the app context and not
        // from an activity.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals("openDetail", next.getStringExtra(DornetNotificationHandler.EXTRA_NOTIFICATION_TYPE))
        assertEquals("17", next.getStringExtra(DornetNotificationHandler.EXTRA_NOTIFICATION_ID))
    }
}
