/*
 * Immutable pair with value equality. equals and hashCode compare both components with null-aware
 * equality, and toString prints them as (first, second). component1 and component2 return the same
 * fields as the getters.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a generic pair of two values.
 */
public final class Pair<A, B> implements Serializable {

    private final A first;
    private final B second;

    public Pair(final A first, final B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns the first value.
     */
    public final A getFirst() {
        return this.first;
    }

    /**
     * Returns the second value.
     */
    public final B getSecond() {
        return this.second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }

    @SuppressWarnings("unused")
    public final A component1() {
        return this.first;
    }

    @SuppressWarnings("unused")
    public final B component2() {
        return this.second;
    }

    /**
     * The same instance is equal at once. Otherwise o must be a Pair whose two components both
     * match, with null matching only null. Type arguments are erased and not checked, so two pairs
     * with different declared types but equal values are equal.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Pair) {
                Pair other = (Pair) o;
                if (Intrinsics.areEqual(this.first, other.first) && Intrinsics.areEqual(this.second, other.second)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * A null component counts as 0, so Pair(null, null) hashes to 0 and Pair("a", null) hashes to
     * "a".hashCode() * 31.
     */
    public int hashCode() {
        Object value = this.first;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.second;
        return result + (value != null ? value.hashCode() : 0);
    }
}
