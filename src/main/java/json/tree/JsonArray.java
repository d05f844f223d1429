/*
 * A JSON array node that keeps its children in an ordered, mutable public list. Equality and hash
 * code follow that list, so two arrays are equal only when they hold equal elements in the same
 * order.
 */
package json.tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A JSON array.
 */
public final class JsonArray extends JsonElement implements Iterable<JsonElement> {

  public final List<JsonElement> elements = new ArrayList<>();

  @Override
  public boolean equals(Object o) {
    return o == this ||
        o instanceof JsonArray && ((JsonArray) o).elements.equals(this.elements);
  }

  @Override
  public int hashCode() {
    return elements.hashCode();
  }

  @Override
  public Iterator<JsonElement> iterator() {
    return elements.iterator();
  }
}
