/*
 * Gives FieldInfo a Gson instance as its serializer without keeping a reference of its own.
 */
package app.mapper;

import app.base.FieldInfo;
import com.google.gson.Gson;

public class GsonHolder extends FieldInfo {
    public GsonHolder() {
        super(18);
        this.serializer = app.json.AnnotatedFieldNaming.gson();
    }
}
