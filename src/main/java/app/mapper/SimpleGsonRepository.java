/*
 * Holds a Gson instance and passes it to FieldInfo's serializer field; it adds no behaviour of its
 * own.
 */
package app.mapper;

import app.base.FieldInfo;
import com.google.gson.Gson;

public class SimpleGsonRepository extends FieldInfo {
    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public SimpleGsonRepository() {
        super(18);
        this.serializer = this.gson;
    }
}
