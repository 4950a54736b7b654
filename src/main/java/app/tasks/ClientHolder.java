/*
 * Abstract base that keeps the ApiClient passed at construction and exposes it only to subclasses
 * and this package.
 */
package app.tasks;

import app.api.ApiClient;

public abstract class ClientHolder {
    private ApiClient client;

    protected ClientHolder(ApiClient client) {
        this.client = client;
    }

    protected ApiClient getClient() {
        return client;
    }
}
