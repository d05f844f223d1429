package json.tree;

import com.google.gson.reflect.TypeToken;

/**
 * Factory for creating type adapters.
 */
public interface AdapterFactory {
  /**
   * Creates an adapter for {@code type}.
   */
  <T> com.google.gson.TypeAdapter<T> create(com.google.gson.Gson gson, TypeToken<T> type);
}
