/*
 * Marker for "no value", shared through INSTANCE and printed as kotlin.Unit.
 */
package app.util;

public final class Unit {

    public static final Unit INSTANCE = new Unit();

    public String toString() {
        return "kotlin.Unit";
    }
}
