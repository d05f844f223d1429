/*
 * Static helpers for two jobs: reading numeric system properties with range checks, and RxJava
 * bookkeeping for request counters and error delivery. Property reads go from the with-defaults
 * wrappers through getLongSystemProperty, which fetches via getSystemProperty, parses base-10 text
 * itself and rejects out-of-range values. The counter helpers update an AtomicLong without locks
 * using compare-and-set retries. The error helpers rethrow fatal throwables, merge error lists,
 * and attach the failing onNext value as a cause before calling onError.
 */
package app.balloon;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.exceptions.OnErrorThrowable;

public class RxUtils {
    /**
     * Mask bits override the bounds: bit 4 raises the minimum to 1, and bit 8 lifts the maximum to
     * Long.MAX_VALUE. Example: mask 12 with min 0 and max 100 checks against 1..Long.MAX_VALUE.
     * The last argument is not read.
     */
    public static long getSystemPropertyWithDefaults(String name, long defaultValue, long min, long max, int mask, Object argument) {
        return getLongSystemProperty(name, defaultValue, (mask & 4) != 0 ? 1L : min, (mask & 8) != 0 ? Long.MAX_VALUE : max);
    }

    /**
     * Returns defaultValue when the property is absent or unreadable. Otherwise the text must
     * parse as a base-10 long inside min..max, or an IllegalStateException naming the property and
     * its value is thrown.
     */
    public static final long getLongSystemProperty(String name, long defaultValue, long min, long max) {
        String propertyValue = getSystemProperty(name);
        if (propertyValue != null) {
            kotlin.text.CharsKt.checkRadix(10);
            int length = propertyValue.length();
            Long parsed;
            parse: {
                invalid: {
                    // Empty text, a lone character below '0', or any other leading character below
                    // '0' except a sign, falls through to the unrecognized-value error.
                    if (length != 0) {
                        boolean negative = false;
                        char first = propertyValue.charAt(0);
                        // The limit is -Long.MAX_VALUE for unsigned or '+' input and
                        // Long.MIN_VALUE after '-'. So "-9223372036854775808" parses, while the
                        // same digits without the sign are rejected.
                        long limit = -Long.MAX_VALUE;
                        int index = 1;
                        if (first < '0') {
                            if (length == 1) {
                                break invalid;
                            }
                            if (first == '-') {
                                limit = Long.MIN_VALUE;
                                negative = true;
                            } else if (first != '+') {
                                break invalid;
                            }
                        } else {
                            index = 0;
                        }
                        // Digits are accumulated as a negative number so that the full range can be parsed.
                        long accumulated = 0L;
                        // The first time the accumulator drops below this starting value, it is
                        // replaced by limit / 10. Dropping below that means the next multiply by
                        // 10 would overflow, so the text is rejected.
                        long limitBeforeMul = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                parsed = negative ? accumulated : -accumulated;
                                break parse;
                            }
                            int digit = Character.digit((int) propertyValue.charAt(index), 10);
                            if (digit < 0) {
                                // A non-digit anywhere after the optional sign rejects the whole
                                // value, as with "12a".
                                break;
                            }
                            if (accumulated < limitBeforeMul) {
                                if (limitBeforeMul != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMul = limit / 10;
                                if (accumulated < limitBeforeMul) {
                                    break;
                                }
                            }
                            long multiplied = accumulated * 10;
                            long digitValue = digit;
                            // Each digit is subtracted rather than added, and the text is rejected
                            // if that would pass the limit. Example: "123" accumulates 0, -1, -12,
                            // -123, and the final sign flip returns 123.
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            accumulated = multiplied - digitValue;
                            index++;
                        }
                    }
                }
                parsed = null;
            }
            if (parsed == null) {
                throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + propertyValue + "'");
            }
            defaultValue = parsed;
            // Both ends of the range are inclusive.
            if (min > defaultValue || max < defaultValue) {
                throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + defaultValue + "'");
            }
        }
        return defaultValue;
    }


    /**
     * A SecurityException from the read is treated like an absent property, so callers fall back
     * to their default.
     */
    public static final String getSystemProperty(final String key) {
        try {
            return System.getProperty(key);
        } catch (SecurityException e) {
            return null;
        }
    }

    public static final Object createFailure(Throwable th) {
        return new if_.c_2.a_2(th);
    }

    public static int getIntPropertyWithDefaults(String name, int defaultValue, int min, int max, int mask, Object argument) {
        // Uses the same mask rules as the long version, with Integer.MAX_VALUE as the lifted
        // maximum. The range check runs on the long value, so the int cast only ever sees values
        // within min..max.
        return (int) getLongSystemProperty(name, defaultValue, (mask & 4) != 0 ? 1 : min, (mask & 8) != 0 ? Integer.MAX_VALUE : max);
    }


    /**
     * Subtracts n from requested using a compare-and-set retry and returns the new value.
     * Long.MAX_VALUE is never reduced. Going below zero is reported to RxJavaHooks.onError and clamped to 0.
     */
    public static long produced(AtomicLong requested, long n) {
        long current;
        long next;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            next = current - n;
            if (next < 0L) {
                rx.plugins.RxJavaHooks.onError(new java.lang.IllegalStateException("More produced than requested: " + next));
                next = 0L;
            }
        } while (!requested.compareAndSet(current, next));
        return next;
    }

    /**
     * Adds n with a compare-and-set retry and returns the value from before the add. Example:
     * current 5 and n 3 store 8 and return 5. If the sum wraps negative it is stored as
     * Long.MAX_VALUE, and a counter already at Long.MAX_VALUE is left alone.
     */
    public static long addCapped(AtomicLong requested, long n) {
        long current;
        long next;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            next = current + n;
            if (next < 0L) {
                next = Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(current, next));
        return current;
    }

    public static String getClassName(final Object o) {
        return o.getClass().getSimpleName();
    }

    public static String identityHex(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    /**
     * Null or empty input does nothing. A single RuntimeException or Error is rethrown as is, and
     * any other single throwable is wrapped in a RuntimeException. Two or more are thrown together
     * as one CompositeException.
     */
    public static void throwCollected(List<? extends Throwable> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (list.size() == 1) {
            Throwable th = list.get(0);
            if (th instanceof RuntimeException) {
                throw (RuntimeException) th;
            }
            if (th instanceof Error) {
                throw (Error) th;
            }
            throw new RuntimeException(th);
        }
        throw new CompositeException(list);
    }

    /**
     * Rethrows throwables of the six listed types on the calling thread. Any other throwable,
     * including null, returns normally so the caller can pass it on.
     */
    public static void throwIfFatal(Throwable th) {
        if (th instanceof OnErrorNotImplementedException) {
            throw ((OnErrorNotImplementedException) th);
        }
        if (th instanceof OnErrorFailedException) {
            throw ((OnErrorFailedException) th);
        }
        if (th instanceof OnCompletedFailedException) {
            throw ((OnCompletedFailedException) th);
        }
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        }
        if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        }
        if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }


    /**
     * Fatal types are rethrown first. Then value is attached as an OnNextValue cause on th's
     * chain, unless the deepest cause already holds that same value by reference. Last,
     * observer.onError receives the original th, not the root cause.
     */
    public static void onNextError(Throwable th, rx.Observer observer, Object value) {
        throwIfFatal(th);
        int ignored = 0;
        int depth = 0;
        Throwable rootCause = th;
        // Looks at most 25 levels down. A deeper chain is replaced by a placeholder exception,
        // which never matches, so the attach step runs.
        while (rootCause.getCause() != null) {
            int parentCount = depth + 1;
            if (depth >= 25) {
                rootCause = new RuntimeException("Stack too deep to get final cause");
                break;
            }
            rootCause = rootCause.getCause();
            depth = parentCount;
        }
        if (!(rootCause instanceof OnErrorThrowable.OnNextValue) || ((OnErrorThrowable.OnNextValue) rootCause).getValue() != value) {
            OnErrorThrowable.OnNextValue onNextValue = new OnErrorThrowable.OnNextValue(value);
            HashSet<Throwable> seenCauses = new HashSet<>();
            int count = 0;
            Throwable current = th;
            // Walks to the last cause, stopping after 25 steps or when a cause repeats. initCause
            // can throw, for instance when a cause was already initialized, and that throw is
            // swallowed, leaving th's chain unchanged.
            while (true) {
                if (current.getCause() != null) {
                    int parentCount = count + 1;
                    if (count >= 25) {
                        break;
                    }
                    current = current.getCause();
                    if (!seenCauses.contains(current.getCause())) {
                        seenCauses.add(current.getCause());
                        count = parentCount;
                        continue;
                    }
                }
                try {
                    current.initCause(onNextValue);
                } catch (Throwable unused) {
                }
                break;
            }
        }
        observer.onError(th);
    }


    /**
     * Returns the smallest power of two that is at least i. Example: 5 gives 8, 8 gives 8 and 1
     * gives 1. For 0 the shift count is 32, which Java masks to 0, so the result is 1.
     */
    public static int nextPowerOfTwo(int i) {
        return 1 << (32 - Integer.numberOfLeadingZeros(i - 1));
    }
}
