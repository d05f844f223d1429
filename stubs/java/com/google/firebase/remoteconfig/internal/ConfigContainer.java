// Stand-in for Firebase Remote Config (not served by any registry here): the config container
// under its readable name, with its builder (b() = newBuilder, Builder.a = the values, a() = build).
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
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

        public ConfigContainer a() {
            return new ConfigContainer(a, d);
        }
    }
}
