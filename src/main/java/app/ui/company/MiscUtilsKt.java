package app.ui.company;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Collections;
import java.util.List;

import app.balloon.BalloonIcon;
import app.errors.ErrorHandler;
import androidx.core.widget.ImageViewCompat;
import kotlin.ranges.IntRange;
import jf.EmptyList;
import kotlin.jvm.internal.Intrinsics;

    public class MiscUtilsKt implements ErrorHandler {
  /**
   * Shows the icon with its tint, size and right spacing; does nothing when the icon has no drawable.
   *
   * @param view image view that shows the icon
   * @param icon icon settings
   */
            public static final void applyIconStyle(final AppCompatImageView view, final BalloonIcon icon) {
              // The drawable is checked first, so an icon without one leaves the view's image,
              // tint, layout and visibility as they were.
              Drawable drawable = icon.iconDrawable;
              if (drawable != null) {
                view.setImageDrawable(drawable);
                ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(icon.iconTint));
                // Width and height both use iconSize, so the icon is square. iconSpace becomes
                // only the right margin.
                final LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(icon.iconSize, icon.iconSize);
                imageParams.setMargins(0, 0, icon.iconPadding, 0);
                view.setLayoutParams(imageParams);
                view.setVisibility(View.VISIBLE);
              }
            }


  /**
   *
   *
   * @param radix radix to check
   * @return the radix when it lies in 2..36
   * @throws IllegalArgumentException when the radix is out of range
   */
    public static final int checkRadix(int radix) {
        // Accepts 2 through 36 inclusive. For example, 1 and 37 both throw, with the valid range
        // in the message.
        if (!(2 <= radix ? 36 >= radix : false)) {
            String message = "radix " + radix + " was not in valid range " + new IntRange(2, 36);
            throw new IllegalArgumentException(message.toString());
        } else {
            return radix;
        }
    }

  /**
   *
   *
   * @param a
   * @param b
   * @param ignoreCase
   * @return [Boolean] returns true if `a` is equal to `b`.
   */
    public static final boolean charsEqual(char a, char b, boolean ignoreCase) {
      if (!ignoreCase) {
        return a == b;
      } else if (a == b) {
          return true;
      } else {
          // Both case mappings are applied because some characters match only after one of the two
          // conversions.
          char upperA = Character.toUpperCase(a);
          char upperB = Character.toUpperCase(b);
          return Character.toLowerCase(upperA) == Character.toLowerCase(upperB);
        }
    }

  /**
   *
   *
   * @param e element
   * @return [List] an immutable list that holds only the given element
   */
    public static final <T> List<T> singletonListOf(T e) {
        List list = Collections.singletonList(e);
        Intrinsics.checkNotNullExpressionValue(list, "java.util.Collections.singletonList(element)");
        return list;
    }

  /**
   *
   *
   * @param list source list
   * @return [List] the empty list for no elements, a singleton list for one element, otherwise the list itself
   */
        public static final <T> List<T> toSingleOrEmptyList(final List<? extends T> list) {

            // Zero and one elements get new immutable lists. Two or more return the same list
            // object, so later changes to the source show through.
            final int size = list.size();
            final List result;
            switch(size) {
                case 0:
                    result = EmptyList.INSTANCE;
                    break;
                case 1:
                    result = singletonListOf((T)list.get(0));
                    break;
                default:
                    result = list;
            }

            return result;
        }

  /**
   * Always throws.
   *
   * @throws ArithmeticException telling that an index overflowed
   */

    public static final void throwIndexOverflow() {
        // Never returns normally.
        String message = "Index overflow has happened.";
        throw new ArithmeticException(message);
    }
}
