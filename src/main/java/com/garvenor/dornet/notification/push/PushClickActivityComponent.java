package com.garvenor.dornet.notification.push;

/**
 * BasePushClickActivity casts its generated component to this type, so its component must implement it.
 */
public interface PushClickActivityComponent {
    void injectPushClick(PushClickActivity pushClickActivity);
}
