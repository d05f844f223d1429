/*
 * Decodes JSON text into a ManagedCompanyPage with a default Gson, which it also hands to the base
 * class through jsonConverter.
 */
package app.mapper;

import app.company2.ManagedCompanyPage;
import app.base.FieldInfo;

public class ResponseParser extends FieldInfo {

    public final com.google.gson.Gson gson;

    public ResponseParser() {
        super(18);
        gson = new com.google.gson.Gson();
        jsonConverter = gson;
    }

    public ManagedCompanyPage parseResponse(String json) {
        return gson.fromJson(json, ManagedCompanyPage.class);
    }


}
