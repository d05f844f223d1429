package o7;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

/**
 * com.google.gson.reflect.TypeToken under its minified name; b is the captured type.
 */
public class a_2<T> extends TypeToken<T> {

    public final Type b = getType();
}
