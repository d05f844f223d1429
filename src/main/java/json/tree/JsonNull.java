package json.tree;

/**
 * A representation of the {@code null} value.
 *
 */
public final class JsonNull extends JsonElement {

  public static final JsonNull INSTANCE = new JsonNull();

  /**
   * Create a new instance of a Null object
   *
   * @deprecated this is no longer needed since all instances are the same.
   */
  @Deprecated
  public JsonNull() {
  }

  @Override
  public boolean equals(Object other) {
    // Every JsonNull equals every other, so instances built with the deprecated constructor still
    // match INSTANCE.
    return this == other || other instanceof JsonNull;
  }

  @Override
  public int hashCode() {
    // The hash comes from the class, so all instances agree with equals.
    return JsonNull.class.hashCode();
  }
}
