/*
 * Boxed Integer state codes; STATE_DEFAULT refers to the same object as STATE_COMPLETE, value 3.
 */
package app.constants;

public final class StateConstants {
  public static final Integer STATE_INITIAL = 0;
  public static final Integer STATE_PENDING = 2;
  public static final Integer STATE_COMPLETE = 3;

  public static final Integer STATE_DEFAULT = STATE_COMPLETE;
}
