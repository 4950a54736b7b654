// Stands in for OneSignal's OSNotificationAction (com.onesignal:OneSignal, not served here): how a notification was
// opened.
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType { Opened }

    public ActionType getType() {
        return ActionType.Opened;
    }
}
