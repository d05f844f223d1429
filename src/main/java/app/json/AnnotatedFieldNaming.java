package app.json;

import java.lang.reflect.Field;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import json.JsonKey;
import k7.b_2;

/**
 * Names fields as the minified @SerializedName (k7.b_2) and its alias @JsonKey say; Gson reads
 * only its own @SerializedName, which still takes precedence. The app builds its Gson with gson().
 */
public final class AnnotatedFieldNaming implements FieldNamingStrategy {

    public static Gson gson() {
        return new GsonBuilder().setFieldNamingStrategy(new AnnotatedFieldNaming()).create();
    }

    @Override
    public String translateName(Field field) {
        b_2 name = field.getAnnotation(b_2.class);
        if (name != null) {
            return name.value();
        }
        JsonKey key = field.getAnnotation(JsonKey.class);
        return key != null ? key.value() : field.getName();
    }
}
