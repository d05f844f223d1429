// Stand-in for Firebase Remote Config (not served by any registry here): the config container
// under its readable name, with its builder (b() = newBuilder, Builder.a = the values, a() = build).
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer extends b_2 {

    public ConfigContainer(JSONObject configs, JSONArray experiments) {
        super(configs, experiments);
    }

    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        public JSONObject a = new JSONObject();
        public JSONArray d = new JSONArray();

        /** The container keeps its own copy of the values. */
        public ConfigContainer a() throws JSONException {
            return new ConfigContainer(new JSONObject(a.toString()), new JSONArray(d.toString()));
        }
    }
}
