/*
 * Declares a task with a start call that takes no arguments and an execute call that reports to a
 * ResultCallback.
 */
package app.listeners;

public interface CancellableTask {
    void execute(ResultCallback resultCallback);

    void start();
}
