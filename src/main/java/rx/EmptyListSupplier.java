/*
 * Single-instance enum that acts as both a Callable and a Function, returning a new empty
 * ArrayList on every call.
 */
package rx;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public enum EmptyListSupplier implements Callable, Function {
    INSTANCE;

    public static Callable asCallable() {
        return INSTANCE;
    }

    @Override
    public List apply(Object value) {
        return new ArrayList();
    }

    @Override
    public List call() {
        return new ArrayList();
    }
}
