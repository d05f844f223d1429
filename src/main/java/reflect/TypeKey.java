package reflect;

import java.lang.reflect.Type;

/**
 * Alias of o7.a_2 (com.google.gson.reflect.TypeToken); type is the captured type.
 */
public class TypeKey<T> extends o7.a_2<T> {

    public final Type type = b;
}
