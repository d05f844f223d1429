package bindings;

/**
 * Alias of i1.c_2 (butterknife.internal.Utils).
 */
public class ViewBindingUtils extends i1.c_2 {
}
