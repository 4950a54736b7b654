/*
 * Declares an empty abstract class with no members to extend.
 */
package app.core.base;

public abstract class Marker {
}
