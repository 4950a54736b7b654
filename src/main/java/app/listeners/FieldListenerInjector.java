/*
 * Assigns a CancellableTask to a BaseDialogFragment's presenter field. The field must stay visible
 * within this package.
 */
package app.listeners;

import dagger.MembersInjector;

public abstract class FieldListenerInjector implements MembersInjector {
    public static void injectListener(BaseDialogFragment instance, CancellableTask presenter) {
        instance.presenter = presenter;
    }
}
