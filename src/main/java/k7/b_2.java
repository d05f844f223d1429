package k7;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * com.google.gson.annotations.SerializedName under its minified name: the JSON name of a field.
 * Gson reads it through app.json.AnnotatedFieldNaming.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b_2 {

    String value();
}
