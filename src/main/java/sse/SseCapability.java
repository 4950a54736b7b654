/*
 * Singleton value used as a Ktor client engine capability. Every instance compares equal to any
 * other, returns a fixed hash code and prints as SSECapability.
 */
package sse;

import io.ktor.client.engine.HttpClientEngineCapability;

public final class SseCapability implements HttpClientEngineCapability {

    public static final SseCapability INSTANCE = new SseCapability();

    private SseCapability() {
        // Private constructor to prevent instantiation
    }

    @Override
    public String toString() {
        return "SSECapability";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SseCapability)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -177755299;
    }
}
