/*
 * Turns analytics events into breadcrumb strings. register stores a receiver. Each event passed to
 * b is serialized as JSON with its name and parameters, prefixed with "$A$:", and handed to that
 * receiver. Events that arrive while no receiver is stored are dropped.
 */
package app.breadcrumb;

import app.diagnostics.DiagnosticsLogger;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class BreadcrumbAnalyticsListener implements BreadcrumbSource, E4.b_2 {

    private E4.a_2 receiver;

    private static String buildEventJson(String name, Bundle extras) throws JSONException {
        JSONObject payload = new JSONObject();
        JSONObject params = new JSONObject();
        for (String key : extras.keySet()) {
            params.put(key, extras.get(key));
        }
        payload.put("name", name);
        payload.put("parameters", params);
        return payload.toString();
    }

    @Override
    public void register(E4.a_2 receiver) {
        this.receiver = receiver;
        DiagnosticsLogger.getInstance().log("Registered Firebase Analytics event receiver for breadcrumbs");
    }

    @Override
    public void b(String name, Bundle bundle) {
        E4.a_2 currentReceiver = receiver;
        if (currentReceiver != null) {
            try {
                currentReceiver.a("$A$:" + buildEventJson(name, bundle));
            } catch (JSONException e) {
                DiagnosticsLogger.getInstance().warn("Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }
}
