package app.mapper;

import app.cache.PreferencesCleaner;
import com.google.gson.Gson;

public class SettingsAdapter extends app.base.FieldInfo {

    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    /**
     * The PreferencesCleaner argument is neither stored nor used here.
     */
    public SettingsAdapter(PreferencesCleaner preferencesCleaner) {
        super(18);
        converter = gson;
    }

    /** A reply that carries only the error flag and message. */
    public app.response2.ApiResponse parseBody(String body) {
        return gson.fromJson(body, app.response2.ApiResponse.class);
    }
}
