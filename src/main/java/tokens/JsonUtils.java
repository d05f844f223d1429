package tokens;

import org.json.JSONObject;

import com.google.gson.internal.$Gson$Preconditions;

/**
 * Small JSON helpers: getString reads a string member, null when it is absent or JSON null;
 * checkArgument is Gson's precondition check.
 */
public final class JsonUtils {

    public static String getString(JSONObject object, String key) {
        return object.isNull(key) ? null : object.optString(key);
    }

    public static void checkArgument(boolean condition) {
        $Gson$Preconditions.checkArgument(condition);
    }
}
