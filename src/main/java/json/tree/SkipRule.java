package json.tree;

import attributes.FieldInfo;

/**
 * Returning true from either method leaves that class or field out of processing.
 */
public interface SkipRule {

  boolean skipsClass(Class<?> classType);

  boolean skipsField(FieldInfo info);
}
