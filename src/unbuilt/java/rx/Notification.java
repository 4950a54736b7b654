/*
 * Encodes stream signals as plain objects: a value stands for itself, COMPLETE means completion,
 * and ErrorNotification wraps a Throwable. dispatch decodes one such object into the matching
 * PushStore call. It returns true only for the two terminal signals, which lets
 * ChunkedList.anyMatch stop there.
 */
package rx;

import java.io.Serializable;

import streams.PushStore;

import util.ObjectUtils;

public enum Notification {
    COMPLETE;

    public static boolean dispatch(Object o, PushStore pushStore) {
        if (o == COMPLETE) {
            pushStore.onComplete();
            return true;
        } else if (o instanceof ErrorNotification) {
            pushStore.onError(((Notification.ErrorNotification) o).error);
            return true;
        } else {
            pushStore.onNext(o);
            return false;
        }
    }

    public static Object complete() {
        return COMPLETE;
    }

    public static Object error(Throwable o) {
        return new ErrorNotification(o);
    }

    public static Object next(Object o) {
        return o;
    }

    @Override
    public String toString() {
        return "NotificationLite.Complete";
    }

    final static class ErrorNotification implements Serializable {

        final Throwable error;

        ErrorNotification(Throwable o) {
            this.error = o;
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof ErrorNotification) {
                return ObjectUtils.equal(this.error, ((ErrorNotification) other).error);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sStringBuilder = new StringBuilder();
            sStringBuilder.append("NotificationLite.Error[");
            sStringBuilder.append(this.error);
            sStringBuilder.append("]");
            return sStringBuilder.toString();
        }
    }
}
