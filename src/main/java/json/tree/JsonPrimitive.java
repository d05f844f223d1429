package json.tree;

import java.math.BigInteger;

import tokens.JsonUtils;

/**
 * A class representing a Json primitive value. Its value is a
 * {@code Number, String or Boolean}; characters are stored as strings.
 *
 * <p>Since we allow a variety of types to be specified as the value in a
 * instance of {@code JsonPrimitive}, the {@code JsonPrimitive} class is
 * primarily useful when the value is to be handled in an {@code object}
 * fashion and needs JSON semantics specified in its {@code toString} method.
 *
 */
public final class JsonPrimitive extends JsonElement {

  /**
   * getClass checks these in order. Only the wrapper entries can match, because a boxed value's
   * getClass never returns a primitive class.
   */
  public static final Class<?>[] PRIMITIVE_TYPES = {
      int.class, long.class, short.class,
      float.class, double.class, byte.class,
      boolean.class, char.class,
      Integer.class, Long.class, Short.class,
      Float.class, Double.class, Byte.class,
      Boolean.class, Character.class
  };

  /**
   * primitive value: it can be a {@code Number, String or Boolean}
   */
  public Object value;

  /**
   * Create a primitive wrapping a Boolean object.
   *
   * @param bool the {@code Boolean} value of this element
   */
  public JsonPrimitive(Boolean bool) {
    // A null Boolean reaches setValue and fails there.
    setValue(bool);
  }

  /**
   * Create a primitive wrapping a Number object.
   *
   * @param number the {@code Number} value of this element
   */
  public JsonPrimitive(Number number) {
    setValue(number);
  }

  /**
   * Create a primitive wrapping a String object.
   *
   * @param string the {@code String} value of this element
   */
  public JsonPrimitive(String string) {
    setValue(string);
  }

  /**
   * Check whether the Json primitive holds an integral number.
   *
   * @param primitive the primitive to check for integral type
   * @return true if the value is a BigInteger, Long, Integer, Short or Byte.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    // Float, Double, BigDecimal and a numeric-looking String all count as non-integral.
    if (primitive.value instanceof Number) {
      Number number = (Number) primitive.value;
      return number instanceof BigInteger || number instanceof Long || number instanceof Integer
          || number instanceof Short || number instanceof Byte;
    }
    return false;
  }

  /**
   * Returns true if the two contained objects in the two JsonPrimitives are
   * the same. In the case of numbers, it performs comparison between doubles
   * and longs.
   *
   * <ul>
   * <li>If both the JsonPrimitives wrap Java longs, then performs
   * {@code long} comparison</li>
   * <li>If both JsonPrimitives wrap Java numbers, then performs
   * {@code double} comparison</li>
   * <li>If both JsonPrimitives wrap non-numeric types, then
   * Performs {@code Object.equals} comparison</li>
   * <li>Otherwise, return false</li>
   * </ul>
   *
   * @param obj the other primitive to compare this object to
   * @return true if the two JsonPrimitives wrap the same value
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The class is final, so this comparison is the same as an instanceof check.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    JsonPrimitive otherJsonPrimitive = (JsonPrimitive) obj;
    // A null value equals only another null value.
    if (value == null) {
      return otherJsonPrimitive.value == null;
    }
    // Integral values compare as long, so Integer 5 equals Long 5.
    if (isIntegral(this) && isIntegral(otherJsonPrimitive)) {
      return getAsNumber().longValue() == otherJsonPrimitive.getAsNumber().longValue();
    }
    // Mixed numbers compare as double, so Integer 1 equals Double 1.0. NaN is made equal to NaN so
    // that equals stays reflexive. A String such as "1" never equals the number 1, because only
    // real Number values reach this branch.
    if (value instanceof Number && otherJsonPrimitive.value instanceof Number) {
      double a = getAsNumber().doubleValue();
      double b = otherJsonPrimitive.getAsNumber().doubleValue();
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }
    // Strings and Booleans use their own equals. Boolean true does not equal "true".
    return value.equals(otherJsonPrimitive.value);
  }


  /**
   * Returns the value of this element as a boolean.
   *
   * @return the boolean value, or the parsed string value otherwise.
   */
  public boolean getAsBoolean() {
    // Any other value is parsed as a string, so "TRUE" gives true while the number 1 gives false.
    if (value instanceof Boolean) {
      return (Boolean) value;
    }
    // Check to see if the value as a String is "true" in any case.
    return Boolean.parseBoolean(getAsString());
  }

  /**
   * Convenience method to get this element as a Number. If this element is
   * a String value, it is wrapped in a lazily parsed number.
   *
   * @return a Number object representing this element.
   */
  public Number getAsNumber() {
    // A String value is wrapped and parsed only when used, so malformed text fails later. A
    // Boolean value throws ClassCastException here.
    return value instanceof String ? new com.google.gson.internal.LazilyParsedNumber((String) value) : (Number) value;
  }

  /**
   * Returns the hash code of the primitive.
   *
   * @return a hash code of the primitive
   */
  @Override
  public int hashCode() {
    // The null branch matches equals, where a null value equals only another null value.
    if (value == null) {
      return 31;
    }
    if (isIntegral(this)) {
      // Hashes through the double value, as the branch below does, so Integer 5, Long 5 and
      // Double 5.0 hash alike, as equals requires.
      long value = Double.doubleToLongBits(getAsNumber().doubleValue());
      return (int) (value ^ (value >>> 32));
    }
    if (value instanceof Number) {
      // doubleToLongBits maps every NaN to a single bit pattern, so all NaN values hash alike,
      // matching equals.
      long value = Double.doubleToLongBits(getAsNumber().doubleValue());
      return (int) (value ^ (value >>> 32));
    }
    return value.hashCode();
  }

  /**
   * Convenience method to get this element as a string.
   *
   * @return a string representation of the value of this element.
   */
  public String getAsString() {
    // A String value is returned as is, and a null value returns null.
    if (value instanceof Number) {
      return getAsNumber().toString();
    } else if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    } else {
      return (String) value;
    }
  }

  /**
   * A Character is stored as a one-character String, so it reads back as a String, not a
   * Character. Otherwise the value must be a Number, a String, or a type matched in
   * PRIMITIVE_TYPES; anything else is rejected by the check. A null argument throws
   * NullPointerException inside getClass before the check runs.
   */
  public void setValue(Object primitive) {
    if (primitive instanceof Character) {
      // convert characters to strings since in JSON, characters are represented as a single
      // character string
      char c = (Character) primitive;
      value = String.valueOf(c);
    } else {
      /* check's whether the specified value argument type matches
         any of the Java primitive and wrapper types,
         generates an error if passed a non-primitive argument.
      */
      JsonUtils.checkArgument(primitive instanceof Number
          || primitive instanceof String
          || getClass(primitive) != Object.class);
      value = primitive;
    }
  }

  /**
   * Returns the first matching entry, or Object.class to mean no match.
   */
  private static Class<?> getClass(Object o) {
    for (Class<?> primitiveType : PRIMITIVE_TYPES) {
      if (primitiveType.isAssignableFrom(o.getClass())) {
        return primitiveType;
      }
    }
    return Object.class;
  }
}
