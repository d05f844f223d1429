/*
 * Holds six public int arrays of fixed values and no methods.
 */
package app.ui;

public final class AttributeIds {

  /**
   * Ten values in ascending order; final fixes only the reference, so any caller can still
   * overwrite elements, and every array here must be treated as read-only.
   */
  public static final int[] PRIMARY_ATTRS = new int[] {
      16843296,
      16843364,
      16843660,
      16843667,
      2130968891,
      2130968968,
      2130968995,
      2130969022,
      2130969031,
      2130969456
  };

  public static final int[] SECONDARY_ATTRS = new int[] {
      2130969203,
      2130969239,
      2130969253,
      2130969455
  };

  public static final int[] TERTIARY_ATTRS = new int[] {
      2130968785,
      2130968941,
      2130968957
  };

  public static final int[] QUATERNARY_ATTRS = new int[] {
      16842901,
      16842904,
      2130969204,
      2130969205,
      2130969206
  };

  public static final int[] QUINARY_ATTRS = new int[] {
      16843087,
      2130968967,
      2130969402
  };

  /**
   * 27 consecutive values, 2130969284 through 2130969310, in ascending order like every array
   * here.
   */
  public static final int[] EXTRA_ATTRS = new int[] {
      2130969284,
      2130969285,
      2130969286,
      2130969287,
      2130969288,
      2130969289,
      2130969290,
      2130969291,
      2130969292,
      2130969293,
      2130969294,
      2130969295,
      2130969296,
      2130969297,
      2130969298,
      2130969299,
      2130969300,
      2130969301,
      2130969302,
      2130969303,
      2130969304,
      2130969305,
      2130969306,
      2130969307,
      2130969308,
      2130969309,
      2130969310
  };
}
