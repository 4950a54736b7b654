/*
 * Abstract registration point for StatusListener objects, each of which is handed a Google Play
 * services Status.
 */
package app.tasks;

import com.google.android.gms.common.api.Status;

public abstract class ResultHandler {
    public interface StatusListener {
        void onStatus(Status status);
    }

    public abstract void addListener(StatusListener listener);
}
