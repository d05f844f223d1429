package androidx.recyclerview.widget;

/**
 * The snap helper of the summary card carousels under its short name: one card per page.
 */
public class x_2 extends PagerSnapHelper {
}
