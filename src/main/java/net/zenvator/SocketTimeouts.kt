package net.zenvator

import java.net.SocketTimeoutException

/** Returns a new SocketTimeoutException with [cause] and [message]. */
fun newSocketTimeout(message: String, cause: Throwable?): SocketTimeoutException {
  // The cause is attached after construction with initCause, which may be called only once per
  // exception.
  return SocketTimeoutException(message).apply {
    initCause(cause)
  }
}
