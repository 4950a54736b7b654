/*
 * Declares an active flag, a state flow, a timeout and a load operation. Defaults.loadDefault
 * ignores both of its arguments and returns Unit.INSTANCE.
 */
package app.di.providers;

import app.coroutines.Continuation;
import app.flow.StateFlow;
import app.lang.Unit;

public interface SessionSource {
    Boolean isActive();

    StateFlow getStateFlow();

    Object load(Continuation continuation);

    abstract class Defaults {
        public static Object loadDefault(SessionSource sessionSource, Continuation continuation) {
            return Unit.INSTANCE;
        }
    }

    Double getTimeoutMs();
}
