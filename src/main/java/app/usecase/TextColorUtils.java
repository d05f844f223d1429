/*
 * Static helpers with no shared state: a color darkener, a negative-number test for text, a dash
 * placeholder for blank text, and one use case factory.
 */
package app.usecase;

import android.graphics.Color;
import android.text.TextUtils;
import api.CartApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class TextColorUtils implements hf.a_2 {

  public static int darkenColor(int color, float factor) {
    int a = Color.alpha(color);
    int r = Color.red(color);
    int g = Color.green(color);
    int b = Color.blue(color);
    // Alpha is kept. Red, green and blue are each multiplied by factor, truncated to int and
    // floored at 0. Example: red 200, green 100 and blue 50 with factor 0.5 give 100, 50 and 25.
    return Color.argb(a,
        Math.max((int) (r * factor), 0),
        Math.max((int) (g * factor), 0),
        Math.max((int) (b * factor), 0));
  }

  public static boolean isNegativeNumber(String v) {
    return IS_NEGATIVE_NUMBER(v);
  }

  public static final boolean IS_NEGATIVE_NUMBER(String v) {
    // A null argument is rejected by this Kotlin check before any parsing happens.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "<this>");
    boolean ok = true;
    try {
      double d = Double.parseDouble(v);
      // Zero counts as not negative. "-0" parses to -0.0, and -0.0 < 0.0 is false; "-2.5" gives
      // true.
      ok = d < 0.0d; // negative check
    } catch (NumberFormatException e) {
      // Text that Double.parseDouble cannot read, such as "abc", gives false instead of throwing.
      ok = false;
    }
    return ok;
  }

  public static VariantSummaryUseCase createAltUseCase(
      TaskExecutor executor,
      ResultProvider provider,
      CartApi cartApi) {
    // Always passes 1 as the last argument to VariantSummaryUseCase.
    return new VariantSummaryUseCase(
        executor,
        provider,
        cartApi,
        1);
  }

  /**
   * Blank text after vf.f_2.A, or text matched by Intrinsics.areEqual against "null", gives "-". Otherwise the
   * unnormalized value is returned.
   */
  public static final String orDash(String value) {
    String result;
    if (value == null) {
      // A null value is handled first, so A is never called with null.
      result = "-";
    } else {
      String normalized = vf.f_2.A(value).toString();
      if (TextUtils.isEmpty(normalized) || kotlin.jvm.internal.Intrinsics.areEqual(value, "null")) {
        result = "-";
      } else {
        result = value;
      }
    }
    return result;
  }
}
