/*
 * Static helpers for views in form screens: input watchers on EditTexts, a short click lockout,
 * scrolling a ScrollView to a child, and a tooltip anchored to a view. Each WithDefaults method
 * takes a bit mask in which a set bit replaces one argument with its default before the plain
 * method is called. showTooltip toggles on a Boolean tag stored on the target view. It also fills
 * in the tooltip builder's remaining values itself before showing the tooltip. accumulateOffset
 * walks up a view's parents, adding up their positions.
 */
package app.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.parkstreet.R;

import app.ui.OnButtonDismissListener;
import app.usecase.UiHelper;

public final class ViewUtils {

    /**
     * With bit 0 set, the limit is 2 whatever maxDigitsBeforePoint says: mask 1 with 5 gives 2,
     * while mask 0 with 5 gives 5. DecimalInputWatcher receives that limit.
     */
    public static void addLengthFilter(EditText editText, int maxDigitsBeforePoint, int defaultsMask) {
        // bit 0 of the mask selects the default limit of 2
        int limit = (defaultsMask & 1) != 0 ? 2 : maxDigitsBeforePoint;
        editText.addTextChangedListener(new DecimalInputWatcher(editText, limit));
    }

    /**
     * The view is enabled again 600 ms later through its own message queue, so taps in that window
     * reach a disabled view and do nothing.
     */
    public static final void disableBriefly(final View view) {
        view.setEnabled(false);
        view.postDelayed((Runnable)(new Runnable() {
            public final void run() {
                view.setEnabled(true);
            }
        }), 600L);
    }

    public static final void setOnDoneAction(final TextView textView, final of.a_2<?> onDone) {
        textView.setOnEditorActionListener(new EditorActionListener(onDone, 1));
    }

