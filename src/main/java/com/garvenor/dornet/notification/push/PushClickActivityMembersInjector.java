/*
 * Static helper that sets a PushClickActivity's registrar field to the given PushRegistrar during
 * member injection.
 */
package com.garvenor.dornet.notification.push;

public abstract class PushClickActivityMembersInjector implements dagger.MembersInjector<PushClickActivity> {
    public static void injectRegistrar(PushClickActivity pushClickActivity, PushRegistrar pushRegistrar) {
        pushClickActivity.registrar = pushRegistrar;
    }
}
