/*
 * Holds only a default Gson, shared with the base class through jsonConverter; it adds no mapping
 * methods.
 */
package app.mapper;

import app.base.FieldInfo;

public class SettingsMapper extends FieldInfo {
    public final com.google.gson.Gson gson;

    public SettingsMapper() {
        super(18);
        gson = new com.google.gson.Gson();
        jsonConverter = gson;
    }
}
