// Stands in for OneSignal's OSNotification (com.onesignal:OneSignal, not served here): a push notification with the
// data the server attached to it.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final JSONObject additionalData;

    OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
