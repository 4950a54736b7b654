/*
 * Single-method contract that takes a map, two BiFunctions and a Continuation and returns an
 * untyped result.
 */
package app.di.providers;

import app.coroutines.Continuation;
import app.functions.BiFunction;

import java.util.Map;

public interface ActionInvoker {
    Object invoke(Map map, BiFunction biFunction, BiFunction biFunction2, Continuation continuation);
}
