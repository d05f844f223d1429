// Stand-in for Firebase Remote Config (not served by any registry here): the config container
// (minified name b_2): c = the parameter values, d = the A/B-testing experiments.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    public final JSONObject c;
    public final JSONArray d;

    public b_2(JSONObject configs, JSONArray experiments) {
        this.c = configs;
        this.d = experiments;
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("configs_key", c).put("abt_experiments_key", d).toString();
    }

    public static b_2 fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new ConfigContainer(object.getJSONObject("configs_key"), object.getJSONArray("abt_experiments_key"));
    }
}
