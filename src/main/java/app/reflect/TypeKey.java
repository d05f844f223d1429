package app.reflect;

/**
 * Alias of o7.a_2 (com.google.gson.reflect.TypeToken).
 */
public class TypeKey<T> extends o7.a_2<T> {
}
