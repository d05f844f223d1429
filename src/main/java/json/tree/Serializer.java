package json.tree;

import java.lang.reflect.Type;

/**
 * Interface representing a serializer for {@code JsonElements}. This interface
 * is implemented by those types which provide the serialization logic to
 * translate objects instances of type {@code T}
 * into their {@code JsonElement} representation.
 */
public interface Serializer<T> {
  /**
   * typeOfSrc is a java.lang.reflect.Type, so it can describe a parameterized type as well as a
   * class.
   */
  JsonElement serialize(T src, Type typeOfSrc, com.google.gson.JsonSerializationContext context);
}
