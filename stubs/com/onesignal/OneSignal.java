// Stands in for OneSignal (com.onesignal:OneSignal, not served here), a push service: a plain stand-in that keeps the
// external user id it was given and hands a notification that a run opens to the registered opened handler.
package com.onesignal;

import org.json.JSONObject;

public final class OneSignal {
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    private static String externalUserId;
    private static OSNotificationOpenedHandler openedHandler;

    private OneSignal() {
    }

    public static void setExternalUserId(String id) {
        externalUserId = id;
    }

    public static void removeExternalUserId() {
        externalUserId = null;
    }

    public static String getExternalUserId() {
        return externalUserId;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** What the service does when the user taps a notification carrying {@code additionalData}. */
    public static void openNotification(JSONObject additionalData) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(additionalData)));
        }
    }
}
