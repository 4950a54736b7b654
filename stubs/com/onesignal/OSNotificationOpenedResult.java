// Stands in for OneSignal's OSNotificationOpenedResult (com.onesignal:OneSignal, not served here): a notification the
// user opened, as the opened handler receives it.
package com.onesignal;

public class OSNotificationOpenedResult {
    private final OSNotification notification;
    private final OSNotificationAction action = new OSNotificationAction();

    OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public OSNotificationAction getAction() {
        return action;
    }
}
