/*
 * Callback with two outcomes: onError receives a Throwable, and onSuccess receives a result of any
 * type.
 */
package app.listeners;

public interface ResultCallback {
    void onError(Throwable error);
    void onSuccess(Object result);
}
