/*
 * Mutates jsonMain in place, setting surveyType to surveyId and key to a one-element array that
 * holds value, then returns the serialized text.
 */
package app.survey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SurveyJsonUtil {


    public static String buildSurveyJson( JSONObject jsonMain, String surveyType,String surveyId, JSONObject value,String key) throws JSONException {
        jsonMain.put(surveyType, surveyId);
        jsonMain.put(key, new JSONArray().put(value));
        return jsonMain.toString();
    }
}
