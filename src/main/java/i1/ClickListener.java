package i1;

/**
 * Alias of i1.b_2 (butterknife.internal.DebouncingOnClickListener).
 */
public abstract class ClickListener extends b_2 {
}
