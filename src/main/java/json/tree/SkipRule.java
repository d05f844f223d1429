/*
 * Decides, by class or by field, what serialization should leave out; each method returns true
 * when the item is to be skipped.
 */
package json.tree;

import com.google.gson.FieldAttributes;

public interface SkipRule {

  boolean skipsClass(Class<?> classType);

  boolean skipsField(FieldAttributes info);
}