    /**
     * Watches source and rewrites editText with the amount. The watcher is removed from editText
     * around setText and added back afterwards. When both arguments are the same field, this stops
     * the rewrite from calling onTextChanged again.
     */
    public static final void addDollarFormatWatcher(final EditText source, final EditText editText, final kotlin.jvm.functions.Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, ?> onChange) {
        source.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editText.removeTextChangedListener((TextWatcher)this);
                String amount;
                // A null sequence gives a null amount. Otherwise every dollar sign is removed, so
                // "$12.50" becomes "12.50" before it is formatted again.
                if (s == null) {
                    amount = null;
                } else {
                    // strip any dollar signs before formatting again
                    amount = (new kotlin.text.Regex("[$]")).replace(s, "");
                }

                // An empty editText is left untouched, so a cleared field stays cleared. Only
                // non-empty text is replaced with the R.string.dollar format of the amount.
                if (editText.getText().length() > 0) {
                    Context context = source.getContext();
                    String formatted;
                    if (context != null) {
                        formatted = context.getString(R.string.dollar, amount);
                    } else {
                        formatted = null;
                    }

                    editText.setText((CharSequence)formatted);
                }

                // The cursor goes to the end after any rewrite, so typing continues after the last
                // character.
                EditTextUtils.setCursorToEnd(editText);
                editText.addTextChangedListener((TextWatcher)this);
                // onChange receives the stripped amount rather than the displayed text, together
                // with the original start, before and count.
                onChange.invoke(amount, start, before, count);
            }
        });
    }

    /** Returns the watcher it adds, so a caller can remove it again. */
    public static final TextWatcher addChangeListener(final EditText editText, final kotlin.jvm.functions.Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, ?> onChange) {
        // Only onTextChanged forwards anything, and s reaches onChange as typed, dollar signs
        // included, unlike in addDollarFormatWatcher.
        TextWatcher watcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onChange.invoke(s, start, before, count);
            }
        };
        editText.addTextChangedListener(watcher);
        return watcher;
    }

    public static final void scrollToView(ScrollView scrollView, final View view, final int endSpacing) {
        if (view != null) {
            // Posting runs the scroll after the work already queued on the ScrollView, such as a
            // pending layout. A null view posts nothing.
            scrollView.post(new ScrollToViewRunnable(scrollView, view, endSpacing));
        }

    }

    /**
     * Bit 1 forces endSpacing to 0: mask 2 with spacing 40 scrolls with 0, while mask 0 keeps 40.
     */
    public static void scrollToViewWithDefaults(ScrollView scrollView, View view, int endSpacing, int defaultsMask) {
        // bit 1 of the mask selects the default spacing of 0
        if ((defaultsMask & 2) != 0) {
            endSpacing = 0;
        }

        scrollToView(scrollView, view, endSpacing);
    }

    /** Scrolls to view with the default spacing of 0. */
    public static void scrollToViewDefault(ScrollView scrollView, View view) {
        scrollToViewWithDefaults(scrollView, view, 0, 2);
    }

    /**
     * Forwards both the spacing and the mask as given, unlike the two-argument overload, which
     * always sets bit 1.
     */
    public static void scrollToViewDefault(ScrollView scrollView, View view, int endSpacing, int defaultsMask) {
        scrollToViewWithDefaults(scrollView, view, endSpacing, defaultsMask);
    }

    /**
     * A TRUE tag on targetView marks a shown tooltip. The next call flips the tag to FALSE and
     * shows nothing, so calls alternate unless something else resets the tag.
     */
    public static final void showTooltip(final View view, final View targetView, final SpannableString tooltipText, final boolean fullWidth) {
        Object tag = targetView.getTag();
        Boolean shownTag = Boolean.TRUE;
        if (shownTag.equals(tag)) {
            targetView.setTag(Boolean.FALSE);
        } else {
            Context context = view.getContext();
            UiHelper.hideKeyboard(context);
            targetView.setTag(shownTag);
            ib.c_2.g_2 builder = new ib.c_2.g_2(view.getContext());
            builder.g = targetView;
            builder.f = tooltipText;
            builder.i = 80;
            builder.d = ((LayoutInflater)builder.a.getSystemService("layout_inflater")).inflate(R.layout.view_tooltip, (ViewGroup)null, false);
            builder.e = R.id.tooltipTextView;
            builder.o = 0.0F;
            // 13 dp in pixels: on a density-3 screen this is 13 × 3 = 39.
            builder.p = 13 * view.getResources().getDisplayMetrics().density;
            builder.c = true;
            builder.b = false;
            builder.r = new OnButtonDismissListener(targetView);
            builder.y = fullWidth;
            // With fullWidth, z is first -1 and then replaced by the screen width less 14 dp, so
            // 1080 px at density 3 gives 1080 − 42 = 1038. Setting u here also skips the u default
            // below.
            if (fullWidth) {
                builder.z = -1;
            }

            if (fullWidth) {
                builder.z = (int)(view.getResources().getDisplayMetrics().widthPixels - 14 * view.getResources().getDisplayMetrics().density);
                builder.u = ContextCompat.getColor(view.getContext(), R.color.grayShade14);
            }

            // validate the builder and fill in the tooltip defaults
            Context builderContext = builder.a;
            // A missing context or anchor throws IllegalArgumentException before any tooltip
            // object exists.
            if (builderContext == null) {
                throw new IllegalArgumentException("Context not specified.");
            }
            if (builder.g == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            // Each default applies only while its field still holds 0, null or a negative value,
            // so values set above, such as o = 0 and p = 13 dp, are kept.
            if (builder.t == 0) {
                builder.t = ib.f_2.d(builderContext, R.color.simpletooltip_background);
            }
            if (builder.B == 0) {
                builder.B = Color.BLACK;
            }
            if (builder.u == 0) {
                builder.u = ib.f_2.d(builder.a, R.color.simpletooltip_text);
            }
            // The fallback TextView takes u as its text colour, which is why u is resolved before
            // this block.
            if (builder.d == null) {
                TextView textView = new TextView(builder.a);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextAppearance(R.style.simpletooltip_default);
                } else {
                    textView.setTextAppearance(textView.getContext(), R.style.simpletooltip_default);
                }
                textView.setBackgroundResource(R.drawable.tooltip_bg);
                textView.setTextColor(builder.u);
                builder.d = textView;
            }
            if (builder.v == 0) {
                builder.v = ib.f_2.d(builder.a, R.color.simpletooltip_arrow);
            }
            if (builder.o < 0.0F) {
                builder.o = builder.a.getResources().getDimension(R.dimen.simpletooltip_margin);
            }
            if (builder.p < 0.0F) {
                builder.p = builder.a.getResources().getDimension(R.dimen.simpletooltip_padding);
            }
            if (builder.q < 0.0F) {
                builder.q = builder.a.getResources().getDimension(R.dimen.simpletooltip_animation_padding);
            }
            if (builder.s == 0L) {
                builder.s = builder.a.getResources().getInteger(R.integer.simpletooltip_animation_duration);
            }
            // The arrow values are filled only when m is set. An h of 4 is replaced with ib.f_2.g
            // of i, which is 80 here.
            if (builder.m) {
                if (builder.h == 4) {
                    builder.h = ib.f_2.g(builder.i);
                }
                if (builder.n == null) {
                    builder.n = new ib.a_2(builder.v, builder.h);
                }
                if (builder.x == 0.0F) {
                    builder.x = builder.a.getResources().getDimension(R.dimen.simpletooltip_arrow_width);
                }
                if (builder.w == 0.0F) {
                    builder.w = builder.a.getResources().getDimension(R.dimen.simpletooltip_arrow_height);
                }
            }
            if (builder.k < 0.0F) {
                builder.k = builder.a.getResources().getDimension(R.dimen.simpletooltip_overlay_offset);
            }

            // A tooltip already flagged G aborts with an exception instead of being shown.
            ib.c_2 tooltip = new ib.c_2(builder, null);
            if (tooltip.G) {
                throw new IllegalArgumentException("Tooltip has been dismissed.");
            }

            // Both listeners are registered before the post, so they are in place when the posted
            // ViewActionRunner runs.
            tooltip.m.getViewTreeObserver().addOnGlobalLayoutListener(tooltip.M);
            tooltip.m.getViewTreeObserver().addOnGlobalLayoutListener(tooltip.Q);
            tooltip.v.post((Runnable)(new ViewActionRunner(tooltip)));
        }
    }

    /**
     * Bit 2 forces fullWidth to true: mask 4 with false still gives a full-width tooltip.
     */
    public static void showTooltipWithDefaults(View view, View targetView, SpannableString tooltipText, boolean fullWidth, int defaultsMask) {
        // bit 2 of the mask selects the default full-width layout
        if ((defaultsMask & 4) != 0) {
            fullWidth = true;
        }

        showTooltip(view, targetView, tooltipText, fullWidth);
    }

    /** The tooltip with the default full-width layout. */
    public static void showTooltipDefault(View view, View targetView, SpannableString tooltipText) {
        showTooltipWithDefaults(view, targetView, tooltipText, false, 4);
    }

    /**
     * Adds targetView's left and top to offset, then repeats with the parent, until currentView
     * equals viewGroup or is not a ViewGroup. With offset starting at (0, 0), a child at (10, 20)
     * inside a parent at (5, 5) that sits directly in viewGroup gives (15, 25). That is the
     * child's position in viewGroup's coordinates.
     */
    public static final void accumulateOffset(ViewGroup viewGroup, ViewParent currentView, View targetView, Point offset) {
        if (currentView instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup)currentView;
            int x = offset.x;
            offset.x = x + targetView.getLeft();
            int y = offset.y;
            offset.y = y + targetView.getTop();
            if (!currentView.equals(viewGroup)) {
                ViewParent parent = parentGroup.getParent();
                accumulateOffset(viewGroup, parent, (View)parentGroup, offset);
            }
        }

    }

}
