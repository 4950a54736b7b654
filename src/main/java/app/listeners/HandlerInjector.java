/*
 * Sets a BaseFragment's presenter field to the given CancellableTask. The field must not be
 * private.
 */
package app.listeners;

import dagger.MembersInjector;

public abstract class HandlerInjector implements MembersInjector {
    public static void injectHandler(BaseFragment instance, CancellableTask presenter) {
        instance.presenter = presenter;
    }
}
