package com.garvenor.dornet.notification.push;

/**
 * BasePushClickActivity casts i() to this type, so its component must implement it.
 */
public interface PushClickActivityComponent {
    void injectPushClickActivity(PushClickActivity pushClickActivity);
}
