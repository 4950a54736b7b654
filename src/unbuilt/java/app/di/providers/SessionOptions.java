/*
 * Declares a resolve step that takes a SessionConfig, plus an enabled flag and boxed override,
 * ratio and limit values that may be null.
 */
package app.di.providers;

import app.coroutines.Continuation;

public interface SessionOptions {
    Object resolve(SessionConfig sessionConfig, Continuation continuation);

    boolean isEnabled();

    Boolean getEnabledOverride();

    Double getRatio();

    Integer getLimit();
}
