/*
 * Forwards each event name and bundle to the held analytics object's b method, with a fixed "clx"
 * first argument.
 */
package app.breadcrumb;

import android.os.Bundle;

public class EventForwarder implements EventSink {

    private final x4.a_2 analytics;

    public EventForwarder(x4.a_2 analytics) {
        this.analytics = analytics;
    }

    @Override
    public void send(String str, Bundle bundle) {
        this.analytics.b("clx", str, bundle);
    }
}
