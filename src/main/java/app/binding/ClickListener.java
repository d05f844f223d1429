package app.binding;

/**
 * Alias of i1.b_2 (butterknife.internal.DebouncingOnClickListener).
 */
public abstract class ClickListener extends i1.b_2 {
}
