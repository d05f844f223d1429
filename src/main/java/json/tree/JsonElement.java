package json.tree;

import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

/**
 * A Json tree element.
 */
public abstract class JsonElement {

  /**
   * Any non-primitive element throws IllegalStateException rather than returning null.
   */
  public JsonPrimitive getAsJsonPrimitive() {
    if (this instanceof JsonPrimitive) {
      return (JsonPrimitive) this;
    }
    // The message holds this element's whole JSON text, built by toString.
    throw new IllegalStateException("Not a JSON Primitive: " + this);
  }


  @Override
  public String toString() {
    try {
      StringWriter stringWriter = new StringWriter();
      JsonWriter jsonWriter
          = new JsonWriter(stringWriter);
      jsonWriter.i = true;
      TypeAdapters.C.write(jsonWriter, this);
      return stringWriter.toString();
    } catch (IOException iom) {
      // Writing to a StringWriter does not throw IOException, so reaching here counts as a
      // programming error.
      throw new AssertionError(iom);
    }
  }
}
