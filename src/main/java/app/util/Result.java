/*
 * Wraps one untyped value that is either a Failure, meaning an exception, or anything else,
 * meaning success. equals, hashCode and toString all read that single field. The static
 * exceptionOrNull takes a raw value rather than a Result.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A discriminated union that encapsulates a successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception
 */
public final class Result<T> implements Serializable {
    /**
     * Holds either a Failure instance or the success value itself; instanceof Failure tells the
     * two apart.
     */
    private Object value;
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        /**
         * Two Failures are equal when their exceptions are equal under Throwable.equals, which by
         * default means the same instance.
         */
        public boolean equals(Object o) {
            return o instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) o).exception);
        }

        public int hashCode() {
            return this.exception.hashCode();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("Failure(");
            sb.append(exception);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final Throwable exceptionOrNull(Object result) {
        // Any non-Failure object, including null, gives null.
        Throwable exception = (result instanceof Failure ? ((Failure) result).exception : null);
        return exception;
    }

    public boolean equals(Object o) {
        return o instanceof Result && Intrinsics.areEqual(this.value, ((Result) o).value);
    }

    public int hashCode() {
        Object value = this.value;
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        // A Failure prints as Failure(exception); anything else prints as Success(value), so a
        // null value prints as Success(null).
        return this.value instanceof Failure ? this.value.toString() : "Success(" + this.value + ')';
    }
}
