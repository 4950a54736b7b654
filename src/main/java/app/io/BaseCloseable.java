/*
 * Package-private abstract base that adds no members to Closeable and AutoCloseable.
 */
package app.io;

import java.io.Closeable;

abstract class BaseCloseable implements Closeable, AutoCloseable {
}
