package json.tree;

/**
 * A class representing an object type in Json, which is a set of elements
 * where each contains a string name and a {@code JsonElement} (either a
 * {@code JsonObject, JsonArray, or raw element}).
 *
 */
public final class JsonObject extends JsonElement {

  /**
   * Equality follows Map rules, so two objects with the same name/value pairs are equal whatever
   * order the members were added in.
   */
  public final com.google.gson.internal.LinkedTreeMap<String, JsonElement> members =
      new com.google.gson.internal.LinkedTreeMap<>();

  @Override
  public boolean equals(Object o) {
    return o == this ||
        o instanceof JsonObject && ((JsonObject) o).members.equals(this.members);
  }

  /**
   * Returns the hash code value for this Json element.
   *
   * @return the hash code value for this Json element.
   */
  @Override
  public int hashCode() {
    return members.hashCode();
  }
}
