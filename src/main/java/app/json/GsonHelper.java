/*
 * Parses JSON text into a requested class using one Gson built by AnnotatedFieldNaming.gson().
 */
package app.json;

import com.google.gson.Gson;

public class GsonHelper {

  public final Gson gson;

  public GsonHelper() {
    gson = AnnotatedFieldNaming.gson();
  }

  public <T> T fromJson(final String json, final Class<T> classOfT) {
    return gson.fromJson(json, classOfT);
  }

  /**
   * Delegates straight to fromJson.
   */
  public <T> T deserialize(final String json, final Class<T> classOfT) {
    return fromJson(json, classOfT);
  }

}
