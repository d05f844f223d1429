/*
 * Base class of a small JSON tree (array, object, primitive and null) that turns itself into JSON
 * text. It first rebuilds the same tree from Gson's own element classes, then writes that copy
 * with Gson's built-in element adapter. getAsJsonPrimitive returns the element as a primitive, or
 * throws if it is any other kind of node.
 */
package json.tree;

import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

/**
 * A Json tree element.
 */
public abstract class JsonElement {

  public JsonPrimitive getAsJsonPrimitive() {
    if (this instanceof JsonPrimitive) {
      return (JsonPrimitive) this;
    }
    throw new IllegalStateException("Not a JSON Primitive: " + this);
  }


  @Override
  public String toString() {
    try {
      StringWriter stringWriter = new StringWriter();
      JsonWriter jsonWriter
          = new JsonWriter(stringWriter);
      // Lenient mode lets NaN and infinite numbers be written instead of being rejected by the
      // writer.
      jsonWriter.setLenient(true);
      TypeAdapters.JSON_ELEMENT.write(jsonWriter, toGson(this));
      return stringWriter.toString();
    } catch (IOException iom) {
      // A StringWriter does not throw IOException, so this catch exists only to meet the checked
      // signature of write.
      throw new AssertionError(iom);
    }
  }

  /**
   * The same tree as Gson's own elements, which Gson's writer takes.
   */
  static com.google.gson.JsonElement toGson(JsonElement element) {
    if (element instanceof JsonArray) {
      com.google.gson.JsonArray array = new com.google.gson.JsonArray();
      for (JsonElement item : (JsonArray) element) {
        array.add(toGson(item));
      }
      return array;
    }
    if (element instanceof JsonObject) {
      com.google.gson.JsonObject object = new com.google.gson.JsonObject();
      for (java.util.Map.Entry<String, JsonElement> member : ((JsonObject) element).members.entrySet()) {
        object.add(member.getKey(), toGson(member.getValue()));
      }
      return object;
    }
    if (element instanceof JsonPrimitive) {
      Object value = ((JsonPrimitive) element).value;
      // Booleans and numbers keep their JSON type; any other value is written as a string through
      // String.valueOf, so a stored character such as "a" comes out as "a".
      return value instanceof Boolean ? new com.google.gson.JsonPrimitive((Boolean) value)
          : value instanceof Number ? new com.google.gson.JsonPrimitive((Number) value)
          : new com.google.gson.JsonPrimitive(String.valueOf(value));
    }
    // Any element that is not an array, object or primitive, including JsonNull and a null
    // argument, becomes Gson's null.
    return com.google.gson.JsonNull.INSTANCE;
  }
}
