/*
 * Puts a CancellableTask into a BaseActivity's presenter field. The field must remain accessible
 * from this package.
 */
package app.listeners;

import dagger.MembersInjector;

public abstract class ListenerInjector implements MembersInjector {
    public static void injectListener(BaseActivity instance, CancellableTask presenter) {
        instance.presenter = presenter;
    }
}
