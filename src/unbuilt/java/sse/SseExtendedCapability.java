/*
 * Abstract base with no members that implements SessionScope.
 */
package sse;

import scope.SessionScope;

public abstract class SseExtendedCapability implements SessionScope {

}
